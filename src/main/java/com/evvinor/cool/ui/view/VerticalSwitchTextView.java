/*
 * Behaves exactly as a TextView: its only constructor, the XML one, forwards the attributes
 * unchanged, and it overrides nothing.
 */
package com.evvinor.cool.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Headline text view of the home page; the page declares one but shows its switching headlines
 * in MarqueeView.
 */
public class VerticalSwitchTextView extends TextView {

    public VerticalSwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
