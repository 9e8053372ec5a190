/*
 * Builds a home screen as one list view whose header holds an auto-scrolling banner, a marquee of
 * headlines, shortcut tiles, hot-key chips and three list selectors (news, events, meetings), each
 * selector swapping in its own adapter. Data requests go out through
 * DaoControler.getInstance(this), and replies come back through onResponseResult, keyed by
 * actionId. Those replies fill adapters and move the shared paging state (mCurPage,
 * mTotalEventMeeting, isLoading), the footer and the indicator dots. onAttach must run before
 * onCreateView, and initView must run before any reply arrives, because it creates the views and
 * adapters that the replies use.
 */
package com.evvinor.cool.ui.fragment.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.controller.DatabaseControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.AdvertiseTopResultInfo;
import com.evvinor.cool.info.AppConfigListInfo;
import com.evvinor.cool.info.FacadeListInfo;
import com.evvinor.cool.info.MettingListInfo;
import com.evvinor.cool.info.NewsListInfo;
import com.evvinor.cool.info.SearchKeysInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.AddFinancingActivity;
import com.evvinor.cool.ui.activity.DetailActivity;
import com.evvinor.cool.ui.activity.EventInvestActivity;
import com.evvinor.cool.ui.activity.EventQuitActivity;
import com.evvinor.cool.ui.activity.FindOrgnizationActivity;
import com.evvinor.cool.ui.activity.InvestorListActivity;
import com.evvinor.cool.ui.activity.LoginActivity;
import com.evvinor.cool.ui.activity.MeetingActivity;
import com.evvinor.cool.ui.activity.ProjectAlbumListActivity;
import com.evvinor.cool.ui.activity.news.NewsListActivity;
import com.evvinor.cool.ui.activity.news.NewsListDetailActivity;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.activity.wiki.WikiListActivity;
import com.evvinor.cool.ui.adapter.EventListAdapter;
import com.evvinor.cool.ui.adapter.HomeOneHScrollViewAdapter;
import com.evvinor.cool.ui.adapter.HomeTwoHScrollViewAdapter;
import com.evvinor.cool.ui.adapter.MeetingListAdapter;
import com.evvinor.cool.ui.adapter.NewsListAdapter;
import com.evvinor.cool.ui.main.MainTabActivity;
import com.evvinor.cool.ui.view.AutoScrollViewPager;
import com.evvinor.cool.ui.view.FlowLayout;
import com.evvinor.cool.ui.view.MarqueeView;
import com.evvinor.cool.ui.view.MyHorizontalScrollView;
import com.evvinor.cool.ui.view.RefreshLayout;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.VerticalSwitchTextView;
import com.evvinor.cool.ui.view.xlistview.XListView;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as click handler, request callback, observer of MainTabActivity.onRefreshObservable,
 * pull-to-refresh and load-more listener for the XListView, and page listener for the banner
 * pager.
 */
public class DatabaseFragment extends Fragment implements
		View.OnClickListener, RequestResultListener, Observer,
		SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener,
		ViewPager.OnPageChangeListener {

	/**
	 * Says which list the XListView is showing. mListViewType picks the adapter, the request, the
	 * reply branch and the item cast in the click handler.
	 */
	private static enum ListViewType {
		ListViewTypeNews, ListViewTypeEvent, ListViewTypeMeeting
	}

	// 横向滑动数据源
	private HomeOneHScrollViewAdapter mAdapterHorizontal1;
	private HomeTwoHScrollViewAdapter mAdapterHorizontal2;
	private TextView tv_meeting;
	private TextView tv_ll_news;
	private TextView tv_new_event;
	private RefreshLayout mSwipeLayout;
	private XListView mListView;

	private NewsListAdapter mNewsListAdapter;
	private EventListAdapter mEventListAdapter;
	private MeetingListAdapter mMeetingListAdapter;
	/**
	 * Counts the reply pages received for the current list type. updateCurPageByType raises it on
	 * every list reply, and a type switch or onRefresh sets it back to 0. It is also sent as the
	 * page index in follow-up requests.
	 */
	private int mCurPage = 0;
	/**
	 * Holds the total field of the first item of the latest list reply, whatever its type.
	 * onLoadMore and updateListViewByType compare it with mCurPage * 10.
	 */
	private int mTotalEventMeeting = 0;
	private ListViewType mListViewType = ListViewType.ListViewTypeNews;
	private View ll_find_organization;
	private View ll_news;
	private View ll_meeting;
	private View ll_new_event;
	private AutoScrollViewPager viewPager;
	View layout_banner;
	/**
	 * tips holds the indicator dots that setImageBackground highlights. mImageViews only supplies
	 * its length, which onPageSelected uses to reduce pager positions.
	 */
	private ImageView[] tips;
	private ImageView[] mImageViews;
	private View ll_database_main_part1, ll_database_main_part2;
	protected String TAG = "DatabaseFragment";
	private MainTabActivity parentAcitivity;
	private FlowLayout flow_layout_hot_keys;
	private View mainView;
	/**
	 * Banner entries behind the pager. They are doubled when the server returns two, and onResume
	 * checks the size to decide whether to auto-scroll.
	 */
	private List<BaseInfo> mBannerList = new ArrayList<BaseInfo>();
	private ScrollView scrollView;
	private Dialog mDialog;
	private View mHeaderView;
	private View mFooterView;
	/**
	 * Set before onRefresh and onLoadMore issue a request, and cleared when a list reply (actionId
	 * 8, 9, 99, or 10 while on meetings) is handled. It keeps a second pull or scroll from sending
	 * overlapping requests.
	 */
	private boolean isLoading;
	/**
	 * Headline items from the actionId 33 reply. The marquee click handler reads them by the
	 * clicked index.
	 */
	List<BaseInfo> qkGuanChaInfoList;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host has to be a MainTabActivity, or this cast throws ClassCastException. The
		// reference is used for toggleMenu, runOnUiThread, dialogs and dynamically created views.
		parentAcitivity = (MainTabActivity) activity;
	}

	@Override
	public void onClick(View v) {
		// Dispatches taps on the header shortcuts and list selectors by view id. Ids with no case
		// reach default and do nothing.
		switch (v.getId()) {
		case R.id.ll_find_organization:
			BaseApplication.getInstance().startActivity(
					FindOrgnizationActivity.class, "P", "S");
			break;
		case R.id.ll_find_investor:
			BaseApplication.getInstance().startActivity(InvestorListActivity.class);
			break;

		case R.id.ll_find_project:
			// Opens the same activity as the ll_news case, but with type 0 instead of 2.
			BaseApplication.getInstance()
					.startActivity(NewsListActivity.class,
							"INTENT_ACTION_KEY_TYPE", 0);
			break;
		case R.id.ll_find_lp:
			BaseApplication.getInstance().startActivity(WikiListActivity.class);
			break;
		case R.id.ll_find_invest:
			BaseApplication.getInstance().startActivity(EventInvestActivity.class,
                    "P", "S");
			break;
		case R.id.ll_find_quit:
			BaseApplication.getInstance().startActivity(EventQuitActivity.class,
					"P", "S");
			break;
		case R.id.ll_head_meeting_layout:
			 BaseApplication.getInstance().startActivity(MeetingActivity.class);
			break;
		case R.id.ll_news:
			 BaseApplication.getInstance().startActivity(NewsListActivity.class,
			 "INTENT_ACTION_KEY_TYPE", 2);
			 // Records statistic tag 2 for this entry. The marquee click uses tag 1 and the
			 // hot-key chips use tag 3.
			 hitStat(2);
			break;
		case R.id.ll_zf_fund:
		case R.id.ll_new_three:
			 showFooTipDialog();
			break;
		case R.id.iv_project:
			BaseApplication.getInstance().startActivity(ProjectAlbumListActivity.class);
			break;
		case R.id.bt_main_search_edit:
			// The search screen opens only after the dictionary is ready. Before that, the tap is
			// dropped without any message.
			if(DatabaseControler.getInstance().isDatabaseDicSearchInit()){//判断词典是否初始化完成
				Intent intent = new Intent(CMApplication.getApplicationContext(),SearchActivity.class);
				startActivity(intent);
			}

			break;
		case R.id.ll_new_event:
			// The events and meetings selectors recolour the labels, then call
			// updateListViewByType. It switches the adapter and resets paging when the type
			// differs from the current one.
			tv_new_event.setTextColor(Color.BLACK);
			tv_meeting.setTextColor(Color.GRAY);
			tv_ll_news.setTextColor(Color.GRAY);
			updateListViewByType(ListViewType.ListViewTypeEvent);
			break;
		case R.id.ll_meeting:
			tv_meeting.setTextColor(Color.BLACK);
			tv_new_event.setTextColor(Color.GRAY);
			tv_ll_news.setTextColor(Color.GRAY);
			updateListViewByType(ListViewType.ListViewTypeMeeting);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// The inflated view is kept across view recreation. When it is reused, it is first
		// detached from its previous parent, because a View can have only one parent, and adding
		// it again would throw IllegalStateException.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_database, null);
			initView();
		} else {
			ViewGroup viewParent = ((ViewGroup) mainView.getParent());
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		// Registers for the scroll-to-top notice. onDestroyView removes the registration, so every
		// add is matched by a delete.
		MainTabActivity.onRefreshObservable.addObserver(this);
		int start = 0;
		int limit = 4;
		String searchTerm = "";
		// Asks for the news list from position 0 with limit 4. The reply arrives through
		// onResponseResult.
		DaoControler.getInstance(this).getNewsList(start, limit, searchTerm);
		// Marks news as the selected label. This overrides the event highlight that initView sets.
		tv_ll_news.setTextColor(Color.BLACK);
		tv_new_event.setTextColor(Color.GRAY);
		tv_meeting.setTextColor(Color.GRAY);
		// The config reply (actionId 150) decides whether the banner is shown and requested. A
		// second news list request with limit 3 follows.
		DaoControler.getInstance(this).getAppConfig();
		limit = 3;
		searchTerm = "";
		DaoControler.getInstance(this).getNewsList(start, limit, searchTerm);

		return mainView;
	}

	@Override
	public void onDestroyView() {
		MainTabActivity.onRefreshObservable.deleteObserver(this);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses the coupon dialog so that it does not outlive its window when the fragment
		// goes away. Dialogs from showFooTipDialog are not stored and are not handled here.
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
	}

	@Override
	public void onLoadMore() {
        // Returns while a request is in flight, so one scroll to the end cannot ask for the same
        // page twice.
        if(isLoading){
            return;
        }
		// Pages hold 10 items and mCurPage counts the pages loaded. Example: total 25 at mCurPage 2
		// gives 20 < 25, so page 2 is loaded. At mCurPage 3 it gives 30 >= 25, so the footer shows
		// no more data.
		if (mTotalEventMeeting <= mCurPage * 10) {
			ToastUtil.show("已加载全部");
			mListView.setFooterStateNoData();
		} else {
			// The flag is cleared when the matching list reply reaches onResponseResult.
			isLoading = true;
			updateListViewByType(mListViewType);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int pos) {
		// Pager positions run up to Integer.MAX_VALUE, so they are reduced modulo the dot count.
		// Example: 4 banners start at position 200, which gives dot 0, and position 203 gives dot
		// 3. With 2 banners doubled to 4, there are 2 dots, so positions 200, 201 and 202 give
		// dots 0, 1 and 0.
		if (mImageViews != null && mImageViews.length > 0) {
			setImageBackground(pos % mImageViews.length);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the timer while the fragment is hidden. onResume restarts it only when there is
		// more than one banner.
		viewPager.stopAutoScroll();
	}

	@Override
	public void onRefresh() {
        if (isLoading) {
            return;
        }
        isLoading = true;
		// With mCurPage at 0, the reply raises it to 1, so the reply branch calls refreshAll and
		// replaces the rows instead of appending them.
		mCurPage = 0;
		// The banner is requested directly here, and again by the config reply when
		// showAdvertiseTop is set.
		DaoControler.getInstance(this).getAdvertiseTop();
		updateListViewByType(mListViewType);
		DaoControler.getInstance(this).getAppConfig();
		int limit = 3;
		String searchTerm = "";
		DaoControler.getInstance(this).getNewsList(0, limit, searchTerm);
	}

	@SuppressWarnings("unchecked")
	// 接收并处理接口返回
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		// Routes each reply by actionId. Several branches treat error == -1 on the first item as
		// success.
		CMLog.i(TAG, "onResponseResult resultCode=" + resultCode);
		if (actionId == 33) {
			if (resultCode == RESULT_CODE_OK && resultInfoList != null
					&& resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (null != resultBase) {
					if (resultBase.error == -1) {
						qkGuanChaInfoList = resultInfoList;
						// A new title list is built on every reply, so the marquee shows only the
						// latest headlines.
						mVerticalSwitchTextViewList = new ArrayList<String>();
						// 最多取前4条标题
						for (int i = 0; i < 4 && i < qkGuanChaInfoList.size(); i ++) {
							NewsListInfo info = (NewsListInfo)qkGuanChaInfoList.get(i);
							if (info != null) {
								String content = info.title;
								if (CMTextUtils.isNotEmpty(content)) {
									// Titles that are empty are not added.
									mVerticalSwitchTextViewList.add(content);
								}
							}

						}

						updateVerticalSwitchTextView();

					}
				} else {
					if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}

				}
			}
		}
		else if (actionId == 150) { // 隐藏显示为配置中的字段
			// Reads the first item as AppConfigListInfo. showAdvertiseTop shows the banner and
			// requests its data, otherwise the banner is hidden.
			if (resultCode == RESULT_CODE_OK && resultInfoList != null
					&& resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				AppConfigListInfo info = (AppConfigListInfo) resultBase;
				if (info.showAdvertiseTop) {
					layout_banner.setVisibility(View.VISIBLE);
					// 横向滑动
					 DaoControler.getInstance(this).getAdvertiseTop();
				} else {
					layout_banner.setVisibility(View.GONE);
				}
			}
		}
		else if (actionId == 81) {
			if (resultCode == RESULT_CODE_OK && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase.error == -1) {
					// 只有两条数据时复制一份
					if (resultInfoList.size() == 2) {
						// Each banner entry gets its own ImageView in MyAdapter. ViewPager keeps
						// one page on each side of the current one by default. With only two
						// views, the current page and both neighbours would need the same view, so
						// the list is doubled to four.
						mBannerList = new ArrayList<BaseInfo>(resultInfoList);
						mBannerList.addAll(resultInfoList);
					} else {
						mBannerList = resultInfoList;
					}

					viewPager.setAdapter(new MyAdapter(mBannerList));
					// The dot count stays at the real number of banners. With two banners doubled
					// to four there are two dots, and onPageSelected folds the copies onto them.
					if (resultInfoList.size() == 2) {
						initIndicator(2);
					} else {
						initIndicator(mBannerList.size());
					}

					if (mBannerList.size() > 1) {
						// Starting in the middle of the very large count lets the user swipe in
						// both directions. Since the start is a multiple of the size, it lands on
						// the first entry. Example: 3 banners start at 150, and 150 % 3 = 0.
						viewPager.setCurrentItem(mBannerList.size() * 50);
					} else {
						// With one banner, getCount is 1, so there is nothing to scroll.
						viewPager.stopAutoScroll();
					}
				}
			}
		} else if (actionId == 9
				|| actionId == 8) {
			// The loading flag and list spinners are reset before the result is checked, so a
			// failed or empty reply also ends the loading state.
			isLoading = false;
            onLoadOver();
			// mCurPage goes up for every reply in this branch, whatever the result code.
			updateCurPageByType(ListViewType.ListViewTypeEvent);
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					mTotalEventMeeting = resultBase.total;
					if (null != resultBase) {
						if (resultBase.error == -1) {
							refreshFooterView(true);
							// A reply that raises mCurPage to 1, or arrives while the adapter is
							// empty, replaces the rows. Later pages are appended. Example: refresh
							// takes it from 0 to 1 (refreshAll), then load more takes it from 1 to
							// 2 (addResultListAtLast).
							if (mEventListAdapter.getCount() == 0 || mCurPage <= 1) {
								mEventListAdapter
										.refreshAll(resultInfoList);
							} else {
								mEventListAdapter
										.addResultListAtLast(resultInfoList);
							}
						}
					}
				} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					// Without more data, the footer view is added to the list.
					refreshFooterView(false);
				}
			}
			// After a list switch, the list jumps to mCurrentPosition.
			refreshListViewSelection();
		} else if (actionId == 10 && mListViewType == ListViewType.ListViewTypeMeeting) {
            isLoading = false;
            onLoadOver();
			updateCurPageByType(ListViewType.ListViewTypeMeeting);
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					mTotalEventMeeting = resultBase.total;
					if (null != resultBase) {
						if (resultBase.error == -1) {
							refreshFooterView(true);
							if (mMeetingListAdapter.getCount() == 0 || mCurPage <= 1) {
								mMeetingListAdapter
										.refreshAll(resultInfoList);
							} else {
								mMeetingListAdapter
										.addResultListAtLast(resultInfoList);
							}
						}
					}
				} else {
					refreshFooterView(false);
					Toast.makeText(CMApplication.getApplicationContext(), "无数据",
							Toast.LENGTH_LONG).show();
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
			refreshListViewSelection();
		} else if (actionId == 99) {
            isLoading = false;
            onLoadOver();
			updateCurPageByType(ListViewType.ListViewTypeNews);
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					mTotalEventMeeting = resultBase.total;
					if (null != resultBase) {
						if (resultBase.error == -1) {
							refreshFooterView(true);
							if (mNewsListAdapter.getCount() == 0 || mCurPage <= 1) {
								mNewsListAdapter.refreshAll(resultInfoList);
							} else {
								mNewsListAdapter
										.addResultListAtLast(resultInfoList);
							}
						}
					}
				} else {
					refreshFooterView(false);
					Toast.makeText(CMApplication.getApplicationContext(), "无数据",
							Toast.LENGTH_LONG).show();
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
			refreshListViewSelection();
		}
		;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mBannerList.size() > 1) {
			viewPager.startAutoScroll();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void update(Observable observable, Object object) {
		// Only Integer notices from the refresh observable are handled. Index 0 scrolls the list
		// to the top. Observable calls update on the notifying thread, so the scroll is posted to
		// the UI thread.
		if ((object instanceof Integer)) {
			if (observable == MainTabActivity.onRefreshObservable) {
				int tagIndex = (Integer) object;
				if (tagIndex == 0) {
					parentAcitivity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							mListView.setSelectionAfterHeaderView();
							mListView.setSelection(0);
							mListView.smoothScrollToPosition(0);
						}
					});
				}

			}
		}
	}

	private void hitStat(int tag){
		// Forwards the statistic tag to DaoControler. Tags 1, 2 and 3 are used in this class.
		DaoControler.getInstance(this).hitStat(tag);
	}

	private void initBanner() {
		// Needs mHeaderView to be inflated, which is why initView calls this right after inflating
		// it.
		layout_banner = mHeaderView.findViewById(R.id.layout_banner);
		viewPager = (AutoScrollViewPager) mHeaderView
				.findViewById(R.id.view_pager);

		viewPager.setOnPageChangeListener(this);
		// Sets the auto-scroll interval to 3000.
		viewPager.setInterval(3000);
		viewPager.startAutoScroll();

	}

	private void initIndicator(int length) {
		ViewGroup group = (ViewGroup) mHeaderView.findViewById(R.id.viewGroup);
		// Old dots are removed first, so repeated banner replies do not stack extra indicators.
		group.removeAllViews();
		tips = new ImageView[length];
		for (int i = 0; i < tips.length; i++) {
			ImageView imageView = new ImageView(parentAcitivity);
			// Each dot is 15x15 with a 10-pixel margin on every side. The first dot starts
			// focused, to match the first page.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
			lp.setMargins(10, 10, 10, 10);
			imageView.setLayoutParams(lp);

			tips[i] = imageView;
			if (i == 0) {
				tips[i].setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				tips[i]
						.setBackgroundResource(R.drawable.page_indicator_unfocused);
			}

			group.addView(imageView);
		}

		// These ImageViews only carry their index as a tag and are never added to a layout.
		// onPageSelected uses the array length.
		mImageViews = new ImageView[length];
		for (int i = 0; i < mImageViews.length; i++) {
			ImageView imageView = new ImageView(parentAcitivity);
			imageView.setTag(i);
			mImageViews[i] = imageView;
		}
	}

	private void initVerticalSwitchTextView() {


	}

	private void updateVerticalSwitchTextView() {
		// The marquee starts only when at least one title was collected.
		if (mVerticalSwitchTextViewList != null && mVerticalSwitchTextViewList.size() >= 1) {
			mMarquee1.startWithList(mVerticalSwitchTextViewList);
		}
	}

	private List<String> mVerticalSwitchTextViewList = new ArrayList<String>();
	private int[] imgIdArray;
	private VerticalSwitchTextView vertical_switch_textview;
	MarqueeView mMarquee1;

	private void initView() {
		// Builds the header and footer and wires every header control. It has to run after
		// mainView is inflated, because the list view is looked up in mainView.
		mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_fragment_database, null);
		mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_layout_database, null);

		initBanner();
		TitleBarView titleView = (TitleBarView) mHeaderView.findViewById(R.id.titleBarView);
		titleView.initSubView("创业酷", R.drawable.new_data_left,
				R.drawable.just_invest_white, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Left title button: a logged-in user toggles the side menu, and anyone else gets
				// a toast and the login screen.
				boolean isLogin = CurrentUserLoginData.getInstance().isLogin();
				if (isLogin) {
					if (parentAcitivity != null) {
						parentAcitivity.toggleMenu();
					}
				} else {
					ToastUtil.show("请登录");
					BaseApplication.getInstance().startActivity(LoginActivity.class);
				}
			}
		},new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseApplication.getInstance().startActivity(AddFinancingActivity.class);
			}
		});
		titleView.setTitleColor(Color.parseColor("#ffffff"));
		titleView.setTitleBarBackground(Color.parseColor("#212121"));
		titleView.setBottomDividerVisibility(false);

		mMarquee1 = (MarqueeView) mHeaderView.findViewById(R.id.mv_bar1);

        mMarquee1.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int index,TextView textView) {
                // Ignores indexes outside the title list.
                if (index < 0 || mVerticalSwitchTextViewList.size() < 1 || mVerticalSwitchTextViewList == null || index >= mVerticalSwitchTextViewList.size()) {
                    return;
                }
                NewsListInfo info = (NewsListInfo) qkGuanChaInfoList.get(index);
                Intent i = new Intent();
                i.setClass(getActivity(), NewsListDetailActivity.class);

                i.putExtra("INTENT_ACTION_KEY_NEWS_ID", info.newsId);
                i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE", info.title);

                // The share flag is 1 here, while the news list click sends 0.
                i.putExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 1);
                startActivity(i);
                hitStat(1);
            }
        });

		flow_layout_hot_keys = (FlowLayout) mHeaderView.findViewById(R.id.flow_layout_hot_keys);

		mHorizontalScrollView1 = (MyHorizontalScrollView) mHeaderView.findViewById(R.id.id_horizontalScrollView);
		// The horizontal adapters are built over mDatas1 and mDatas2, which start empty. The
		// scroll view is hidden at the end of initView.
		mAdapterHorizontal1 = new HomeOneHScrollViewAdapter(
				CMApplication.getApplicationContext(), mDatas1);
		mAdapterHorizontal2 = new HomeTwoHScrollViewAdapter(
				CMApplication.getApplicationContext(), mDatas2);

		mHorizontalScrollView1.setCurrentImageChangeListener(new MyHorizontalScrollView.CurrentImageChangeListener() {
			@Override
			public void onCurrentImgChanged(int position, View viewIndicator) {


			}
		});
		mHorizontalScrollView1.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
			@Override
			public void onClick(View view, int pos) {
				// Reads the tapped item from the first horizontal adapter as a banner entry and
				// opens it like a banner tap.
				AdvertiseTopResultInfo info = (AdvertiseTopResultInfo) mAdapterHorizontal1.getItem(pos);
				jumpBanner(info);
			}
		});
		mNewsListAdapter = new NewsListAdapter();
		mMeetingListAdapter = new MeetingListAdapter();
		mEventListAdapter = new EventListAdapter();

		mListView = (XListView) mainView.findViewById(R.id.fragment_database_listview);
		// Load-more is enabled so that scrolling to the end calls onLoadMore.
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		// The header is added before setAdapter, because older platform versions reject headers
		// added after an adapter is set.
		mListView.addHeaderView(mHeaderView);
		mListView.setAdapter(mNewsListAdapter);
		state = mListView.onSaveInstanceState();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 跳转详情页

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CMLog.i(TAG, TAG + "onItemClick position=" + position);
				int count = mListViewType == ListViewType.ListViewTypeEvent ? mEventListAdapter.getCount()
						: mListViewType == ListViewType.ListViewTypeMeeting ? mMeetingListAdapter.getCount()
						: mNewsListAdapter.getCount();
				// Clicked positions include header rows, so 2 is subtracted to get the adapter
				// index. Example: position 2 is item 0. Header and footer positions fall outside
				// 0..count-1 and are ignored.
				if (position - 2 < 0 || position - 2 >= count) {
					return;
				}
				if (mListViewType == ListViewType.ListViewTypeEvent) {
					FacadeListInfo info = (FacadeListInfo) mEventListAdapter.getItem(position - 2);
					// Known server type names are mapped to detail-screen action strings. Any
					// other name is passed on unchanged.
					String type = info.typeName;

					CMLog.i(TAG, "OnItemClickListener type=" + type);
					if (type.equals("itjuzi")) {
						type = "ACTION_NAME_TYPE_ITJUZI_INVEST";

					} else if (type.equals("invest")) {
						type = "ACTION_NAME_TYPE_INVEST";
					} else if (type.equals("ipo")) {
						type = "ACTION_NAME_TYPE_IPO"; //上市
					} else if (type.equals("ma")) {
						type = "ACTION_NAME_TYPE_MA"; //收购
					} else if (type.equals("exit")) {
						type = "ACTION_NAME_TYPE_EXIT"; //退出
					}

					String orgId = info.eventId;
					Intent intent = new Intent();
					intent.setClass(getActivity(), DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE", type);
					intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
					startActivity(intent);

				} else if (mListViewType == ListViewType.ListViewTypeMeeting) {
					MettingListInfo info = (MettingListInfo) mMeetingListAdapter.getItem(position - 2);
					Intent intent = new Intent();
					intent.setClass(getActivity(), DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
					// Meeting details open as a web page whose address ends with the meetingId.
					intent.putExtra("ACTION_NAME_EVENT_ID", "http://meetings.example/pages/meet/detail.jsp?mid=" + info.meetingId);
                    intent.putExtra("ACTION_NAME_TYPE_TITLE","会议");
					startActivity(intent);
				} else if (mListViewType == ListViewType.ListViewTypeNews) {
					NewsListInfo info = (NewsListInfo) mNewsListAdapter.getItem(position - 2);
					Intent i = new Intent();
					i.setClass(getActivity(),
							NewsListDetailActivity.class);
					i.putExtra(
							"INTENT_ACTION_KEY_NEWS_ID",
							info.newsId);
					i.putExtra(
							"INTENT_ACTION_KEY_NEWS_TITLE",
							info.title);
					i.putExtra(
							"INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL",
							0);
					// Title, publish date and source are passed along, so the detail screen can
					// show them before loading.
					i.putExtra("mTitle",info.title);
					i.putExtra("mTime",info.publishDate);
					i.putExtra("mFrom",info.copyFrom);
					startActivity(i);
				}
			}
		});

		Button bt_main_search_edit = (Button) mHeaderView
				.findViewById(R.id.bt_main_search_edit);
		bt_main_search_edit.setOnClickListener(this);

		// 找公司
		View ll_find_company = mHeaderView.findViewById(R.id.ll_find_company);
		ll_find_company.setOnClickListener(this);
		// 找合作方

		View ll_find_partner = mHeaderView.findViewById(R.id.ll_find_partner);
		ll_find_partner.setOnClickListener(this);

		ll_database_main_part1 = mHeaderView
				.findViewById(R.id.ll_database_main_part1);

		ll_database_main_part2 = mHeaderView
				.findViewById(R.id.ll_database_main_part2);

		// The organisation tile is looked up inside the first header section. Its click listener
		// is set further down.
		ll_find_organization = ll_database_main_part1
				.findViewById(R.id.ll_find_organization);
		ll_database_main_part1.findViewById(R.id.ll_news).setOnClickListener(
				this);
		ll_database_main_part1.findViewById(R.id.ll_find_lp)
				.setOnClickListener(this);
		ll_database_main_part1.findViewById(R.id.ll_find_invest)
				.setOnClickListener(this);
		ll_database_main_part1.findViewById(R.id.ll_find_quit)
				.setOnClickListener(this);

		ll_database_main_part1.findViewById(R.id.ll_find_project)
				.setOnClickListener(this);
		ll_database_main_part1.findViewById(R.id.iv_project).setOnClickListener(
				this);
		ll_database_main_part1.findViewById(R.id.iv_news).setOnClickListener(
				this);
		ll_database_main_part1.findViewById(R.id.ll_head_meeting_layout)
				.setOnClickListener(this);
		ll_database_main_part1
				.findViewById(R.id.ll_find_investor).setOnClickListener(this);
		ll_database_main_part1.findViewById(R.id.ll_zf_fund).setOnClickListener(
				this);
		ll_database_main_part1.findViewById(R.id.ll_new_three)
				.setOnClickListener(this);

		ll_database_main_part2.findViewById(R.id.ll_home_event_1)
				.setOnClickListener(this);
		ll_database_main_part2.findViewById(R.id.ll_home_event_2)
				.setOnClickListener(this);
		ll_database_main_part2.findViewById(R.id.ll_home_event_3)
				.setOnClickListener(this);
		ll_database_main_part2.findViewById(R.id.ll_home_event_4)
				.setOnClickListener(this);
		ll_database_main_part2.findViewById(R.id.ll_home_news_1)
				.setOnClickListener(this);
		ll_database_main_part2.findViewById(R.id.ll_home_news_2)
				.setOnClickListener(this);
		ll_database_main_part2.findViewById(R.id.ll_home_news_3)
				.setOnClickListener(this);
		ll_database_main_part2.findViewById(R.id.ll_home_news_4)
				.setOnClickListener(this);

		ll_find_organization.setOnClickListener(this);
		ll_news = mHeaderView.findViewById(R.id.ll_news);
		tv_ll_news = (TextView) mHeaderView.findViewById(R.id.tv_ll_news);
		ll_new_event = mHeaderView.findViewById(R.id.ll_new_event);
		ll_meeting = mHeaderView.findViewById(R.id.ll_meeting);
		tv_new_event = (TextView) mHeaderView.findViewById(R.id.tv_new_event);
		tv_meeting = (TextView) mHeaderView.findViewById(R.id.tv_meeting);
		// Events start highlighted here. onCreateView runs after this and switches the highlight
		// to news.
		tv_new_event.setTextColor(Color.BLACK);
		tv_meeting.setTextColor(Color.GRAY);
		ll_new_event.setOnClickListener(this);
		ll_meeting.setOnClickListener(this);
		ll_news.setOnClickListener(this);
		// The horizontal strip stays hidden. Its adapters and listeners are still set up above.
		mHorizontalScrollView1.setVisibility(View.GONE);

	}

	private void jumpBanner(AdvertiseTopResultInfo info) {
		// Opens a banner according to its advType. Types that match none of the three cases do
		// nothing.
		String advType = info.advType;
		String params = info.params;
		String topicUrl = "";
		if (advType.equals("网站新闻")) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", params);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", info.title);
			intent.putExtra("unOpenUrl", info.unOpenUrl);
			startActivity(intent);
		} else if (advType.equals("专题")) {

			// Topic banners map params to a page bundled in the app assets.
			if (params.equals("p2p")) {
				topicUrl = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
			} else if (params.equals("MonReportInvest")) {
				topicUrl = "file:///android_asset/smt_native_resources/MonReportInvest/index.html";
			} else if (params.equals("MonReportMa")) {
				topicUrl = "file:///android_asset/smt_native_resources/MonReportMa/index.html";
			} else if (params.equals("MonReportFund")) {
				topicUrl = "file:///android_asset/smt_native_resources/MonReportFund/index.html";
			} else if (params.equals("MonReportIPO")) {
				topicUrl = "file:///android_asset/smt_native_resources/MonReportIPO/index.html";
			} else if (params.equals("MonReportNeed")) {
				topicUrl = "file:///android_asset/smt_native_resources/MonReportNeed/index.html";
			}
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", topicUrl);
			startActivity(intent);
		}
		// 详情页: 等号前为类型, 最后一段为id
		else if (advType.equals("详情页")) {
			// Detail banners split params on '=': the first part is the type and the last part is
			// the id. Example: "company=123" gives type "company" and id "123", and "a=b=c" gives
			// "a" and "c". Params with no '=' are ignored.
			String[] array = params.split("=");
			if (array.length >= 2) {
				String type = array[0];
				String id = array[array.length - 1];

				type = StringFormatUtil.getDetailType(type);

				Intent intent = new Intent();
				intent.setClass(getActivity(), DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", type);
				intent.putExtra("ACTION_NAME_EVENT_ID", id);
				startActivity(intent);
			}
		}
	}

	private void onLoadOver() {
		// Both the pull-refresh and load-more spinners are stopped, because a reply may answer
		// either one.
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
	}

	// 刷新热词列表
	private void refreshFlowLayoutKeys(List<BaseInfo> resultInfoList) {
		// A null or empty list leaves the current chips in place.
		if (resultInfoList == null || resultInfoList.size() < 1) {
			return;
		}
		flow_layout_hot_keys.removeAllViews();
		SearchKeysInfo finfo = new SearchKeysInfo();
		finfo.key = "热词:";
		// Inserts a label item at index 0 of the caller's list, so the list itself grows by one.
		// Example: ["AI","VR"] becomes three chips, the label followed by two keys.
		resultInfoList.add(0, finfo);
		for (int i = 0; i < resultInfoList.size(); i++) {
			SearchKeysInfo info = (SearchKeysInfo) resultInfoList.get(i);
			final String key = info.key;

			TextView tv = new TextView(parentAcitivity);
			tv.setText(key);
			tv.setTextSize(16);
			tv.setSingleLine();
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setTextColor(Color.parseColor("#ffffff"));
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			p.setMargins(0, 8, 60, 8);
			// The label chip gets no click handler. The other chips open search with their key and
			// record tag 3.
			if (i != 0) {
				tv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent();
						i.setClass(getActivity(),
								SearchActivity.class);
						i.putExtra("ACTION_NAME", "title");

						i.putExtra("ACTION_NAME_SEARCH_KEY", key);
						startActivity(i);
						hitStat(3);
					}
				});
			}
			flow_layout_hot_keys.addView(tv, p);
		}
		mListView.postInvalidate();
	}

	private static boolean isHitedNews = false;
	private static boolean isHitedSearch = false;
	private static boolean isHitedQKOberserve = false;

	private void refreshFooterView(boolean isHasMoreData) {
		// true removes the footer. false adds it only when the list has no footers, so repeated
		// empty replies do not stack copies.
		if (isHasMoreData) {
			mListView.removeFooterView(mFooterView);
		} else {
			int count = mListView.getFooterViewsCount();
			if (count == 0) {
				mListView.addFooterView(mFooterView);
			}
		}
	}

	private void setImageBackground(int selectItems) {
		// A selectItems value outside the dot range leaves every dot unfocused.
		for (int i = 0; i < tips.length; i++) {
			if (i == selectItems) {
				tips[i].setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				tips[i]
						.setBackgroundResource(R.drawable.page_indicator_unfocused);
			}
		}
	}

	// Only execute once,and display 3 times.(max value)
	boolean isInited = false;

	/****************************
	 * 优惠券说明
	 ******************************/
	private void showCouponTipDialog() {
		// The shown count is stored and raised before the dialog appears, so it persists across
		// launches, and isInited limits it to once per fragment instance. Example: a stored count
		// of 2 becomes 3 and the dialog shows, and a stored 3 skips it.
		int count = CurrentUserLoginData.getInstance().getCouponTipCount();
		if (count < 3 && !isInited) {
			count++;
			CurrentUserLoginData.getInstance().saveCouponTipCount(count);
			mDialog = new Dialog(parentAcitivity, R.style.MMTheme_DataSheet);
			LinearLayout layout = (LinearLayout) ((LayoutInflater) parentAcitivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.layout_coupon_tip, null);
			ImageView tv_ok = (ImageView) layout.findViewById(R.id.tv_ok);
			tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//跟找机构跳转一样
					BaseApplication.getInstance().startActivity(
							FindOrgnizationActivity.class, "P", "S");
					mDialog.dismiss();
				}
			});
			ImageView tv_cancle = (ImageView) layout
					.findViewById(R.id.tv_cancel);

			tv_cancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
				}
			});
			// The dialog is centred and cannot be cancelled by back or outside touches, so only
			// its two buttons close it.
			Window w = mDialog.getWindow();
			WindowManager.LayoutParams lp = w.getAttributes();
			lp.x = 0;

			lp.gravity = Gravity.CENTER;
			mDialog.onWindowAttributesChanged(lp);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(false);
			mDialog.setContentView(layout);
			mDialog.show();
			isInited = true;
		}
	}

	/****************************
	 * 其他说明
	 ******************************/
	private void showFooTipDialog() {
		// A new dialog is built on every call and kept in a local variable. Its OK and cancel
		// buttons both just dismiss it.
		final Dialog mDialogFoo = new Dialog(parentAcitivity, R.style.MMTheme_DataSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) parentAcitivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.layout_foo_tip, null);
		ImageView tv_ok = (ImageView) layout.findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				mDialogFoo.dismiss();
			}
		});
		ImageView tv_cancle = (ImageView) layout
				.findViewById(R.id.tv_cancel);

		tv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialogFoo.dismiss();
			}
		});
		Window w = mDialogFoo.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.x = 0;

		lp.gravity = Gravity.CENTER;
		mDialogFoo.onWindowAttributesChanged(lp);
		mDialogFoo.setCanceledOnTouchOutside(false);
		mDialogFoo.setCancelable(false);
		mDialogFoo.setContentView(layout);
		mDialogFoo.show();
	}

	// 横向滑动
	class MOcl implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The tag is the AdvertiseTopResultInfo that MyAdapter attached to the banner image.
			AdvertiseTopResultInfo item = (AdvertiseTopResultInfo) v.getTag();
			jumpBanner(item);
		}

	}

	private int mCurrentPosition;
	private int scrolledX;
	private int scrolledY;

	private void refreshListViewSelection() {
		// isChange is set by the last updateListViewByType call.
		if (isChange) {
			mListView.setSelection(mCurrentPosition);
		}
	}

	private void updateCurPageByType(ListViewType type) {
		// The type argument is not read. The shared counter goes up whichever list replied.
		mCurPage++;
		CMLog.i(TAG, "updateCurPageByType mListViewType=" + mListViewType
				+ "  mCurPage=" + mCurPage + "   mTotalEventMeeting="
				+ mTotalEventMeeting);

	}

	private void updateListViewByType(ListViewType type) {
		// isChange is true when a different list is selected. In that case the type is stored and
		// paging restarts from page 0.
		isChange = (type == mListViewType) ? false : true;

		CMLog.i(TAG, "updateListViewByType:" + "  mListViewType="
				+ mListViewType + " isChange=" + isChange);
		CMLog.i(TAG, "mTotalEventMeeting=" + mTotalEventMeeting + " mCurPage="
                + mCurPage);
		if (isChange) {

			mListViewType = type;
			mCurPage = 0;
		}

        if (type == ListViewType.ListViewTypeNews) { // 项目动态

            if (isChange) {
                // Switching to news empties the news adapter, sets it on the list and asks for the
                // first four items.
                mNewsListAdapter.clearAll();
                mListView.setAdapter(mNewsListAdapter);

                int start = 0;
                int limit = 4;
                String searchTerm = "";
                DaoControler.getInstance(this).getNewsList(start, limit,
                        searchTerm);
            } else {
                // Asks for the first page, or the next one while the total exceeds the items counted
                // so far at 10 per page.
                if (mCurPage == 0 || mTotalEventMeeting > mCurPage * 10) {
                    DaoControler.getInstance(this).getNewsList(mCurPage, 4, "");
                }else{
                    ToastUtil.show("已无更多数据");
                }
            }
        } else if (type == ListViewType.ListViewTypeEvent) { // 推荐事件
            if (isChange) {
                // Switching to events empties the meeting adapter. The event adapter's old rows
                // are replaced once its first reply raises mCurPage to 1 and refreshAll runs.
                mMeetingListAdapter.clearAll();
                mListView.setAdapter(mEventListAdapter);
                DaoControler.getInstance(this).getFacadeList(0);
            } else {
                // The same rule as for news decides whether another event page is requested.
                // Example: total 25 at mCurPage 2 gives 25 > 20, so page 2 is requested.
                if (mCurPage == 0 || mTotalEventMeeting > mCurPage * 10) {
                    DaoControler.getInstance(this).getFacadeList(mCurPage);
                }else{
                    ToastUtil.show("已无更多数据");
                }
            }
        } else if (type == ListViewType.ListViewTypeMeeting) {
            if (isChange) {
                // Switching to meetings empties the event adapter. The meeting adapter's rows are
                // replaced on its first reply.
                mEventListAdapter.clearAll();
                mListView.setAdapter(mMeetingListAdapter);
                DaoControler.getInstance(this).getMettingList(0);
            } else {
                if (mCurPage == 0 || mTotalEventMeeting > mCurPage * 10) {
                    DaoControler.getInstance(this).getMettingList(mCurPage);
                }else{
                    ToastUtil.show("已无更多数据");
                }
            }
        }
    }

    /**
     * Banner pager adapter. It builds one ImageView per non-null entry up front, and
     * instantiateItem hands them out in a cycle.
     */
    public class MyAdapter extends PagerAdapter {
        /**
         * This field shadows the fragment's field of the same name and holds the list passed to
         * the constructor.
         */
        List<BaseInfo> mBannerList = null;
        List<ImageView> mImageList = new ArrayList<ImageView>();

        public MyAdapter(List<BaseInfo> list) {
            mBannerList = list;
            int dataSize = mBannerList.size();
            if (dataSize < 1) {
                return;
            }

            for (int i = 0; i < dataSize; i++) {
                AdvertiseTopResultInfo item = (AdvertiseTopResultInfo) mBannerList.get(i);
                if (item != null) {
                    LayoutInflater mInflater = LayoutInflater
                            .from(parentAcitivity);
                    // Each image gets its entry as a tag and an MOcl listener, so a tap opens that
                    // banner through jumpBanner.
                    View mRoot = mInflater.inflate(R.layout.banner_item, null);

                    ImageView mImg = (ImageView) mRoot
                            .findViewById(R.id.banner_item_img);

                    if (item.imageUrl != null && !item.imageUrl.equals("")) {
                        BaseApplication.getInstance().displayWebImage(
                                item.imageUrl, mImg);
                    }
                    mImg.setTag(item);
                    mImg.setOnClickListener(new MOcl());
                    mImageList.add(mImg);
                }
            }
        }

        /**
         * Pages are not removed here. Views stay in mImageList, and instantiateItem detaches a
         * view from its old parent before adding it again.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public int getCount() {
            // More than one banner reports Integer.MAX_VALUE, so the pager can keep scrolling in a
            // loop. A single banner reports 1, and an empty list reports 0.
            return mBannerList.size() > 1 ? Integer.MAX_VALUE
                    : mBannerList.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            CMLog.i(" lk pos ## " + position);
            // Returns null when no views were built, for example when every entry was null.
            if (mImageList.size() < 1) {
                return null;
            }

            // Reduces the position onto the prebuilt views. Example: 4 views at position 202 give
            // view 2.
            ImageView mImg = mImageList.get((position) % mImageList.size());
            if (mImg.getParent() != null) {
                ((ViewPager) mImg.getParent()).removeView(mImg);
            }
            try {
                ((ViewPager) container).addView(mImg, 0);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            return mImg;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Page objects are the ImageViews themselves, so identity is the match.
            return view == obj;
        }
    }

	/**
	 * Empty lists given to the two horizontal adapters in initView.
	 */
	private List<BaseInfo> mDatas1 = new ArrayList<BaseInfo>();
	private List<BaseInfo> mDatas2 = new ArrayList<BaseInfo>();
	private MyHorizontalScrollView mHorizontalScrollView1;
	/**
	 * Set by updateListViewByType. refreshListViewSelection reads it to decide whether to jump
	 * after a list switch.
	 */
	boolean isChange;

	Parcelable state;
}
