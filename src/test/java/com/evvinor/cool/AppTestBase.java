/*
 * Base for the app's end-to-end tests. Before each test it starts a Backend, points the app at it
 * through the cool.backend system property, and creates the Driver that operates the screens.
 * Subclasses drive the app through d, check screens with assertOn, and read what the server
 * received from backend. After each test the backend is stopped, and any crash the driver recorded
 * fails the test. The remaining helpers cover the login steps, the star icon's image and a
 * recorded WeChat.
 */
package com.evvinor.cool;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.ImageView;

import backend.Backend;
import device.Driver;

import com.android.common.share.WeixinShareTool;
import com.evvinor.cool.ui.activity.EnterActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test runs the app on the device stand-in against its own backend stand-in. Test classes run in
 * JVMs of their own (the app keeps its state in static fields), so a test that needs a fresh app is a
 * class of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected Backend backend;
	protected Driver d;

	@Before
	public void startBackend() throws Exception {
		// The port actually used is read back with port(), so the property names the real address.
		backend = Backend.start(0);
		// Set before the Driver is created and before any screen launches.
		System.setProperty("cool.backend", "http://127.0.0.1:" + backend.port());
		d = new Driver();
	}

	@After
	public void stopBackend() {
		backend.stop();
		// Checked after the backend stops, so the backend is shut down even when this assertion
		// fails.
		assertNull("the app crashed", d.crash);
	}

	/** Starts the app and logs in as the stand-in's user; returns on the main screen. */
	protected void login() {
		d.launch(EnterActivity.class);
		// The waits give the entry screen, and then the login, time to finish before the next
		// step.
		d.waitFor(1.5);
		d.type("et_login_phone", "13800138000");
		d.type("et_login_pwd", "123456");
		d.tap("bt_login");
		d.waitFor(1.5);
		assertOn("MainTabActivity");
	}

	/** The screen shows the foreground activity of that simple name and each of the texts. */
	protected String assertOn(String activity, String... texts) {
		String screen = d.screen();
		// Requires the dump to begin with the foreground activity's full class name and that
		// activity's simple name to equal the argument; a failure prints the whole screen.
		assertTrue(screen, screen.startsWith(d.activity().getClass().getName())
				&& d.activity().getClass().getSimpleName().equals(activity));
		for (String t : texts) {
			// Each text is a plain substring check, so "关注数 15" would also match a screen showing
			// "关注数 158".
			assertTrue("no \"" + t + "\" in\n" + screen, screen.contains(t));
		}
		return screen;
	}

	/** The drawable that the shown ★ (iv_collect) was made from. */
	protected int star() {
		// Robolectric's shadow records the resource id a drawable was created from, so a test can
		// tell which star image is shown.
		return shadowOf(((ImageView) d.activity().findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
	}

	/** WeChat on the phone: its package is there, and what the app sends to the WeChat stand-in is kept on the way. */
	protected static List<BaseReq> weChat() throws Exception {
		PackageInfo mm = new PackageInfo();
		mm.packageName = "com.tencent.mm";
		// Installing a package under WeChat's name makes WeChat appear installed to the package
		// manager.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(mm);
		// The WeixinShareTool singleton's private mIWXAPI is replaced by a proxy. The proxy
		// records each sendReq argument and then forwards every call to the object that was there
		// before, so the app behaves as it did.
		Field f = WeixinShareTool.class.getDeclaredField("mIWXAPI");
		f.setAccessible(true);
		Object standIn = f.get(WeixinShareTool.getInstance());
		List<BaseReq> sent = new ArrayList<>();
		f.set(WeixinShareTool.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (p, m, a) -> {
			if (m.getName().equals("sendReq")) sent.add((BaseReq) a[0]);
			return m.invoke(standIn, a);
		}));
		return sent;
	}
}
