package com.evvinor.cool.net;

import com.android.common.util.CMLog;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.AddCollectInfo;
import com.evvinor.cool.info.AddCommentInfo;
import com.evvinor.cool.info.AdvertiseTagResultInfo;
import com.evvinor.cool.info.AdvertiseTopResultInfo;
import com.evvinor.cool.info.AppConfigListInfo;
import com.evvinor.cool.info.AppListInfo;
import com.evvinor.cool.info.ApplyAuthenticationInfo;
import com.evvinor.cool.info.AttentionPrjListInfo;
import com.evvinor.cool.info.BillListInfo;
import com.evvinor.cool.info.DicAppListInfo;
import com.evvinor.cool.info.FileUploadInfo;
import com.evvinor.cool.info.GetAllowPayChannelInfo;
import com.evvinor.cool.info.MettingListInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns raw JSON response strings from the network layer into lists of info
 * objects, one parse method per API response.
 */
public class NetReponseResultParser {

    private static NetReponseResultParser mParse;

    private static final String TAG = NetReponseResultParser.class.getSimpleName();

    /**
     * Lazily creates the shared instance on first call, and every later call returns that same
     * object.
     */
    public static NetReponseResultParser getInstance() {
        if( mParse == null ) {
            mParse = new NetReponseResultParser();
        }

        return mParse;

    }


    /**
     * 添加收藏项目
     */
    public List<BaseInfo> parseAddCollect(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseAddComment=" + result);
        // Every parser here follows the same contract. A JSONException is printed and swallowed,
        // and the list built so far is returned: empty if the envelope itself fails to parse.
        // Callers must treat an empty list as "no usable response" instead of expecting an
        // exception.
        try {
            JSONObject json = new JSONObject(result);
            AddCollectInfo info = new AddCollectInfo();

            // A missing or non-boolean "success" counts as false through optBoolean, so the
            // response is treated as a failure. In all parsers an error of -1 means success and 1
            // means failure.
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            info.msg = json.optString("msg");
            // On success the list holds one item with the server "msg". On failure the server
            // message is replaced by "没有记录", so the caller never sees the server's failure text.
            // Exactly one item is returned unless the JSON itself fails to parse.
            if (info.error != -1) {
                info.error = 1;
                info.msg = "没有记录";
            }
            infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }


    /**
     * 项目评论
     */
    public List<BaseInfo> parseAddComment(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseAddComment=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AddCommentInfo info = new AddCommentInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            // On failure the list holds one item with error 1 and "没有记录", so the caller can always
            // read element 0. On success the "data" object becomes the single returned item and
            // the envelope info is discarded.
            if (info.error == -1) {
                JSONObject jsonItem = json.optJSONObject("data");


                AddCommentInfo info2 = new AddCommentInfo();
                info2.eventId = jsonItem.optString("eventId");
                info2.eventType = jsonItem.optString("eventType");
                // "replyUser" and "udUser" are nested objects that may be absent. Their fields are
                // only filled when the object exists; otherwise info2 keeps its default user
                // values.
                if (jsonItem.optJSONObject("replyUser") != null) {
                    info2.replyUser.clientcontactid = jsonItem.optJSONObject("replyUser").optString("clientcontactid");
                }
                if (jsonItem.optJSONObject("replyUser") != null) {
                    info2.replyUser.username = jsonItem.optJSONObject("replyUser").optString("username");
                }

                info2.udContent = jsonItem.optString("udContent");
                info2.udCreatetime = jsonItem.optString("udCreatetime");
                info2.udId = jsonItem.optString("udId");
                info2.udState = jsonItem.optString("udState");
                if (jsonItem.optJSONObject("udUser") != null) {
                    info2.udUser.clientcontactid = jsonItem.optJSONObject("udUser").optString("clientcontactid");
                }
                if (jsonItem.optJSONObject("udUser") != null) {
                    info2.udUser.username = jsonItem.optJSONObject("udUser").optString("username");
                }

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

    public List<BaseInfo> parseAddcompany(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseMettingList=" + result);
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

            // Only the success path adds anything. When "success" is false the returned list is
            // empty, and the envelope info with error 1 is never added. Callers must distinguish
            // an empty list from the "没有记录" item added below.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        MettingListInfo info2 = new MettingListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // meetingId arrives as a number and is stored as text. A missing or
                        // non-numeric value becomes "0" because optInt defaults to 0.
                        info2.meetingId = new StringBuilder(String.valueOf(jsonItem.optInt("meetingId"))).toString();
                        info2.meetingNameCn = jsonItem.optString("meetingNameCn");
                        info2.meetingOrganizerCn = jsonItem.optString("meetingOrganizerCn");
                        info2.meetingStartDate = jsonItem.optString("meetingStartDate");

                        info2.meetingEndDate = jsonItem.optString("meetingEndDate");
                        info2.meetingWeb = jsonItem.optString("meetingWeb");
                        info2.meetingAddressCn = jsonItem.optString("meetingAddressCn");

                        // Each row repeats the envelope's error and msg, so a caller can check
                        // element 0 alone to learn whether the request succeeded.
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

    /**
     * 广告标签栏目列表
     */
    public List<BaseInfo> parseAdvertiseTag(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseAdvertiseTag=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AdvertiseTagResultInfo info = new AdvertiseTagResultInfo();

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
                        AdvertiseTagResultInfo info2 = new AdvertiseTagResultInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.tagId = jsonItem.optString("tagId");
                        info2.tagName = jsonItem.optString("tagName");

                        // optInt gives 0 for a missing or non-numeric "sn" or "status", so 0
                        // cannot be told apart from an absent value.
                        info2.sn = jsonItem.optInt("sn");
                        info2.status = jsonItem.optInt("status");
                        info2.title = jsonItem.optString("title");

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

    /**
     * 广告头条
     */
    public List<BaseInfo> parseAdvertiseTop(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseAdvertiseTop=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AdvertiseTopResultInfo info = new AdvertiseTopResultInfo();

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
                        AdvertiseTopResultInfo info2 = new AdvertiseTopResultInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.advType = jsonItem.optString("advType");
                        info2.atId = jsonItem.optString("atId");
                        info2.imageUrl = jsonItem.optString("imageUrl");
                        info2.params = jsonItem.optString("params");
                        info2.sn = jsonItem.optInt("sn");
                        info2.status = jsonItem.optInt("status");
                        info2.title = jsonItem.optString("title");
                        // "unOpenUrl" is read as an int, and it is 0 when absent.
                        info2.unOpenUrl = jsonItem.optInt("unOpenUrl");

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


    /**
     * 获取账单支持的支付方式
     */
    public List<BaseInfo> parseAllowPayChannel(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseAllowPayChannel=" + result);
        try {
            JSONObject json = new JSONObject(result);
            GetAllowPayChannelInfo info = new GetAllowPayChannelInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            info.msg = json.optString("msg");
            // "total" is read as a string and converted with parseInt, so both a JSON number and a
            // numeric string such as "3" give 3. It is only read when the key is present;
            // otherwise the field keeps its default.
            if (json.has("total")) {
                info.total = Integer.parseInt(json.optString("total"));
            }
            if (info.error == -1) {
                // A missing "payChannel" key is reported as failure ("没有记录") even though "success"
                // was true.
                if (json.has("payChannel")) {
                    JSONArray jsonPageArray = json.optJSONArray("payChannel");
                    if (jsonPageArray != null && jsonPageArray.length() > 0) {
                        for (int i = 0; i < jsonPageArray.length(); i++) {
                            GetAllowPayChannelInfo info2 = new GetAllowPayChannelInfo();
                            JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                            info2.channelName = jsonItem.optString("channelName");
                            info2.channelType = jsonItem.optString("channelType");
                            // "count" is only set when present, so a missing count keeps the field
                            // default instead of being forced to 0.
                            if (jsonItem.has("count")) {
                                info2.count = jsonItem.optInt("count");
                            }


                            info2.error = info.error;
                            info2.msg = info.msg;
                            infoList.add(info2);
                        }
                    } else {
                        if (json.has("info")) {
                            GetAllowPayChannelInfo info3 = new GetAllowPayChannelInfo();
                            info3.info = json.optString("info");
                            // An error of -2 is a third state beside -1 (success) and 1 (failure).
                            // It means the request succeeded but no pay channel was usable, and
                            // the caller should show the "info" text. If "payChannel" is empty and
                            // "info" is absent, nothing is added and the list comes back empty.
                            info3.error = -2;
                            info3.msg = info.msg;
                            infoList.add(info3);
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
        return infoList;
    }

    /**
     * app配置展示项目
     */
    public List<BaseInfo> parseAppConfig(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseAppConfig=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AppConfigListInfo info = new AppConfigListInfo();

            // This response has no success/msg envelope. The list always holds exactly one item
            // unless parsing fails, and a missing flag reads as false, so the top advertisement is
            // not shown.
            info.showAdvertiseTop = json.optBoolean("showAdvertiseTop");

            infoList.add(info);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }



    /**
     * 数据字典
     */
    public List<BaseInfo> parseAppDicList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseAppDicList=" + result);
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
                    // A synthetic "全部" entry with id 0 goes first, but only when the server sent
                    // at least one dictionary item. An empty "dics" array therefore yields an
                    // empty list, not a lone "全部" row, so a selector built from this list always
                    // starts at index 0 with "全部".
                    if( jsonPageArray.length() > 0 ) {
                        DicAppListInfo info2 = new DicAppListInfo();
                        info2.id = 0;
                        info2.tagName = "全部";
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }

                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicAppListInfo info2 = new DicAppListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.id = jsonItem.optInt("id");
                        info2.tagName = jsonItem.optString("tagName");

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



    /**
     * app项目
     */
    public List<BaseInfo> parseAppInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseAppInfoList=" + result);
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
                // This response uses "result" for the rows. Other responses use "data" or "dics".
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        AppListInfo info2 = new AppListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // "total" comes from the top-level object, not the row, so every row
                        // carries the same overall count. It reads 0 when absent.
                        info2.total = json.optInt("total");
                        info2.downloadNum = jsonItem.optInt("downloadNum");
                        info2.appName = jsonItem.optString("appName");
                        info2.testinDate = jsonItem.optString("testinDate");
                        info2.appVersion = jsonItem.optString("appVersion");

                        info2.epName = jsonItem.optString("epName");
                        info2.appid = jsonItem.optString("appid");
                        info2.serialNum = jsonItem.optString("serialNum");
                        info2.mix = jsonItem.optString("mix");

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


    /**
     * 申请用户认证
     */
    public List<BaseInfo> parseApplyAuthentication(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseApplyAuthentication=" + result);
        try {
            JSONObject json = new JSONObject(result);
            ApplyAuthenticationInfo info = new ApplyAuthenticationInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");


            // On failure the info object is never added, so the caller gets an empty list rather
            // than an item carrying "保存失败". Only a successful save yields exactly one element.
            // Both branches replace the server "msg" with a fixed text.
            if (info.error == -1) {
                info.msg = "保存成功";
                infoList.add(info);
            } else {
                info.msg = "保存失败";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * 我的关注项目（标签分页展示）
     */
    public List<BaseInfo> parseAttentionPrjList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseAttentionPrjList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AttentionPrjListInfo info = new AttentionPrjListInfo();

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
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        AttentionPrjListInfo info2 = new AttentionPrjListInfo();

                        info2.tagId = jsonItem.optString("tagId");
                        info2.tagName = jsonItem.optString("tagName");
                        info2.title = jsonItem.optString("title");
                        info2.titleDesc = jsonItem.optString("titleDesc");
                        // status, sn and nums are kept as strings here, while the advertisement
                        // parsers read status and sn as ints.
                        info2.status = jsonItem.optString("status");
                        info2.sn = jsonItem.optString("sn");
                        info2.nums = jsonItem.optString("nums");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }

            } else {
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    public List<BaseInfo> parseAuthentication(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseFileUpload=" + result);
        try {
            JSONObject json = new JSONObject(result);
            FileUploadInfo info = new FileUploadInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                // The single "file" object becomes the only list element. When it is missing, one
                // placeholder with error 1 and "没有记录" is returned instead.
                JSONObject jsonItem = json.optJSONObject("file");
                if (jsonItem != null) {
                    FileUploadInfo info2 = new FileUploadInfo();
                    info2.fileExt = jsonItem.optString("fileExt");
                    info2.fileId = jsonItem.optString("fileId");
                    info2.fileName = jsonItem.optString("fileName");
                    info2.filePath = jsonItem.optString("filePath");
                    info2.fileSize = jsonItem.optString("fileSize");
                    info2.error = info.error;
                    info2.msg = info.msg;
                    infoList.add(info2);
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

    /**
     * 我的发票详情
     */
    public List<BaseInfo> parseBillDetail(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseBillDetail=" + result);
        try {
            // The raw response is trimmed before parsing.
            JSONObject json = new JSONObject(result.trim());
            BillListInfo info = new BillListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // Unlike parseAllowPayChannel, "total" is read without a has() check. The value is
            // copied into info2 below, so the detail row carries the same total as the envelope.
            info.total = Integer.parseInt(json.optString("total"));

            if (info.error == -1) {
                JSONObject jsonItem = json.optJSONObject("data");
                // A missing "data" object gives one placeholder with error 1 and "没有记录". An
                // unsuccessful response gives an empty list.
                if (jsonItem != null) {
                    BillListInfo info2 = new BillListInfo();
                    info2.total = info.total;

                    info2.BId = jsonItem.optString("BId");
                    info2.billName = jsonItem.optString("billName");
                    info2.billAddress = jsonItem.optString("billAddress");
                    info2.billTel = jsonItem.optString("billTel");
                    info2.taxpayerIndentltyNumber = jsonItem.optString("taxpayerIndentltyNumber");
                    info2.bankName = jsonItem.optString("bankName");
                    info2.bankAccount = jsonItem.optString("bankAccount");
                    info2.billType = jsonItem.optString("billType");
                    info2.taxpayerApprovalFile = jsonItem.optString("taxpayerApprovalFile");
                    info2.taxpayerApprovalFileUrl = jsonItem.optString("taxpayerApprovalFileUrl");
                    info2.error = info.error;
                    info2.msg = info.msg;
                    infoList.add(info2);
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

    /**
     * 我的发票列表
     */
    public List<BaseInfo> parseBillPList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseBillPList=" + result);
        try {
            JSONObject json = new JSONObject(result.trim());
            BillListInfo info = new BillListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                // Each array element maps to one BillListInfo with the same fields as
                // parseBillDetail. An empty array returns an empty list with no placeholder.
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        BillListInfo info2 = new BillListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.BId = jsonItem.optString("BId");
                        info2.billName = jsonItem.optString("billName");
                        info2.billAddress = jsonItem.optString("billAddress");
                        info2.billTel = jsonItem.optString("billTel");
                        info2.taxpayerIndentltyNumber = jsonItem.optString("taxpayerIndentltyNumber");
                        info2.bankName = jsonItem.optString("bankName");
                        info2.bankAccount = jsonItem.optString("bankAccount");
                        info2.billType = jsonItem.optString("billType");
                        info2.taxpayerApprovalFile = jsonItem.optString("taxpayerApprovalFile");
                        info2.taxpayerApprovalFileUrl = jsonItem.optString("taxpayerApprovalFileUrl");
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
