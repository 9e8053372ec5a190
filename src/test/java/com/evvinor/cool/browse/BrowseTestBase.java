/*
 * Shared helpers for the browse tests, built on the driver d inherited from AppTestBase. open and
 * detail start a screen from an intent, and filter and more tap controls. link feeds a url to the
 * WebView's client, and rows, row and assertRow read the list with id lv_find_second_listview.
 * Every helper that starts work ends with a wait, so the next read sees the finished requests.
 */
package com.evvinor.cool.browse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;

import org.robolectric.RuntimeEnvironment;

/** The data screens are started as the home tiles and the other screens start them: an intent with their extras. */
abstract class BrowseTestBase extends AppTestBase {
	/** Starts the screen with the extras (name, value, ...) and lets its first requests finish. */
	protected void open(Class<?> screen, String... extras) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Extras come as name, value pairs, so k steps by 2, and only String extras can be passed;
		// an odd count makes extras[k + 1] throw ArrayIndexOutOfBoundsException.
		for (int k = 0; k < extras.length; k += 2) {
			i.putExtra(extras[k], extras[k + 1]);
		}
		d.launch(i);
		d.waitFor(1);
	}

	/** Opens a detail page of that type and id, as the lists do. */
	protected void detail(String type, String id, String title) {
		open(com.evvinor.cool.ui.activity.DetailActivity.class, "ACTION_NAME_TYPE", type, "ACTION_NAME_EVENT_ID", id,
				"ACTION_NAME_TYPE_TITLE", title);
	}

	/** The shown detail page follows one of its links, as a tap in the page does (the page itself does not run here). */
	protected void link(String url) {
		WebView w = (WebView) d.activity().findViewById(R.id.web_report);
		// Calls the client's shouldOverrideUrlLoading directly, so the screen's own url handling
		// runs without any page loading; the returned boolean is ignored.
		shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, url);
		d.waitFor(1);
	}

	/** Picks row n of the filter popup that the view opens. */
	protected void filter(String id, int n) {
		d.tap(id);
		d.choose(n);
		d.waitFor(1);
	}

	/** The count of rows that the screen's list holds (loaded so far). */
	protected int rows() {
		ListView l = (ListView) d.activity().findViewById(R.id.lv_find_second_listview);
		// The adapter's count includes header and footer views, so they are subtracted: with a
		// load-more footer and 10 data rows, getCount is 11 and 10 is returned. A list with no
		// adapter yet counts as 0.
		return l.getAdapter() == null ? 0 : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	/** The texts of row n of the screen's list, joined by " | " as the screen shows a row (wherever the list is scrolled). */
	protected String row(int n) {
		ListView l = (ListView) d.activity().findViewById(R.id.lv_find_second_listview);
		// The row is built by the adapter with no recycled view, so a row scrolled off screen is
		// read too; n is shifted by the header count to the adapter's position.
		return texts(l.getAdapter().getView(n + l.getHeaderViewsCount(), null, l));
	}

	/** Row n of the list begins with the text. */
	protected void assertRow(int n, String begins) {
		String r = row(n);
		assertTrue("row " + n + " is \"" + r + "\", not \"" + begins + "...\"", r.startsWith(begins));
	}

	private static String texts(View v) {
		// Views that are not VISIBLE add nothing, so a row's unused fields vanish instead of
		// leaving empty pieces: texts A, a gone B and C give "A | C".
		if (v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) return ((TextView) v).getText().toString();
		StringBuilder b = new StringBuilder();
		// Empty child texts are skipped so no doubled separators appear; a view that is neither a
		// TextView nor a ViewGroup gives an empty string.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			String t = texts(((ViewGroup) v).getChildAt(i));
			if (!t.isEmpty()) b.append(b.length() > 0 ? " | " : "").append(t);
		}
		return b.toString();
	}

	/** Taps the list's footer for the next page. */
	protected void more() {
		d.tap("xlistview_footer_content");
		d.waitFor(1);
	}
}
