package com.evvinor.cool.net;

import com.android.common.util.CMLog;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.DicItjuziBaseListInfo;
import com.evvinor.cool.info.FindSecondOrgInfo;
import com.evvinor.cool.info.MettingListInfo;
import com.evvinor.cool.info.OrderDetailInfo;
import com.evvinor.cool.info.OrderListInfo;
import com.evvinor.cool.info.OrgExitListInfo;
import com.evvinor.cool.info.OrgFundListInfo;
import com.evvinor.cool.info.OrgInvestCaseInfo;
import com.evvinor.cool.info.OrgManageListInfo;
import com.evvinor.cool.info.PersonListInfo;
import com.evvinor.cool.info.PolicyListInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsers that turn JSON response strings into lists of info objects for orders,
 * organisations, funds, investment cases, people, policies and dictionaries.
 */
public class NetReponseResultParser {

    /**
     * Log tag for every parse call, taken from the class's simple name.
     */
    private static final String TAG = NetReponseResultParser.class.getSimpleName();

    /**
     * 解析订单详情信息结果集
     */
    public List<BaseInfo> parseOrderDetailInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        CMLog.i(TAG, "parseOrderDetailInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            OrderDetailInfo info = new OrderDetailInfo();

            // The error convention used throughout: -1 means the server reported success and 1
            // means failure. A missing "success" key reads as false and so counts as failure.
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONObject jsonItem = json.optJSONObject("data");

                // A fresh object receives the fields. The header "info" is used only to carry
                // error and msg, or as the failure placeholder.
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
                // Only the first element of "items" is read. An order with several items therefore
                // reports just the first productType. An absent or empty array leaves productType
                // unset.
                if (jsonItem.has("items")) {
                    JSONArray ja = jsonItem.getJSONArray("items");
                    if (ja != null && ja.length() > 0) {
                        info2.productType = ja.getJSONObject(0).getString("productType");
                    }
                }

                // Each row copies the header's status, so callers can check error and msg on any
                // element without a separate header.
                info2.error = info.error;
                info2.msg = info.msg;
                infoList.add(info2);
            } else {
                // On failure the server's msg is replaced by "没有记录". Callers never see the server
                // text in this case.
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
            // "total" is read as a string and then converted. This accepts both numeric and quoted
            // forms, for example 25 or "25".
            if (json.has("total")) {
                info.total = Integer.parseInt(json.optString("total"));
            }
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        OrderListInfo info2 = new OrderListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // getInt throws JSONException when "total" is absent. The catch then
                        // returns only the rows added before that point, which is none, since this
                        // runs on the first row.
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
                info.total = Integer.parseInt(json.optString("total"));
            }
            if (json.has("result")) {
                // getJSONArray throws JSONException if "result" is present but is not an array.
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
                        // Every row repeats the page-level total, so a list adapter can read it
                        // from any element. It stays 0 when "total" is missing.
                        info2.total = info.total;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            } else {
                // With no "result" key, a single header element is returned. It carries the
                // server's status and msg unchanged, not the "没有记录" text.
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

                        // Each row reads "total" with getInt. If the key is absent, a
                        // JSONException ends the loop and the caller gets the rows added so far.
                        info2.total = json.getInt("total");
                        // optInt returns 0 for a missing or non-numeric id, so such an id becomes
                        // the string "0".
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
                        // optDouble returns NaN when the key is missing, so the stored text is
                        // "NaN". A present value keeps the double format, for example 100 becomes
                        // "100.0" and 12.5 becomes "12.5".
                        info2.orgManageCapital = jsonItem.optDouble("orgManageCapital") + "";
                        info2.orgLogo = jsonItem.optString("orgLogo");
                        info2.recentCase = jsonItem.optString("recentCase");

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
     * 解析组织管理团队列表结果集
     */
    public List<BaseInfo> parseOrgManageListInfo(String result) {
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
                        // The server key is "dicName" but the value is stored in dicNameCn.
                        // Renaming either side breaks the mapping.
                        info2.dicNameCn = jsonItem.optString("dicName");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                }else{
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
            // optInt gives 0 when "total" is missing or non-numeric, so this parser never fails on
            // the count.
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
        List<BaseInfo> infoList = new ArrayList<>();
        // The log label is "parseNewsInfoList", not this method's name. Search the logs for that
        // text.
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
                        // Numeric policy fields use optInt, so missing or non-numeric values
                        // become 0 rather than failing the row.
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
