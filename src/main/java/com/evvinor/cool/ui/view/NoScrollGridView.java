/*
 * onMeasure lets the grid take as much height as all its rows need, and onTouchEvent hands touches
 * that hit no cell to the listener instead of the grid.
 */
package com.evvinor.cool.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * Grid (the pictures of a timeline post) measured at its full height, so it does not scroll
 * inside the list row that holds it. A touch beside the pictures goes to the listener, whose
 * answer says whether the grid keeps it; false lets the row or list handle it.
 */
public class NoScrollGridView extends GridView {

    public interface OnTouchInvalidPositionListener {
        /**
         * @param motionEvent the touch's action
         * @return true if the grid consumes the touch
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }

    private OnTouchInvalidPositionListener mTouchInvalidPositionListener;

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        mTouchInvalidPositionListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size it can carry; with AT_MOST the height is bounded only by the rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a listener, every touch goes to the grid as usual.
        if (mTouchInvalidPositionListener != null
                && pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
            return mTouchInvalidPositionListener.onTouchInvalidPosition(ev.getActionMasked());
        }
        return super.onTouchEvent(ev);
    }
}
