/*
 * Static helpers that turn server-side numeric strings into display text for money amounts,
 * percentages and ten-thousand units, mask card numbers, names and phone numbers, validate user
 * input, and step investment amounts up or down in fixed increments. Most amount helpers follow
 * one path: an exponent string such as "9.229201E6" is first expanded with
 * BigDecimal.toPlainString, then parsed as a double and formatted. The only shared mutable state
 * is the cached screen width, filled on first use from the application's window service, so the
 * other methods can be called in any order.
 */
package com.evvinor.cool.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;

import com.android.common.util.CMLog;
import com.android.common.util.CMStringFormat;
import com.evvinor.cool.base.BaseApplication;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFormatUtil2 {
	private static final String TAG = "MoneyFormatUtil";
	
	/**
	 * Screen width in pixels cached by getMyPhoneScreenWidth; zero or less means it has not been
	 * read yet.
	 */
	private static int mMyPhoneScreenWith = 0;
	
	 /**
	  * 逗号分隔的数字转化成了普通的数字
	  * @param canInvest
	  * @return
	  */
	 public static String deletePoint(String canInvest){
		 // Removes every comma, so "1,234,567.89" becomes "1234567.89"; a null argument throws
		 // NullPointerException.
		 return canInvest.replaceAll(",", "");
	 }

	/**
	 * 获取银行卡尾号，格式为 尾号XXXX
	 * @param cardNum
	 * @param lastLength 末尾保留的字符数
	 * @return
	 */
	 public static String getCardLastNum(String cardNum, int lastLength){
	    	String result =cardNum;
	    	// Keeps the last lastLength characters, e.g. "6222021234" with 4 gives the prefix plus
	    	// "1234"; cardNum must be at least lastLength long or substring throws, and empty
	    	// input skips the cut.
	    	if(!TextUtils.isEmpty(cardNum)) result = cardNum.substring(cardNum.length()-lastLength);
	    	return "尾号"+result;
	    }
	/**
	 * 计算项目百分比
	 * @param canInvest
	 * @param sum
	 * @return
	 */
	 public static int getDetailPercent(String canInvest, String sum) {
		 CMLog.d(TAG, "canInvest="+canInvest + " sum="+sum);
		 // Only the part before the decimal point is kept, and commas are removed before parsing.
		 if(canInvest.contains(".")){
			 canInvest = canInvest.substring(0, canInvest.indexOf('.')).replaceAll(",", "");
		 }
		 if(sum.contains(".")){
			 sum = sum.substring(0, sum.indexOf('.')).replaceAll(",", "");
		 }
		// Both values are now whole numbers as text; deletePoint strips commas again for inputs
		// that had no decimal point, e.g. "10,000".
		double canMoney = Double.parseDouble(deletePoint(canInvest));
		double sumMoney = Double.parseDouble(deletePoint(sum));
		CMLog.d(TAG, "canMoney="+canMoney + " sumMoney="+sumMoney);
		// Share already taken, truncated toward zero: canInvest "2,500.50" and sum "10,000.00"
		// give (10000-2500)/10000 = 0.75, so 75.
		int percent = (int) (100*((sumMoney-canMoney)/sumMoney));
		// A negative remaining amount pushes the ratio above 100, which is shown as 0.
		if(percent>100){
			percent = 0;
		}
		// Any taken amount that truncates to 0 still shows as 1, e.g. 9990 left of 10000 is 0.1
		// percent and returns 1.
		if(percent==0 && sumMoney-canMoney>0){
			percent = 1;
		}
		return percent;
	}
	 /**
	 * 从BigDecimal的长格式数字转化成正常的数字
	 * @param strValue
	 * @return  9,229,201.00
	 */
   public static String getMoneyValueFromBigDecimal(String strValue) {
   	 // Null or empty input is returned as is.
   	 if(!TextUtils.isEmpty(strValue)){
  		 // Exponent form, e.g. "9.229201E6", is expanded to "9229201" before parsing.
  		 if(strValue.contains("E")){
  			 BigDecimal bd = new BigDecimal(strValue);
  			 strValue =bd.toPlainString();
  		 }
  		 double valueD = Double.parseDouble(strValue);
  		 // Values below 1, negatives included, use %.2f because the #,###.00 pattern has no
  		 // required integer digit and would print 0.5 as ".50".
  		 if(valueD<1){
  			 strValue = String.format("%.2f", valueD);
  		 }else{
  			 // Groups thousands and rounds half-even to two places in the default locale: 9229201
  			 // gives "9,229,201.00".
  			 DecimalFormat df2 = new DecimalFormat("#,###.00");
  			 strValue = df2.format(Double.parseDouble(strValue));
  		 }
   	 }
    	return strValue;
	}
   /**
	 * 从BigDecimal的长格式数字转化成正常的数字 1金额的形式
	 * @param strValue
	 * @return  9,229,201
	 */
  public static String getMoneyValueFromBigDecimal0(String strValue) {
  	 if(!TextUtils.isEmpty(strValue)){
 		 if(strValue.contains("E")){
 			 BigDecimal bd = new BigDecimal(strValue);
 			 strValue =bd.toPlainString();
 		 }
 		 double valueD = Double.parseDouble(strValue);
 		if(valueD<1){
  			 strValue = String.format("%.2f", valueD);
  		 }else{
     		 // Rounds half-even to a whole number, so 9229201.6 gives "9,229,202"; amounts below 1
     		 // still keep two decimals from the branch above.
     		 DecimalFormat df2 = new DecimalFormat("#,###");
     		 strValue = df2.format(Double.parseDouble(strValue));
  		 }
  	 }
   	return strValue;
	}
    /**
	 * 从BigDecimal的长格式数字转化成正常的数字
	 * @param strValue
	 * @return  9,229,201.0000
	 */
  public static String getMoneyValueFromBigDecimal4(String strValue) {
  	 if(!TextUtils.isEmpty(strValue)){
 		 if(strValue.contains("E")){
 			 BigDecimal bd = new BigDecimal(strValue);
 			 strValue =bd.toPlainString();
 		 }
 		 double valueD = Double.parseDouble(strValue);
 		if(valueD<1){
  			 strValue = String.format("%.2f", valueD);
  		 }else{
      		// Four fixed decimals, e.g. 9229201 gives "9,229,201.0000"; the below-1 branch still
      		// uses two.
      		DecimalFormat df2 = new DecimalFormat("#,###.0000");
      		strValue = df2.format(Double.parseDouble(strValue));
  		 }
  	 }
   	return strValue;
	}
  /**
	 * 从BigDecimal的长格式数字转化成正常的数字
	 * @param strValue
	 * @return  9,229,201.0
	 */
public static String getMoneyValueFromBigDecimalOne(String strValue) {
	 if(!TextUtils.isEmpty(strValue)){
		 if(strValue.contains("E")){
			 BigDecimal bd = new BigDecimal(strValue);
			 strValue =bd.toPlainString();
		 }
		 double valueD = Double.parseDouble(strValue);
		 if(valueD<1){
  			 strValue = String.format("%.2f", valueD);
  		 }else{
		 // One decimal, e.g. 9229201.26 gives "9,229,201.3".
		 DecimalFormat df2 = new DecimalFormat("#,###.0");
		 strValue = df2.format(Double.parseDouble(strValue));
		 }
	 }
	return strValue;
}
/**
 * 获取当前手机屏幕的宽度
 * @return
 */
 public static int getMyPhoneScreenWidth(){
	 // Reads the display once and reuses the value; it is read again only while the cache is zero
	 // or less, and relies on BaseApplication.getInstance() returning the running application.
	 if(mMyPhoneScreenWith <= 0){
		 WindowManager wm = (WindowManager)BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
		 mMyPhoneScreenWith = wm.getDefaultDisplay().getWidth();
	 }
	 return mMyPhoneScreenWith;
 }
 /**
 * 从BigDecimal的长格式数字转化成正常的数字 并转化成double
 * @param strValue
 * @return 9229201.0
 */
 public static double getNomalMoneyStyleFormBigDecimal(String strValue) {
	 double result = 0;
	 // Null or empty gives 0; otherwise exponent strings are expanded first, so "1.5E4" yields
	 // 15000.0.
	 if(TextUtils.isEmpty(strValue)){
		 result = 0;
	 }else{
		 if(strValue.contains("E")){
			 BigDecimal bd = new BigDecimal(strValue);
			 strValue =bd.toPlainString();
		 }
		 // Non-numeric text, including comma-grouped amounts such as "1,000", makes parseDouble
		 // throw NumberFormatException.
		 result = Double.parseDouble(strValue);
	 }
	 return result;
 }
	 
	 /**
	  * Picks a period label from the device's local hour: 4 to 10 is morning, 11 to 13 noon, 14 to
	  * 17 afternoon, and 18 through 3 the evening label.
	  */
	 public static String getNowTimeSub(){
		 Calendar calendar = Calendar.getInstance();
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			String result ;
			if(hour>=4&&hour<11){
				result="早上";
			}else if(hour>=11&&hour<14){
				result="中午";
			}else if(hour>=14&&hour<18){
				result="下午";
			}else{
				result="晚上";
			}
			return result;
	}
	 
	 /**
	  * 获取还款方式
	  * @param value
	  * @return
	  */
	 public static String getPaymentMode(String value){
		 // Maps repayment-mode codes "1" to "6" to their labels; null, empty or any other code,
		 // including one with spaces, gets the unknown-status label.
		 if(TextUtils.isEmpty(value)){
			 return "状态未知";
		 }else if(value.equals("1")){
			return "按月等额本息";
		 }else if(value.equals("2")){
			return "按月付息,到期还本";
		 }else if(value.equals("3")){
			 return "秒还";
		 }else if(value.equals("4")){
			 return "一次性还款";
		 }else if(value.equals("5")){
			 return "按季等额本息";
		 }else if(value.equals("6")){
			 return "按季付息，到期还本";
		 }
		 return "状态未知";
	 }
	
	/**
	 * 获取百分比 
	 * @param part 部分
	 * @param total  整体
	 * @return
	 */
	public static int getPercent(double part, double total) {
		// Rounds to the nearest whole percent, so 995 of 1000 is 99.5 and rounds to 100.
		double fen = part/total;
		long fen1 = Math.round(100*fen);
		// A nonzero part never shows as 0 and an unfinished total never shows as 100: 3 of 1000
		// rounds to 0 and becomes 1, while 995 of 1000 becomes 99.
		if(fen1==0 && part!=0) fen1 =1;
		if(fen1==100 && total-part!=0) fen1=99;
		// A zero total with a nonzero part makes the ratio infinite, Math.round returns
		// Long.MAX_VALUE and parseInt throws NumberFormatException.
		return Integer.parseInt(String.valueOf(fen1));				
	}
	/**
	 * 获取方案显示的名字，尽量处理成136****145的样式 
	 * @return
	 */
	public static String getPlanShowName(String phoneNo,String name){
		String result ="";
		// A non-empty name wins over the phone number and keeps only its last character, e.g.
		// "abc" gives "*c"; with both inputs empty the result is "".
		if(!TextUtils.isEmpty(name)){
			result = "*"+name.substring(name.length()-1);
		}else if(!TextUtils.isEmpty(phoneNo)){
			if(CMStringFormat.isChinaPhoneNo(phoneNo)){
				// A number accepted by CMStringFormat.isChinaPhoneNo keeps its first three and
				// last four characters, so "13600001234" becomes "136****1234"; other numbers show
				// one star and their last character.
				result = phoneNo.substring(0, 3)+"****"+phoneNo.substring(phoneNo.length()-4);
			}else{
				result = "*"+phoneNo.substring(phoneNo.length()-1);
			}
		}
		return result;
	}
	/**
	 * 处理姓名，除末尾保留的字符外其余均用*显示
	 * @param userName
	 * @param lastLength 保留的字符数目，通常为1
	 * @return
	 */
	public static String getUserLastName(String userName,int lastLength){
		String result = userName;
		// Null comes back as null and an empty name as "".
		if(userName!=null){
	    	StringBuffer xins = new StringBuffer();
			// One star per hidden character: "abcd" with lastLength 1 gives "***d"; a lastLength
			// larger than the name makes substring throw.
			for(int i=0;i<userName.length()-lastLength;i++){
		    		xins.append("*");
		    	}
			if(!TextUtils.isEmpty(userName)) result = xins.toString()+userName.substring(userName.length()-lastLength);
			return result;
		}
		return userName;
	}
	/**
	 * 正则表达式 判断是否为数字,包括小数
	 * @param soureString
	 * @return
	 */
	public static boolean ifMatchReg(String soureString){
		//正则表达式 判断是否为数字,包括小数
		String ptnReg = "^[+]?(([1-9]\\d*[.]?)|(0.))(\\d{0,2})?$";
		// Accepts an optional plus sign and at most two digits after the point: "12.34", "0.5" and
		// "+8" match, while "12.345" and "-1" do not.
		Pattern pattern = Pattern.compile(ptnReg);
		Matcher matcher = pattern.matcher(soureString);
		return matcher.matches();
	}
	
	public static int investMoneyAdd100(int value){
		// Rounds down to a multiple of 100 with integer division, then adds one step: 250 gives
		// 300 and 300 gives 400.
		return (value/100)*100+100;
	}
	public static int investMoneyAdd1000(int value){
		// Same as investMoneyAdd100 with a step of 1000: 2500 gives 3000.
		return (value/1000)*1000+1000;
	}
	public static boolean investMoneyCheck100(int value){
		// True for every multiple of 100, including zero and negatives such as -200.
		int yu = value%100;
		if(yu==0) return true;
		else return false;
	}
	public static boolean investMoneyCheck1000(int value){
		int yu = value%1000;
		if(yu==0) return true;
		else return false;
	}
	public static boolean investMoneyGreater100(int value){
		// Inclusive bound, so exactly 100 passes.
		if(value>=100) return true;
		else return false;
	}
	public static boolean investMoneyGreater1000(int value){
		if(value>=1000) return true;
		else return false;
	}
	public static int investMoneyMinus100(int value){
	    int valueResult =  value;
	    // Zero stays 0, an exact multiple drops one step (300 gives 200, 100 gives 0), and
	    // anything else rounds down to its multiple (250 gives 200).
	    if(valueResult==0) 
	    	valueResult =0;
	    else if(investMoneyCheck100(valueResult)) 
	    	valueResult =  value-100;
	    else
	    	valueResult =  (value/100)*100;
	    return valueResult;
	}
	public static int investMoneyMinus1000(int value){
		int valueResult =  value;
		// Same steps with 1000: 3000 gives 2000 and 2500 gives 2000.
		if(valueResult==0) valueResult=0;
		else if(investMoneyCheck1000(valueResult)) valueResult = value-1000;
		else valueResult = (value/1000)*1000;
		return valueResult;
	}
	/**
	 * 判断字符串含有数字和字母
	 * @param str
	 * @return
	 */
	public static boolean isStringHasCharNum(String str){
		if(str==null) return false;
        // Needs at least one ASCII letter and at least one digit anywhere, in any order: "a1" is
        // true, while "abc" and "123" are false.
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        Matcher matcher = pattern.matcher(str);
        boolean isChar = matcher.find();
        
        pattern = Pattern.compile("[0-9]");
        matcher = pattern.matcher(str);
        boolean isNum = matcher.find(); 
        
        if(isChar && isNum) return true;
        else return false;
	}
	/**
	  * 判断地址是否合法
	  * @param urlString
	  * @return  true表示合法，false表示不合法
	  */
	public static boolean isUrl(String urlString){
        String regex = "^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        Pattern patt = Pattern.compile(regex);
        Matcher matcher = patt.matcher(urlString);
        boolean isMatch = matcher.matches();
        return isMatch;
	}
	public static boolean isIntegerNumberValid(String target) {
		if(!TextUtils.isEmpty(target)){
			int len = target.length();
			// Only the length is checked, 1 to 9 characters, not whether they are digits; nine
			// digits always fit in an int.
			if(len > 0 && len < 10){
				return true;
			}
		}
		return false;
	}
	/**
	 * 判断字符串是否只由数字0-9组成
	 * @param value 
	 */
	public static boolean isNumeric(String value) {
	    // Scans from the end and rejects any character outside '0' (48) to '9' (57); an empty
	    // string returns true and null throws.
	    int i = value.length();
	    while (--i >= 0) {
	      int chr = value.charAt(i);
	      if (chr < 48 || chr > 57)
	        return false;
	    }
	    return true;
	  }
	/**
	 * 将10000->1万，25500->2.55万的形式
	 * @param moneyValue   单位为 元
	 * @return
	 */
	public static String parseMoneyValueToWan(String moneyValue) {
		String resultValue = moneyValue;
		CMLog.d(TAG, "1want to parse value ="+moneyValue);
		// The fraction is cut off, not rounded, and commas are removed.
		if(!TextUtils.isEmpty(moneyValue)&& moneyValue.contains(".")){
			resultValue= moneyValue.substring(0, moneyValue.indexOf('.')).replaceAll(",", "");
		}
		CMLog.d(TAG, "2want to parse value ="+resultValue);
		// deletePoint also strips commas from inputs that had no point, e.g. "25,500".
		double resultMoney = Double.parseDouble(deletePoint(resultValue));
		// Whole ten-thousands print without decimals and others with two, rounded half-up:
		// "25,500.80" becomes 25500 and gives "2.55", while "10000" gives "1".
		if(resultMoney%10000==0){
			 resultValue = String.format("%.0f", resultMoney/10000);
		}else{
			 resultValue = String.format("%.2f", resultMoney/10000);
		}
		return resultValue;
	}
/**
 * 将10000->1万，25500->3万的形式
 * @param moneyValue
 * @return
 */
	public static String parseMoneyValueToWan0(double moneyValue) {
		double moneyValueD = 1*moneyValue;
		// %.0f rounds half-up, so 25500 gives "3" and 14999 gives "1".
		return String.format("%.0f", moneyValueD/10000);
	}
	/**
	 * 将10000->1万，25500->2.55万的形式
	 * @param moneyValue   单位为 元
	 * @return
	 */
	public static String parseMoneyValueToWan2(double moneyValue) {
		double moneyValueD = 1*moneyValue;
		// Always two decimals, rounded half-up: 25500 gives "2.55" and 25560 gives "2.56".
		return String.format("%.2f", moneyValueD/10000);
	}
	
	public static String parseRateForShow(String rate){
		// Drops one trailing zero only from a value that has a decimal point: "8.50" gives "8.5",
		// while "10" stays as is.
		if(!TextUtils.isEmpty(rate) && rate.contains(".") && rate.endsWith("0")){
			return rate.substring(0, rate.length()-1);
		}
		return rate;
	}
	
	/**
	 * 将10000->1万，25500->2.55万的形式
	 * @param strValue   单位为 元
	 * @return
	 */
	public static String parseTiyanBiaoToWan(String strValue) {
		if(!TextUtils.isEmpty(strValue)){
			if(strValue.contains("E")){
				BigDecimal bd = new BigDecimal(strValue);
				strValue =bd.toPlainString();
			}
			// Unlike parseMoneyValueToWan, whole ten-thousands keep two decimals and commas are
			// not removed, so comma-grouped text makes parseDouble throw; "1.0E5" expands to
			// "100000" and gives "10.00".
			double valueD = Double.parseDouble(strValue);
			String resultValue = String.format("%.2f", valueD/10000);
			return resultValue;
		}
		return strValue;
	}
	/**
	 * 计算fromDate距离今天有多少天
	 * @param fromStrDate 格式为 2014-06-26 这样的
	 * @return
	 */
	public static int remainDaysByNow(String fromStrDate) {
		if(!TextUtils.isEmpty(fromStrDate)){
			Date date = new Date();
			Calendar calendar =Calendar.getInstance();
			calendar.setTime(date);
			int nowDayOfYear =calendar.get(Calendar.DAY_OF_YEAR);
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			ParsePosition pos = new ParsePosition(0);
			// Text that does not fit yyyy-MM-dd leaves fromDate null.
			Date fromDate = formatter.parse(fromStrDate,pos);
			calendar.setTime(fromDate);
			int fromDayOfYear =calendar.get(Calendar.DAY_OF_YEAR);
			CMLog.d(TAG, "nowDayOfYear="+nowDayOfYear+"  fromDayOfYear="+fromDayOfYear);
			// Counts calendar days from today to the date; past days give 0.
			Date today = formatter.parse(formatter.format(date), new ParsePosition(0));
			// Today is cut to midnight by formatting and reparsing, and the difference is rounded
			// to whole days so a 23- or 25-hour daylight-saving day still counts as one; a date
			// three days ahead gives 3.
			long days = Math.round((fromDate.getTime()-today.getTime())/(24*60*60*1000d));
			return days>0?(int)days:0;
		}
		return 0;
	}
	
	/**
	 * 处理数字，加上后两位小数;
	 * @param strValue
	 * @param size
	 * @return
	 */
	public static String subPointString(String strValue,int size){
		CMLog.d(TAG, "strValue="+strValue+"  size="+size);
		// Null, empty and zero give "0.00"; other values get exactly two decimals, half-even and
		// without grouping, so "3.14159" gives "3.14" and "1234" gives "1234.00"; non-numeric text
		// makes parseDouble throw.
		if(!TextUtils.isEmpty(strValue)&&Double.parseDouble(strValue)!=0){
			DecimalFormat df2 = new DecimalFormat("0.00");
			return df2.format(Double.parseDouble(strValue));	
		}else{
			return "0.00";
		}
	}
}
