package com.evvinor.cool.controller;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.dao.DicTagListDao;
import com.evvinor.cool.dao.EasemobSearchImuserListDao;
import com.evvinor.cool.dao.GetInvestorAuthenticationDao;
import com.evvinor.cool.dao.GetOrgInvestCaseDao;
import com.evvinor.cool.dao.GetOrgManageDao;
import com.evvinor.cool.dao.GetOtherUserInfoDao;
import com.evvinor.cool.dao.GetPersonInvestCaseDao;
import com.evvinor.cool.dao.InvestFinancingListDao;
import com.evvinor.cool.dao.InvestFinancingSearchListDao;
import com.evvinor.cool.dao.InvestorListDao;
import com.evvinor.cool.dao.ItjuziBaseDao;
import com.evvinor.cool.dao.LPListDao;
import com.evvinor.cool.dao.LianLianOrderCheckDao;
import com.evvinor.cool.dao.LianLianOrderDao;
import com.evvinor.cool.dao.MettingListDao;
import com.evvinor.cool.dao.MobileCodeDao;
import com.evvinor.cool.dao.ModifyFinancingDao;
import com.evvinor.cool.dao.MyReleaseFinancingListDao;
import com.evvinor.cool.dao.NewsListDao;
import com.evvinor.cool.dao.NewsListDetailDao;
import com.evvinor.cool.dao.NewsListKeywordDao;
import com.evvinor.cool.dao.OrderListDao;
import com.evvinor.cool.dao.OrgListDao;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.net.HttpConnectionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

//各接口的网络请求封装，请求在线程池中执行，结果通过回调返回
public class DaoControler implements RequestResultListener, HttpConnectionHelper.HttpConnectionHelperListener {
	
	private static ExecutorService mExecutorService;// 线程池

	private static final String TAG = DaoControler.class.getSimpleName();

	/**
	 * @功能:投融主列表请求
	 * 
	 */
	public boolean getInvestFinancingList(final int start,
			final String _listQueryStr, final int epNeedCompanyDistrict, final int epNeedIndustry,
			final int epNeedRound, final int page, final int limit, final String myCollects) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/epneed/list";
					Map<String, String> jsonMap = InvestFinancingListDao
							.getParams(start,_listQueryStr,epNeedCompanyDistrict,epNeedIndustry,epNeedRound, page,limit, myCollects);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this,
							32, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, 32,
					2, 0);
			return false;
		}
	}
	
	
	/**
	 * @功能:投融搜索请求
	 * 
	 */
	public boolean getInvestFinancingSearchList(final int start,
			final String _listQueryStr, final int limit) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/epneed/list";
					Map<String, String> jsonMap = InvestFinancingSearchListDao
							.getParams(start,_listQueryStr,limit);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this,
							49, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, 49,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:投资人认证信息请求
	 * 
	 */
	public boolean getInvestorAuthentication() {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/certification/getInvestment";
					Map<String, String> jsonMap = GetInvestorAuthenticationDao
							.getParams();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this,
							88, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, 88,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:投资人收藏列表请求
	 * 
	 */
	public boolean getInvestorList(final int start, final int limit,final String myCollects) {
		boolean isStateOK=false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/collect/personCollect";
					Map<String, String> jsonMap = InvestorListDao
							.getParams(start,limit,myCollects);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, 85,
							0);
				}

			});
			isStateOK = true;
		}
		return isStateOK;
	}

	/**
	 * @功能:IT橘子基础标签库
	 * 
	 */
	public boolean getItjuziBaseDic() {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/dic/itjuzi_base";
					Map<String, String> jsonMap = ItjuziBaseDao
							.getParams();
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, 95,
							0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 95,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:IT橘子标签库
	 * 
	 */
	public boolean getItJuziDicTagList(int tagType, final int tagLevelId) {
		final int actionId;
		switch (tagType) {
		case 1:
			actionId = 27;
			break;

		default:
			actionId = 27;
			break;
		}
		final int tagType1 = tagType;
		
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/dic/itjuziTag";
					Map<String, String> jsonMap = DicTagListDao.getParams(tagType1,tagLevelId);
					
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, actionId, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 27,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:连连支付订单获取
	 */
	public boolean getLianLianOrder(final String orderNo) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/llpay/unifiedorder";
					Map<String, String> jsonMap = LianLianOrderDao
							.getParams(orderNo);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this,
							148, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, 148,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:连连支付订单的支付状态查询
	 */
	public boolean getLianLianOrderCheck(final String out_trade_no) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/llpay/orderCheck";
					Map<String, String> jsonMap = LianLianOrderCheckDao
							.getParams(out_trade_no);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this,
							149, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, 149,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:LP收藏列表请求
	 * 
	 */
	public boolean getLPList(final int start, final int limit, final String myCollects) {
		boolean isStateOK=false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/collect/lpCollect";
					Map<String, String> jsonMap = LPListDao.getParams(start,limit,myCollects);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, 84, 0);
				}

			});
			isStateOK = true;
		}
		return isStateOK;
	}

	/**
	 * @功能:路演列表请求
	 * 
	 */
	public boolean getMettingList(final int start) {
		CMLog.i(TAG, "getMettingList start=" + start);
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/meeting/list";
					// set params
					Map<String, String> jsonMap = MettingListDao
							.getParams(start);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this,
							10, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, 10,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:发送验证码
	 * 
	 */
	public boolean getMobileCode(final String mobile) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/mobile/code";
					Map<String,String> jsonMap = MobileCodeDao.getParams(mobile);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 45, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 45,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:融资修改
	 * 
	 */
	public boolean getModifyFinancing(final int needBp,final int needFa,final String epNeedCompanyName,final String epEmployeeAmount,final String epWebsite,final int epNeedIndustry,final String epNeedProjectName,final String epNeedDesc,final int epNeedRound,final String epNeedMoney,final String epNeedStake,final int epNeedType,final String epNeedUseFunds,final String epNeedContact,final String epNeedContactWay,final String itjuziCompanyId,final String qccCompanyId,final String epNeedLightSpot,final int epNeedCurrency,final int epNeedCompanyDistrict,final String epNeedId,final String epNeedLogo, final String epNeedTag) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/epneed/updateIssue";
					Map<String,String> jsonMap = ModifyFinancingDao.getParams(needBp,needFa,epNeedCompanyName,epEmployeeAmount,epWebsite,epNeedIndustry,epNeedProjectName,epNeedDesc,epNeedRound,epNeedMoney,epNeedStake,epNeedType,epNeedUseFunds,epNeedContact,epNeedContactWay,itjuziCompanyId,qccCompanyId,epNeedLightSpot,epNeedCurrency,epNeedCompanyDistrict,epNeedId,epNeedLogo,epNeedTag);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 58, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 58,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:我的发布项目列表
	 * 
	 */
	public boolean getMyReleaseFinancingList() {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/epneed/mineList";
					// set params
					Map<String, String> jsonMap = MyReleaseFinancingListDao
							.getParams();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this,
							56, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, 56,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:资讯列表请求
	 * 
	 */
	public boolean getNewsList(final int start, final int newType,
		final String _listQueryStr) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			final int actionId;
			switch (newType) {
			case 1:
				actionId = 34;
				break;
			case 2:
				actionId = 35;
				break;
			case 3:
				actionId = 33;
				break;
			case 4:
				actionId = 99;
				break;
			default:
				actionId = 33;
				break;
			}

			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/news/newsListVer4";
					Map<String, String> jsonMap = NewsListDao.getParams(start,newType,_listQueryStr);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, actionId, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 33,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:资讯详情
	 * 
	 */
	public boolean getNewsListDetail(final int newsId) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			final int actionId;
			actionId = 41;

			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/news/newDetail";
					Map<String, String> jsonMap = NewsListDetailDao.getParams(newsId);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, actionId, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 41,
					2, 0);
			return false;
		}
	}
	/**
	 * @功能:资讯列表带关键字查询请求
	 * 
	 */
	public boolean getNewsListWithKeyword(final int start, final int newType,
		final String _listQueryStr,final String keyword,final int pageTag) {
		final int actionId = 153;
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/news/newsListVer4";
					Map<String, String> jsonMap = NewsListKeywordDao.getParams(start,newType,_listQueryStr,keyword);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, actionId, pageTag);
				}
			});
			return true;
		} else {
			onResponseResult(null, actionId,
					2, pageTag);
			return false;
		}
	}

	/**
	 * @功能:通过环信ID获取该用户昵称
	 */
	public boolean getNickNameByEasemobID(final String id) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					List<String> users = new ArrayList<String>();
					users.add(id);
					String loginUrl = "http://api.service.example/APP_BACK/easemob/searchImuser";
					Map<String,String> jsonMap = EasemobSearchImuserListDao.getParams(users);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this,
							94, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 94,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:获取用户订单列表
	 * 
	 */
	public boolean getOrderList(final int start) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/order/personOrder";
					// set params
					Map<String, String> jsonMap = OrderListDao
							.getParams(start);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this,
							136, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, 136,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:机构退出列表
	 * 
	 */
	
	public boolean getOrgExitList(final String orgId, final int start) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/org/orgExitList";
					Map<String, String> jsonMap = GetOrgManageDao.getParams(orgId,start);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 159, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, 159,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:机构关联基金列表
	 * 
	 */
	
	public boolean getOrgFundList(final String orgId, final int start) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/org/orgFundList";
					Map<String, String> jsonMap = GetOrgManageDao.getParams(orgId,start);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 160, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, 160,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:机构投资案例
	 * 
	 */
	
	public boolean getOrgInvestCaseList(final String orgId, final int start,final String type) {
			int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/org/orgInvestList";
					Map<String, String> jsonMap = GetOrgInvestCaseDao.getParams(orgId,start);
					if(CMTextUtils.isNotEmpty(type) && type.contains("openPersonInvestList")){
						loginUrl= "http://api.service.example/APP_BACK/person/personInvestList";
						jsonMap=GetPersonInvestCaseDao.getParams(orgId,start);
					}
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 157, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, 157,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:机构列表请求
	 * 
	 */
	public boolean getOrgList(final int start, final int orgType,final int orgCapitalType,
			final String listQueryStr, final int district,final String myCollects,final String sort) {
		boolean isStateOK=false;
		CMLog.i(TAG, "getOrgList start=" + start);
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					
						String loginUrl = "http://api.service.example/APP_BACK/org/orgList";
						Map<String, String> jsonMap = OrgListDao.getParams(start,orgType,sort,listQueryStr,district,myCollects);
						HttpConnectionHelper.request2(loginUrl, "", jsonMap,
								DaoControler.this,
								11, 0);
				}

			});
			isStateOK = true;
			} else {
			onResponseResult(null, 11, 2,
						0);
			}
		return isStateOK;
	}
	/**
	 * @功能:机构列表请求（不带收藏筛选）
	 * 
	 */
	public boolean getOrgList(final int start, final int orgType,final String sort,
			final String listQueryStr, final int district,final String myCollects) {
		CMLog.i(TAG, "getOrgList start=" + start);
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
							String loginUrl = "http://api.service.example/APP_BACK/org/orgList";
						Map<String, String> jsonMap = OrgListDao.getParams(start,orgType,sort,listQueryStr,district,"");
						HttpConnectionHelper.request2(loginUrl, "", jsonMap,
								DaoControler.this,
								11, 0);
				}

			});
			return true;
			} else {
			onResponseResult(null, 11, 2,
						0);
			return false;
			}
	}

	/**
	 * @功能:机构管理团队
	 * 
	 */

	
	public boolean getOrgManageList(final String orgId, final int start) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/org/orgManageList";
					Map<String, String> jsonMap = GetOrgManageDao.getParams(orgId,start);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 158, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, 158,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:获取他人用户信息
	 */
	public boolean getOtherUserInfo(final String userId) {
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "http://api.service.example/APP_BACK/user_addition/getOtherInfo";
					Map<String,String> jsonMap = GetOtherUserInfoDao.getParams(userId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this,
							91, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 91,
					2, 0);
			return false;
		}
	}
}
