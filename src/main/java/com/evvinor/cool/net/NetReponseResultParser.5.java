package com.evvinor.cool.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.AddFinancingFindCPListInfo;
import com.evvinor.cool.info.DicTagListInfo;
import com.evvinor.cool.info.DynamicFriendDynListInfo;
import com.evvinor.cool.info.FeedBackInfo;
import com.evvinor.cool.info.FileSizeResultInfo;
import com.evvinor.cool.info.FileUploadInfo;
import com.evvinor.cool.info.FinancingDetailInfo;
import com.evvinor.cool.info.FindProjectInfo;
import com.evvinor.cool.info.FindPwdInfo;
import com.evvinor.cool.info.TimelineInnerImageInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns raw server response strings into lists of BaseInfo for the net layer. Every parser uses
 * the same status convention: error is -1 when the top-level "success" flag is true and 1
 * otherwise, with the server's "msg" carried alongside. If the text is not valid JSON, the
 * JSONException is printed and an empty list is returned, so callers must handle a list with no
 * elements.
 */
public class NetReponseResultParser {

    private static final String TAG = NetReponseResultParser.class.getSimpleName();

    /**
     * Always returns at most one FeedBackInfo holding only the status and message; no payload
     * fields are read.
     */
    public List<BaseInfo> parseFeedBack(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseFeedBack=" + result);

        try {
            JSONObject json = new JSONObject(result);
            FeedBackInfo info = new FeedBackInfo();

            // optBoolean yields false when "success" is absent or not a boolean, so a response
            // without the flag is treated as a failure (error = 1).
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
     * No JSON parsing happens here: the whole response text is stored as app_file_size. This
     * parser therefore never produces an empty list, even for a null or empty result.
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
     * On success the list holds one FileUploadInfo built from the "file" object. On success
     * without "file" it holds the header object marked as failed. On a server-side failure the
     * list is empty, so the server's failure message never reaches the caller.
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

            // A new object is used for the payload, and the header's error and msg are copied into
            // it below, so both outcomes are read the same way by callers.
            if (info.error == -1) {
                JSONObject jsonItem = json.optJSONObject("file");
                if (jsonItem != null) {
                    FileUploadInfo infoResult = new FileUploadInfo();
                    infoResult.fileExt = jsonItem.optString("fileExt");
                    infoResult.fileId = jsonItem.optString("fileId");
                    infoResult.fileName = jsonItem.optString("fileName");
                    infoResult.filePath = jsonItem.optString("filePath");
                    infoResult.fileSize = jsonItem.optString("fileSize");

                    // "miniFile" is looked up on the top-level response, not inside "file", so it
                    // sits beside "file" in the response. The *Mini fields stay unset when the key
                    // is absent.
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
     * Produces one FinancingDetailInfo from "data". The nested objects (epNeedRound,
     * epNeedPublisher, epNeedIndustry, epNeedType, epDesc, epNeedCompanyDistrict, support,
     * epNeedCurrency) are written field by field, not replaced, so their instances must already
     * exist on a new FinancingDetailInfo.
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
                    // Each nested dictionary object is only read when it is present as a JSON
                    // object. Otherwise the defaults already on infoResult are kept.
                    if (jsonItem.optJSONObject("epNeedRound") != null) {
                        infoResult.epNeedRound.dicNameCn = jsonItem.optJSONObject("epNeedRound").optString("dicNameCn");
                        infoResult.epNeedRound.dicId = jsonItem.optJSONObject("epNeedRound").optInt("dicId");
                    }

                    infoResult.epNeedMoneyMin = jsonItem.optString("epNeedMoneyMin");
                    infoResult.epNeedStakeMin = jsonItem.optString("epNeedStakeMin");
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


                    if (jsonItem.has("epDesc")) {
                        JSONArray epDescArray = jsonItem.optJSONArray("epDesc");
                        if (epDescArray.length() != 0) {
                            // Every element writes into the same single epDesc, so after the loop
                            // descCn holds the value from the last array element.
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

                    if (jsonItem.has("support")) {
                        JSONArray supportArray = jsonItem.optJSONArray("support");
                        if (supportArray.length() != 0) {
                            // As with epDesc, each support element overwrites the same fields, so
                            // the last element's values are what remain.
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

                                // epNeedTag is read as an array of plain strings, each wrapped in
                                // a DicTagListInfo. An empty array still replaces the field with
                                // an empty list.
                                if (supportJsonObj.has("epNeedTag")) {
                                    List<BaseInfo> infoListTag = new ArrayList<>();

                                    JSONArray epTagArray = supportJsonObj.optJSONArray("epNeedTag");

                                    if (epTagArray.length() != 0) {
                                        for (int j = 0; j < epTagArray.length(); j++) {
                                            DicTagListInfo info3 = new DicTagListInfo();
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
                    // encodeEventId is read from the top-level response, not from "data".
                    infoResult.encodeEventId = json.optInt("encodeEventId");

                    if (jsonItem.optJSONObject("epNeedCurrency") != null) {
                        infoResult.epNeedCurrency.dicNameCn = jsonItem.optJSONObject("epNeedCurrency").optString("dicNameCn");
                    }

                    // This dicId is read from "data" itself, not from the epNeedCurrency object
                    // read just above.
                    infoResult.epNeedCurrency.dicId = jsonItem.optInt("dicId");

                    infoResult.error = info.error;
                    infoResult.msg = info.msg;

                    infoList.add(infoResult);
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
     * Builds one AddFinancingFindCPListInfo per element of the "data" array, each carrying the
     * header status. An empty array gives an empty list, not the "no record" entry; that entry
     * appears only when "data" is missing or is not an array.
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

                        // Each array element is expected to contain its own nested "data" object,
                        // from which the company fields are taken.
                        infoResult.data.operName = jsonItem.optJSONObject("data").optString("operName");
                        infoResult.title = jsonItem.optString("title");
                        infoResult.data.proviceName = jsonItem.optJSONObject("data").optString("proviceName");
                        infoResult.data.base = jsonItem.optJSONObject("data").optString("base");
                        infoResult.data.industry = jsonItem.optJSONObject("data").optString("industry");

                        infoResult.error = info.error;
                        infoResult.msg = info.msg;

                        infoList.add(infoResult);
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
     * 项目搜索：获取项目列表
     */
    public List<BaseInfo> parseFindProjectList(String result) {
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

            // isAttention and titleDesc are response-wide values. They are read once here and
            // copied onto every item below.
            info.isAttention = json.optBoolean("isAttention");
            info.titleDesc = json.optString("titleDesc");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        FindProjectInfo infoResult = new FindProjectInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // "total" comes from the top-level response, so every item in the page
                        // carries the same overall count.
                        infoResult.total = json.optInt("total"); // 总数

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
                            JSONArray tagsArray = jsonItem.optJSONArray("tags");

                            // Tags are kept in server order, and empty strings are dropped. For
                            // example, ["AI","","SaaS"] becomes [AI, SaaS].
                            if (tagsArray != null) {
                                List<String> list = new ArrayList<>();

                                for (int j = 0; j < tagsArray.length(); j++) {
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
     * Returns one FindPwdInfo with the status plus the login fields. These are read whether or not
     * "success" is true, and absent keys give empty strings.
     */
    public List<BaseInfo> parseFindPwd(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseFeedBack=" + result);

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
                List<BaseInfo> imgList = null;
                if (jsonPageArrayImg.length() > 0) {
                    imgList = new ArrayList<>();

                    for (int j = 0; j < jsonPageArrayImg.length(); j++) {
                        JSONObject imgObject = jsonPageArrayImg.optJSONObject(j);
                        String path = imgObject.optString("file_path");

                        // Entries with an empty file_path are skipped, so a list may hold fewer
                        // items than the array has, and can even end up empty.
                        if (CMTextUtils.isNotEmpty(path)) {
                            TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
                            tmpInfo.file_path = path;
                            imgList.add(tmpInfo);
                        }

                        // The list is attached inside the loop. After the first element the field
                        // already points at the list that later elements keep filling, so its
                        // final contents are the same as attaching it once after the loop.
                        infoResult.dyn_img_list = imgList;
                    }

                }

                JSONArray jsonPageArrayImgMini = jsonItem.optJSONArray("dyn_mini_img");
                // When an image array is empty the matching field is not assigned and keeps the
                // value it had on a new object.
                if (jsonPageArrayImgMini.length() > 0) {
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

                // The *_s fields describe the forwarded original post. They are filled only when
                // d_status equals the literal "转发" and "d_id_s" is present; otherwise they are
                // left unset. d_status comes from optString, so it is never null here.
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

                    // The forwarded post's full and mini image arrays follow the same rules as the
                    // main post's: a fresh list per non-empty array, and entries with empty paths
                    // skipped.
                    JSONArray jsonPageArrayImgFriend = jsonItem.optJSONArray("dyn_img_s");
                    if (jsonPageArrayImgFriend.length() > 0) {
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
                    if (jsonPageArrayImgMiniFriend.length() > 0) {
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
                info.error = 1;
                info.msg = "没有记录";
                infoList.add(info);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return infoList;
    }

}
