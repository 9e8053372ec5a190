/*
 * show() turns the stored screen x into an offset from the anchor's left edge and a width reaching
 * the right screen edge, just before the window appears. This means setAnchorView and
 * setHorizontalOffsets may be called in any order before show().
 */
package com.evvinor.cool.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.ListView;

/**
 * Drop-down list under a filter label that fills the screen width (or, after
 * setHorizontalOffsets, the width right of a given screen x). Modal, so a tap outside only closes
 * it and the label's click can toggle it.
 */
public class FillListPopupWindow extends ListPopupWindow {

    /** Screen x of the popup's left edge; negative while the anchor's left edge is used. */
    private int mLeft = -1;

    public FillListPopupWindow(Context context) {
        super(context);
        // Default width, used while no left edge is set.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setModal(true);
    }

    /**
     * @param x screen x where the list starts; it reaches to the screen's right edge
     */
    public void setHorizontalOffsets(int x) {
        mLeft = x;
    }

    @Override
    public void show() {
        View anchor = getAnchorView();
        if (mLeft >= 0 && anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // With the anchor at screen x 40, mLeft 0 and a 1080-pixel screen, the offset is -40
            // and the width 1080, so the list spans the whole screen.
            setHorizontalOffset(mLeft - location[0]);
            setWidth(anchor.getResources().getDisplayMetrics().widthPixels - mLeft);
        }
        super.show();
    }

    /**
     * Puts the list back on its first row after its adapter got new data; before the first
     * show() there is no list yet.
     */
    public void initListView() {
        ListView listView = getListView();
        if (listView != null) {
            listView.setSelection(0);
        }
    }
}
