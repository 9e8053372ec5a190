/*
 * Turns finger movement at the top of the list into the height of the header's content view. A
 * release beyond the header's standard height becomes a refresh, reported through
 * IXListViewListener.onRefresh. The footer, added with the first adapter, keeps a small state
 * (normal, loading, no data) that decides whether a tap or an upward pull may call onLoadMore. The
 * caller ends each load with stopRefresh or stopLoadMore. Scroll events reach the caller's
 * listener through an inner forwarding listener.
 */
package com.evvinor.cool.ui.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinor.cool.R;

/**
 * List with a pull-to-refresh header (always the first header row, so item positions start at 1)
 * and a "load more" footer that loads the next page when tapped or pulled up at the list end.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Told when the list wakes its scroll bars, with their fade delay. */
    public interface IAwake {
        void awake(int awakeTime);
    }

    public IAwake awakeDelegate;

    /**
     * Finger travel is divided by this when the header grows: a 90 px pull opens it by 50 px.
     */
    private static final float PULL_RATE = 1.8f;
    /**
     * Only FOOTER_NORMAL lets startLoadMore begin a page load.
     */
    private static final int FOOTER_NORMAL = 0;
    private static final int FOOTER_LOADING = 1;
    private static final int FOOTER_NO_DATA = 2;

    private IXListViewListener mListener;
    private OnScrollListener mScrollListener;

    private View mHeaderContent;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private View mHeaderProgress;
    private int mHeaderHeight;
    /**
     * True from the release that starts a refresh until stopRefresh. While it is set, pulls are
     * ignored and the header keeps its full height.
     */
    private boolean mRefreshing;

    private View mFooterView;
    private View mFooterContent;
    private TextView mFooterHint;
    private View mFooterProgress;
    /**
     * Set once the footer has been added, so later setAdapter calls do not add it again.
     */
    private boolean mFooterReady;
    private boolean mEnablePullLoad;
    private int mFooterState = FOOTER_NORMAL;

    /**
     * -1 means no pull is being tracked. mDownY keeps where the gesture began, for the pull-up
     * check; both are raw screen coordinates.
     */
    private float mLastY = -1;
    private float mDownY;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.xlistview_header, this, false);
        mHeaderContent = header.findViewById(R.id.xlistview_header_content);
        mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        mHeaderTime = (TextView) header.findViewById(R.id.xlistview_header_last_time_id);
        mHeaderProgress = header.findViewById(R.id.xlistview_header_progressbar);
        // This is both the height the header must exceed for a release to refresh and the height
        // it holds while refreshing.
        mHeaderHeight = getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
        // Not selectable, so item clicks never report the header row.
        addHeaderView(header, null, false);

        mFooterView = inflater.inflate(R.layout.xlistview_footer, this, false);
        mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
        mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
        mFooterProgress = mFooterView.findViewById(R.id.xlistview_footer_progressbar);
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The footer content stays hidden until the caller enables paging.
        setPullLoadEnable(false);
        // The list itself holds only this forwarding listener, so the caller's listener in
        // mScrollListener can be swapped or cleared freely.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mScrollListener != null) {
                    mScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mScrollListener != null) {
                    mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    /**
     * The caller's scroll listener hears of the list's scrolls from then on; unlike ListView's, it
     * is not called at once, before the caller has built what it moves.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, after any header the caller added before its first adapter.
        if (!mFooterReady) {
            mFooterReady = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    /**
     * Shows or hides the footer; while hidden no page is loaded.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Enabling also resets the footer to FOOTER_NORMAL, which clears a no-data state.
        mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            setFooterState(FOOTER_NORMAL);
        }
    }

    /**
     * Ends a refresh and folds the header away.
     */
    public void stopRefresh() {
        // Cleared before resizing, so setHeaderHeight also hides the progress bar and resets the
        // hint.
        mRefreshing = false;
        setHeaderHeight(0);
    }

    /**
     * Ends a page load; the footer offers the next page again.
     */
    public void stopLoadMore() {
        if (mEnablePullLoad) {
            setFooterState(FOOTER_NORMAL);
        }
    }

    /**
     * The footer says there is no more data and stops loading until the next stopLoadMore.
     */
    public void setFooterStateNoData() {
        setFooterState(FOOTER_NO_DATA);
    }

    public void setRefreshTime(String time) {
        // The time is appended to the resource prefix exactly as given, with nothing added between
        // them.
        mHeaderTime.setText(getResources().getString(R.string.xlistview_header_last_time) + time);
    }

    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }

    @Override
    protected boolean awakenScrollBars(int startDelay, boolean invalidate) {
        boolean awaken = super.awakenScrollBars(startDelay, invalidate);
        // The delegate hears only when the scroll bars were actually woken, and gets the same
        // start delay.
        if (awaken && awakeDelegate != null) {
            awakeDelegate.awake(startDelay);
        }
        return awaken;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded start begins tracking here, instead of measuring from
                // -1.
                if (mLastY == -1) {
                    mLastY = mDownY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int visible = mHeaderContent.getLayoutParams().height;
                // The header grows only when nothing is refreshing, the top row is in view, and
                // the header is already open or the finger moves down. For example, height 0 and
                // deltaY 36 gives 20. Returning true keeps ListView from scrolling during the
                // pull.
                if (!mRefreshing && getFirstVisiblePosition() == 0 && (visible > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (visible + deltaY / PULL_RATE));
                    mHeaderHint.setText(mHeaderContent.getLayoutParams().height > mHeaderHeight
                            ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                    return true;
                }
                break;
            default:
                // Every other action, including cancel and a second finger, ends tracking. Only an
                // up beyond the threshold refreshes; any other action folds an open header.
                mLastY = -1;
                // Without an open header, an up counts as a pull-up when the last row is in view
                // and the finger rose more than the touch slop since the down. getCount includes
                // the header and the footer, so that last row is the footer.
                if (!mRefreshing && mHeaderContent.getLayoutParams().height > 0) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && mHeaderContent.getLayoutParams().height > mHeaderHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && getLastVisiblePosition() == getCount() - 1
                        && mDownY - ev.getRawY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // Pulled up with the footer in sight.
                    startLoadMore();
                }
                break;
        }
        // The event is always handed to ListView afterwards, so normal scrolling and item clicks
        // still work.
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        // Set before resizing, so setHeaderHeight leaves the loading hint and the progress bar
        // alone.
        mRefreshing = true;
        setHeaderHeight(mHeaderHeight);
        mHeaderHint.setText(R.string.xlistview_header_hint_loading);
        mHeaderProgress.setVisibility(View.VISIBLE);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Shared by the footer tap and the pull-up. It refuses while paging is off, a load is
        // running or no-data is shown, so only one page is requested at a time.
        if (!mEnablePullLoad || mFooterState != FOOTER_NORMAL) {
            return;
        }
        setFooterState(FOOTER_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        // Negative heights, which come from pushing up on an open header, clamp to 0.
        mHeaderContent.getLayoutParams().height = Math.max(height, 0);
        mHeaderContent.requestLayout();
        // onTouchEvent overwrites this normal hint with the ready hint when the pull is deep
        // enough.
        if (!mRefreshing) {
            mHeaderProgress.setVisibility(View.GONE);
            mHeaderHint.setText(R.string.xlistview_header_hint_normal);
        }
    }

    private void setFooterState(int state) {
        mFooterState = state;
        mFooterProgress.setVisibility(state == FOOTER_LOADING ? View.VISIBLE : View.GONE);
        mFooterHint.setText(state == FOOTER_LOADING ? R.string.xlistview_header_hint_loading
                : state == FOOTER_NO_DATA ? R.string.xlistview_footer_hint_no_data : R.string.xlistview_footer_hint_normal);
    }
}
