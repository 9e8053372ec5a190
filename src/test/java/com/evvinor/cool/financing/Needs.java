/*
 * Helpers the financing tests share: counting a list's data rows, fetching a need straight from
 * the backend as the logged-in user, and counting the requests the backend has logged for one
 * path. The last two read the same Backend instance the tests drive, so a call made after the app
 * acts sees what the app sent.
 */
package com.evvinor.cool.financing;

import android.widget.ListView;

import backend.Backend;
import device.Driver;

import com.evvinor.cool.dao.LoginDao;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the financing tests read besides the screen: a list's rows, and the backend's answer to the logged-in user. */
final class Needs {
	/** The rows of the list with that id on the foreground screen (its header and footer not counted). */
	static int rows(Driver d, int id) {
		// The view with that id must be a ListView on the activity in front at call time; any
		// other view type throws ClassCastException here.
		ListView l = (ListView) d.activity().findViewById(id);
		// Example: one pull header, ten data rows and one load-more footer give a count of 12, and
		// 12 - 1 - 1 = 10.
		return l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	/** A need as epneed/get gives it to the logged-in user. */
	static JsonObject need(Backend backend, String id) throws Exception {
		// The request goes to loopback on the backend's own port, so no real network is involved;
		// setDoOutput makes the request a POST.
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/APP_BACK/epneed/get").openConnection();
		c.setDoOutput(true);
		// The cookie carries the app's own token, so the answer is the one the logged-in user
		// would get.
		c.setRequestProperty("Cookie", "quickLogonKey=" + LoginDao.getMyToken());
		try (OutputStream out = c.getOutputStream()) {
			out.write(("epNeedId=" + id).getBytes(StandardCharsets.UTF_8));
		}
		try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
			// Only the "data" member is returned; the test then reads the need's fields from it.
			return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
		}
	}

	/** How many times the app has requested that path. */
	static long requests(Backend backend, String path) {
		// The count holds the list's monitor, so it does not read the list while other code that
		// locks it the same way is adding to it.
		synchronized (backend.requested) {
			// Matching is by exact string, so "epneed/add" counts only that path and not paths
			// that merely contain it.
			return backend.requested.stream().filter(path::equals).count();
		}
	}
}
