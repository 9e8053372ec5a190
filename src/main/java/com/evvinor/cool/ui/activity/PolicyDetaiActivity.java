/*
 * Shows one policy's title, issuing agency, date and content, all passed as intent extras under
 * the INTENT_ACTION_KEY_* keys, and lets the user share it or read its PDF. onCreate copies the
 * extras into fields and then runs initView to fill the text views. Pressing the PDF button
 * derives a local path from the policy id: a cached file opens PdfActivity at once; otherwise
 * DaoControler downloads it, and onResponseResult opens the viewer on success. mSavePath is shared
 * by the click handler and goToViewPdf, and mProgressDialog is opened on each press and closed by
 * the response or by onResume.
 */
package com.evvinor.cool.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.view.CMShareDialog;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.ui.activity.pdf.PdfActivity;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.FileUtil;
import com.evvinor.cool.util.ShareContentUtil;

import java.io.File;
import java.util.List;
import java.util.Observable;

public class PolicyDetaiActivity extends BaseActivity {
	
	/**
	 * 传入的 数据 key 键  *
	 */
	public static final String INTENT_ACTION_KEY_ID = "INTENT_ACTION_KEY_ID";
	public static final String INTENT_ACTION_KEY_TITLE = "INTENT_ACTION_KEY_TITLE";
	public static final String INTENT_ACTION_KEY_AGENT = "INTENT_ACTION_KEY_AGENT";
	/**
	 * This value is a path, appended as is to the picture host to form the download address.
	 */
	public static final String INTENT_ACTION_KEY_URL = "INTENT_ACTION_KEY_URL";
	public static final String INTENT_ACTION_KEY_DATE = "INTENT_ACTION_KEY_DATE";
	public static final String INTENT_ACTION_KEY_CONTENT = "INTENT_ACTION_KEY_CONTENT";
	

	public static final String NEWS_SHARE_HOST_URL = "http://www.datasite.example/main_do/news_detail/";
	
	private ImageView ib_share;
	private TextView tv_policy_1;
	private TextView tv_policy_2;
	private TextView tv_policy_3;
	private TextView tv_policy_4;
	private TextView tv_policy_5;
	private Button bt_pdf;
	private ImageButton ib_comment;
	
	/** 传入的数据 **/
	private String mTitle;
	private String mAgent;
	private String mDate;
	private String mContent;
	private String mUrl;
	private String mPolicyId;

	/**
	 * Set on each PDF button press before either opening or downloading, so goToViewPdf always
	 * reads the path of the latest request.
	 */
	private String mSavePath;
	
	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		// 103 is the action id answered by the file download; a result code of 1 without a failure
		// info means success.
		if (actionId == 103) {
			// Closed on both success and failure, before the outcome is checked.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == RESULT_CODE_OK && resultInfoList == null) {
				Toast.makeText(CMApplication.getApplicationContext(),
						"下载成功", Toast.LENGTH_LONG).show();
				goToViewPdf();
			} else {
				Toast.makeText(CMApplication.getApplicationContext(),
						"下载失败", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	/**
	 * Relies on mSavePath having been set by the PDF button handler.
	 */
	private void goToViewPdf() {
		Intent intent = new Intent();
	    intent.setClass(PolicyDetaiActivity.this, PdfActivity.class);
	    intent.putExtra("ACTION_NAME_PDF_PATH", mSavePath);
	    startActivity(intent);
	}

	@Override
	protected void initView() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.initSubView("法规详情",R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, null);
		
		ib_share = (ImageView) findViewById(R.id.ib_share);
		ib_share.setOnClickListener(this);
		
		tv_policy_1 = (TextView) findViewById(R.id.tv_policy_1);
		tv_policy_2 = (TextView) findViewById(R.id.tv_policy_2);
		tv_policy_3 = (TextView) findViewById(R.id.tv_policy_3);
		tv_policy_4 = (TextView) findViewById(R.id.tv_policy_4);
		tv_policy_5 = (TextView) findViewById(R.id.tv_policy_5);
		
		bt_pdf = (Button) findViewById(R.id.bt_pdf);
		bt_pdf.setOnClickListener(this);
		
		// Missing extras are concatenated as the text "null", e.g. a missing agency shows
		// "发布机关:null".
		tv_policy_1.setText(mTitle);
		tv_policy_2.setText("发布机关:"+mAgent);
		tv_policy_3.setText("发布日期:"+mDate);
		tv_policy_5.setText(mContent);
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.ib_share://分享
			// Only the title is shared, together with a fixed download page and a bundled cover
			// image.
			String shareContent = mTitle;
			CMShareDialog.showAlert(this, ShareContentUtil.getShareContentInfo(
					shareContent,
					"http://www.datasite.example/pedata_down.jsp",
					"", "", R.drawable.report_details_cover, null), null);
			break;
		case R.id.bt_pdf://查看pdf
			// With an empty id the stack trace is printed and break leaves the switch, so no
			// download starts and no progress dialog appears.
			if (CMTextUtils.isEmpty(mPolicyId)) {
				try {
					throw new Exception("mPolicyId is null!! so can not download the policy file");
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
			
			String downStoreDir = FileUtil.DIR_SDCARD_PEDATA_PDF;
			// An id of "42" gives "Policy_42.pdf", joined to the directory with no separator
			// added.
			String pdfNameSuffix = "Policy_" + mPolicyId + ".pdf";
			mSavePath = downStoreDir + pdfNameSuffix;
			File file = new File(mSavePath);
			
			String url1 = "http://pic.datasite.example" + mUrl;
			if ( file.exists()) {//本地已经有文件了
				goToViewPdf();
			} else {
				// The result comes back asynchronously through onResponseResult.
				DaoControler.getInstance(PolicyDetaiActivity.this).executeDownFile(
						url1, downStoreDir, pdfNameSuffix, 0);
			}
			// Shown in both branches and cancelable by the user.
			mProgressDialog = ProgressDialog.show(
					PolicyDetaiActivity.this, null, "正在下载…", true, true);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policy_detail);
		Intent intent = this.getIntent();
		// Fields stay null when there is no intent.
		if ( null != intent) {
			mTitle = intent.getStringExtra(INTENT_ACTION_KEY_TITLE);
			mAgent = intent.getStringExtra(INTENT_ACTION_KEY_AGENT);
			mDate = intent.getStringExtra(INTENT_ACTION_KEY_DATE);
			mContent = intent.getStringExtra(INTENT_ACTION_KEY_CONTENT);
			mUrl = intent.getStringExtra(INTENT_ACTION_KEY_URL);
			mPolicyId = intent.getStringExtra(INTENT_ACTION_KEY_ID);
		}
		CMLog.i(TAG, "url=" + mUrl+"  mPolicyId=" + mPolicyId);
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A cached PDF starts the viewer while this dialog is still open; destroying it on return
		// makes sure it does not remain on screen.
		CMDialogUtil.destoryDialog(mProgressDialog);
	}
}
