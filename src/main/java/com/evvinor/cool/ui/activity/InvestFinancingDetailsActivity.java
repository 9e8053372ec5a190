/*
 * Shows one financing need in detail. onCreate reads epNeedId from the intent and asks
 * DaoControler for the collect status and for the detail record. Results come back later through
 * onResponseResult and are dispatched by actionId. The detail response fills the views and stores
 * the website, project name, contact and chat id, which the click handlers read later. It then
 * requests the collect list. The isCollected flag is set by the status, add and delete responses,
 * and the collect icon's click reads it to choose between delete and add.
 */
package com.evvinor.cool.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.android.common.view.CMShareDialog;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.AddCollectInfo;
import com.evvinor.cool.info.CollectCheckInfo;
import com.evvinor.cool.info.CollectListInfo;
import com.evvinor.cool.info.FinancingDetailInfo;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.ShareContentUtil;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.List;
import java.util.Observable;

/**
 * 投融资详情页
 */
public class InvestFinancingDetailsActivity extends BaseActivity {

	private TextView invest_project_details;

	// 项目融资详情
	private TextView tv_invest_financing_title;
	private TextView tv_invest_financing_release;
	private TextView tv_invest_financing_round; // 轮次
	private TextView tv_invest_financing_money_value;
	private TextView tv_sell_stock;
	private TextView tv_industry;
	private TextView tv_project_introduce;
	/**
	 * Base of the share link; onClickView appends epId to it, so the link is only complete once
	 * the detail response has set epId.
	 */
	public static final String INVEST_SHARE_HOST_URL = "http://www.needs-portal.example/database_do/need_detail/";
	private TextView tv_company_name;
	private TextView tv_money_use;
	private TextView tv_financing_way;
	private TextView tv_tell;
	private TextView tv_contact;
	private TextView tv_project_light;
	// 分享 收藏 评论 功能
	private ImageButton ib_invest_share;
	private ImageButton ib_comment;
	/**
	 * Shows the collect_yes or collect_no drawable to match isCollected; it is assigned in
	 * initView.
	 */
	ImageView iv_collect;
	private String epId;
	private TextView tv_website_text;
	private TextView tv_website;
	private String website;
	// 报告向导栏
	private ImageButton ib_send_message;
	private View rl_report_tab;
	/**
	 * Chat id of the publisher, taken from the detail response; it is compared with the logged-in
	 * user's id and passed to ChatActivity.
	 */
	private String easemobUserId;
	private String epNeedId;
	private String nickName;
	private String searchEpNeedId;// 融资需求id
	private String proName;

	private int clickFlag = 1;

	/** 是否收藏标记 **/
	private boolean isCollected;

	/** 获取所有收藏项的id **/
	private String myCollects;

	private int i;

	/**
	 * Set to the state of the last entry returned by the collect list response.
	 */
	private int stateInfo;

	private CollectListInfo collectInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取传递值事件id
		Intent intent = getIntent();
		epNeedId = intent.getStringExtra("epNeedId");
		CMLog.i(TAG, "getIntent epNeedId =" + epNeedId);
		// 获取收藏状态
		DaoControler.getInstance(this).checkCollect(epNeedId + "", "融资需求");

		setContentView(R.layout.activity_invest_financing_details);
		initView(); // 组件初始化

		// Sent after initView because the detail handler writes straight into the views.
		DaoControler.getInstance(this).getFinancingDetails(epNeedId);
	}

	@Override
	public void update(Observable arg0, Object arg1) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		// Each branch handles one request type, named in its comment; an error value of -1 is
		// treated as success, and any other value shows the server's msg as a long toast.
		if (actionId == 163) {// 是否已经收藏
			if (requestResultCode == RESULT_CODE_OK) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						CollectCheckInfo info = (CollectCheckInfo) resultBase;

						// The status answer replaces the flag and then redraws the icon from it.
						isCollected = info.isCollect;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络");
				}
			}

		} else if (actionId == 65) {// 添加收藏
			if (requestResultCode == RESULT_CODE_OK) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						AddCollectInfo info = (AddCollectInfo) resultBase;
						Toast.makeText(CMApplication.getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
						// Sets the flag and the icon together, so the next tap on the icon sends a
						// delete.
						isCollected = true;
						iv_collect.setImageResource(R.drawable.collect_yes);
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络");
				}
			}
		} else if (actionId == 68) {// 删除收藏
			if (requestResultCode == RESULT_CODE_OK) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						AddCollectInfo info = (AddCollectInfo) resultBase;
						// Clears the flag so the next tap on the icon sends an add again.
						isCollected = false;
						iv_collect.setImageResource(R.drawable.collect_no);
						Toast.makeText(CMApplication.getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
		} else if (actionId == 42) { // 融资需求获取
			if (requestResultCode == RESULT_CODE_OK) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						FinancingDetailInfo info = (FinancingDetailInfo) resultBase;
						// These fields are kept for later clicks: website for the site link,
						// proName for search and share, easemobUserId and nickName for chat.
						website = info.support.epWebsite;
						proName = info.epNeedProjectName;
						searchEpNeedId = info.epNeedId;
						// 环信
						easemobUserId = info.easemobUserId;
						nickName = info.epNeedContact;
						// Converts encodeEventId to a string with String.valueOf; onClickView
						// appends it to INVEST_SHARE_HOST_URL when building the share link.
						epId = new StringBuilder(String.valueOf(info.encodeEventId)).toString();
						String id = CurrentUserLoginData.getInstance().getEasemobId();
						// The tab is hidden only when both ids are non-empty and equal, that is,
						// when the viewer published this need; if either id is empty the tab stays
						// visible.
						if (CMTextUtils.isNotEmpty(id)) {
							if (CMTextUtils.isNotEmpty(easemobUserId)) {
								if (id.equals(easemobUserId)) {
									rl_report_tab.setVisibility(View.GONE);
								}
							}
						}
						// The label and the link text are shown or hidden together, depending on
						// whether a website is present.
						if (CMTextUtils.isNotEmpty(website)) {
							tv_website_text.setVisibility(View.VISIBLE);
							tv_website.setVisibility(View.VISIBLE);
							tv_website_text.setText(website);
						} else {
							tv_website_text.setVisibility(View.GONE);
							tv_website.setVisibility(View.GONE);
						}

						tv_invest_financing_title.setText(info.epNeedProjectName);
						tv_invest_financing_round.setText(StringFormatUtil.string0ToNoCompany(info.epNeedRound.dicNameCn));
						// An empty currency name means the amount is shown as undisclosed;
						// otherwise the formatted minimum amount is followed by the currency name.
						if (CMTextUtils.isEmpty(info.epNeedCurrency.dicNameCn)) {
							tv_invest_financing_money_value.setText("未披露");
						} else {
							tv_invest_financing_money_value.setText(StringFormatUtil.getMoneyFormatForInvest(info.epNeedMoneyMin)
									+ info.epNeedCurrency.dicNameCn);
						}
						// An empty value, "0", "0.0", "0.00" or "NaN" counts as undisclosed; for
						// example "15" is shown as "出让股权：15%".
						if (CMTextUtils.isEmpty(info.epNeedStakeMin) || info.epNeedStakeMin.equals("0") || info.epNeedStakeMin.equals("0.0")
								|| info.epNeedStakeMin.equals("0.00") || info.epNeedStakeMin.equals("NaN")) {

							tv_sell_stock.setText("出让股权：未披露");
						} else {

							tv_sell_stock.setText("出让股权：" + info.epNeedStakeMin + "%");
						}
						// When username is null, the publisher view keeps whatever text it already
						// had.
						if (null != info.epNeedPublisher.username) {
							tv_invest_financing_release.setText(info.epNeedPublisher.username);
						}
						tv_industry.setText(info.epNeedIndustry.dicPathNameCn);
						tv_financing_way.setText(info.epNeedType.dicNameCn);
						tv_company_name.setText(info.epNeedCompanyName);
						// Empty fields are shown as "无"; the phone click handler checks for that
						// same placeholder before offering a call.
						if (CMTextUtils.isEmpty(info.epNeedUseFunds)) {
							tv_money_use.setText("无");
						} else {
							tv_money_use.setText(info.epNeedUseFunds);
						}
						if (CMTextUtils.isEmpty(info.epNeedContact)) {
							tv_contact.setText("无");
						} else {
							tv_contact.setText(info.epNeedContact);
						}
						if (CMTextUtils.isEmpty(info.epNeedContactWay)) {
							tv_tell.setText("无");
						} else {
							tv_tell.setText(info.epNeedContactWay);
						}
						if (CMTextUtils.isEmpty(info.epDesc.descCn)) {
							tv_project_introduce.setText("无");
						} else if (info.epDesc.descCn.contains("&nbsp")) {
							// Removes every literal "&nbsp" sequence from the description and
							// leaves the rest of the text as it is.
							String content = info.epDesc.descCn.replaceAll("&nbsp", "");
							tv_project_introduce.setText(content);
						} else {
							tv_project_introduce.setText(info.epDesc.descCn);
						}

						if (CMTextUtils.isEmpty(info.epNeedLightSpot)) {
							tv_project_light.setText("无");
						} else {
							tv_project_light.setText(info.epNeedLightSpot);
						}

						// 获取所有收藏列表 把收藏id存于变量中
						DaoControler.getInstance(this).getCollectList(-1, "融资需求");
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络");
				}
			}
		} else if (actionId == 66) {// 收藏列表
			if (requestResultCode == RESULT_CODE_OK) {
				// Unlike the other branches, this one ignores a null or empty list before reading
				// the first item.
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// Appends each entry's dataId followed by a comma, so myCollects
							// builds up a comma-separated list of ids.
							for (BaseInfo baseInfo : resultInfoList) {
								collectInfo = (CollectListInfo) baseInfo;
								myCollects = myCollects + collectInfo.dataId + ",";
							}

							// Only the state of the last entry in the loop is kept.
							stateInfo = collectInfo.state;
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	/**
	 * Redraws the collect icon from isCollected; iv_collect must already be assigned by initView.
	 */
	private void setCollectView() {
		if (isCollected) {
			iv_collect.setImageResource(R.drawable.collect_yes);
		} else {
			iv_collect.setImageResource(R.drawable.collect_no);
		}
	}

	/*
	 * 组件初始化
	 */
	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		// The left arrow closes this screen.
		titleView.initSubView("项目融资", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				InvestFinancingDetailsActivity.this.finish();
			}
		}, null);
		iv_collect = (ImageView) findViewById(R.id.iv_collect);
		tv_invest_financing_title = (TextView) findViewById(R.id.invest_financing_title);// 融资项目
		tv_invest_financing_round = (TextView) findViewById(R.id.invest_financing_round);
		tv_invest_financing_money_value = (TextView) findViewById(R.id.invest_financing_money_value);
		tv_invest_financing_release = (TextView) findViewById(R.id.invest_financing_release);
		tv_industry = (TextView) findViewById(R.id.tv_industry);
		tv_financing_way = (TextView) findViewById(R.id.tv_financing_way);
		tv_company_name = (TextView) findViewById(R.id.tv_company_name);
		tv_money_use = (TextView) findViewById(R.id.tv_money_use);
		tv_tell = (TextView) findViewById(R.id.tv_tell);
		tv_website_text = (TextView) findViewById(R.id.tv_website_text);
		tv_contact = (TextView) findViewById(R.id.tv_contact);

		tv_sell_stock = (TextView) findViewById(R.id.tv_sell_stock);
		tv_project_introduce = (TextView) findViewById(R.id.tv_project_introduce);
		invest_project_details = (TextView) findViewById(R.id.invest_project_details);
		tv_project_light = (TextView) findViewById(R.id.tv_project_light);
		// 发送消息
		ib_send_message = (ImageButton) findViewById(R.id.ib_send_message);
		// 开启报告按钮
		rl_report_tab = findViewById(R.id.rl_report_tab);
		// 分享
		ib_invest_share = (ImageButton) findViewById(R.id.ib_invest_share);
		tv_website = (TextView) findViewById(R.id.tv_website);
		// 评论
		ib_comment = (ImageButton) findViewById(R.id.ib_comment);
		// Every click on these views goes through this activity's listener, which dispatches by
		// view id in onClickView.
		invest_project_details.setOnClickListener(this);
		tv_tell.setOnClickListener(this);
		tv_company_name.setOnClickListener(this);
		ib_send_message.setOnClickListener(this);
		ib_invest_share.setOnClickListener(this);
		tv_website_text.setOnClickListener(this);
		iv_collect.setOnClickListener(this);
		ib_comment.setOnClickListener(this);
	}

	/*
	 * 点击事件
	 */
	@Override
	protected void onClickView(View v) {
		// The click handlers read fields set by the detail response; until that response arrives,
		// proName, website, easemobUserId, nickName and epId are still unset.
		switch (v.getId()) {
			case R.id.ib_comment: {
				Intent intentib_comment = new Intent(CMApplication.getApplicationContext(), CommentActivity.class);
				// Passes the raw epNeedId from the intent, together with the type code for this
				// kind of event.
				intentib_comment.putExtra("eventId", epNeedId);
				intentib_comment.putExtra("eventType", "11"); // 融资需求
				startActivity(intentib_comment);
				break;
			}
			case R.id.tv_company_name: {
				Intent intent = new Intent(CMApplication.getApplicationContext(), SearchActivity.class);
				intent.putExtra("ACTION_NAME", "ep");
				// Searches companies using the displayed company name, trimmed.
				intent.putExtra("ACTION_NAME_SEARCH_KEY", tv_company_name.getText().toString().trim());
				startActivity(intent);
				break;
			}
			case R.id.invest_project_details: {
				Intent intent = new Intent(CMApplication.getApplicationContext(), SearchActivity.class);
				// Searches using the project name stored by the detail response.
				intent.putExtra("ACTION_NAME", "itjuzi");
				intent.putExtra("ACTION_NAME_SEARCH_KEY", proName);
				startActivity(intent);
				break;
			}
			case R.id.tv_website_text:
				// 点击后查看官网
				String address = "http://" + website;
				if (CMTextUtils.isNotEmpty(website)) {
					if (StringFormatUtil.isValidUrl(address)) {
						Intent intentJump = new Intent();
						intentJump.setClass(this, DetailActivity.class);
						intentJump.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
						intentJump.putExtra("ACTION_NAME_EVENT_ID", address);
						intentJump.putExtra("ACTION_NAME_TYPE_TITLE", "详情");
						startActivity(intentJump);
					}
				}
				break;
			case R.id.tv_tell:
				// 判断是否有电话的
				if (!"无".equals(tv_tell.getText().toString().trim())) {

					CMDialogUtil.showDialog(InvestFinancingDetailsActivity.this, "拨打电话", tv_tell.getText().toString().trim(), new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// Uses ACTION_CALL, which places the call straight away rather than
							// opening the dialer, and needs Android's call permission.
							Intent intentMobile = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tv_tell.getText().toString().trim()));
							startActivity(intentMobile);
						}
					}, null, true);
				}
				break;

			case R.id.iv_collect:// 收藏融资项目
				// Chooses delete or add from the flag as it is now; the icon only changes once the
				// matching response succeeds.
				if (isCollected) {// 删除
					DaoControler.getInstance(InvestFinancingDetailsActivity.this).deleteCollect(epNeedId + "", "融资需求");
				} else {
					DaoControler.getInstance(InvestFinancingDetailsActivity.this).addCollect(epNeedId + "", "融资需求");
				}
				break;
			case R.id.ib_send_message:// 发送信息
				// 环信
				Intent intent = new Intent(CMApplication.getApplicationContext(), ChatActivity.class);
				// Chat type 1 is passed together with the publisher's chat id and contact name
				// from the detail response.
				intent.putExtra("userId", easemobUserId);// 环信的id
				intent.putExtra("chatType", 1);
				intent.putExtra("nickName", nickName);
				startActivity(intent);
				break;
			case R.id.ib_invest_share: // 分享
				// Shares the project name and the link built from INVEST_SHARE_HOST_URL and epId.
				CMShareDialog.showAlert(InvestFinancingDetailsActivity.this, ShareContentUtil.getInvestShareContentInfo(proName, INVEST_SHARE_HOST_URL + epId, "", "", 0, null), null);
				break;
			default:
				break;
		}
	}

	/**
	 * Builds a confirm dialog showing the phone text; confirming dismisses the dialog and then
	 * calls the trimmed number, and cancelling only dismisses it.
	 */
	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(tv_tell.getText().toString());
		builder.setTitle("拨打电话");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Intent intentMobile = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tv_tell.getText().toString().trim()));
				startActivity(intentMobile);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

}
