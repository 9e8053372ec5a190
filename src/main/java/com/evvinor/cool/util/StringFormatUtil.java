/*
 * Turns raw strings into display text and type codes: money amounts become unit-suffixed strings,
 * link or route strings become ACTION_NAME_TYPE constants or Chinese titles, friend-request
 * details are packed into JSON and read back, and contact headers and short checks are built from
 * names and numbers. The three money formatters share one pipeline: validate, expand scientific
 * notation, rescale to units of ten thousand, pick a tier suffix, then format. The money
 * formatters and getMoneyValueFromBigDecimal differ in their number formatting and in whether a
 * zero-like result is mapped to "未披露". Each type mapper is a first-match-wins chain of contains or
 * equals tests that returns the input unchanged when nothing matches. setReasonAddFriend and
 * setReasonAddFriendCustom write the JSON that getReasonAddFriend reads by key, and
 * setReasonAddFriend is the only method that reads shared state, the CurrentUserLoginData
 * singleton.
 */
package com.evvinor.cool.util;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.android.common.util.CMLog;
import com.android.common.util.CMRegFormat;
import com.android.common.util.CMTextUtils;
import com.easemob.chatuidemo.domain.User;
import com.easemob.util.HanziToPinyin;
import com.evvinor.cool.data.CurrentUserLoginData;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, and the only field is the log tag, so the methods share no mutable state
 * and can be called in any order.
 */
public class StringFormatUtil {

    private static final String TAG = "StringFormatUtil";

    /**
     * 空值、0 或 NaN 时返回 "未披露"
     * 
     * @param money
     * @return
     */
    public static String string0ToNoCompany(String money) {
        // The result is built by appending to an empty string, so for a non-empty input it equals
        // that input. For example "12.5" stays "12.5", while "0.00" or "NaN" becomes "未披露".
        String mon = "";
        // Only these exact spellings count as zero. "0.000" or "-0" pass through unchanged.
        if (CMTextUtils.isEmpty(money) || money.equals("0") || money.equals("0.0")
                || money.equals("0.00") || money.equals("NaN")) {
            money = "未披露";
        }
        mon += money;

        return mon;
    }

    /**
     * 返回 ""
     * 
     * @param str
     * @return
     */
    public static String string0ToNull(String str) {

        // Only the exact text "0" is cleared. "0.0" is returned as is.
        if (CMTextUtils.isEmpty(str) || str.equals("0")) {
            str = "";
        }

        return str;
    }

    /**
     * 返回 0
     * 
     * @param str
     * @return
     */
    public static String stringNullTo0(String str) {
        // Inverse of string0ToNull for the empty case: an empty input becomes "0" so callers can
        // parse it as a number.
        if (CMTextUtils.isEmpty(str)) {
            str = "0";
        }
        return str;
    }

    /**
     * Takes an amount in yuan and shows it in 亿 (10^8) or 万 (10^4), or in plain yuan with two
     * decimals when it is under ten thousand. For example "123456789" becomes 12345.6789
     * ten-thousands, which is at least 10000, so it is divided again to 1.23456789 and formatted
     * as "1.23亿".
     */
    public static String getMoneyFormat(String strValue) {
        String value = "";
        // Inputs that CMRegFormat.isValidNumber rejects skip the arithmetic and only get the
        // empty-or-zero substitution.
        if (!CMRegFormat.isValidNumber(strValue)) {
            value = string0ToNoCompany(strValue);
            return value;
        }

        value = strValue;

        // 1 如果含有E 自动转成普通数字
        if (strValue.contains("E") || strValue.contains("E-")) {
            // BigDecimal accepts exponent notation, so a value like "1.5E8" becomes "150000000"
            // before the rescale.
            BigDecimal numberBigD = new BigDecimal(strValue);
            strValue = numberBigD.toPlainString();
        }

        // 2 输入数字的单位是元，换算成万元
        BigDecimal numberBigD = new BigDecimal(strValue);
        BigDecimal number10000BigD = new BigDecimal(10000);
        // Dividing by 10000 always gives a terminating decimal, so this divide without a scale
        // cannot throw the non-terminating ArithmeticException.
        double formateValue = numberBigD.divide(number10000BigD).doubleValue();
        // 3 算法

        if (formateValue >= 10000) {
            value = getMoneyValueFromBigDecimal(new StringBuilder(String.valueOf(formateValue / 10000)).toString());
            value = value + "亿";
        } else if (formateValue >= 1) {
            value = getMoneyValueFromBigDecimal(new StringBuilder(String.valueOf(formateValue)).toString());
            value = value + "万";
        } else if (formateValue < 1) {
            // Below one ten-thousand the original yuan value is shown instead. "5000" gives 0.5
            // here, so it is formatted from 5000.0 as "5,000.00" with no unit suffix.
            value = getMoneyValueFromBigDecimal(new StringBuilder(String.valueOf(numberBigD.doubleValue())).toString());
        }
        CMLog.i(TAG, "getMoneyFormat=" + value);

        // A zero input ends up as "0.00" through the under-one branch, and this call turns it into
        // "未披露".
        value = string0ToNoCompany(value);
        return value;
    }

    /**
     * Same pipeline as getMoneyFormat, but the input is in millions of yuan. For example "1.5"
     * becomes 1,500,000 yuan, which is 150 ten-thousands, so the result is "150.00万". "200"
     * becomes 20000 ten-thousands, so the result is "2.00亿".
     */
    public static String getMoneyFormatForMillion(String strValue) {
        String value = "";
        if (!CMRegFormat.isValidNumber(strValue)) {
            value = string0ToNoCompany(strValue);
            return value;
        }

        value = strValue;

        // 1 如果含有E 自动转成普通数字
        if (strValue.contains("E") || strValue.contains("E-")) {
            BigDecimal numberBigD = new BigDecimal(strValue);
            strValue = numberBigD.toPlainString();
        }

        // 2 输入数字的单位是百万元，先换算成元，再换算成万元
        BigDecimal numberBigD = new BigDecimal(strValue);
        // Scaling to yuan first lets the tier thresholds and the under-one fallback below work in
        // the same units as getMoneyFormat.
        numberBigD = numberBigD.multiply(new BigDecimal(1000000));
        BigDecimal number10000BigD = new BigDecimal(10000);
        double formateValue = numberBigD.divide(number10000BigD).doubleValue();
        // 3 算法

        if (formateValue >= 10000) {
            value = getMoneyValueFromBigDecimal(new StringBuilder(String.valueOf(formateValue / 10000)).toString());
            value = value + "亿";
        } else if (formateValue >= 1) {
            value = getMoneyValueFromBigDecimal(new StringBuilder(String.valueOf(formateValue)).toString());
            value = value + "万";
        } else if (formateValue < 1) {
            value = getMoneyValueFromBigDecimal(new StringBuilder(String.valueOf(numberBigD.doubleValue())).toString());
        }
        CMLog.i(TAG, "getMoneyFormat=" + value);

        value = string0ToNoCompany(value);
        return value;
    }

    /**
     * 格式化投资金额 value 单位百万元 输出 xxxx亿 xxxx千万 xxxx百万 xxxx万
     * 
     * @param strValue
     * @return
     */
    public static String getMoneyFormatForInvest(String strValue) {
        String value = "";
        if (!CMRegFormat.isValidNumber(strValue)) {
            value = string0ToNoCompany(strValue);
            return value;
        }

        // When the scaled value is under 1, no branch below runs and this original input text is
        // what gets returned. For example "0.005" is returned as "0.005".
        value = strValue;

        // 1 如果含有E 自动转成普通数字
        if (strValue.contains("E") || strValue.contains("E-")) {
            BigDecimal numberBigD = new BigDecimal(strValue);
            strValue = numberBigD.toPlainString();
        }

        // 2 输入数字的单位是百万元，换算成万元
        BigDecimal numberBigD = new BigDecimal(strValue);
        BigDecimal number100BigD = new BigDecimal(100);
        // Multiplying by 100 converts millions straight into ten-thousands, since one million
        // equals 100 × 10^4.
        double formateValue = numberBigD.multiply(number100BigD).doubleValue();
        // 3 算法

        if (formateValue >= 10000) // 亿
        {
            formateValue = formateValue / 10000;
            value = String.valueOf(formateValue);
            value = value + "亿";
        }
        else
            if (formateValue >= 1000) // 千万
            {
                formateValue = formateValue / 1000;
                value = String.valueOf(formateValue);
                value = value + "千万";
            }
            else if (formateValue >= 100) // 百万
            {
                // For example "3" becomes 300, lands in this tier and is shown as "3.0百万".
                formateValue = formateValue / 100;
                value = String.valueOf(formateValue);
                value = value + "百万";
            } else if (formateValue >= 1)// 万
            {
                value = String.valueOf(formateValue);
                value = value + "万";
            }
        // Unlike the other two money formatters, the result is not passed through
        // string0ToNoCompany, so a zero input comes back as "0".
        CMLog.i(TAG, "getMoneyFormat=" + value);

        return value;
    }

    /**
     * Formats the decimal text of a double for display. Values under 1, negatives included, get
     * exactly two decimals through "%.2f". Values of 1 or more get thousands grouping and two
     * decimals, so "1234.5" becomes "1,234.50".
     */
    public static String getMoneyValueFromBigDecimal(String strValue) {
        if (!TextUtils.isEmpty(strValue)) {
            // String.valueOf(double) switches to exponent form at 10^7 and above, for example
            // "1.2345678E7", so the callers' amounts can arrive this way and are expanded first.
            if (strValue.contains("E")) {
                // 如果BigDecimal按科学计数法进行输出，需要格式化后再获取
                BigDecimal bigDecimal = new BigDecimal(strValue);
                strValue = bigDecimal.toPlainString();
            }
            double valueD = Double.parseDouble(strValue);
            if (valueD < 1) {
                // "%.2f" follows the default locale, and a NaN input prints as "NaN", which
                // string0ToNoCompany later maps to "未披露" when the caller applies it.
                strValue = String.format("%.2f", valueD);
            } else {
                // "#,###.00" always prints two fraction digits and groups by thousands.
                // DecimalFormat rounds half-even by default, so 1.23456789 prints as "1.23".
                DecimalFormat df2 = new DecimalFormat("#,###.00");
                strValue = df2.format(Double.parseDouble(strValue));
            }
        }
        return strValue;
    }

    /***
     * 将链接类型转换为详情类型
     * @param type
     * @return
     */
    public static String getDetailType(String type) {
        if (type.contains("itjuzi")) {
            type = "ACTION_NAME_TYPE_PROJECT";
        } else if (type.contains("invest")) {
            type = "ACTION_NAME_TYPE_INVEST";
        } else if (type.contains("ipo")) {
            type = "ACTION_NAME_TYPE_IPO";
        } else if (type.contains("ma")) {
            type = "ACTION_NAME_TYPE_MA";
        } else if (type.contains("exit")) {
            type = "ACTION_NAME_TYPE_EXIT";
        } else if (type.contains("openOrgDetailView")) {
            type = "ACTION_NAME_TYPE_ORG";
        } else if (type.contains("openFundDetailView")) {
            type = "ACTION_NAME_TYPE_FUND";
        } else if (type.contains("openITCompanyDetail")) {
            type = "ACTION_NAME_TYPE_PROJECT";
        } else if (type.contains("openAppInfoDetail")) {
            type = "ACTION_NAME_TYPE_APP";
            
        } 
        else if (type.contains("openLpDetailView")) {
            type = "ACTION_NAME_TYPE_LP";
         }
        else if (type.contains("openSpDetailView")) {
            type = "ACTION_NAME_TYPE_SP";
         }
        else if (type.contains("openITCompanyDetail")) {
            type = "ACTION_NAME_TYPE_ITCOMPANY";
         }
        else if (type.contains("openITInvest")) {
            type = "ACTION_NAME_TYPE_ITJUZI_INVEST";
         }
        else if (type.contains("QccCompanyDetail")) {
            type = "ACTION_NAME_TYPE_QCC";
         }
        else if (type.contains("openPersonDetail")) {
            type = "ACTION_NAME_TYPE_PERSON";
         }
       

        return type;
    }
    
    /**
     * Maps search-result type codes: broad substring tests come first, then exact matches for
     * short codes. For example "fund" gives ACTION_NAME_TYPE_FUND and "qkep" gives
     * ACTION_NAME_TYPE_EP. An exact code only reaches its equals test if none of the earlier
     * contains tests matched it.
     */
    public static String getSearchDetailType(String type) {
        if (type.contains("itjuzi")) {
            type = "ACTION_NAME_TYPE_PROJECT";
        } else if (type.contains("invest")) {
            type = "ACTION_NAME_TYPE_INVEST";
        } else if (type.contains("ipo")) {
            type = "ACTION_NAME_TYPE_IPO";
        } else if (type.contains("ma")) {
            type = "ACTION_NAME_TYPE_MA";
        } else if (type.contains("exit")) {
            type = "ACTION_NAME_TYPE_EXIT";
        } else if (type.contains("org")) {
            type = "ACTION_NAME_TYPE_ORG";
        } else if (type.contains("fund")) {
            type = "ACTION_NAME_TYPE_FUND";
        } else if (type.contains("openAppInfoDetail")) {
            type = "ACTION_NAME_TYPE_APP";
            
        } 
        else if (type.contains("exit")) {
            type = "ACTION_NAME_TYPE_EXIT";
         }
        else if (type.contains("lp")) {
            type = "ACTION_NAME_TYPE_LP";
         }
        else if (type.contains("sp")) {
            type = "ACTION_NAME_TYPE_SP";
         }
        else if (type.equals("partner")) {
            type = "ACTION_NAME_TYPE_QCC";
         }
        else if (type.equals("person")) {
            type = "ACTION_NAME_TYPE_PERSON";
         }
        else if (type.equals("testin")) {
            type = "ACTION_NAME_TYPE_APP";
         }
        else if (type.equals("ep")) {
            type = "ACTION_NAME_TYPE_QCC";
         }
        else if (type.equals("qkep")) {
            type = "ACTION_NAME_TYPE_EP";
         }
        else if (type.equals("qccep")) {
            type = "ACTION_NAME_TYPE_QCC";
         }
       

        return type;
    }
    
    /**
     * Maps banner links. Event types are recognised only with the full "openEventDetail/" prefix,
     * so a bare "invest" that getDetailType would map is returned unchanged here.
     */
    public static String getBannerDetailType(String type) {
        if (type.contains("openEventDetail/invest")) {
            type = "ACTION_NAME_TYPE_INVEST";
        } else if (type.contains("openEventDetail/ipo")) {
            type = "ACTION_NAME_TYPE_IPO";
        } else if (type.contains("openEventDetail/ma")) {
            type = "ACTION_NAME_TYPE_MA";
        } else if (type.contains("openEventDetail/exit")) {
            type = "ACTION_NAME_TYPE_EXIT";
        } else if (type.contains("openOrgDetailView")) {
            type = "ACTION_NAME_TYPE_ORG";
        } else if (type.contains("openFundDetailView")) {
            type = "ACTION_NAME_TYPE_FUND";
        } else if (type.contains("openITCompanyDetail")) {
            type = "ACTION_NAME_TYPE_ITCOMPANY";
        } else if (type.contains("openITCompanyDetail")) {
            type = "ACTION_NAME_TYPE_PROJECT";
        } else if (type.contains("openAppInfoDetail")) {
            type = "ACTION_NAME_TYPE_APP";
        } 
        else if (type.contains("QccCompanyDetail")) {
            type = "ACTION_NAME_TYPE_QCC";
        } 
        else if (type.contains("openEpDetailView")) {
            type = "ACTION_NAME_TYPE_EP";
        }
        else if (type.contains("openPersonDetail")) {
            type = "ACTION_NAME_TYPE_PERSON";
         }
        else if (type.contains("openLpDetailView")) {
            type = "ACTION_NAME_TYPE_LP";
         }
        else if (type.contains("openSpDetailView")) {
            type = "ACTION_NAME_TYPE_SP";
         }
        else if (type.contains("openITInvest")) {
            type = "ACTION_NAME_TYPE_ITJUZI_INVEST";
         }
       
       

        return type;
    }
    
   

    /**
     * Turns an ACTION_NAME_TYPE constant into its Chinese label for display, for example
     * ACTION_NAME_TYPE_IPO becomes "上市". Matching is exact and case-sensitive, and unlisted values
     * are returned unchanged.
     */
    public static String getDetailTypeCollect(String type) {
        if (type.equals("ACTION_NAME_TYPE_INVEST")) {
            type = "投资";
        } else if (type.equals("ACTION_NAME_TYPE_IPO")) {
            type = "上市";
        } else if (type.equals("ACTION_NAME_TYPE_EXIT")) {
            type = "退出";
        } else if (type.equals("ACTION_NAME_TYPE_MA")) {
            type = "并购";
        } else if (type.equals("ACTION_NAME_TYPE_ORG")) {
            type = "机构";
        } else if (type.equals("ACTION_NAME_TYPE_FUND")) {
            type = "基金";
        } else if (type.equals("ACTION_NAME_TYPE_PROJECT")) {
            type = "创业项目";
        } else if (type.equals("ACTION_NAME_TYPE_APP")) {
            type = "APP";
        } 
        else if (type.equals("ACTION_NAME_TYPE_SP")) {
            type = "SP";
        }
        else if (type.equals("ACTION_NAME_TYPE_LP")) {
            type = "LP";
        }
        else if (type.equals("ACTION_NAME_TYPE_PERSON")) {
            type = "投资人";
        }
        else if (type.equals("ACTION_NAME_TYPE_QCC")) {
            type = "企查查企业";
        }
        else if (type.equals("ACTION_NAME_TYPE_EP")) {
            type = "清科企业";
        }
        return type;
    }

    /**
     * 本地化
     * 
     * @param type
     * @return
     */
    public static String getDetailTitleByType(String type) {
        // The default is returned only for empty input. The non-empty path returns the possibly
        // rewritten type instead.
        String value = "详情";
        if (CMTextUtils.isEmpty(type)) {
            return value;
        } else {
            CMLog.i(TAG, "getDetailTitleByType type=" + type);
            if (type.contains("openEventDetail/invest")) {
                type = "投资详情";
            } else if (type.contains("openEventDetail/ipo")) {
                type = "上市详情";
            } else if (type.contains("openEventDetail/ma")) {
                type = "并购详情";
            } else if (type.contains("openEventDetail/exit")) {
                type = "退出详情";
            } else if (type.contains("openOrgDetailView")) {
                type = "机构详情";
            } else if (type.contains("openFundDetailView")) {
                type = "基金详情";
            } else if (type.contains("openITCompanyDetail")) {
                type = "项目详情";
            } else if (type.contains("openAppInfoDetail")) {
                type = "App详情";
            } 
            else if (type.contains("QccCompanyDetail")) {
                // 企业（企查查）
                type = "企业详情";
            } else if (type.contains("openEpDetailView")) {
                // 企业（清科）
                type = "企业详情";
            } 
            else if (type.contains("openPersonDetail")) {
                // 投资人
                type = "投资人详情";
            } else if (type.contains("openLpDetailView")) {
                // LP
                type = "LP详情";
            } else if (type.contains("openSpDetailView")) {
                // SP
                type = "中介机构详情";
            } 

            else if (type.contains("openITInvest")) {
                // IT桔子投资
                type = "投资详情";
            } 
            else if (type.contains("MonReportFund")) {
                type = "基金专题";
            } else if (type.contains("MonReportInvest")) {
                type = "投资专题";
            } else if (type.contains("MonReportIPO")) {
                type = "上市专题";
            } else if (type.contains("MonReportMa") ) {
                type = "并购专题";
            } else if (type.contains("MonReportNeed") ) {
                type = "新三板专题";
            } else if (type.contains("P2PTopic")) {
                type = "P2P专题";
            } 
            
            
            
            
            

            CMLog.i(TAG, "getDetailTitleByType parsed type=" + type);
        }
        return type;
    }

    /**
     * Companion to getDetailTitleByType with the same link tests, mapped to type constants instead
     * of titles, so the title and the next screen type stay consistent. Empty input returns "".
     * Every report-topic link becomes ACTION_NAME_TYPE_SHOW_JUST.
     */
    public static String getNextDetailTypeByType(String type) {
        String value = "";
        if (CMTextUtils.isEmpty(type)) {
            return value;
        } else {
            CMLog.i(TAG, "getNextDetailTypeByType type=" + type);
            if (type.contains("openEventDetail/invest")) {
                type = "ACTION_NAME_TYPE_INVEST";
            } else if (type.contains("openEventDetail/ipo")) {
                type = "ACTION_NAME_TYPE_IPO";
            } else if (type.contains("openEventDetail/ma")) {
                type = "ACTION_NAME_TYPE_MA";
            } else if (type.contains("openEventDetail/exit")) {
                type = "ACTION_NAME_TYPE_EXIT";
            } else if (type.contains("openOrgDetailView")) {
                type = "ACTION_NAME_TYPE_ORG";
            } else if (type.contains("openFundDetailView")) {
                type = "ACTION_NAME_TYPE_FUND";
            }  else if (type.contains("openAppInfoDetail")) {
                type = "ACTION_NAME_TYPE_APP";
            } 
            else if (type.contains("QccCompanyDetail")) {
                // 企业（企查查）
                type = "ACTION_NAME_TYPE_QCC";
            } else if (type.contains("openEpDetailView")) {
                // 企业（清科）
                type = "ACTION_NAME_TYPE_EP";
            } 
            else if (type.contains("openPersonDetail")) {
                // 投资人详情
                type = "ACTION_NAME_TYPE_PERSON";
            } else if (type.contains("openLpDetailView")) {
                // LP详情
                type = "ACTION_NAME_TYPE_LP";
            } else if (type.contains("openSpDetailView")) {
                // SP详情
                type = "ACTION_NAME_TYPE_SP";
            } 
            else if (type.contains("openITInvest")) {
                // 投资详情
                type = "ACTION_NAME_TYPE_ITJUZI_INVEST";
            } 
            else if (type.contains("openITCompanyDetail")) {
                // 项目详情
                type = "ACTION_NAME_TYPE_ITCOMPANY";
            } 
            else if (type.contains("MonReportFund")) {
                // 基金专题
                type = "ACTION_NAME_TYPE_SHOW_JUST";
            } else if (type.contains("MonReportInvest")) {
                // 投资专题
                type = "ACTION_NAME_TYPE_SHOW_JUST";
            } else if (type.contains("MonReportIPO")) {
                // 上市专题
                type = "ACTION_NAME_TYPE_SHOW_JUST";
            } else if (type.contains("MonReportMa") ) {
                // 并购专题
                type = "ACTION_NAME_TYPE_SHOW_JUST";
            } else if (type.contains("MonReportNeed") ) {
                // 新三板专题
                type = "ACTION_NAME_TYPE_SHOW_JUST";
            }
            
            else if (type.contains("P2PTopic")) {
                // P2P专题
                type = "ACTION_NAME_TYPE_SHOW_JUST";
            } 
            
            
            
            

            CMLog.i(TAG, "getDetailTitleByType parsed type=" + type);
        }
        return type;
    }

    /**
     * Truncates to 11 characters and appends "...", so a 14-character text becomes 11 characters
     * plus "..." (14 in all). Texts of 11 characters or fewer are kept, and empty input gives "".
     */
    public static String get11String(String scrr) {
        String value = "";
        if (!CMTextUtils.isEmpty(scrr)) {
            if (scrr.length() > 11) {
                value += scrr.substring(0, 11);
                value += "...";
            }else
            {
                value = scrr;
            }
        }

        return value;
    }

    public static boolean isValidUrl(String url) {
        boolean isValid = false;
        if (!CMTextUtils.isEmpty(url)) {
            if (URLUtil.isValidUrl(url) && url.startsWith("http://")) {
                isValid = true;
            } else if (URLUtil.isValidUrl(url) && url.startsWith("https://")) {
                isValid = true;
            }
        }
    
        return isValid;
    }
    
    /**
     * 设置请求加好友，消息的时候需要说明为什么请求加好友<br/>
     * 这里将 原因
     * "想加你个好友"
     * Kaddreason()
     * Knickname()
     * Kheadimage()<br/>
     * 拼接成JSON格式，取出的时候根据需要判断取哪个KEY就行了
     * @param reasonText
     * @return
     */
    public static String setReasonAddFriend(String reasonText)
    {
        String value = "";
        if(CMTextUtils.isEmpty(reasonText))
        {
            reasonText = "加个好友呗";
        }
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("Kaddreason", reasonText);
            // org.json's put removes the key when the value is null, so a missing nickname or
            // portrait simply leaves that key out, and getReasonAddFriend then yields "" for it.
            object.put("Knickname", CurrentUserLoginData.getInstance().getNickName());
            object.put("Kheadimage", CurrentUserLoginData.getInstance().getPortraitImagePath());
            value =object.toString();
            CMLog.i(TAG, "setReasonAddFriend="+value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
       
        
        return value;
    }
    
    /**
     * Same JSON layout as setReasonAddFriend but with caller-supplied nickname and image. An empty
     * reason gives "" instead of a default, and no JSON is built.
     */
    public static String setReasonAddFriendCustom(String reasonText,String nickname,String Kheadimage)
    {
        String value = "";
        if(!CMTextUtils.isEmpty(reasonText))
        {
            JSONObject object = null;
            try {
                object = new JSONObject();
                object.put("Kaddreason", reasonText);
                object.put("Knickname", nickname);
                object.put("Kheadimage", Kheadimage);
                value =object.toString();
                CMLog.i(TAG, "setReasonAddFriend="+value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
       
        
        
        return value;
    }
    
    /**
     * Reads one field from JSON written by the two methods above. Only the keys Kaddreason,
     * Knickname and Kheadimage are honoured, and any other key gives "". Text that is not a JSON
     * object throws JSONException, which is caught, and "" is returned.
     */
    public static String getReasonAddFriend(String reasonText,String key)
    {
        String value = "";
        if(!CMTextUtils.isEmpty(reasonText)&&!CMTextUtils.isEmpty(key))
        {
            JSONObject object = null;
            try {
                object = new JSONObject(reasonText);
                if(key.equals("Kaddreason"))
                {
                    // optString returns "" for an absent key rather than throwing, so a partial
                    // object still yields a usable result.
                    value =object.optString("Kaddreason");
                }
                else
                if(key.equals("Knickname"))
                {
                    value =object.optString("Knickname");
                }
                else
                if(key.equals("Kheadimage"))
                {
                    value =object.optString("Kheadimage");
                }
               
                
               
                CMLog.i(TAG, "getReasonAddFriend reason="+reasonText+"   column="+key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }
    
    
    /**
     * Unlike get11String the test is >=, so a name exactly head characters long still gets "...":
     * "abc" with head 3 gives "abc...". A negative head makes substring throw.
     */
    public static String getHeadNString(String name,int head)
    {
        String showName = "";
        if(!CMTextUtils.isEmpty(name))
        {
            
            if(name.length() >=head)
            {
                showName += name.substring(0, head);
                showName += "...";
            }else 
            {
                showName = name;
            }
        }
        return showName;
    }
    
    /**
     * Accepts a number strictly between 0 and 100, exclusive at both ends, so "0.5" passes while
     * "0" and "100" fail. Rejected values are logged, and text that CMRegFormat.isValidNumber
     * refuses returns false silently.
     */
    public static boolean isValidNumberEquityTransfer(String v)
    {
        boolean isValid = false; 
        if(CMRegFormat.isValidNumber(v))
        {
            BigDecimal  bigDecimal = new BigDecimal(v);
            double vaDouble = bigDecimal.doubleValue();
            if(bigDecimal.doubleValue()<=0)
            {
                CMLog.i(TAG, "isValidNumberEquityTransfer v="+vaDouble);

            }
            else
            if(bigDecimal.doubleValue()>=100)
            {
                CMLog.i(TAG, "isValidNumberEquityTransfer v="+vaDouble);

            }else
            {
                isValid = true;
            }
        }
        
        return isValid;
    }
    
    /**
     * Accepts any number strictly greater than 0, with no upper bound. The log text reuses the
     * equity-transfer label.
     */
    public static boolean isValidNumberMoney(String v)
    {
        boolean isValid = false; 
        if(CMRegFormat.isValidNumber(v))
        {
            BigDecimal  bigDecimal = new BigDecimal(v);
            double vaDouble = bigDecimal.doubleValue();
            if(bigDecimal.doubleValue()<=0)
            {
                CMLog.i(TAG, "isValidNumberEquityTransfer v="+vaDouble);

            }
          
            else
            {
                isValid = true;
            }
        }
        
        return isValid;
    }
    
    
    /**
     * The header comes from the user's nick, or from the id when the nick is empty.
     */
    public static User setUserHead(String hxID) {   
        
        User user = new User();
        user.setUsername(hxID);
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        if (headerName != null) {
            // The new-friends list entry gets an empty header so it is not grouped under any
            // letter.
            if (hxID.equals("item_new_friends")) {
                user.setHeader("");
            } else if (Character.isDigit(headerName.charAt(0))) {
                user.setHeader("#");
            } else {
                // The first character is passed through HanziToPinyin and the first letter of its
                // target text is upper-cased. If that letter is not a-z after lower-casing, the
                // header falls back to "#", the same as for leading digits.
                user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
                char header = user.getHeader().toLowerCase().charAt(0);
                if (header < 'a' || header > 'z') {
                    user.setHeader("#");
                }
            }
       }
        return user;
    }
    
    public static String replaceArrow(String str)
    {
        // Replaces every "▼" with "↓", not just the first one.
        if((!CMTextUtils.isEmpty(str))&&str.contains("▼"))
        {
            str = str.replace("▼", "↓");
        }
        CMLog.i(TAG, "replaceArrow str="+str);
        return str;
    }
    
    /**
     * True for non-empty text other than the exact spellings "0", "0.0" and "0.00". Unlike
     * string0ToNoCompany, "NaN" counts as a value here.
     */
    public static boolean hasValue(String str)
    {
       return (!CMTextUtils.isEmpty(str))&&(!str.equals("0"))&&(!str.equals("0.0"))&&(!str.equals("0.00"));
    }
    
    /**
     * Drops the final character, then trims surrounding whitespace, so "a, b," becomes "a, b".
     * Empty text is returned as is, and a null input throws NullPointerException at length().
     */
    public static String removeLastTri(String str)
    {
        String newString = str;
        if(str.length()>0)
        {
            newString = str.substring(0, str.length()-1).trim();
        }        
        return newString;
    }
}
