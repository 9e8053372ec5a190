/*
 * Form for adding one experience. Start and end dates are picked in a date dialog, and the title
 * bar's save button checks all five fields before sending them with updateAddExperience. The
 * shared type field records which date box opened the dialog, so onSaveSelectedDate writes the
 * picked date back into the matching box. On reply 75 with error -1, it shows the server message,
 * starts the experience list screen and finishes; any other error shows the message. Both the back
 * key and the left title button ask for confirmation before finishing.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.UpdateAddExperienceInfo;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.widget.DateTimeSelectorDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Observable;

public class UpdateMyInfoExperienceEditItemActivity extends BaseActivity implements DateTimeSelectorDialogBuilder.OnSaveListener  {
	private EditText et_start_date;// 开始日期
	private EditText et_end_date;// 截至日期
	private EditText et_company_name;// 公司名称
	private EditText et_position_name;// 职位名称
	private EditText et_experience_introduce;// 经历职位介绍

	/**
	 * 0 means the start date box and 1 means the end date box. It is set in onClickView before the
	 * dialog shows and read in onSaveSelectedDate.
	 */
	private int type;

	/**
	 * These hold the field text captured when save is pressed, and getData sends them. startDate
	 * and endDate are also overwritten when a date dialog opens.
	 */
	private String startDate;
	private String endDate;
	private String companyName;
	private String positionName;
	private String experienceIntroduce;

	/**
	 * The builder is kept only between its creation and show(). It is reset to null after each
	 * show, so every tap builds a new dialog.
	 */
	private DateTimeSelectorDialogBuilder dialogBuilder = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_experience);
		initView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CMDialogUtil.showDialog(this, "提示", "确定要退出吗？",
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					}, null, true);
		}
		// Returns false for every key and never calls super, so the base class's key handling does
		// not run from here.
		return false;
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("添加经历", R.drawable.top_left_black_arrows,
				R.drawable.text_save_button, new OnClickListener() {
					@Override
					public void onClick(View v) {
						CMDialogUtil.showDialog(
								UpdateMyInfoExperienceEditItemActivity.this,
								"提示", "确定要退出吗？", new OnClickListener() {
									@Override
									public void onClick(View v) {
										finish();
									}
								}, null, true);
					}
				}, new OnClickListener() {
					@Override
					public void onClick(View v) {
						startDate = et_start_date.getText().toString().trim();
						endDate = et_end_date.getText().toString().trim();
						companyName = et_company_name.getText().toString();
						positionName = et_position_name.getText().toString();
						experienceIntroduce = et_experience_introduce.getText()
								.toString();

						// Both dates are checked first. The text fields are then checked in the
						// order company, position, introduction, and the first empty one shows its
						// own prompt and stops the save.
						if (!CMTextUtils.isEmpty(startDate)
								&& !CMTextUtils.isEmpty(endDate)) {
							if (CMTextUtils.isEmpty(companyName)) {
								ToastUtil
										.show(getString(R.string.input_company_name));
								return;
							}
							if (CMTextUtils.isEmpty(positionName)) {
								ToastUtil
										.show(getString(R.string.input_position_name));
								return;
							}
							if (CMTextUtils.isEmpty(experienceIntroduce)) {
								ToastUtil
										.show(getString(R.string.input_experience_introduce));
								return;
							}

							SimpleDateFormat format = new SimpleDateFormat(
									"yyyy-MM-dd");
							String d1 = format.format(new Date());

							// Removing the dashes turns a yyyy-MM-dd value into an eight-digit
							// yyyyMMdd number, so number order matches date order only if both
							// picked dates use the same form as today's. Text that is not a number
							// after the dashes are removed throws NumberFormatException.
							Long todayDate = Long.parseLong((d1.replaceAll("-",
									"")));
							Long startDataLong = Long
									.parseLong((startDate.replaceAll("-", "")));
							Long endDataLong = Long.parseLong((endDate
									.replaceAll("-", "")));

							// Neither date may be later than today.
							if (!(startDataLong > todayDate)
									&& !(endDataLong > todayDate)) {
								// Both dates are already known to be no later than today, so >=
								// todayDate is true only when the end date is today. If start and
								// end are both today, the save goes ahead; if start and end are
								// the same earlier day, it is rejected.
								if (endDataLong > startDataLong
										|| endDataLong >= todayDate) {
									getData();
								} else {
									ToastUtil.show("截止日期要大于开始日期");
								}
							} else {
								ToastUtil.show("日期选择大于当前日期");
							}
						} else {
							ToastUtil.show(getString(R.string.input_date));
							return;
						}
					}
				});
		
		et_start_date = (EditText) findViewById(R.id.et_start_date);
		et_end_date = (EditText) findViewById(R.id.et_end_date);
		et_company_name = (EditText) findViewById(R.id.et_company_name);
		et_position_name = (EditText) findViewById(R.id.et_position_name);
		et_experience_introduce = (EditText) findViewById(R.id.et_experience_introduce);

		et_start_date.setOnClickListener(this);
		et_end_date.setOnClickListener(this);
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.et_start_date:
			// dialogBuilder is reset to null after each show, so this block runs on every tap.
			if (dialogBuilder == null) {
				dialogBuilder = DateTimeSelectorDialogBuilder
						.getInstance_2(this);
				dialogBuilder.setOnSaveListener(this);
				// The box's current text seeds the dialog, so it opens on the date already chosen,
				// if any.
				startDate = et_start_date.getText().toString().trim();
				setDialogBuilderDate(startDate);
				type = 0;
			}
			dialogBuilder.show();
			dialogBuilder = null;
			break;
		case R.id.et_end_date:
			if (dialogBuilder == null) {
				dialogBuilder = DateTimeSelectorDialogBuilder
						.getInstance_2(this);
				dialogBuilder.setOnSaveListener(this);
				endDate = et_end_date.getText().toString().trim();
				setDialogBuilderDate(endDate);
				type = 1;
			}
			dialogBuilder.show();
			dialogBuilder = null;
			break;
		}
	}

	private void setDialogBuilderDate(String date) {
		if (!CMTextUtils.isEmpty(date)) {
			// The date must have three dash-separated parts; fewer parts throw
			// ArrayIndexOutOfBoundsException.
			String[] item = date.split("-");
			this.dialogBuilder.setCurrentYearMonthDay(item[0], item[1], item[2]);
		}
	}

	/**
	 * 请求服务器添加经历
	 */
	private void getData() {
		// Sends the values captured by the save handler, in this order: company, position,
		// introduction, start date, end date.
		DaoControler.getInstance(this).updateAddExperience(companyName,
				positionName, experienceIntroduce, startDate, endDate);
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		if (actionId == 75) {// 添加创业经历
			if (requestResultCode == RESULT_CODE_OK) {
				// 刷新UI
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						UpdateAddExperienceInfo mInfo = (UpdateAddExperienceInfo) resultBase;
						if (resultBase.error == -1) {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									mInfo.msg, 2).show();
							// The new list screen requests the list in its onCreate, so the added
							// entry appears. The old list screen was finished when this editor
							// opened.
							BaseApplication.getInstance().startActivity(
									UpdateMyInfoExperienceEditActivity.class);
							finish();
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									mInfo.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onSaveSelectedDate(String selectedDate) {
		// Any other value of type leaves both boxes unchanged.
		if (type == 0) {
			et_start_date.setText(selectedDate);
		} else if (type == 1) {
			et_end_date.setText(selectedDate);
		}
	}
}
