/*
 * Converts JSON response bodies from the server into lists of BaseInfo subclasses, one method per
 * response shape, all reached through the shared instance from getInstance. Nearly every method
 * maps "success" to error -1 (true) or 1 (false or missing) and copies "msg". List methods then
 * build one row per array element, and each row repeats that error and msg. Where the expected
 * payload is absent, many methods return a single no-record row with error 1 and msg "没有记录". A
 * JSONException is printed, and the list built so far is returned. A few methods also write
 * results to DicSearchDao, CurrentUserLoginData or LoginDao.
 */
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
import com.android.common.util.CMTextUtils;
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
import com.evvinor.cool.util.StringFormatUtil;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.DynamicDiscussListInfo;
import com.evvinor.cool.info.DynamicDynListInfo;
import com.evvinor.cool.info.DynamicPraListInfo;
import com.evvinor.cool.info.DynamicTransListInfo;
import com.evvinor.cool.info.EasemobAccountInfo;
import com.evvinor.cool.info.EasemobImUserInfo;
import com.evvinor.cool.info.TimelineInnerImageInfo;
import android.text.TextUtils;
import com.evvinor.cool.info.EasemobSearchImuserListInfo;
import com.evvinor.cool.info.EventInvestListDetailInfo;
import com.evvinor.cool.info.EventInvestListInfo;
import com.evvinor.cool.info.EventIpoListInfo;
import com.evvinor.cool.info.EventMaListInfo;
import com.evvinor.cool.info.EventQuitListInfo;
import com.evvinor.cool.info.FacadeListInfo;
import com.evvinor.cool.info.PolicyListInfo;
import com.evvinor.cool.info.AddFinancingFindCPListInfo;
import com.evvinor.cool.info.DynamicFriendDynListInfo;
import com.evvinor.cool.info.FeedBackInfo;
import com.evvinor.cool.info.FileSizeResultInfo;
import com.evvinor.cool.info.FinancingDetailInfo;
import com.evvinor.cool.info.FindProjectInfo;
import com.evvinor.cool.info.FindPwdInfo;
import com.evvinor.cool.info.FundListInfo;
import com.evvinor.cool.info.GetAutonymAuthenticationInfo;
import com.evvinor.cool.info.GetInvestorAuthenticationInfo;
import com.evvinor.cool.info.GetOtherUserInfoInfo;
import com.evvinor.cool.info.GetUserInfoInfo;
import com.evvinor.cool.info.HuanXinContactUserNamesListInfo;
import com.evvinor.cool.info.InvestFinancingInfo;
import com.evvinor.cool.info.InvestorApplyAuthenticationInfo;
import com.evvinor.cool.info.InvestorListInfo;
import com.evvinor.cool.info.LPListInfo;
import com.evvinor.cool.info.LianLianOrderInfo;
import com.evvinor.cool.info.MobileCodeInfo;
import com.evvinor.cool.info.ModifyPhoneInfo;
import com.evvinor.cool.info.ModifyPwdInfo;
import com.evvinor.cool.info.NewsListDetailInfo;
import com.evvinor.cool.info.NewsListInfo;
import com.evvinor.cool.info.NickNameInfo;
import org.apache.commons.lang3.StringEscapeUtils;
import com.evvinor.cool.info.FindSecondOrgInfo;
import com.evvinor.cool.info.OrderDetailInfo;
import com.evvinor.cool.info.OrderListInfo;
import com.evvinor.cool.info.OrgExitListInfo;
import com.evvinor.cool.info.OrgFundListInfo;
import com.evvinor.cool.info.OrgInvestCaseInfo;
import com.evvinor.cool.info.OrgManageListInfo;
import com.evvinor.cool.info.PersonListInfo;
import com.evvinor.cool.info.AppUpdateResultInfo;
import com.evvinor.cool.info.NewReportListInfo;
import com.evvinor.cool.info.QccEpListInfo;
import com.evvinor.cool.info.ReleaseFinancingInfo;
import com.evvinor.cool.info.ReportDetailsInfo;
import com.evvinor.cool.info.ReportHotListInfo;
import com.evvinor.cool.info.ReportPayDetailsInfo;
import com.evvinor.cool.info.ReportPayOrderInfo;
import com.evvinor.cool.info.ReportPaymentListInfo;
import com.evvinor.cool.info.ReportPdfUrlInfo;
import com.evvinor.cool.info.SearchKeysInfo;
import com.evvinor.cool.info.SearchMatchInfo;
import com.evvinor.cool.info.SearchResultInfo;
import com.evvinor.cool.info.SendNewTimelineInfo;
import com.evvinor.cool.info.ShareInfo;
import com.evvinor.cool.info.ShoppingListInfo;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.info.LoginInfo;
import com.evvinor.cool.info.SPListInfo;
import com.evvinor.cool.info.UpdateAddExperienceInfo;
import com.evvinor.cool.info.UpdateDeleteExperienceInfo;
import com.evvinor.cool.info.UpdateGetExperienceInfo;
import com.evvinor.cool.info.UpdateModifyExperienceInfo;
import com.evvinor.cool.info.UpdatePersonalInfoInfo;
import com.evvinor.cool.info.UploadPortraitInfo;
import com.evvinor.cool.info.UserLogoutInfo;
import com.evvinor.cool.info.UserRegInfo;
import com.evvinor.cool.info.WeiXinOrderInfo;

/**
 * Turns raw JSON response strings from the network layer into lists of info
 * objects, one parse method per API response.
 */
public class NetReponseResultParser {

    /**
     * The single shared parser; it stays null until the first getInstance call creates it.
     */
    private static NetReponseResultParser mParse;

    /**
     * The simple class name, used as the log tag for every CMLog call in this class.
     */
    private static final String TAG = NetReponseResultParser.class.getSimpleName();

    /**
     * Creates the parser on the first call and returns that same object afterwards. The parser
     * keeps no per-call state, so one instance serves every parse method.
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
        // Returns one AddCollectInfo that carries only the outcome; no payload is read from the
        // response. The list is empty only when the body is not a JSON object, because the
        // exception skips the add below.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseAddComment=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AddCollectInfo info = new AddCollectInfo();

            // optBoolean yields false for a missing or non-boolean "success", so a body like
            // {"msg":"ok"} is treated as a failure with error 1.
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            info.msg = json.optString("msg");
            // On failure the server's own "msg" is discarded and replaced by "没有记录"; only a
            // successful response keeps it. Example: {"success":false,"msg":"busy"} ends with
            // error 1 and msg "没有记录".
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
        // Produces exactly one AddCommentInfo. When the comment was accepted, it is a copy filled
        // from "data"; otherwise it is the envelope row with the no-record message.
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

            // optJSONObject returns null when "data" is missing or is not an object. A success
            // whose "data" is a string or an array therefore falls through to the no-record
            // branch, just like a failure.
            if (info.error == -1 && json.optJSONObject("data") != null) {
                JSONObject jsonItem = json.optJSONObject("data");


                // info2 is written through its replyUser and udUser members without creating them,
                // so a new AddCommentInfo must already hold both nested objects.
                AddCommentInfo info2 = new AddCommentInfo();
                info2.eventId = jsonItem.optString("eventId");
                info2.eventType = jsonItem.optString("eventType");
                // Each nested user object is fetched again for each field. When "replyUser" is
                // absent, the nested fields keep whatever the new object started with.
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

                // The envelope outcome is copied last, so the returned row reports error -1 and
                // the server msg alongside the comment fields.
                info2.error = info.error;
                info2.msg = info.msg;
                infoList.add(info2);
            } else {
                // Reached both on failure and on a success without a "data" object. Either way the
                // server msg is replaced, so the caller cannot tell the two cases apart.
                info.error = 1;
                info.msg = "没有记录";
                infoList.add(info);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Reads a meeting list from the "data" array into MettingListInfo rows, one per array element,
     * each stamped with the envelope's error and msg.
     */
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

            // On failure nothing is added, so the caller receives an empty list instead of an
            // error row carrying the server message.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        MettingListInfo info2 = new MettingListInfo();
                        // optJSONObject returns null for an element that is not an object, and the
                        // reads below need an object, so every element of "data" is expected to be
                        // one.
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // meetingId passes through optInt and back to a decimal string. A number
                        // or numeric string keeps its value; anything else becomes "0". Example:
                        // 57 or "57" gives "57", while "abc" or a missing key gives "0".
                        info2.meetingId = new StringBuilder(String.valueOf(jsonItem.optInt("meetingId"))).toString();
                        info2.meetingNameCn = jsonItem.optString("meetingNameCn");
                        info2.meetingOrganizerCn = jsonItem.optString("meetingOrganizerCn");
                        info2.meetingStartDate = jsonItem.optString("meetingStartDate");

                        info2.meetingEndDate = jsonItem.optString("meetingEndDate");
                        info2.meetingWeb = jsonItem.optString("meetingWeb");
                        info2.meetingAddressCn = jsonItem.optString("meetingAddressCn");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // Only a missing or non-array "data" produces the no-record row; an empty
                    // array yields an empty list with no row at all.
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
        // Turns the advertising tag bar response into AdvertiseTagResultInfo rows, one per element
        // of "data".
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

            // A failed response adds nothing, so to callers an empty list means either failure or
            // no data.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        AdvertiseTagResultInfo info2 = new AdvertiseTagResultInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.tagId = jsonItem.optString("tagId");
                        info2.tagName = jsonItem.optString("tagName");

                        // sn and status are numeric. optInt gives 0 when a key is missing or
                        // cannot be read as a number; for example, "sn":"x" yields 0.
                        info2.sn = jsonItem.optInt("sn");
                        info2.status = jsonItem.optInt("status");
                        info2.title = jsonItem.optString("title");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is used only when "data" is missing or not an array.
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
        // Turns the headline banner response into AdvertiseTopResultInfo rows, one per element of
        // "data".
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

                        // All text fields use optString, so a missing key reads as an empty string
                        // rather than null.
                        info2.advType = jsonItem.optString("advType");
                        info2.atId = jsonItem.optString("atId");
                        info2.imageUrl = jsonItem.optString("imageUrl");
                        info2.params = jsonItem.optString("params");
                        // sn, status and unOpenUrl are ints. optInt converts numeric strings such
                        // as "3" and yields 0 for missing keys.
                        info2.sn = jsonItem.optInt("sn");
                        info2.status = jsonItem.optInt("status");
                        info2.title = jsonItem.optString("title");
                        info2.unOpenUrl = jsonItem.optInt("unOpenUrl");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // A no-record row with error 1 is returned when "data" is absent or not an
                    // array; failure responses produce an empty list instead.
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
        // Lists the payment channels allowed for a bill. Unlike most parsers here, it reads the
        // "payChannel" array and uses a third error code, -2, for an informational answer.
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
            // "total" is read as a string and parsed only when the key exists. Example: "total":7
            // and "total":"7" both give 7. A value such as "7.5" or "" raises
            // NumberFormatException, which the JSONException catch below does not handle.
            if (json.has("total")) {
                info.total = Integer.parseInt(json.optString("total"));
            }
            if (info.error == -1) {
                if (json.has("payChannel")) {
                    JSONArray jsonPageArray = json.optJSONArray("payChannel");
                    // Channels are emitted only for a non-empty array; an empty array or a
                    // non-array value takes the "info" branch instead.
                    if (jsonPageArray != null && jsonPageArray.length() > 0) {
                        for (int i = 0; i < jsonPageArray.length(); i++) {
                            GetAllowPayChannelInfo info2 = new GetAllowPayChannelInfo();
                            JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                            info2.channelName = jsonItem.optString("channelName");
                            info2.channelType = jsonItem.optString("channelType");
                            // count is copied only when the item has it, so channels without a
                            // count keep the field's default.
                            if (jsonItem.has("count")) {
                                info2.count = jsonItem.optInt("count");
                            }


                            info2.error = info.error;
                            info2.msg = info.msg;
                            infoList.add(info2);
                        }
                    } else {
                        // With no usable channels, a top-level "info" string is returned as one
                        // row with error -2 and the server msg. If "info" is absent as well, the
                        // list stays empty even though the call succeeded.
                        if (json.has("info")) {
                            GetAllowPayChannelInfo info3 = new GetAllowPayChannelInfo();
                            info3.info = json.optString("info");
                            info3.error = -2;
                            info3.msg = info.msg;
                            infoList.add(info3);
                        }
                    }
                } else {
                    // Only a missing "payChannel" key yields the no-record row; a key that is
                    // present but null or an empty array goes through the branch above.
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
        // Reads a single flag and does not look at "success" or "msg", so the returned row keeps
        // AppConfigListInfo's default error and msg.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseAppConfig=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AppConfigListInfo info = new AppConfigListInfo();

            // optBoolean gives false when "showAdvertiseTop" is missing or not a boolean, so the
            // flag is off unless the server sends true.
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
        // Builds the app dictionary list from "dics" as DicAppListInfo rows. The envelope object
        // is a MettingListInfo and appears in the result only as the no-record row.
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
                    // A synthetic first row with id 0 and tagName "全部" is prepended whenever the
                    // array has at least one entry. Example: "dics" with 3 items returns 4 rows,
                    // the first with id 0; an empty array returns no rows at all.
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
                        // id is read with optInt, so a missing id also reads as 0 and cannot be
                        // told apart from the synthetic first row by id alone.
                        info2.id = jsonItem.optInt("id");
                        info2.tagName = jsonItem.optString("tagName");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row appears only when "dics" is missing or not an array;
                    // failure responses add nothing.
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
        // Parses the app list from the "result" array into AppListInfo rows. The envelope is a
        // MettingListInfo, so the no-record row has a different class from the data rows.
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
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        AppListInfo info2 = new AppListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // The top-level "total" is read again for every row and stored on each, so
                        // any row reports the overall count (0 when missing).
                        info2.total = json.optInt("total");
                        info2.downloadNum = jsonItem.optInt("downloadNum");
                        info2.appName = jsonItem.optString("appName");
                        info2.testinDate = jsonItem.optString("testinDate");
                        info2.appVersion = jsonItem.optString("appVersion");

                        // epName, appid, serialNum and mix are copied as strings, with empty
                        // strings when absent.
                        info2.epName = jsonItem.optString("epName");
                        info2.appid = jsonItem.optString("appid");
                        info2.serialNum = jsonItem.optString("serialNum");
                        info2.mix = jsonItem.optString("mix");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "result"; a failed
                    // response yields an empty list.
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
        // Always yields one ApplyAuthenticationInfo when the body parses; the row reports only the
        // outcome of the submission.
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


            // A refused save carries the server's "msg" (its reason), "保存失败" when it gives none.
            if (info.error == -1) {
                // Success replaces whatever the server wrote in "msg" with the fixed text "保存成功",
                // so every accepted submission carries the same message.
                info.msg = "保存成功";
            } else if (info.msg.length() == 0) {
                info.msg = "保存失败";
            }
            infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * 我的关注项目（标签分页展示）
     */
    public List<BaseInfo> parseAttentionPrjList(String result) {
        // Parses the followed-project tags into AttentionPrjListInfo rows, one per element of
        // "data".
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

                        // All seven fields, including status, sn and nums, are kept as strings;
                        // numeric values arrive in string form, for example 3 becomes "3".
                        info2.tagId = jsonItem.optString("tagId");
                        info2.tagName = jsonItem.optString("tagName");
                        info2.title = jsonItem.optString("title");
                        info2.titleDesc = jsonItem.optString("titleDesc");
                        info2.status = jsonItem.optString("status");
                        info2.sn = jsonItem.optString("sn");
                        info2.nums = jsonItem.optString("nums");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // A successful call without a "data" array yields the no-record row, which
                    // replaces the server msg.
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }

            } else {
                // Unlike most list parsers here, a failed call still returns the envelope row,
                // with error 1 and the server's msg intact, so the reason reaches the caller.
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Reads the uploaded file description from the "file" object into one FileUploadInfo. It
     * matches parseFileUpload, except that no "miniFile" is read.
     */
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

            // Failure adds nothing, and the list comes back empty.
            if (info.error == -1) {
                JSONObject jsonItem = json.optJSONObject("file");
                if (jsonItem != null) {
                    FileUploadInfo info2 = new FileUploadInfo();
                    // All five file fields are strings; fileSize stays a string even when the
                    // server sends a number.
                    info2.fileExt = jsonItem.optString("fileExt");
                    info2.fileId = jsonItem.optString("fileId");
                    info2.fileName = jsonItem.optString("fileName");
                    info2.filePath = jsonItem.optString("filePath");
                    info2.fileSize = jsonItem.optString("fileSize");
                    info2.error = info.error;
                    info2.msg = info.msg;
                    infoList.add(info2);
                } else {
                    // A success without a "file" object gives the no-record row.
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
        // Reads one invoice record from the "data" object. The input is trimmed before parsing.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseBillDetail=" + result);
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
            // As in parseAllowPayChannel, "total" is read only when present. The value is
            // copied into info2 below, so the detail row carries the same total as the envelope.
            if (json.has("total")) {
                info.total = Integer.parseInt(json.optString("total"));
            }

            if (info.error == -1) {
                // Here "data" is expected to be an object holding a single invoice, whereas
                // parseBillPList expects an array under the same key.
                JSONObject jsonItem = json.optJSONObject("data");
                if (jsonItem != null) {
                    BillListInfo info2 = new BillListInfo();
                    info2.total = info.total;

                    // Keys such as "BId" and "taxpayerIndentltyNumber" are looked up exactly as
                    // spelled, so the server must send them that way for the fields to fill.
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
                    // A success without a "data" object yields the no-record row; a failure yields
                    // an empty list.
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
        // Reads the invoice list from the "data" array into BillListInfo rows. The rows have the
        // same ten fields as parseBillDetail, but no total.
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

            // Failure adds nothing to the list.
            if (info.error == -1) {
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
                    // The no-record row is returned only when "data" is missing or not an array.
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
     * Returns one BlackInfo that reports the outcome and a count; nothing else depends on success.
     */
    public List<BaseInfo> parseBlackInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseBlackInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            BlackInfo info = new BlackInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // "total" takes precedence over "count", which is read only when "total" is absent.
            // Example: {"count":"4"} gives total 4, while {"total":"2","count":"4"} gives 2.
            // Either value must parse as an int, or NumberFormatException escapes.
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
     * Returns one CollectCheckInfo saying whether the item is collected.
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
            // total uses optInt, so unlike the parseInt calls elsewhere, a missing or malformed
            // value simply gives 0.
            info.total = json.optInt("total");
            // isCollect is read only on success; a failed check leaves the field at its default.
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
     * Parses collected items from "collect" together with per-type counts from "typeCount". The
     * body is trimmed before parsing.
     */
    public List<BaseInfo> parseCollectList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseCollectList=" + result);
        try {
            JSONObject json = new JSONObject(result.trim());
            CollectListInfo info = new CollectListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // total is parsed first and without a presence check. A missing "total" gives
            // optString "", and Integer.parseInt("") throws NumberFormatException, which is not
            // caught here, so every response must carry a numeric total.
            info.total = Integer.parseInt(json.optString("total"));
            // Failure adds nothing to the list.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("collect");
                JSONArray typeCountJsonPageArray = json.optJSONArray("typeCount");
                // The no-record row appears only when neither array is present; either array alone
                // is enough to produce rows.
                if (jsonPageArray == null && typeCountJsonPageArray == null) {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                } else {
                    // A non-empty "collect" array yields one row per item, each carrying the
                    // overall total.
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
                            // The type counts are rebuilt for every item, so each row owns a
                            // separate list with the same contents; 3 items and 2 types create 3
                            // lists of 2 entries. has() is true even when "typeCount" is not an
                            // array, and optJSONArray then returns null, so the row gets an empty
                            // list.
                            if (json.has("typeCount")) {
                                List<CollectListTypeCountInfo> typeCountList = new ArrayList<>();
                                JSONArray typeCountArray = json.optJSONArray("typeCount");
                                if (typeCountArray != null) {
                                    for (int j = 0; j < typeCountArray.length(); j++) {
                                        JSONObject typeCountJsonItem = typeCountArray.optJSONObject(j);
                                        CollectListTypeCountInfo info3 = new CollectListTypeCountInfo();
                                        info3.collectType = typeCountJsonItem.optString("collectType");
                                        // count is kept as a string, exactly as sent.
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
                        // Returns as soon as every item row is built.
                        return infoList;
                    } else {
                        // With "collect" missing or empty, a single row carries only the type
                        // counts, error and msg; total is not copied onto it. If "typeCount" is
                        // also absent, that row has no count list set.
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
     * Parses the comment list from "data" into CommentListInfo rows, each with author, reply
     * target and vote counts.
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
            // total is read once with optInt (0 when missing) and copied to every row.
            info.total = json.optInt("total");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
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

                        // The author block reads four fields, including easemobUserId; the reply
                        // block below reads three, without it. Both write into nested objects that
                        // must already exist on a new CommentListInfo.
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

                        // supports, unSupports and myGrade are ints, 0 when missing.
                        info2.supports = jsonItem.optInt("supports");
                        info2.unSupports = jsonItem.optInt("unSupports");
                        info2.myGrade = jsonItem.optInt("myGrade");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        info2.total = info.total;
                        infoList.add(info2);
                    }
                    // Returns right after the loop, so an empty "data" array yields an empty list
                    // with no no-record row.
                    return infoList;
                } else {
                    // The no-record row is returned for a missing or non-array "data"; a failed
                    // call yields an empty list.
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
     * Returns one CommentSupportInfo with the updated vote tallies after a vote.
     */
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
            if (info.error == -1) {
                CommentSupportInfo info2 = new CommentSupportInfo();
                // The counts sit at the top level of the response next to "success", not inside a
                // "data" object.
                info2.supports = json.optInt("supports");
                info2.unSupports = json.optInt("unSupports");
                info2.myGrade = json.optInt("myGrade");

                info2.error = info.error;
                info2.msg = info.msg;
                infoList.add(info2);
            } else {
                // Any failure replaces the server msg with "没有记录", so the reason for a rejected
                // vote is not passed on.
                info.error = 1;
                info.msg = "没有记录";
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Returns one DataReportInfo with the price details for a data report; the row is added in
     * both branches.
     */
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
                // On success the server msg is overwritten with "保存成功", and six text fields are
                // copied from the top level: title, current and old prices with their labels, and
                // the description.
                info.msg = "保存成功";
                info.title = json.optString("title");
                info.money = json.optString("money");
                info.money_lb = json.optString("money_lb");
                info.money_old = json.optString("money_old");
                info.money_old_lb = json.optString("money_old_lb");
                info.context_desc = json.optString("context_desc");
                infoList.add(info);
            } else {
                // On failure the row keeps error 1 and the server's msg, and the price fields stay
                // unset.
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
        // Returns one DeleteMyFinancingInfo that reports only the outcome and message of the
        // delete; it logs at debug level rather than info.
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

    /**
     * Builds a dictionary list from "dics" into DicItjuziBaseListInfo rows with string ids.
     */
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
                if (jsonPageArray != null) {
                    // The synthetic first row has an empty dicId and the label "全部 ▼", and is
                    // added only when the array has entries. Example: 2 items give 3 rows.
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
                        // dicId stays a string here, while parseDicList reads the same key as an
                        // int.
                        info2.dicId = jsonItem.optString("dicId");
                        info2.dicNameCn = jsonItem.optString("dicNameCn");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                    // Returns as soon as the rows are built, so the no-record row below is only
                    // for a missing or non-array "dics".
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

    /**
     * Builds a dictionary list from "dics" into DicListInfo rows with numeric ids, Chinese and
     * English names, and paths.
     */
    public List<BaseInfo> parseDicList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseDicGet=" + result);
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
                    // The synthetic first row is dicId 0 with "全部", added only for a non-empty
                    // array. A dictionary entry whose dicId is missing also reads as 0.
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
                        // optInt accepts numeric strings, so "dicId":"12" and "dicId":12 both give
                        // 12.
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
                    // A no-record row with error 1 is returned when "dics" is missing or not an
                    // array.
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
     * Flattens a three-level search dictionary (parent, sub group, leaf) into one row per leaf,
     * and also saves those rows through DicSearchDao.
     */
    public List<BaseInfo> parseDicSearchListInfo(String result) {
        // Both log lines record the id of the thread running this parse, which is also the thread
        // that runs the DicSearchDao save at the end.
        CMLog.i(TAG, "thread of parseDicSearchListInfo 当前线程=" + Thread.currentThread().getId());
        CMLog.logCurrentThreadId("parseDicSearchListInfo");

        List<BaseInfo> infoList = new ArrayList<>();
        // Collects every row added to infoList except the no-record row, typed as
        // DicSearchListInfo for the save call at the end.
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
                        // The parent name passes through StringFormatUtil.replaceArrow only for
                        // this parent row; the leaf rows below copy the raw "dicNameCn".
                        info2.dicIdParent = jsonItem.optString("dicId");
                        info2.dicNameCnParent = StringFormatUtil.replaceArrow(jsonItem.optString("dicNameCn"));
                        info2.error = info.error;
                        info2.msg = info.msg;
                        JSONArray jsonItemArray = jsonItem.optJSONArray("sub");
                        // A parent with a non-empty "sub" array is not emitted itself; its leaves
                        // take its place. Example: a parent whose sub holds groups with 2 and 1
                        // leaves yields 3 rows, each with the parent's id and name and its own
                        // group's placeHolder.
                        if (jsonItemArray != null && jsonItemArray.length() > 0) {
                            for (int j = 0; j < jsonItemArray.length(); j++) {
                                JSONObject jsonItemArrayItem = jsonItemArray.optJSONObject(j);
                                info2.placeHolder = jsonItemArrayItem.optString("placeHolder");
                                JSONArray jsonItemArrayItemArray = jsonItemArrayItem.optJSONArray("data");
                                // A sub group whose "data" array is missing or empty contributes
                                // no rows.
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
                            // A parent with no "sub", or an empty one, is emitted as a single row
                            // with only parent fields; dicId and dicNameCn stay unset.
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

        // Saving runs after the try block, so it also happens after a failure or a JSONException,
        // then with an empty or partial list.
        DicSearchDao.getInstance().saveDicSearchList(dicSearchListInfoList);
        return infoList;
    }

    /**
     * Builds the tag list from "dics" into DicTagListInfo rows, reading each entry's "dicId" and
     * "dicNameCn" into tagId and tagNameCn.
     */
    public List<BaseInfo> parseDicTagList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseDicTagList=" + result);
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
                    // The synthetic first row has an empty tagId and the name "全部", and is added
                    // only for a non-empty array.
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
                    // Returns right after the loop; the no-record row below is reached only when
                    // "dics" is missing or not an array.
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

    /**
     * Builds a tag list like parseDicTagList, but reads "tagId" and "tagNameCn" from each entry
     * and adds no synthetic "全部" row.
     */
    public List<BaseInfo> parseDicTagsList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        // The string is trimmed only when it is non-empty, so the log below shows the trimmed
        // body.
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
                    // The no-record row is returned for a missing or non-array "dics"; failure
                    // yields an empty list.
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
     * Reads one timeline post from the "data" object into a DynamicDynListInfo, including its
     * full-size and thumbnail image lists.
     */
    public List<BaseInfo> parseDynamicDetailInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseDynamicDetailInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DynamicDynListInfo info = new DynamicDynListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // Both success and a "data" object are required; otherwise the no-record row is
            // returned, so a failure and a missing post look the same to the caller.
            if (info.error == -1 && json.optJSONObject("data") != null) {

                JSONObject jsonItem = json.optJSONObject("data");
                DynamicDynListInfo info2 = new DynamicDynListInfo();
                info2.d_id = jsonItem.optString("d_id");
                info2.d_content = jsonItem.optString("d_content");
                info2.video_web_url = jsonItem.optString("video_web_url");
                info2.inner_url = jsonItem.optString("inner_url");
                info2.inner_title = jsonItem.optString("inner_title");
                info2.user_id = jsonItem.optString("user_id");
                info2.easemobUserId = jsonItem.optString("easemobUserId");
                info2.user_name = jsonItem.optString("user_name");
                info2.portrait_url = jsonItem.optString("portrait_url");
                info2.duty_name = jsonItem.optString("duty_name");
                info2.d_publish_time = jsonItem.optString("d_publish_time");
                info2.d_status = jsonItem.optString("d_status");
                info2.dis_count = jsonItem.optString("dis_count");
                info2.pra_count = jsonItem.optString("pra_count");
                info2.tran_count = jsonItem.optString("tran_count");
                // is_pra and the three counters stay strings; for example, "pra_count":5 becomes
                // "5".
                info2.is_pra = jsonItem.optString("is_pra");

                JSONArray jsonPageArrayImg = jsonItem.optJSONArray("dyn_img");

                List<BaseInfo> imgList;
                // Images with an empty "file_path" are skipped. The field is assigned inside the
                // loop, always with the same list, so afterwards it holds every kept image.
                // Example: [{"file_path":"a"},{"file_path":""}] gives one image. A missing or
                // empty array leaves the field at its default.
                if (jsonPageArrayImg != null && jsonPageArrayImg.length() > 0) {
                    imgList = new ArrayList<BaseInfo>();
                    for (int j = 0; j < jsonPageArrayImg.length(); j++) {
                        JSONObject imgObject = jsonPageArrayImg.optJSONObject(j);
                        String path = imgObject.optString("file_path");
                        if (CMTextUtils.isNotEmpty(path)) {
                            TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
                            tmpInfo.file_path = path;
                            imgList.add(tmpInfo);
                        }
                        info2.dyn_img_list = imgList;
                    }
                }

                JSONArray jsonPageArrayImgMini = jsonItem.optJSONArray("dyn_mini_img");
                if (jsonPageArrayImgMini != null && jsonPageArrayImgMini.length() > 0) {
                    // A new list is created before the variable is reused, so the thumbnail list
                    // shares no entries with the full-size list.
                    imgList = new ArrayList<BaseInfo>();
                    for (int j = 0; j < jsonPageArrayImgMini.length(); j++) {
                        JSONObject imgObject = jsonPageArrayImgMini.optJSONObject(j);
                        String path = imgObject.optString("file_path");
                        if (CMTextUtils.isNotEmpty(path)) {
                            TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
                            tmpInfo.file_path = path;
                            imgList.add(tmpInfo);
                        }
                        info2.dyn_mini_img_list = imgList;
                    }
                }

                info2.error = info.error;
                info2.msg = info.msg;
                infoList.add(info2);
            } else {
                // Reached on failure or when "data" is not an object; the server msg is replaced
                // by "没有记录".
                info.error = 1;
                info.msg = "没有记录";
                infoList.add(info);
                return infoList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses the comments on a timeline post from "data" into DynamicDiscussListInfo rows with
     * commenter details.
     */
    public List<BaseInfo> parseDynamicDiscussListInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseDynamicDiscussListInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DynamicDiscussListInfo info = new DynamicDiscussListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // Failure adds nothing, so an empty list means either no comments or a failed call.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");

                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DynamicDiscussListInfo info2 = new DynamicDiscussListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.d_dis_id = jsonItem.optString("d_dis_id");
                        info2.dis_content = jsonItem.optString("dis_content");
                        info2.dis_time = jsonItem.optString("dis_time");
                        info2.user_id = jsonItem.optString("user_id");
                        info2.easemobUserId = jsonItem.optString("easemobUserId");
                        info2.user_name = jsonItem.optString("user_name");
                        info2.portrait_url = jsonItem.optString("portrait_url");
                        info2.duty_name = jsonItem.optString("duty_name");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "data"; this return
                    // ends the method just as the shared return below would.
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                    return infoList;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses a page of timeline posts from "data" into DynamicDynListInfo rows, each with its own
     * image lists.
     */
    public List<BaseInfo> parseDynamicDynListInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseDynamicDynListInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DynamicDynListInfo info = new DynamicDynListInfo();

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
                        DynamicDynListInfo info2 = new DynamicDynListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // The top-level "total" is stored on every row (0 when missing).
                        info2.total = json.optInt("total");
                        info2.d_id = jsonItem.optString("d_id");
                        info2.d_content = jsonItem.optString("d_content");
                        info2.video_web_url = jsonItem.optString("video_web_url");
                        info2.inner_url = jsonItem.optString("inner_url");
                        info2.inner_title = jsonItem.optString("inner_title");
                        info2.user_id = jsonItem.optString("user_id");
                        info2.easemobUserId = jsonItem.optString("easemobUserId");
                        info2.user_name = jsonItem.optString("user_name");
                        info2.portrait_url = jsonItem.optString("portrait_url");
                        info2.duty_name = jsonItem.optString("duty_name");
                        info2.d_publish_time = jsonItem.optString("d_publish_time");
                        info2.d_status = jsonItem.optString("d_status");
                        info2.dis_count = jsonItem.optString("dis_count");
                        info2.pra_count = jsonItem.optString("pra_count");
                        info2.tran_count = jsonItem.optString("tran_count");
                        info2.is_pra = jsonItem.optString("is_pra");

                        JSONArray jsonPageArrayImg = jsonItem.optJSONArray("dyn_img");

                        List<BaseInfo> imgList;
                        // For each post, image entries with an empty path are skipped; posts
                        // without images keep the lists at their defaults.
                        if (jsonPageArrayImg != null && jsonPageArrayImg.length() > 0) {
                            imgList = new ArrayList<BaseInfo>();
                            for (int j = 0; j < jsonPageArrayImg.length(); j++) {
                                JSONObject imgObject = jsonPageArrayImg.optJSONObject(j);
                                String path = imgObject.optString("file_path");
                                if (CMTextUtils.isNotEmpty(path)) {
                                    TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
                                    tmpInfo.file_path = path;
                                    imgList.add(tmpInfo);
                                }
                                info2.dyn_img_list = imgList;
                            }
                        }

                        JSONArray jsonPageArrayImgMini = jsonItem.optJSONArray("dyn_mini_img");
                        if (jsonPageArrayImgMini != null && jsonPageArrayImgMini.length() > 0) {
                            imgList = new ArrayList<BaseInfo>();
                            for (int j = 0; j < jsonPageArrayImgMini.length(); j++) {
                                JSONObject imgObject = jsonPageArrayImgMini.optJSONObject(j);
                                String path = imgObject.optString("file_path");
                                if (CMTextUtils.isNotEmpty(path)) {
                                    TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
                                    tmpInfo.file_path = path;
                                    imgList.add(tmpInfo);
                                }
                                info2.dyn_mini_img_list = imgList;
                            }
                        }

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "data"; an empty
                    // array returns an empty list.
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                    return infoList;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses the users who liked a post from "data" into DynamicPraListInfo rows, one per like.
     */
    public List<BaseInfo> parseDynamicPraListInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseDynamicPraListInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DynamicPraListInfo info = new DynamicPraListInfo();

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
                        DynamicPraListInfo info2 = new DynamicPraListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.d_p_id = jsonItem.optString("d_p_id");
                        info2.user_id = jsonItem.optString("user_id");
                        info2.easemobUserId = jsonItem.optString("easemobUserId");
                        info2.user_name = jsonItem.optString("user_name");
                        info2.portrait_url = jsonItem.optString("portrait_url");
                        info2.duty_name = jsonItem.optString("duty_name");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "data"; a failure
                    // yields an empty list.
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                    return infoList;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses the reposts of a post from "data" into DynamicTransListInfo rows. Unlike the post
     * list, it reads no images and no is_pra flag.
     */
    public List<BaseInfo> parseDynamicTransListInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseDynamicTransListInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DynamicTransListInfo info = new DynamicTransListInfo();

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
                        DynamicTransListInfo info2 = new DynamicTransListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.d_id = jsonItem.optString("d_id");
                        info2.d_content = jsonItem.optString("d_content");
                        info2.video_web_url = jsonItem.optString("video_web_url");
                        info2.inner_url = jsonItem.optString("inner_url");
                        info2.inner_title = jsonItem.optString("inner_title");
                        info2.user_id = jsonItem.optString("user_id");
                        info2.easemobUserId = jsonItem.optString("easemobUserId");
                        info2.user_name = jsonItem.optString("user_name");
                        info2.portrait_url = jsonItem.optString("portrait_url");
                        info2.duty_name = jsonItem.optString("duty_name");
                        info2.d_publish_time = jsonItem.optString("d_publish_time");
                        info2.d_status = jsonItem.optString("d_status");
                        info2.dis_count = jsonItem.optString("dis_count");
                        info2.pra_count = jsonItem.optString("pra_count");
                        info2.tran_count = jsonItem.optString("tran_count");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned when "data" is missing or not an array.
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                    return infoList;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Reads the current user's chat account and stores it; the list holds one row on success and
     * none on failure.
     */
    public List<BaseInfo> parseEasemobAccountInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        // The response carries the account password, so it is not logged.
        CMLog.i(TAG, "parseEasemobAccountInfo");
        try {
            JSONObject json = new JSONObject(result);
            EasemobAccountInfo info = new EasemobAccountInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                    // The fields come from the top level of the response, not from a "data"
                    // object.
                    info.easemobUserId = json.optString("easemobUserId");
                    info.easemobUserPwd = json.optString("easemobUserPwd");
                    info.username = json.optString("username");
                    info.portrait = json.optString("portrait");
                    // The account is saved through CurrentUserLoginData before the row is
                    // returned, so the stored login data changes as a side effect of parsing; a
                    // failed response saves nothing.
                    CurrentUserLoginData.getInstance().saveEasemobAccountInfo(info);
                    infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }



    /**
     * Builds a chat user's profile by merging the "imUser" block with the top-level "realname" and
     * "investment" blocks. It returns one row per employment record, or one summary row when there
     * are none.
     */
    public List<BaseInfo> parseEasemobImUserInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEasemobImUserInfoList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            EasemobImUserInfo info = new EasemobImUserInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // dynTotal is read before the success check, copied to every row, and kept as a
            // string.
            info.dynTotal = json.optString("dynTotal");
            // On failure nothing is added, so the list is empty.
            if (info.error == -1) {

                // On success "imUser" must be an object, because its fields are read without a
                // null check.
                JSONObject jsonUserObj = json.optJSONObject("imUser");
                // A missing realname or investment block is replaced by an empty object, so its
                // text fields read "" and its numbers read 0.
                JSONObject jsonRealnameObj = json.optJSONObject("realname") != null ? json.optJSONObject("realname") : new JSONObject();
                JSONObject jsonInvestmentObj = json.optJSONObject("investment") != null ? json.optJSONObject("investment") : new JSONObject();

                JSONArray jsonPageArray = jsonUserObj.optJSONArray("employs");

                // A missing or empty "employs" array takes the summary branch below instead of the
                // loop.
                if (jsonPageArray != null && jsonPageArray.length() > 0) {
                    // One entry per employment record, each carrying the user's data.
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EasemobImUserInfo info2 = new EasemobImUserInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.dynTotal = info.dynTotal;
                        // hasEmploys marks rows built from an employment record; the summary row
                        // below sets it to false.
                        info2.hasEmploys = true;
                        info2.contentEmploys = jsonItem.optString("content");
                        info2.dutyNameEmploys = jsonItem.optString("dutyName");
                        info2.endTimeEmploys = jsonItem.optString("endTime");
                        info2.startTimeEmploys = jsonItem.optString("startTime");
                        info2.subjectEmploys = jsonItem.optString("subject");
                        // The profile fields from "imUser" are repeated on every employment row,
                        // so each row carries the full header data.
                        info2.easemobUserId = jsonUserObj.optString("easemobUserId");
                        info2.userId = jsonUserObj.optString("userId");
                        info2.companyname = jsonUserObj.optString("companyname");
                        info2.dutyname = jsonUserObj.optString("dutyname");
                        info2.username = jsonUserObj.optString("username");
                        info2.portrait = jsonUserObj.optString("portrait");

                        // Appending "" turns numbers into text. Missing status, certType or
                        // verifyTime each become "0", and a verifyTime of 1500000000000 becomes
                        // "1500000000000".
                        info2.companyNameRealName = jsonRealnameObj.optString("companyName") + "";
                        info2.dutyNameRealName = jsonRealnameObj.optString("dutyName") + "";
                        info2.statusRealName = jsonRealnameObj.optInt("status") + "";
                        info2.userNameRealName = jsonRealnameObj.optString("userName") + "";
                        info2.verifyTimeRealName = jsonRealnameObj.optLong("verifyTime") + "";

                        info2.certTypeInvestment = jsonInvestmentObj.optInt("certType") + "";
                        info2.dutyNameInvestment = jsonInvestmentObj.optString("dutyName") + "";
                        info2.introductionInvestment = jsonInvestmentObj.optString("introduction") + "";
                        info2.orgNameInvestment = jsonInvestmentObj.optString("orgName") + "";
                        info2.statusInvestment = jsonInvestmentObj.optInt("status") + "";
                        info2.userNameInvestment = jsonInvestmentObj.optString("userName") + "";
                        info2.verifyTimeInvestment = jsonInvestmentObj.optLong("verifyTime") + "";


                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The summary row is the envelope object itself, so it keeps error -1 and
                    // counts as success, but its msg becomes "没有工作记录".
                    info.hasEmploys = false;

                    info.easemobUserId = jsonUserObj.optString("easemobUserId");
                    info.userId = jsonUserObj.optString("userId");
                    info.companyname = jsonUserObj.optString("companyname");
                    info.dutyname = jsonUserObj.optString("dutyname");
                    info.username = jsonUserObj.optString("username");

                    info.portrait = jsonUserObj.optString("portrait");

                    info.companyNameRealName = jsonRealnameObj.optString("companyName") + "";
                    info.dutyNameRealName = jsonRealnameObj.optString("dutyName") + "";
                    info.statusRealName = jsonRealnameObj.optInt("status") + "";
                    info.userNameRealName = jsonRealnameObj.optString("userName") + "";
                    info.verifyTimeRealName = jsonRealnameObj.optLong("verifyTime") + "";

                    info.certTypeInvestment = jsonInvestmentObj.optInt("certType") + "";
                    info.dutyNameInvestment = jsonInvestmentObj.optString("dutyName") + "";
                    info.introductionInvestment = jsonInvestmentObj.optString("introduction") + "";
                    info.orgNameInvestment = jsonInvestmentObj.optString("orgName") + "";
                    info.statusInvestment = jsonInvestmentObj.optInt("status") + "";
                    info.userNameInvestment = jsonInvestmentObj.optString("userName") + "";
                    info.verifyTimeInvestment = jsonInvestmentObj.optLong("verifyTime") + "";


                    // statusRealName is set a second time from optString, so a missing status
                    // reads "" here but "0" in the per-employment rows. Example: realname
                    // {"status":2} gives "2" in both, while no realname block gives "" here.
                    info.statusRealName = jsonRealnameObj.optString("status") + "";
                    info.msg = "没有工作记录";
                    infoList.add(info);
                    return infoList;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    



    /**
     * Parses a chat user search from "imUsers" into EasemobSearchImuserListInfo rows with id, name
     * and portrait.
     */
    public List<BaseInfo> parseEasemobSearch(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEasemobSearch=" + result);

        try {
            JSONObject json = new JSONObject(result);
            EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();

            boolean isSuccess = json.optBoolean("success");
            // -1 marks success, 1 marks failure
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("imUsers");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EasemobSearchImuserListInfo info2 = new EasemobSearchImuserListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.easemobUserId = jsonItem.optString("easemobUserId");
                        info2.username = jsonItem.optString("username");
                        info2.portrait = jsonItem.optString("portrait");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned when "imUsers" is missing or not an array; a
                    // failure adds nothing.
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
     * Reads the same "imUsers" array and the same three fields as parseEasemobSearch.
     */
    public List<BaseInfo> parseEasemobSearchImuserListInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEasemobListInfo=" + result);

        try {
            JSONObject json = new JSONObject(result);
            EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("imUsers");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EasemobSearchImuserListInfo info2 = new EasemobSearchImuserListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.easemobUserId = jsonItem.optString("easemobUserId");
                        info2.username = jsonItem.optString("username");
                        info2.portrait = jsonItem.optString("portrait");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "imUsers".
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
     * Reads "imUsers" like parseEasemobSearch; the name passes through a local variable before it
     * is stored, with its value unchanged.
     */
    public List<BaseInfo> parseEasemobSearchImuserListInfoWithNickHead(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEasemobSearchImuserListInfoWithNickHead=" + result);

        try {
            JSONObject json = new JSONObject(result);
            EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("imUsers");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EasemobSearchImuserListInfo info2 = new EasemobSearchImuserListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.easemobUserId = jsonItem.optString("easemobUserId");
                        info2.portrait = jsonItem.optString("portrait");
                        String nick = jsonItem.optString("username");
                        info2.username = nick;
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "imUsers".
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
     * Parses investment events from "result" into EventInvestListInfo rows. The envelope is a
     * PolicyListInfo, so the no-record row is of a different class.
     */
    public List<BaseInfo> parseEventInvestInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseNewsInfoList=" + result);

        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EventInvestListInfo info2 = new EventInvestListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // total comes from the top level and is stored on each row, 0 when
                        // missing.
                        info2.total = json.optInt("total");

                        // typeId is an int; the remaining event fields are strings.
                        info2.typeId = jsonItem.optInt("typeId");
                        info2.discussCount = jsonItem.optString("discussCount");
                        info2.epHeadquartersPlace = jsonItem.optString("epHeadquartersPlace");
                        info2.epIndustryId = jsonItem.optString("epIndustryId");
                        info2.epIndustryNameCn = jsonItem.optString("epIndustryNameCn");
                        info2.eventDate = jsonItem.optString("eventDate");
                        info2.eventId = jsonItem.optString("eventId");
                        info2.eventNameCn = jsonItem.optString("eventNameCn");
                        info2.perCount = jsonItem.optString("perCount");
                        info2.typeName = jsonItem.optString("typeName");
                        info2.epId = jsonItem.optString("epId");
                        info2.vId = jsonItem.optString("vId");

                        // The amount, its currency and the round are kept as strings formatted by
                        // the server.
                        info2.investMoney = jsonItem.optString("investMoney");
                        info2.investCurrencyNameEn = jsonItem.optString("investCurrencyNameEn");
                        info2.investRoundNameCn = jsonItem.optString("investRoundNameCn");

                        info2.investor = jsonItem.optString("investor");
                        info2.epSname = jsonItem.optString("epSname");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "result"; failure
                    // yields an empty list.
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
     * Reads the detail of one investment event from the "result" object into a single
     * EventInvestListDetailInfo.
     */
    public List<BaseInfo> parseEventInvestListDetailInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEventInvestListDetailInfo=" + result);

        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                // On success "result" must be an object, because its fields are read without a
                // null check.
                JSONObject jsonItem = json.optJSONObject("result");
                EventInvestListDetailInfo info2 = new EventInvestListDetailInfo();

                JSONArray descArray = jsonItem.optJSONArray("descData");
                // Only the first element of "descData" is used, and only when it is an object.
                if (descArray != null && descArray.optJSONObject(0) != null) {
                    info2.descData = descArray.optJSONObject(0).optString("descCn");
                }

                info2.investNameCn = jsonItem.optString("investNameCn");
                // investStage, investRound and investMoneyCurrency are read through chained calls,
                // so each must be present as an object. Otherwise optJSONObject returns null and
                // the chain throws NullPointerException, which the JSONException catch does not
                // handle.
                info2.investStage = jsonItem.optJSONObject("investStage").optString("dicPathNameCn");


                info2.investRound = jsonItem.optJSONObject("investRound").optString("dicNameCn");
                info2.investMoney = jsonItem.optString("investMoney");
                info2.investMoneyCurrency = jsonItem.optJSONObject("investMoneyCurrency").optString("dicNameCn");

                info2.encodeEpId = jsonItem.optString("encodeEpId");

                info2.investRound = jsonItem.optJSONObject("investRound").optString("dicNameCn");

                info2.investRound = jsonItem.optJSONObject("investRound").optString("dicNameCn");
                info2.error = info.error;
                info2.msg = info.msg;
                infoList.add(info2);
            } else {
                // Failure gives the no-record row.
                info.error = 1;
                info.msg = "没有记录";
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses IPO events from "result" into EventIpoListInfo rows, each with the shared event
     * fields and three IPO fields.
     */
    public List<BaseInfo> parseEventIpoInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEventIpoInfoList=" + result);

        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EventIpoListInfo info2 = new EventIpoListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // total is copied from the top level onto every row.
                        info2.total = json.optInt("total");

                        info2.typeId = jsonItem.optInt("typeId");
                        info2.discussCount = jsonItem.optString("discussCount");
                        info2.epHeadquartersPlace = jsonItem.optString("epHeadquartersPlace");
                        info2.epIndustryId = jsonItem.optString("epIndustryId");
                        info2.epIndustryNameCn = jsonItem.optString("epIndustryNameCn");
                        info2.eventDate = jsonItem.optString("eventDate");
                        info2.eventId = jsonItem.optString("eventId");
                        info2.eventNameCn = jsonItem.optString("eventNameCn");
                        info2.perCount = jsonItem.optString("perCount");
                        info2.typeName = jsonItem.optString("typeName");
                        info2.epId = jsonItem.optString("epId");
                        info2.vId = jsonItem.optString("vId");

                        info2.ipoRaisedMoney = jsonItem.optString("stockMarketName");
                        info2.ipoRaisedMoneyCurrencyNameEn = jsonItem.optString("ipoRaisedMoneyCurrencyNameEn");
                        info2.ipoCapitalization = jsonItem.optString("ipoCapitalization");

                        // investor and epSname are read the same way as in the other event lists.
                        info2.investor = jsonItem.optString("investor");
                        info2.epSname = jsonItem.optString("epSname");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "result".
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
     * Parses merger events from "result" into EventMaListInfo rows, adding amount, currency, stake
     * and buyer to the shared event fields.
     */
    public List<BaseInfo> parseEventMaInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEventQuitInfoList=" + result);

        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EventMaListInfo info2 = new EventMaListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.total = json.optInt("total");

                        info2.typeId = jsonItem.optInt("typeId");
                        info2.discussCount = jsonItem.optString("discussCount");
                        info2.epHeadquartersPlace = jsonItem.optString("epHeadquartersPlace");
                        info2.epIndustryId = jsonItem.optString("epIndustryId");
                        info2.epIndustryNameCn = jsonItem.optString("epIndustryNameCn");
                        info2.eventDate = jsonItem.optString("eventDate");
                        info2.eventId = jsonItem.optString("eventId");
                        info2.eventNameCn = jsonItem.optString("eventNameCn");
                        info2.perCount = jsonItem.optString("perCount");
                        info2.typeName = jsonItem.optString("typeName");
                        info2.epId = jsonItem.optString("epId");
                        info2.vId = jsonItem.optString("vId");

                        // maMoney and maStake stay strings, exactly as sent.
                        info2.maMoney = jsonItem.optString("maMoney");
                        info2.maMoneyCurrencyNameEn = jsonItem.optString("maMoneyCurrencyNameEn");
                        info2.maStake = jsonItem.optString("maStake");

                        info2.investor = jsonItem.optString("investor");
                        info2.epSname = jsonItem.optString("epSname");

                        info2.buyer = jsonItem.optString("buyer");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "result".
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
     * Parses exit events from "result" into EventQuitListInfo rows, adding the exiting
     * organisation, amount, currency and return multiple.
     */
    public List<BaseInfo> parseEventQuitInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEventQuitInfoList=" + result);

        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EventQuitListInfo info2 = new EventQuitListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // Unlike the optInt used by the sibling event lists, getInt throws
                        // JSONException when "total" is missing or not numeric. The throw happens
                        // on the first element, so the catch returns an empty list.
                        info2.total = json.getInt("total");

                        info2.exitOrgName = jsonItem.optString("exitOrgName");
                        info2.typeId = jsonItem.optInt("typeId");
                        info2.discussCount = jsonItem.optString("discussCount");
                        info2.epHeadquartersPlace = jsonItem.optString("epHeadquartersPlace");
                        info2.epIndustryId = jsonItem.optString("epIndustryId");
                        info2.epIndustryNameCn = jsonItem.optString("epIndustryNameCn");
                        info2.eventDate = jsonItem.optString("eventDate");
                        info2.eventId = jsonItem.optString("eventId");
                        info2.eventNameCn = jsonItem.optString("eventNameCn");
                        info2.perCount = jsonItem.optString("perCount");
                        info2.typeName = jsonItem.optString("typeName");
                        info2.epId = jsonItem.optString("epId");
                        info2.vId = jsonItem.optString("vId");

                        info2.exitMoney = jsonItem.optString("exitMoney");
                        info2.exitMoneyCurrencyNameEn = jsonItem.optString("exitMoneyCurrencyNameEn");
                        info2.exitReturnMultiple = jsonItem.optString("exitReturnMultiple");

                        info2.investor = jsonItem.optString("investor");
                        info2.epSname = jsonItem.optString("epSname");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "result".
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
     * Merges events of several kinds from "result" into FacadeListInfo rows that share generic
     * money, currency and round slots.
     */
    public List<BaseInfo> parseFacadeList(String result) {


        // Records the running thread's id; this method does not log the response body.
        CMLog.i(TAG, "thread of parseDicSearchListInfo 当前线程=" + Thread.currentThread().getId());
        CMLog.logCurrentThreadId("getFacadeList");

        List<BaseInfo> infoList = new ArrayList<BaseInfo>();

        try {
            JSONObject json = new JSONObject(result);
            FacadeListInfo info = new FacadeListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            // msg is copied only when non-empty, so an empty or missing "msg" leaves the field at
            // FacadeListInfo's default.
            if (!TextUtils.isEmpty(json.optString("msg"))) {
                info.msg = json.optString("msg");
            }

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {

                        FacadeListInfo info2 = new FacadeListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);


                        // Every row gets error, msg and total, including a row whose type matches
                        // no branch.
                        info2.msg = info.msg;
                        info2.error = info.error;

                        info2.total = json.optInt("total");



                        // each event type keeps its amount, currency and round in differently named keys
                        String type = jsonItem.optString("typeName");
                        // Each type fills the generic slots from different keys. For example, the
                        // party stored as investor comes from "investor" for invest, "eventNameCn"
                        // for ipo, "buyer" for ma and "exitOrgName" for exit. A missing or
                        // unrecognised typeName matches no branch, and the row keeps only error,
                        // msg and total.
                        if (type.equals("invest")) {
                            info2.discussCount = jsonItem.optString("discussCount");
                            info2.eventDate = jsonItem.optString("eventDate");
                            info2.eventId = jsonItem.optString("eventId");
                            info2.investor = jsonItem.optString("investor");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");

                            info2.VId = jsonItem.optString("VId");
                            info2.money = jsonItem.optString("investMoney");
                            info2.currencyNameEn = jsonItem.optString("investCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("investRoundNameCn");
                            info2.discussCount = jsonItem.optString("discussCount");
                        } else if (type.equals("ipo")) {
                            info2.discussCount = jsonItem.optString("discussCount");
                            info2.eventDate = jsonItem.optString("eventDate");
                            info2.eventId = jsonItem.optString("eventId");
                            info2.investor = jsonItem.optString("eventNameCn");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");

                            info2.VId = jsonItem.optString("VId");
                            info2.money = jsonItem.optString("stockMarketName");
                            info2.currencyNameEn = jsonItem.optString("ipoRaisedMoneyCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("ipoCapitalization");
                        } else if (type.equals("ma")) {
                            info2.discussCount = jsonItem.optString("discussCount");
                            info2.eventDate = jsonItem.optString("eventDate");
                            info2.eventId = jsonItem.optString("eventId");
                            info2.investor = jsonItem.optString("buyer");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");

                            info2.VId = jsonItem.optString("VId");
                            info2.money = jsonItem.optString("maMoney");
                            info2.currencyNameEn = jsonItem.optString("maMoneyCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("maStake");
                        } else if (type.equals("exit")) {
                            info2.discussCount = jsonItem.optString("discussCount");
                            info2.eventDate = jsonItem.optString("eventDate");
                            info2.eventId = jsonItem.optString("eventId");
                            info2.investor = jsonItem.optString("exitOrgName");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");

                            info2.VId = jsonItem.optString("VId");
                            info2.money = jsonItem.optString("exitMoney");
                            info2.currencyNameEn = jsonItem.optString("exitMoneyCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("exitReturnMultiple");
                        } else if (type.equals("itjuzi")) {
                            // itjuzi items carry no discussion or view counts, so both are fixed
                            // at "0". The date comes from "investDate", the company from "company"
                            // and the id from "TId".
                            info2.discussCount = "0";
                            info2.eventDate = jsonItem.optString("investDate");
                            info2.eventId = jsonItem.optString("eventId");
                            info2.investor = jsonItem.optString("investor");
                            info2.epSname = jsonItem.optString("company");
                            info2.perCount = "0";
                            info2.typeName = jsonItem.optString("typeName");

                            info2.VId = jsonItem.optString("TId");
                            info2.money = jsonItem.optString("money");
                            info2.currencyNameEn = jsonItem.optString("updateTime");
                            info2.roundNameCn = jsonItem.optString("round");
                        }
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "result"; a failure
                    // yields an empty list.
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
     * Returns one FeedBackInfo with only the outcome and message of the feedback submission.
     */
    public List<BaseInfo> parseFeedBack(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseFeedBack=" + result);

        try {
            JSONObject json = new JSONObject(result);
            FeedBackInfo info = new FeedBackInfo();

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

    /**
     * Does no JSON parsing. The raw response text is stored unchanged as app_file_size in a single
     * row, so a null input gives a row whose field is null.
     */
    public List<BaseInfo> parseFileSize(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseFileSize=" + result);

        FileSizeResultInfo info = new FileSizeResultInfo();
        info.app_file_size = result;

        infoList.add(info);
        return infoList;
    }

    /**
     * Reads an uploaded file, and optionally its reduced copy, into one FileUploadInfo.
     */
    public List<BaseInfo> parseFileUpload(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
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
                JSONObject jsonItem = json.optJSONObject("file");
                if (jsonItem != null) {
                    FileUploadInfo infoResult = new FileUploadInfo();
                    infoResult.fileExt = jsonItem.optString("fileExt");
                    infoResult.fileId = jsonItem.optString("fileId");
                    infoResult.fileName = jsonItem.optString("fileName");
                    infoResult.filePath = jsonItem.optString("filePath");
                    infoResult.fileSize = jsonItem.optString("fileSize");

                    // "miniFile" is checked with has(), so when present it must be an object. Its
                    // five fields go into the ...Mini fields; without it, those fields stay unset.
                    if (json.has("miniFile")) {
                        JSONObject miniJsonItem = json.optJSONObject("miniFile");
                        infoResult.fileExtMini = miniJsonItem.optString("fileExt");
                        infoResult.fileIdMini = miniJsonItem.optString("fileId");
                        infoResult.fileNameMini = miniJsonItem.optString("fileName");
                        infoResult.filePathMini = miniJsonItem.optString("filePath");
                        infoResult.fileSizeMini = miniJsonItem.optString("fileSize");
                    }

                    infoResult.error = info.error;
                    infoResult.msg = info.msg;

                    infoList.add(infoResult);
                } else {
                    // A success without a "file" object gives the no-record row; a failure gives
                    // an empty list.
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
     * Reads a financing request from the "data" object into one FinancingDetailInfo, including
     * nested dictionary entries, description, support details and tags.
     */
    public List<BaseInfo> parseFinancingDetails(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseFinancingDetails=" + result);

        try {
            JSONObject json = new JSONObject(result);
            FinancingDetailInfo info = new FinancingDetailInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONObject jsonItem = json.optJSONObject("data");
                if (jsonItem != null) {

                    FinancingDetailInfo infoResult = new FinancingDetailInfo();
                    infoResult.epNeedProjectName = jsonItem.optString("epNeedProjectName");
                    // Each dictionary-valued field (round, industry, type, district, currency) is
                    // copied only when present as an object. The targets are nested objects on the
                    // new FinancingDetailInfo, which must already exist.
                    if (jsonItem.optJSONObject("epNeedRound") != null) {
                        infoResult.epNeedRound.dicNameCn = jsonItem.optJSONObject("epNeedRound").optString("dicNameCn");
                        infoResult.epNeedRound.dicId = jsonItem.optJSONObject("epNeedRound").optInt("dicId");
                    }

                    infoResult.epNeedMoneyMin = jsonItem.optString("epNeedMoneyMin");
                    infoResult.epNeedStakeMin = jsonItem.optString("epNeedStakeMin");
                    // epNeedStatus is an int, 0 when missing.
                    infoResult.epNeedStatus = jsonItem.optInt("epNeedStatus");
                    if (jsonItem.optJSONObject("epNeedPublisher") != null) {
                        infoResult.epNeedPublisher.username = jsonItem.optJSONObject("epNeedPublisher").optString("username");
                    }

                    JSONObject epNeedIndustryObject = jsonItem.optJSONObject("epNeedIndustry");
                    if (epNeedIndustryObject != null) {
                        infoResult.epNeedIndustry.dicPathNameCn = epNeedIndustryObject.optString("dicPathNameCn");
                        infoResult.epNeedIndustry.dicId = epNeedIndustryObject.optInt("dicId");
                    }

                    JSONObject epNeedTypeObject = jsonItem.optJSONObject("epNeedType");
                    if (epNeedTypeObject != null) {
                        infoResult.epNeedType.dicNameCn = epNeedTypeObject.optString("dicNameCn");
                        infoResult.epNeedType.dicId = epNeedTypeObject.optInt("dicId");
                    }


                    // has() only proves that the key exists, so "epDesc" must be an array; a
                    // non-array gives null and the length call throws. The loop keeps the last
                    // element: [{"descCn":"a"},{"descCn":"b"}] leaves descCn "b".
                    if (jsonItem.has("epDesc")) {
                        JSONArray epDescArray = jsonItem.optJSONArray("epDesc");
                        if (epDescArray.length() != 0) {
                            for (int i = 0; i < epDescArray.length(); i++) {
                                JSONObject epJsonObj = epDescArray.optJSONObject(i);

                                infoResult.epDesc.descCn = epJsonObj.optString("descCn");
                            }
                        }
                    }

                    if (jsonItem.optJSONObject("epNeedCompanyDistrict") != null) {
                        infoResult.epNeedCompanyDistrict.dicId = jsonItem.optJSONObject("epNeedCompanyDistrict").optInt("dicId");
                        infoResult.epNeedCompanyDistrict.dicNameCn = jsonItem.optJSONObject("epNeedCompanyDistrict").optString("dicNameCn");
                    }

                    // "support" follows the same rule: once the key exists it must be an array,
                    // and each field ends with the value from the last element.
                    if (jsonItem.has("support")) {
                        JSONArray supportArray = jsonItem.optJSONArray("support");
                        if (supportArray.length() != 0) {
                            for (int i = 0; i < supportArray.length(); i++) {
                                JSONObject supportJsonObj = supportArray.optJSONObject(i);

                                infoResult.support.epEmployeeAmount = supportJsonObj.optString("epEmployeeAmount");
                                infoResult.support.epWebsite = supportJsonObj.optString("epWebsite");

                                infoResult.support.itjuziCompanyId = supportJsonObj.optString("itjuziCompanyId");
                                infoResult.support.qccCompanyId = supportJsonObj.optString("qccCompanyId");
                                infoResult.support.needBp = supportJsonObj.optInt("needBp");
                                infoResult.support.needFa = supportJsonObj.optInt("needFa");
                                infoResult.support.verifyDesc = supportJsonObj.optString("verifyDesc");
                                infoResult.support.epNeedLogo = supportJsonObj.optString("epNeedLogo");

                                // The tag list is rebuilt for each support element, so only the
                                // last element's tags survive.
                                if (supportJsonObj.has("epNeedTag")) {
                                    List<BaseInfo> infoListTag = new ArrayList<>();

                                    JSONArray epTagArray = supportJsonObj.optJSONArray("epNeedTag");

                                    if (epTagArray.length() != 0) {
                                        for (int j = 0; j < epTagArray.length(); j++) {
                                            DicTagListInfo info3 = new DicTagListInfo();
                                            // Each tag is cast to String; a non-string entry, such
                                            // as a number, throws ClassCastException, which is not
                                            // caught here.
                                            String epTagNameCn = (String) epTagArray.get(j);
                                            info3.tagNameCn = epTagNameCn;
                                            infoListTag.add(info3);
                                        }
                                    }
                                    infoResult.support.epNeedTag = infoListTag;
                                }
                            }
                        }
                    }

                    infoResult.epNeedCompanyName = jsonItem.optString("epNeedCompanyName");
                    infoResult.epNeedUseFunds = jsonItem.optString("epNeedUseFunds");
                    infoResult.epNeedContact = jsonItem.optString("epNeedContact");
                    infoResult.epNeedContactWay = jsonItem.optString("epNeedContactWay");
                    infoResult.epNeedDate = jsonItem.optString("epNeedDate");
                    infoResult.epNeedMoneyMax = jsonItem.optString("epNeedMoneyMax");
                    infoResult.epNeedLightSpot = jsonItem.optString("epNeedLightSpot");
                    infoResult.epNeedUseFunds = jsonItem.optString("epNeedUseFunds");
                    infoResult.epNeedId = jsonItem.optString("epNeedId");
                    infoResult.epNeedDate = jsonItem.optString("epNeedDate");
                    infoResult.easemobUserId = jsonItem.optString("easemobUserId");
                    infoResult.encodeEventId = json.optInt("encodeEventId");

                    if (jsonItem.optJSONObject("epNeedCurrency") != null) {
                        infoResult.epNeedCurrency.dicNameCn = jsonItem.optJSONObject("epNeedCurrency").optString("dicNameCn");
                    }

                    infoResult.epNeedCurrency.dicId = jsonItem.optInt("dicId");

                    infoResult.error = info.error;
                    infoResult.msg = info.msg;

                    infoList.add(infoResult);
                } else {
                    // A success without a "data" object gives the no-record row.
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
     * Parses company search hits for a financing form from "data" into AddFinancingFindCPListInfo
     * rows.
     */
    public List<BaseInfo> parseFindcompany(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseFindcompany=" + result);

        try {
            JSONObject json = new JSONObject(result);
            AddFinancingFindCPListInfo info = new AddFinancingFindCPListInfo();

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
                        AddFinancingFindCPListInfo infoResult = new AddFinancingFindCPListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // Each hit must be a JSON object containing a "data" object, because four
                        // fields are read from it through chained calls without a null check.
                        infoResult.data.operName = jsonItem.optJSONObject("data").optString("operName");
                        infoResult.id = jsonItem.optString("id");
                        infoResult.title = jsonItem.optString("title");
                        infoResult.data.proviceName = jsonItem.optJSONObject("data").optString("proviceName");
                        infoResult.data.base = jsonItem.optJSONObject("data").optString("base");
                        infoResult.data.industry = jsonItem.optJSONObject("data").optString("industry");

                        infoResult.error = info.error;
                        infoResult.msg = info.msg;

                        infoList.add(infoResult);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "data".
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
     * 项目搜索：获取项目列表
     */
    public List<BaseInfo> parseFindProjectList(String result) {
        // Parses project search results from "result" into FindProjectInfo rows with descriptive
        // fields, tags and the follow state of the search.
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseFindProjectList=" + result);

        try {
            JSONObject json = new JSONObject(result);
            FindProjectInfo info = new FindProjectInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            // isAttention and titleDesc describe the whole search. They are read even on failure
            // and copied onto every row.
            info.isAttention = json.optBoolean("isAttention");
            info.titleDesc = json.optString("titleDesc");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        FindProjectInfo infoResult = new FindProjectInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        infoResult.total = json.optInt("total"); // 总数

                        // tId is an int, 0 when missing.
                        infoResult.tId = jsonItem.optInt("tId");
                        infoResult.itjzTag = jsonItem.optString("itjzTag");
                        infoResult.subIndustry = jsonItem.optString("subIndustry");
                        infoResult.qkTag = jsonItem.optString("qkTag");
                        infoResult.web = jsonItem.optString("web");
                        infoResult.qkIndustry = jsonItem.optString("qkIndustry");
                        infoResult.stage = jsonItem.optString("stage");
                        infoResult.milestone = jsonItem.optString("milestone");
                        infoResult.product = jsonItem.optString("product");
                        infoResult.intakeStatus = jsonItem.optString("intakeStatus");
                        infoResult.name = jsonItem.optString("name");
                        infoResult.base = jsonItem.optString("base");
                        infoResult.companyIntroduction = jsonItem.optString("companyIntroduction");
                        infoResult.shortName = jsonItem.optString("shortName");
                        infoResult.industry = jsonItem.optString("industry");
                        infoResult.productLink = jsonItem.optString("productLink");
                        infoResult.beginDate = jsonItem.optString("beginDate");

                        // 是否关注
                        infoResult.isAttention = info.isAttention;
                        infoResult.titleDesc = info.titleDesc;

                        // 项目标签
                        if (jsonItem.has("tags")) {
                            // optJSONArray is null when "tags" is not an array, and the row then
                            // keeps its default tags.
                            JSONArray tagsArray = jsonItem.optJSONArray("tags");

                            if (tagsArray != null) {
                                List<String> list = new ArrayList<>();

                                for (int j = 0; j < tagsArray.length(); j++) {
                                    // Tags are cast to String, and empty ones are dropped.
                                    // Example: ["AI","","SaaS"] gives ["AI","SaaS"], while a
                                    // number in the array throws ClassCastException.
                                    String tag = (String) tagsArray.get(j);
                                    if (CMTextUtils.isNotEmpty(tag)) {
                                        list.add(tag);
                                    }
                                }
                                infoResult.tags = list;
                            }
                        }

                        infoResult.error = info.error;
                        infoResult.msg = info.msg;

                        infoList.add(infoResult);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "result"; a failure
                    // yields an empty list.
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
     * Returns one FindPwdInfo without logging the body. The key, nickname and status are read
     * whether or not the call succeeded, so a failure leaves them as empty strings.
     */
    public List<BaseInfo> parseFindPwd(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseFindPwd");

        try {
            JSONObject json = new JSONObject(result);
            FindPwdInfo info = new FindPwdInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            info.quickLogonKey = json.optString("quickLogonKey");
            info.nickname = json.optString("nickname");
            info.accountStatus = json.optString("accountStatus");

            infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return infoList;
    }

    /**
     * 校友圈:动态详情
     */
    public List<BaseInfo> parseFriendDynamicDetailInfo(String result) {
        // Reads one friend-circle post from "data" into a DynamicFriendDynListInfo, including its
        // images and, for a repost, the source post.
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseFriendDynamicDetailInfo=" + result);

        try {
            JSONObject json = new JSONObject(result);
            DynamicFriendDynListInfo info = new DynamicFriendDynListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                // On success "data" must be an object, because its fields are read without a null
                // check.
                JSONObject jsonItem = json.optJSONObject("data");

                DynamicFriendDynListInfo infoResult = new DynamicFriendDynListInfo();

                infoResult.d_id = jsonItem.optString("d_id");
                infoResult.d_content = jsonItem.optString("d_content");
                infoResult.video_web_url = jsonItem.optString("video_web_url");
                infoResult.inner_url = jsonItem.optString("inner_url");
                infoResult.inner_title = jsonItem.optString("inner_title");
                infoResult.user_id = jsonItem.optString("user_id");
                infoResult.easemobUserId = jsonItem.optString("easemobUserId");
                infoResult.user_name = jsonItem.optString("user_name");
                infoResult.portrait_url = jsonItem.optString("portrait_url");
                infoResult.duty_name = jsonItem.optString("duty_name");
                infoResult.d_publish_time = jsonItem.optString("d_publish_time");
                infoResult.d_status = jsonItem.optString("d_status");
                infoResult.dis_count = jsonItem.optString("dis_count");// 评论数
                infoResult.pra_count = jsonItem.optString("pra_count");// 点赞数
                infoResult.tran_count = jsonItem.optString("tran_count");// 点转发数
                infoResult.is_pra = jsonItem.optString("is_pra");

                // 动态图片
                JSONArray jsonPageArrayImg = jsonItem.optJSONArray("dyn_img");
                // imgList starts as null but is stored only after a new list is created, so a post
                // without images keeps the field's default.
                List<BaseInfo> imgList = null;
                if (jsonPageArrayImg != null && jsonPageArrayImg.length() > 0) {
                    imgList = new ArrayList<>();

                    for (int j = 0; j < jsonPageArrayImg.length(); j++) {
                        JSONObject imgObject = jsonPageArrayImg.optJSONObject(j);
                        String path = imgObject.optString("file_path");

                        if (CMTextUtils.isNotEmpty(path)) {
                            TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
                            tmpInfo.file_path = path;
                            imgList.add(tmpInfo);
                        }

                        infoResult.dyn_img_list = imgList;
                    }

                }

                JSONArray jsonPageArrayImgMini = jsonItem.optJSONArray("dyn_mini_img");
                if (jsonPageArrayImgMini != null && jsonPageArrayImgMini.length() > 0) {
                    imgList = new ArrayList<>();

                    for (int j = 0; j < jsonPageArrayImgMini.length(); j++) {
                        JSONObject imgObject = jsonPageArrayImgMini.optJSONObject(j);
                        String path = imgObject.optString("file_path");

                        if (CMTextUtils.isNotEmpty(path)) {
                            TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
                            tmpInfo.file_path = path;
                            imgList.add(tmpInfo);
                        }
                        infoResult.dyn_mini_img_list = imgList;
                    }
                }

                // Source fields are read only when the status is exactly "转发" and "d_id_s" exists;
                // other posts keep the ..._s fields at their defaults. d_status comes from
                // optString, so it is never null here.
                if (infoResult.d_status.equals("转发") && jsonItem.has("d_id_s")) {
                    infoResult.d_id_s = jsonItem.optString("d_id_s");
                    infoResult.d_content_s = jsonItem.optString("d_content_s");
                    infoResult.video_web_url_s = jsonItem.optString("video_web_url_s");
                    infoResult.inner_url_s = jsonItem.optString("inner_url_s");
                    infoResult.inner_title_s = jsonItem.optString("inner_title_s");
                    infoResult.user_id_s = jsonItem.optString("user_id_s");
                    infoResult.easemobUserId_s = jsonItem.optString("easemobUserId_s");
                    infoResult.user_name_s = jsonItem.optString("user_name_s");
                    infoResult.portrait_url_s = jsonItem.optString("portrait_url_s");
                    infoResult.duty_name_s = jsonItem.optString("duty_name_s");
                    infoResult.d_publish_time_s = jsonItem.optString("d_publish_time_s");
                    infoResult.d_status_s = jsonItem.optString("d_status_s");

                    // The source post's images go through the same null check and empty-path
                    // filter as the post's own images.
                    JSONArray jsonPageArrayImgFriend = jsonItem.optJSONArray("dyn_img_s");
                    if (jsonPageArrayImgFriend != null && jsonPageArrayImgFriend.length() > 0) {
                        imgList = new ArrayList<>();

                        for (int k = 0; k < jsonPageArrayImgFriend.length(); k++) {
                            JSONObject imgObject = jsonPageArrayImgFriend.optJSONObject(k);
                            String path = imgObject.optString("file_path");

                            if (CMTextUtils.isNotEmpty(path)) {
                                TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
                                tmpInfo.file_path = path;
                                imgList.add(tmpInfo);
                            }

                            infoResult.dyn_img_list_s = imgList;
                        }
                    }

                    JSONArray jsonPageArrayImgMiniFriend = jsonItem.optJSONArray("dyn_mini_img_s");
                    if (jsonPageArrayImgMiniFriend != null && jsonPageArrayImgMiniFriend.length() > 0) {
                        imgList = new ArrayList<>();

                        for (int k = 0; k < jsonPageArrayImgMiniFriend.length(); k++) {
                            JSONObject imgObject = jsonPageArrayImgMiniFriend.optJSONObject(k);
                            String path = imgObject.optString("file_path");

                            if (CMTextUtils.isNotEmpty(path)) {
                                TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
                                tmpInfo.file_path = path;
                                imgList.add(tmpInfo);
                            }
                            infoResult.dyn_mini_img_list_s = imgList;
                        }

                    }
                }

                infoResult.error = info.error;
                infoResult.msg = info.msg;

                infoList.add(infoResult);
            } else {
                // Failure gives the no-record row.
                info.error = 1;
                info.msg = "没有记录";
                infoList.add(info);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return infoList;
    }



	/**
	 * Parses a page of friend-circle posts from "data" into DynamicFriendDynListInfo rows, each
	 * with images and repost source details.
	 */
	public List<BaseInfo> parseFriendDynamicDynListInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseFriendDynamicDynListInfo=" + result);

		JSONObject json;
		try {
			json = new JSONObject(result);
			DynamicFriendDynListInfo info = new DynamicFriendDynListInfo();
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
						DynamicFriendDynListInfo info2 = new DynamicFriendDynListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						// The top-level total is stored on each row, 0 when missing.
						info2.total=json.optInt("total");
						info2.d_id = jsonItem.optString("d_id");
						info2.d_content = jsonItem.optString("d_content");
						info2.video_web_url = jsonItem.optString("video_web_url");
						info2.inner_url = jsonItem.optString("inner_url");
						info2.inner_title = jsonItem.optString("inner_title");

						info2.user_id = jsonItem.optString("user_id");
						info2.easemobUserId = jsonItem.optString("easemobUserId");
						info2.user_name = jsonItem.optString("user_name");
						info2.portrait_url = jsonItem.optString("portrait_url");
						info2.duty_name = jsonItem.optString("duty_name");

						info2.d_publish_time = jsonItem.optString("d_publish_time");
						info2.d_status = jsonItem.optString("d_status");
						info2.dis_count = jsonItem.optString("dis_count");
						info2.pra_count = jsonItem.optString("pra_count");
						info2.tran_count = jsonItem.optString("tran_count");

						info2.is_pra = jsonItem.optString("is_pra");

						//------------------动态图片 原始地址 列表
						JSONArray jsonPageArrayImg;
						List<BaseInfo> imgList;
						String path;
						TimelineInnerImageInfo tmpInfo;
						jsonPageArrayImg = jsonItem.optJSONArray("dyn_img");
						// optJSONArray returns null when "dyn_img" is missing or not an array, and
						// the list is then left unset.
						if (jsonPageArrayImg != null && jsonPageArrayImg.length() > 0) {
							imgList = new ArrayList<BaseInfo>();
							for (int j = 0; j < jsonPageArrayImg.length(); j++) {
								JSONObject imgObject = jsonPageArrayImg.optJSONObject(j);
								path = imgObject.optString("file_path");
								if (CMTextUtils.isNotEmpty(path)) {
									tmpInfo = new TimelineInnerImageInfo();
									tmpInfo.file_path = path;
									imgList.add(tmpInfo);
								}
								info2.dyn_img_list = imgList;
							}
						}
						// -----------------动态图片 小图 列表
						JSONArray jsonPageArrayImgMini;
						List<BaseInfo> imgListMini;
						String pathMini;
						TimelineInnerImageInfo tmpInfoMini;
						jsonPageArrayImgMini = jsonItem
								.optJSONArray("dyn_mini_img");
						// Thumbnails are filtered like the full-size images: a missing array is
						// tolerated and empty paths are skipped.
						if (jsonPageArrayImgMini != null && jsonPageArrayImgMini.length() > 0) {
							imgListMini = new ArrayList<BaseInfo>();
							for (int j = 0; j < jsonPageArrayImgMini.length(); j++) {
								JSONObject imgObject = jsonPageArrayImgMini
										.optJSONObject(j);
								pathMini = imgObject.optString("file_path");
								if (CMTextUtils.isNotEmpty(pathMini)) {
									tmpInfoMini = new TimelineInnerImageInfo();
									tmpInfoMini.file_path = pathMini;
									imgListMini.add(tmpInfoMini);
								}
								info2.dyn_mini_img_list = imgListMini;
							}
						}
						// 转发的动态：读取原始动态的信息
						if (info2.d_status.equals("转发") && jsonItem.has("d_id_s")) {
							info2.d_id_s = jsonItem.optString("d_id_s");
							info2.d_content_s = jsonItem.optString("d_content_s");
							info2.video_web_url_s = jsonItem.optString("video_web_url_s");
							info2.inner_url_s = jsonItem.optString("inner_url_s");
							info2.inner_title_s = jsonItem.optString("inner_title_s");

							info2.user_id_s = jsonItem.optString("user_id_s");
							info2.user_name_s = jsonItem.optString("user_name_s");
							info2.portrait_url_s = jsonItem.optString("portrait_url_s");
							info2.duty_name_s = jsonItem.optString("duty_name_s");

							info2.d_publish_time_s = jsonItem.optString("d_publish_time_s");
							info2.d_status_s = jsonItem.optString("d_status_s");

							// ------------------动态图片 原始地址 列表
							JSONArray jsonPageArrayImgFriend;
							// Once a post qualifies as a repost, "dyn_img_s" and "dyn_mini_img_s"
							// must both be arrays. Unlike the post's own image lists, they get no
							// null check, so a missing key throws NullPointerException, which
							// escapes the JSONException catch.
							jsonPageArrayImgFriend = jsonItem.optJSONArray("dyn_img_s");
							if (jsonPageArrayImgFriend.length() > 0) {
								// imgList and imgListMini are reused for the source images, but
								// each receives a new list first, so the post's own lists are not
								// changed.
								imgList = new ArrayList<BaseInfo>();
								for (int j = 0; j < jsonPageArrayImgFriend.length(); j++) {
									JSONObject imgObject = jsonPageArrayImgFriend.optJSONObject(j);
									path = imgObject.optString("file_path");
									if (CMTextUtils.isNotEmpty(path)) {
										tmpInfo = new TimelineInnerImageInfo();
										tmpInfo.file_path = path;
										imgList.add(tmpInfo);
									}
									info2.dyn_img_list_s = imgList;
								}
							}
							// -----------------动态图片 小图 列表
							JSONArray jsonPageArrayImgMiniFriend;
							jsonPageArrayImgMiniFriend = jsonItem.optJSONArray("dyn_mini_img_s");
							if (jsonPageArrayImgMiniFriend.length() > 0) {
								imgListMini = new ArrayList<BaseInfo>();
								for (int j = 0; j < jsonPageArrayImgMiniFriend.length(); j++) {
									JSONObject imgObject = jsonPageArrayImgMiniFriend.optJSONObject(j);
									pathMini = imgObject.optString("file_path");
									if (CMTextUtils.isNotEmpty(pathMini)) {
										tmpInfoMini = new TimelineInnerImageInfo();
										tmpInfoMini.file_path = pathMini;
										imgListMini.add(tmpInfoMini);
									}
									info2.dyn_mini_img_list_s = imgListMini;
								}
							}
						}
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
					// An empty "data" array returns an empty list; the no-record row is reserved
					// for a missing or non-array "data".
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

	/**
	 * Parses a fund list from "result" into FundListInfo rows with names, dates, status, type,
	 * manager and raised money.
	 */
	public List<BaseInfo> parseFundList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseOrgList=" + result);

		JSONObject json;
		try {
			json = new JSONObject(result);
			FundListInfo info = new FundListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// total is read once with optInt (0 when missing), and every row receives it.
			info.total = json.optInt("total");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						FundListInfo info2 = new FundListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						info2.total = json.optInt("total");
						info2.fundId = jsonItem.optString("fundId");
						info2.fundNameCn = jsonItem.optString("fundNameCn");
						info2.fundShortnameCn = jsonItem
								.optString("fundShortnameCn");
						info2.fundSetupDate = jsonItem.optString("fundSetupDate");
						info2.fundDisplayTime = jsonItem.optString("fundDisplayTime");
						info2.fundDisplayStatus = jsonItem.optString("fundDisplayStatus");
						info2.fundType = jsonItem.optString("fundType");
						info2.fundOrganizationType = jsonItem.optString("fundOrganizationType");

						info2.fundCapitalType = jsonItem.optString("fundCapitalType");
						info2.fundRaiseStatus = jsonItem.optString("fundRaiseStatus");
						info2.manageOrgName = jsonItem.optString("manageOrgName");
						info2.manageOrgId = jsonItem.optString("manageOrgId");
						info2.fundRaiseMoney = jsonItem.optString("fundRaiseMoney");
						info2.fundRaiseMoneyCurrency = jsonItem.optString("fundRaiseMoneyCurrency");

						info2.error = info.error;
						info2.msg = info.msg;
						info2.total = info.total;
						infoList.add(info2);
					}
					return infoList;
				} else {

					// The no-record row is returned for a missing or non-array "result"; this
					// envelope row also carries total.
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
	 * 获取用户实名认证信息
	 */
	public List<BaseInfo> parseGetAutonymAuthentication(String result) {
		// Reads the real-name verification state from the "data" object into one
		// GetAutonymAuthenticationInfo.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetAutonymAuthentication=" + result);

		JSONObject json;
		try {
			json = new JSONObject(result);
			GetAutonymAuthenticationInfo info = new GetAutonymAuthenticationInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONObject data = json.optJSONObject("data");
				if (data != null) {
					GetAutonymAuthenticationInfo info2 = new GetAutonymAuthenticationInfo();
					info2.verifyDesc = data.optString("verifyDesc");
					// verifyTime is read as a long and turned into text, "0" when missing.
					info2.verifyTime = data.optLong("verifyTime")+"";
					// A missing status becomes -1, so callers can tell an absent status from a
					// status of 0.
					if (data.has("status")) {
						info2.status = data.optInt("status");
					}else{
						info2.status =-1;
					}
					info2.error = info.error;
					info2.msg = info.msg;
					infoList.add(info2);
				} else {
					// A success without a "data" object gives the no-record row; a failure gives
					// an empty list.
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
	 * 网络请求 获取投资人实名认证结果信息
	 */
	public List<BaseInfo> parseGetInvestorAuthentication(String result) {
		// Reads the investor verification state from "data" into one
		// GetInvestorAuthenticationInfo. Unlike the real-name parser, a failure also yields a row.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetInvestorAuthentication=" + result);

		JSONObject json;
		try {
			json = new JSONObject(result);
			GetInvestorAuthenticationInfo info = new GetInvestorAuthenticationInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// Both checks matter: a "data" key holding a non-object passes has() but then takes
			// the inner no-record branch.
			if (info.error == -1 && json.has("data")) {
				JSONObject data = json.optJSONObject("data");
				if (data != null) {
					GetInvestorAuthenticationInfo info2 = new GetInvestorAuthenticationInfo();
					// A missing status becomes -1, which keeps it apart from a real status of 0.
					if (data.has("status")) {
						info2.status = data.optInt("status");
					}else{
						info2.status =-1;
					}

					info2.verifyDesc = data.optString("verifyDesc");
					// certType is an int, 0 when missing.
					info2.certType = data.optInt("certType");
					info2.verifyTime = data.optLong("verifyTime")+"";
					info2.error = info.error;
					info2.msg = info.msg;
					infoList.add(info2);
				} else {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}
			} else {

				// Failure and a missing "data" key both give the no-record row, so the server's
				// failure msg is not passed on.
				info.error = 1;
				info.msg = "没有记录";
				infoList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}

	/**
	 * 获取其他用户详细信息
	 */
	public List<BaseInfo> parseGetOtherUserInfo(final String result) {
		// Reads another user's profile from the "data" array into GetOtherUserInfoInfo rows, one
		// per element.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetUserInfo=" + result);

		String results = result;

		JSONObject json;
		try {
			json = new JSONObject(results);
			GetOtherUserInfoInfo info = new GetOtherUserInfoInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			JSONArray jsonArray;
			JSONObject jsonItem;
			JSONObject subItem;

			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						GetOtherUserInfoInfo info2 = new GetOtherUserInfoInfo();
						jsonItem = jsonPageArray.optJSONObject(i);
						// An element that is not an object still produces a row, carrying only
						// error and msg.
						if (jsonItem != null) {

							// ***********头像
							jsonArray = jsonItem.optJSONArray("portrait");
							// Each portrait entry with a "file" object overwrites filePath, so the
							// last such entry wins.
							if (jsonArray != null && jsonArray.length() > 0) {
								for (int j = 0; j < jsonArray.length(); j++) {
									subItem = jsonArray.optJSONObject(j);
									if (subItem != null
											&& subItem.optJSONObject("file") != null) {

										String filePath = subItem
												.optJSONObject("file").optString(
														"filePath");
										// Each portrait path is logged as it is found.
										CMLog.i(TAG, "filePath=" + filePath);
										info2.filePath = filePath;
									}
								}
							}
							info2.username = jsonItem.optString("username");
							info2.dutyname = jsonItem.optString("dutyname");
							info2.companyname = jsonItem.optString("companyname");
							// userAdditions and employs are also flattened by overwriting, so a
							// user with several jobs ends up with only the last job's fields.
							jsonArray = jsonItem.optJSONArray("userAdditions");
							if (jsonArray != null) {
								for (int j = 0; j < jsonArray.length(); j++) {
									subItem = jsonArray.optJSONObject(j);
									if (subItem != null) {
										info2.surnameCn = subItem.optString("surnameCn");
										info2.surnameEn = subItem.optString("surnameEn");
									}
								}
							}
							jsonArray = jsonItem.optJSONArray("employs");
							if (jsonArray != null) {
								for (int j = 0; j < jsonArray.length(); j++) {
									subItem = jsonArray.optJSONObject(j);
									if (subItem != null) {
										info2.startTime = subItem.optString("startTime");
										info2.content = subItem.optString("content");
										info2.subject= subItem.optString("subject");
										info2.dutyName = subItem.optString("dutyName");
										info2.endTime = subItem.optString("endTime");
									}
								}
							}
						}

						info2.error = info.error;
						info2.msg = info.msg;

						infoList.add(info2);
					}
					// An empty "data" array returns an empty list, and so does a failure.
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

	/**
	 * 获取用户详细信息
	 */
	public List<BaseInfo> parseGetUserInfo(String result) {
		// Reads the current user's profile from "data" into GetUserInfoInfo rows, merged with the
		// top-level real-name and investment blocks.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetUserInfo=" + result);

		// Removes every "\r\n" pair from the body before parsing, including pairs inside string
		// values, so "a\r\nb" becomes "ab". A lone "\r" or "\n" is left in place.
		String results = result.replace("\r\n", "");

		JSONObject json;
		try {
			json = new JSONObject(results);
			GetUserInfoInfo info = new GetUserInfoInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// showPCapply and dynTotal are read before the success check and copied to every data
			// row.
			info.showPCaplly = json.optBoolean("showPCapply");
			info.dynTotal = json.optString("dynTotal");
			if (info.error == -1) {
				
				// Both objects are read once from the top level and shared by every data item. If
				// either key is missing or is not an object, an empty object stands in, so its
				// fields read as empty or 0.
				JSONObject realnameJSONObject = json.optJSONObject("realname") != null ? json.optJSONObject("realname") : new JSONObject();
				JSONObject investmentJSONObject = json.optJSONObject("investment") != null ? json.optJSONObject("investment") : new JSONObject();
				
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						GetUserInfoInfo info2 = new GetUserInfoInfo();
						info2.showPCaplly = info.showPCaplly;
						info2.dynTotal = info.dynTotal;
						
						JSONArray jsonArray;
						JSONObject jsonItem;
						JSONObject subItem;
						jsonItem = jsonPageArray.optJSONObject(i);
						if (jsonItem != null) {

							// ***********头像
							jsonArray = jsonItem.optJSONArray("portrait");
							if (jsonArray != null && jsonArray.length() > 0) {
								for (int j = 0; j < jsonArray.length(); j++) {
									subItem = jsonArray.optJSONObject(j);
									if (subItem != null
											&& subItem.optJSONObject("file") != null) {

										String filePath = subItem
												.optJSONObject("file").optString(
														"filePath");
										CMLog.i(TAG, "filePath=" + filePath);
										info2.filePath = filePath;
									}
								}
							}
							info2.username = jsonItem.optString("username");
							info2.dutyname = jsonItem.optString("dutyname");
							info2.companyname = jsonItem.optString("companyname");
							// mobile and email are read here, but not by parseGetOtherUserInfo.
							info2.mobile = jsonItem.optString("mobile");
							info2.email = jsonItem.optString("email");
							// ***********************  入驻 中英文 
							jsonArray = jsonItem.optJSONArray("userAdditions");
							if (jsonArray != null) {
								for (int j = 0; j < jsonArray.length(); j++) {
									subItem = jsonArray.optJSONObject(j);
									if (subItem != null) {
										info2.surnameCn = subItem.optString("surnameCn");
										info2.surnameEn = subItem.optString("surnameEn");
										// From userAdditions, address and station are read in
										// addition to the names; as with the other arrays, the
										// last element's values remain.
										info2.address = subItem.optString("address");
										info2.station = subItem.optString("station");
									}
								}
							}

							// ************************ real name
							info2.companyNameRealName = realnameJSONObject.optString("companyName");
							info2.dutyNameRealName = realnameJSONObject.optString("dutyName");
							// Appending "" turns numbers into text: a missing status or certType
							// gives "0", and a missing verifyTime gives "0".
							info2.statusRealName = realnameJSONObject.optInt("status")+"";
							info2.userNameRealName = realnameJSONObject.optString("userName");
							info2.verifyTimeRealName = realnameJSONObject.optLong("verifyTime")+"";

							// ************************ investment
							info2.certTypeInvestment = investmentJSONObject.optInt("certType")+"";
							info2.dutyNameInvestment = investmentJSONObject.optString("dutyName");
							info2.introductionInvestment = investmentJSONObject.optString("introduction");
							info2.orgNameInvestment = investmentJSONObject.optString("orgName");
							info2.statusInvestment = investmentJSONObject.optInt("status")+"";
							info2.userNameInvestment = investmentJSONObject.optString("userName");
							info2.verifyTimeInvestment = investmentJSONObject.optLong("verifyTime")+"";
						}

						info2.error = info.error;
						info2.msg = info.msg;

						infoList.add(info2);
					}
					// An empty "data" array returns an empty list.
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

	/**
	 * 获取好友列表
	 */
	public List<BaseInfo> parseHuanXinContactUserNamesList(
			List<String> usernames) {
		// Does no JSON parsing. Each chat contact name is wrapped in a
		// HuanXinContactUserNamesListInfo row marked error -1 (success).
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		// A null or empty list gives an empty result. Duplicate names each produce a row, and a
		// null entry produces a row with a null name.
		if (usernames != null && usernames.size() > 0) {
			int error = -1;
			for (String tmp : usernames) {
				HuanXinContactUserNamesListInfo info = new HuanXinContactUserNamesListInfo();
				info.error = error;
				info.name = tmp;
				infoList.add(info);
			}
		}

		return infoList;
	}


	/** 融资招商列表 */
	public List<BaseInfo> parseInvestFinancingList(String result) {
		// Parses financing requests from "result" into InvestFinancingInfo rows with dictionary
		// entries, publisher, tags and support details.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseOrgList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			InvestFinancingInfo info = new InvestFinancingInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				// A missing or non-array "result" returns the no-record row at once; an empty
				// array returns an empty list.
				if (null == jsonPageArray) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
					return infoList;
				}
				// Every element must be an object, because the lookups that follow call jsonItem
				// without a null check.
				for (int i = 0; i < jsonPageArray.length(); i++) {
					InvestFinancingInfo data = new InvestFinancingInfo();
					JSONObject jsonItem = jsonPageArray.optJSONObject(i);
					JSONObject jsonItemepNeedRound = jsonItem.optJSONObject("epNeedRound");
					JSONObject jsonItemNeedCompanyDistrict = jsonItem.optJSONObject("epNeedCompanyDistrict");
					JSONObject jsonItemepNeedIndustry = jsonItem.optJSONObject("epNeedIndustry");
					JSONObject jsonItemepNeedCurrency = jsonItem.optJSONObject("epNeedCurrency");
					JSONObject jsonItemepNeedPublisher = jsonPageArray.optJSONObject(i).optJSONObject("epNeedPublisher");
					if (jsonItemepNeedPublisher != null) {
						JSONObject jsonItemItemepNeedPublisher = jsonItem.optJSONObject("epNeedPublisher");
						// The nested targets on a new InvestFinancingInfo (publisher, round,
						// currency, district, industry and support) are written without being
						// created, so they must already exist.
						data.epNeedPublisher.username = jsonItemItemepNeedPublisher.optString("username");
						data.epNeedPublisher.dutyname = jsonItemItemepNeedPublisher.optString("dutyname");
					}
					// total is read from the top level for each row, 0 when missing.
					data.total = json.optInt("total");
					data.epNeedId = jsonItem.optString("epNeedId");
					data.epNeedCompanyName = jsonItem.optString("epNeedCompanyName");
					if (jsonItemepNeedRound != null) {
						data.epNeedRound.dicNameCn = jsonItemepNeedRound.optString("dicNameCn");
					}
					if (jsonItemepNeedCurrency != null) {
						data.epNeedCurrency.dicNameCn = jsonItemepNeedCurrency.optString("dicNameCn");
						data.epNeedCurrency.dicNameEn = jsonItemepNeedCurrency.optString("dicNameEn");
					}
					data.epNeedMoneyMin = jsonItem.optString("epNeedMoneyMin");
					if (jsonItemNeedCompanyDistrict != null) {
						data.epNeedCompanyDistrict.dicNameCn = jsonItemNeedCompanyDistrict.optString("dicNameCn");
					}
					if (jsonItemepNeedIndustry != null) {
						data.epNeedIndustry.dicNameCn = jsonItemepNeedIndustry.optString("dicNameCn");
					}
					data.epNeedUseFunds = jsonItem.optString("epNeedUseFunds");
					data.epNeedProjectName = jsonItem.optString("epNeedProjectName");
					data.epNeedDate = jsonItem.optString("epNeedDate");
					data.epNeedLightSpot = jsonItem.optString("epNeedLightSpot");
					data.epNeedContact = jsonItem.optString("epNeedContact");
					data.epNeedStatus = jsonItem.optInt("epNeedStatus");
					data.epNeedLogo = jsonItem.optString("epNeedLogo");
					
					if (jsonItem.has("tags")) {
						JSONArray tagsArray = jsonItem.optJSONArray("tags");
						if (tagsArray != null) {
							List<String> tags = new ArrayList<String>();
							for(int j = 0; j < tagsArray.length(); j++) {
								// Tags must be strings, and empty ones are dropped; for example,
								// ["A",""] gives ["A"].
								String tag = (String) tagsArray.get(j);
								if (CMTextUtils.isNotEmpty(tag)) {
									tags.add(tag);
								}
							}
							data.tags = tags;
						}
					}
					
					if (jsonItem.has("support")) {
						JSONArray supportArray = jsonItem.optJSONArray("support");
						// Once "support" exists it must be an array. Each field keeps the last
						// element's value, while verifyDesc is overwritten only by elements that
						// contain it.
						if (supportArray.length() != 0) {
							for (int ii = 0; ii < supportArray.length(); ii++) {
								JSONObject supportJsonObj = supportArray.optJSONObject(ii);
								if (supportJsonObj.has("verifyDesc")) {
									data.support.verifyDesc = supportJsonObj.optString("verifyDesc");
								}
								data.support.epEmployeeAmount = supportJsonObj.optString("epEmployeeAmount");
								data.support.epWebsite = supportJsonObj.optString("epWebsite");
								data.support.itjuziCompanyId = supportJsonObj.optString("itjuziCompanyId");
								data.support.qccCompanyId = supportJsonObj.optString("qccCompanyId");
								data.support.needBp = supportJsonObj.optInt("needBp");
								data.support.needFa = supportJsonObj.optInt("needFa");
							}
						}
					}
					
					// Failure adds nothing, so the result is empty.
					data.error = info.error;
					data.msg = info.msg;
					infoList.add(data);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 提交融资招商需求认证信息 */
	public List<BaseInfo> parseInvestorAuthentication(String result) {
		// Always yields one InvestorApplyAuthenticationInfo when the body parses; success replaces
		// the server msg with "保存成功".
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseInvestorAuthentication=" + result);
		try {
			JSONObject json = new JSONObject(result);
			InvestorApplyAuthenticationInfo info = new InvestorApplyAuthenticationInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// A refused save carries the server's "msg" (its reason), "保存失败" when it gives none.
			if (info.error == -1) {
				info.msg = "保存成功";
			} else if (info.msg.length() == 0) {
				info.msg = "保存失败";
			}
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	/** 投资人列表 */
	public List<BaseInfo> parseInvestorList(String result) {
		// Parses investor names from "result" into InvestorListInfo rows with name, update time
		// and encoded id.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseInvestorList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			InvestorListInfo info = new InvestorListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				// A missing or non-array "result" returns the no-record row immediately; a failure
				// returns an empty list.
				if (null == jsonPageArray) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
					return infoList;
				}
				for (int i = 0; i < jsonPageArray.length(); i++) {
					InvestorListInfo data = new InvestorListInfo();
					JSONObject jsonItem = jsonPageArray.optJSONObject(i);
					data.personNameCn = jsonItem.optString("personNameCn");
					data.personUpdatetime = jsonItem.optString("personUpdatetime");
					data.encodePersonId = jsonItem.optString("encodePersonId");
					data.error = info.error;
					data.msg = info.msg;
					infoList.add(data);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 订单号生成 */
	public List<BaseInfo> parseLLpayUnifiedorder(String result) {
		// Produces one LianLianOrderInfo holding the raw order object; the body is trimmed first.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseLLpayUnifiedorder=" + result);
		try {
			JSONObject json = new JSONObject(result.trim());
			LianLianOrderInfo info = new LianLianOrderInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONObject jsonPageArray = json.optJSONObject("data");
				// A success without a "data" object gives the no-record row; a failure gives an
				// empty list.
				if (null == jsonPageArray) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
					return infoList;
				}
				LianLianOrderInfo data = new LianLianOrderInfo();
				// The "data" object is kept whole rather than split into fields, so the order
				// parameters are read from it later; nothing in it is checked here.
				data.jsonObject = jsonPageArray;
				data.error = info.error;
				data.msg = info.msg;
				infoList.add(data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 基金列表 */
	public List<BaseInfo> parseLPList(String result) {
		// Parses limited partners from "result" into LPListInfo rows with full name, short name
		// and encoded id.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseLPList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			LPListInfo info = new LPListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				// A missing or non-array "result" returns the no-record row at once.
				if (null == jsonPageArray) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
					return infoList;
				}
				for (int i = 0; i < jsonPageArray.length(); i++) {
					LPListInfo data = new LPListInfo();
					JSONObject jsonItem = jsonPageArray.optJSONObject(i);
					data.lpNameCn = jsonItem.optString("lpNameCn");
					data.lpShortnameCn = jsonItem.optString("lpShortnameCn");
					data.encodeLpId = jsonItem.optString("encodeLpId");
					data.error = info.error;
					data.msg = info.msg;
					infoList.add(data);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 会议列表 */
	public List<BaseInfo> parseMettingList(String result) {
		// Parses the meeting list from "data" into MettingListInfo rows, including a logo URL.
		// meetingId is kept as sent, rather than converted through an int as in parseAddcompany.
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
			// total is also set on the envelope, so the no-record row reports it too.
			info.total = json.optInt("total");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (null == jsonPageArray) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
					return infoList;
				}
				for (int i = 0; i < jsonPageArray.length(); i++) {
					MettingListInfo data = new MettingListInfo();
					JSONObject jsonItem = jsonPageArray.optJSONObject(i);
					// Each row reads total again, 0 when missing.
					data.total = json.optInt("total");
					data.meetingId = jsonItem.optString("meetingId");
					data.meetingNameCn = jsonItem.optString("meetingNameCn");
					data.meetingOrganizerCn = jsonItem.optString("meetingOrganizerCn");
					data.meetingStartDate = jsonItem.optString("meetingStartDate");
					data.meetingEndDate = jsonItem.optString("meetingEndDate");
					data.meetingWeb = jsonItem.optString("meetingWeb");
					data.meetingAddressCn = jsonItem.optString("meetingAddressCn");
					data.meetingLogoUrl = jsonItem.optString("meetingLogoUrl");
					data.error = info.error;
					data.msg = info.msg;
					infoList.add(data);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	/** 手机验证码 */
	public List<BaseInfo> parseMobileCode(String result) {
		// On success the list ends with the envelope row itself. When "data" is an object, a
		// second row with the same error and msg comes before it. A failure gives an empty list.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseMobileCode=" + result);
		try {
			JSONObject json = new JSONObject(result);
			MobileCodeInfo info = new MobileCodeInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONObject jsonPageArray = json.optJSONObject("data");
				if (null != jsonPageArray) {
					MobileCodeInfo data = new MobileCodeInfo();
					data.error = info.error;
					data.msg = info.msg;
					infoList.add(data);
				}
				infoList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	/**修改手机号码 */
	public List<BaseInfo> parseModifyPhone(String result) {
		// Returns one ModifyPhoneInfo; the new mobile number is read only on success and left
		// unset otherwise.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseModifyPhone=" + result);
		try {
			JSONObject json = new JSONObject(result);
			ModifyPhoneInfo info = new ModifyPhoneInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				info.mobile = json.optString("mobile");
			}
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 修改密码 */
	public List<BaseInfo> parseModifyPwd(String result) {
		// Returns one ModifyPwdInfo. On success it carries the new quick logon key; unlike
		// parseUserLogin, nothing is saved here.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		// the response carries the quick logon key, so it is not logged
		CMLog.d(TAG, "修改密码result received");
		
		try {
			JSONObject json = new JSONObject(result);
			ModifyPwdInfo info = new ModifyPwdInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				info.quickLogonKey = json.optString("quickLogonKey");
			}
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 新闻列表 */
	public List<BaseInfo> parseNewsInfoList(String result) {
		// Parses news items from "result" into NewsListInfo rows.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseNewsInfoList=" + result);
		// CRLF pairs are removed after the log line, so the log shows the body as received; pairs
		// inside string values are removed as well.
		result = result.replace("\r\n", "");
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
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (null == jsonPageArray) {
					// The no-record row is returned for a missing or non-array "result"; the
					// envelope here is a MettingListInfo.
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
					return infoList;
				}
				for (int i = 0; i < jsonPageArray.length(); i++) {
					NewsListInfo data = new NewsListInfo();
					JSONObject jsonItem = jsonPageArray.optJSONObject(i);
					data.total = json.optInt("total");
					// newsId is an int, 0 when missing.
					data.newsId = jsonItem.optInt("newsId");
					data.title = jsonItem.optString("title");
					data.shortContent = jsonItem.optString("shortContent");
					data.image = jsonItem.optString("image");
					data.publishDate = jsonItem.optString("publishDate");
					data.copyFrom = jsonItem.optString("copyFrom");
					// author is copied only when present, so items without it keep the default
					// rather than an empty string.
					if (jsonItem.has("author")) {
						data.author = jsonItem.optString("author");
					}
					data.error = info.error;
					data.msg = info.msg;
					infoList.add(data);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	/** 新闻资讯 详细内容item */
	public List<BaseInfo> parseNewsListDetailInfo(String result) {
		// Reads one news article from the "result" object into a NewsListDetailInfo, with its HTML
		// entities decoded.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseNewsListDetailInfo=" + result);
		
		try {
			JSONObject json = new JSONObject(result);
			PolicyListInfo info = new PolicyListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				// On success "result" must be an object, because its fields are read without a
				// null check.
				JSONObject jsonItem = json.optJSONObject("result");
				NewsListDetailInfo data = new NewsListDetailInfo();
				data.newsId = jsonItem.optInt("newsId");
				String htmlContent = jsonItem.optString("content");
				// unescapeHtml3 knows only the HTML 3.2 entity set, while the log line uses the
				// larger HTML 4 set. Example: "&lt;b&gt;" becomes "<b>" in both, but "&mdash;" is
				// decoded only in the log and stays as written in content.
				data.content = StringEscapeUtils.unescapeHtml3(htmlContent);
				CMLog.i(TAG, "parseNewsListDetailInfo content html=" + StringEscapeUtils.unescapeHtml4(htmlContent));
				data.title = jsonItem.optString("title");
				data.image = jsonItem.optString("image");
				data.copyFrom = jsonItem.optString("copyFrom");
				data.publishDate = jsonItem.optString("publishDate");
				data.error = info.error;
				data.msg = info.msg;
				infoList.add(data);
			} else {
				// Failure gives the no-record row.
				info.error = 1;
				info.msg = "没有记录";
				infoList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 昵称*/
	public List<BaseInfo> parseNickName(String result) {
		// On success the list holds one row per element of "result", each with only the envelope's
		// error and msg, followed by the envelope row itself. A failure yields an empty list.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseNickName=" + result);
		try {
			JSONObject json = new JSONObject(result);
			NickNameInfo info = new NickNameInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (null != jsonPageArray) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						NickNameInfo data = new NickNameInfo();
						jsonPageArray.optJSONObject(i);

						data.error = info.error;
						data.msg = info.msg;
						infoList.add(data);
					}
				}
				infoList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}



    /**
     * 解析订单详情信息结果集
     */
    public List<BaseInfo> parseOrderDetailInfo(String result) {
        // Reads one order, with its invoice, contact and shipping details, from the "data" object
        // into an OrderDetailInfo.
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseOrderDetailInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            OrderDetailInfo info = new OrderDetailInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                // On success "data" must be an object, because it is read without a null check.
                JSONObject jsonItem = json.optJSONObject("data");

                OrderDetailInfo info2 = new OrderDetailInfo();
                info2.orderNo = jsonItem.optString("orderNo");
                info2.orderCreateTime = jsonItem.optString("orderCreateTime");
                info2.orderBody = jsonItem.optString("orderBody");
                info2.totalFee = jsonItem.optString("totalFee");
                info2.payType = jsonItem.optString("payType");
                info2.orderStatus = jsonItem.optString("orderStatus");
                info2.billForm = jsonItem.optString("billForm");
                info2.billType = jsonItem.optString("billType");
                info2.billName = jsonItem.optString("billName");
                info2.billAddress = jsonItem.optString("billAddress");
                info2.billTel = jsonItem.optString("billTel");
                info2.taxpayerNumber = jsonItem.optString("taxpayerNumber");
                info2.bankName = jsonItem.optString("bankName");
                info2.bankAccount = jsonItem.optString("bankAccount");
                info2.surname = jsonItem.optString("surname");
                info2.tel = jsonItem.optString("tel");
                info2.email = jsonItem.optString("email");
                info2.shoppingAddress = jsonItem.optString("shoppingAddress");
                info2.zip = jsonItem.optString("zip");
                info2.needBill = jsonItem.optString("needBill");
                // Only the first item's productType is kept. getJSONArray, getJSONObject and
                // getString throw JSONException when "items" is not an array, the first item is
                // not an object, or productType is missing. The catch then returns an empty list,
                // because info2 has not been added yet.
                if (jsonItem.has("items")) {
                    JSONArray ja = jsonItem.getJSONArray("items");
                    if (ja != null && ja.length() > 0) {
                        info2.productType = ja.getJSONObject(0).getString("productType");
                    }
                }

                info2.error = info.error;
                info2.msg = info.msg;
                infoList.add(info2);
            } else {
                // Failure gives the no-record row.
                info.error = 1;
                info.msg = "没有记录";
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return infoList;
    }

    /**
     * 解析订单列表信息结果集
     */
    public List<BaseInfo> parseOrderListInfo(String result) {
        // Parses orders from "data" into OrderListInfo rows with number, time, body, fee and
        // status.
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseOrderListInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            OrderListInfo info = new OrderListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (json.has("total")) {
                // The envelope total is parsed only when present and must be numeric;
                // NumberFormatException is not caught.
                info.total = Integer.parseInt(json.optString("total"));
            }
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        OrderListInfo info2 = new OrderListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // Each row reads total with getInt, which throws JSONException when it is
                        // missing or not numeric. The first row then fails, and the list comes
                        // back empty even though "data" was present.
                        info2.total = json.getInt("total");
                        info2.orderNo = jsonItem.optString("orderNo");
                        info2.orderCreateTime = jsonItem.optString("orderCreateTime");
                        info2.orderBody = jsonItem.optString("orderBody");
                        info2.totalFee = jsonItem.optString("totalFee");
                        info2.orderStatus = jsonItem.optString("orderStatus");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "data"; a failure
                    // yields an empty list.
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
     * 解析组织退出列表结果集
     */
    public List<BaseInfo> parseOrgExitListInfo(String result) {
        // Parses an organisation's exit records from "result" into OrgExitListInfo rows. It
        // branches on the presence of "result", not on success.
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseOrgExitListInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            OrgExitListInfo info = new OrgExitListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (json.has("total")) {
                // total must be numeric when present, and it is copied to every row.
                info.total = Integer.parseInt(json.optString("total"));
            }
            if (json.has("result")) {
                // getJSONArray throws JSONException when "result" is not an array, and the catch
                // then returns an empty list.
                JSONArray jsonPageArray = json.getJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        OrgExitListInfo info2 = new OrgExitListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.exitId = jsonItem.optString("exitId");
                        info2.exitDate = jsonItem.optString("exitDate");
                        info2.exitMoney = jsonItem.optString("exitMoney");
                        info2.exitMoneyCurrency = jsonItem.optString("exitMoneyCurrency");
                        info2.exitReturnMultiple = jsonItem.optString("exitReturnMultiple");
                        info2.epNameCn = jsonItem.optString("epNameCn");
                        info2.epShortnameCn = jsonItem.optString("epShortnameCn");
                        info2.epLogo = jsonItem.optString("epLogo");
                        info2.packInfo = jsonItem.optString("packInfo");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        info2.total = info.total;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            } else {
                // With no "result" key, the envelope row is returned as is, with its real error
                // and the server msg, whether or not the call succeeded.
                infoList.add(info);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return infoList;
    }


    /**
     * 解析组织管理的基金列表结果集
     */
    public List<BaseInfo> parseOrgFundListInfo(String result) {
        // Parses the funds managed by an organisation from "result" into OrgFundListInfo rows.
        // Like parseOrgExitListInfo, it branches on the key rather than on success.
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseOrgFundListInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            OrgFundListInfo info = new OrgFundListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (json.has("total")) {
                info.total = Integer.parseInt(json.optString("total"));
            }
            if (json.has("result")) {
                // A non-array "result" throws here, and the method ends with an empty list.
                JSONArray jsonPageArray = json.getJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        OrgFundListInfo info2 = new OrgFundListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.fundId = jsonItem.optString("fundId");
                        info2.fundNameCn = jsonItem.optString("fundNameCn");
                        info2.fundShortnameCn = jsonItem.optString("fundShortnameCn");
                        info2.hqPlace = jsonItem.optString("hqPlace");
                        info2.fundType = jsonItem.optString("fundType");
                        info2.fundRaiseStatus = jsonItem.optString("fundRaiseStatus");
                        info2.packInfo = jsonItem.optString("packInfo");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        info2.total = info.total;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            } else {
                // Without "result", the envelope row carries the outcome and the server msg.
                infoList.add(info);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return infoList;
    }

    /**
     * 解析组织投资案例结果集
     */
    public List<BaseInfo> parseOrgInvestCaseInfo(String result) {
        // Parses an organisation's investment cases from "result" into OrgInvestCaseInfo rows with
        // amount, currency and disclosure flags.
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseOrgInvestCaseInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            OrgInvestCaseInfo info = new OrgInvestCaseInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (json.has("total")) {
                info.total = Integer.parseInt(json.optString("total"));
            }
            if (json.has("result")) {
                // A non-array "result" throws JSONException, which is caught, leaving an empty
                // list.
                JSONArray jsonPageArray = json.getJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        OrgInvestCaseInfo info2 = new OrgInvestCaseInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.investId = jsonItem.optString("investId");
                        info2.investDate = jsonItem.optString("investDate");
                        info2.roundName = jsonItem.optString("roundName");
                        info2.investInvestorMoney = jsonItem.optString("investInvestorMoney");
                        info2.investInvestorMoneyCurrency = jsonItem.optString("investInvestorMoneyCurrency");
                        // moneyIsreal and moneyIsopen stay strings, as sent.
                        info2.moneyIsreal = jsonItem.optString("moneyIsreal");
                        info2.moneyIsopen = jsonItem.optString("moneyIsopen");
                        info2.epNameCn = jsonItem.optString("epNameCn");
                        info2.epShortnameCn = jsonItem.optString("epShortnameCn");
                        info2.epLogo = jsonItem.optString("epLogo");
                        info2.packInfo = jsonItem.optString("packInfo");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        info2.total = info.total;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            } else {
                // Without "result", the envelope row is returned.
                infoList.add(info);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return infoList;
    }

    /**
     * 解析组织列表结果集
     */
    public List<BaseInfo> parseOrgList(String result) {
        // Parses organisations from "result" into FindSecondOrgInfo rows; the envelope is a
        // MettingListInfo.
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseOrgList=" + result);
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
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        FindSecondOrgInfo info2 = new FindSecondOrgInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // getInt throws JSONException when the top-level total is missing or not
                        // numeric. That happens on the first element, so the list comes back
                        // empty.
                        info2.total = json.getInt("total");
                        // orgId passes through optInt, so a missing or non-numeric id becomes "0".
                        info2.orgId = jsonItem.optInt("orgId") + "";
                        info2.orgNameCn = jsonItem.optString("orgNameCn");
                        info2.orgShortnameCn = jsonItem.optString("orgShortnameCn");
                        info2.orgSetupDate = jsonItem.optString("orgSetupDate");
                        info2.orgDisplayTime = jsonItem.optString("orgDisplayTime");
                        info2.orgDisplayStatus = jsonItem.optString("orgDisplayStatus");
                        info2.orgHeadquartersPlace = jsonItem.optString("orgHeadquartersPlace");
                        info2.orgType = jsonItem.optString("orgType");
                        info2.orgCapitalType = jsonItem.optString("orgCapitalType");
                        info2.manageFundCount = jsonItem.optString("manageFundCount");
                        info2.orgManageCapitalCurrency = jsonItem.optString("orgManageCapitalCurrency");
                        info2.investTotalCouont = jsonItem.optString("investTotalCouont");
                        info2.investTotalMoney = jsonItem.optString("investTotalMoney");
                        // optDouble gives NaN for a missing or non-numeric value, which becomes
                        // the text "NaN". Numbers are rendered by Double.toString, so 1500000000
                        // becomes "1.5E9" and 100 becomes "100.0".
                        info2.orgManageCapital = jsonItem.optDouble("orgManageCapital") + "";
                        info2.orgLogo = jsonItem.optString("orgLogo");
                        info2.recentCase = jsonItem.optString("recentCase");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "result"; a failure
                    // yields an empty list.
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
     * 解析组织管理团队列表结果集
     */
    public List<BaseInfo> parseOrgManageListInfo(String result) {
        // Parses an organisation's management team from "result" into OrgManageListInfo rows with
        // names, photo, description and position.
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseOrgManageListInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            OrgManageListInfo info = new OrgManageListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (json.has("total")) {
                info.total = Integer.parseInt(json.optString("total"));
            }
            if (json.has("result")) {
                // A non-array "result" throws and leaves the list empty.
                JSONArray jsonPageArray = json.getJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        OrgManageListInfo info2 = new OrgManageListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.personId = jsonItem.optString("personId");
                        info2.personNameCn = jsonItem.optString("personNameCn");
                        info2.personNameEn = jsonItem.optString("personNameEn");
                        info2.personPhoto = jsonItem.optString("personPhoto");
                        info2.descInfo = jsonItem.optString("descInfo");
                        info2.personCareerPositionCn = jsonItem.optString("personCareerPositionCn");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        info2.total = info.total;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            } else {
                // Without "result", the envelope row is returned with the outcome and the server
                // msg.
                infoList.add(info);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return infoList;
    }

    /**
     * 解析字典列表结果集
     */
    public List<BaseInfo> parsePCDicList(String result) {
        // Parses a dictionary from "dics" into DicItjuziBaseListInfo rows. The name is read from
        // "dicName" rather than "dicNameCn", and there is no synthetic first row.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parsePCDicList=" + result);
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

            if(info.error == -1){
                JSONArray jsonPageArray = json.optJSONArray("dics");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicItjuziBaseListInfo info2 = new DicItjuziBaseListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.dicId = jsonItem.optString("dicId");
                        info2.dicNameCn = jsonItem.optString("dicName");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                }else{
                    // The no-record row is returned for a missing or non-array "dics"; a failure
                    // yields an empty list.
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
     * 解析投资人列表结果集
     */
    public List<BaseInfo> parsePersonList(String result) {
        // Parses people from "result" into PersonListInfo rows with names, photo, summary and
        // recent case.
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parsePersonList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            PersonListInfo info = new PersonListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // total is read with optInt, 0 when missing, and copied to every row and to the
            // no-record row.
            info.total = json.optInt("total");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        PersonListInfo info2 = new PersonListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.personId = jsonItem.optString("personId");
                        info2.personNameCn = jsonItem.optString("personNameCn");
                        info2.personNameEn = jsonItem.optString("personNameEn");
                        info2.personPhoto = jsonItem.optString("personPhoto");
                        info2.packInfo = jsonItem.optString("packInfo");
                        info2.recentCase = jsonItem.optString("recentCase");

                        info2.error = info.error;
                        info2.msg = info.msg;
                        info2.total = info.total;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "result".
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
     * 解析政策解读列表结果集
     */
    public List<BaseInfo> parsePolicyInfoList(String result) {
        // Parses policy documents from "result" into PolicyListInfo rows with seven numeric fields
        // and eleven text fields.
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseNewsInfoList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        PolicyListInfo info2 = new PolicyListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // The numeric fields use optInt and read 0 when missing or non-numeric, so
                        // a real 0 cannot be told apart from a missing value.
                        info2.policyId = jsonItem.optInt("policyId");
                        info2.policyIndustry = jsonItem.optInt("policyIndustry");
                        info2.policyPagesCn = jsonItem.optInt("policyPagesCn");
                        info2.policyPagesEn = jsonItem.optInt("policyPagesEn");
                        info2.policyPublisherId = jsonItem.optInt("policyPublisherId");
                        info2.policyStatus = jsonItem.optInt("policyStatus");
                        info2.policyType = jsonItem.optInt("policyType");
                        info2.policyContentCn = jsonItem.optString("policyContentCn");
                        info2.policyContentEn = jsonItem.optString("policyContentEn");
                        info2.policyKeywordCn = jsonItem.optString("policyKeywordCn");
                        info2.policyKeywordEn = jsonItem.optString("policyKeywordEn");
                        info2.policyNameCn = jsonItem.optString("policyNameCn");
                        info2.policyNameEn = jsonItem.optString("policyNameEn");
                        info2.policyPublisherCn = jsonItem.optString("policyPublisherCn");
                        info2.policyPublishDate = jsonItem.optString("policyPublishDate");
                        info2.policyPublisherEn = jsonItem.optString("policyPublisherEn");
                        info2.policyUpdatetime = jsonItem.optString("policyUpdatetime");
                        info2.policyFileCn = jsonItem.optString("policyFileCn");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The no-record row is returned for a missing or non-array "result"; a failure
                    // yields an empty list.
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
     * Parses business-registry hits from "result" into QccEpListInfo rows with name, status,
     * address and id.
     */
    public List<BaseInfo> parseQccEpList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseQccEpList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            QccEpListInfo info = new QccEpListInfo();
            QccEpListInfo info2;

            // status: -1 means success, 1 means failure
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            // message
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        info2 = new QccEpListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.companyName = jsonItem.optString("companyName");
                        info2.companyStatus = jsonItem.optString("companyStatus");
                        info2.address = jsonItem.optString("address");
                        info2.id = jsonItem.optString("id");
                        info2.error=info.error;
                        info2.msg=info.msg;
                        infoList.add(info2);
                    }
                    // Any array, even an empty one, returns here, so the no-record row below is
                    // only for a missing or non-array "result".
                    return infoList;
                }
                info.error = 1;
                info.msg="没有记录";
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Reads the latest app release from the "data" object into one AppUpdateResultInfo.
     */
    public List<BaseInfo> parseReleaseDomain(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        // replaceFirst takes a regular expression, and "\r\n" matches only a literal CRLF. Only
        // the first one is removed before trimming; later CRLF pairs stay in the text.
        String s=result.replaceFirst("\r\n","").trim();
        CMLog.i(TAG, "parseReleaseDomain=" + s);
        try {
            JSONObject json = new JSONObject(s);
            AppUpdateResultInfo info = new AppUpdateResultInfo();
            AppUpdateResultInfo info2;

            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            // message
            info.msg = json.optString("msg");

            // On success the version is read from "data"; otherwise the fixed "no record" text.
            if (info.error == -1) {
                // On success "data" must be an object, because it is used without a null check.
                JSONObject  jsonItem = json.optJSONObject("data");

                        info2 = new AppUpdateResultInfo();
                        info2.app_download_url = jsonItem.optString("appDownUrl");
                        info2.createTime = jsonItem.optString("createTime");
                        info2.app_update_cotent = jsonItem.optString("explain");
                        // verCode must parse as an int: "42" gives 42. A missing key gives "", and
                        // Integer.parseInt then throws NumberFormatException, which escapes this
                        // method.
                        info2.app_version_code = Integer.parseInt(jsonItem.optString("verCode"));
                        info2.app_version_name = jsonItem.optString("verName");
                        info2.error=info.error;
                        info2.msg=info.msg;
                        infoList.add(info2);

            }else {
                info.error = 1;
                info.msg="没有记录";
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Returns one ReleaseFinancingInfo; the new request id "epNeedId" is read only on success.
     */
    public List<BaseInfo> parseReleaseFinancing(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseNewsInfoList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            ReleaseFinancingInfo  info = new ReleaseFinancingInfo();

            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            // message
            info.msg = json.optString("msg");
            if (info.error == -1) {
                info.epNeedId=json.optString("epNeedId");
            }
                infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    /**
     * Parses report entries from "result" into ReportDetailsInfo rows, including file name and
     * extension.
     */
    public List<BaseInfo> parseReportDetails(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseReportDetails=" + result);
        try {
            JSONObject json = new JSONObject(result);
            ReportDetailsInfo  info = new ReportDetailsInfo();
            ReportDetailsInfo  info2;

            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            // message
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        info2 = new ReportDetailsInfo ();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.repName = jsonItem.optString("repName");
                        info2.repContCn = jsonItem.optString("repContCn");
                        info2.publishDate = jsonItem.optString("publishDate");
                        info2.reportId = jsonItem.optString("reportId");
                        info2.repType = jsonItem.optString("repType");
                        info2.langue = jsonItem.optString("langue");
                        info2.reportFile = jsonItem.optString("reportFile");
                        info2.repLargeConCn = jsonItem.optString("repLargeConCn");
                        info2.reportExt = jsonItem.optString("reportExt");
                        info2.error=info.error;
                        info2.msg=info.msg;
                        infoList.add(info2);
                    }
                    // Any array returns here. Only a missing or non-array "result" reaches the
                    // no-record row, and a failure yields an empty list.
                    return infoList;
                }
                info.error = 1;
                info.msg="没有记录";
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses popular reports from "data" into ReportHotListInfo rows with id, name, type and the
     * top-level total.
     */
    public List<BaseInfo> parseReportHotList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseReportHotList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            ReportHotListInfo   info = new ReportHotListInfo  ();
            ReportHotListInfo  info2;

            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            // message
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        info2 = new ReportHotListInfo  ();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.reportId = jsonItem.optString("reportId");
                        info2.reportName = jsonItem.optString("reportName");
                        info2.reportType = jsonItem.optString("reportType");
                        info2.total = json.optInt("total");
                        info2.error=info.error;
                        info2.msg=info.msg;
                        infoList.add(info2);
                    }
                    return infoList;
                }
                // The no-record row is returned for a missing or non-array "data".
                info.error = 1;
                info.msg="没有记录";
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses a report list from "result" into NewReportListInfo rows, each carrying the top-level
     * total, 0 when missing.
     */
    public List<BaseInfo> parseReportList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseDicGet=" + result);
        try {
            JSONObject json = new JSONObject(result);
            NewReportListInfo info = new NewReportListInfo();
            NewReportListInfo info2;

            //status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            // message
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        info2 = new NewReportListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.repName = jsonItem.optString("repName");
                        info2.repContCn = jsonItem.optString("repContCn");
                        info2.publishDate = jsonItem.optString("publishDate");
                        info2.reportId = jsonItem.optString("reportId");
                        info2.repType = jsonItem.optString("repType");
                        info2.langue = jsonItem.optString("langue");
                        // myCollects and reportPages are kept as strings.
                        info2.myCollects = jsonItem.optString("myCollects");
                        info2.reportPages = jsonItem.optString("reportPages");
                        info2.total = json.optInt("total");

                        info2.error=info.error;
                        info2.msg=info.msg;
                        infoList.add(info2);
                    }
                    return infoList;
                }
                // The no-record row is returned for a missing or non-array "result"; a failure
                // yields an empty list.
                info.error = 1;
                info.msg="没有记录";
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }


    /**
     * Reads one paid report's purchase details from the "data" object into a ReportPayDetailsInfo,
     * with both prices and a flag.
     */
    public List<BaseInfo> parseReportPayDetails(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseReportPayDetails=" + result);
        try {
            JSONObject json = new JSONObject(result);
            ReportPayDetailsInfo  info = new ReportPayDetailsInfo();
            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            // message
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONObject jsonItem=json.optJSONObject("data");
                if (jsonItem != null) {
                    ReportPayDetailsInfo  info2 = new ReportPayDetailsInfo ();
                    info2.repId = jsonItem.optString("repId");
                    info2.repName = jsonItem.optString("repName");
                    info2.series = jsonItem.optString("series");
                    info2.repLangueD = jsonItem.optString("repLangueD");
                    info2.publishDate = jsonItem.optString("publishDate");
                    info2.priceCny = jsonItem.optString("priceCny");
                    info2.priceUsd = jsonItem.optString("priceUsd");
                    info2.serviceTel = jsonItem.optString("serviceTel");
                    info2.repVer = jsonItem.optString("repVer");
                    info2.priviewContent= jsonItem.optString("priviewContent");
                    info2.repDesc= jsonItem.optString("repDesc");
                    info2.reportExt= jsonItem.optString("reportExt");
                    // flag uses optBoolean, so it is false when missing or not a boolean.
                    info2.flag=jsonItem.optBoolean("flag");
                    info2.error=info.error;
                    info2.msg=info.msg;
                    infoList.add(info2);
                    }else {
                    // A success without a "data" object gives the no-record row; a failure yields
                    // an empty list.
                    info.error = 1;
                    info.msg="没有记录";
                        infoList.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    /**
     * Parses paid reports from "data" into ReportPaymentListInfo rows, each with the top-level
     * total.
     */
    public List<BaseInfo> parseReportPaymentList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseReportPaymentList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            ReportPaymentListInfo   info = new ReportPaymentListInfo   ();
            ReportPaymentListInfo  info2;
            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            // message
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        info2 = new ReportPaymentListInfo  ();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.repId = jsonItem.optString("repId");
                        info2.repName = jsonItem.optString("repName");
                        info2.publishDate = jsonItem.optString("publishDate");
                        info2.pageNum = jsonItem.optString("pageNum");
                        info2.repDesc= jsonItem.optString("repDesc");
                        info2.flag=jsonItem.optBoolean("flag");
                        info2.total = json.optInt("total");
                        info2.error=info.error;
                        info2.msg=info.msg;
                        infoList.add(info2);
                    }
                    return infoList;
                }
                // The no-record row is returned for a missing or non-array "data".
                info.error = 1;
                info.msg="没有记录";
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    /**
     * Returns one ReportPayOrderInfo. On success it is a new row with the top-level "orderNo"; on
     * failure it is the envelope row, which keeps the server msg.
     */
    public List<BaseInfo> parseReportPayOrderInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseReportPayOrderInfo=" + result);
        try {
            JSONObject json = new JSONObject(result.trim());
            ReportPayOrderInfo info = new ReportPayOrderInfo();

            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            // message
            info.msg = json.optString("msg");

            if (info.error == -1) {
                ReportPayOrderInfo info2 = new ReportPayOrderInfo();
                    info2.orderNo = json.optString("orderNo");
                info2.error=info.error;
                info2.msg=info.msg;
                infoList.add(info2);
            }else {
                    infoList.add(info);
        }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    /**
     * Returns one ReportPdfUrlInfo carrying the outcome, an optional total and the download
     * address; nothing depends on success.
     */
    public List<BaseInfo> parseReportPdfUrlInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseBlackInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            ReportPdfUrlInfo info = new ReportPdfUrlInfo();

            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            // message
            info.msg = json.optString("msg");
            // total must be numeric when present; otherwise NumberFormatException escapes.
            if (json.has("total")) {
                info.total=Integer.parseInt(json.optString("total"));
            }
            // downloadURL is set only when the key exists, so when it is absent the field keeps
            // its default.
            if (json.has("downloadURL")) {
                info.downloadURL = json.optString("downloadURL");
            }
            infoList.add(info);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Turns the "data" array of search keywords into one SearchKeysInfo row per entry. It branches
     * on the key, not on success.
     */
    public List<BaseInfo> parseSearchKeysInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseSearchKeysInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            SearchKeysInfo info = new SearchKeysInfo();
            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            // message
            info.msg = json.optString("msg");
            if (json.has("total")) {
                info.total = Integer.parseInt(json.optString("total"));
            }
            if (json.has("data")) {
                // getJSONArray throws when "data" is not an array, and the catch then returns an
                // empty list.
                JSONArray jsonArray = json.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    SearchKeysInfo info2 = new SearchKeysInfo();
                    info2.msg=info.msg;
                    info2.error=info.error;
                    info2.total=info.total;
                    // Each row carries the envelope's error, msg and total, so a failed call that
                    // still sends "data" produces rows with error 1.
                    info2.key=jsonArray.getString(i);
                    infoList.add(info2);
                }
                // An empty array returns an empty list; only a missing "data" key yields the
                // envelope row.
                return infoList;
            }
                infoList.add(info);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Works like parseSearchKeysInfo: it produces SearchMatchInfo rows, one per entry in "data",
     * or the envelope row when "data" is absent.
     */
    public List<BaseInfo> parseSearchMatchInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseSearchMatchInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            SearchMatchInfo info = new SearchMatchInfo();
            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            // message
            info.msg = json.optString("msg");
            if (json.has("total")) {
                info.total = Integer.parseInt(json.optString("total"));
            }
            if (json.has("data")) {
                // A non-array "data" throws JSONException, which is caught, leaving an empty list.
                JSONArray jsonArray = json.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    SearchMatchInfo info2 = new SearchMatchInfo();
                    info2.msg=info.msg;
                    info2.error=info.error;
                    info2.total=info.total;
                    info2.key=jsonArray.getString(i);
                    infoList.add(info2);
            }
                return infoList;
            }
            infoList.add(info);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    /**
     * Parses mixed search results from "data" into SearchResultInfo rows; each hit's nested "data"
     * object supplies type-specific fields.
     */
    public List<BaseInfo> parseSearchResultList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseSearchResultList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            SearchResultInfo  info = new SearchResultInfo();
            SearchResultInfo  info2;
            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            // message
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        info2 = new SearchResultInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.type = jsonItem.optString("type");
                        info2.id = jsonItem.optString("id");
                        info2.title=jsonItem.optString("title");
                        info2.date= jsonItem.optString("date");
                        info2.entityType= jsonItem.optString("entityType");
                        // A hit without a nested "data" object keeps total and the type-specific
                        // fields at their defaults. total here belongs to the hit, not to the
                        // page.
                        JSONObject jsonItemData = jsonItem.optJSONObject("data");
                        if(jsonItemData != null) {
                            info2.total =jsonItemData.optInt("total");
                            info2.operName =jsonItemData.optString("operName");
                            info2.companyStatus =jsonItemData.optString("companyStatus");
                            //上市企业
                            info2.stockname =jsonItemData.optString("stockName");
                            info2.stocktype =jsonItemData.optString("stocktype");
                            info2.opername =jsonItemData.optString("opername");

                            //研究报告
                            info2.reportType=jsonItemData.optString("reportType");
                        }

                        info2.error=info.error;
                        info2.msg=info.msg;
                        infoList.add(info2);
                    }
                    return infoList;
                }
                // The no-record row is returned for a missing or non-array "data"; a failure
                // yields an empty list.
                info.error = 1;
                info.msg="没有记录";
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    /**
     * Returns one SendNewTimelineInfo with only the outcome and message of the post.
     */
    public List<BaseInfo> parseSendNewTimeline(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseSendNewTimeline=" + result);
        try {
            JSONObject json = new JSONObject(result);
            SendNewTimelineInfo info = new SendNewTimelineInfo();
            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            // message
            info.msg = json.optString("msg");
            infoList.add(info);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Returns a single ShareInfo rather than a list, and ignores "success" and "msg".
     */
    public BaseInfo parseShareInfo(String result) {
        CMLog.i(TAG, "parseShareInfo=" + result);
        ShareInfo info = new ShareInfo();
        try {
            // A fixed fallback link, used when the response has no usable "linkUrl".
            String checkHost = "http://www.mobileapp.example/app.jsp ";
            JSONObject json = new JSONObject(result);
            info.title = json.optString("title");
            info.barcode = json.optString("barcode");
            info.linkUrl=json.optString("linkUrl");

            // An empty or missing "linkUrl" is replaced by the fallback. If parsing throws, the
            // fallback is never applied, and the returned info keeps its defaults.
            if (CMTextUtils.isEmpty(json.optString("linkUrl"))) {
                info.linkUrl = checkHost;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
    /**
     * "total" is converted before the success check, so when present it must be numeric even on
     * failure. On success with "data", a single ShoppingListInfo is returned.
     */
    public List<BaseInfo> parseShoppingDetail(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseShoppingDetail=" + result);
        try {
            JSONObject json = new JSONObject(result.trim());
            ShoppingListInfo info = new ShoppingListInfo();

            // status
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            // message
            info.msg = json.optString("msg");
            // A missing total leaves the field at its default.
            if (json.has("total")) {
                info.total=Integer.parseInt(json.optString("total"));
            }
            if (info.error == -1) {
                // Here "data" holds one address object, whereas parseShoppingList reads the same
                // key as an array.
                JSONObject jsonItem = json.optJSONObject("data");
                if (jsonItem != null) {
                    ShoppingListInfo info2 = new ShoppingListInfo();
                    info2.total=info.total;
                    info2.adId=jsonItem.optString("adId");
                    info2.surname = jsonItem.optString("surname");
                    info2.tel=jsonItem.optString("tel");
                    info2.email=jsonItem.optString("email");
                    info2.address=jsonItem.optString("address");
                    info2.zip=jsonItem.optString("zip");
                    info2.error=info.error;
                    info2.msg=info.msg;
                    infoList.add(info2);
                }else {
                    // A success without a "data" object gives the no-record row; a failure yields
                    // an empty list.
                    info.error = 1;
                    info.msg="没有记录";
                    infoList.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }


	
	// 获取收货地址列表
	public List<BaseInfo> parseShoppingList(String result) {
		// Parses the shipping addresses from "data" into ShoppingListInfo rows; the body is
		// trimmed first.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseShoppingList=" + result);
		try {
			JSONObject json = new JSONObject(result.trim());
			
			ShoppingListInfo info = new ShoppingListInfo();
			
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
			        for (int i=0; i<jsonPageArray.length(); i++) {
			            ShoppingListInfo info2 = new ShoppingListInfo();
			            
			            JSONObject jsonItem = jsonPageArray.optJSONObject(i);
			            
			            info2.adId = jsonItem.optString("adId");
			            info2.surname = jsonItem.optString("surname");
			            info2.tel = jsonItem.optString("tel");
			            info2.email = jsonItem.optString("email");
			            info2.address = jsonItem.optString("address");
			            info2.zip = jsonItem.optString("zip");

  
			            info2.error = info.error;
			            info2.msg = info.msg;
				        infoList.add(info2);
			        }
			    } else {
			        // The no-record row is returned for a missing or non-array "data"; a failure
			        // yields an empty list.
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
	
	// 获取已经支持的第三方产品
	public List<BaseInfo> parseSPList(String result) {
		// Parses supported providers from "result" into SPListInfo rows with name, short name and
		// encoded id.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseSPList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			SPListInfo info = new SPListInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			if (info.error == -1) {
			    
			    JSONArray jsonPageArray = json.optJSONArray("result");
			    if (jsonPageArray != null) {
			        for (int i=0; i<jsonPageArray.length(); i++) {
			            SPListInfo info2 = new SPListInfo();
			            
			            JSONObject jsonItem = jsonPageArray.optJSONObject(i);
			            
			            info2.spNameCn = jsonItem.optString("spNameCn");
			            info2.spShortnameCn = jsonItem.optString("spShortnameCn");
			            info2.encodeSpId = jsonItem.optString("encodeSpId");

  
			            info2.error = info.error;
			            info2.msg = info.msg;
				        infoList.add(info2);
			        }
			    } else {
			        // The no-record row is returned for a missing or non-array "result".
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
	// 添加工作经验
	public List<BaseInfo> parseUpdateAddExperience(String result) {
		// Returns one UpdateAddExperienceInfo with only the outcome and message.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUpdateAddExperience=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			UpdateAddExperienceInfo info = new UpdateAddExperienceInfo();
			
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
	// 删除工作经验
	public List<BaseInfo> parseUpdateDeleteExperience(String result) {
		// Returns one UpdateDeleteExperienceInfo with only the outcome and message.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUpdateDeleteExperience=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			UpdateDeleteExperienceInfo info = new UpdateDeleteExperienceInfo();
			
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
	
	// 获取工作经验
	public List<BaseInfo> parseUpdateGetExperience(String result) {
		// Parses work history from "data" into UpdateGetExperienceInfo rows, one per job, each
		// with id, title, subject, content and dates.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUpdateGetExperience=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			UpdateGetExperienceInfo info = new UpdateGetExperienceInfo();
			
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
			        for (int i=0; i<jsonPageArray.length(); i++) {
			            UpdateGetExperienceInfo info2 = new UpdateGetExperienceInfo();
			            
			            JSONObject jsonItem = jsonPageArray.optJSONObject(i);
			            
			            info2.clientcontactid = jsonItem.optString("clientcontactid");
			            info2.content = jsonItem.optString("content");
			            info2.dutyName = jsonItem.optString("dutyName");
			            info2.ehId = jsonItem.optString("ehId");
			            info2.endTime = jsonItem.optString("endTime");
			            info2.startTime = jsonItem.optString("startTime");
			            info2.subject = jsonItem.optString("subject");

			            info2.error = info.error;
			            info2.msg = info.msg;
				        infoList.add(info2);
			        }
			    } else {
			        // The no-record row is returned for a missing or non-array "data"; a failure
			        // yields an empty list.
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
	
	// 修改工作经验
	public List<BaseInfo> parseUpdateModifyExperience(String result) {
		// Returns one UpdateModifyExperienceInfo with only the outcome and message.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUpdateAddExperience=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			UpdateModifyExperienceInfo info = new UpdateModifyExperienceInfo();
			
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
	// 更新个人信息
	public List<BaseInfo> parseUpdatePersonalInfo(String result) {
		// Returns one UpdatePersonalInfoInfo with only the outcome and message.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUpdatePersonalInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			UpdatePersonalInfoInfo info = new UpdatePersonalInfoInfo();
			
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
	
	
	
	// 上传头像
	public List<BaseInfo> parseUploadPortrait(String result) {
		// Returns one UploadPortraitInfo that reports only the outcome.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseAddComment=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			UploadPortraitInfo info = new UploadPortraitInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			// Any failure replaces the server msg with "没有记录", so the reason for a rejected upload
			// is not passed on.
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

	// 登录
	public List<BaseInfo> parseUserLogin(String result) {
		// Returns one LoginInfo; the body is not logged.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.d(TAG, "parseUserLogin");
		try {
			JSONObject json = new JSONObject(result);
			
			LoginInfo info = new LoginInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			// Session fields are read only on success, and the key is then passed to
			// LoginDao.saveToken before the row is returned; a success without "quickLogonKey"
			// passes the empty string. A failed login leaves the fields unset and saves nothing.
			if (info.error == -1) {
			    info.quickLogonKey = json.optString("quickLogonKey");
			    info.nickname = json.optString("nickname");
			    info.accountStatus = json.optString("accountStatus");
			    info.userId = json.optString("userId");
			    // 保存token
			    LoginDao.saveToken(info.quickLogonKey);
			}
			
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}

	// 用户登出
	public List<BaseInfo> parseUserLogout(String result) {
		// Returns one UserLogoutInfo with the outcome and message.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUserLogout=" + result);
		try {
			JSONObject json = new JSONObject(result);

			UserLogoutInfo info = new UserLogoutInfo();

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

	// 用户注册
	public List<BaseInfo> parseUserReg(String result) {
		// Returns one UserRegInfo; the body is not logged.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUserReg");
		try {
			JSONObject json = new JSONObject(result);
			
			UserRegInfo info = new UserRegInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
				// The quick logon key is read only on success and, unlike in parseUserLogin, is
				// not saved here.
				info.quickLogonKey = json.optString("quickLogonKey");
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
	// 用户保存PC端申请状态
	public List<BaseInfo> parseUserSavePCApply(String result) {
		// Returns one row with the outcome and message of saving the PC application state. An
		// EasemobSearchImuserListInfo serves as the carrier, so only its error and msg are filled.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUserSavePCApply=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
			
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
	
	// 微信订单
	public List<BaseInfo> parseWeiXinOrder(String result) {
		// Reads payment request parameters from the "data" object into one WeiXinOrderInfo.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseWeiXinOrder=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			WeiXinOrderInfo info = new WeiXinOrderInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// total must be numeric when present; NumberFormatException is not caught.
			if (json.has("total")) {
				info.total = Integer.parseInt(json.optString("total"));
			}
			
			
			if (info.error == -1) {
			    
			    JSONObject jsonItem = json.optJSONObject("data");
			    if (jsonItem != null) {
			        WeiXinOrderInfo info2 = new WeiXinOrderInfo();
			        
			        info2.appid = jsonItem.optString("appid");
			        info2.partnerid = jsonItem.optString("partnerid");
			        info2.prepayid = jsonItem.optString("prepayid");
			        // The JSON key "package" is stored in packageColumn, because package is a
			        // reserved word in Java.
			        info2.packageColumn = jsonItem.optString("package");
			        info2.noncestr = jsonItem.optString("noncestr");
			        // timestamp is kept as a string exactly as sent, like the other parameters, so
			        // they pass on unchanged.
			        info2.timestamp = jsonItem.optString("timestamp");
			        info2.sign = jsonItem.optString("sign");

			        info2.error = info.error;
			        info2.msg = info.msg;
				    infoList.add(info2);

			    } else {
			        // A success without a "data" object gives the no-record row; a failure yields
			        // an empty list.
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
