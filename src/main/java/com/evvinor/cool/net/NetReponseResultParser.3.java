package com.evvinor.cool.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.DynamicDiscussListInfo;
import com.evvinor.cool.info.DynamicDynListInfo;
import com.evvinor.cool.info.DynamicPraListInfo;
import com.evvinor.cool.info.DynamicTransListInfo;
import com.evvinor.cool.info.EasemobAccountInfo;
import com.evvinor.cool.info.EasemobImUserInfo;
import com.evvinor.cool.info.TimelineInnerImageInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses JSON response strings into lists of info objects.
 * An error value of -1 marks success, 1 marks failure.
 */
public class NetReponseResultParser {

    private static final String TAG = NetReponseResultParser.class.getSimpleName();

    
    public List<BaseInfo> parseDynamicDetailInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseDynamicDetailInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DynamicDynListInfo info = new DynamicDynListInfo();

            // A missing or non-boolean "success" reads as false, so such a response is treated as
            // a failure.
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // Unlike the list parsers, this method adds one error entry on failure, so callers
            // always get exactly one element unless the JSON itself fails to parse.
            if (info.error == -1) {

                // The detail response carries a single object under "data", not an array, so the
                // result holds at most one item.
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
                info2.is_pra = jsonItem.optString("is_pra");

                JSONArray jsonPageArrayImg = jsonItem.optJSONArray("dyn_img");

                List<BaseInfo> imgList;
                // The image list field is set only when the array has at least one element. If
                // every entry has an empty "file_path", the field ends up as an empty list rather
                // than staying unset.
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
                        // Every pass assigns the same list object, so after the loop the field
                        // holds all non-empty paths in array order.
                        info2.dyn_img_list = imgList;
                    }
                }

                // The thumbnail list is read the same way as the full-size list, but
                // independently, so the two lists may differ in length.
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

                // Each item copies the envelope's status and message, so callers can check the
                // first element without a separate header object.
                info2.error = info.error;
                info2.msg = info.msg;
                infoList.add(info2);
            } else {
                info.error = 1;
                info.msg = "没有记录";
                infoList.add(info);
                // Returning here gives the same result as falling through to the final return.
                return infoList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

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
            // When "success" is false, nothing is added and the returned list is empty. An error
            // entry is added only when the call succeeded but "data" is missing or is not an
            // array.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");

                // An empty "data" array is not treated like a missing one: it yields an empty list
                // with no error entry.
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
            // The same rules as the discussion parser apply: failure gives an empty list, and a
            // missing "data" array gives one entry with error 1.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");

                if (jsonPageArray != null) {

                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DynamicDynListInfo info2 = new DynamicDynListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // "total" is read from the top-level object, so every item carries the
                        // same total. A missing total becomes 0.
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
                        // The image handling matches the detail parser: a non-empty array always
                        // sets the field, possibly to an empty list.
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

                        // The items keep the server's array order.
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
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
            // Failure gives an empty list, and a missing "data" array gives one error entry.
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
            // The items are built like the dynamic list items but without "is_pra" or image lists.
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
            // Only a successful response is parsed and stored. On failure the list is empty and
            // nothing is saved.
            if (info.error == -1) {
                    info.easemobUserId = json.optString("easemobUserId");
                    info.easemobUserPwd = json.optString("easemobUserPwd");
                    info.username = json.optString("username");
                    info.portrait = json.optString("portrait");
                    // The account is saved before it is returned, so the stored login data is
                    // updated even if the caller ignores the result.
                    CurrentUserLoginData.getInstance().saveEasemobAccountInfo(info);
                    infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }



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
            // "dynTotal" is read before the success check, so the envelope carries it either way.
            // It is then copied to every entry.
            info.dynTotal = json.optString("dynTotal");
            if (info.error == -1) {

                JSONObject jsonUserObj = json.optJSONObject("imUser");
                JSONObject jsonRealnameObj = json.optJSONObject("realname");
                JSONObject jsonInvestmentObj = json.optJSONObject("investment");

                // The employment records are nested inside "imUser", not at the top level.
                JSONArray jsonPageArray = jsonUserObj.optJSONArray("employs");

                // With no employment records, the method returns one entry whose hasEmploys is
                // false. Otherwise it returns one entry per record, each with hasEmploys true.
                if (jsonPageArray != null && jsonPageArray.length() > 0) {
                    // One entry per employment record, each carrying the user's data.
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EasemobImUserInfo info2 = new EasemobImUserInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.dynTotal = info.dynTotal;
                        info2.hasEmploys = true;
                        info2.contentEmploys = jsonItem.optString("content");
                        info2.dutyNameEmploys = jsonItem.optString("dutyName");
                        info2.endTimeEmploys = jsonItem.optString("endTime");
                        info2.startTimeEmploys = jsonItem.optString("startTime");
                        info2.subjectEmploys = jsonItem.optString("subject");
                        // The user, real-name and investment fields are the same on every entry,
                        // so a caller can read them from the first element.
                        info2.easemobUserId = jsonUserObj.optString("easemobUserId");
                        info2.userId = jsonUserObj.optString("userId");
                        info2.companyname = jsonUserObj.optString("companyname");
                        info2.dutyname = jsonUserObj.optString("dutyname");
                        info2.username = jsonUserObj.optString("username");
                        info2.portrait = jsonUserObj.optString("portrait");

                        // optString already returns "" for a missing key, so appending "" leaves
                        // the value unchanged.
                        info2.companyNameRealName = jsonRealnameObj.optString("companyName") + "";
                        info2.dutyNameRealName = jsonRealnameObj.optString("dutyName") + "";
                        // optInt and optLong return 0 for a missing key, so an absent status or
                        // verifyTime becomes "0".
                        info2.statusRealName = jsonRealnameObj.optInt("status") + "";
                        info2.userNameRealName = jsonRealnameObj.optString("userName") + "";
                        // Example: a "verifyTime" of 1500000000000 is stored as the string
                        // "1500000000000", and an absent value is stored as "0".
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


                    // This reassigns statusRealName from the string form of "status", replacing
                    // the value set a few lines above. A missing status becomes "" here, not "0".
                    info.statusRealName = jsonRealnameObj.optString("status") + "";
                    // The fixed message replaces the server's "msg" on this path only, while error
                    // stays at -1.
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

    
}
