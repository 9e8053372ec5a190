package com.evvinor.cool.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.base.BaseInfo;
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

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsing methods that turn JSON response strings into lists of info objects
 * for QCC, release, report, search, share and shopping responses.
 */
public class NetReponseResultParser {
    private static final String TAG = NetReponseResultParser.class.getSimpleName();

    /**
     * Builds one QccEpListInfo per element of "result". On failure, or when "result" is missing or
     * not an array, the list is empty. Only a parse error of the whole string also leaves it
     * empty. The caller reads success from error == -1 on the first element.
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

            // Items are parsed only on success; a failed response returns an empty list, not a
            // placeholder with the message.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        info2 = new QccEpListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // optString returns "" for missing keys, so absent fields show as empty
                        // strings rather than null.
                        info2.companyName = jsonItem.optString("companyName");
                        info2.companyStatus = jsonItem.optString("companyStatus");
                        info2.address = jsonItem.optString("address");
                        info2.id = jsonItem.optString("id");
                        // Each item copies the envelope status and message so any element can be
                        // checked on its own.
                        info2.error=info.error;
                        info2.msg=info.msg;
                        infoList.add(info2);
                    }
                    // Returning here keeps the "no record" placeholder below out of a populated
                    // list. An empty array also returns here, with an empty list.
                    return infoList;
                }
                // Reached only when success was true but "result" was absent or not an array. The
                // placeholder turns this into a failure with a fixed message.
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
     * Parses the release record from "data" into a single AppUpdateResultInfo.
     */
    public List<BaseInfo> parseReleaseDomain(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        // Drops the first CRLF and surrounding whitespace before parsing, so a response starting
        // with a line break still parses as JSON.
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

            // This branch reads "data" when error == 1, meaning "success" was false or absent. The
            // else branch covers success and replaces the message with the fixed "no record" text.
            if (info.error == 1) {
                JSONObject  jsonItem = json.optJSONObject("data");

                        info2 = new AppUpdateResultInfo();
                        info2.app_download_url = jsonItem.optString("appDownUrl");
                        info2.createTime = jsonItem.optString("createTime");
                        info2.app_update_cotent = jsonItem.optString("explain");
                        // verCode is read as a string and converted to an int. For example, "12"
                        // becomes 12.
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
     * Always returns exactly one ReleaseFinancingInfo unless the JSON itself fails to parse.
     * epNeedId is filled only on success.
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
                // Added whether or not the call succeeded, so the caller always gets the status
                // and message.
                infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    /**
     * Same shape as parseQccEpList: one ReportDetailsInfo per element of "result", with a
     * placeholder when that array is missing.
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
     * Reads the hot list from "data", not "result", unlike the report list parsers.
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
                        // "total" is read from the top-level object, not the item, so every
                        // element carries the same overall count. Missing total gives 0.
                        info2.total = json.optInt("total");
                        info2.error=info.error;
                        info2.msg=info.msg;
                        infoList.add(info2);
                    }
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
     * Paged report list. Each element carries the top-level "total" so the caller can tell whether
     * more pages exist.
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
                        info2.myCollects = jsonItem.optString("myCollects");
                        info2.reportPages = jsonItem.optString("reportPages");
                        // Top-level count copied into every item. optInt gives 0 when "total" is
                        // absent.
                        info2.total = json.optInt("total");

                        info2.error=info.error;
                        info2.msg=info.msg;
                        infoList.add(info2);
                    }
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
     * "data" here is a single object, not an array, so at most one ReportPayDetailsInfo is
     * returned on success.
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
                    // optBoolean gives false when "flag" is missing.
                    info2.flag=jsonItem.optBoolean("flag");
                    info2.error=info.error;
                    info2.msg=info.msg;
                    infoList.add(info2);
                    }else {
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
     * List variant of the payment response. Items come from the "data" array and share the
     * top-level total.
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
     * Returns one ReportPayOrderInfo in both cases: on success a fresh object holding the
     * top-level "orderNo", on failure the status-only object.
     */
    public List<BaseInfo> parseReportPayOrderInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseReportPayOrderInfo=" + result);
        try {
            // Trimmed first so leading or trailing whitespace around the body does not break
            // parsing.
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
                    // orderNo sits at the top level of the response, not inside "data".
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
     * Always returns a single status object. total and downloadURL are set only when their keys
     * are present, so absent keys keep the field defaults.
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
            if (json.has("total")) {
                // total may arrive as a string or a number; optString turns either into text
                // before conversion. For example, 5 or "5" both become 5.
                info.total=Integer.parseInt(json.optString("total"));
            }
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
     * Turns each string in "data" into its own SearchKeysInfo. The status, message and total are
     * copied to every item. The "data" check does not depend on success.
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
                // getJSONArray throws when "data" exists but is not an array. The exception falls
                // into the catch below, leaving the list as built so far.
                JSONArray jsonArray = json.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    SearchKeysInfo info2 = new SearchKeysInfo();
                    info2.msg=info.msg;
                    info2.error=info.error;
                    info2.total=info.total;
                    // getString coerces non-string elements to text, so numeric keys are kept as
                    // strings.
                    info2.key=jsonArray.getString(i);
                    infoList.add(info2);
                }
                // An empty "data" array returns an empty list here rather than the status object.
                return infoList;
            }
                // Reached only when "data" is absent; the caller then gets the status and total
                // without keys.
                infoList.add(info);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Same rules as parseSearchKeysInfo, producing SearchMatchInfo items.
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
     * Mixed search results. Each item has common fields plus a nested "data" object whose keys
     * depend on the result kind.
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
                        // The nested object is optional; when absent, the per-kind fields keep
                        // their defaults.
                        JSONObject jsonItemData = jsonItem.optJSONObject("data");
                        if(jsonItemData != null) {
                            info2.total =jsonItemData.optInt("total");
                            info2.operName =jsonItemData.optString("operName");
                            info2.companyStatus =jsonItemData.optString("companyStatus");
                            //上市企业
                            info2.stockname =jsonItemData.optString("stockName");
                            info2.stocktype =jsonItemData.optString("stocktype");
                            // Lower-case "opername" is read separately from "operName" above, and
                            // each goes to its own field.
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
     * Status-only response: one SendNewTimelineInfo with error and msg, or an empty list when the
     * body is not valid JSON.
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
     * Returns a single object rather than a list. A JSON parse error still returns the empty
     * ShareInfo instead of null.
     */
    public BaseInfo parseShareInfo(String result) {
        CMLog.i(TAG, "parseShareInfo=" + result);
        ShareInfo info = new ShareInfo();
        try {
            String checkHost = "http://www.mobileapp.example/app.jsp ";
            JSONObject json = new JSONObject(result);
            info.title = json.optString("title");
            info.barcode = json.optString("barcode");
            info.linkUrl=json.optString("linkUrl");

            // An absent or empty "linkUrl" falls back to the fixed checkHost address, so the share
            // link is never left empty after a successful parse.
            if (CMTextUtils.isEmpty(json.optString("linkUrl"))) {
                info.linkUrl = checkHost;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
    /**
     * "total" is converted before the success check, so it must be present and numeric even on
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
            // optString gives "" for a missing total, which Integer.parseInt rejects with a
            // NumberFormatException. That exception is not a JSONException, so the catch below
            // does not handle it.
            info.total=Integer.parseInt(json.optString("total"));
            if (info.error == -1) {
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

}
