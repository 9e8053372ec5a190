/*
 * Shows one free report's details, looked up by the "reportId" intent extra, and lets the user
 * collect, share, comment on and view it. onCreate asks DaoControler for the collect state and the
 * details, and onResume asks for comments. Every answer comes back through onResponseResult, which
 * branches on the numeric action id and updates views and fields. The details answer fills in the
 * server-side id, title and file type that sharing and the browse button later read. Browsing
 * either opens a cached PDF in PdfActivity or fetches a download URL, downloads the file and then
 * opens it, with progress dialogs handed off between these steps.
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
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.AddCollectInfo;
import com.evvinor.cool.info.CollectCheckInfo;
import com.evvinor.cool.info.CollectListInfo;
import com.evvinor.cool.info.ReportDetailsInfo;
import com.evvinor.cool.info.ReportPdfUrlInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.activity.pdf.PdfActivity;
import com.evvinor.cool.ui.view.danmaku.DanmakuLayout;
import com.evvinor.cool.util.FileUtil;
import com.evvinor.cool.util.ShareContentUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 免费报告详情
 * @ClassName: ReportDetailsActivity 
 *
 */
public class ReportDetailsActivity extends BaseActivity {
    //ON_REPORT_COLLECT_CHANGE
    public static final String TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS="TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS";
    /**
     * Static, so it is shared by every instance and by any listener elsewhere. After a collect is
     * added or deleted successfully, it is sent TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS.
     */
    public static BaseObservable onReportCollectObservable=new BaseObservable();

    private int clickFlag = 1;
    //评论弹幕
    DanmakuLayout dl_danmaku=null;
    List<BaseInfo> mInfoList=new ArrayList<BaseInfo>();
    private boolean isCheckedDanmaku=true;

    private int stateInfo;

    private int stateId;

    private CollectListInfo collectInfo;

    /**
     * Built by the collect list answer from the data ids of its entries, each followed by a comma.
     */
    private String myCollects;

    private ImageView iv_collect;

    private TextView tv_report_title;

    private TextView tv_report_series;

    private TextView tv_report_language;

    private TextView  tv_report_price;

    private TextView tv_publish_time;

    private TextView tv_hotline;

    private TextView tv_content_info;

    private ImageView iv_report_details;

    private Button bt_report_browes;

    /**报告id*/
    private String reportId;
    /**报告名称*/
    private String repTitle;
    /**报告id*/
    private String repId;
    /**报告下载保存路径*/
    private String mSavePath;
    /**
     * Extension taken from the details answer. It stays empty until that answer arrives, so before
     * then the browse button treats the report as not a PDF.
     */
    private String mCurrentReportFileType="";
    /**报告下载保存路径,目录部分*/
    private String savePath;
    /**报告下载保存路径文件名*/
    private String saveName;
    /**
     * Set by the collect check, add and delete answers. The collect icon click reads it to choose
     * between delete and add.
     */
    private boolean isCollected;
    /** 分享的页面地址 */
    public static final String REPORT_SHARE_HOST_URL = "http://www.report-share.example/resource/freeReport/";
    /** title headline */
    TextView tv_main_tab_title_middle;
    /** 弹幕开关 */
    CheckBox cb_main_tab_title_right;
    /** title */
    ImageView iv_main_tab_title_left;
    private ImageButton ib_comment;
    private ImageButton ib_report_share;

    /**
     * Single callback for every DaoControler request made here, and actionId tells which request
     * answered. In each branch, a first entry whose error is -1 counts as success, and any other
     * error shows that entry's msg as a toast.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList,
            int actionId, int requestResultCode,int otherFlag) {
        CMLog.i(TAG, "onResponseResult resultCode="+requestResultCode);
        //收藏检查
        if(actionId==163){
            // Collect check: the first entry is cast to CollectCheckInfo, and its flag decides
            // which icon is shown.
            if(requestResultCode ==RESULT_CODE_OK){
                BaseInfo resultBase=resultInfoList.get(0);
                if(resultBase!=null){
                    if (resultBase.error==-1) {
                        CollectCheckInfo info= (CollectCheckInfo) resultBase;
                        isCollected=info.isCollect;
                        setCollectView();
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(),resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }else {
                    if(requestResultCode==RESULT_CODE_NET_NO_CONNECTED_ERROR){
                        ToastUtil.show("网络异常，当前无可用网络");
                    }
                }
            }
        }
        // 获取下载路径
        else if (actionId == 119) {
        	// Ends the "loading" dialog shown by the browse click, since the URL answer is the
        	// next step; downloadPdfFile then shows its own dialog.
        	CMDialogUtil.destoryDialog(mProgressDialog);

            if (requestResultCode == RESULT_CODE_OK && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);

                if (resultBase != null) {
                    if (resultBase.error == -1) {
                        ReportPdfUrlInfo info = (ReportPdfUrlInfo) resultBase;
                        String pdfurl = info.downloadURL;
                        //下载pdf文件
                        if (CMTextUtils.isNotEmpty(pdfurl)) {
                        	// An empty URL stops the chain here, with no download and no message.
                        	downloadPdfFile(pdfurl);
                        }
                    }else {
                        Toast.makeText(CMApplication.getApplicationContext(),
                                resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        //评论弹幕
        else if (actionId == 59) {
            if(requestResultCode==RESULT_CODE_OK&&resultInfoList!=null&&resultInfoList.size()>0){
                BaseInfo resultBase=resultInfoList.get(0);
                if (resultBase!=null) {
                    if (resultBase.error==-1) {
                        // Comment list answer requested in onResume; the whole list, not just the
                        // first entry, is handed to the danmaku layout to animate.
                        dl_danmaku.startAnimate(resultInfoList);
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(),resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        //报告详情
        else if(actionId==30){
            if(requestResultCode ==RESULT_CODE_OK&&resultInfoList!=null&&resultInfoList.size()>0){
                BaseInfo resultBase=resultInfoList.get(0);
                if(resultBase!=null){
                    if (resultBase.error==-1) {
                        ReportDetailsInfo info= (ReportDetailsInfo) resultBase;
                        // Details answer: the visible fields are filled, and the id, title and
                        // extension are kept for sharing and browsing.
                        tv_report_title.setText(info.repName);
                        tv_report_series.setText(info.repType);
                        tv_report_language.setText(info.langue);
                        tv_publish_time.setText(info.publishDate);

                        tv_content_info.setText(info.repContCn);

                        // repId is the server's id and feeds the share link, while reportId from
                        // the intent is what the collect, comment and download requests use. The
                        // collect list is then requested, and its answer arrives as action 66.
                        repId = info.reportId;
                        repTitle = info.repName;
                        mCurrentReportFileType = info.reportExt;
                        //获取收藏列表
                        DaoControler.getInstance(this).getCollectList(-1,"免费报告");

                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(),resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }else {
                    if(requestResultCode==RESULT_CODE_NET_NO_CONNECTED_ERROR){
                        ToastUtil.show("网络异常，当前无可用网络");
                    }
                }
            }
        }
        //添加收藏
        else if(actionId==65){
            if(requestResultCode ==RESULT_CODE_OK){
                BaseInfo resultBase=resultInfoList.get(0);
                if(resultBase!=null){
                    if (resultBase.error==-1) {
                        AddCollectInfo info= (AddCollectInfo) resultBase;
                        Toast.makeText(CMApplication.getApplicationContext(),"收藏成功", 0).show();
                        // Add succeeded: the state and icon are set directly instead of being
                        // checked again with the server.
                        isCollected=true;
                        iv_collect.setImageResource(R.drawable.collect_yes);
                        onReportCollectObservable.notifyObservers(TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS);
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(),resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }else {
                    if(requestResultCode==RESULT_CODE_NET_NO_CONNECTED_ERROR){
                        ToastUtil.show("网络异常，当前无可用网络");
                    }
                }
            }
        }
        //取消收藏
        else if(actionId==68){
            if(requestResultCode ==RESULT_CODE_OK){
                BaseInfo resultBase=resultInfoList.get(0);
                if(resultBase!=null){
                    if (resultBase.error==-1) {
                        AddCollectInfo info= (AddCollectInfo) resultBase;
                        // Delete succeeded: this mirrors the add branch, clearing the state and
                        // showing the empty icon.
                        isCollected=false;
                        iv_collect.setImageResource(R.drawable.collect_no);
                        Toast.makeText(CMApplication.getApplicationContext(),"删除成功", 0).show();
                        onReportCollectObservable.notifyObservers(TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS);
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(),resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        // 报告文件下载完成
        else if (actionId == 89) {
            // A failed download comes with a failure info; only a download without one opens the viewer.
            CMDialogUtil.destoryDialog(mProgressDialog);
            if (requestResultCode == RESULT_CODE_OK && resultInfoList == null) {
                Toast.makeText(CMApplication.getApplicationContext(), "下载成功",
                        Toast.LENGTH_LONG).show();
                // mSavePath was set by the browse click before the URL was fetched, so the viewer
                // opens the file that was just downloaded.
                goToViewPdf();
            } else {
                Toast.makeText(CMApplication.getApplicationContext(), "下载失败", Toast.LENGTH_LONG).show();
            }
        }
        //获取收藏列表
        else if (actionId == 66) {
            if (requestResultCode == RESULT_CODE_OK && resultInfoList != null
                    && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    if (resultBase.error == -1) {

                        // Each entry is cast to CollectListInfo and its dataId is appended with a
                        // trailing comma; for example, ids 7 and 9 append "7," and then "9,".
                        // After the loop, collectInfo holds the last entry, and that entry's state
                        // is kept.
                        for (BaseInfo baseInfo : resultInfoList) {
                            collectInfo = (CollectListInfo) baseInfo;
                            myCollects = myCollects + collectInfo.dataId + ",";
                        }
                        stateInfo = collectInfo.state;
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(),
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

    /**
     * Observer callback required by the base class; it does nothing here.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * 　下载报告文件
     * @param pdfurl
     */
    private void downloadPdfFile(String pdfurl) {
        // The file is written to the savePath directory under saveName, both set by the browse
        // click, and the answer comes back as action 89.
        DaoControler.getInstance(this).executeDownPDFFileByUrl(pdfurl,
                savePath, saveName);
        // Stays up until the action 89 answer or onResume dismisses it.
        mProgressDialog = ProgressDialog.show(this, null, "正在下载…", true, true);
    }

    /**
     * 　跳转到浏览报告
     */
    private void goToViewPdf() {
        Intent intent = new Intent();
        intent.setClass(this, PdfActivity.class);
        intent.putExtra("ACTION_NAME_PDF_PATH", mSavePath);
        startActivity(intent);
    }

    /**
     * 　判断是否是pdf文件
     * @return
     */
    private boolean isPdfFile() {
        // Case does not matter, so "PDF" and "pdf" both pass; an empty extension fails the first
        // test.
        boolean isPDF = CMTextUtils.isNotEmpty(mCurrentReportFileType) && mCurrentReportFileType.equalsIgnoreCase("pdf");

        return isPDF;
    }
    /**
     * 　设置收藏图标
     */
    private void setCollectView() {
    	// Only maps the state to an icon, so callers set isCollected first.
    	if (isCollected) {
            iv_collect.setImageResource(R.drawable.collect_yes);
        } else {
            iv_collect.setImageResource(R.drawable.collect_no);
        }
    }
    /**
     * 　控制弹幕显示的方法
     * @param isChecked
     */
    private void updateDanmakuView(boolean isChecked){
    	// GONE rather than INVISIBLE, so the hidden danmaku layout takes no space.
    	if (isChecked) {
    		dl_danmaku.setVisibility(View.VISIBLE);
		}else {
			dl_danmaku.setVisibility(View.GONE);
		}
    }

    @Override
    protected void initView() {
        dl_danmaku=(DanmakuLayout) this.findViewById(R.id.dl_danmaku_layout);
        iv_main_tab_title_left = (ImageView) findViewById(R.id.iv_main_tab_title_left);
        // The back arrow in the title bar closes the screen.
        iv_main_tab_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_main_tab_title_middle = (TextView) findViewById(R.id.tv_main_tab_title_middle);
        cb_main_tab_title_right = (CheckBox) findViewById(R.id.cb_main_tab_title_right);
        // The right-hand title checkbox switches the comment danmaku on or off and records the
        // choice in isCheckedDanmaku.
        cb_main_tab_title_right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CMLog.i(TAG, "onCheckedChanged isChecked=" + isChecked);
                if(isChecked){
                	isCheckedDanmaku = true;
                } else {
                	isCheckedDanmaku = false;
                }
                updateDanmakuView(isChecked);
            }
        });
        //获取报告id
        reportId=this.getIntent().getStringExtra("reportId");
        CMLog.i(TAG, "getIntent reportId ="+reportId);

        tv_report_title= (TextView) this.findViewById(R.id.tv_report_title);
        tv_report_series= (TextView) this.findViewById(R.id.tv_report_series);
        tv_report_language= (TextView) this.findViewById(R.id.tv_report_language);
        tv_report_price= (TextView) this.findViewById(R.id.tv_report_price);
        tv_publish_time= (TextView) this.findViewById(R.id.tv_publish_time);
        tv_hotline= (TextView) this.findViewById(R.id.tv_hotline);

        tv_content_info= (TextView) this.findViewById(R.id.tv_content_info);
        iv_report_details= (ImageView) this.findViewById(R.id.iv_report_details);
        ib_comment= (ImageButton) this.findViewById(R.id.ib_comment);
        iv_collect= (ImageView) this.findViewById(R.id.iv_collect);
        bt_report_browes= (Button) this.findViewById(R.id.bt_report_browes);
        ib_report_share= (ImageButton) this.findViewById(R.id.ib_share);

        // These four views send their clicks to onClickView, which switches on the view id.
        ib_comment.setOnClickListener(this);
        iv_collect.setOnClickListener(this);
        bt_report_browes.setOnClickListener(this);
        ib_report_share.setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            // 评论
            case R.id.ib_comment:
                    // Opens the comments for this report; eventType "6" is the same type onResume
                    // uses to load the danmaku comments.
                    Intent intent = new Intent(CMApplication.getApplicationContext(),
                            CommentActivity.class);
                    intent.putExtra("eventId", reportId);
                    intent.putExtra("eventType", "6");
                    startActivity(intent);
                break;
            // 收藏
            case R.id.iv_collect:
            	// Sends a delete or an add depending on the current state. The icon changes only
            	// when the answer arrives as action 68 or 65.
            	if(isCollected){
            		DaoControler.getInstance(this).deleteCollect(reportId+"",
                            "免费报告");
            	}else {
                    DaoControler.getInstance(this).addCollect(reportId+"",
                            "免费报告");
				}
                break;
                // 分享
            case R.id.ib_share:
                // The share link is REPORT_SHARE_HOST_URL followed by repId, so repId "123" gives
                // the host path ending in "/123". It is shared together with the report title and
                // a fixed cover image.
                CMShareDialog.showAlert(ReportDetailsActivity.this, ShareContentUtil
                        .getShareContentInfo(
                                repTitle ,
                                REPORT_SHARE_HOST_URL + repId,"","",R.drawable.report_details_cover, null), null);
                break;
                // 浏览
            case R.id.bt_report_browes:
            	// Non-PDF reports are not downloaded; instead, a toast points the user to the
            	// website.
            	if(!isPdfFile()) {
            		ToastUtil.show("此报告请在官网查看");
            	}else {
                    //文件保存路径
                    savePath = FileUtil.DIR_SDCARD_PEDATA_PDF;
                    // For example, reportId "42" gives saveName "42.pdf", and mSavePath becomes
                    // the PDF directory followed by "42.pdf". A file left there by an earlier
                    // download is reused.
                    saveName = reportId + ".pdf";
                    mSavePath = savePath + saveName;
                    File file = new File(mSavePath);
                    if (file.exists()) {
						goToViewPdf();
                    } else {
                        // Starts the chain: action 119 brings the URL, downloadPdfFile downloads
                        // it, and action 89 opens the viewer.
                        DaoControler.getInstance(this).getReportDownloadUrl(reportId);
                    }
                    // Shown in both branches; when a cached file was opened, onResume dismisses it
                    // once the user comes back.
                    mProgressDialog = ProgressDialog.show(this, null, "正在加载…", true, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before the requests below because it reads reportId, which both requests
        // pass.
        setContentView(R.layout.activity_report_details);
        initView();
        //收藏检查
        DaoControler.getInstance(this).checkCollect(reportId+"","免费报告");

        DaoControler.getInstance(this).getReporDetails(reportId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear is also called in onPause, and it runs again here as the screen is destroyed.
        dl_danmaku.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the danmaku and removes this activity as a DaoControler listener; the
        // comment list is fetched again in onResume.
        dl_danmaku.clear();
        DaoControler.getInstance(this);
        DaoControler.removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any progress dialog left open, such as the one shown before PdfActivity opened.
        CMDialogUtil.destoryDialog(mProgressDialog);
        // Reloads the comments each time the screen comes to the front; the answer arrives as
        // action 59 and restarts the danmaku.
        DaoControler.getInstance(this).getCommentList(reportId+"", "6");
    }

}
