/*
 * Opens the PDF at the path given in the intent with PdfRenderer and shows it in a ListView, one
 * page per row, each rendered to a bitmap when its row is requested. The renderer and its file
 * descriptor are opened in onCreate and closed in onDestroy. If opening fails or the document has
 * no pages, the screen finishes. A scroll listener keeps the page counter in step with the first
 * visible row.
 */
package com.evvinor.cool.ui.activity.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.view.TitleBarView;

import java.io.File;
import java.util.List;
import java.util.Observable;

/**
 * 浏览本地PDF文件（extra "ACTION_NAME_PDF_PATH"），每页按屏幕宽度渲染成图片，竖向滑动，显示"当前页/总页数"
 */
public class PdfActivity extends BaseActivity {

	/**
	 * Kept open as long as the renderer uses it; both are closed together in onDestroy.
	 */
	private ParcelFileDescriptor mFileDescriptor;
	private PdfRenderer mRenderer;
	private TextView tv_page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf);
		// A missing extra makes new File throw, which the catch below sends down the failure path.
		String path = getIntent().getStringExtra("ACTION_NAME_PDF_PATH");
		try {
			mFileDescriptor = ParcelFileDescriptor.open(new File(path),
					ParcelFileDescriptor.MODE_READ_ONLY);
			mRenderer = new PdfRenderer(mFileDescriptor);
		} catch (Exception e) {
			CMLog.e(TAG, "open pdf " + path + ": " + e.toString());
		}
		// Covers both a failed open and an empty document; initView is skipped so nothing touches
		// a null renderer.
		if (mRenderer == null || mRenderer.getPageCount() <= 0) {
			ToastUtil.show("无法打开该文件");
			finish();
			return;
		}
		initView();
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("PDF浏览", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, null);
		tv_page = (TextView) findViewById(R.id.tv_page);
		// The page count does not change for an open document, so it is read once.
		final int total = mRenderer.getPageCount();
		tv_page.setText("1/" + total);
		ListView lv_pdf = (ListView) findViewById(R.id.lv_pdf);
		lv_pdf.setAdapter(new PageAdapter());
		lv_pdf.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				// The first visible row is shown counting from 1; for example, row 4 of a 12-page
				// file gives "5/12".
				tv_page.setText((firstVisibleItem + 1) + "/" + total);
			}
		});
	}

	/**
	 * 每页一个ImageView，显示时才渲染
	 */
	private class PageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mRenderer.getPageCount();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, but each call still renders a new bitmap.
			ImageView iv = convertView instanceof ImageView ? (ImageView) convertView
					: new ImageView(PdfActivity.this);
			iv.setAdjustViewBounds(true);
			// PdfRenderer allows only one open page at a time, so the page is closed before
			// returning.
			PdfRenderer.Page page = mRenderer.openPage(position);
			int width = getResources().getDisplayMetrics().widthPixels;
			// The height keeps the page's aspect ratio at screen width: a 612x792 page on a
			// 1080-pixel screen gives 1080*792/612 = 1397. The two max(1, ...) guards prevent
			// division by zero and a zero-height bitmap.
			int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// The page is drawn onto the bitmap, so the bitmap starts white to avoid a transparent
			// background.
			bitmap.eraseColor(Color.WHITE);
			page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
			page.close();
			iv.setImageBitmap(bitmap);
			return iv;
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// The renderer is closed before the descriptor it reads from.
			if (mRenderer != null) {
				mRenderer.close();
			}
			if (mFileDescriptor != null) {
				mFileDescriptor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	protected void onClickView(View v) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
	}

	@Override
	public void update(Observable observable, Object data) {
	}
}
