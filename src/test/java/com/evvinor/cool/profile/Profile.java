/*
 * Static helpers shared by the profile tests, each driving the given Driver. Two of them start
 * screens by explicit intent. upload taps a picture view, picks the gallery item and then answers
 * both the gallery and the crop with pick. assertUploadDialog then checks the dialog that upload
 * left behind. pick writes a fresh temporary one-pixel PNG and hands it to the driver.
 */
package com.evvinor.cool.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;

import com.evvinor.cool.ui.activity.AuthenticationActivity;
import com.evvinor.cool.ui.activity.MyPageInfoActivity;

import device.Driver;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Base64;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** What the profile tests share: my page opened as the timeline opens it, a photo taken from the gallery and its upload. */
final class Profile {
	private Profile() {
	}

	/** My page, started as the timeline starts it when I tap my own portrait (the timeline is another area's tab). */
	static void openMyPage(Driver d) {
		d.launch(new Intent(RuntimeEnvironment.getApplication(), MyPageInfoActivity.class));
		// Waits for my page's load before callers assert on it.
		d.waitFor(1);
	}

	/** 我的认证: nothing in the app starts it; it is started by an intent of its class, as the app starts its screens. */
	static void openHub(Driver d) {
		d.launch(new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class));
	}

	/** Taps the picture view, chooses 从相册选择 and answers the gallery and then the crop with a small picture. */
	static void upload(Driver d, String id) {
		d.tap(id);
		// Index 1 of the chooser is the gallery item.
		d.choose(1);
		// The first pick answers the gallery, the second the crop that follows it.
		pick(d);
		pick(d);
		d.waitFor(1);
	}

	/** The last upload showed its progress dialog on the screen (a dialog of the activity), closed when the upload answered. */
	static void assertUploadDialog(Driver d) {
		// The latest dialog must be a ProgressDialog, or the cast fails the test.
		Dialog p = ShadowDialog.getLatestDialog();
		assertEquals("正在上传...", Shadows.shadowOf((ProgressDialog) p).getMessage().toString());
		// The dialog's base context must be the current activity, so it was shown on that screen
		// and not on the application.
		assertSame(d.activity(), ((ContextWrapper) p.getContext()).getBaseContext());
		assertFalse(p.isShowing());
	}

	/** Answers the gallery (or crop) that waits with a one-pixel PNG. */
	static void pick(Driver d) {
		try {
			// A new temporary file per call, so each pick hands over its own file.
			File f = File.createTempFile("photo", ".png");
			Files.write(f.toPath(), Base64.getDecoder().decode(
					"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC"));
			d.pick(f);
		} catch (IOException e) {
			// Wrapped as unchecked so that callers need not declare IOException.
			throw new UncheckedIOException(e);
		}
	}
}
