// The device stand-in (the phone and its user) for running the app here: the start. It starts the backend
// stand-in, points the app at it (the setting cool.backend), and runs the app's launcher activity in
// Robolectric; a user's actions come from standard input, one a line, and the screen is printed after each.
package device;

import android.app.Application;
import android.content.Intent;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

public class Device {
	public static void main(String[] args) throws Exception {
		System.setProperty("cool.backend", "http://127.0.0.1:" + backend.Backend.start(0).port());
		System.setOut(System.err); // Robolectric's own messages stay off standard output; screens go to it directly
		Result r = new JUnitCore().run(Session.class);
		for (Failure f : r.getFailures()) System.err.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	/** One session of the user with the app, from the launcher activity of the manifest. */
	@RunWith(RobolectricTestRunner.class)
	public static class Session {
		@Test
		public void run() throws Exception {
			PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			Application app = RuntimeEnvironment.getApplication();
			Driver d = new Driver();
			try {
				d.launch(launcher(app));
			} catch (Throwable t) {
				t.printStackTrace(out);
			}
			out.println(d.screen());
			for (String line; (line = in.readLine()) != null; ) {
				String[] w = line.trim().split("\\s+", 3);
				if (w[0].isEmpty()) continue;
				if (System.console() == null) out.println("> " + line.trim());
				try {
					switch (w[0]) {
					case "screen": break;
					case "type": d.type(arg(w, 1), w.length > 2 ? w[2] : ""); break;
					case "tap": if (w.length > 2) d.tap(w[1], (int) num(w[2])); else d.tap(arg(w, 1)); break;
					case "long": if (w.length > 2) d.longItem(w[1], (int) num(w[2])); else d.longTap(arg(w, 1)); break;
					case "enter": d.enter(arg(w, 1)); break;
					case "drag": d.drag(arg(w, 1), num(arg(w, 2))); break;
					case "item": d.item(arg(w, 1), (int) num(arg(w, 2))); break;
					case "choose": d.choose((int) num(arg(w, 1))); break;
					case "button": d.button(arg(w, 1)); break;
					case "back": d.back(); break;
					case "wait": d.waitFor(w.length > 1 ? num(w[1]) : 1); break;
					case "pick": arg(w, 1); d.pick(new File(line.trim().split("\\s+", 2)[1])); break;
					case "launch": d.launch(launcher(app)); break;
					case "push": arg(w, 2); push(app, line.trim().split("\\s+")); d.waitFor(0.5); break;
					case "quit": return;
					default: throw new Driver.Miss("unknown command " + w[0] + " (screen, type, tap, long, enter, drag, item, choose, button, back, wait, pick, launch, push, quit)");
					}
				} catch (Driver.Miss m) {
					out.println(m.getMessage());
					continue;
				} catch (Throwable t) {
					t.printStackTrace(out);
				}
				out.println(d.screen());
			}
		}

		/** The intent with which the phone's launcher starts the app. */
		private static Intent launcher(Application app) {
			return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		}

		/** A message with these extras (push KEY VALUE ...) arrives from the push stand-in and the user taps its notification. */
		private static void push(Application app, String[] w) {
			UMessage msg = new UMessage();
			// Every pushed message gets this same fixed title and carries only the extras given on
			// the command line, whereas a message from the push service carries whatever its
			// sender set.
			msg.title = "投资酷";
			msg.extra = new HashMap<>();
			for (int i = 1; i + 1 < w.length; i += 2) msg.extra.put(w[i], w[i + 1]);
			PushAgent.getInstance(app).openNotification(app, msg);
		}

		private static String arg(String[] w, int i) {
			if (i >= w.length) throw new Driver.Miss(w[0] + ": an argument is missing");
			return w[i];
		}

		private static double num(String s) {
			try {
				return Double.parseDouble(s);
			} catch (NumberFormatException x) {
				throw new Driver.Miss("not a number: " + s);
			}
		}
	}
}
