/*
 * Shows the current user's real-name and investor verification states and opens the matching
 * verification screen when a button is tapped. Both status strings are read once from
 * CurrentUserLoginData in onCreate, before initView turns each into a label. The labels therefore
 * reflect the data at creation time and do not refresh while the activity stays alive. Taps on the
 * two image buttons are routed to onClickView, which launches the chosen screen through
 * BaseApplication.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class AuthenticationActivity extends BaseActivity {

	private ImageButton ib_autonym_authentication;// 实名认证按钮
	private ImageButton ib_investor_authentication;// 投资人认证按钮
	private TextView tv_status_autonym;// 实名认证状态的提示，0（待审），1(已认证)，或2（驳回）
	private TextView tv_status_investor;// 投资人认证状态的提示，0（待审），1(已认证)，或2（驳回）
	private String statusInvestment;// 投资人认证状态判断
	private String statusRealName;// 实名认证状态判断

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authentication);

		// The statuses must be read before initView runs, because initView uses both fields to set
		// the labels.
		statusInvestment = CurrentUserLoginData.getInstance()
				.getStatusInvestment();// 获取投资人认证状态
		statusRealName = CurrentUserLoginData.getInstance().getStatusRealname();// 获取实名认证状态
		CurrentUserLoginData.getInstance().getEasemobId();
		initView();

	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("我的认证", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, null);

		ib_autonym_authentication = (ImageButton) findViewById(R.id.ib_autonym_authentication);
		ib_investor_authentication = (ImageButton) findViewById(R.id.ib_investor_authentication);
		tv_status_autonym = (TextView) findViewById(R.id.tv_status_autonym);
		tv_status_investor = (TextView) findViewById(R.id.tv_status_investor);

		ib_autonym_authentication.setOnClickListener(this);// 实名认证点击事件
		ib_investor_authentication.setOnClickListener(this);// 投资人认证点击事件

		// 判断实名认证状态，0，待审，1，已认证，2，驳回
		if (CMTextUtils.isNotEmpty(statusRealName)) {
			if (statusRealName.equals("0")) {
				tv_status_autonym.setText("审核中");
			} else if (statusRealName.equals("1")) {
				tv_status_autonym.setText("已认证");
			} else if (statusRealName.equals("2")) {
				tv_status_autonym.setText("驳回");
			} else {
				tv_status_autonym.setText("");
			}
		}
		// 判断投资人认证状态
		if (CMTextUtils.isNotEmpty(statusInvestment)) {
			if (statusInvestment.equals("0")) {
				tv_status_investor.setText("审核中");
			} else if (statusInvestment.equals("1")) {
				tv_status_investor.setText("已认证");
			} else if (statusInvestment.equals("2")) {
				tv_status_investor.setText("驳回");
			} else {
				tv_status_investor.setText("");
			}
		}

	}

	@Override
	protected void onClickView(View v) {
		// The buttons open their screens regardless of the current status, so a verified user can
		// still open the form.
		switch (v.getId()) {
		case R.id.ib_autonym_authentication:
			BaseApplication.getInstance().startActivity(
					AutonymAuthenticationActivity.class);
			break;
		case R.id.ib_investor_authentication:
			BaseApplication.getInstance().startActivity(
					InvestorAuthenticationActivity.class);
			break;

		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {

	}

	@Override
	public void update(Observable observable, Object data) {

	}

}
