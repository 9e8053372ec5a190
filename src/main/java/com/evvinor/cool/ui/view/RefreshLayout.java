/*
 * Adds no behaviour of its own: the XML constructor passes its attributes straight to
 * SwipeRefreshLayout, which does all the work.
 */
package com.evvinor.cool.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Swipe-to-refresh container of the home data page.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
