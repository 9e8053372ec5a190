/*
 * Shows one timeline post in detail: a header with the author, text, images and links, an action
 * bar for repost, comment and like, and three swipeable tabs whose titles carry the repost,
 * comment and like counts. onCreate registers with three refresh observables, reads the post id
 * from the "id" intent extra and asks DaoControler for the detail. The reply comes back through
 * onResponseResult, which stores it in mSelectedItemInfo and calls refreshViews to fill the header
 * and the tab titles. Like, unlike and delete requests also go out through DaoControler tagged
 * with pageOtherFlag, and their replies either reload the detail or close the page. When d_status
 * holds the repost marker, display and actions read the source-post fields ending in _s instead of
 * the post's own fields.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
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
import com.evvinor.cool.info.DynamicFriendDynListInfo;
import com.evvinor.cool.info.TimelineInnerImageInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.activity.FriendProfileActivity;
import com.evvinor.cool.ui.activity.MyPageInfoActivity;
import com.evvinor.cool.ui.activity.timeline.FriendTimelineActivity;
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

public class TimelineDetailWholeActivity extends BaseActivity {
    private static final String TAG = "TimelineDetailActivity";
    /**
     * Header container set in initViews; every header widget is looked up inside it, while the
     * action bar widgets are looked up on the whole activity.
     */
    private            View                      v;

    @Override
    protected void initView() {

    }

    @Override
    protected void onClickView(View v) {

    }

    ImageView iv_portrait;
    TextView  tv_tweet_user, tv_tweet_job, tv_tweet_time, tv_tweet_my_content, tv_tweet_retweet_content;
    ImageView iv_tweet_user_sign, iv_tweet_delete, iv_send_vedio_delete;
    private TextView  tv_tweet_event_link;

    NoScrollGridView gv_timeline_tweet_images;

    View        ll_tweet_event_link;
    View        ll_tweet_video_link;
    View        ll_tweet_retweet_content_background;
    View        ll_action_retweet, ll_action_recomment, ll_action_renice;
    ImageView   iv_action_retweet, iv_action_recomment, iv_action_renice;
    TextView    tv_action_retweet, tv_action_recomment, tv_action_renice;
    private ProgressDialog mProgressDialog;
    /**
     * Post id read from the "id" intent extra in onCreate; every detail request sends it, so
     * reloads after comments, reposts or likes fetch the same post again.
     */
    private String mId;

    public String getId() {
        return mId;
    }

    public static final String TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_SUCCESS = "TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_SUCCESS";
    public static final String TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_FAILED  = "TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_FAILED";

    private boolean isLoading;

    public String portrait_url;

    public List<BaseInfo> dyn_img_list;

    public List<BaseInfo> dyn_mini_img_list;

    public String user_name;

    public String duty_name;
    public String d_content;
    public String d_publish_time;
    public String d_id;
    public String user_id;
    public String d_status;

    public String inner_url;

    public String inner_title;

    public String video_web_url;
    public String tran_count;
    public String dis_count;
    public String pra_count;

    /**
     * Tag passed with every DaoControler request this page makes; most onResponseResult branches
     * only accept replies tagged with it or with 0.
     */
    public static int pageOtherFlag = 2;

    @Override
    public void onClick(View v) {
        // Detail data not loaded yet: only the back button can be handled
        if (mSelectedItemInfo == null) {
            if (v.getId() == R.id.ll_header_back) {
                finish();
            }
            return;
        }
        // The repost check is made once per click and decides whether the event link opens the
        // source post's URL or the post's own.
        boolean isTransTimeline = false;
        // The repost marker is the same text as the first entry of mTitles.
        if (mSelectedItemInfo.d_status.equals("转发")) {
            isTransTimeline = true;
        }
        switch (v.getId()) {
            case R.id.ll_header_back:
                finish();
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
                CMLog.i(TAG, "TimelineDetailActivity onItemClick iv_portrait click username=" + mSelectedItemInfo.user_name);
                // The current user's own post opens their own page; any other author opens the
                // friend profile, keyed by easemobUserId in the "username" extra.
                if (CurrentUserLoginData.getInstance().isMyAccount(mSelectedItemInfo.user_id)) {
                    Intent intent = new Intent();
                    intent.setClass(TimelineDetailWholeActivity.this, MyPageInfoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(TimelineDetailWholeActivity.this, FriendProfileActivity.class);
                    intent.putExtra("username", mSelectedItemInfo.easemobUserId); //easemobUserId
                    startActivity(intent);
                }
                break;
            case R.id.iv_tweet_delete:
                showDeleteTimelineDialog();
                break;
            case R.id.ll_tweet_retweet_content_background:
                // A repost whose source content is empty only shows a toast saying the original
                // post is gone and does not navigate.
                if (mSelectedItemInfo.d_status.equals("转发") && CMTextUtils.isEmpty(mSelectedItemInfo.d_content_s)) {
                    ToastUtil.show("原动态已删除");
                    return;
                }
                gotoSoureTweet();
                break;
            case R.id.ll_tweet_event_link:
                handleEventLink(mSelectedItemInfo, isTransTimeline);
                break;
            case R.id.ll_tweet_video_link:
                handleVideoUrlLink(mSelectedItemInfo);
                break;
        }
    }

    /**
     * Detail of the shown post; null until the first successful detail reply and replaced by each
     * later one, so every click except back works on the newest data.
     */
    private DynamicFriendDynListInfo   mSelectedItemInfo;
    private String                     mFrom;
    private SimpleViewPagerIndicator   mIndicator;
    /**
     * Tab labels; initDatas adds a trailing space and setTopTitles appends the counts, so a
     * comment count of "5" yields the comment label, a space, then "5".
     */
    private String[]                   mTitles = {"转发", "评论", "赞"};
    private ViewPager                  mViewPager;
    private Fragment[]                 mFragments;
    private FragmentPagerAdapter       mAdapter;
    /**
     * One color per tab; only index 2, the like tab, is ever written, by setTopTitles, so entries
     * 0 and 1 keep the int default 0.
     */
    private int[]                      mTitlesTextColors = new int[mTitles.length];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline_detail);
        // Sized from mTitles so the pager has exactly one fragment per tab title.
        mFragments = new Fragment[mTitles.length];
        // These static observables are shared across pages; update() reloads the detail when any
        // of them notifies, and onDestroy removes all three registrations again.
        TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity.addObserver(this);
        TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.addObserver(this);
        TimelineDetailWholeFragment2.onRefreshObservableTimelineDetailFragment2.addObserver(this);
        mId = getIntent().getStringExtra("id");
        // Only sends the request; the reply is handled in onResponseResult, which dismisses the
        // progress dialog and fills the views.
        getDetailInfo();
        // Indeterminate and cancelable, so the user can dismiss it with back while the detail
        // loads.
        mProgressDialog = ProgressDialog.show(this, null, "正在加载…", true, true);
        // initViews has to run first because initDatas and initEvents both use mIndicator and
        // mViewPager, which it looks up.
        initViews();
        initDatas();
        initEvents();
    }

    @Override
    public void update(Observable observable, Object data) {
        //		refresh data info
        if (observable == TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity ||
            observable == TimelineDetailWholeFragment2.onRefreshObservableTimelineDetailFragment2 ||
            observable == TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity) {
            // Any of the three notices reloads the whole detail, which runs refreshViews again and
            // updates the counts in the tab titles.
            getDetailInfo();
        }
    }


    /**
     * Opens the comment editor with the shown post's own d_id, even for a repost, plus this page's
     * tag.
     */
    private void addComment(DynamicFriendDynListInfo info) {
        Intent intent = new Intent();
        intent.setClass(this, TimelineAddCommentActivity.class);

        intent.putExtra("id", info.d_id);
        intent.putExtra("pageFlag", pageOtherFlag);
        startActivity(intent);
    }

    /**
     * Static, so one instance is shared by every detail page; notified with
     * TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_SUCCESS as data after a like change succeeds, so
     * registered observers learn about it.
     */
    public static BaseObservable onRefreshObservableTimelineDetailSetNiceActivity = new BaseObservable();


    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {

        // Every branch reads only the first result: an error of -1 counts as success, any other
        // value shows its msg in a long toast, and a null or empty list does nothing. In this
        // branch success closes the page.
        if (actionId == 108) {
            if (otherFlag == 0 || otherFlag == pageOtherFlag) {
                CMDialogUtil.destoryDialog(mProgressDialog);
                if (resultCode == RESULT_CODE_OK) {
                    if (resultInfoList != null && resultInfoList.size() > 0) {
                        BaseInfo resultBase = resultInfoList.get(0);
                        if (resultBase != null) {
                            if (resultBase.error == -1) {
                                finish();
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
            }
        } else if (actionId == 118) {
            // The detail reply is taken without any otherFlag check; on success the result
            // replaces mSelectedItemInfo and the views are redrawn, so it must be a
            // DynamicFriendDynListInfo or the cast throws.
            CMDialogUtil.destoryDialog(mProgressDialog);
            if (resultCode == RESULT_CODE_OK) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            mSelectedItemInfo = (DynamicFriendDynListInfo) resultBase;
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
            // On success this branch reloads the detail, so the counts and the like color follow
            // the server, then notifies observers of the static like observable.
            if (otherFlag == 0 || otherFlag == pageOtherFlag) {
                CMDialogUtil.destoryDialog(mProgressDialog);
                isLoading = false;
                if (resultCode == RESULT_CODE_OK) {
                    if (resultInfoList != null && resultInfoList.size() > 0) {
                        BaseInfo resultBase = resultInfoList.get(0);
                        if (resultBase != null) {
                            if (resultBase.error == -1) {
                                getDetailInfo();
                                onRefreshObservableTimelineDetailSetNiceActivity.notifyObservers(TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_SUCCESS);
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
            }
        } else if (actionId == 114) {
            // Handled the same way as the branch above: reload the detail and notify the like
            // observable on success.
            if (otherFlag == 0 || otherFlag == pageOtherFlag) {
                CMDialogUtil.destoryDialog(mProgressDialog);
                isLoading = false;
                if (resultCode == RESULT_CODE_OK) {
                    if (resultInfoList != null && resultInfoList.size() > 0) {
                        BaseInfo resultBase = resultInfoList.get(0);
                        if (resultBase != null) {
                            if (resultBase.error == -1) {
                                getDetailInfo();
                                onRefreshObservableTimelineDetailSetNiceActivity.notifyObservers(TAG_ON_OBSERVABLE_TIMELINE_SET_NICE_SUCCESS);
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
            }
        }
    }

    private void deleteTimeline(DynamicFriendDynListInfo info) {
        String DId = info.d_id;
        // Sends the delete request tagged with pageOtherFlag; nothing changes on screen here,
        // since the page reacts only when the reply arrives in onResponseResult.
        DaoControler.getInstance(this).delDynamic(pageOtherFlag, DId);
    }

    private void deleteTimeline() {
    }

    /**
     * Makes a repost line of the form "name:content" clickable in two parts split at the first
     * colon: the name opens the source author, and the colon plus content open the source post.
     * For "Ann:hi", indexOf(":") is 3, so span [0,3) covers "Ann" and [3,6) covers ":hi". The text
     * must contain a colon, since a -1 index is not a valid span bound; refreshViews always
     * inserts one.
     */
    private void generateSpannableString(TextView tv, final String info) {

        SpannableString spannableString = new SpannableString(info);
        spannableString.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), 0, info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan what;

        what = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                gotoSoureUser();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The name part is drawn blue and not underlined, so it looks like a link.
                ds.setColor(Color.parseColor("#2796f5"));
                ds.setUnderlineText(false);
            }

        };
        spannableString.setSpan(what, 0, info.indexOf(":"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan what2;

        what2 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                gotoSoureTweet();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The content part is drawn black and not underlined so it reads as plain text,
                // although it stays clickable.
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }

        };
        spannableString.setSpan(what2, info.indexOf(":"), info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(spannableString);
        // Without LinkMovementMethod, taps would not reach the ClickableSpan onClick handlers.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 获取动态详情数据
     */
    private void getDetailInfo() {
        // Only sends the request for mId; the result arrives in onResponseResult, which stores it
        // in mSelectedItemInfo and redraws.
        DaoControler.getInstance(this).getUserDynamicDetail(mId);
    }

    /**
     * Builds full-size image URLs by putting the fixed image host in front of each file_path. Null
     * entries are skipped, so positions shift when the list holds nulls, and every other entry
     * must be a TimelineInnerImageInfo or the cast throws.
     */
    private ArrayList<String> getImageUrls(List<BaseInfo> list) {
        ArrayList<String> resultList = new ArrayList<String>();
        for (BaseInfo tmp : list) {
            if (tmp != null) {
                TimelineInnerImageInfo info = (TimelineInnerImageInfo) tmp;
                String url = "http://img.example/app/" + info.file_path;
                resultList.add(url);
            }
        }
        return resultList;
    }

    /**
     * 获取上个页面传过来的数据
     */
    private void getIntentData() {
        // Reads the "from" extra and, when it names TimelineFragment, takes the post held by
        // FriendTimelineActivity instead of waiting for the network detail.
        Intent intent = getIntent();
        if (intent != null) {
            mFrom = intent.getStringExtra("from");
            if (mFrom.equals(TimelineFragment.class.getSimpleName())) {
                mSelectedItemInfo = FriendTimelineActivity.getSelectedItemInfoOfTimeline();
            }
        }
    }

    /**
     * Only reposts have a source post; it opens TimelineDetailActivity with the source id d_id_s,
     * and REORDER_TO_FRONT brings an existing instance of that activity forward instead of
     * stacking a new one.
     */
    private void gotoSoureTweet() {
        if (mSelectedItemInfo != null && mSelectedItemInfo.d_status.equals("转发")) {
            Intent intent = new Intent();
            intent.setClass(TimelineDetailWholeActivity.this, TimelineDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("id", mSelectedItemInfo.d_id_s);
            intent.putExtra("pageFlag", pageOtherFlag);
            startActivity(intent);
        }
    }

    /**
     * Makes the same own-page or friend-profile choice as the portrait click, but by the source
     * author fields user_id_s and easemobUserId_s; does nothing for a post that is not a repost.
     */
    private void gotoSoureUser() {
        if (mSelectedItemInfo != null && mSelectedItemInfo.d_status.equals("转发")) {
            CMLog.i(TAG, "TimelineDetailActivity onItemClick iv_portrait click username=" + mSelectedItemInfo.user_name);
            if (CurrentUserLoginData.getInstance().isMyAccount(mSelectedItemInfo.user_id_s)) {
                Intent intent = new Intent();
                intent.setClass(TimelineDetailWholeActivity.this, MyPageInfoActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(TimelineDetailWholeActivity.this, FriendProfileActivity.class);
                intent.putExtra("username", mSelectedItemInfo.easemobUserId_s);
                startActivity(intent);
            }
        }
    }

    private void handleEventLink(DynamicFriendDynListInfo info) {
        String eventUrl = info.inner_url;
        if (!CMTextUtils.isEmpty(eventUrl)) {
            UrlHandleUtil.handleUrl(eventUrl);
        }
    }

    /**
     * Reposts open the source post's inner_url_s, other posts their own inner_url; an empty URL
     * does nothing, and UrlHandleUtil decides how the URL is opened.
     */
    private void handleEventLink(DynamicFriendDynListInfo info, boolean isTransTimeline) {
        String eventUrl;
        if (isTransTimeline) eventUrl = info.inner_url_s;
        else eventUrl = info.inner_url;
        if (!CMTextUtils.isEmpty(eventUrl)) {
            UrlHandleUtil.handleUrl(eventUrl);
        }
    }

    private void handleVideoUrlLink(DynamicFriendDynListInfo info) {
        // Makes the same source-or-own choice as the event link; an empty result does nothing.
        String vUrl = info.d_status.equals("转发") ? info.video_web_url_s : info.video_web_url;

        if (!CMTextUtils.isEmpty(vUrl)) {
            if (!vUrl.contains("http://") && !vUrl.contains("https://")) {
                ToastUtil.show("非法网址");
                return;
            } else {
                Uri uri = Uri.parse(vUrl);
                // ACTION_VIEW lets the system choose an app, such as a browser, to open the URI.
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        }
    }


    /**
     * Sets the labels before any counts are known; setTopTitles replaces them with label, space
     * and count once the detail has arrived.
     */
    private void initDatas() {
        mTitles[0] = "转发 ";
        mTitles[1] = "评论 ";
        mTitles[2] = "赞 ";
        mIndicator.setTitles(mTitles);
        // The fragments are created once and kept in mFragments, and the adapter hands out these
        // same instances instead of building new ones.
        mFragments[0] = new TimelineDetailWholeFragment1();
        mFragments[1] = new TimelineDetailWholeFragment2();
        mFragments[2] = new TimelineDetailWholeFragment3();
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }
        };
        mViewPager.setAdapter(mAdapter);
        // Opens on the middle tab, index 1, rather than the first.
        mViewPager.setCurrentItem(1);
    }

    private void initEvents() {

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Moves the indicator along with the finger: halfway from page 0 to page 1 calls
                // scroll(0, 0.5f).
                mIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initViews() {
        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
        // Tapping a tab title switches the pager page; the listener reads mViewPager only when
        // tapped, after it has been assigned below.
        mIndicator.setOnTitleClickAtIndexListener(new SimpleViewPagerIndicator.OnTitleClickAtIndexListener() {
            @Override
            public void OnTitleClickAtIndex(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);

        v = findViewById(R.id.ll_timeline_detail_header);
        findViewById(R.id.ll_header_back).setOnClickListener(this);
        iv_portrait = (ImageView) v.findViewById(R.id.iv_portrait);
        tv_tweet_user = (TextView) v.findViewById(R.id.tv_tweet_user);
        iv_tweet_user_sign = (ImageView) v.findViewById(R.id.iv_tweet_user_sign);
        tv_tweet_job = (TextView) v.findViewById(R.id.tv_tweet_job);
        iv_tweet_delete = (ImageView) v.findViewById(R.id.iv_tweet_delete);

        tv_tweet_time = (TextView) v.findViewById(R.id.tv_tweet_time);

        tv_tweet_my_content = (TextView) v.findViewById(R.id.tv_tweet_my_content);
        tv_tweet_event_link = (TextView) v.findViewById(R.id.tv_tweet_event_link);
        tv_tweet_retweet_content = (TextView) v.findViewById(R.id.tv_tweet_retweet_content);
        ll_tweet_retweet_content_background = v.findViewById(R.id.ll_tweet_retweet_content_background);
        ll_tweet_retweet_content_background.setOnClickListener(this);

        gv_timeline_tweet_images = (NoScrollGridView) v.findViewById(R.id.gv_timeline_tweet_images);
        gv_timeline_tweet_images.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                return false;
            }
        });

        ll_tweet_event_link = v.findViewById(R.id.ll_tweet_event_link);
        ll_tweet_video_link = v.findViewById(R.id.ll_tweet_video_link);
        iv_portrait.setOnClickListener(this);
        ll_tweet_event_link.setOnClickListener(this);
        ll_tweet_video_link.setOnClickListener(this);

        // The action bar views are found on the activity, not inside the header container v.
        ll_action_retweet = findViewById(R.id.ll_action_retweet);
        iv_action_retweet = (ImageView) findViewById(R.id.iv_action_retweet);
        tv_action_retweet = (TextView) findViewById(R.id.tv_action_retweet);

        ll_action_recomment = findViewById(R.id.ll_action_recomment);
        iv_action_recomment = (ImageView) findViewById(R.id.iv_action_recomment);
        tv_action_recomment = (TextView) findViewById(R.id.tv_action_recomment);

        ll_action_renice = findViewById(R.id.ll_action_renice);
        iv_action_renice = (ImageView) findViewById(R.id.iv_action_renice);
        tv_action_renice = (TextView) findViewById(R.id.tv_action_renice);

        ll_action_retweet.setOnClickListener(this);
        ll_action_recomment.setOnClickListener(this);
        ll_action_renice.setOnClickListener(this);
        iv_tweet_delete.setOnClickListener(this);
    }

    /**
     * Fills the header and tab titles from mSelectedItemInfo, so it may only run after a detail
     * reply has stored it; nearly every line reads that object.
     */
    private void refreshViews() {
        // The sign icon is shown only when there is a job title; otherwise the job text is cleared
        // as well.
        if (CMTextUtils.isNotEmpty(mSelectedItemInfo.duty_name)) {
            tv_tweet_job.setText(mSelectedItemInfo.duty_name);
            iv_tweet_user_sign.setVisibility(View.VISIBLE);
        } else {
            iv_tweet_user_sign.setVisibility(View.GONE);
            tv_tweet_job.setText("");
        }
        // The portrait path is relative, so the fixed image host is put in front of it.
        BaseApplication.getInstance().displayWebImage("http://img.example/app/" + mSelectedItemInfo.portrait_url, iv_portrait);
        tv_tweet_user.setText(mSelectedItemInfo.user_name);
        if (CMTextUtils.isNotEmpty(mSelectedItemInfo.d_content)) {
            tv_tweet_my_content.setVisibility(View.VISIBLE);
            tv_tweet_my_content.setText(mSelectedItemInfo.d_content);
        } else {
            tv_tweet_my_content.setVisibility(View.GONE);
        }

        tv_tweet_time.setText(mSelectedItemInfo.d_publish_time);

        boolean isTransTimeline = false;
        if (mSelectedItemInfo.d_status.equals("转发")) {
            isTransTimeline = true;
        }
        if (isTransTimeline) {
            // A repost shows its source post in a light grey box below the reposter's own text;
            // the other branch uses white and hides the repost line.
            ll_tweet_retweet_content_background.setBackgroundColor(Color.parseColor("#f8f8f8"));
            tv_tweet_retweet_content.setVisibility(View.VISIBLE);
            // An empty source id means the source post is gone, so a fixed notice replaces the
            // clickable text.
            if (CMTextUtils.isEmpty(mSelectedItemInfo.d_id_s)) {
                tv_tweet_retweet_content.setText("原动态已删除");
            } else {
                // String.valueOf and StringBuilder.append turn a null name or content into the
                // text "null", so the colon that generateSpannableString needs is always present.
                StringBuilder sb = new StringBuilder(String.valueOf(mSelectedItemInfo.user_name_s)).append(":").append(mSelectedItemInfo.d_content_s);
                final String content = sb.toString();
                generateSpannableString(tv_tweet_retweet_content, content);
            }

            // The grid shows thumbnails from the mini list, while a tap opens the viewer over the
            // full-size list at the same position, so both lists are expected to line up.
            if (mSelectedItemInfo.dyn_mini_img_list_s != null && mSelectedItemInfo.dyn_mini_img_list_s.size() > 0) {
                final TimelineInnerImageAdapter imageAdapter = new TimelineInnerImageAdapter();
                imageAdapter.setGridViewContext(gv_timeline_tweet_images);
                gv_timeline_tweet_images.setAdapter(imageAdapter);
                imageAdapter.refreshAll(mSelectedItemInfo.dyn_mini_img_list_s);
                gv_timeline_tweet_images.setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The URLs are built on each tap from the current
                                // mSelectedItemInfo, which a later reload may have replaced.
                                ArrayList<String> urls2 = getImageUrls(mSelectedItemInfo.dyn_img_list_s);
                                CMLog.i(TAG, "TimelineDetailActivity onItemClick urls2=" + urls2.toString() + "   pos=" + position);
                                imageBrower(position, urls2);
                            }
                        });
            }
            
            if (CMTextUtils.isNotEmpty(mSelectedItemInfo.video_web_url_s)) {
                ll_tweet_video_link.setVisibility(View.VISIBLE);
            } else {
                ll_tweet_video_link.setVisibility(View.GONE);
            }

            if (CMTextUtils.isNotEmpty(mSelectedItemInfo.inner_title_s)) {
                ll_tweet_event_link.setVisibility(View.VISIBLE);
                tv_tweet_event_link.setText(mSelectedItemInfo.inner_title_s);
            } else {
                ll_tweet_event_link.setVisibility(View.GONE);
            }
        } else {
            ll_tweet_retweet_content_background.setBackgroundColor(Color.WHITE);
            tv_tweet_retweet_content.setVisibility(View.GONE);
            // The post's own thumbnails go into the grid, and a tap opens its own full-size images
            // at the tapped position.
            if (mSelectedItemInfo.dyn_mini_img_list != null && mSelectedItemInfo.dyn_mini_img_list.size() > 0) {
                final TimelineInnerImageAdapter imageAdapter = new TimelineInnerImageAdapter();
                imageAdapter.setGridViewContext(gv_timeline_tweet_images);
                gv_timeline_tweet_images.setAdapter(imageAdapter);
                imageAdapter.refreshAll(mSelectedItemInfo.dyn_mini_img_list);
                gv_timeline_tweet_images.setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                ArrayList<String> urls2 = getImageUrls(mSelectedItemInfo.dyn_img_list);
                                CMLog.i(TAG, "TimelineDetailActivity onItemClick urls2=" + urls2.toString() + "   pos=" + position);
                                imageBrower(position, urls2);
                            }
                        });
            }

            if (CMTextUtils.isNotEmpty(mSelectedItemInfo.video_web_url)) {
                ll_tweet_video_link.setVisibility(View.VISIBLE);
            } else {
                ll_tweet_video_link.setVisibility(View.GONE);
            }

            // The checks after this branch set the event and video visibility again, by the same
            // fields, and override the results above.
            if (CMTextUtils.isNotEmpty(mSelectedItemInfo.inner_title)) {
                ll_tweet_event_link.setVisibility(View.VISIBLE);
                tv_tweet_event_link.setText(mSelectedItemInfo.inner_title);
            } else {
                ll_tweet_event_link.setVisibility(View.GONE);
            }

        }

        boolean isMyTweet = false;
        // The delete icon appears only when the post's user_id equals the logged-in user's id.
        isMyTweet = mSelectedItemInfo.user_id.equals(CurrentUserLoginData.getInstance().getUserId());
        CMLog.d(TAG, "isMyTweet =" + isMyTweet + "  mSelectedItemInfo.user_id=" + mSelectedItemInfo.user_id + "   my id=" + CurrentUserLoginData.getInstance().getUserId());

        if (isMyTweet) {
            iv_tweet_delete.setVisibility(View.VISIBLE);
        } else {
            iv_tweet_delete.setVisibility(View.GONE);
        }

        // For example, a repost whose inner_title_s is empty ends with the link row GONE, even if
        // the post's own inner_title is set.
        if (CMTextUtils.isNotEmpty(isTransTimeline ? mSelectedItemInfo.inner_title_s : mSelectedItemInfo.inner_title)) {
            ll_tweet_event_link.setVisibility(View.VISIBLE);
            tv_tweet_event_link.setText(isTransTimeline ? mSelectedItemInfo.inner_title_s : mSelectedItemInfo.inner_title);
        } else {
            ll_tweet_event_link.setVisibility(View.GONE);
        }

        if (CMTextUtils.isNotEmpty(isTransTimeline ? mSelectedItemInfo.video_web_url_s : mSelectedItemInfo.video_web_url)) {
            ll_tweet_video_link.setVisibility(View.VISIBLE);
        } else {
            ll_tweet_video_link.setVisibility(View.GONE);
        }

        // The tab titles and the like color are updated on every redraw, so they follow each
        // reload.
        setTopTitles();
    }

    /**
     * Prefills the repost editor: for a repost it passes the source post's name, content, links
     * and first full-size image path, so reposting a repost quotes the source, while "id" is
     * always the shown post's own d_id. firstImageUrl stays empty when there are no images.
     */
    private void retweet(DynamicFriendDynListInfo info) {
        Intent intent = new Intent();
        intent.setClass(this, TimelineRetweetActivity.class);
        String firstImageUrl = "";
        if (info.d_status.equals("转发")) {
            if (info.dyn_img_list_s != null && info.dyn_img_list_s.size() > 0) {
                TimelineInnerImageInfo tmp = (TimelineInnerImageInfo) info.dyn_img_list_s.get(0);
                firstImageUrl = tmp.file_path;
            }
            intent.putExtra("mPortrait", firstImageUrl);
            intent.putExtra("mUserName", info.user_name_s);
            intent.putExtra("mContent", info.d_content_s);
            intent.putExtra("mEventLink", info.inner_url_s);
            intent.putExtra("mVedioLink", info.video_web_url_s);
        } else {
            if (info.dyn_img_list != null && info.dyn_img_list.size() > 0) {
                TimelineInnerImageInfo tmp = (TimelineInnerImageInfo) info.dyn_img_list.get(0);
                firstImageUrl = tmp.file_path;
            }
            intent.putExtra("mPortrait", firstImageUrl);
            intent.putExtra("mUserName", info.user_name);
            intent.putExtra("mContent", info.d_content);
            intent.putExtra("mEventLink", info.inner_url);
            intent.putExtra("mVedioLink", info.video_web_url);
        }
        intent.putExtra("id", info.d_id);

        startActivity(intent);
    }

    /**
     * Toggles the like: an is_pra of "1" means already liked, so an unlike is sent, otherwise a
     * like; both are tagged with pageOtherFlag, and an empty id sends nothing. The screen changes
     * only after the reply triggers a reload.
     */
    private void setNice(DynamicFriendDynListInfo info) {
        String id = info.d_id;
        CMLog.i(TAG, "setNice id=" + id);
        boolean isNiced = false;
        if (info.is_pra.equals("1")) {
            isNiced = true;
        }
        if (CMTextUtils.isNotEmpty(id)) {
            if (isNiced) {
                DaoControler.getInstance(this).dynamicDeletePra(pageOtherFlag, id);
            } else {
                DaoControler.getInstance(this).dynamicSavePra(pageOtherFlag, id);
            }
        }
    }

    private void setTopTitles() {
        // A liked post shows the like tab title in blue, otherwise black; the colors are passed
        // before the titles.
        if (mSelectedItemInfo.is_pra.equals("1")) {     // set color of topTitle
            mTitlesTextColors[2] = Color.parseColor("#2796f5");
            mIndicator.setTitlesTextColors(mTitlesTextColors);
        } else {
            mTitlesTextColors[2] = Color.BLACK;
            mIndicator.setTitlesTextColors(mTitlesTextColors);
        }
        mTitles[0] = "转发 " + mSelectedItemInfo.tran_count;
        mTitles[1] = "评论 " + mSelectedItemInfo.dis_count;
        mTitles[2] = "赞 " + mSelectedItemInfo.pra_count;
        mIndicator.setTitles(mTitles);
    }

    private void showDeleteTimelineDialog() {
        // Asks for confirmation first; only the confirm listener sends the delete request, and no
        // listener is given for the second button.
        CMDialogUtil.showDialog(this, "提示", "确定要删除此动态吗？",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteTimeline(mSelectedItemInfo);
                    }
                }, null, true);
    }

    /**
     * Started from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required; the viewer gets the URL list and the index to open first.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(CMApplication.getApplicationContext(), ImagePagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        CMApplication.getApplicationContext().startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops async replies and notices from reaching this page after it is destroyed.
        DaoControler.getInstance(this);
        // Removes this page as a DaoControler listener; the three observer removals that follow
        // undo the registrations from onCreate.
        DaoControler.removeListener(this);
        TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity.deleteObserver(this);
        TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.deleteObserver(this);
        TimelineDetailWholeFragment2.onRefreshObservableTimelineDetailFragment2.deleteObserver(this);
        super.onDestroy();
    }

}
