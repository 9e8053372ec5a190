/*
 * Full-screen pager that shows a list of image addresses, one per page, under a position label
 * such as "3/7". onCreate reads the list and the starting position from the launching intent.
 * initView then wires the title bar's back action, the adapter and the page listener. The adapter
 * and the label both read the one mUrls list, so it must be set before initView runs. Each page is
 * a new ImageView whose picture BaseApplication loads from its address, and pages the pager drops
 * are removed from the container.
 */
package com.evvinor.cool.viewer;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 图片浏览：extras "image_urls"（图片地址列表）和 "image_index"（打开时显示的位置）
 */
public class ImagePagerActivity extends BaseActivity {

	/**
	 * Never null after onCreate. A missing extra becomes an empty list, which gives an empty pager
	 * and a "0/0" label.
	 */
	private ArrayList<String> mUrls;
	private ViewPager mPager;
	private TextView mIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		mUrls = getIntent().getStringArrayListExtra("image_urls");
		if (mUrls == null) {
			mUrls = new ArrayList<String>();
		}
		initView();
		// The label is set from getCurrentItem rather than from index, so it always shows the page
		// the pager actually settled on.
		int index = getIntent().getIntExtra("image_index", 0);
		mPager.setCurrentItem(index);
		showIndicator(mPager.getCurrentItem());
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("查看图片", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, null);
		mIndicator = (TextView) findViewById(R.id.indicator);
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mUrls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page object is its own view, so identity is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(ImagePagerActivity.this);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				BaseApplication.getInstance().displayWebImage(mUrls.get(position), imageView);
				// The pager does not add the view itself: instantiateItem must attach it to the
				// container and return it as the page's key.
				container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicator(position);
			}
		});
	}

	private void showIndicator(int position) {
		// Positions count from 0, so index 2 of 5 shows "3/5". An empty list shows "0/0" rather
		// than "1/0".
		mIndicator.setText((mUrls.size() > 0 ? position + 1 : 0) + "/" + mUrls.size());
	}

	@Override
	protected void onClickView(View v) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
	}

	@Override
	public void update(Observable observable, Object data) {
	}
}
