package com.evvinor.cool;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Backend;
import device.Driver;

import com.evvinor.cool.ui.activity.EnterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		backend = Backend.start(0);
		System.setProperty("cool.backend", "http://127.0.0.1:" + backend.port());
		d = new Driver();
	}

	@After
	public void stopBackend() {
		backend.stop();
		assertNull("the app crashed", d.crash);
	}

	/** Starts the app and logs in as the stand-in's user; returns on the main screen. */
	protected void login() {
		d.launch(EnterActivity.class);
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
		assertTrue(screen, screen.startsWith(d.activity().getClass().getName())
				&& d.activity().getClass().getSimpleName().equals(activity));
		for (String t : texts) {
			assertTrue("no \"" + t + "\" in\n" + screen, screen.contains(t));
		}
		return screen;
	}
}
