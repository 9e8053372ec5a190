/*
 * Only text set through setText(String, int) is fitted. fitText starts from the text size the view
 * had when it was created and lowers it by one pixel at a time until the text, measured on a
 * single line, fits the usable width times the line count, or until the 8 sp floor is reached. It
 * runs again whenever the width changes.
 */
package com.evvinor.cool.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text view that shrinks its text size until the text fits in a given number of lines of its
 * width.
 */
public class FitTextView extends TextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    private final float mMaxTextSize;
    private final Paint mPaint = new Paint();
    private String mText;
    private int mLines = 1;

    public FitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
    }

    public void setText(String text, int lines) {
        mText = text;
        mLines = lines;
        setMaxLines(lines);
        setText(text);
        fitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fitText(w);
        }
    }

    private void fitText(int width) {
        // Width times lines approximates wrapping: 300 px of usable width over 2 lines allows a
        // measured width of 600 px.
        int available = (width - getCompoundPaddingLeft() - getCompoundPaddingRight()) * mLines;
        // Before layout the width is 0, so nothing is fitted until onSizeChanged supplies a width.
        if (mText == null || available <= 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = mMaxTextSize;
        // Measuring uses a copy of the view's paint, so trying sizes does not change the shown
        // text.
        mPaint.set(getPaint());
        mPaint.setTextSize(size);
        while (size > minSize && mPaint.measureText(mText) > available) {
            size--;
            mPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
