/*
 * A pager adapter builds one image page for each entry in GUIDE_IMAGES. The start button stores
 * the read flag, finishes the screen and then notifies onUserGuideReadedObservable so that the
 * screen waiting on it can go on.
 */
package com.evvinor.cool.ui.activity.guide;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.tool.PersistTool;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.observer.BaseObservable;

import java.util.List;
import java.util.Observable;

/**
 * 用户引导页：左右滑动浏览引导图，点击“立即体验”后记下已阅读并通知启动页继续。
 */
public class UserGuideActivity extends BaseActivity {

	/** 引导已读完，通知内容为 TAG_ON_USER_GUIDE_READED */
	public static BaseObservable onUserGuideReadedObservable = new BaseObservable();
	public static final String TAG_ON_USER_GUIDE_READED = "TAG_ON_USER_GUIDE_READED";

	/**
	 * The page count follows this array's length, so adding a drawable adds a page.
	 */
	private static final int[] GUIDE_IMAGES = { R.drawable.user_guide_1, R.drawable.user_guide_2 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_guide);
		initView();
	}

	@Override
	protected void initView() {
		findViewById(R.id.bt_user_guide_start).setOnClickListener(this);
		ViewPager vp_user_guide = (ViewPager) findViewById(R.id.vp_user_guide);
		vp_user_guide.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return GUIDE_IMAGES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page object is its own ImageView, so an identity check is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView iv = new ImageView(UserGuideActivity.this);
				// FIT_XY stretches every image to fill the page without keeping its aspect ratio.
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageResource(GUIDE_IMAGES[position]);
				container.addView(iv);
				return iv;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removes the page's view so the pager does not keep views for pages that are out
				// of range.
				container.removeView((View) object);
			}
		});
	}

	@Override
	protected void onClickView(View v) {
		if (v.getId() == R.id.bt_user_guide_start) {
			// The flag is stored before observers are notified, so an observer that checks it
			// already sees true.
			PersistTool.saveBoolean("IS_READED_USER_GUIDE", true);
			finish();
			onUserGuideReadedObservable.notifyObservers(TAG_ON_USER_GUIDE_READED);
		}
	}

	/**
	 * This screen sends no requests, so replies are ignored.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
	}

	@Override
	public void update(Observable observable, Object data) {
	}
}
