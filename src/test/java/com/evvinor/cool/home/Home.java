/*
 * Home-screen helpers that act on a ListView directly: a pull-down gesture, a click on the
 * load-more footer, reading the adapter's data, and reading one intent extra. Each helper looks up
 * its views on the activity in front when it is called, so the screen that holds the list must be
 * showing.
 */
package com.evvinor.cool.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.adapter.CommonAdapter;

import device.Driver;

import java.util.List;

/** What a user does on the home screens that the Driver has no command for, and what the lists hold. */
final class Home {
	/**
	 * Only static helpers; no instance is ever made.
	 */
	private Home() {
	}

	/** Pulls the list down past its header and lets go. */
	static void pull(Driver d, int listId) {
		android.widget.ListView list = (android.widget.ListView) d.activity().findViewById(listId);
		long t = SystemClock.uptimeMillis();
		// Each pair is an action and a y value: down at 10, moves to 200 and 400, up at 400, all
		// at x 100 and with the same timestamp, a 390-pixel drag.
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
			// A metaState of 0 means no modifier keys; each event goes back to the pool once it
			// has been dispatched.
			MotionEvent ev = MotionEvent.obtain(t, t, e[0], 100, e[1], 0);
			list.dispatchTouchEvent(ev);
			ev.recycle();
		}
		// The half-second wait lets the refresh request and its list update run before the caller
		// checks.
		d.waitFor(0.5);
	}

	/** Asks the list for its next page, as pulling it up at its end does. */
	static void more(Driver d, int listId) {
		// The footer is looked up inside this list, so a load-more footer that belongs to another
		// list is not clicked.
		d.activity().findViewById(listId).findViewById(R.id.xlistview_footer_content).performClick();
		d.waitFor(0.5);
	}

	/** The rows the list's adapter holds. */
	static List<BaseInfo> rows(Driver d, int listId) {
		android.widget.ListView list = (android.widget.ListView) d.activity().findViewById(listId);
		// The adapter must be a HeaderViewListAdapter wrapping a CommonAdapter, which holds once
		// the list has a header or footer; any other adapter throws ClassCastException.
		return ((CommonAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getResultInfoList();
	}

	static String extra(Driver d, String name) {
		// String.valueOf turns a missing extra into "null" instead of throwing, but an intent with
		// no extras at all makes getExtras() return null and throw here.
		return String.valueOf(d.activity().getIntent().getExtras().get(name));
	}
}
