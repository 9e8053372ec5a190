package com.evvinor.cool.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.db.DicSearchDao;
import com.evvinor.cool.info.BlackInfo;
import com.evvinor.cool.info.CollectCheckInfo;
import com.evvinor.cool.info.CollectListInfo;
import com.evvinor.cool.info.CollectListTypeCountInfo;
import com.evvinor.cool.info.CommentListInfo;
import com.evvinor.cool.info.CommentSupportInfo;
import com.evvinor.cool.info.DataReportInfo;
import com.evvinor.cool.info.DeleteMyFinancingInfo;
import com.evvinor.cool.info.DicItjuziBaseListInfo;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.info.DicSearchListInfo;
import com.evvinor.cool.info.DicTagListInfo;
import com.evvinor.cool.info.MettingListInfo;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络接口结果解析
 */
public class NetReponseResultParser {

    private static final String TAG = NetReponseResultParser.class.getSimpleName();

    /**
     * This returns a single BlackInfo holding only the status, message and total, or an empty list
     * if the JSON cannot be parsed.
     */
    public List<BaseInfo> parseBlackInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseBlackInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            BlackInfo info = new BlackInfo();

            // A missing or non-boolean "success" reads as false. By the convention used throughout
            // this class, error == -1 means success and 1 means failure.
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // "total" takes precedence over "count". If neither key is present, total keeps its
            // default. Whichever key is present must hold an integer string, because it goes
            // through Integer.parseInt.
            if (json.has("total")) {
                info.total = Integer.parseInt(json.optString("total"));
            } else if (json.has("count")) {
                info.total = Integer.parseInt(json.optString("count"));
            }
            infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * This returns one CollectCheckInfo, or an empty list on malformed JSON.
     */
    public List<BaseInfo> parseCollectCheck(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseCollectCheck=" + result);
        try {
            JSONObject json = new JSONObject(result);
            CollectCheckInfo info = new CollectCheckInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            info.total = json.optInt("total");
            // isCollect is read only on success. On failure it keeps its default value.
            if (info.error == -1) {
                info.isCollect = json.optBoolean("isCollect");
            }
            infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Every item in the returned list carries the top-level total, error and msg, so callers can
     * read the outcome and total from the first element of a non-empty list. The response must
     * carry a numeric "total", because Integer.parseInt runs here for every reply.
     */
    public List<BaseInfo> parseCollectList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseCollectList=" + result);
        try {
            // The result is trimmed before parsing, so surrounding whitespace is tolerated here.
            JSONObject json = new JSONObject(result.trim());
            CollectListInfo info = new CollectListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            info.total = Integer.parseInt(json.optString("total"));
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("collect");
                JSONArray typeCountJsonPageArray = json.optJSONArray("typeCount");
                // If neither "collect" nor "typeCount" is present, a single failure entry with
                // "没有记录" is returned, even though the server reported success.
                if (jsonPageArray == null && typeCountJsonPageArray == null) {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                } else {
                    // An empty "collect" array is handled the same way as a missing one. It falls
                    // through to the branch that returns only the type counts.
                    if (jsonPageArray != null && jsonPageArray.length() > 0) {
                        for (int i = 0; i < jsonPageArray.length(); i++) {
                            CollectListInfo info2 = new CollectListInfo();
                            JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                            info2.total = info.total;
                            info2.collectDate = jsonItem.optString("collectDate");
                            info2.collectType = jsonItem.optString("collectType");
                            info2.dataId = jsonItem.optString("dataId");
                            info2.pcId = jsonItem.optString("pcId");
                            info2.state = jsonItem.optInt("state");
                            info2.userId = jsonItem.optString("userId");

                            info2.collectTitle = jsonItem.optString("collectTitle");
                            // The same typeCount list is rebuilt for every collect item, so each
                            // item holds its own copy of the per-type counts. For example, 3 items
                            // and 4 types build 12 CollectListTypeCountInfo objects.
                            if (json.has("typeCount")) {
                                List<CollectListTypeCountInfo> typeCountList = new ArrayList<>();
                                JSONArray typeCountArray = json.optJSONArray("typeCount");
                                if (typeCountArray != null) {
                                    for (int j = 0; j < typeCountArray.length(); j++) {
                                        JSONObject typeCountJsonItem = typeCountArray.optJSONObject(j);
                                        CollectListTypeCountInfo info3 = new CollectListTypeCountInfo();
                                        info3.collectType = typeCountJsonItem.optString("collectType");
                                        info3.count = typeCountJsonItem.optString("count");
                                        typeCountList.add(info3);
                                    }
                                }
                                info2.typeCountList = typeCountList;
                            }
                            info2.error = info.error;
                            info2.msg = info.msg;
                            infoList.add(info2);
                        }
                        return infoList;
                    } else {
                        // This is a single summary entry used when there are no collect items. Its
                        // fields other than typeCountList, error and msg keep their defaults.
                        CollectListInfo info4 = new CollectListInfo();

                        if (json.has("typeCount")) {
                            List<CollectListTypeCountInfo> typeCountList = new ArrayList<>();
                            JSONArray typeCountArray = json.optJSONArray("typeCount");
                            if (typeCountArray != null) {
                                for (int j = 0; j < typeCountArray.length(); j++) {
                                    JSONObject typeCountJsonItem = typeCountArray.optJSONObject(j);
                                    CollectListTypeCountInfo info3 = new CollectListTypeCountInfo();
                                    info3.collectType = typeCountJsonItem.optString("collectType");
                                    info3.count = typeCountJsonItem.optString("count");
                                    typeCountList.add(info3);
                                }
                            }
                            info4.typeCountList = typeCountList;
                        }
                        info4.error = info.error;
                        info4.msg = info.msg;
                        infoList.add(info4);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * This returns one CommentListInfo per comment, or a single failure entry, or an empty list on
     * malformed JSON or a failed response.
     */
    public List<BaseInfo> parseCommentList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseCommentList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            CommentListInfo info = new CommentListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            info.total = json.optInt("total");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                // A missing "data" array turns a success into a single failure entry with "没有记录".
                // An empty array instead returns an empty list.
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        CommentListInfo info2 = new CommentListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        if (jsonItem.optString("eventId") != null) {
                            info2.eventId = jsonItem.optString("eventId");
                        }
                        info2.eventType = jsonItem.optString("eventType");
                        info2.udContent = jsonItem.optString("udContent");
                        info2.udCreatetime = jsonItem.optString("udCreatetime");
                        info2.udId = jsonItem.optString("udId");
                        info2.udState = jsonItem.optString("udState");

                        // The user objects are filled only when present. Otherwise udUser and
                        // replyUser keep whatever the CommentListInfo constructor gave them.
                        if (jsonItem.optJSONObject("udUser") != null) {
                            info2.udUser.username = jsonItem.optJSONObject("udUser").optString("username");
                            info2.udUser.userid = jsonItem.optJSONObject("udUser").optString("userid");
                            info2.udUser.easemobUserId = jsonItem.optJSONObject("udUser").optString("easemobUserId");
                            info2.udUser.portrait = jsonItem.optJSONObject("udUser").optString("portrait");
                        }
                        if (jsonItem.optJSONObject("replyUser") != null) {
                            info2.replyUser.username = jsonItem.optJSONObject("replyUser").optString("username");
                            info2.replyUser.userid = jsonItem.optJSONObject("replyUser").optString("userid");
                            info2.replyUser.portrait = jsonItem.optJSONObject("replyUser").optString("portrait");
                        }

                        info2.supports = jsonItem.optInt("supports");
                        info2.unSupports = jsonItem.optInt("unSupports");
                        info2.myGrade = jsonItem.optInt("myGrade");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        info2.total = info.total;
                        infoList.add(info2);
                    }
                    return infoList;
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    public List<BaseInfo> parseCommentSupport(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseAddComment=" + result);
        try {
            JSONObject json = new JSONObject(result);
            CommentSupportInfo info = new CommentSupportInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // On success a new entry holds the counts. On failure the message from the server is
            // replaced by "没有记录".
            if (info.error == -1) {
                CommentSupportInfo info2 = new CommentSupportInfo();
                info2.supports = json.optInt("supports");
                info2.unSupports = json.optInt("unSupports");
                info2.myGrade = json.optInt("myGrade");

                info2.error = info.error;
                info2.msg = info.msg;
                infoList.add(info2);
            } else {
                info.error = 1;
                info.msg = "没有记录";
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    public List<BaseInfo> parseDataReportGetPreInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseDataReportGetPreInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DataReportInfo info = new DataReportInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                // The message from the server is replaced by "保存成功" on success. On failure the
                // server message is kept.
                info.msg = "保存成功";
                info.title = json.optString("title");
                info.money = json.optString("money");
                info.money_lb = json.optString("money_lb");
                info.money_old = json.optString("money_old");
                info.money_old_lb = json.optString("money_old_lb");
                info.context_desc = json.optString("context_desc");
                infoList.add(info);
            } else {
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * 删除我的融资信息信息
     */
    public List<BaseInfo> parseDeleteMyFinancing(String result) {
        // This returns one status entry, or an empty list on malformed JSON.
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.d(TAG, "删除融资result=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DeleteMyFinancingInfo info = new DeleteMyFinancingInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    public List<BaseInfo> parseDicItjuziBaseList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseDicItjuziBaseList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("dics");
                // A missing "dics" array becomes a failure entry with "没有记录". An empty array
                // yields an empty list.
                if (jsonPageArray != null) {
                    // A leading "全部 ▼" entry with an empty dicId is inserted only when at least
                    // one dictionary item exists. List positions are therefore shifted by one
                    // relative to the "dics" array.
                    if (jsonPageArray.length() > 0) {
                        DicItjuziBaseListInfo info2 = new DicItjuziBaseListInfo();
                        info2.dicId = "";
                        info2.dicNameCn = "全部 ▼";
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicItjuziBaseListInfo info2 = new DicItjuziBaseListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.dicId = jsonItem.optString("dicId");
                        info2.dicNameCn = jsonItem.optString("dicNameCn");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                    return infoList;
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    public List<BaseInfo> parseDicList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseDicGet=" + result);
        try {
            JSONObject json = new JSONObject(result);
            // The failure placeholder is a MettingListInfo, while successful items are
            // DicListInfo. Callers must check the error before casting.
            MettingListInfo info = new MettingListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("dics");
                if (jsonPageArray != null) {
                    // A leading "全部" entry with dicId 0 is added only when "dics" is non-empty, so
                    // positions are offset by one from the server array.
                    if (jsonPageArray.length() > 0) {
                        DicListInfo info2 = new DicListInfo();
                        info2.dicId = 0;
                        info2.dicNameCn = "全部";
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicListInfo info2 = new DicListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.dicId = jsonItem.optInt("dicId");
                        info2.dicNameCn = jsonItem.optString("dicNameCn");
                        info2.dicNameEn = jsonItem.optString("dicNameEn");
                        info2.dicPathNameCn = jsonItem.optString("dicPathNameCn");
                        info2.dicPathNameEn = jsonItem.optString("dicPathNameEn");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                    return infoList;
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    public List<BaseInfo> parseDicSearchListInfo(String result) {
        // This logs the thread because this parser also writes to the database through
        // DicSearchDao.
        CMLog.i(TAG, "thread of parseDicSearchListInfo 当前线程=" + Thread.currentThread().getId());
        CMLog.logCurrentThreadId("parseDicSearchListInfo");

        List<BaseInfo> infoList = new ArrayList<>();
        List<DicSearchListInfo> dicSearchListInfoList = new ArrayList<>();
        CMLog.i(TAG, "parseDicSearchListInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DicSearchListInfo info = new DicSearchListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicSearchListInfo info2 = new DicSearchListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.dicIdParent = jsonItem.optString("dicId");
                        // Only this parent-only entry passes its name through
                        // StringFormatUtil.replaceArrow. Child entries copy the raw "dicNameCn" of
                        // the parent.
                        info2.dicNameCnParent = StringFormatUtil.replaceArrow(jsonItem.optString("dicNameCn"));
                        info2.error = info.error;
                        info2.msg = info.msg;
                        JSONArray jsonItemArray = jsonItem.optJSONArray("sub");
                        // A parent with a non-empty "sub" array is not added itself. Only its leaf
                        // entries are added, one per item in each sub group's "data" array. A sub
                        // group whose "data" is missing or empty adds nothing. For example, a
                        // parent with two sub groups of 2 and 3 items adds 5 entries.
                        if (jsonItemArray != null && jsonItemArray.length() > 0) {
                            for (int j = 0; j < jsonItemArray.length(); j++) {
                                JSONObject jsonItemArrayItem = jsonItemArray.optJSONObject(j);
                                // info2 is only kept when "sub" is empty, so this assignment has
                                // no effect on the returned list.
                                info2.placeHolder = jsonItemArrayItem.optString("placeHolder");
                                JSONArray jsonItemArrayItemArray = jsonItemArrayItem.optJSONArray("data");
                                if (jsonItemArrayItemArray != null && jsonItemArrayItemArray.length() > 0) {
                                    for (int k = 0; k < jsonItemArrayItemArray.length(); k++) {
                                        JSONObject jsonItemArrayItemArrayItem = jsonItemArrayItemArray.optJSONObject(k);
                                        DicSearchListInfo info3 = new DicSearchListInfo();
                                        info3.dicIdParent = jsonItem.optString("dicId");
                                        info3.dicNameCnParent = jsonItem.optString("dicNameCn");
                                        info3.placeHolder = jsonItemArrayItem.optString("placeHolder");
                                        info3.dicId = jsonItemArrayItemArrayItem.optString("dicId");
                                        info3.dicNameCn = jsonItemArrayItemArrayItem.optString("dicNameCn");
                                        info3.error = info.error;
                                        info3.msg = info.msg;
                                        infoList.add(info3);

                                        dicSearchListInfoList.add(info3);
                                    }
                                }
                            }
                        } else {
                            infoList.add(info2);

                            dicSearchListInfoList.add(info2);
                        }
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs even after a failed response or a parse exception. In those cases the list is
        // empty, so the saved search list reflects exactly what this call produced.
        DicSearchDao.getInstance().saveDicSearchList(dicSearchListInfoList);
        return infoList;
    }

    public List<BaseInfo> parseDicTagList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseDicTagList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            // As in parseDicList, the failure entry is a MettingListInfo and the success entries
            // are DicTagListInfo.
            MettingListInfo info = new MettingListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("dics");
                if (jsonPageArray != null) {
                    // A leading "全部" entry with an empty tagId is added only for a non-empty
                    // "dics" array. Server items start at index 1.
                    if (jsonPageArray.length() > 0) {
                        DicTagListInfo info2 = new DicTagListInfo();
                        info2.tagId = "";
                        info2.tagNameCn = "全部";
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicTagListInfo info2 = new DicTagListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.tagId = jsonItem.optString("dicId");
                        info2.tagNameCn = jsonItem.optString("dicNameCn");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                    return infoList;
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    public List<BaseInfo> parseDicTagsList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        // The result is trimmed only when it is non-empty, so surrounding whitespace does not
        // reach the JSONObject constructor.
        if (CMTextUtils.isNotEmpty(result)) {
            result = result.trim();
        }
        CMLog.i(TAG, "parseDicTagsList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            MettingListInfo info = new MettingListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("dics");
                if (jsonPageArray != null) {
                    // Unlike parseDicTagList, no "全部" entry is prepended here. Items are read from
                    // "tagId" and "tagNameCn" rather than "dicId" and "dicNameCn". An empty array
                    // yields an empty list, not a failure entry.
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicTagListInfo info2 = new DicTagListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.tagId = jsonItem.optString("tagId");
                        info2.tagNameCn = jsonItem.optString("tagNameCn");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

}
