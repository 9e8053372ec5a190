/*
 * Keeps a current index plus a pixel offset. Drags and flings add to the offset, and each half
 * item passed moves the index by one, so the rows slide smoothly while the index steps. On
 * release, a fast finger hands over to a Scroller, whose positions computeScroll feeds through the
 * same dragBy. The session ends, with the offset snapped to 0, when no fling remains. Listeners
 * are called synchronously, in the order they were added.
 */
package com.evvinor.cool.ui.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel showing the adapter's items around the current one, which sits in the middle
 * between two lines. Dragging or flinging turns it item by item; each change of the current item
 * goes to the changing listeners, the start and end of a touch turn to the scrolling listeners.
 */
public class WheelView extends View {

    /**
     * onDraw paints one extra row on each side of these, for rows sliding in.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int COLOR_CURRENT = 0xff222222;
    private static final int COLOR_OTHER = 0xff999999;

    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the text size. It sets the measured height, the row spacing and the half-row threshold
     * that changes the index.
     */
    private final int mItemHeight;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /** How far the items are dragged off their places, in pixels (positive: down). */
    private float mOffset;
    private float mLastY;
    private int mLastScrollY;
    /**
     * True from touch-down until finishScrolling, so the start and finish listeners each fire once
     * per session, even if a new touch interrupts a fling.
     */
    private boolean mScrolling;

    public WheelView(Context context) {
        super(context);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (mPaint.getTextSize() * 2);
        mScroller = new Scroller(context);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // Re-clamps the current index to the new item count; for example, index 30 with a 28-item
        // adapter becomes 27, and the changing listeners hear of it.
        setCurrentItem(mCurrentItem);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Moves to the item, kept within the adapter's items.
     */
    public void setCurrentItem(int index) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        // With no items, count - 1 is -1 and the index clamps to 0. Index 40 over 12 items becomes
        // 11.
        index = Math.max(0, Math.min(index, count - 1));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
        // What the wheel shows, for accessibility services
        setContentDescription(count > 0 ? mAdapter.getItem(index) : null);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int length = mAdapter == null ? 0 : mAdapter.getMaximumLength();
        // Allows the widest label in digit-width characters, plus two spare ones.
        int width = (int) (mPaint.measureText("0") * (length + 2)) + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAdapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to centre the text on its row.
        float textOffset = (mPaint.descent() + mPaint.ascent()) / 2;
        // With VISIBLE_ITEMS 5, i runs from -3 to 3: the five rows plus one partly visible row
        // beyond each edge.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mCurrentItem + i;
            String text = index >= 0 && index < mAdapter.getItemsCount() ? mAdapter.getItem(index) : null;
            if (text != null) {
                mPaint.setColor(i == 0 ? COLOR_CURRENT : COLOR_OTHER);
                canvas.drawText(text, getWidth() / 2f, centerY + i * mItemHeight + mOffset - textOffset, mPaint);
            }
        }
        mPaint.setColor(COLOR_OTHER);
        float half = mItemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling where it is.
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Keeps parent views from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (!mScrolling) {
                    mScrolling = true;
                    for (OnWheelScrollListener listener : mScrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dragBy(event.getY() - mLastY);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second. Nulling the tracker afterwards also tells
                // computeScroll that the finger is up.
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    mLastScrollY = 0;
                    // The fling starts from 0 with near-unbounded limits; only the deltas between
                    // frames matter.
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    finishScrolling();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Only a fling left after the touch ended turns the wheel here.
        if (!mScrolling || mVelocityTracker != null) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            dragBy(mScroller.getCurrY() - mLastScrollY);
            mLastScrollY = mScroller.getCurrY();
        }
        if (mScroller.isFinished()) {
            finishScrolling();
        } else {
            invalidate();
        }
    }

    /**
     * Drags the items by dy; every half item passed makes the next one current.
     */
    private void dragBy(float dy) {
        // With 100 px rows, offset 0 and dy 60, the offset becomes 60, which is past 50, so it
        // turns into -40 and the previous item becomes current. A dy of -130 instead gives -30 and
        // the next item.
        mOffset += dy;
        int count = mAdapter.getItemsCount();
        while (mOffset > mItemHeight / 2f && mCurrentItem > 0) {
            mOffset -= mItemHeight;
            setCurrentItem(mCurrentItem - 1);
        }
        while (mOffset < -mItemHeight / 2f && mCurrentItem < count - 1) {
            mOffset += mItemHeight;
            setCurrentItem(mCurrentItem + 1);
        }
        // No dragging past the first or the last item.
        if ((mCurrentItem == 0 && mOffset > 0) || (mCurrentItem >= count - 1 && mOffset < 0)) {
            mOffset = 0;
            // Stopping the Scroller here lets computeScroll end the session on its next frame.
            mScroller.forceFinished(true);
        }
        invalidate();
    }

    private void finishScrolling() {
        // The leftover offset is dropped, so the current row snaps into the middle.
        mOffset = 0;
        invalidate();
        if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
