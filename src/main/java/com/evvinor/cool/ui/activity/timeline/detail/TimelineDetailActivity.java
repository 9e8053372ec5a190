/*
 * Shows one timeline post in detail and lets the user act on it. The post id comes from the
 * launching intent, and DaoControler fetches the post. The reply arrives in onResponseResult,
 * which stores it in mSelectedItemInfo and redraws the header through refreshViews and
 * setTopTitles. Header and action-bar clicks all go through onClick, which opens the comment,
 * retweet, profile or image-viewer screens, or sends praise and delete requests whose replies also
 * return to onResponseResult. Three fragments in a ViewPager with a title indicator sit below the
 * header. The activity reloads the post when any of three static observables notifies, and it
 * notifies its own static observable after a praise request succeeds.
 */
package com.evvinor.cool.ui.activity.timeline.detail;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.DynamicDynListInfo;
import com.evvinor.cool.info.TimelineInnerImageInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.activity.FriendProfileActivity;
import com.evvinor.cool.ui.activity.MyPageInfoActivity;
import com.evvinor.cool.ui.activity.timeline.TimelineAddCommentActivity;
import com.evvinor.cool.ui.activity.timeline.TimelineFragment;
import com.evvinor.cool.ui.activity.timeline.TimelineRetweetActivity;
import com.evvinor.cool.ui.adapter.timeline.TimelineInnerImageAdapter;
import com.evvinor.cool.ui.view.NoScrollGridView;
import com.evvinor.cool.util.UrlHandleUtil;
import com.evvinor.cool.viewer.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class TimelineDetailActivity extends BaseActivity {
    private final static String TAG = "TimelineDetailActivity";

    /**
     * The post being shown. It is null until the first successful detail reply and is replaced by
     * each later one, so any handler that reads it must run after that reply.
     */
    private DynamicDynListInfo mSelectedItemInfo;
    public String user_name;
    public String user_id;
    public String portrait_url;
    public String duty_name;
    NoScrollGridView gv_timeline_tweet_images;
    public List<BaseInfo> dyn_img_list;
    public String inner_title;
    public String inner_url;
    public String d_id;
    public String d_status;
    public String d_publish_time;
    public String d_content;
    public List<BaseInfo> dyn_mini_img_list;
    public String video_web_url;
    public String pra_count;
    public String tran_count;
    public String dis_count;
    /**
     * Dynamic id read from the "id" intent extra in onCreate; every detail request and reload uses
     * it.
     */
    private String mId;
    private ProgressDialog mProgressDialog;
    private String mFrom;

    ImageView iv_portrait;
    TextView tv_tweet_user;
    ImageView iv_tweet_user_sign;
    TextView tv_tweet_job;
    ImageView iv_tweet_delete;
    TextView tv_tweet_time;
    TextView tv_tweet_my_content;
    View ll_tweet_retweet_content_background;
    TextView tv_tweet_retweet_content;
    View ll_action_retweet;
    View ll_action_recomment;
    View ll_action_renice;
    ImageView iv_action_renice;
    ImageView iv_action_recomment;
    ImageView iv_action_retweet;
    TextView tv_action_retweet;
    TextView tv_action_recomment;
    TextView tv_action_renice;
    ImageView iv_send_vedio_delete;
    View ll_tweet_event_link;
    View ll_tweet_video_link;
    TextView tv_tweet_event_link;

    /**
     * Returns the id read from the launching intent in onCreate; it is null before then or if the
     * extra was absent.
     */
    public String getId() {
        return mId;
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    public void onClick(View v) {
        // Until the detail has loaded there is no post to act on, so every click except back is
        // ignored. Without this guard the cases below would dereference a null mSelectedItemInfo.
        if (v.getId() != R.id.ll_header_back && mSelectedItemInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_header_back:
                TimelineDetailActivity.this.finish();
                break;
            case R.id.ll_action_retweet:
                retweet(mSelectedItemInfo);
                break;
            case R.id.ll_action_recomment:
                addComment(mSelectedItemInfo);
                break;
            case R.id.ll_action_renice:
                setNice(mSelectedItemInfo);
                break;
            case R.id.iv_portrait:
                CMLog.i(TAG, "TimelineDetailActivity onItemClick iv_portrait click username="+mSelectedItemInfo.user_name);
                // Own posts open MyPageInfoActivity with no extras; anyone else's post opens
                // FriendProfileActivity, keyed by easemobUserId rather than user_id.
                if (CurrentUserLoginData.getInstance().isMyAccount(mSelectedItemInfo.user_id)) {
                    // 是自己,跳转到我的界面，可修改
                    Intent intent = new Intent();
                    intent.setClass(TimelineDetailActivity.this, MyPageInfoActivity.class);
                    TimelineDetailActivity.this.startActivity(intent);
                } else {
                    // 是好友,跳转到好友界面，不可直接修改
                    Intent intent = new Intent();
                    intent.setClass(TimelineDetailActivity.this, FriendProfileActivity.class);
                    intent.putExtra("username", mSelectedItemInfo.easemobUserId);
                    TimelineDetailActivity.this.startActivity(intent);
                }
                break;
            // Deletion is not sent here; it waits for the confirmation dialog.
            case R.id.iv_tweet_delete:
                showDeleteTimelineDialog();
                break;
            case R.id.ll_tweet_event_link:
                handleEventLink(mSelectedItemInfo);
                break;
            case R.id.ll_tweet_video_link:
                handleVideoUrlLink(mSelectedItemInfo);
                break;
        }

    }

    /**
     * 打开活动链接
     */
    private void handleEventLink(DynamicDynListInfo selectedItemInfo2) {
        // An empty inner_url does nothing; any other value is handed to UrlHandleUtil as is.
        String eventUrl=selectedItemInfo2.inner_url;
        if (!CMTextUtils.isEmpty(eventUrl)) {
            UrlHandleUtil.handleUrl(eventUrl);
        }

    }

    /**
     * Opens the video page in whatever app handles ACTION_VIEW for the parsed URI.
     */
    private void handleVideoUrlLink(DynamicDynListInfo selectedItemInfo2) {
        String vUrl=selectedItemInfo2.video_web_url;
        if (!CMTextUtils.isEmpty(vUrl)) {
            // The test only looks for either scheme substring anywhere in the value. A value
            // containing neither shows a toast and opens nothing.
            if (vUrl.contains("http://") || vUrl.contains("https://")) {// 判断是否为网址,进行简单的判断
                Uri uri = Uri.parse(vUrl);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            } else {
                ToastUtil.show("非法网址");
            }
        }

    }

    @Override
    protected void initView() {

    }

    private void deleteTimeline() {

    }

    /**
     * Sends the delete request with pageOtherFlag, the same value the reply filter in
     * onResponseResult accepts. The reply arrives in the actionId 108 branch, which closes this
     * screen when the server reports success.
     */
    private void deleteTimeline(DynamicDynListInfo selectedItemInfo2) {
        String DId=selectedItemInfo2.d_id;
        DaoControler.getInstance(this).delDynamic(pageOtherFlag, DId);

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        if (actionId == 108) {
            // Only replies tagged 0 or with this page's flag are handled. Replies tagged with a
            // different flag are ignored, so this screen does not react to requests made elsewhere
            // under another flag.
            if (otherFlag == 0 || otherFlag == pageOtherFlag) {
                // The progress dialog is dismissed before the result is checked, so it closes on
                // failure as well.
                CMDialogUtil.destoryDialog(mProgressDialog);
                if (resultCode == RESULT_CODE_OK) {
                    if (resultInfoList != null && resultInfoList.size() > 0) {
                        BaseInfo resultBase = resultInfoList.get(0);
                        if (resultBase != null) {
                            if (resultBase.error == -1) {
                                // delete success
                                this.finish();
                            } else {
                                // delete failed
                                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
                                        .show();
                            }
                        } else {
                            if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                                ToastUtil.show("网络异常，当前无可用网络。");
                            }
                        }
                    }

                }
            }

        } else if (actionId == 115) {
            CMDialogUtil.destoryDialog(mProgressDialog);
            if (resultCode == RESULT_CODE_OK) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            // detail loaded
                            mSelectedItemInfo = (DynamicDynListInfo) resultBase;
                            refreshViews();

                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                            ToastUtil.show("网络异常，当前无可用网络。");
                        }
                    }
                }

            }
        } else if (actionId == 113) {
            // The 113 and 114 branches behave the same way. On success the post is fetched again,
            // so the next 115 reply redraws its counts and praise colour, and other screens are
            // told through onRefreshObservableTimelineDetailSetNiceActivity.
            if (otherFlag == 0 || otherFlag == pageOtherFlag) {
                CMDialogUtil.destoryDialog(mProgressDialog);
                isLoading = false;
                if (resultCode == RESULT_CODE_OK) {
                    if (resultInfoList != null && resultInfoList.size() > 0) {
                        BaseInfo resultBase = resultInfoList.get(0);
                        if (resultBase != null) {
                            if (resultBase.error == -1) {
                                getDetailInfo();
                                onRefreshObservableTimelineDetailSetNiceActivity
                                        .notifyObservers(TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_SUCCESS);

                            } else {
                                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
                                        .show();
                            }
                        } else {
                            if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                                ToastUtil.show("网络异常，当前无可用网络。");
                            }
                        }
                    }

                }
            }

        } else if (actionId == 114) {
            if (otherFlag == 0 || otherFlag == pageOtherFlag) {
                CMDialogUtil.destoryDialog(mProgressDialog);
                isLoading = false;
                if (resultCode == RESULT_CODE_OK) {
                    if (resultInfoList != null && resultInfoList.size() > 0) {
                        BaseInfo resultBase = resultInfoList.get(0);
                        if (resultBase != null) {
                            if (resultBase.error == -1) {
                                getDetailInfo();
                                onRefreshObservableTimelineDetailSetNiceActivity
                                        .notifyObservers(TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_SUCCESS);

                            } else {
                                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
                                        .show();
                            }
                        } else {
                            if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                                ToastUtil.show("网络异常，当前无可用网络。");
                            }
                        }
                    }

                }
            }

        }
    }

    @Override
    public void update(Observable observable, Object data) {

        // Compares by reference against the three static observables. A notice from any of them
        // sends a fresh detail request whose reply lands in the 115 branch. The data argument is
        // not read.
        if (observable == TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity
                || observable == TimelineDetailFragment2.onRefreshObservableTimelineDetailFragment2
                || observable == TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity) {
            getDetailInfo();
        }
    }

    /**
     * Starts the comment screen with the post's id, text, links and this page's flag. Only the
     * first full-size image is passed, as its raw file_path without the host prefix that
     * getImageUrls adds; with no images the extra is an empty string. That entry must be a
     * TimelineInnerImageInfo, or the cast throws ClassCastException.
     */
    private void addComment(DynamicDynListInfo selectedItemInfo2) {
        Intent intent = new Intent();
        intent.setClass(this, TimelineAddCommentActivity.class);
        intent.putExtra("id", selectedItemInfo2.d_id);
        String firstImageUrl = "";
        if (selectedItemInfo2.dyn_img_list != null && selectedItemInfo2.dyn_img_list.size() > 0) {
            TimelineInnerImageInfo tmp = (TimelineInnerImageInfo)selectedItemInfo2.dyn_img_list.get(0);
            firstImageUrl = tmp.file_path;
        }
        intent.putExtra("mPortrait", firstImageUrl);
        intent.putExtra("mUserName", selectedItemInfo2.user_name);
        intent.putExtra("mContent", selectedItemInfo2.d_content);
        intent.putExtra("mEventLink", selectedItemInfo2.inner_url);
        intent.putExtra("mVedioLink", selectedItemInfo2.video_web_url);
        intent.putExtra("pageFlag", pageOtherFlag);
        startActivity(intent);
    }

    /**
     * Builds the same extras as addComment but targets the retweet screen, so keep the two extra
     * sets in step when changing either.
     */
    private void retweet(DynamicDynListInfo selectedItemInfo2) {
        Intent intent = new Intent();
        intent.setClass(this, TimelineRetweetActivity.class);
        intent.putExtra("id", selectedItemInfo2.d_id);
        String firstImageUrl = "";
        if (selectedItemInfo2.dyn_img_list != null && selectedItemInfo2.dyn_img_list.size() > 0) {
            TimelineInnerImageInfo tmp = (TimelineInnerImageInfo)selectedItemInfo2.dyn_img_list.get(0);
            firstImageUrl = tmp.file_path;
        }
        intent.putExtra("mPortrait", firstImageUrl);
        intent.putExtra("mUserName", selectedItemInfo2.user_name);
        intent.putExtra("mContent", selectedItemInfo2.d_content);
        intent.putExtra("mEventLink", selectedItemInfo2.inner_url);
        intent.putExtra("mVedioLink", selectedItemInfo2.video_web_url);
        intent.putExtra("pageFlag", pageOtherFlag);
        startActivity(intent);
    }

    /**
     * Toggles praise. When is_pra is "1" a delete-praise request is sent; any other value sends a
     * save-praise request, for example "0" calls dynamicSavePra. Both requests carry
     * pageOtherFlag. is_pra must be non-null because equals is called on it, and an empty id sends
     * nothing. The outcome arrives later in onResponseResult.
     */
    private void setNice(DynamicDynListInfo selectedItemInfo2) {
        String id=selectedItemInfo2.d_id;
        CMLog.i(TAG, "setNice id="+id);
        boolean isNiced = false;
        if (selectedItemInfo2.is_pra.equals("1")) {
            // already nice
            isNiced = true;
        } else {
            isNiced = false;
        }
        if (CMTextUtils.isNotEmpty(id)) {
            if (isNiced) {
                DaoControler.getInstance(this).dynamicDeletePra(pageOtherFlag, id);
            } else {
                DaoControler.getInstance(this).dynamicSavePra(pageOtherFlag, id);

            }
        }
    }

    /**
     * Reads the "from" extra. Only when it equals TimelineFragment's simple class name does it
     * take the post already held by TimelineFragment. The extra must be present, since equals is
     * called on it.
     */
    private void getIntentData() {

        Intent intent = getIntent();
        if (intent != null) {
            mFrom = intent.getStringExtra("from");
            if (mFrom.equals(TimelineFragment.class.getSimpleName())) {
                mSelectedItemInfo = TimelineFragment.getSelectedItemInfoOfTimeline();
            }
        }

    }

    /**
     * Redraws the header from mSelectedItemInfo, which must be non-null. It runs after every
     * detail reply, so each view state is set both ways rather than left to the layout's defaults.
     */
    private void refreshViews() {

        // The sign icon follows whether duty_name is non-empty. The job text set here is
        // overwritten a few lines below with duty_name as is.
        if (CMTextUtils.isNotEmpty(mSelectedItemInfo.duty_name)) {
            tv_tweet_job.setText(mSelectedItemInfo.duty_name);
            iv_tweet_user_sign.setVisibility(View.VISIBLE);
        } else {
            iv_tweet_user_sign.setVisibility(View.GONE);
            tv_tweet_job.setText("");
        }
        // The portrait path from the server is relative, so a fixed host prefix is prepended
        // before loading.
        BaseApplication.getInstance().displayWebImage(
                "http://pic.example/app/" + mSelectedItemInfo.portrait_url, iv_portrait);

        tv_tweet_user.setText(mSelectedItemInfo.user_name);
        tv_tweet_job.setText(mSelectedItemInfo.duty_name);
        if (CMTextUtils.isNotEmpty(mSelectedItemInfo.d_content)) {
            tv_tweet_my_content.setVisibility(View.VISIBLE);
            tv_tweet_my_content.setText(mSelectedItemInfo.d_content);
        } else {
            tv_tweet_my_content.setVisibility(View.GONE);
        }
        tv_tweet_time.setText(mSelectedItemInfo.d_publish_time);

        // SetImage
        if (mSelectedItemInfo.dyn_mini_img_list != null && mSelectedItemInfo.dyn_mini_img_list.size() > 0) {

            TimelineInnerImageAdapter imageAdapter = new TimelineInnerImageAdapter();
            imageAdapter.setGridViewContext(gv_timeline_tweet_images);
            gv_timeline_tweet_images.setAdapter(imageAdapter);
            imageAdapter.refreshAll(mSelectedItemInfo.dyn_mini_img_list);

            gv_timeline_tweet_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The URL list is rebuilt on each tap from the current mSelectedItemInfo, so a
                    // later reload is picked up without resetting the listener.
                    ArrayList<String> urls2 = getImageUrls(mSelectedItemInfo.dyn_img_list);
                    CMLog.i(TAG, "TimelineDetailActivity onItemClick urls2=" + urls2.toString() + "   pos="
                            + position);
                    imageBrower(position, urls2);

                }
            });
        }

        // With isTransTweet false, the retweet text is hidden and the background is set to white.
        boolean isTransTweet = false;// 是否是转发的推文
        if (!isTransTweet) {
            tv_tweet_retweet_content.setVisibility(View.GONE);
            ll_tweet_retweet_content_background.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            tv_tweet_retweet_content.setVisibility(View.VISIBLE);
            ll_tweet_retweet_content_background.setBackgroundColor(Color.parseColor("f8f8f8"));
        }

        boolean isMyTweet = false;
        // Only the author sees the delete button. This compares the post's user_id, which must be
        // non-null, with the logged-in user's id.
        if (mSelectedItemInfo.user_id.equals(CurrentUserLoginData.getInstance().getUserId())) {
            isMyTweet = true;
        } else {
            isMyTweet = false;
        }
        CMLog.d(TAG, "isMyTweet =" + isMyTweet + "  mSelectedItemInfo.user_id=" + mSelectedItemInfo.user_id
                + "   my id=" + CurrentUserLoginData.getInstance().getUserId());
        if (isMyTweet) {
            iv_tweet_delete.setVisibility(View.VISIBLE);
        } else {
            iv_tweet_delete.setVisibility(View.GONE);
        }

        if (CMTextUtils.isNotEmpty(mSelectedItemInfo.video_web_url)) {
            ll_tweet_video_link.setVisibility(View.VISIBLE);
        } else {
            ll_tweet_video_link.setVisibility(View.GONE);
        }
        // The event row's visibility is set twice. The inner_title check below runs last and wins,
        // so the row shows only when inner_title is non-empty, whatever inner_url holds. The video
        // row is set twice from the same test with the same result.
        if (CMTextUtils.isNotEmpty(mSelectedItemInfo.inner_url)) {
            ll_tweet_event_link.setVisibility(View.VISIBLE);
        } else {
            ll_tweet_event_link.setVisibility(View.GONE);
        }
        if (CMTextUtils.isNotEmpty(mSelectedItemInfo.inner_title)) {
            ll_tweet_event_link.setVisibility(View.VISIBLE);
            tv_tweet_event_link.setText(mSelectedItemInfo.inner_title);
        } else {
            ll_tweet_event_link.setVisibility(View.GONE);
        }
        if (CMTextUtils.isNotEmpty(mSelectedItemInfo.video_web_url)) {
            ll_tweet_video_link.setVisibility(View.VISIBLE);
        } else {
            ll_tweet_video_link.setVisibility(View.GONE);
        }
        // Tab titles and the praise colour depend on the loaded post, so they are refreshed on
        // every redraw.
        setTopTitles();
    }

    /**
     * Builds absolute image URLs by prepending the same fixed host prefix used for the portrait to
     * each file_path. Null entries are skipped, so the result can be shorter than the input. Every
     * other entry must be a TimelineInnerImageInfo.
     */
    private ArrayList<String> getImageUrls(List<BaseInfo> list) {
        ArrayList<String> resultList = new ArrayList<String>();
        for (BaseInfo tmp : list) {
            if (tmp != null) {

                TimelineInnerImageInfo info = (TimelineInnerImageInfo)tmp;
                String url = "http://pic.example/app/" + info.file_path;
                resultList.add(url);
            }
        }
        return resultList;
    }

    /**
     * Shows a confirmation dialog. The first listener passed calls deleteTimeline with the current
     * post, and the second listener is null.
     */
    private void showDeleteTimelineDialog() {
        CMDialogUtil.showDialog(TimelineDetailActivity.this, "提示", "确定要删除此动态吗？", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteTimeline(mSelectedItemInfo);

            }
        }, null, true);

    }

    /**
     * Starts the image viewer from the application context rather than the activity. Android
     * requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity context, which
     * is why the flag is added. The extras are the URL list and the start index.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(CMApplication.getApplicationContext(), ImagePagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        CMApplication.getApplicationContext().startActivity(intent);

    }

    /**
     * 获取详细信息
     */
    private void getDetailInfo() {
        // Asks DaoControler for the post with mId. Nothing is returned here; the result arrives in
        // the actionId 115 branch of onResponseResult.
        DaoControler.getInstance(this).getDynamicDetail(mId);
    }

    /**
     * Cleared whenever a praise reply arrives in the 113 or 114 branch.
     */
    private boolean isLoading;

    private ViewPager mViewPager;
    private View v;

    /**
     * Title strip above the pager. Tapping a title moves the pager, and pager scrolling moves the
     * strip.
     */
    private SimpleViewPagerIndicator mIndicator;

    /**
     * Tab labels, one per fragment. mFragments is sized from this array, so the two always have
     * the same length. initDatas and setTopTitles rewrite the entries in place.
     */
    private String[] mTitles = new String[] { "转发", "评论", "赞" };
    /**
     * Filled once in initDatas and served by the pager adapter.
     */
    private Fragment[] mFragments = new Fragment[mTitles.length];
    private FragmentPagerAdapter mAdapter;

    /**
     * Title colours handed to the indicator. Only index 2 is ever set here, so the other two stay
     * at the int default 0.
     */
    private int[] mTitlesTextColors = new int[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline_detail);
        TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity.addObserver(this);
        TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.addObserver(this);
        TimelineDetailFragment2.onRefreshObservableTimelineDetailFragment2.addObserver(this);
        // The detail request goes out and the indeterminate, cancelable progress dialog is shown
        // before the views are looked up. The 115 branch of onResponseResult dismisses the dialog
        // and fills the views.
        mId = getIntent().getStringExtra("id");
        DaoControler.getInstance(this).getDynamicDetail(mId);
        mProgressDialog = ProgressDialog.show(this, null, "正在加载…", true, true);
        initViews();
        initDatas();
        initEvents();

    }

    /**
     * Looks up the pager, title strip and header widgets, and routes header and action-bar clicks
     * to onClick. Header widgets are found inside the header view v; action-bar widgets are found
     * on the whole activity.
     */
    private void initViews() {
        mIndicator = (SimpleViewPagerIndicator)findViewById(R.id.id_stickynavlayout_indicator);
        mIndicator.setOnTitleClickAtIndexListener(new SimpleViewPagerIndicator.OnTitleClickAtIndexListener() {

            @Override
            public void OnTitleClickAtIndex(int index) {
                mViewPager.setCurrentItem(index);

            }
        });
        mViewPager = (ViewPager)findViewById(R.id.id_stickynavlayout_viewpager);
        v = findViewById(R.id.ll_timeline_detail_header);
        // Back is wired on the activity, and onClick lets it through even before the post has
        // loaded.
        findViewById(R.id.ll_header_back).setOnClickListener(this);
        iv_portrait = (ImageView)v.findViewById(R.id.iv_portrait);
        tv_tweet_user = (TextView)v.findViewById(R.id.tv_tweet_user);
        iv_tweet_user_sign = (ImageView)v.findViewById(R.id.iv_tweet_user_sign);
        tv_tweet_job = (TextView)v.findViewById(R.id.tv_tweet_job);
        iv_tweet_delete = (ImageView)v.findViewById(R.id.iv_tweet_delete);
        tv_tweet_time = (TextView)v.findViewById(R.id.tv_tweet_time);
        tv_tweet_my_content = (TextView)v.findViewById(R.id.tv_tweet_my_content);
        tv_tweet_retweet_content = (TextView)v.findViewById(R.id.tv_tweet_retweet_content);
        ll_tweet_retweet_content_background = v.findViewById(R.id.ll_tweet_retweet_content_background);
        ll_tweet_retweet_content_background.setOnClickListener(this);
        gv_timeline_tweet_images = (NoScrollGridView)v.findViewById(R.id.gv_timeline_tweet_images);
        gv_timeline_tweet_images.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {

            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                // 这个很关键，当为true的时候在遮罩层上滑动会被listview捕获，scrollview就没有办法响应滑动了
                return false;
            }
        });
        ll_tweet_event_link = v.findViewById(R.id.ll_tweet_event_link);
        ll_tweet_video_link = v.findViewById(R.id.ll_tweet_video_link);
        tv_tweet_event_link = (TextView)v.findViewById(R.id.tv_tweet_event_link);
        iv_portrait.setOnClickListener(this);
        ll_tweet_event_link.setOnClickListener(this);
        ll_tweet_video_link.setOnClickListener(this);

        ll_action_retweet = findViewById(R.id.ll_action_retweet);
        iv_action_retweet = (ImageView)findViewById(R.id.iv_action_retweet);
        tv_action_retweet = (TextView)findViewById(R.id.tv_action_retweet);
        ll_action_recomment = findViewById(R.id.ll_action_recomment);
        iv_action_recomment = (ImageView)findViewById(R.id.iv_action_recomment);
        tv_action_recomment = (TextView)findViewById(R.id.tv_action_recomment);
        ll_action_renice = findViewById(R.id.ll_action_renice);
        iv_action_renice = (ImageView)findViewById(R.id.iv_action_renice);
        tv_action_renice = (TextView)findViewById(R.id.tv_action_renice);
        ll_action_retweet.setOnClickListener(this);
        ll_action_recomment.setOnClickListener(this);
        ll_action_renice.setOnClickListener(this);
        iv_tweet_delete.setOnClickListener(this);

    }

    /**
     * Builds the three fragments once; the adapter serves those same instances, and the pager
     * starts on the second page (index 1). The placeholder titles are replaced by setTopTitles,
     * which appends the counts to the same labels.
     */
    private void initDatas() {

        mTitles[0] = "转发 ";
        mTitles[1] = "评论 ";
        mTitles[2] = "赞 ";
        mIndicator.setTitles(mTitles);
        mFragments[0] = new TimelineDetailFragment1();
        mFragments[1] = new TimelineDetailFragment2();
        mFragments[2] = new TimelineDetailFragment3();

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the stored instance for the position. FragmentPagerAdapter calls getItem
                // only when it holds no fragment for that position yet.
                return mFragments[position];
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(1);

    }

    private void initEvents() {
        // Only onPageScrolled does anything: it passes the page index and offset to the indicator
        // so the strip follows the swipe.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                mIndicator.scroll(arg0, arg1);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The three observables are static. Without deleteObserver they would keep a reference to
        // this destroyed activity and keep calling update on it.
        super.onDestroy();
        // The activity stops receiving DaoControler results and notices once it is destroyed.
        DaoControler.getInstance(this).removeListener(this);
        TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity.deleteObserver(this);
        TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.deleteObserver(this);
        TimelineDetailFragment2.onRefreshObservableTimelineDetailFragment2.deleteObserver(this);
    }

    // ////////////////////////////dynamic set nice ////////////////////////////
    public static final String TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_SUCCESS = "TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_SUCCESS";
    public static final String TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_FAILED = "TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_FAILED";
    /**
     * Static and shared by every instance. It is sent with each praise and delete request, handed
     * to the comment and retweet screens as "pageFlag", and used by onResponseResult to accept
     * replies.
     */
    public static int pageOtherFlag = 1;
    /**
     * Notified with TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_SUCCESS after a praise request succeeds.
     * Being static, it outlives any one instance of this activity.
     */
    public static BaseObservable onRefreshObservableTimelineDetailSetNiceActivity = new BaseObservable();

    /**
     * Colours the third title by praise state and rebuilds all three titles with the post's
     * counts. For example, is_pra "1", tran_count "3", dis_count "5" and pra_count "2" give the
     * highlight colour on the third title and the titles "转发 3", "评论 5" and "赞 2". Any other
     * is_pra value gives black, and is_pra must be non-null.
     */
    private void setTopTitles() {
        if (mSelectedItemInfo.is_pra.equals("1")) {
            // already nice
            mTitlesTextColors[2] = Color.parseColor("#2796f5");
            mIndicator.setTitlesTextColors(mTitlesTextColors);
        } else {
            mTitlesTextColors[2] = Color.parseColor("#000000");
            mIndicator.setTitlesTextColors(mTitlesTextColors);
        }

        mTitles[0] = "转发 " + mSelectedItemInfo.tran_count;
        mTitles[1] = "评论 " + mSelectedItemInfo.dis_count;
        mTitles[2] = "赞 " + mSelectedItemInfo.pra_count;
        mIndicator.setTitles(mTitles);
    }

}
