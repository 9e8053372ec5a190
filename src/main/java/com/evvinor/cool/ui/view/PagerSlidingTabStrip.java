/*
 * setViewPager builds one TextView per adapter page, adds a page listener to the pager and marks
 * the current page, so the pager's adapter must be set first. Scrolling stores the position and
 * fraction and redraws, so that onDraw can slide the indicator between two tabs. A settled
 * selection goes through selectTab, which recolours the texts and scrolls the strip to centre the
 * tab. Look setters either restyle the tab views or only redraw, depending on whether they affect
 * the tabs or just the drawn indicator and dividers.
 */
package com.evvinor.cool.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tab titles for a ViewPager: one TextView per page title, a coloured indicator under the
 * current page and dividers between the tabs. A tap on a tab turns the pager to it; the strip
 * follows the pager and passes its page events on to the listener given to it.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Single child of the scroll view; its children are the tabs, with each child index equal to
     * its page position.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint();
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegatePageListener;

    private int mCurrentPosition;
    /**
     * Fraction from 0 to 1 of the way from mCurrentPosition toward the next page; it is used only
     * for the indicator.
     */
    private float mCurrentPositionOffset;
    private boolean mShouldExpand;
    private int mIndicatorColor = 0xff2696f3;
    private int mIndicatorHeight;
    private int mDividerColor = 0x1a000000;
    private int mDividerPadding;
    private int mTabPadding;
    private int mTextColor = 0xff666666;
    private int mSelectedTextColor = 0xff2696f3;
    private int mTextSize;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets expanded tabs fill the full strip width when their content would be narrower.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this turns it on, so the indicator and dividers get
        // drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(3);
        mDividerPadding = dp(12);
        mTabPadding = dp(16);
        // Default of 14 sp converted to pixels, because updateTabStyles applies the size in
        // pixels.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only the drawn indicator follows the drag; text colours change only when a page
                // is selected.
                mCurrentPosition = position;
                mCurrentPositionOffset = positionOffset;
                invalidate();
                if (mDelegatePageListener != null) {
                    mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (mDelegatePageListener != null) {
                    mDelegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mDelegatePageListener != null) {
                    mDelegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        mTabsContainer.removeAllViews();
        // The adapter is read once here, so pages added later get no tab until setViewPager runs
        // again.
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns without animation; the resulting onPageSelected then marks the tab.
                    mPager.setCurrentItem(position, false);
                }
            });
            mTabsContainer.addView(tab);
        }
        // Styles are applied after all tabs exist, because updateTabStyles only touches the
        // current children.
        updateTabStyles();
        selectTab(pager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegatePageListener = listener;
    }

    /**
     * Turns the pager to the page and marks its tab.
     */
    public void setCurrentPage(int position) {
        // selectTab is also called directly, because the pager does not report a selection when
        // the page is already current.
        mPager.setCurrentItem(position);
        selectTab(position);
    }

    /**
     * @param shouldExpand true to share the width equally among the tabs
     */
    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setIndicatorHeight(int heightPx) {
        mIndicatorHeight = heightPx;
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        mDividerColor = getResources().getColor(resId);
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabStyles();
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        updateTabStyles();
    }

    /**
     * @param textSizePx text size in pixels
     */
    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    private void selectTab(int position) {
        mCurrentPosition = position;
        mCurrentPositionOffset = 0;
        updateTabStyles();
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab: in a strip 400 px wide, a 100 px tab at left 500 gives 500 - 150 =
            // 350. smoothScrollTo clamps values outside the scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // Expanded tabs get width 0 and weight 1, so the container splits its width equally;
            // otherwise each tab wraps its text.
            tab.setLayoutParams(mShouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setTextColor(i == mCurrentPosition ? mSelectedTextColor : mTextColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        // With no tabs yet, or a position past the last tab, nothing beyond the tabs is drawn.
        if (count == 0 || mCurrentPosition >= count) {
            return;
        }
        int height = getHeight();
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        float left = current.getLeft(), right = current.getRight();
        // Interpolates between the current and next tab: halfway from a tab spanning 0 to 100
        // toward one spanning 100 to 260, the indicator spans 50 to 180.
        if (mCurrentPositionOffset > 0 && mCurrentPosition < count - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        mPaint.setColor(mIndicatorColor);
        // The indicator is drawn up from the strip's bottom edge.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);
        mPaint.setColor(mDividerColor);
        // A divider sits at each tab's right edge except the last, inset by mDividerPadding at the
        // top and bottom.
        for (int i = 0; i < count - 1; i++) {
            int x = mTabsContainer.getChildAt(i).getRight();
            canvas.drawLine(x, mDividerPadding, x, height - mDividerPadding, mPaint);
        }
    }

    private int dp(int dp) {
        // The cast rounds down: 3 dp at density 1.5 gives 4.5, which becomes 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
