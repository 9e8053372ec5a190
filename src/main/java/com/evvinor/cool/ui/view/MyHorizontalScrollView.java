/*
 * Expects a single ViewGroup child whose children are the items; otherwise getItems returns null
 * and both features do nothing. Click listeners go only to the items present when
 * setOnItemClickListener is called. onScrollChanged finds the first item whose right edge lies
 * past the scroll offset and reports it only when that index changes.
 */
package com.evvinor.cool.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Horizontal strip of items (the views in the row it holds). A tap on an item reports the item
 * and its index; scrolling reports the item that becomes the first one shown.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface CurrentImageChangeListener {
        void onCurrentImgChanged(int position, View viewIndicator);
    }

    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }

    private CurrentImageChangeListener mCurrentImageChangeListener;
    /**
     * Starts at 0, so scrolling that keeps item 0 first reports nothing.
     */
    private int mCurrentIndex;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentImageChangeListener(CurrentImageChangeListener listener) {
        mCurrentImageChangeListener = listener;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        ViewGroup items = getItems();
        for (int i = 0; items != null && i < items.getChildCount(); i++) {
            final int pos = i;
            items.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, pos);
                }
            });
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ViewGroup items = getItems();
        for (int i = 0; items != null && i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            // With items 120 px wide laid from x 0 and a scroll of 250, item 1 ends at 240 and
            // item 2 ends at 360, so item 2 becomes the first shown.
            if (item.getRight() > l) {
                if (i != mCurrentIndex && mCurrentImageChangeListener != null) {
                    mCurrentImageChangeListener.onCurrentImgChanged(i, item);
                }
                mCurrentIndex = i;
                break;
            }
        }
    }

    private ViewGroup getItems() {
        View child = getChildAt(0);
        return child instanceof ViewGroup ? (ViewGroup) child : null;
    }
}
