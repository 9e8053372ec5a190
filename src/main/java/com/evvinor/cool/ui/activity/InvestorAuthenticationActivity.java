/*
 * Presents investor verification as two swipeable tabs, organisation first and individual second,
 * and asks the server for the user's current verification record. onCreate reads the starting tab
 * from the intent, builds the pager in initView, selects that tab and then sends the request. The
 * reply for action 88 is stored in investorInfo; when its status is 2, the matching description is
 * kept in orgDesc or personalDesc and shown in a centred popup that dims the window until
 * dismissed. Leaving the screen, by the back key or the title bar arrow, goes through a
 * confirmation dialog.
 */
package com.evvinor.cool.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDensityUtil;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.GetInvestorAuthenticationInfo;
import com.evvinor.cool.ui.fragment.home.OrganizationAuthenticationFragment;
import com.evvinor.cool.ui.fragment.home.PersonalAuthenticationFragment;
import com.evvinor.cool.ui.view.PagerSlidingTabStrip;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class InvestorAuthenticationActivity extends BaseActivity {
	/**
	 * Intent extra key holding the tab index to open first: 0 selects the organisation tab and 1
	 * the individual tab.
	 */
	public static final String INTENT_ACTION_KEY_TYPE = "INTENT_ACTION_KEY_TYPE";

	private static final String TAG = "NewsListActivity";

	private int mDefaultPageIndex = 0;
	private ProgressDialog mProgressDialog;
	private ViewPager mViewPager;
	private FragmentManager mFragManager;
	private MyFragmentPagerAdapter mFragPagerAdapter;
	private PagerSlidingTabStrip mPagerStrip;
	/**
	 * Tab titles by index; their order must match the fragment order built in initView.
	 */
	private String[] mTitles = new String[] { "机构投资人", "个人投资人" };
	/**
	 * Verification descriptions from the server reply, read by showPopupWindow according to
	 * certType.
	 */
	private String orgDesc,personalDesc;

	private PopupWindow popupWindow;

	/**
	 * Holds the pager's fragment instances, filled once in initView; getItem hands out these same
	 * objects.
	 */
	private List<Fragment> mFragList = new ArrayList<Fragment>();
	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key does not finish directly; finishing happens only when the confirmation
		// dialog's positive button is pressed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CMDialogUtil.showDialog(InvestorAuthenticationActivity.this, "提示", "确定要退出吗？", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();

				}
			}, null, true);
		}

		return false;
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	private View view;
	private GetInvestorAuthenticationInfo investorInfo;

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		// Only replies for action 88, the verification lookup, are handled.
		if (actionId == 88) {
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// The reply is cast and stored before its error code is checked, because
						// showPopupWindow later reads certType from this field.
						investorInfo = (GetInvestorAuthenticationInfo) resultBase;
						if (resultBase.error == -1) {

							CMLog.i("investor:" + investorInfo.status + investorInfo.certType);
							// certType 1 is organisation verification and 2 is individual; the
							// popup appears only when status is 2, with the matching description
							// saved first.
							if (investorInfo.certType == 1) {
								if(investorInfo.status==2){
									orgDesc = investorInfo.verifyDesc;
									showPopupWindow(view);
								}
							}else{
								if(investorInfo.certType == 2){
									if(investorInfo.status==2){
										personalDesc = investorInfo.verifyDesc;
										showPopupWindow(view);
									}
								}
							}

						} else {
							Toast.makeText(CMApplication.getApplicationContext(), investorInfo.msg, Toast.LENGTH_LONG)
									.show();
						}
					}
				}
			} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}

	}

	@SuppressWarnings("deprecation")
	public void showPopupWindow(final View view) {

		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(CMApplication.getApplicationContext()).inflate(
				R.layout.layout_popupwindow_tips, null);
		// 内容
		TextView pop_close = (TextView) contentView.findViewById(R.id.tv_pop_close);
		TextView tipTitle = (TextView) contentView.findViewById(R.id.tv_tip_title);
		TextView tipContent = (TextView) contentView.findViewById(R.id.tv_tip_content);
		
		// The title follows certType: 1 gives the organisation wording and any other value the
		// individual wording, each paired with its saved description.
		if(investorInfo.certType == 1){
			tipTitle.setText("机构投资人认证提示");
			tipContent.setText(orgDesc);
		}else{
			tipTitle.setText("个人投资人认证提示");
			tipContent.setText(personalDesc);
		}
		

		// 设置按钮的点击事件
		pop_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupWindow.dismiss();
			}
		});

		// The popup sizes to its content and takes focus because of the final true argument.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		popupWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return false;
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
			}
		});

		// A background drawable is set so that tapping outside the popup can dismiss it.
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_pop_bg));

		// 设置好参数之后再show
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		// Window alpha drops to 0.3 while the popup is open, dimming the screen behind it.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.3f;
		getWindow().setAttributes(lp);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

				// Full opacity is restored when the popup closes, whether by the close text or by
				// tapping outside.
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});

	}

	@Override
	protected void initView() {
		// Fragments are added in tab order, so initView must run only once or the list would hold
		// duplicates.
		mFragList.add(new OrganizationAuthenticationFragment());
		mFragList.add(new PersonalAuthenticationFragment());
		((TitleBarView) findViewById(R.id.titleBarView)).initSubView("投资人认证", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						CMDialogUtil.showDialog(InvestorAuthenticationActivity.this, "提示", "确定要退出吗？",
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										finish();

									}
								}, null, true);

					}

				}, null);

		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mFragManager = getSupportFragmentManager();
		// The adapter reads mFragList and mTitles, so both must be filled before the pager asks
		// for pages.
		mFragPagerAdapter = new MyFragmentPagerAdapter(mFragManager);
		mViewPager.setAdapter(mFragPagerAdapter);

		mPagerStrip = (PagerSlidingTabStrip) findViewById(R.id.viewPagerStrip);
		// The strip is bound to the pager so that tab taps and swipes stay in sync.
		mPagerStrip.setViewPager(mViewPager);
		mPagerStrip.setShouldExpand(true);
		mPagerStrip.setIndicatorColor(Color.parseColor("#2696f3"));
		mPagerStrip.setIndicatorHeight(5);
		mPagerStrip.setDividerColorResource(R.color.white);
		mPagerStrip.setTextColor(Color.parseColor("#BABABA"));
		mPagerStrip.setSelectedTextColor(Color.parseColor("#2696f3"));
		// Converts 18 dp to pixels for the current screen density before setting the text size.
		mPagerStrip.setTextSize(CMDensityUtil.dip2px(InvestorAuthenticationActivity.this, 18));
		mPagerStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

	}

	@Override
	protected void onClickView(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investor_authentication);

		Intent i = getIntent();
		if (i != null) {
			// Without the extra the first tab, index 0, is shown.
			mDefaultPageIndex = i.getIntExtra("INTENT_ACTION_KEY_TYPE", 0);
		}
		this.initView();

		// Must follow initView, which is where mPagerStrip is assigned.
		mPagerStrip.setCurrentPage(mDefaultPageIndex);

		// The verification lookup is sent once the views exist, because its reply may open a popup
		// over the window.
		DaoControler.getInstance(this).getInvestorAuthentication();
	}

	// 投资人认证页的TabPage适配器。
	class MyFragmentPagerAdapter extends FragmentPagerAdapter {

		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Position indexes mTitles directly, so it is valid only for 0 and 1.
			return mTitles[position];
		}

		@Override
		public int getCount() {
			// Fixed at two tabs, matching the two fragments and two titles.
			return 2;
		}

		@Override
		public Fragment getItem(int pos) {
			return mFragList.get(pos);
		}

	}
}
