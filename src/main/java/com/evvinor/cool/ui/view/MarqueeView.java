/*
 * startWithList rebuilds the children as one single-line, end-ellipsized TextView per text.
 * ViewFlipper's own timer then shows them in turn every 3000 ms with a 500 ms slide: the new text
 * enters from one view height below while the old one leaves upward. The click listener reads the
 * displayed child, so the position it reports equals the index in the list last passed in.
 */
package com.evvinor.cool.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line headline bar: shows the given texts one after another, each sliding up in turn on a
 * timer. A tap reports the index of the shown text in the list.
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener mOnItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /** A tap on the bar reports the text shown at that moment. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        // One listener on the flipper itself covers every text, so the TextViews need no listeners
        // of their own.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && getCurrentView() != null) {
                    mOnItemClickListener.onItemClick(getDisplayedChild(), (TextView) getCurrentView());
                }
            }
        });
    }

    /**
     * Replaces the shown texts with these and starts flipping when there is more than one.
     */
    public void startWithList(List<String> texts) {
        // Stopping and clearing first means a second call replaces the texts instead of adding to
        // them.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(texts.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single text stays still. An empty list leaves the bar blank and getCurrentView null,
        // which the click check guards against.
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    /**
     * Offsets are fractions of the view's own height: 1 is one height below and -1 one height
     * above.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
