/*
 * Auto-scrolls the list one row at a time on a fixed timer, using a Handler that queues its own
 * next delayed message. startScroll queues the first message. Each handled message advances index,
 * scrolls to that row and queues the next one, wrapping back to zero past the last row. endScroll
 * empties the queue, which breaks the chain. Each message carries its kind in arg1.
 */
package com.evvinor.cool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ListView;

import com.evvinor.cool.base.BaseApplication;

import java.util.Timer;

public class ScrollListView extends ListView {
    private Activity context;
    private Handler mHandler;
    private Timer autoUpdateTimer;
    /**
     * Milliseconds between steps; the first step also waits this long after startScroll.
     */
    private int delayMillis = 3000;
    
    /**
     * Last row scrolled to; it is kept across endScroll, so a later startScroll resumes from here.
     */
    private int index;
    
    public ScrollListView(Context context) {
        super(context);
        initView();
    }
    
    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Clears every queued message, so the loop stops, then sends an end-tagged message, which the
     * handler ignores.
     */
    public void endScroll() {
        mHandler.removeCallbacksAndMessages(null);
        sendMsgDelayed(HANDLER_HANDLE_MSG_TAG_END);
    }
    
    public void startScroll() {
        // Each call starts its own chain, so two calls without endScroll in between make two steps
        // per period.
        sendMsgDelayed(HANDLER_HANDLE_MSG_TAG_START_OR_GO_ON);
    }
    
    private final int HANDLER_HANDLE_MSG_TAG_START_OR_GO_ON = 0;
    private final int HANDLER_HANDLE_MSG_TAG_END = 1;

    private void initView() {
        setFocusable(false);
        context = getContext() instanceof Activity ? (Activity) getContext() : null;
        // A Handler built with no arguments binds to the constructing thread's looper, so the view
        // must be created on a thread that has one, such as the UI thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int tag = msg.arg1;
                switch (tag) {
                    case HANDLER_HANDLE_MSG_TAG_START_OR_GO_ON:
                        index++;
                        // With 3 rows, index goes 1, 2, then 3, which resets it to 0 without
                        // scrolling, and the next tick scrolls to 1, so row 0 is never a scroll
                        // target after a wrap; an empty list just keeps resetting and polling.
                        if(index >= getCount()){
                            index = 0;
                            sendMsgDelayed(HANDLER_HANDLE_MSG_TAG_START_OR_GO_ON);
                        } else {
                            smoothScrollToPosition(index);
                            sendMsgDelayed(HANDLER_HANDLE_MSG_TAG_START_OR_GO_ON);
                        }
                        break;
                    case HANDLER_HANDLE_MSG_TAG_END:
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void sendMsgDelayed(int tag) {
        Message msg = mHandler.obtainMessage();
        msg.arg1 = tag;
        mHandler.sendMessageDelayed(msg, delayMillis);
    }

}
