/*
 * A MSG_SCROLL message drives the paging. startAutoScroll queues one after mInterval, and each
 * handled message turns the page and queues the next, so one message stays pending until
 * stopAutoScroll removes it.
 */
package com.evvinor.cool.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Banner pager that turns to the next page every interval while auto scroll runs; after the last
 * page it goes back to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final int MSG_SCROLL = 0;

    private long mInterval = 3000;

    /**
     * Handler() binds to the looper of the thread that creates the view, so page turns run on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PagerAdapter adapter = getAdapter();
            // Without pages yet it only waits for the next turn.
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                // With 4 pages and page 3 shown, next is 4, which is not below the count, so the
                // pager wraps to 0 with a smooth scroll.
                setCurrentItem(next < adapter.getCount() ? next : 0, true);
            }
            sendEmptyMessageDelayed(MSG_SCROLL, mInterval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param interval milliseconds between two pages
     */
    public void setInterval(int interval) {
        // Applies from the next queued message; a message already pending keeps its old delay.
        mInterval = interval;
    }

    public void startAutoScroll() {
        // Removing first keeps repeated starts from running two chains, which would turn pages
        // twice as often.
        mHandler.removeMessages(MSG_SCROLL);
        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, mInterval);
    }

    public void stopAutoScroll() {
        mHandler.removeMessages(MSG_SCROLL);
    }
}
