/*
 * Holds the current user's login state as a lazily created singleton: most values are persisted
 * through PersistTool under fixed string keys, while the LoginInfo, Easemob account info and three
 * add counters live only in memory. saveLoginResultInfo and saveEasemobAccountInfo take results,
 * keep them in memory and copy selected fields to storage and to the Easemob helper; the getters
 * read storage back with per-key defaults. clearCurrentUserLoginData undoes a login by clearing
 * LoginDao's state, resetting stored keys and zeroing the counters. isLogin defers to LoginDao,
 * and isLoginEaseMob asks the EMChat SDK directly.
 */
package com.evvinor.cool.data;

import android.text.TextUtils;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.easemob.applib.controller.DemoHXSDKHelper;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChat;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.info.EasemobAccountInfo;
import com.evvinor.cool.info.LoginInfo;

public class CurrentUserLoginData {
	private static final String TAG ="CurrentUserLoginData";

	/**
	 * Keys under which values are stored through PersistTool; changing a key string leaves values
	 * already saved under the old one unread.
	 */
	private static final String USER_ID ="USER_ID";
	private static final String USER_EASEMOB_ID ="USER_EASEMOB_ID";

	private static final String USER_NICK_NAME ="USER_NICK_NAME";

	private static final String NOTIFY_UNREAD_COUNT ="NOTIFY_UNREAD_COUNT";

	private static final String PORTRAIT_IMAGE_PATH ="PORTRAIT_IMAGE_PATH";
	
	private static final String HAS_SHOWED_MASK_INVEST_FINANCING ="HAS_SHOWED_MASK_INVEST_FINANCING";
	
	
	private static final String REGEDIT_SUCCESS_SHOW_SECOND_PAGE ="REGEDIT_SUCCESS_SHOW_SECOND_PAGE";
	
	
	private static final String COUPON_HOME_TIP_COUNT ="COUPON_HOME_TIP_COUNT";
	
	/*用户实名状态*/
	private static final String USER_STATUS_REALNAME ="USER_STATUS_REALNAME";
	/*用户认证状态*/
	private static final String USER_STATUS_INVESTMENT ="USER_STATUS_INVESTMENT";

	/*记录用户填的email*/
	private static final String PURCHASE_DATA_EMAIL ="PURCHASE_DATA_EMAIL";

	private static CurrentUserLoginData mLoginData;

	/**
	 * Created when the class loads; the methods here reach the helper through
	 * DemoHXSDKHelper.getInstance() and HXSDKHelper.getInstance() instead.
	 */
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
	
	private static final String EM_NOTICE_BY_SOUND ="EM_NOTICE_BY_SOUND";

	private static final String EM_NOTICED_BY_VIBRATE ="EM_NOTICED_BY_VIBRATE";
	
	/**
	 * These counters live only in memory, so they start at zero in each new instance and are never
	 * written to storage.
	 */
	private int mMyPlanAddNum = 0;
	private int mMyInvestAddNum = 0;
	private int mMyFundAddNum = 0;

	public static CurrentUserLoginData getInstance(){
		if(mLoginData == null){
			mLoginData = new CurrentUserLoginData();
		}
		return mLoginData;
	}
	
	/**
	 * Set only by saveLoginResultInfo and nulled by clearCurrentUserLoginData; it is not restored
	 * from storage.
	 */
	private LoginInfo mInfo=null;
	private EasemobAccountInfo mEasemobAccountInfo=null;

	//清空所有本地的和登录相关的数据
	public void clearCurrentUserLoginData(){
		// Some state is left as is: mEasemobAccountInfo, the stored Easemob id, the login phone or
		// mail and the isHas flags are not reset here.
		mInfo=null;
		LoginDao.clearLogin();
		// These two keys are written as literals and are not read anywhere in this class.
		PersistTool.saveString("username", null);
		PersistTool.saveString("userType", null);
		saveNickName(null);
		savePortraitImagePath(null);
		saveNotifyUnreadCount(0);
		// Sound and vibrate return to true, the same defaults their getters use when nothing is
		// stored.
		saveIsEmNoticeBySound(true);
		saveIsEmNoticeByVibrate(true);

		saveUserId(null);
		
		saveStatusInvestment(null);
		saveStatusRealname(null);
				
		savePurchaseDataEmail(null);
		
		saveCouponTipCount(0);

        mMyPlanAddNum = 0;
        mMyInvestAddNum = 0;
        mMyFundAddNum = 0;

	}

	/**
	 * The tip count defaults to 0 when never saved, and clearCurrentUserLoginData also stores 0.
	 */
	public int getCouponTipCount(){
		return PersistTool.getInt(COUPON_HOME_TIP_COUNT, 0);
	}

	public void saveCouponTipCount(int mCouponTipCount){
		PersistTool.saveInt(COUPON_HOME_TIP_COUNT, mCouponTipCount);
	}

	public EasemobAccountInfo getEasemobAccountInfo() {
		return mEasemobAccountInfo;
	}

	public String getEasemobId(){
		String easemobId = PersistTool.getString(USER_EASEMOB_ID, null);
		CMLog.i(TAG,"CurrentUserLoginData getEasemobId="+easemobId);
		
		// An id that CMTextUtils.isNotEmpty rejects is reported by throwing and catching an
		// exception only to print its stack trace, then replaced with an empty string.
		if(!CMTextUtils.isNotEmpty(easemobId)){
			try {
				throw new Exception("CurrentUserLoginData getEasemobId is null   !!");
			} catch (Exception e) {
				easemobId ="";
				e.printStackTrace();
			}
		}
		return easemobId;
	}

	public boolean getIsEmNoticeBySound(){
		return PersistTool.getBoolean(EM_NOTICE_BY_SOUND, true);
	}

	public boolean getIsEmNoticeByVibrate(){
		return PersistTool.getBoolean(EM_NOTICED_BY_VIBRATE, true);
	}

	public boolean getIsShowedMaskInvestFinancing(){
		return PersistTool.getBoolean(HAS_SHOWED_MASK_INVEST_FINANCING, false);
	}
	
	public boolean getIsShowSecondPage(){
		return PersistTool.getBoolean(REGEDIT_SUCCESS_SHOW_SECOND_PAGE, false);
	}

	public LoginInfo getLoginInfo() {
		return mInfo;
	}

	public String getLoginPhoneOrMail(){
		return PersistTool.getString("loginPhoneOrMail", null);
	}

	public int getMyFundAddTimes(){
		return mMyFundAddNum;
	}

	public int getMyInvestAddTimes(){
		return mMyInvestAddNum;
	}


	public int getMyPlanAddTimes(){
		return mMyPlanAddNum;
	}
	
	public String getNickName(){
		return PersistTool.getString(USER_NICK_NAME, "");
	}
	
	public synchronized int getNotifyUnreadCount(){
		return PersistTool.getInt(NOTIFY_UNREAD_COUNT, 0);
		
	}

	public String getPortraitImagePath(){
		return PersistTool.getString(PORTRAIT_IMAGE_PATH,"");
	}

	public String getPurchaseDataEmail(){
		return PersistTool.getString(PURCHASE_DATA_EMAIL, null);
	}

	/**
	 * Both status getters fall back to "-1" when the key has no stored value.
	 */
	public String getStatusInvestment(){
		return PersistTool.getString(USER_STATUS_INVESTMENT, "-1");
	}

	public String getStatusRealname(){
		return PersistTool.getString(USER_STATUS_REALNAME, "-1");
	}

	public String getUserId(){
		return PersistTool.getString(USER_ID,"");
	}

	public boolean isHasCellPhone(){
		boolean isHasCellPhone = PersistTool.getBoolean("isHasCellPhone", false);
		CMLog.d(TAG, "isHasCellPhone ="+isHasCellPhone);
		return isHasCellPhone;
	}

	public boolean isHasEmail(){
		return PersistTool.getBoolean("isHasEmail", false);
	}

	public boolean isHasIdNO(){
		return PersistTool.getBoolean("isHasIdNO", false);
	}

	public boolean isLogin(){
		return LoginDao.isUserLogin();
	}

	public boolean isLoginEaseMob(){
		boolean isLogin = EMChat.getInstance().isLoggedIn();
		CMLog.i(TAG,"检测是否登陆了环信  isLoginEaseMob isLogin="+isLogin);
		return isLogin;
	}

	public boolean isMyAccount(String id){
		// An empty id returns false before the lookup, so an empty argument never matches even
		// when no user id is stored.
		if(CMTextUtils.isEmpty(id) ){
			return false;
		}else{
			return PersistTool.getString(USER_ID,"").equals(id);
		}
	}

	public void saveEasemobAccountInfo(EasemobAccountInfo info){

		// Invalid input only prints a stack trace; the previous account info and stored id stay
		// unchanged.
		if(info == null || CMTextUtils.isEmpty(info.easemobUserId)){
			try {
				throw new Exception("!!saveEasemobAccountInfo easemobUserId is empty!!");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			mEasemobAccountInfo = info;
			saveEasemobId(info.easemobUserId);
			CMLog.i(TAG,"LoginEasemob success saveEasemobAccountInfo easemobUserId="+mEasemobAccountInfo.easemobUserId);
			// The helper gets the credentials only when both id and password are non-empty; an
			// empty password leaves the helper's values unchanged.
			if(!CMTextUtils.isEmpty(mEasemobAccountInfo.easemobUserId) && !CMTextUtils.isEmpty(mEasemobAccountInfo.easemobUserPwd)){
				DemoHXSDKHelper.getInstance().setHXId(mEasemobAccountInfo.easemobUserId);
				DemoHXSDKHelper.getInstance().setPassword(mEasemobAccountInfo.easemobUserPwd);
			}

		}


	}


	public void saveEasemobId(String easemobId){
		PersistTool.saveString(USER_EASEMOB_ID, easemobId);
	}

	
	public void saveIsEmNoticeBySound(boolean isEmNoticeBySound){
		PersistTool.saveBoolean(EM_NOTICE_BY_SOUND, isEmNoticeBySound);
	}
	
	public void saveIsEmNoticeByVibrate(boolean isEmNoticeByVibrate){
		PersistTool.saveBoolean(EM_NOTICED_BY_VIBRATE, isEmNoticeByVibrate);
	}
	
	public void saveIsIdNO(String idNo){
		// Only whether the number is non-empty is stored, never the number itself.
		PersistTool.saveBoolean("isHasIdNO", !TextUtils.isEmpty(idNo));
	}

	public void saveIsShowedMaskInvestFinancing(boolean isShow){
		PersistTool.saveBoolean(HAS_SHOWED_MASK_INVEST_FINANCING, isShow);
	}
	
	
	public void saveIsShowSecondPage(boolean isShow){
		PersistTool.saveBoolean(REGEDIT_SUCCESS_SHOW_SECOND_PAGE, isShow);
	}

	public void saveLoginPhoneOrMail(String phoneOrMail){
		PersistTool.saveString("loginPhoneOrMail", phoneOrMail);
	}

	public void saveLoginResultInfo(LoginInfo info){
		CMLog.d(TAG, "saveLoginResultInfo() info.userId="+(info != null ? info.nickname : null));
		
		// A result without a quickLogonKey is ignored entirely, leaving the previous mInfo and
		// stored values in place.
		if(info != null && !TextUtils.isEmpty(info.quickLogonKey)){
			mInfo = info;
			
			if(!CMTextUtils.isEmpty(mInfo.portraitImagePath)){
				
				// The cast requires the helper singleton to be a DemoHXSDKHelper; another subclass
				// would throw ClassCastException.
				DemoHXSDKHelper sdkHelper = (DemoHXSDKHelper)HXSDKHelper.getInstance();
				
				sdkHelper.getUserProfileManager().setCurrentUserAvatar(mInfo.portraitImagePath);
				savePortraitImagePath(mInfo.portraitImagePath);
			}
			
			// An empty nickname or userId keeps the previously stored value rather than clearing
			// it.
			if(CMTextUtils.isNotEmpty(info.nickname)){
				saveNickName(info.nickname);
			}
			if(CMTextUtils.isNotEmpty(info.userId)){
				saveUserId(info.userId);
			}
			
		}
		
	}
	
	public void saveNickName(String nickName){
		PersistTool.saveString(USER_NICK_NAME, nickName);
	}
	
	public void saveNotifyUnreadCount(int count){
		PersistTool.saveInt(NOTIFY_UNREAD_COUNT, count);
	}

	
	public void savePortraitImagePath(String path){
		PersistTool.saveString(PORTRAIT_IMAGE_PATH,path);
	}
	
	public void savePurchaseDataEmail(String email){
		PersistTool.saveString(PURCHASE_DATA_EMAIL, email);
	}
	
	public void saveStatusInvestment(String statusInvestment){
		PersistTool.saveString(USER_STATUS_INVESTMENT, statusInvestment);
	}
	
	public void saveStatusRealname(String statusRealname){
		PersistTool.saveString(USER_STATUS_REALNAME, statusRealname);
	}
	
	public void saveUserId(String id){
		PersistTool.saveString(USER_ID,id);
	}

	//记录添加成功的个数，删除时不会自动减少
	public void addPlanOneTime(){
		// Counts only grow until the matching reset method or clearCurrentUserLoginData sets them
		// back to zero.
		mMyPlanAddNum ++;
	}

	public void addInvestOneTime(){
		mMyInvestAddNum ++;
	}

	public void addFundOneTime(){
		mMyFundAddNum ++;
	}

	//清空对应的统计数据
	public void setPlanTimesTo0(){
		mMyPlanAddNum = 0;
	}

	public void setInvestTimesTo0(){
		mMyInvestAddNum = 0;
	}

	public void setFundTimesTo0(){
		mMyFundAddNum = 0;
	}

}
