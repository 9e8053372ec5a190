/*
 * Shows the comments for one event, whose id and type arrive as intent extras, and lets the user
 * post a comment or a reply to a tapped comment. onCreate builds the views, reads eventId and
 * eventType, and asks DaoControler for the list. Pull-to-refresh, load-more, the error view's
 * retry and each successful send or support reply issue that same request again. Every reply comes
 * back through onResponseResult, keyed by action id: 59 fills the list, 60 answers addComment and
 * 61 answers a support action. Tapping a row stores udUserId, which the next send carries as its
 * reply target.
 */
package com.evvinor.cool.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.AddCommentInfo;
import com.evvinor.cool.info.CommentListInfo;
import com.evvinor.cool.info.CommentSupportInfo;
import com.evvinor.cool.ui.adapter.CommentListAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 *
 *  @description ：评论界面
 */
public class CommentActivity extends BaseActivity implements XListView.IXListViewListener {
    private EditText et_comment_content;
    private Button bt_send_comment;
    private TextView tv_comment_total;
    private TextView tv_supports;
    private ImageButton ib_supports;
    private XListView mXListView;
    private CommentListAdapter mAdapter;
    /**
     * Set by onRefresh and onLoadMore and cleared only when an action-59 reply arrives; the
     * requests sent from onCreate and from the result handlers leave it untouched.
     */
    private boolean isLoading;
    /**
     * Zero makes the next list reply replace the adapter's rows; any higher value makes it append
     * them instead.
     */
    private int mCurPage = 0;
    /**
     * Taken from the first item of the latest list reply and compared with the adapter's row count
     * in onLoadMore.
     */
    private int mTotal = 0;
    private ErrorStateView mErrorView = null;
    private CommentListInfo mInfo;
    private String commentContent;
    /**
     * Non-null while a send is in flight, so the back key closes it rather than the screen; the
     * action-60 reply clears it whatever its result code.
     */
    private ProgressDialog mProgressDialog;
    private AddCommentInfo addComentinfo;
    private static final String DOWNLOAD_URL = "http://pic.static-files.example/mobile-app/";
    private boolean mIsChanged;
    private String eventId;
    private String eventType;
    /**
     * Both ids come from the last tapped row and are cleared after a successful send; only
     * udUserId is passed to addComment.
     */
    private String replyUserId;
    private String udUserId;

    /**
     * 点击返回键时关闭进度框或退出该界面
     * @param keyCode KeyEvent
     * @param event   KeyEvent
     * @return Boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  //重写onKeyDown
    {
        // With a send's dialog open, Back only closes the dialog, so the user needs a second press
        // to leave the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) //判断是否点击了Back按键  是
        {
            if (mProgressDialog != null) {
                CMDialogUtil.destoryDialog(mProgressDialog);
                mProgressDialog = null;
            } else {
                this.finish();      //退出该Activity


            }
        }

        return false;
    }

    @Override
    public void onLoadMore() {
        if (!isLoading){

            // The comment list request takes no page, so its reply holds every comment: more
            // exist only while the total is above the rows already shown.
            if (mTotal <= mAdapter.getCount()) {
                ToastUtil.show("已加载全部");
                mXListView.setFooterStateNoData();
            } else {
                // The bumped page number makes the coming reply be appended rather than replace
                // the rows.
                isLoading = true;
                mCurPage++;

                DaoControler.getInstance(this).getCommentList(eventId,eventType );
            }
        }


    }

    @Override
    public void onRefresh() {
        if (!isLoading){
            isLoading = true;
            // Page zero makes the reply replace every row with the fresh list.
            mCurPage = 0;

            DaoControler.getInstance(this).getCommentList(eventId,eventType );
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
                                 int requestResultCode, int otherFlag) {

        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);

        // 处理各主接口返回数据
        if (actionId == 59) {//评论列表
            // Loading is cleared and both pull animations are stopped before the result code is
            // checked, so a failed reply still lets the user pull again.
            isLoading = false;
            onLoadOver();
            if (requestResultCode == RESULT_CODE_OK) {

                // The first item carries the reply's total, error code and message; an error of -1
                // means success.
                if (resultInfoList.size() > 0) {
                    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
                    BaseInfo resultBase = resultInfoList.get(0);
                    mTotal = resultBase.total;

                    if (resultBase != null) {

                        mInfo = (CommentListInfo) resultBase;

                        if (resultBase.error == -1) {
                            CMLog.i("-------------------" + resultBase.total + "---"+mInfo.udUser.username+"---"+mInfo.udContent);
                            // 填充数据
                            if (mInfo != null) {
                                tv_comment_total.setText("全部评论共 " + mInfo.total + " 条");
                            }
                            // For example, a refresh leaves mCurPage at 0 and refreshAll replaces
                            // the rows; after one load-more mCurPage is 1 and the same list goes
                            // through addResultListAtLast.
                            if (mCurPage == 0) { // 首页
                                mAdapter.refreshAll(resultInfoList);
                            } else { // 非首页
                                mAdapter.addResultListAtLast(resultInfoList);
                            }
                            CMLog.i("-------------------" + resultInfoList);
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // An OK reply with no items empties the list, shows the no-data state and
                    // stops the footer from offering more.
                    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
                    mAdapter.clearAll();
                    mXListView.setFooterStateNoData();
                    if (mCurPage == 0){
                        tv_comment_total.setText("全部评论共 0 条");
                    }
                }
            } else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR ) { // 如果出错
                // Losing the network also empties the list and shows the no-data state, not a
                // network error.
                mAdapter.clearAll();
                mXListView.setFooterStateNoData();
                mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
                if (mCurPage == 1){
                    tv_comment_total.setText("全部评论共 0 条");
                }
            }

        }else if(actionId == 60){

            // The sending dialog is closed first, so it disappears on success, failure and network
            // loss alike.
            CMDialogUtil.destoryDialog(mProgressDialog);
            mProgressDialog = null;
            if (requestResultCode == RESULT_CODE_OK) {

                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {

                            addComentinfo = (AddCommentInfo) resultBase;
                            CMLog.i("-------------------" + addComentinfo.msg+"------"+ resultBase.msg);
                            // Re-requesting the list after a successful send makes the new comment
                            // appear.
                            DaoControler.getInstance(this).getCommentList(eventId,eventType );

                            ToastUtil.show(addComentinfo.msg);
                            et_comment_content.setText("");
                            // Clearing both ids and restoring the default hint makes the next send
                            // a top-level comment again, until another row is tapped.
                            udUserId = null;
                            replyUserId = null;
                            et_comment_content.setHint(R.string.financing_comment_hint);

                            // 提示评论成功 ,界面刷新

                        }else { // 如果出错
                            ToastUtil.show(resultBase.msg);
                        }
                    } }
                    else {

                    // An OK result code with an empty reply is still reported as a failed send.
                    ToastUtil.show("评论发送失败");
                }
            } else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }else if(actionId == 61){
            // A successful support reply re-requests the list so the updated counts show, and
            // toasts the server's message.
            if (requestResultCode == RESULT_CODE_OK) {
                if(resultInfoList.size()>0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {

                            CommentSupportInfo info = (CommentSupportInfo) resultBase;
                            DaoControler.getInstance(this).getCommentList(eventId,eventType );
                            ToastUtil.show(info.msg);
                            CMLog.i("-------------------" + info.msg + "--" +
                                    "----" + info.supports);


                        }else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) { // 如果出错
                            ToastUtil.show("网络异常，当前无可用网络。");
                        }

                    }
                  }else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {

                    ToastUtil.show("网络异常，当前无可用网络。");
                }
            }

        }
    }


    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * onload完毕的情况
     */
    private void onLoadOver() {
        // Both pull animations are stopped because the reply does not say whether a refresh or a
        // load-more started it.
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime("刚刚");
        CMLog.d(TAG, "onLoadOver()");
    }

    @Override
    protected void initView() {
        TitleBarView titleView  = (TitleBarView) findViewById(R.id.titleBarView);
        // The title bar's back arrow finishes the screen directly, without the dialog check the
        // back key makes.
        titleView.initSubView("评论", R.drawable.top_left_black_arrows, 0, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        },null);

        bt_send_comment = (Button) findViewById(R.id.bt_send_comment);
        tv_comment_total = (TextView) findViewById(R.id.tv_comment_total);
        et_comment_content = (EditText) findViewById(R.id.et_comment_content);
        tv_supports = (TextView) findViewById(R.id.tv_supports);
        ib_supports = (ImageButton) findViewById(R.id.ib_supports);

        bt_send_comment.setOnClickListener(this);

        // 评论列表

        mXListView = (XListView) findViewById(R.id.lv_commen_list);
        mAdapter = new CommentListAdapter();
        mXListView.setAdapter(mAdapter);
        // Enabling the footer lets a pull past the last row call onLoadMore.
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        mXListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    private String udUserName;
                    private String replyUserName;

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The adapter index is one below the list position, because the list's
                        // refresh header occupies position 0.
                        CommentListInfo commentListInfo = (CommentListInfo) mAdapter.getItem(position-1);
                                udUserId = commentListInfo.udUser.userid;
                                replyUserId = commentListInfo.replyUser.userid;
                                udUserName = commentListInfo.udUser.username;
                                replyUserName = commentListInfo.replyUser.username;
                        // 显示或者隐藏软键盘
                        InputMethodManager im = (InputMethodManager)
                                getSystemService(INPUT_METHOD_SERVICE);

                                // This toggles the keyboard, so tapping a row while the keyboard
                                // is showing can hide it instead.
                                im.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                                // 可获焦点
                                et_comment_content.setFocusableInTouchMode(true);
                                // 可编辑
                                et_comment_content.setEnabled(true);
                                // 文字颜色
                                et_comment_content.setHintTextColor(getResources().getColor(R
                                        .color.color_a6a6a6));
                                // 设置 hint
                                et_comment_content.setHint("回复"+udUserName);
                        // Focus moves to the input so the reply can be typed straight away; the
                        // hint names the user being answered.
                        et_comment_content.requestFocus();

                        CMLog.i("++++++++++++++:"+(position-1)+"..."+udUserId+"..."+replyUserId);

                       }



                });

        // 状态显示
        mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
        // Retry switches the view to loading and calls onRefresh, which sends nothing while
        // another request is still marked as loading.
        mErrorView.initErrorView(mXListView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
                onRefresh();
            }
        });
        // The loading state stays until the first action-59 reply sets no-error or no-data.
        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_send_comment:
                // Content is checked before sending: an empty text is refused, and 101 characters
                // are refused while 100 are accepted.
                commentContent = et_comment_content.getText().toString();
                if(CMTextUtils.isEmpty(commentContent)){
                    ToastUtil.show("请填写评论内容");
                } else if(commentContent.length() > 100){
                    ToastUtil.show("请输入100字以内的评论内容");
                } else {
                    // The last argument makes the dialog cancelable, so the user can dismiss it
                    // while the request continues.
                    mProgressDialog = ProgressDialog.show(this, null, "正在发送 …", true, true);
                    // udUserId is null unless a list row was tapped since the last successful
                    // send, so such a send carries no reply target.
                    DaoControler.getInstance(this).addComment(eventId,eventType,commentContent,1,udUserId);
                }
                break;
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment_list);

        // The views are built before the extras are read, so every field onResponseResult touches
        // already exists when the first reply arrives.
        initView();

        Intent intent = getIntent();
        eventId = intent.getStringExtra("eventId");
        eventType = intent.getStringExtra("eventType");

        CMLog.i("-------------------"+eventType);
        CMLog.i("-------------------"+eventId);
        // This first load does not set isLoading, so a pull during it can start a second request.
        DaoControler.getInstance(this).getCommentList(eventId,eventType );

    }
}
