// The device stand-in (the phone and its user) for running the app here: it runs the app's activities in
// Robolectric as a phone would (a stack of activities, results, dialogs, popups, toasts, screens outside
// the app), acts on the views by their id names as a user would, and reads the screen back as text.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class Driver {
	/** A user's command that does not fit the screen (unknown id, no dialog...), unlike the app's own exceptions. */
	public static class Miss extends RuntimeException {
		Miss(String message) { super(message); }
	}

	/** An activity on the stack (c set), or an intent that left the app (c null); from and code: who asked for a result. */
	private static class Entry {
		final ActivityController<? extends Activity> c; final Intent intent; final Activity from; final int code;
		Entry(ActivityController<? extends Activity> c, Intent intent, Activity from, int code) {
			this.c = c; this.intent = intent; this.from = from; this.code = code;
		}
	}

	private static final String[] BUTTONS = {"ok", "cancel", "neutral"};
	private static final int[] WHICH = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
	private final Application app = RuntimeEnvironment.getApplication();
	private final String pkg = app.getPackageName();
	private final List<Entry> stack = new ArrayList<>(), left = new ArrayList<>();
	private int toasts;
	/** The last exception that ended a background thread of the app, if any. */
	public volatile Throwable crash;

	/**
	 * The phone: it has an IMEI, grants what the manifest asks for, knows the installed app's signature (from its
	 * package file), and a crash on a background thread is printed and kept.
	 */
	public Driver() {
		try {
			// Every permission the manifest requests is granted here at start, with no prompt; on
			// a phone running Android 6 or later, the user has to approve the dangerous ones at
			// run time.
			shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).signatures = PackageArchives.signatures(app.getPackageCodePath());
		// Every run reports this one fixed device id, where a real phone reports its own.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> { crash = e; e.printStackTrace(); });
		// The phone's network reaches this machine only: a request for any other host (images the app loads from
		// its own hosts) goes to the backend stand-in that the setting names, which answers what it knows.
		URI backend = URI.create(System.getProperty("cool.backend", "http://127.0.0.1:9"));
		Proxy toBackend = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(backend.getHost(), backend.getPort()));
		ProxySelector.setDefault(new ProxySelector() {
			@Override public List<Proxy> select(URI uri) {
				return List.of("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost()) ? Proxy.NO_PROXY : toBackend);
			}
			@Override public void connectFailed(URI uri, SocketAddress address, IOException e) { }
		});
	}

	public Driver launch(Class<? extends Activity> cls) { return launch(new Intent(app, cls)); }

	public Driver launch(Intent intent) { open(intent, -1); settle(); return this; }

	/** The foreground activity, or null once the app has ended. */
	public Activity activity() { return top() == null ? null : top().c.get(); }

	public void type(String id, String text) {
		View v = enabled(id);
		if (!(v instanceof TextView)) throw new Miss(id + " takes no text");
		((TextView) v).setText(text);
		settle();
	}

	public void tap(String id) { enabled(id).performClick(); settle(); }

	/** The Enter key in the view (a search box that searches on Enter). */
	public void enter(String id) {
		View v = enabled(id);
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		settle();
	}

	/** Taps the view with that id in row n (counted as for item) of the shown list whose rows hold it, scrolled to that row. */
	public void tap(String id, int n) {
		int vid = app.getResources().getIdentifier(id, "id", pkg);
		ListView list = null;
		for (View root : roots()) if (list == null) list = listHolding(root, vid);
		if (list == null) throw new Miss("no list with " + id + " on the screen");
		int p = n + list.getHeaderViewsCount();
		if (n < 0 || p >= list.getCount() - list.getFooterViewsCount()) throw new Miss("no row " + n);
		list.setSelection(p);
		waitFor(0.1);
		View row = list.getChildAt(p - list.getFirstVisiblePosition());
		View t = row == null ? null : find(row, vid);
		if (t == null) throw new Miss("no " + id + " in row " + n);
		t.performClick();
		settle();
	}

	/** The shown list one of whose shown rows holds a view with that id. */
	private static ListView listHolding(View v, int id) {
		if (!v.isShown()) return null;
		for (int i = 0; v instanceof ListView && i < ((ListView) v).getChildCount(); i++)
			if (find(((ListView) v).getChildAt(i), id) != null) return (ListView) v;
		for (int i = 0; !(v instanceof AdapterView) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ListView l = offPage(v, i) ? null : listHolding(((ViewGroup) v).getChildAt(i), id);
			if (l != null) return l;
		}
		return null;
	}

	public void longTap(String id) { enabled(id).performLongClick(); settle(); }

	/** A finger on the middle of the view moves slowly by dy dp (down if positive) and lifts (a wheel turns so). */
	public void drag(String id, double dy) {
		View v = enabled(id);
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f, px = (float) dy * v.getResources().getDisplayMetrics().density;
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y + px * i / 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x, y + px, 0));
		settle();
	}

	/** Clicks row n (counted from 0 by the adapter's position, without header views) of the list with that id, or its tab n. */
	public void item(String id, int n) {
		View v = enabled(id);
		if (!titles(v).isEmpty()) {
			if (n < 0 || n >= titles(v).size()) throw new Miss("no tab " + n);
			titles(v).get(n).performClick();
			frames();
			return;
		}
		if (!(v instanceof AdapterView)) throw new Miss(id + " is no list");
		click((AdapterView<?>) v, n, false);
	}

	/** Long-presses row n (counted as for item) of the list with that id. */
	public void longItem(String id, int n) {
		View v = enabled(id);
		if (!(v instanceof AdapterView)) throw new Miss(id + " is no list");
		click((AdapterView<?>) v, n, true);
	}

	/** Clicks row n of the open dialog's list or of the open popup list. */
	public void choose(int n) {
		Dialog d = dialog(false);
		AdapterView<?> list = d instanceof AlertDialog && ((AlertDialog) d).getListView() != null ? ((AlertDialog) d).getListView()
				: d != null ? list(d.getWindow().getDecorView()) : listPopup() != null ? listPopup().getListView()
				: popup() != null ? list(popup().getContentView()) : null;
		ViewGroup chips = list == null && d != null ? chipsIn(d.getWindow().getDecorView()) : null;
		if (chips != null) {
			if (n < 0 || n >= chips.getChildCount()) throw new Miss("no row " + n);
			chips.getChildAt(n).performClick();
			settle();
			return;
		}
		if (list == null) throw new Miss("no list to choose from");
		click(list, n, false);
	}

	public void button(String which) {
		int k = List.of(BUTTONS).indexOf(which);
		if (k < 0) throw new Miss("button ok|cancel|neutral");
		Dialog d = dialog(true);
		View b = d instanceof AlertDialog ? ((AlertDialog) d).getButton(WHICH[k]) : null;
		if (b == null || !b.isShown()) throw new Miss("the dialog has no " + which + " button");
		b.performClick();
		settle();
	}

	/** The back key: to the open dialog, else it closes the popup, else cancels the outside screen waiting, else to the activity. */
	public void back() {
		Dialog d = dialog(false);
		Entry e = waiting();
		if (d != null) key(d::dispatchKeyEvent);
		else if (listPopup() != null) listPopup().dismiss();
		else if (popup() != null) popup().dismiss();
		else if (e != null) answer(e, Activity.RESULT_CANCELED, null);
		else if (activity() != null) key(activity()::dispatchKeyEvent);
		else throw new Miss("the app has ended");
		settle();
	}

	/** Answers the newest outside screen (gallery, camera, crop) that the app waits on with that file. */
	public void pick(File file) {
		Entry e = waiting();
		if (e == null) throw new Miss("nothing waits for a file");
		if (!file.isFile()) throw new Miss("no file " + file);
		Object out = e.intent.getExtras() == null ? null : e.intent.getExtras().get(android.provider.MediaStore.EXTRA_OUTPUT);
		if (out instanceof Uri) {
			Uri u = (Uri) out;
			try (InputStream in = new FileInputStream(file);
					OutputStream o = "file".equals(u.getScheme()) ? mkdirs(new File(u.getPath())) : app.getContentResolver().openOutputStream(u)) {
				in.transferTo(o);
			} catch (IOException x) {
				throw new Miss("cannot write " + u + ": " + x);
			}
		}
		answer(e, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		settle();
	}

	/** Draws the screen for half a second of frames, as the phone does, so that a scroll under way (a pager turning to a tab) ends. */
	private void frames() {
		Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 10 && activity() != null; i++) {
			waitFor(0.05);
			activity().getWindow().getDecorView().draw(canvas);
		}
	}

	/** Lets the app work for that many seconds: its background work finishes and the clock advances, so delayed messages arrive. */
	public void waitFor(double seconds) {
		settle();
		for (long ms = Math.round(seconds * 1000); ms > 0; ms -= 100) {
			// Only here does the main looper's clock move forward; settle only runs what is
			// already due, so a delayed message waits for a wait command. On a phone, time passes
			// on its own.
			ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(Math.min(100, ms)));
			if (activity() != null) scroll(activity().getWindow().getDecorView());
			settle(10);
		}
	}

	/** Views that scroll by animation (a pager turning its page) move on with the clock, as drawing the screen makes them do. */
	private static void scroll(View v) {
		v.computeScroll();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
	}

	public String screen() {
		StringBuilder b = new StringBuilder();
		Activity a = activity();
		if (a == null) b.append("(the app has ended)\n");
		else walk(a.getWindow().getDecorView(), b.append(a.getClass().getName()).append('\n'));
		for (Dialog d : dialogs()) {
			View w = d.getWindow().getDecorView();
			String t = text(w, app.getResources().getIdentifier("alertTitle", "id", "android"));
			t = t.isEmpty() ? text(w, android.R.id.title) : t;
			b.append("dialog:").append(t.isEmpty() ? "" : " " + t).append('\n');
			if (!text(w, android.R.id.message).isEmpty()) b.append("  message: ").append(text(w, android.R.id.message)).append('\n');
			if (d instanceof AlertDialog && ((AlertDialog) d).getListView() != null) items(((AlertDialog) d).getListView(), b);
			walk(w, b);
			for (int k = 0; k < 3; k++) {
				View x = d instanceof AlertDialog ? ((AlertDialog) d).getButton(WHICH[k]) : null;
				if (x != null && x.isShown()) b.append("  button ").append(BUTTONS[k]).append(": ").append(((TextView) x).getText()).append('\n');
			}
		}
		if (listPopup() != null) items(listPopup().getListView(), b.append("popup:\n"));
		else if (popup() != null) walk(popup().getContentView(), b.append("popup:\n"));
		// Only the newest toast since the last screen is printed, so earlier toasts shown in
		// between are lost; a phone shows each of them in turn.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			Toast t = ShadowToast.getLatestToast();
			b.append("toast: ").append(ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : texts(t.getView())).append('\n');
		}
		for (Entry e : new ArrayList<>(left)) {
			Intent i = e.intent;
			b.append("left the app: ").append(i.getAction() != null ? i.getAction() : i.getComponent() != null ? i.getComponent().getClassName() : "")
					.append(' ').append(i.getData() != null ? i.getData() : i.getType() != null ? i.getType() : "");
			b.append(e == waiting() ? "  (waiting: pick FILE, or back)\n" : "\n");
			if (e != waiting()) left.remove(e);
		}
		return b.toString();
	}

	// ---- the activity stack

	private Entry top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

	private boolean alive(Activity a) { return stack.stream().anyMatch(e -> e.c.get() == a); }

	/** Shows an activity of the app for that intent on top (or remembers an intent that leaves the app). */
	private void open(Intent intent, int code) {
		Class<? extends Activity> cls = appActivity(intent);
		Entry below = top(), e = null;
		Activity from = below == null ? null : below.c.get();
		if (cls == null) { left.add(new Entry(null, intent, from, code)); return; }
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0)
			for (Entry x : stack) if (x.c.get().getClass() == cls) e = x;
		if (e != null && e == below) { e.c.pause().newIntent(intent).resume(); return; }
		if (below != null) below.c.pause();
		try {
			if (e != null) {
				stack.remove(e);
				e.c.restart().newIntent(intent).resume();
			} else {
				ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
				if (code >= 0 && from != null) shadowOf(c.get()).setCallingActivity(from.getComponentName());
				e = new Entry(c.setup(), intent, from, code);
			}
		} catch (RuntimeException x) {
			if (below != null) below.c.resume();
			throw x;
		}
		stack.add(e);
		window(e.c, true);
		if (below != null) window(below.c.stop(), false);
	}

	/** Tells the activity's views that its window is shown or hidden, as a phone's window manager does (Robolectric does not). */
	private static void window(ActivityController<? extends Activity> c, boolean shown) {
		c.get().getWindow().getDecorView().dispatchWindowVisibilityChanged(shown ? View.VISIBLE : View.GONE);
	}

	@SuppressWarnings("unchecked")
	private Class<? extends Activity> appActivity(Intent intent) {
		ComponentName cn = intent.getComponent();
		ResolveInfo r = cn != null ? null : app.getPackageManager().resolveActivity(intent, 0);
		if (r != null && r.activityInfo != null) cn = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
		if (cn == null || !cn.getPackageName().equals(pkg)) return null;
		try {
			Class<?> c = Class.forName(cn.getClassName(), false, getClass().getClassLoader());
			return Activity.class.isAssignableFrom(c) ? (Class<? extends Activity>) c : null;
		} catch (ClassNotFoundException x) {
			return null;
		}
	}

	/** Builds the activities the app has started (from an activity or from the application), in order. */
	private boolean collect() {
		ShadowApplication s = shadowOf(app);
		List<IntentForResult> got = new ArrayList<>();
		for (IntentForResult r; (r = s.getNextStartedActivityForResult()) != null; ) got.add(0, r);
		s.clearNextStartedActivities();
		for (IntentForResult r : got) open(r.intent, r.requestCode);
		return !got.isEmpty();
	}

	/** Destroys finished activities; the one below a finished top comes back, with the result if it asked for one. */
	private boolean reap() {
		boolean any = false;
		for (Entry e : new ArrayList<>(stack)) { // from the bottom: the top gives way to one that stays
			Activity a = e.c.get();
			if (!a.isFinishing()) continue;
			any = true;
			boolean wasTop = e == top();
			stack.remove(e);
			if (wasTop) e.c.pause();
			Entry b = wasTop ? top() : null;
			if (b != null) b.c.restart();
			if (e.code >= 0 && alive(e.from)) shadowOf(e.from).callOnActivityResult(e.code, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
			if (b != null) window(b.c.resume(), true);
			e.c.stop().destroy();
		}
		return any;
	}

	/** The newest intent that left the app and waits for a result. */
	private Entry waiting() {
		for (int n = left.size() - 1; n >= 0; n--) if (left.get(n).code >= 0 && alive(left.get(n).from)) return left.get(n);
		return null;
	}

	private void answer(Entry e, int resultCode, Intent data) {
		left.remove(e);
		shadowOf(e.from).callOnActivityResult(e.code, resultCode, data);
	}

	// ---- settling: the main looper, the app's background threads, started and finished activities

	private void settle() { settle(60); }

	/** Runs until nothing new has happened for quietMs of real time (at most 20 s). */
	private void settle(long quietMs) {
		long start = System.currentTimeMillis(), calm = start;
		for (long now = start; now - start < 20000; now = System.currentTimeMillis()) {
			ShadowLooper main = ShadowLooper.shadowMainLooper();
			boolean busy = !main.isIdle();
			main.idle();
			if (busy | collect() | reap() | working()) calm = now;
			else if (now - calm >= quietMs) return;
			try { Thread.sleep(5); } catch (InterruptedException x) { Thread.currentThread().interrupt(); return; }
		}
	}

	/** Whether another thread is running the app's code (a request under way), or is about to. */
	private boolean working() {
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			Thread.State s = t.getKey().getState();
			if (t.getKey() == Thread.currentThread() || s != Thread.State.RUNNABLE && s != Thread.State.BLOCKED) continue;
			boolean pooled = false, waits = false;
			for (StackTraceElement f : t.getValue()) {
				if (f.getClassName().startsWith(pkg + ".") || f.getClassName().startsWith("com.android.common.")) return true;
				pooled |= f.getMethodName().equals("runWorker");
				waits |= f.getMethodName().equals("getTask");
			}
			if (pooled && !waits) return true; // a pool thread about to run a task it was just given
		}
		return false;
	}

	// ---- the views on the screen

	private boolean owned(Context c) {
		while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
		return !(c instanceof Activity) || c == activity();
	}

	private List<Dialog> dialogs() {
		List<Dialog> l = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			l.remove(d);
			if (d.isShowing() && owned(d.getContext())) l.add(d);
		}
		return l;
	}

	private Dialog dialog(boolean needed) {
		List<Dialog> l = dialogs();
		if (l.isEmpty() && needed) throw new Miss("no dialog");
		return l.isEmpty() ? null : l.get(l.size() - 1);
	}

	private ListPopupWindow listPopup() {
		ListPopupWindow p = shadowOf(app).getLatestListPopupWindow();
		return p != null && p.isShowing() && p.getListView() != null && owned(p.getListView().getContext()) ? p : null;
	}

	private PopupWindow popup() {
		PopupWindow p = shadowOf(app).getLatestPopupWindow();
		return p != null && p.isShowing() && p.getContentView() != null && owned(p.getContentView().getContext()) ? p : null;
	}

	private static void key(Predicate<KeyEvent> target) {
		target.test(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		target.test(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Where the user's views are: the open dialog, the popup, then the foreground activity. */
	private List<View> roots() {
		List<View> roots = new ArrayList<>();
		Dialog d = dialog(false);
		if (d != null) roots.add(d.getWindow().getDecorView());
		if (popup() != null) roots.add(popup().getContentView());
		if (activity() != null) roots.add(activity().getWindow().getDecorView());
		return roots;
	}

	/** The shown view with that id name: in the open dialog, the popup, then the foreground activity. */
	private View enabled(String name) {
		int id = app.getResources().getIdentifier(name, "id", pkg);
		if (id == 0) throw new Miss("no id " + name);
		for (View root : roots()) {
			View v = find(root, id);
			if (v != null && !v.isEnabled()) throw new Miss(name + " is disabled");
			if (v != null) return v;
		}
		View end = activity() == null ? null : endOfList(activity().getWindow().getDecorView(), id);
		if (end != null) return end;
		throw new Miss("no " + name + " on the screen");
	}

	/** A view with that id in a row or the footer of a shown list, out of sight: the list is scrolled to it, as a user would. */
	private View endOfList(View v, int id) {
		if (!v.isShown()) return null;
		if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
			ListView l = (ListView) v;
			for (int p = l.getHeaderViewsCount(), end = l.getAdapter().getCount() - l.getFooterViewsCount(); p < l.getAdapter().getCount(); p++) {
				if (l.getAdapter().getView(p, null, l).findViewById(id) == null) continue;
				l.setSelection(p < end ? p : p - 1); // a footer takes no selection: the last row
				waitFor(0.1);
				return find(l, id);
			}
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = offPage(v, i) ? null : endOfList(((ViewGroup) v).getChildAt(i), id);
			if (f != null) return f;
		}
		return null;
	}

	private static View find(View v, int id) {
		if (!v.isShown()) return null;
		if (v.getId() == id) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = offPage(v, i) ? null : find(((ViewGroup) v).getChildAt(i), id);
			if (f != null) return f;
		}
		return null;
	}

	/** A page of a ViewPager that is out of sight. */
	private static boolean offPage(View pager, int i) {
		if (!pager.getClass().getName().contains("ViewPager")) return false;
		View c = ((ViewGroup) pager).getChildAt(i);
		int x = c.getLeft() - pager.getScrollX();
		return x + c.getWidth() <= 0 || x >= pager.getWidth();
	}

	/** The tab titles of a tab strip or indicator (a view of a class named …TabStrip or …Indicator): its tabs that show a text. */
	private static List<View> titles(View v) {
		List<View> l = new ArrayList<>();
		String n = v.getClass().getSimpleName();
		View row = !n.endsWith("TabStrip") && !n.endsWith("Indicator") ? null : v instanceof HorizontalScrollView ? ((ViewGroup) v).getChildAt(0) : v;
		for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++)
			if (!texts(((ViewGroup) row).getChildAt(i)).isEmpty()) l.add(((ViewGroup) row).getChildAt(i));
		return l;
	}

	/** A group with an id whose children have none and take clicks (chips in a FlowLayout): its children are its rows. */
	private static boolean chips(View v) {
		if (!(v instanceof ViewGroup) || v instanceof AdapterView || v.getId() == View.NO_ID || ((ViewGroup) v).getChildCount() == 0) return false;
		for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			if (((ViewGroup) v).getChildAt(i).getId() != View.NO_ID || !((ViewGroup) v).getChildAt(i).hasOnClickListeners()) return false;
		return true;
	}

	private static ViewGroup chipsIn(View v) {
		if (chips(v)) return (ViewGroup) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ViewGroup g = chipsIn(((ViewGroup) v).getChildAt(i));
			if (g != null) return g;
		}
		return null;
	}

	private static AdapterView<?> list(View v) {
		if (v instanceof AdapterView) return (AdapterView<?>) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			AdapterView<?> l = list(((ViewGroup) v).getChildAt(i));
			if (l != null) return l;
		}
		return null;
	}

	/**
	 * Clicks (or long-presses) row n the way a touch does: with the row's view and its absolute position (header
	 * views counted); a row that takes its own clicks gets the click itself.
	 */
	private void click(AdapterView<?> list, int n, boolean longPress) {
		Adapter a = list.getAdapter();
		int h = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0, p = n + h;
		int rows = a == null ? 0 : a.getCount() - h - (list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0);
		if (n < 0 || n >= rows) throw new Miss("no row " + n);
		View row = list.getChildAt(p - list.getFirstVisiblePosition());
		row = row != null ? row : a.getView(p, null, list);
		if (longPress) {
			if (list.getOnItemLongClickListener() != null) list.getOnItemLongClickListener().onItemLongClick(list, row, p, a.getItemId(p));
		} else if (row.hasOnClickListeners()) row.performClick();
		else list.performItemClick(row, p, a.getItemId(p));
		settle();
	}

	/** Every shown view with an id of the app, in tree order; a list's shown rows; a WebView's address. */
	private void walk(View v, StringBuilder b) {
		if (!v.isShown()) return;
		if (v.getId() != View.NO_ID && v.getId() >>> 24 == 0x7f) {
			Class<?> c = v.getClass();
			while (c.getSimpleName().isEmpty()) c = c.getSuperclass();
			b.append(v.getResources().getResourceEntryName(v.getId())).append(' ').append(c.getSimpleName());
			if (v instanceof WebView) b.append(": ").append(page(shadowOf((WebView) v)));
			else if (v instanceof TextView) b.append(": ").append(text((TextView) v));
			else if (!titles(v).isEmpty()) b.append(": ").append(texts(v));
			else if (v instanceof Checkable) b.append(": ").append(((Checkable) v).isChecked() ? "[x]" : "[ ]");
			else if (v.getContentDescription() != null) b.append(": ").append(v.getContentDescription());
			b.append('\n');
			if (v instanceof AdapterView) rows((AdapterView<?>) v, b);
			for (int i = 0; chips(v) && i < ((ViewGroup) v).getChildCount(); i++) b.append("  ").append(i).append(": ").append(texts(((ViewGroup) v).getChildAt(i))).append('\n');
		}
		if (v instanceof AdapterView || v instanceof WebView) return;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (!offPage(v, i)) walk(((ViewGroup) v).getChildAt(i), b);
	}

	/** A WebView's address, and the text of the HTML it was given. */
	private static String page(ShadowWebView w) {
		String s = w.getLastLoadedUrl() == null ? "" : w.getLastLoadedUrl();
		if (w.getLastLoadDataWithBaseURL() == null) return s;
		return s + (s.isEmpty() ? "" : " | ") + Html.fromHtml(w.getLastLoadDataWithBaseURL().data).toString().replaceAll("\\s+", " ").trim();
	}

	private static void rows(AdapterView<?> list, StringBuilder b) {
		Adapter a = list.getAdapter();
		int h = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
		int rows = a == null ? 0 : a.getCount() - h - (list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0);
		int shown = 0;
		for (int i = 0; i < list.getChildCount(); i++) {
			int p = list.getFirstVisiblePosition() + i - h;
			String t = list.getChildAt(i).isShown() ? texts(list.getChildAt(i)) : "";
			if (p >= 0 && p < rows && ++shown > 0) b.append("  ").append(p).append(": ").append(t).append('\n');
			else if (!t.isEmpty()) b.append("  -: ").append(t).append('\n');
		}
		if (shown < rows) b.append("  (").append(rows).append(" rows in all)\n");
	}

	/** All rows of a dialog's or popup's list. */
	private static void items(ListView list, StringBuilder b) {
		Adapter a = list.getAdapter();
		for (int p = 0; a != null && p < a.getCount(); p++) b.append("  ").append(p).append(": ").append(texts(a.getView(p, null, list))).append('\n');
	}

	private static String text(TextView t) {
		String s = t instanceof CompoundButton ? (((CompoundButton) t).isChecked() ? "[x] " : "[ ] ") + t.getText() : t.getText().toString();
		return s.isEmpty() && t.getHint() != null ? "(" + t.getHint() + ")" : s;
	}

	private static String text(View root, int id) {
		View v = id == 0 ? null : find(root, id);
		return v instanceof TextView ? ((TextView) v).getText().toString() : "";
	}

	/** The texts of the TextViews in a row, joined by " | ". */
	private static String texts(View v) {
		if (v == null || v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) return ((TextView) v).getText().length() == 0 ? "" : text((TextView) v);
		StringBuilder b = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			String t = texts(((ViewGroup) v).getChildAt(i));
			if (!t.isEmpty()) b.append(b.length() > 0 ? " | " : "").append(t);
		}
		return b.toString();
	}

	private static OutputStream mkdirs(File f) throws IOException {
		f.getAbsoluteFile().getParentFile().mkdirs();
		return new FileOutputStream(f);
	}
}
