/*
 * A plain ListView subclass with only the layout-inflation constructor, so it can be inflated from
 * XML but not built from a Context alone.
 */
package com.evvinor.cool.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The comment list of DanmakuLayout; DanmakuLayout gives it the layout transition that animates
 * rows coming and going.
 */
public class AnimationListView extends ListView {

    public AnimationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
