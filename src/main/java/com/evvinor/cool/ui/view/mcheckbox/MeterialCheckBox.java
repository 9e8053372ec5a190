/*
 * Draws a rounded square of fixed size centred in the view, as an outline in COLOR_UNCHECKED or as
 * a COLOR_CHECKED fill with a white tick, depending on mChecked. Clicks, toggle() and direct calls
 * all pass through setChecked, which stores the state, requests a redraw and then notifies the
 * listener. onDraw rebuilds the box and the tick from the view's current size on every frame.
 */
package com.evvinor.cool.ui.view.mcheckbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Material style check box for the settings screens: a square that is outlined when off and
 * filled with a tick when on. A click toggles it; every change of state goes to the listener.
 */
public class MeterialCheckBox extends View implements Checkable {

    public interface OnCheckListener {
        void onCheck(boolean isChecked);
    }

    private static final int COLOR_CHECKED = 0xff2696f3;
    private static final int COLOR_UNCHECKED = 0xff9e9e9e;

    /**
     * One paint serves both the box and the tick. Its stroke width is set once in the constructor,
     * and only its colour and style change while drawing.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private final RectF mBox = new RectF();
    private final int mBoxSize;
    private boolean mChecked;
    private OnCheckListener mOnCheckListener;

    public MeterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBoxSize = Utils.dpToPx(20, getResources());
        mPaint.setStrokeWidth(Utils.dpToPx(2, getResources()));
        // A click goes through setChecked, so it redraws and reports to the listener in the same
        // way as a change made in code.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked);
            }
        });
    }

    /**
     * The listener is called on every call, even when the state does not change: calling
     * setChecked(true) twice reports true twice.
     */
    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
        if (mOnCheckListener != null) {
            mOnCheckListener.onCheck(checked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOncheckListener(OnCheckListener listener) {
        mOnCheckListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room around the box: its side plus an extra margin, then the padding. resolveSize
        // lets an exact or smaller limit from the parent win.
        int size = mBoxSize + Utils.dpToPx(8, getResources());
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box is centred in the actual view size, so a view laid out larger than it measured
        // still shows the box in the middle. The corner radius is a fifth of half the side; for
        // example, a 60 px side gives half 30 and radius 6.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, half = mBoxSize / 2f;
        mBox.set(cx - half, cy - half, cx + half, cy + half);
        float corner = half / 5;
        mPaint.setColor(mChecked ? COLOR_CHECKED : COLOR_UNCHECKED);
        mPaint.setStyle(mChecked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawRoundRect(mBox, corner, corner, mPaint);
        if (mChecked) {
            // With half 30, the tick runs from (cx-16.5, cy) down to (cx-4.5, cy+12) and up to
            // (cx+16.5, cy-12). It is drawn as a stroke over the filled box.
            mTick.reset();
            mTick.moveTo(cx - half * 0.55f, cy);
            mTick.lineTo(cx - half * 0.15f, cy + half * 0.4f);
            mTick.lineTo(cx + half * 0.55f, cy - half * 0.4f);
            mPaint.setColor(0xffffffff);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(mTick, mPaint);
        }
    }
}
