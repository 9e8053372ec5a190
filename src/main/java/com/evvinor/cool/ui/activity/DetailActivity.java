/*
 * Hosts a WebFragment that renders a detail page, under a bottom bar with comment, purchase and
 * share buttons. onCreate reads the type, id, title and an unOpenUrl flag from the intent, then
 * adds the fragment or reuses one the FragmentManager already holds. initBottomView then lets the
 * fragment's id and type override the intent's and shows or hides parts of the bar by type. Public
 * getters and setters expose the title, id, type, flag and share data to other code. Replies to
 * collect-related requests arrive in onResponseResult under action ids 65, 66 and 68.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.ToastUtil;
import com.android.common.view.CMShareDialog;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.AddCollectInfo;
import com.evvinor.cool.info.CollectListInfo;
import com.evvinor.cool.info.ShareInfo;
import com.evvinor.cool.ui.activity.buy.DataBuyActivity;
import com.evvinor.cool.ui.fragment.home.WebFragment;
import com.evvinor.cool.util.ShareContentUtil;

import java.util.List;
import java.util.Observable;

/**描述：详情页面
 * 
 */
public class DetailActivity extends BaseActivity {

	// 标识信息
	public static final String TAG = "DetailActivity";
	/**
	 * Assigned in addFragment and used for key handling, for sharing and by initBottomView.
	 */
	WebFragment fragment;
	/**
	 * Intent extra keys read in onCreate.
	 */
	public static final String	 ACTION_NAME_TYPE = "ACTION_NAME_TYPE";
	public static final String	 ACTION_NAME_EVENT_ID = "ACTION_NAME_EVENT_ID";
	/**
	 * Type values that mType is compared against to pick the comment event code and the bottom
	 * bar's layout.
	 */
	public static final String ACTION_NAME_TYPE_FUND = "ACTION_NAME_TYPE_FUND";
	public static final String ACTION_NAME_TYPE_QCC = "ACTION_NAME_TYPE_QCC";
	public static final String ACTION_NAME_TYPE_PROJECT = "ACTION_NAME_TYPE_PROJECT";
	public static final String ACTION_NAME_TYPE_APP = "ACTION_NAME_TYPE_APP";
	public static final String ACTION_NAME_TYPE_SP = "ACTION_NAME_TYPE_SP";
	public static final String ACTION_NAME_TYPE_LP = "ACTION_NAME_TYPE_LP";
	public static final String ACTION_NAME_TYPE_MA = "ACTION_NAME_TYPE_MA";
	public static final String ACTION_NAME_TYPE_INVEST = "ACTION_NAME_TYPE_INVEST";
	public static final String ACTION_NAME_TYPE_IPO = "ACTION_NAME_TYPE_IPO";
	public static final String ACTION_NAME_TYPE_EXIT = "ACTION_NAME_TYPE_EXIT";
	public static final String ACTION_NAME_TYPE_P2P = "ACTION_NAME_TYPE_P2P";
	public static final String ACTION_NAME_TYPE_EP = "ACTION_NAME_TYPE_EP";
	public static final String ACTION_NAME_TYPE_ORG = "ACTION_NAME_TYPE_ORG";//机构
	public static final String ACTION_NAME_TYPE_ITCOMPANY = "ACTION_NAME_TYPE_ITCOMPANY";
	public static final String ACTION_NAME_TYPE_ITJUZI_INVEST = "ACTION_NAME_TYPE_ITJUZI_INVEST";
	public static final String ACTION_NAME_TYPE_PERSON = "ACTION_NAME_TYPE_PERSON";
	public static final String ACTION_NAME_TYPE_FINANCING = "ACTION_NAME_TYPE_FINANCING";
	public static final String ACTION_NAME_TYPE_SHOW_JUST = "ACTION_NAME_TYPE_SHOW_JUST"; //只显示 无tab页 无购买
	public static final String ACTION_NAME_TYPE_TITLE = "ACTION_NAME_TYPE_TITLE";
	public static final String ACTION_NAME_EVENT_BARCODE_IMAGE = "ACTION_NAME_EVENT_BARCODE_IMAGE";
	
	private ShareInfo mShareInfo = null;
	private String mType;
	private String mId;
	/**
	 * A comma-terminated list of data ids that grows with each action-66 reply.
	 */
	private String myCollects = "";
	
	// for bottom view
	private int clickFlag = 1;
	private View ib_share2;
	private View ib_purchase;
	private View ib_comment;
	private View rl_report_tab;

	/**
	 * From the "unOpenUrl" extra, which defaults to 0 when absent.
	 */
	private int mUnOpenUrl;
	
	
	private CollectListInfo collectInfo;

	/**
	 * The event-type code handed to CommentActivity as "eventType".
	 */
	private String type;
	
	private String dataIdInfo;
	private int stateInfo;
	private int i ;
	
	/**
	 * onCreate overwrites this default with the title extra, which is null when the intent lacks
	 * it.
	 */
	private String mTitle = "详情";

	public String getBarTitle() {
		 return mTitle; 
	}
	public String getInfoId() {
		return mId;
	}
	public String getInfoType() {
		return mType;
	}
	public ShareInfo getShareInfo() {
		return mShareInfo;
	}
	
	public int getUnOpenUrl() {
		return mUnOpenUrl;
	}
	
	/**
	 * Maps mType to the numeric code the comment screen sends, e.g. ACTION_NAME_TYPE_FUND becomes
	 * "10" and ACTION_NAME_TYPE_ORG becomes "8"; a type not in the chain leaves type at its
	 * previous value, null on the first call.
	 */
	public void goToCommentActivity(){
		
		Intent intent = new Intent(CMApplication.getApplicationContext(),CommentActivity.class);
		if(mType.equals(DetailActivity.ACTION_NAME_TYPE_IPO)){
			type ="1";
		}else if(mType.equals(DetailActivity.ACTION_NAME_TYPE_EXIT)){
			type ="2";
		}else if(mType.equals(DetailActivity.ACTION_NAME_TYPE_INVEST)){
			type ="3";
		}else if(mType.equals(DetailActivity.ACTION_NAME_TYPE_MA)){
			type ="4";
		}else if(mType.equals(DetailActivity.ACTION_NAME_TYPE_MA)){
			type ="5";
		}else if(mType.equals(DetailActivity.ACTION_NAME_TYPE_ORG)){
			type ="8";
		}else if(mType.equals(DetailActivity.ACTION_NAME_TYPE_PERSON)){
			type ="9";
		}else if(mType.equals(DetailActivity.ACTION_NAME_TYPE_FUND)){
			type ="10";
		}else if(mType.equals(DetailActivity.ACTION_NAME_TYPE_FINANCING)){
			type ="11";
		}
		intent.putExtra("eventId", mId);
		intent.putExtra("eventType", type);
		startActivity(intent);
		
	}
	/**
	 * 根据type 决定评论  收藏 购买的显示
	 */
	public void initBottomView(){
		
		// Non-null values from the fragment win over those from the intent, so the bar follows
		// what the fragment reports.
		if(fragment.getDetailId() != null){
			mId = fragment.getDetailId();
		}
		if(fragment.getDetailType() != null){
			mType = fragment.getDetailType();
		}
		/** 只显示 无tab页 无购买*/
		if(mType.equals(ACTION_NAME_TYPE_SHOW_JUST)){
			// The whole tab bar is hidden for the show-only type and shown for every other type.
			rl_report_tab.setVisibility(View.GONE);
		}else {
			rl_report_tab.setVisibility(View.VISIBLE);
		}
		if(mType.equals(ACTION_NAME_TYPE_ORG) ||mType.equals(ACTION_NAME_TYPE_PERSON)){
		    ib_purchase.setVisibility(View.GONE);
        }
        else {
            ib_purchase.setVisibility(View.GONE);
        }
		if(mType.equals(ACTION_NAME_TYPE_QCC) || mType.equals(ACTION_NAME_TYPE_EP) || mType.equals(ACTION_NAME_TYPE_SP) || mType.equals(ACTION_NAME_TYPE_LP) || mType.equals(ACTION_NAME_TYPE_APP) || mType.equals(ACTION_NAME_TYPE_PROJECT)){
			// Commenting is hidden for the QCC, EP, SP, LP, APP and PROJECT types and shown for
			// all others.
			ib_comment.setVisibility(View.GONE);
		}else{
			ib_comment.setVisibility(View.VISIBLE);
		}
	
	}
	/**
	 * 判断键盘点击事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The fragment's result decides the outcome: when it does not handle the key, the screen
		// finishes; the key is then reported as consumed either way.
		if (fragment instanceof WebFragment) {
			boolean isFinish = fragment.onKeyDown(keyCode, event);
			if (!isFinish) {
				finish();
			}
			return true;
		}
		return false;
		
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
								 int requestResultCode, int otherFlag) {
		 // Action 65 is an add-collect reply; on success the server's message is toasted.
		 if(actionId == 65){
			if(requestResultCode == RESULT_CODE_OK){
				BaseInfo resultBase = resultInfoList.get(0);
				if(resultBase!=null)
				if (resultBase.error == -1){
					
					AddCollectInfo info = (AddCollectInfo) resultBase;
					ToastUtil.show(resultBase.msg);
					
				}else {
					Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
							Toast.LENGTH_LONG).show();
				}else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
                    ToastUtil.show("网络异常，当前无可用网络");
                }
			}
				
		}else if(actionId == 68){
			
		// Action 68 has the same shape, but it first checks that the reply list is non-null and
		// non-empty.
		if (requestResultCode == RESULT_CODE_OK) {
			
			if (resultInfoList != null&&resultInfoList.size()>0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if(resultBase!=null)
				if (resultBase.error == -1){
					
					AddCollectInfo info = (AddCollectInfo) resultBase;
					ToastUtil.show(info.msg);
					
				}else{
					Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
							Toast.LENGTH_LONG).show();
				}
			}
		}else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
		 	ToastUtil.show("网络异常，当前无可用网络。");
		 }
		
		} else if(actionId == 66){
		
		if (requestResultCode == RESULT_CODE_OK) {
			
			if (resultInfoList != null&&resultInfoList.size()>0) {
				BaseInfo resultBase = resultInfoList.get(0);
			if(resultBase!=null)
				if (resultBase.error == -1){
					// Each item's dataId is appended with a trailing comma, e.g. items "12" and
					// "34" give "12,34,"; the field is never reset, so repeated replies keep
					// extending it.
					for(BaseInfo baseInfo : resultInfoList){
						collectInfo = (CollectListInfo) baseInfo;
						myCollects +=collectInfo.dataId+",";
					}
					// The state is taken from the last item of the loop.
					stateInfo = collectInfo.state;
					
				}else{
					
					Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
							Toast.LENGTH_LONG).show();
				}
			}
		}else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
		 	ToastUtil.show("网络异常，当前无可用网络。");
		 }
		
		}
	}
	
	public void setBarTitle(String title){
		mTitle = title;
	}
	
	@Override
	public void update(Observable observable, Object object) {
		
	}
	public void setShareInfo(ShareInfo shareInfo){
		mShareInfo = shareInfo;
	}
	public void showShareDialog(){
		if(mShareInfo != null){
			CMShareDialog.showAlert(this, ShareContentUtil.getShareContentFromJSShareInfo(mShareInfo), null);
		}
	}
	private void addFragment(){
		FragmentManager fm = getSupportFragmentManager();
		// When the activity is recreated, the FragmentManager already holds the fragment, so it is
		// reused rather than adding a second copy.
		fragment = (WebFragment) fm.findFragmentById(R.id.ll_fragment_id);
		if (fragment != null) {
			return;
		}
		FragmentTransaction ft = fm.beginTransaction();
		fragment = new WebFragment();
		ft.add(R.id.ll_fragment_id, fragment);
		// The commit runs later on the main thread, not at once.
		ft.commit();
	}

	@Override
	protected void initView() {
		addFragment();
		ib_comment = findViewById(R.id.ib_comment);
		ib_purchase = findViewById(R.id.ib_purchase);
		ib_share2 = findViewById(R.id.ib_share2);
		rl_report_tab = findViewById(R.id.rl_report_tab);
		
		ib_purchase.setOnClickListener(this);
		ib_comment.setOnClickListener(this);
		ib_share2.setOnClickListener(this);
		
	}

	@Override
	protected void onClickView(View v) {
		switch(v.getId()) {
			case R.id.ib_purchase:
			    // Purchase opens DataBuyActivity with the current id and type as "dataId" and
			    // "dataType".
			    Intent intent = new Intent();
			    intent.setClass(this, DataBuyActivity.class);
			    intent.putExtra("dataId", mId);
			    intent.putExtra("dataType", mType);
	            startActivity(intent);
	            break;
	            
			case R.id.ib_share2:
				// Sharing starts by asking the fragment for its page data; showShareDialog opens a
				// dialog only after setShareInfo has supplied non-null data.
				fragment.getJSData();
		        break;
		        
		        
	        
	        case R.id.ib_comment://评论
	        	goToCommentActivity();
	        	break;
	        
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		
		
		Intent intent = getIntent();
		if(intent != null) {
		
			mType = intent.getStringExtra(ACTION_NAME_TYPE);
			mId = intent.getStringExtra(ACTION_NAME_EVENT_ID);
			mTitle = intent.getStringExtra(ACTION_NAME_TYPE_TITLE);
            mUnOpenUrl = intent.getIntExtra("unOpenUrl", 0);
		}
		
		// initView must run first, because it assigns the fragment and the bar views that
		// initBottomView reads.
		initView();
		// 初始化bottom view
		initBottomView();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
