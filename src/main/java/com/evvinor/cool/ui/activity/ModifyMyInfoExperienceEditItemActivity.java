/*
 * Edit form for one work-experience entry. onCreate copies the intent extras into fields, and
 * initView shows them in five EditTexts. Tapping either date field opens a date picker, and the
 * chosen value comes back through onSaveSelectedDate. The title bar's save action reads the inputs
 * and checks that they are filled, not later than today and in order. getData then sends them with
 * ehId through DaoControler.updateModifyExperience. A response under action 78 with error -1
 * closes the screen, and both the back key and the title bar's left action ask for confirmation
 * before closing.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.UpdateModifyExperienceInfo;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.widget.DateTimeSelectorDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Observable;

/**
 * Description : 编辑工作经历
 */
public class ModifyMyInfoExperienceEditItemActivity extends BaseActivity implements DateTimeSelectorDialogBuilder.OnSaveListener{

	private EditText et_start_date;
	private EditText et_end_date;
	private EditText et_company_name;
	private EditText et_position_name;
	private EditText et_experience_introduce;
	private String startDate = "";//开始日期
	private String endDate = "";//结束日期
	private String companyName = "";//公司名称
	private String positionName = "";//职位名称
	private String experienceIntroduce = "";//经历介绍
	/**
	 * Identifier of the entry being edited, taken from the intent; getData will not send when it
	 * is empty.
	 */
	private String ehId = "";
	/**
	 * Rebuilt on each date-field click and set back to null after showing, so every picker is a
	 * new one.
	 */
	private DateTimeSelectorDialogBuilder dialogBuilder;
	/**
	 * Chooses which field the picker fills, 0 for the start date and 1 for the end date;
	 * onClickView sets it before the picker shows.
	 */
	private int type;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key opens the confirmation dialog, whose confirm action finishes the
		// screen; the method returns false for every key and never calls the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CMDialogUtil.showDialog(this, "提示", "确定要退出吗？",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					}, null, true);
		}
		return false;
	}

	/**
	 * Description : 返回查询结果
	 */
	@Override
	public void onResponseResult(final List<BaseInfo> resultInfoList, int actionId,int requestResultCode,int otherFlag) {
		
		// Responses tagged 78 are read as UpdateModifyExperienceInfo; error -1 closes the editor,
		// while any other value shows the server message and keeps the form open.
		if(actionId == 78){
		
			if (requestResultCode == RESULT_CODE_OK){
			
				if (resultInfoList != null
						&& resultInfoList.size() > 0) {
					
					BaseInfo resultBase = resultInfoList.get(0);
					
					if (resultBase != null) {
						UpdateModifyExperienceInfo mInfo = (UpdateModifyExperienceInfo) resultBase;
						if (resultBase.error == -1) {
							
							finish();
							
						} else {

							Toast.makeText(
									CMApplication.getApplicationContext(),
									mInfo.msg,
									Toast.LENGTH_LONG).show();
							
						}
					} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");// 网络异常
					}
				}
			
			}
		
		}
		
	}

	@Override
	public void update(Observable observable, Object data) {

	}
	
	/**
	 * Description : 获取信息
	 */
	private void getData(){
		
		// Runs after the save action's own checks and adds ehId, so an entry opened without an id
		// is never sent.
		if (CMTextUtils.isEmpty(ehId)
				|| CMTextUtils.isEmpty(companyName)
				|| CMTextUtils.isEmpty(positionName)
				|| CMTextUtils.isEmpty(experienceIntroduce)
				|| CMTextUtils.isEmpty(startDate)
				|| CMTextUtils.isEmpty(endDate)) {
			
			ToastUtil.show("字段不能为空");
			
		}else{
			
			DaoControler.getInstance(ModifyMyInfoExperienceEditItemActivity.this)
					.updateModifyExperience(ehId, companyName,
							positionName, experienceIntroduce, startDate,
							endDate);
		}

	}	
	
	/**
	 * Description : 日期回调
	 */
	@Override
	public void onSaveSelectedDate(String selectedDate) {
		
		// type was set when the picker opened, so the date goes to the field that was tapped; any
		// other value leaves both fields unchanged.
		if (type==0) {
			
			et_start_date.setText(selectedDate);
			
		}else if (type==1) {
			
			et_end_date.setText(selectedDate);
			
		}
		
	}
	
	/**
	 * Description : 为日期控件设置默认值
	 * @param dateTime	日期
	 */
	private void setDialogBuilderDate(String dateTime){
		
		// Expects year, month and day separated by dashes, the yyyy-MM-dd form checked at save;
		// fewer than three parts would throw ArrayIndexOutOfBoundsException, and an empty value
		// leaves the picker at its own default.
		if(!CMTextUtils.isEmpty(dateTime)){
			String[] item = dateTime.split("-");
			dialogBuilder.setCurrentYearMonthDay(item[0], item[1], item[2]);
		}
		
	}
	
	/**
	 * Description : 显示退出提示弹窗
	 */
	private void showQuitDialog(){
		
		CMDialogUtil.showConfirmDialog(ModifyMyInfoExperienceEditItemActivity.this, "提示", "确定退出?", new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
	}

	/**
	 * Description : 初始化界面
	 */
	@Override
	protected void initView() {
		
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("修改经历",
				R.drawable.top_left_black_arrows,
				R.drawable.text_save_button,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						showQuitDialog();

					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						//保存编辑并更新网络
						startDate = et_start_date.getText().toString().trim();
						endDate = et_end_date.getText().toString().trim();
						companyName = et_company_name.getText().toString();
						positionName = et_position_name.getText().toString();
						experienceIntroduce = et_experience_introduce.getText().toString();
						
						// Start and end are trimmed, while the three text fields are taken as
						// typed; each missing value gets its own prompt, in this order.
						if (CMTextUtils.isEmpty(startDate) || CMTextUtils.isEmpty(endDate)) {
							
							ToastUtil.show(getString(R.string.input_date));
							
						}else if (CMTextUtils.isEmpty(companyName)) {
							
							ToastUtil.show(getString(R.string.input_company_name));
							
						}else if (CMTextUtils.isEmpty(positionName)) {
							
							ToastUtil.show(getString(R.string.input_position_name));
							
						}else if (CMTextUtils.isEmpty(experienceIntroduce)) {
							
							ToastUtil.show(getString(R.string.input_experience_introduce));
							
						}else{
							
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
							// Removing the dashes turns a yyyy-MM-dd string into the number
							// yyyyMMdd, whose numeric order matches calendar order, so plain
							// comparisons work; text not in that digit form throws
							// NumberFormatException.
							Long nowDate = Long.parseLong(dateFormat.format(new Date()).replaceAll("-", ""));
							Long startDataLong = Long.parseLong(startDate.replaceAll("-", ""));
							Long endDataLong = Long.parseLong((endDate).replaceAll("-", ""));
							
							// A start or end later than today is rejected first.
							if (startDataLong > nowDate || endDataLong > nowDate) {
								
								ToastUtil.show("日期选择大于当前日期");
								
							}else if ((endDataLong < startDataLong) && (endDataLong < nowDate)) {
								
								// Reached only when both dates are on or before today, so an end
								// date earlier than the start date is refused here.
								ToastUtil.show("截止日期不能大于开始日期");
								
							}else{
								
								// Only dates that pass both comparisons reach getData, which adds
								// the ehId check.
								getData();
								
							}
							
						}
						
					}
				});

		et_start_date = (EditText) findViewById(R.id.et_start_date);
		et_end_date = (EditText) findViewById(R.id.et_end_date);
		et_company_name = (EditText) findViewById(R.id.et_company_name);
		et_position_name = (EditText) findViewById(R.id.et_position_name);
		et_experience_introduce = (EditText) findViewById(R.id.et_experience_introduce);
		
		// Values copied from the intent in onCreate appear here, so the form opens with the
		// entry's current values.
		et_start_date.setText(startDate);
		et_end_date.setText(endDate);
		et_company_name.setText(companyName);
		et_position_name.setText(positionName);
		et_experience_introduce.setText(experienceIntroduce);
		
		// Only the two date fields get this activity as click listener; onClickView opens the
		// picker for them.
		et_start_date.setOnClickListener(this);
		et_end_date.setOnClickListener(this);
		
	}

	/**
	 * Description : 界面点击事件
	 */
	@Override
	protected void onClickView(View v) {
		
		switch (v.getId()) {
			
		case R.id.et_start_date:	//开始日期
			
			if (dialogBuilder == null) {
				
				dialogBuilder = DateTimeSelectorDialogBuilder.getInstance_2(this);
				dialogBuilder.setOnSaveListener(this);
				// The picker is seeded from the startDate field, which keeps the intent value
				// until a save reads the inputs, not from the text currently shown.
				setDialogBuilderDate(startDate);
				type = 0;
				
			}
			
			dialogBuilder.show();
			// Clearing the reference makes the null check above true on every click, so each tap
			// builds, seeds and shows a fresh picker and resets type.
			dialogBuilder = null;
			
			break;
		case R.id.et_end_date:		//结束日期
			
			if (dialogBuilder == null) {
				
				dialogBuilder = DateTimeSelectorDialogBuilder.getInstance_2(this);
				dialogBuilder.setOnSaveListener(this);
				setDialogBuilderDate(endDate);
				type = 1;
				
			}
			
			dialogBuilder.show();
			dialogBuilder = null;
			
			break;
			
		default:
			break;
			
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_experience);
		
		Intent intent = this.getIntent();
		
		if(intent!=null){
			// getStringExtra returns null for a missing extra, which replaces the empty-string
			// default of that field.
			ehId = intent.getStringExtra("ehId");
			startDate = intent.getStringExtra("startDate");
			endDate = intent.getStringExtra("endDate");
			companyName = intent.getStringExtra("companyName");
			positionName = intent.getStringExtra("positionName");
			experienceIntroduce = intent.getStringExtra("experienceIntroduce");
		}
		
		// initView runs after the extras are read so that the EditTexts show them.
		initView();
		
	}

}
