/*
 * Shows the details of one paid report and drives its collect, share, comment, buy and PDF-viewing
 * actions. onCreate reads the report id from the launching intent and asks the shared DaoControler
 * for the collect status and the report details; onResume asks for the comment list. Every reply
 * comes back through onResponseResult, which picks a branch by action id to fill the text views,
 * set the collect icon, feed the danmaku layout or continue a PDF download. Viewing a bought PDF
 * runs in steps: a click sets the save path, then a download URL is requested, then the file is
 * downloaded, then the viewer opens. Successful payment checks from either payment controller's
 * observable reload the details, and collect changes are announced through a static observable.
 */
package com.evvinor.cool.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.controller.PayLianLianControler;
import com.evvinor.cool.controller.PayWeiXinControler;
import com.evvinor.cool.info.AddCollectInfo;
import com.evvinor.cool.info.CollectCheckInfo;
import com.evvinor.cool.info.CollectListInfo;
import com.evvinor.cool.info.ReportPayDetailsInfo;
import com.evvinor.cool.info.ReportPdfUrlInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.activity.buy.ReportBuyActivity;
import com.evvinor.cool.ui.activity.pdf.PdfActivity;
import com.evvinor.cool.ui.view.danmaku.DanmakuLayout;
import com.evvinor.cool.util.FileUtil;
import com.evvinor.cool.util.ShareContentUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 收费报告详情
 * 
 */
public class ReportPayDetailsActivity extends BaseActivity {
	/**标签：点击收藏或者取消收藏，成功*/
	public static final String TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS = "TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS";
	/**报告收藏状态改变时*/
	public static BaseObservable onReportCollectObservable = new BaseObservable();

	public static final String REPORT_SHARE_HOST_URL = "http://www.report-site.example/resource/freeReport/";
	// 收费报告
	private String reportId;
	/**
	 * Copied from the details reply together with the report's file type; not set for a bought
	 * print-only report.
	 */
	private String repId;
	private String repTitle;
	private int clickFlag = 1;

	/**
	 * Animates the list handed over by one reply branch; it is cleared on pause and destroy, then
	 * set to null in onDestroy.
	 */
	DanmakuLayout dl_danmaku = null;
	List<BaseInfo> mInfoList = new ArrayList<BaseInfo>();

	/**
	 * Set by the collect-check reply and by the add and delete replies; a click on iv_collect
	 * reads it to decide whether to delete or add.
	 */
	private boolean isCollected;
	ImageView iv_collect;
	ImageView iv_main_tab_title_left;
	TextView tv_main_tab_title_middle;
	CheckBox cb_main_tab_title_right;
	/**
	 * Tracks the title-bar checkbox, which starts out showing the danmaku.
	 */
	private boolean isCheckedDanmaku = true;
	/**
	 * Stays empty until a details reply arrives, so isPdfFile returns false before then.
	 */
	private String mCurrentReportFileType = "";

	private TextView tv_report_title;
	private TextView tv_report_series;
	private TextView tv_report_language;
	private TextView tv_report_price;
	private TextView tv_content_info;
	private ImageView iv_report_details;
	private TextView tv_publish_time;
	private TextView tv_rep_ver;
	private ImageButton ib_comment;
	private ImageButton ib_report_share;
	private TextView tv_hotline;
	private Button bt_report_browes;
	/**
	 * savePath and saveName are set only when a bought PDF's browse button is clicked, and
	 * downloadPdfFile does nothing while either is empty.
	 */
	private String savePath;
	private String saveName;
	/**
	 * savePath followed by saveName; this is the file path handed to the PDF viewer.
	 */
	private String mSavePath;
	/**
	 * Null until a details reply succeeds; while it is null the browse button does nothing.
	 */
	ReportPayDetailsInfo mInfo = null;

	/**
	 * Ends up holding the last item of the collect list reply.
	 */
	private CollectListInfo collectInfo;
	private int stateInfo;
	private String myCollects;
	private int stateId;

	/**
	 * Handles the replies to every DaoControler request from this screen. Each branch checks only
	 * the first list item: an error of -1 means success, and any other value shows that item's msg
	 * in a long toast.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,
			int actionId, int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);

		if (actionId == 163) {
			if (requestResultCode == RESULT_CODE_OK && resultInfoList != null && resultInfoList.size() > 0) {
				// An empty or missing result list for this action is skipped.
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						// The cast depends on this action's reply carrying a CollectCheckInfo.
						CollectCheckInfo info = (CollectCheckInfo) resultBase;
						isCollected = info.isCollect;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else {
					if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络");
					}
				}
			}
		} else if (actionId == 142) {
			// Closes the loading dialog that the browse click opened, on success and on failure
			// alike.
			CMDialogUtil.destoryDialog(mProgressDialog);
			mProgressDialog = null;
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							ReportPdfUrlInfo info = (ReportPdfUrlInfo) resultBase;
							String pdfurl = info.downloadURL;
							if (CMTextUtils.isNotEmpty(pdfurl)) {
								// Starts the download at once; savePath and saveName were set by
								// the browse click that asked for this URL.
								downloadPdfFile(pdfurl);
							}
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		} else if (actionId == 59) {
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// The whole reply list goes to the danmaku layout, not just its first
							// item.
							dl_danmaku.startAnimate(resultInfoList);
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}

				}
			}
		} else if (actionId == 125) {
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// Once mInfo is stored, the browse button can act.
							mInfo = (ReportPayDetailsInfo) resultBase;
							tv_report_title.setText(mInfo.repName);
							tv_report_series.setText(mInfo.series);
							tv_report_language.setText(mInfo.repLangueD);
							tv_publish_time.setText(mInfo.publishDate);
							tv_content_info.setText(mInfo.repDesc);
							// For example, a priceCny of "99" is shown as "99元".
							tv_report_price.setText(mInfo.priceCny + "元");
							tv_rep_ver.setText(mInfo.repVer);
							// Chooses the button label. A bought print-only report gets the
							// no-electronic-version text. A report that is not bought and priced
							// at "0" gets the members-only text, while one priced at "99" or with
							// an empty price gets the buy text. A bought report of any other
							// version gets the phone-browse text.
							boolean hasBought = mInfo.flag;
							if (hasBought
									&& CMTextUtils.isNotEmpty(mInfo.repVer)
									&& mInfo.repVer.equals("印刷版")) {
								bt_report_browes.setText("此报告无电子版，无法在线浏览");
							} else {
								if (hasBought
										&& CMTextUtils.isNotEmpty(mInfo.repVer)
										&& mInfo.repVer.equals("印刷版")) {
									bt_report_browes.setText("立即购买");
								}
								if (!hasBought) {
									if (CMTextUtils
											.isNotEmpty(mInfo.priceCny)
											&& Double
											.parseDouble(mInfo.priceCny) <= 0) {
										bt_report_browes.setText("此报告仅特定会员可见");
									} else {
										bt_report_browes.setText("立即购买");
									}
								} else if (hasBought) {
									bt_report_browes.setText("手机浏览");
								}

								repId = mInfo.repId;
								repTitle = mInfo.repName;
								mCurrentReportFileType = mInfo.reportExt;
							}
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}

					} else {
						if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络");
						}
					}
				}
			}
		} else if (actionId == 65) {
			if (requestResultCode == RESULT_CODE_OK && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						// Marks the report as collected, sets the icon directly and tells
						// observers of the static observable that the collect state changed.
						AddCollectInfo info = (AddCollectInfo) resultBase;
						Toast.makeText(CMApplication.getApplicationContext(),
								"收藏成功", 0).show();
						isCollected = true;
						iv_collect
						.setImageResource(R.drawable.collect_yes);
						onReportCollectObservable.notifyObservers(TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS);

					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else {
					if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络");
					}
				}
			}
		} else if (actionId == 68) {
			if (requestResultCode == RESULT_CODE_OK && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						AddCollectInfo info = (AddCollectInfo) resultBase;
						// The delete branch mirrors the add branch: it clears the flag, shows the
						// empty icon and notifies the same observers.
						isCollected = false;
						iv_collect.setImageResource(R.drawable.collect_no);
						Toast.makeText(CMApplication.getApplicationContext(),
								"删除成功", 0).show();
						onReportCollectObservable.notifyObservers(TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS);

					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
		} else if (actionId == 89) {
			// A failed download comes with a failure info; only a download without one opens the
			// viewer.
			CMDialogUtil.destoryDialog(mProgressDialog);
			mProgressDialog = null;
			// Only an OK code together with a null list counts as a finished download.
			if (requestResultCode == RESULT_CODE_OK && resultInfoList == null) {
				Toast.makeText(CMApplication.getApplicationContext(), "下载成功",
						Toast.LENGTH_LONG).show();

				// 在客户端去浏览PDF
				goToViewPdf();
			} else {
				Toast.makeText(CMApplication.getApplicationContext(), "下载失败", Toast.LENGTH_LONG).show();
			}

		} else if (actionId == 66) {
			// Every item appends its dataId and a comma to myCollects; ids 3 and 7, for example,
			// add "3,7,".
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {// 获取请求成功
							// 我的所有收藏
							for (BaseInfo baseInfo : resultInfoList) {
								collectInfo = (CollectListInfo) baseInfo;
								myCollects += collectInfo.dataId + ",";
							}
							// Only the state of the last list item is kept.
							stateInfo = collectInfo.state;
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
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

	/**
	 * When either payment controller reports a successful pay check, the details are requested
	 * again, so a new reply updates the flag and the button label. Any other observable or data is
	 * ignored.
	 */
	@Override
	public void update(Observable observable, Object data) {
		if (data instanceof String
				&& observable == PayWeiXinControler.onPayWeiXinControlerObservable) {
			String string = (String) data;
			if (string.equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS")) {
				DaoControler.getInstance(this)
				.getReporPayDetails(reportId);
			}
		} else if (data instanceof String
				&& observable == PayLianLianControler.onPayLianLianControlerObservable) {
			String string = (String) data;
			if (string
					.equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS")) {
				DaoControler.getInstance(this)
				.getReporPayDetails(reportId);
			}
		}
	}

	/***
	 * 下载PDF文件（参数为下载地址）
	 * 
	 * @param pdfUrl PDF文件的下载地址
	 */
	private void downloadPdfFile(String pdfUrl) {
		// All three values must be non-empty, or no download starts and no dialog opens.
		if (!CMTextUtils.isEmpty(pdfUrl) && !CMTextUtils.isEmpty(savePath)
				&& !CMTextUtils.isEmpty(saveName)) {
			DaoControler.getInstance(this).executeDownPDFFileByUrl(pdfUrl,
					savePath, saveName);
			// The dialog is skipped when the activity is finishing. It can be cancelled and is
			// closed by the download reply branch or by onResume.
			if (!isFinishing()) {
				mProgressDialog = ProgressDialog.show(this, null, "正在下载…",
						true, true);
			}
		}
	}

	/***
	 * 跳到查看PDF界面
	 */
	private void goToViewPdf() {
		// The viewer reads the file path from the "ACTION_NAME_PDF_PATH" extra.
		Intent intent = new Intent();
		intent.setClass(this, PdfActivity.class);
		intent.putExtra("ACTION_NAME_PDF_PATH", mSavePath);
		startActivity(intent);
	}

	/**
	 * The check ignores case, so "PDF" and "pdf" both pass; an empty type fails.
	 */
	private boolean isPdfFile() {
		return CMTextUtils.isNotEmpty(mCurrentReportFileType)
				&& mCurrentReportFileType.equalsIgnoreCase("pdf");
	}

	/**
	 * 设置收藏按钮状态
	 */
	private void setCollectView() {
		if (isCollected) {
			iv_collect.setImageResource(R.drawable.collect_yes);
		} else {
			iv_collect.setImageResource(R.drawable.collect_no);
		}
	}

	/**
	 * 更新弹幕可见性
	 * 
	 * @param isChecked 是否显示弹幕
	 */
	private void updateDanmakuView(boolean isChecked) {
		if (isChecked) {
			dl_danmaku.setVisibility(View.VISIBLE);
		} else {
			// GONE also removes the danmaku layout from the layout pass, not only from view.
			dl_danmaku.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initView() {
		// Runs from onCreate after setContentView, so every findViewById here finds the inflated
		// layout.
		dl_danmaku = (DanmakuLayout) findViewById(R.id.dl_danmaku_layout);
		iv_collect = (ImageView) findViewById(R.id.iv_collect);
		iv_collect.setOnClickListener(this);
		iv_main_tab_title_left = (ImageView) findViewById(R.id.iv_main_tab_title_left);
		iv_main_tab_title_left.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_main_tab_title_middle = (TextView) findViewById(R.id.tv_main_tab_title_middle);
		cb_main_tab_title_right = (CheckBox) findViewById(R.id.cb_main_tab_title_right);
		// Turning the title-bar checkbox on or off shows or hides the danmaku and records the
		// choice in isCheckedDanmaku.
		cb_main_tab_title_right
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				CMLog.i(TAG, "onCheckedChanged isChecked=" + isChecked);
				if (isChecked) {
					isCheckedDanmaku = true;
				} else {
					isCheckedDanmaku = false;
				}

				updateDanmakuView(isChecked);
			}
		});

		tv_report_title = (TextView) findViewById(R.id.tv_report_title);
		tv_report_series = (TextView) findViewById(R.id.tv_report_series);
		tv_report_language = (TextView) findViewById(R.id.tv_report_language);
		tv_report_price = (TextView) findViewById(R.id.tv_report_price);
		tv_publish_time = (TextView) findViewById(R.id.tv_publish_time);
		tv_hotline = (TextView) findViewById(R.id.tv_hotline);
		tv_content_info = (TextView) findViewById(R.id.tv_content_info);
		tv_rep_ver = (TextView) findViewById(R.id.tv_rep_ver);

		iv_report_details = (ImageView) findViewById(R.id.iv_report_details);
		ib_comment = (ImageButton) findViewById(R.id.ib_comment);
		bt_report_browes = (Button) findViewById(R.id.bt_report_browes);
		ib_report_share = (ImageButton) findViewById(R.id.ib_share);

		// These three views route to onClickView through the base activity's listener.
		ib_comment.setOnClickListener(this);
		bt_report_browes.setOnClickListener(this);
		ib_report_share.setOnClickListener(this);

	}

	@Override
	protected void onClickView(View view) {
		switch (view.getId()) {
		case R.id.ib_comment:
		{
			// Event type "7" matches the type that onResume uses to request the comment list.
			Intent intent = new Intent(CMApplication.getApplicationContext(),
					CommentActivity.class);
			intent.putExtra("eventId", reportId);
			intent.putExtra("eventType", "7");
			startActivity(intent);
		}
		break;
		case R.id.iv_collect:
			// The icon changes only when the add or delete reply comes back, not on the click
			// itself.
			if (isCollected) {
				DaoControler.getInstance(this).deleteCollect(
						reportId + "", "付费报告");

			} else {
				DaoControler.getInstance(this).addCollect(reportId + "",
						"付费报告");
			}
			break;
		case R.id.ib_share:
			CMShareDialog.showAlert(this,
					ShareContentUtil.getShareContentInfo("创业酷-中国创业与投资大数据平台",
							"http://www.report-site.example/app_down.jsp",
							"", "", R.drawable.report_details_cover, null), null);
			break;
		case R.id.bt_report_browes:
			// 详情尚未加载完成
			if (mInfo == null) {
				break;
			}
			// Uses the same rules as the label. A bought print-only report shows a toast. A bought
			// report, an empty price or a price above 0 goes on. A report that is not bought and
			// priced at or below 0 does nothing, which matches the members-only label.
			boolean hasBought = mInfo.flag;
			if (hasBought && CMTextUtils.isNotEmpty(mInfo.repVer)
					&& mInfo.repVer.equals("印刷版")) {
				ToastUtil.show("此报告无电子版，无法在线浏览");
			} else if (hasBought || !CMTextUtils.isNotEmpty(mInfo.priceCny)
					|| Double.parseDouble(mInfo.priceCny) > 0) {
				// A report that is not bought opens the buy screen, with the id under the same
				// "reportId" key this screen reads.
				if (!hasBought) {
					BaseApplication.getInstance().startActivity(
							ReportBuyActivity.class, "reportId", reportId);
				} else {
					if (isPdfFile()) {
						// The file is named after the report, for example id 42 gives "42.pdf" in
						// the paid-PDF folder, so a file already downloaded opens without any
						// network request.
						savePath = FileUtil.DIR_SDCARD_PEDATA_PDF_PAY;
						saveName = reportId + ".pdf";
						mSavePath = savePath + saveName;
						File file = new File(mSavePath);
						if (file.exists()) {
							goToViewPdf();
						} else {
							// The URL reply goes to the download-URL branch, which downloads into
							// savePath and saveName.
							DaoControler.getInstance(this)
							.getReportDownloadUrlPayment(
									reportId);
							if (this != null) {
								mProgressDialog = ProgressDialog.show(this,
										null, "正在加载…", true, true);
							}
						}
					} else {
						ToastUtil.show("此报告暂不在手机端开放，请到官网查看");
					}
				}
			}

			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The id may be null, and the requests below then send the text "null" built by reportId +
		// "".
		reportId = getIntent().getStringExtra("reportId");
		CMLog.i(TAG, "getIntent reportId =" + reportId);

		// The reply goes to the collect-check branch, which sets isCollected and the icon.
		DaoControler.getInstance(this).checkCollect(reportId + "",
				"付费报告");
		setContentView(R.layout.activity_report_details_pay);

		// This screen observes both payment controllers so it can reload after paying; these
		// observers are removed in onDestroy.
		PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
		PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);

		initView();

		// The reply to this request fills the text views and sets mInfo.
		DaoControler.getInstance(this).getReporPayDetails(reportId);
	}

	@Override
	protected void onDestroy() {
		// Stops listening to the controller and both payment observables, then releases the
		// danmaku layout.
		super.onDestroy();

		DaoControler.getInstance(this);
		DaoControler.removeListener(this);
		PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
		PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);
		dl_danmaku.clear();
		dl_danmaku = null;
		reportId = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the danmaku and detaches this screen from DaoControler; onResume calls
		// getInstance(this) again before its next request.
		dl_danmaku.clear();
		DaoControler.getInstance(this);
		DaoControler.removeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes any progress dialog left open from before the pause, such as a download dialog.
		CMDialogUtil.destoryDialog(mProgressDialog);
		mProgressDialog = null;

		// Requests the comment list on every resume, using the same event type "7" as the comment
		// screen.
		DaoControler.getInstance(this).getCommentList(reportId + "",
				"7");

	}
}
