/*
 * Collects the second registration step's work details: email, company, job title and two choices
 * picked from dictionary lists shown in popups. onCreate reads whether to show the title bar's
 * right icon, builds the views, then asks DaoControler for both dictionary lists. Replies come
 * back through onResponseResult, which fills the popup adapters under action ids 101 and 102. For
 * action 100 it shows the server message and closes the screen. Tapping the confirm view runs
 * saveData, which validates every field before sending them all in one userSavePCApply call.
 */
package com.evvinor.cool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMRegFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.DicItjuziBaseListInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.adapter.DicItjuziBaseListAdapter;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 第二步注册界面
 * 输入工作信息(职业、公司、邮箱、请输入关注内容等)
 */
public class RegisterSecondStepActivity extends BaseActivity {
	private EditText et_mail;
	private EditText et_company;
	private EditText et_job;
	private View ll_register_kind_layout,ll_intrest_content_layout;
	private TextView tv_ok;
	private TextView tv_register_kind,tv_intrest_content;
	
	/**
	 * Popup for the register-kind choices, anchored under its row; picking an item sets
	 * mSelectedInfo1.
	 */
	private FillListPopupWindow mListPopupWindow1;
	private DicItjuziBaseListAdapter mAdapterDic1;
	/**
	 * Starts as an empty info rather than null, so saveData can read dicId before any pick and the
	 * isEmpty check turns that into the "请选择注册类别" prompt.
	 */
	private DicItjuziBaseListInfo mSelectedInfo1 = new DicItjuziBaseListInfo();
	
	/**
	 * Popup for the attention-content choices; its selection lands in mSelectedInfo2 and is
	 * checked the same way by saveData.
	 */
	private ListPopupWindow mListPopupWindow2;
	private DicItjuziBaseListAdapter mAdapterDic2;
	private DicItjuziBaseListInfo mSelectedInfo2 = new DicItjuziBaseListInfo();

	public static BaseObservable onRegisterSecondStepActivityOK = new BaseObservable();
	public static String ON_REGISTER_SECOND_STEP_ACTIVITY_OK_TAG = "ON_REGISTER_SECOND_STEP_ACTIVITY_OK_TAG";
	//是否显示右上角按钮
	public static String INTENT_ACTION_NAME_IS_SHOW_RIGHT_TOP_BTN = "INTENT_ACTION_NAME_IS_SHOW_RIGHT_TOP_BTN";
	/**
	 * Stays false unless the starting intent sets the extra to true; initView reads it, so it must
	 * be set before initView runs.
	 */
	private boolean isShowTopRightButton = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_second_step);
		Intent intent = getIntent();
		if(intent != null){
			isShowTopRightButton = intent.getBooleanExtra(INTENT_ACTION_NAME_IS_SHOW_RIGHT_TOP_BTN, false);
		}
		// Views are built before the dictionary requests go out, so the adapters exist when
		// onResponseResult fills them.
		initView();
		//加载数据
		DaoControler.getInstance(RegisterSecondStepActivity.this).getDicOrgType();
		DaoControler.getInstance(RegisterSecondStepActivity.this).getDicAttenContentType();
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) this.findViewById(R.id.top);
		// The first listener asks for confirmation via showQuitDialog; the second closes the
		// screen at once with no dialog.
		titleView.initSubView("资料完善", R.drawable.top_left_black_arrows, R.drawable.title_right_jump, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showQuitDialog();
			}
		},new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleView.setTitleColor(Color.BLACK);
		titleView   .setRightIconVisibility(isShowTopRightButton);
		
		
		et_mail = (EditText) findViewById(R.id.et_mail);
		et_company = (EditText) findViewById(R.id.et_company);
		et_job = (EditText) findViewById(R.id.et_job);
		ll_register_kind_layout = findViewById(R.id.ll_register_kind_layout);
		ll_intrest_content_layout = findViewById(R.id.ll_intrest_content_layout);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		tv_register_kind = (TextView) findViewById(R.id.tv_register_kind);
		tv_intrest_content = (TextView)findViewById(R.id.tv_intrest_content);
		// All three clickable views route to this activity's onClick, which switches on the view
		// id.
		ll_register_kind_layout.setOnClickListener(this);
		ll_intrest_content_layout.setOnClickListener(this);
		tv_ok.setOnClickListener(this);
		
		mAdapterDic1 = new DicItjuziBaseListAdapter();
		mAdapterDic2 = new DicItjuziBaseListAdapter();
		mAdapterDic1.setSubString(false);
		mAdapterDic2.setSubString(false);
		
		//注册类型
		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(ll_register_kind_layout);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Guards against a click while the adapter is still empty, before the dictionary
				// reply has arrived.
				if (mAdapterDic1.getCount() > 0) {
					DicItjuziBaseListInfo info = (DicItjuziBaseListInfo) mAdapterDic1.getItem(arg2);
					// The whole info is kept. dicNameCn is shown to the user, while dicId is what
					// saveData later sends.
					mSelectedInfo1 = info;
					tv_register_kind.setText(mSelectedInfo1.dicNameCn);
					tv_register_kind.setTextColor(Color.BLACK);
					mListPopupWindow1.dismiss();
				}
			}
		});
		
		//关注内容
		mListPopupWindow2 = new ListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(ll_intrest_content_layout);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if (mAdapterDic2.getCount() > 0) {
					DicItjuziBaseListInfo info = (DicItjuziBaseListInfo) mAdapterDic2.getItem(arg2);
					mSelectedInfo2 = info;
					tv_intrest_content.setText(mSelectedInfo2.dicNameCn);
					tv_intrest_content.setTextColor(Color.BLACK);
					mListPopupWindow2.dismiss();
				}
			}
		});
		
	}
	
	
	@Override
	protected void onClickView(View v) {
			
	}

	@Override
	public void onClick(View v) {
		/** 隐藏软键盘 **/    
	    InputMethodManager inputmanger=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    // Any open soft keyboard is closed before every click is handled, using et_job's window
	    // token; the token belongs to the window and not the field, so it works whichever field
	    // has focus.
	    inputmanger.hideSoftInputFromWindow(et_job.getWindowToken(), 0);
	    
		switch (v.getId()) {
			case R.id.ll_register_kind_layout:
				mListPopupWindow1.show();
				break;
			case R.id.ll_intrest_content_layout:
				mListPopupWindow2.show();
				break;
			case R.id.tv_ok:
				saveData();
				break;
		}
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// Each reply is told apart by actionId. In every branch, a first item with error == -1
		// counts as success; any other error value shows that item's msg.
		if(actionId == 101){
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase!=null) 
					{
						if (resultBase.error==-1) {
							// The full result list, first item included, becomes the register-kind
							// choices.
							mAdapterDic1.refreshAll(resultInfoList);									
						}else{
							//fixme 错误状态
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
                            .show();

						}
					}else {
						if(resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
		                    ToastUtil.show("网络异常，当前无可用网络。");
		                }
					}
				}else {
					if(resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
	                    ToastUtil.show("网络异常，当前无可用网络。");
	                }
				}
			}
		}
		else if(actionId == 102){
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase!=null) 
					{
						if (resultBase.error==-1) {
							// Same handling as action 101, but fills the attention-content popup.
							mAdapterDic2.refreshAll(resultInfoList);									
						}else{
							//fixme 错误状态
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
                            .show();

						}
					}else {
						if(resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
		                    ToastUtil.show("网络异常，当前无可用网络。");
		                }
					}
				}else {
					if(resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
	                    ToastUtil.show("网络异常，当前无可用网络。");
	                }
				}
			}
		}else if(actionId == 100){
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase!=null) 
					{
						if (resultBase.error==-1) {
							// Success here ends the step: the server's message is shown and the
							// activity finishes.
							ToastUtil.show(resultBase.msg);
							finish();
						}else{
							//fixme 错误状态
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
                            .show();

						}
					}else {
						if(resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
		                    ToastUtil.show("网络异常，当前无可用网络。");
		                }
					}
				}else {
					if(resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
	                    ToastUtil.show("网络异常，当前无可用网络。");
	                }
				}
			}
		}
	}
	
	/**
	 * Checks run in a fixed order, and only the first failure is reported. For example, a valid
	 * email with an empty company shows "请输入公司名称" and returns before job or either choice is
	 * looked at.
	 */
	private void saveData(){
		String email = et_mail.getText().toString();
		String dutyName = et_job.getText().toString();
		String companyName = et_company.getText().toString();
		String orgType = mSelectedInfo1.dicId;
		String attentionContent = mSelectedInfo2.dicId;
		if( CMTextUtils.isEmpty(email)){
			ToastUtil.show("请输入邮箱");
			return;
		}else if(!CMRegFormat.isValidMail(email)){
			ToastUtil.show("请输入正确的邮箱");
			return;
		}else if( CMTextUtils.isEmpty(companyName)){
			ToastUtil.show("请输入公司名称");
			return;
		}else if( CMTextUtils.isEmpty(dutyName)){
			ToastUtil.show("请输入职位");
			return;
		}else if( CMTextUtils.isEmpty(orgType )){
			ToastUtil.show("请选择注册类别");
			return;
		}else if( CMTextUtils.isEmpty(attentionContent)){
			ToastUtil.show("请选择关注内容");
			return;
		}else {
			// 上传数据。
			DaoControler.getInstance(RegisterSecondStepActivity.this).userSavePCApply(email,orgType,companyName,dutyName,attentionContent);
		}
	}
	
	
    /**
     * 系统返回监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent arg1) {
        // The back key opens the same confirmation as showQuitDialog; finish runs only if the
        // dialog's confirm listener fires.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            	CMDialogUtil.showDialog(RegisterSecondStepActivity.this, "提示",
                        "确定要退出吗？",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                            	finish();
                            }
                        },
                        null, true);
                break;
        }
        return false;
    }
    
    /**
     * Shared by the title bar's first button. It confirms before leaving, so the entered work
     * details are not dropped by a stray tap.
     */
    private void showQuitDialog(){
    	CMDialogUtil.showDialog(RegisterSecondStepActivity.this, "提示",
                "确定要退出吗？",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    	finish();
                    }
                },
                null, true);
    }
}
