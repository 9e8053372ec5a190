package com.evvinor.cool.controller;

import com.android.common.util.CMLog;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.dao.ApplyAuthenticationDao;
import com.evvinor.cool.dao.DataGetOrderDao;
import com.evvinor.cool.dao.InvestorApplyAuthenticationDao;
import com.evvinor.cool.dao.LoginAutoDao;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.dao.OrderCloseDao;
import com.evvinor.cool.dao.OrderDeleteDao;
import com.evvinor.cool.dao.OrderDetailDao;
import com.evvinor.cool.dao.ReleaseDomainDao;
import com.evvinor.cool.dao.ReportPayOrderDao;
import com.evvinor.cool.dao.ShoppingDeleteDao;
import com.evvinor.cool.dao.ShoppingDetailDao;
import com.evvinor.cool.dao.ShoppingPlistDao;
import com.evvinor.cool.dao.ShoppingSaveDao;
import com.evvinor.cool.dao.TimelineSendDao;
import com.evvinor.cool.dao.UpdateAddExperienceDao;
import com.evvinor.cool.dao.UpdateDeleteExperienceDao;
import com.evvinor.cool.dao.UpdateGetExperienceDao;
import com.evvinor.cool.dao.UpdateModifyExperienceDao;
import com.evvinor.cool.dao.UpdatePersonalInfoDao;
import com.evvinor.cool.dao.UploadPortraitDao;
import com.evvinor.cool.dao.UserForgpwdEmailDao;
import com.evvinor.cool.dao.UserLogoutDao;
import com.evvinor.cool.dao.UserRegDao;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.net.HttpConnectionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Builds DAO requests, runs them on the executor and forwards the results
 * to the registered listeners.
 */
public class DaoControler implements RequestResultListener,HttpConnectionHelper.HttpConnectionHelperListener
{
	private static ExecutorService mExecutorService;
	private static final String TAG = DaoControler.class.getSimpleName();
	private static List<RequestResultListener> mResultListenerList = new ArrayList<>();
	private static Object objLock = new Object();
	@Override
	public synchronized void onResponseResult(List<BaseInfo> resultInfoList,int actionId,int resultFlag,int otherFlag) {
		synchronized (objLock)
		{
			for(int i=0;i<mResultListenerList.size();i++)
			{
				RequestResultListener listener = mResultListenerList.get(i);
				if(listener!=null) {
					CMLog.e(TAG,"listener name="+listener.getClass().getSimpleName());
					listener.onResponseResult(resultInfoList, actionId, resultFlag,otherFlag);
				}
			}
		}		
	}
	/**
	 * userLogin
	 * @param username
	 * @param password
	 */
	public boolean userLogin(final String username,final String password) {		
		boolean isStateOK = false;
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		// 1 means the network is available; otherwise listeners get result code 2
		if(checkCode==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/user/login";			
					Map<String,String> jsonMap = LoginDao.getParams(username,password);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 1,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,1,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	/**
	 * userReg
	 * @param mobile
	 * @param code
	 * @param password
	 * @param username
	 */
	public boolean userReg(final String mobile,final String code,final String password,final String username) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/user/reg";			
					Map<String,String> jsonMap = UserRegDao.getParams(mobile,code,password,username);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, 2,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null, 2, 2,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
	/**
	 * userLoginAuto
	 */
	public boolean userLoginAuto() {	
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/user/login";			
					Map<String,String> jsonMap = LoginAutoDao.getParams();
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 71,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,71,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	/**
	 * userLogout
	 */
	public boolean userLogout() {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/user/logout";			
					Map<String,String> jsonMap = UserLogoutDao.getParams();
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 47,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,47,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	/**
	 * releaseDomain
	 */
	public boolean releaseDomain() {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/release/domain";			
					Map<String,String> jsonMap = ReleaseDomainDao.getParams();
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, 62,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null, 62, 2,0);
			isStateOK = false;
		}
		return isStateOK;
	}	

	public boolean orderClose(final String orderNo) {
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/order/closeOrder";			
					Map<String,String> jsonMap = OrderCloseDao.getParams(orderNo);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 140,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,140,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
	public boolean orderDelete(final String orderNo) {
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/order/hideOrder";			
					Map<String,String> jsonMap = OrderDeleteDao.getParams(orderNo);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 143,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,143,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
	public boolean orderDetail(final String orderNo) {
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/order/detail";			
					Map<String,String> jsonMap = OrderDetailDao.getParams(orderNo);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 141,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,141,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}

	public boolean shoppingDelete(final String adId) {
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/shopping/del";			
					Map<String,String> jsonMap = ShoppingDeleteDao.getParams(adId);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 132,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,132,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	
	public boolean shoppingDetail(final String adId) {
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/shopping/detail";			
					Map<String,String> jsonMap = ShoppingDetailDao.getParams(adId);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 134,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,134,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	
	public boolean shoppingPlist() {
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/shopping/plist";			
					Map<String,String> jsonMap = ShoppingPlistDao.getParams();
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 133,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,133,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	public boolean shoppingSave(final String adId,final String surname,final String tel
			,final String email,final String address,final String zip) {
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/shopping/save";			
					Map<String,String> jsonMap = ShoppingSaveDao.getParams(adId,surname,tel,email,address,zip);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 131,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,131,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	

	public boolean orderPayDataOrder(final String dataId,final String dataType
			,final String needBill,final String BId,
			final String adId,final String email) {
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/order/payDataOrder";			
					Map<String,String> jsonMap = DataGetOrderDao.getParams(dataId,dataType,needBill,BId,adId,email);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 155,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,155,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	public boolean payReportOrder(final String repId,final String needBill
			,final String BId,final String adId) {
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/order/payReportOrder";			
					Map<String,String> jsonMap = ReportPayOrderDao.getParams(repId,needBill,BId,adId);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 135,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,135,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}

	public boolean updateModifyExperience(final String ehId, 
			final String subject, final String dutyName,
			final String content, final String startTime, final String endTime) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/employment/update";			
					Map<String,String> jsonMap = UpdateModifyExperienceDao.getParams(ehId,subject,dutyName,content,startTime,endTime);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 78,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,78,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}

	public boolean updateAddExperience(final String subject, final String dutyName,
			final String content, final String startTime, final String endTime) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/employment/add";			
					Map<String,String> jsonMap = UpdateAddExperienceDao.getParams(subject,dutyName,content,startTime,endTime);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 75,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,75,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}

	
	public boolean updateDeleteExperience(final String ehId) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/employment/delete";			
					Map<String,String> jsonMap = UpdateDeleteExperienceDao.getParams(ehId);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 77,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,77,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}

	public boolean updateGetExperience(final String userId) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/employment/get";			
					Map<String,String> jsonMap = UpdateGetExperienceDao.getParams(userId);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 76,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,76,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	/**
	 * updatePersonalInfo
	 * @param userName
	 * @param email
	 * @param surnameEn
	 * @param station
	 * @param address
	 */
	public boolean updatePersonalInfo(final String userName, final String email,
			final String surnameEn, final String station, final String address) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/user_addition/add";			
					Map<String,String> jsonMap = UpdatePersonalInfoDao.getParams(userName,
							email,surnameEn,station,address);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 79,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,79,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
	/**
	 * userForgpwdEmail
	 * @param email
	 */
	public boolean userForgpwdEmail(final String email) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/user/forgpwdEmail";			
					Map<String,String> jsonMap = UserForgpwdEmailDao.getParams(email);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 122,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,122,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	/**
	 * uploadPortrait
	 * @param fileId
	 */
	public boolean uploadPortrait(final String fileId) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/attachfile/savePortrait";			
					Map<String,String> jsonMap = UploadPortraitDao.getParams(fileId);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 69,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,69,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
	public boolean uploadFile(final String savePath,final String saveName,final int fileType) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://file.service.example/file-upload";	
			        HttpConnectionHelper.uploadFile(url, "", null, savePath,saveName,fileType,
			        		DaoControler.this,50,-1);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,50,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	public boolean uploadFileTimelinePic(final String savePath,final String saveName,final int fileType) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://file.service.example/file-upload";	
			        HttpConnectionHelper.uploadFile(url, "", null, savePath,saveName,fileType,
			        		DaoControler.this,117,-1);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,117,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}

	/**
	 * userLoginBySMSCode
	 * @param username
	 * @param code
	 */
	public boolean userLoginBySMSCode(final String username, final String code) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/user/login";			
					Map<String,String> jsonMap = LoginDao.getParamsSMSCode(username, code);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 123,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,123,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	
	/**
	 * sendNewTimeline
	 * @param pageOtherFlag passed back to listeners as otherFlag on success
	 */
	public boolean sendNewTimeline(final int pageOtherFlag,final String DContent, final String videoWebUrl, final String innerUrl,
			final String innerTitle, final String DStatus, final String DSId,
			final String dynImg,final String dynMiniImg) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/dynamic/saveDyn";			
					Map<String,String> jsonMap = TimelineSendDao.getParams(DContent, videoWebUrl, innerUrl
							, innerTitle, DStatus, DSId,dynImg,dynMiniImg);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 105,pageOtherFlag);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,105,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
	/**
	 * saveAuthentication
	 * @param companyId
	 * @param companyName
	 * @param dutyName
	 * @param userName
	 * @param idCardId
	 * @param employmentFileId
	 * @param businessCardFileId
	 */
	public boolean saveAuthentication(final String companyId, final String companyName,
			final String dutyName, final String userName,
			final String idCardId, final String employmentFileId, final String businessCardFileId) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/certification/saveRealName";			
					Map<String,String> jsonMap = ApplyAuthenticationDao.getParams(companyId,
							companyName,dutyName,userName,idCardId,employmentFileId,businessCardFileId);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 51,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,51,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	/**
	 * saveInvestmentAuthentication
	 * @param certType
	 * @param orgId 投资机构id
	 * @param orgName 投资机构name
	 * @param dutyName
	 * @param userName
	 * @param introduction
	 * @param idCardId
	 * @param employmentFileId 在职证明ID
	 * @param assetsCardFileId 资产证明id
	 */
	public boolean saveInvestmentAuthentication(final int certType,final String orgId, final String orgName,
			final String dutyName,final String userName,final String introduction
			, final String idCardId, final String employmentFileId, final String assetsCardFileId) {
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/certification/saveInvestment";			
					Map<String,String> jsonMap = InvestorApplyAuthenticationDao.getParams(certType,orgId
							,orgName,dutyName,userName,introduction,idCardId,employmentFileId,assetsCardFileId);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, 54,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,54,2,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
}
