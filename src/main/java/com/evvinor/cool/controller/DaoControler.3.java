package com.evvinor.cool.controller;

import com.android.common.util.CMLog;
import com.evvinor.cool.dao.AddFinancingFindCompanyDao;
import com.evvinor.cool.dao.DicListDao;
import com.evvinor.cool.dao.DicTagListDao;
import com.evvinor.cool.dao.DynTranListDao;
import com.evvinor.cool.dao.DynamicDetailDao;
import com.evvinor.cool.dao.DynamicDiscussListDao;
import com.evvinor.cool.dao.DynamicDynListDao;
import com.evvinor.cool.dao.DynamicPraListDao;
import com.evvinor.cool.dao.EasemobAccountDao;
import com.evvinor.cool.dao.EasemobImUserProfileDao;
import com.evvinor.cool.dao.EasemobSearchDao;
import com.evvinor.cool.dao.EasemobSearchImuserListDao;
import com.evvinor.cool.dao.EventInvestListDao;
import com.evvinor.cool.dao.EventInvestListDetailDao;
import com.evvinor.cool.dao.EventIpoListDao;
import com.evvinor.cool.dao.EventMaListDao;
import com.evvinor.cool.dao.EventQuitListDao;
import com.evvinor.cool.dao.FacadeListDao;
import com.evvinor.cool.dao.FileSizeDao;
import com.evvinor.cool.dao.FinancingDetailsDao;
import com.evvinor.cool.dao.FriendDynamicDynListDao;
import com.evvinor.cool.dao.FundListDao;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.net.HttpConnectionHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class DaoControler implements RequestResultListener, HttpConnectionHelper.HttpConnectionHelperListener {
    private static final String TAG = DaoControler.class.getSimpleName();
    private static ExecutorService mExecutorService;
    
	public boolean getDicAttenContentType() {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String loginUrl;
                    Map<String, String> jsonMap;

                    loginUrl = "http://app.backend.example/APP_BACK/dic/attenContentType";
                    jsonMap = new HashMap<String, String>();

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 102, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 102, 2, 0);
            ret = false;
        }
        return ret;
	}
	public boolean getDicList(final int dicType, final int dicLevelId) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    // each dictionary type is answered under its own action id
                    final int actionId;

                    switch (dicType) {
                    case 2:
                        actionId = 20;
                        break;
                    case 1:
                        actionId = 21;
                        break;
                    case 7:
                        actionId = 13;
                        break;
                    case 4:
                        actionId = 18;
                        break;
                    case 16:
                        actionId = 15;
                        break;
                    case 10:
                        actionId = 22;
                        break;
                    case 5:
                        actionId = 23;
                        break;
                    case 21:
                        actionId = 16;
                        break;
                    case 22:
                        actionId = 17;
                        break;
                    case 24:
                        actionId = 19;
                        break;
                    case 19:
                        actionId = 14;
                        break;
                    case 18:
                    default:
                        actionId = 12;
                        break;
                    }

                    String loginUrl = "http://app.backend.example/APP_BACK/dic/get";
                    Map<String, String> jsonMap = DicListDao.getParams(dicType, dicLevelId);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, actionId, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 12, 2, 0);
            ret = false;
        }
        return ret;
	}
	public boolean getDicOrgType() {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String loginUrl;
                    Map<String, String> jsonMap;

                    loginUrl = "http://app.backend.example/APP_BACK/dic/orgType";
                    jsonMap = new HashMap<String, String>();

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 101, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 101, 2, 0);
            ret = false;
        }
        return ret;
	}
	
    /**
     * 需求标签
     * @param tagType
     * @param tagLevelId
     * @return
     */
	public boolean getDicTagList(final int tagType, final int tagLevelId){
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    final int actionId = 156;

                    String loginUrl="http://app.backend.example/APP_BACK/dic/tag";
                    Map<String, String> jsonMap ;

                    jsonMap = DicTagListDao.getParams(tagType, tagLevelId);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, actionId, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 156, 2, 0);
            ret = false;
        }
        return ret;
	    
	}
	
    /**
     * 获取互动详情
     * @param DId  动态ID
     * @return
     */
    public boolean getDynamicDetail(final String DId) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String loginUrl="http://app.backend.example/APP_BACK/dynamic/dynDetail";
                    Map<String, String> jsonMap ;
                    
                    jsonMap = DynamicDetailDao.getParams(DId);
                
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 115, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 115, 2, 0);
            ret = false;
        }
        return ret;
    }
    
    /**
     * 获取评论列表
     * @param DId   动态ID
     * @return
     */
    public boolean getDynamicDisList(final int pageFlag, final String DId, final int start, final int limit) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String loginUrl="http://app.backend.example/APP_BACK/dynamic/dynDisList";
                    Map<String, String> jsonMap ;
                    
                    jsonMap = DynamicDiscussListDao.getParams(DId,start, limit);
                
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 109, pageFlag);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 109, 2, pageFlag);
            ret = false;
        }
        return ret;
    }
    
    /**
     * 获取互动列表
     * @return
     */
    public boolean getDynamicDynList(final int start, final int limit) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String loginUrl="http://app.backend.example/APP_BACK/dynamic/dynList";
                    Map<String, String> jsonMap ;

                    jsonMap = DynamicDynListDao.getParams(start,limit);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 106, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 106, 2, 0);
            ret = false;
        }
        return ret;
    }
    
    /**
     * 获取点赞列表
     * @param DId   动态ID
     * @return
     */
    public boolean getDynamicPraList(final int pageFlag, final String DId, final int start, final int limit) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String loginUrl="http://app.backend.example/APP_BACK/dynamic/dynPraList";
                    Map<String, String> jsonMap ;
                    
                    jsonMap = DynamicPraListDao.getParams(DId,start, limit);
                
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 112, pageFlag);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 112, 2, pageFlag);
            ret = false;
        }
        return ret;
    }
    
    /**
     * 获取转发列表
     * @param DSId   动态ID
     * @return
     */
    public boolean getDynTranList(final int pageFlag, final String DSId, final int start, final int limit) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String loginUrl="http://app.backend.example/APP_BACK/dynamic/dynTranList";
                    Map<String, String> jsonMap ;
                    
                    jsonMap = DynTranListDao.getParams(DSId,start, limit);
                
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 107, pageFlag);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 107, 2, pageFlag);
            ret = false;
        }
        return ret;
    }
    
    /**
     * 获取环信帐号
     * @return
     */
    public boolean getEasemobAccount() {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String reportUrl = "http://app.backend.example/APP_BACK/easemob/account";
                    Map<String, String> jsonMap = EasemobAccountDao.getParams();
                    
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 53, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 53, 2, 0);
            ret = false;
        }
        return ret;
    }

    public boolean getEasemobSearch(final String userId, final String userName) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/easemob/search";
                    Map<String, String> jsonMap = EasemobSearchDao.getParams(userId, userName);
                    
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 72, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 72, 2, 0);
            ret = false;
        }
        return ret;
    }
    
    public boolean getEasemobSearchFindNewFriends(final String userId, final String userName) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/easemob/search";
                    Map<String, String> jsonMap = EasemobSearchDao.getParams(userId, userName);
                    
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 93, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 93, 2, 0);
            ret = false;
        }
        return ret;
    }
    
    public boolean getEasemobSearchImuserList(final List<String> users) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/easemob/searchImuser";
                    Map<String, String> jsonMap = EasemobSearchImuserListDao.getParams(users);
                    
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 52, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 52, 2, 0);
            ret = false;
        }
        return ret;
    }
    
    public boolean getEasemobSearchImuserListOfBlack(final List<String> users) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/easemob/searchImuser";
                    Map<String, String> jsonMap = EasemobSearchImuserListDao.getParams(users);
                    
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 104, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 104, 2, 0);
            ret = false;
        }
        return ret;
    }
    
    /**
     * 获取环信帐号ImUserProfile
     * @return
     */
    public boolean getEasemobUserProfile(final String imUserId) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String reportUrl = "http://app.backend.example/APP_BACK/easemob/imuser";
                    Map<String, String> jsonMap = EasemobImUserProfileDao.getParams(imUserId);
                    
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 96, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 96, 2, 0);
            ret = false;
        }
        return ret;
    }
	
	
	public boolean getEventInvestList(final int start, final int industry, final int investRound, final String listQueryStr, final String myCollects) {
        boolean ret = false;
        final int checkCode=CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode==1 ){
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String loginUrl="http://app.backend.example/APP_BACK/event/investList";
                    Map<String, String> jsonMap ;
                    jsonMap = EventInvestListDao.getParams(start,industry,investRound,listQueryStr,myCollects);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 37, 0);
                }
            });
            ret=true;
        }else{
            onResponseResult(null, 37, 2, 0);
            ret=false;
        }
        return ret;
    }
	
	public boolean getEventInvestListDetailInfo(final String eventId) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if ( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/event/eventDetail";
                    Map<String, String> jsonMap = EventInvestListDetailDao
                            .getParams(eventId);

                    HttpConnectionHelper.request2(url, "", jsonMap,
                            DaoControler.this,
                            43,
                            0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null,
                    43,
                    2, 0);
            ret = false;
        }
        return ret;
    }
	
	public boolean getEventIpoList(final int start,final int industry,final int stockMarketId ,final String listQueryStr,final String myCollects) {
        int checkCode;
        boolean ret = false;
        checkCode=CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode==1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String loginUrl="http://app.backend.example/APP_BACK/event/ipoList";
                    Map<String, String> jsonMap ;

                    jsonMap = EventIpoListDao.getParams( start, industry, stockMarketId, listQueryStr,myCollects);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 38, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 38, 2, 0);
            ret = false;
        }
        return ret;
    }
	
	
	public boolean getEventMaList(final int start,final int maType,final int maStatus ,final String listQueryStr,final String myCollects) {
        int checkCode;
        boolean ret = false;
        checkCode=CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode==1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String loginUrl="http://app.backend.example/APP_BACK/event/maList";
                    Map<String, String> jsonMap ;
                
                    jsonMap = EventMaListDao.getParams( start, maType, maStatus, listQueryStr,myCollects);
                
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 39, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 39, 2, 0);
            ret = false;
        }
        return ret;
    }
	
	public boolean getEventQuitList(final int start,final int industry,final int exitType,final String listQueryStr,final String myCollects) {
        int checkCode;
        boolean ret = false;
        checkCode=CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode==1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String loginUrl="http://app.backend.example/APP_BACK/event/exitList";
                    Map<String, String> jsonMap ;
                
                    jsonMap = EventQuitListDao.getParams( start, industry, exitType, listQueryStr,myCollects);
                
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 40, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 40, 2, 0);
            ret = false;
        }
        return ret;
    }
	
	/**
	 * 获取相关机构列表数据
	 * @param start  开始分页的序号
	 * @return
	 */
	public boolean getFacadeList(final int start) {
		CMLog.i(TAG, "getFacadeList mCurPage start="+start);
		
		final boolean isUserLogin = LoginDao.isUserLogin();
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if ( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                	String loginUrl = 
                			!isUserLogin ? "http://app.backend.example/APP_BACK/release/facadeList" : "http://app.backend.example/APP_BACK/event/facadeListVer4";
                    Map<String, String> jsonMap = FacadeListDao.getParams(start) ;

                    if ( !isUserLogin ) {
                        HttpConnectionHelper.request2(
                                loginUrl, "", jsonMap,
                                DaoControler.this,
                                8,
                                0);
                    } else {
                        HttpConnectionHelper.request2(
                                loginUrl, "", jsonMap,
                                DaoControler.this,
                                9,
                                0);
                    }
                }
            });
            ret = true;
        } else {
            if (!isUserLogin) {
                onResponseResult(
                        null,
                        8,
                        2, 0);
            } else {
                onResponseResult(
                        null,
                        9,
                        2, 0);
            }
            ret = false;
        }
        return ret;
    }
	   
   public boolean getFileSize(final String downUrl) {
       int checkCode;
       boolean ret = false;
       checkCode=CheckParamsStateControler.getInstance().checkNetState();
       CMLog.d(TAG, "loadInvestmentList() checkCode="+checkCode);
       if( checkCode==1 ) {
           mExecutorService.execute(new Runnable() {

               @Override
               public void run() {
                   Map<String, String> jsonMap;
                   jsonMap = FileSizeDao.getParams(downUrl);
                   HttpConnectionHelper.getFileLength(downUrl, "", jsonMap,
                           null, null, DaoControler.this,
                           64,
                           -1);
               }
           });
           ret = true;
       } else {
           onResponseResult(null, 64,
                       2, 0);
           ret = false;
       }
       return ret;
   }

/**
 * 获取融资详情
 * @param epNeedId
 * @return
 */
	public boolean getFinancingDetails(final String epNeedId) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String financingUrl="http://app.backend.example/APP_BACK/epneed/get" ;
                    Map<String, String> jsonMap ;
                
                    jsonMap = FinancingDetailsDao.getParams(epNeedId);
                
                    HttpConnectionHelper.request2(financingUrl, "", jsonMap, DaoControler.this, 42, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 42, 2, 0);
            ret = false;
        }
        return ret;
    }

	public boolean getFindCompany(final String companyName, final String key) {
		boolean isStateOK = false;
		int checkCode = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCode == 1) {
			isStateOK = true;
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://app.backend.example/APP_BACK/search/search6";
					Map<String, String> jsonMap = AddFinancingFindCompanyDao
							.getParams(companyName, key);

					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this,
							44,
							0);
				}
			});
		}
		return isStateOK;
	}
	
	/**
	 * 获取好友互动列表
	 */
	public boolean getFriendDynamicDynList(final String smtIds, final int start,final int limit ) {
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String loginUrl="http://app.backend.example/APP_BACK/dynamic/dynUserList";
                    Map<String, String> jsonMap ;
                
                    jsonMap = FriendDynamicDynListDao.getParams(smtIds,start,limit);
                
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 116, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 116, 2, 0);
            ret = false;
        }
        return ret;
    }
	
	public boolean getFundList(final int start ,final int fundType, final String listQueryStr, final int fundCurrency, final int district, final String myCollects) {
        int checkCode;
        boolean ret = false;
        checkCode=CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode==1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String loginUrl="http://app.backend.example/APP_BACK/fund/fundList";
                    Map<String, String> jsonMap ;

                    jsonMap = FundListDao.getParams( start, fundType, listQueryStr, fundCurrency, district,myCollects);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 26, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, 26, 2, 0);
            ret = false;
        }
        return ret;
    }
}
