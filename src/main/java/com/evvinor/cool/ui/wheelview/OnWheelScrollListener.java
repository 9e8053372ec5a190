package com.evvinor.cool.ui.wheelview;

/**
 * Wheel scrolled listener interface.
 * The onScrollingStarted() method is called when the user first touches on this wheel.
 * The onScrollingFinished() method is called when the user releases this wheel.
 */
public interface OnWheelScrollListener {

    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling is finished.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
