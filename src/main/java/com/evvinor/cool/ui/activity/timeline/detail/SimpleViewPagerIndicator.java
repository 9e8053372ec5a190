/*
 * Draws a row of equally weighted title TextViews with thin gray dividers between them, plus an
 * underline bar along the bottom that slides as scroll(position, offset) reports pager progress.
 * setTitles rebuilds the children and sets the tab count. onSizeChanged turns that count into a
 * tab width, scroll turns it into an offset, and dispatchDraw paints the bar from both. Title
 * colors and the width percentage are read only while setTitles builds the views, so set them
 * before calling it. Tapping a title passes its index to the registered listener.
 */
package com.evvinor.cool.ui.activity.timeline.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleViewPagerIndicator extends LinearLayout
{
    private String[] mTitles;
    /**
     * Holds three slots by default; titles past the end of this array use the normal text
     * color.
     */
    private int[] mTitlesTextColors=new int[3];
    private int mTabCount;
    private int mIndicatorColor;
    private Paint mPaint;
    private Paint mPaintIndicatorLine;
    /**
     * The share of the view width that the titles take, applied through the weight sum. The bar's
     * position and length are scaled by the same factor.
     */
    private float mWidthWeightPercent=1.0f;
    /**
     * The share of one tab's width that the bar covers, centered in the tab; 1.0 spans the whole
     * tab.
     */
    private float mWidthIndicatorWeightPercent=1.0f;

    public SimpleViewPagerIndicator(Context context)
    {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The paint starts with the default color; setIndicatorColor updates it later.
        mIndicatorColor=COLOR_INDICATOR_COLOR;
        mPaint = new Paint();
        mPaint.setColor(mIndicatorColor);
        mPaint.setStrokeWidth(9.0f);
        mPaintIndicatorLine=new Paint();
        mPaintIndicatorLine.setColor(Color.parseColor("#eeeeee"));
        mPaintIndicatorLine.setStrokeWidth(2.0f);
    }
    public final static int COLOR_TEXT_NORMAL = 0xFF000000;
    private final static int COLOR_INDICATOR_COLOR = Color.parseColor("#2796f5");
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    private float mTranslationX;
    public void scroll(int position, float offset)
    {
        // The tab width uses integer division and is then multiplied by the fractional progress. A
        // width of 900 with 3 tabs gives 300, so position 1 with offset 0.5 puts the bar at 450.
        mTranslationX = getWidth() / mTabCount * (position + offset);
        invalidate();
    }
    public void setIndicatorColor(int indicatorColor) {
        this.mIndicatorColor = indicatorColor;
        // dispatchDraw reads the paint, not the field, so the paint must change for the bar to
        // change color.
        mPaint.setColor(indicatorColor);
        invalidate();
    }
    public void setIndicatorWidthWeightPercent(float mWidthIndicatorWeightPercent) {
        this.mWidthIndicatorWeightPercent = mWidthIndicatorWeightPercent;
    }
    OnTitleClickAtIndexListener mOnTitleClickAtIndexListener;
    public void setOnTitleClickAtIndexListener(OnTitleClickAtIndexListener onTitleClickAtIndexListener) {
        this.mOnTitleClickAtIndexListener = onTitleClickAtIndexListener;
    }

    public void setTitles(String[] titles)
    {
        this.mTitles = titles;
        // The tab count drives both scroll and onSizeChanged, so titles must be set before
        // scrolling to avoid dividing by zero.
        mTabCount = titles.length;
        generateTitleView();
    }
    public void setTitlesTextColors(int[] textColors)
    {
        mTitlesTextColors = textColors;
    }
    public void setWidthWeightPercent(float widthWeightPercent) {
        this.mWidthWeightPercent = widthWeightPercent;
    }

    private void generateTitleView()
    {
        // Clearing the children first means a second setTitles call replaces the tabs instead of
        // appending to them.
        if (getChildCount() > 0)
            this.removeAllViews();
        int count = mTitles.length;
        // A weight sum of count / percent gives each weight-1 title percent/count of the free
        // width. With 3 titles and 0.75, the sum is 4, and the titles share three quarters of the
        // width.
        setWeightSum(count/mWidthWeightPercent);
        for (int i=0;i<count;i++)
        {
            // Copied into a final local so that each click listener keeps its own tab index.
            final int index=i;
            TextView tv = new TextView(getContext());
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            tv.setGravity(Gravity.CENTER);
            // A zero entry, or an index past the array's end, falls back to black, so the color
            // array may be short or sparse.
            if (i < mTitlesTextColors.length && mTitlesTextColors[i]!=0) {
                tv.setTextColor(mTitlesTextColors[i]);
            }else{
                tv.setTextColor(COLOR_TEXT_NORMAL);
            }
            tv.setText(mTitles[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setLayoutParams(lp);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTitleClickAtIndexListener != null)
                        mOnTitleClickAtIndexListener.OnTitleClickAtIndex(index);
                }
            });
            this.addView(tv);
            // Dividers go only between titles, so n titles get n - 1 dividers. Each is 2 px wide
            // with 30 px trimmed from the top and bottom.
            if(i!=count-1){
                TextView tvLine = new TextView(getContext());
                tvLine.setBackgroundColor(Color.parseColor("#eeeeee"));
                LayoutParams lpLine = new LayoutParams(2, LayoutParams.MATCH_PARENT);
                lpLine.bottomMargin= 30;
                lpLine.topMargin= 30;
                tvLine.setLayoutParams(lpLine);
                this.addView(tvLine);
            }
        }
    }

    private int mTabWidth;
    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // The bar is drawn after the children so it sits on top of the titles.
        super.dispatchDraw(canvas);
        getMeasuredWidth();
        canvas.save();
        canvas.translate(mTranslationX * mWidthWeightPercent, getHeight() - 2);
        // Insets the bar equally on both sides. A tab width of 300 with percent 1.0 and bar
        // percent 0.6 gives leftX 60 and rightX 240: a 180 px bar centered in the tab.
        float leftX = mTabWidth * mWidthWeightPercent *(1-mWidthIndicatorWeightPercent)/2;
        float rightX = mTabWidth * mWidthWeightPercent - leftX;
        canvas.drawLine(leftX,0,rightX,0,mPaint);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The tab width is set only here, from the width and the tab count at the last size
        // change. With no titles it stays 0, so the bar has no length.
        mTabWidth = mTabCount == 0 ? 0 : w / mTabCount;
    }

    public interface OnTitleClickAtIndexListener
    {
        void OnTitleClickAtIndex(int index);
    }

}
