/*
 * Makes a ListView report the full height of all its rows by replacing the height it is measured
 * with.
 */
package com.evvinor.cool.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List measured at the full height of its rows, for a short list inside a scrolling page (the
 * experience list of a profile); it does not scroll by itself.
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top two
        // bits hold the mode. With AT_MOST, ListView measures every row and sums their heights
        // instead of fitting the parent's height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
