// Part of the stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers the
// app's requests (<any host>/APP_BACK/<path>, /file-upload) in the JSON that NetReponseResultParser
// reads. Each area of the API is a class that registers its paths in the constructor below; all
// state (users, sessions, quickLogonKeys, SMS codes...) lives in memory, one set per instance.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntFunction;

public final class Backend {
	/** What answers one path: a JsonObject (sent as JSON) or a Response made with {@link #reply}. */
	public interface Handler {
		Object answer(Call call) throws Exception;
	}

	final Map<String, Handler> handlers = new ConcurrentHashMap<>();
	/** JSESSIONID -> its user, null while nobody is logged in on it. */
	final Map<String, JsonObject> sessions = new HashMap<>();
	/** quickLogonKey -> its user. */
	final Map<String, JsonObject> keys = new HashMap<>();
	/** phone -> the last SMS code "sent" to it and not used yet. */
	final Map<String, String> smsCodes = new HashMap<>();
	/** address -> the last mail sent to it. */
	final Map<String, String> mails = new HashMap<>();
	final List<JsonObject> users = new ArrayList<>();
	/** The paths requested, in order. */
	public final List<String> requested = Collections.synchronizedList(new ArrayList<>());
	private final NanoHTTPD http;
	private final PurchaseArea purchases;
	private final AccountArea account;

	private Backend(int port) {
		http = new NanoHTTPD("127.0.0.1", port) {
			@Override
			public Response serve(IHTTPSession s) {
				return Backend.this.serve(s);
			}
		};
		// The areas: one line each.
		account = new AccountArea(this);
		new NewsArea(this);
		new SearchArea(this);
		new CollectArea(this);
		purchases = new PurchaseArea(this);
		new HomeArea(this);
		new FinancingArea(this);
		new SocialArea(this);
		new BrowseArea(this);
		new ReportArea(this);
		new ProfileArea(this);
	}

	/** Starts a backend on 127.0.0.1 at the port (0: any free one). */
	public static Backend start(int port) throws IOException {
		Backend b = new Backend(port);
		b.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
		return b;
	}

	public int port() {
		return http.getListeningPort();
	}

	public void stop() {
		http.stop();
	}

	/** The SMS code last sent to the phone and not used yet, or null. */
	public synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** Marks the unpaid order paid by that pay type (微信, 连连...), as only a test may; false if no such order waits. */
	public synchronized boolean markPaid(String orderNo, String payType) {
		return purchases.markPaid(orderNo, payType);
	}

	/** Gives the user with that phone one coupon more (a test's own call: the stand-in's users hold none). */
	public synchronized void grantCoupon(String phone) {
		purchases.grantCoupon(phone);
	}

	/** The status of the order (未支付, 已支付, 已取消...), or null if there is none. */
	public synchronized String orderStatus(String orderNo) {
		return purchases.orderStatus(orderNo);
	}

	/** The last mail sent to the address, or null. */
	public synchronized String mail(String address) {
		return mails.get(address);
	}

	/** Publishes a newer version of the app (a test's own call): its code, name and notes. */
	public synchronized void publishVersion(int verCode, String verName, String explain) {
		account.publish(verCode, verName, explain);
	}

	public static void main(String[] args) throws Exception {
		Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8077);
		System.out.println("[backend] listening on 127.0.0.1:" + b.port());
		Thread.currentThread().join();
	}

	void on(String path, Handler handler) {
		handlers.put(path, handler);
	}

	private Response serve(NanoHTTPD.IHTTPSession s) {
		String uri = s.getUri();
		int at = uri.indexOf("/APP_BACK/");
		String path = at >= 0 ? uri.substring(at + "/APP_BACK/".length()) : uri.substring(1);
		Map<String, String> files = new HashMap<>();
		try {
			if (s.getMethod() == NanoHTTPD.Method.POST) {
				s.parseBody(files);
			}
		} catch (IOException | NanoHTTPD.ResponseException e) {
			return reply(Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
		// The body is read first, whatever the path: the connection is kept alive for the next request.
		requested.add(path);
		Handler handler = handlers.get(path);
		if (handler == null) {
			return reply(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
		}
		synchronized (this) {
			String session = s.getCookies().read("JSESSIONID");
			boolean newSession = session == null || !sessions.containsKey(session);
			if (newSession) {
				session = newId();
				sessions.put(session, null);
			}
			@SuppressWarnings("deprecation")
			Call call = new Call(this, path, s.getParms(), files, session, s.getCookies().read("quickLogonKey"));
			if (newSession) {
				call.setCookie("JSESSIONID", session);
			}
			Object out;
			try {
				out = handler.answer(call);
			} catch (Call.Refusal r) {
				out = fail(r.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				return reply(Response.Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			}
			Response r = out instanceof Response ? (Response) out
					: reply(Response.Status.OK, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
			if (!call.cookies.isEmpty()) {
				r.addHeader("Set-Cookie", String.join("\n", call.cookies));
			}
			return r;
		}
	}

	/**
	 * An answer with a fixed length. NanoHTTPD keeps one value per header name, so several
	 * Set-Cookie values are joined by "\n" and written here as one header line each.
	 */
	public static Response reply(Response.IStatus status, String mime, byte[] body) {
		return new Response(status, mime, new ByteArrayInputStream(body), body.length) {
			@Override
			protected void printHeader(PrintWriter pw, String key, String value) {
				for (String v : value.split("\n")) {
					super.printHeader(pw, key, v);
				}
			}
		};
	}

	/** A data file of an area, from the class path (stubs/backend/data). */
	static JsonObject data(String file) {
		try (InputStreamReader in = new InputStreamReader(Backend.class.getResourceAsStream("/" + file), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(in).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(file, e);
		}
	}

	static JsonObject ok(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("success", true);
		o.addProperty("msg", msg);
		return o;
	}

	static JsonObject fail(String msg) {
		JsonObject o = ok(msg);
		o.addProperty("success", false);
		return o;
	}

	/** A PDF of that many A4 pages, each showing one line of text, the line made from the page's number (from 1). */
	static byte[] pdf(int pages, IntFunction<String> line) {
		List<String> objs = new ArrayList<>();
		StringBuilder kids = new StringBuilder();
		for (int i = 0; i < pages; i++) {
			kids.append(4 + 2 * i).append(" 0 R ");
		}
		objs.add("<< /Type /Catalog /Pages 2 0 R >>");
		objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
		objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
		for (int i = 0; i < pages; i++) {
			String text = "BT /F1 18 Tf 72 720 Td (" + line.apply(i + 1) + ") Tj ET";
			objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
					+ (5 + 2 * i) + " 0 R >>");
			objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
		}
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
		for (int i = 0; i < objs.size(); i++) {
			xref.append(String.format("%010d 00000 n \n", pdf.length()));
			pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
		}
		int at = pdf.length();
		pdf.append(xref).append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.US_ASCII);
	}

	/** The whole number in s, or otherwise when it holds none. */
	static int number(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** One page of the rows (start, and limit when the app sends one, else defaultLimit) under the key, with their total. */
	static JsonObject page(Call c, List<JsonObject> rows, String key, int defaultLimit) {
		int start = Math.max(number(c.param("start"), 0), 0), end = Math.min(rows.size(), start + number(c.param("limit"), defaultLimit));
		JsonArray out = new JsonArray();
		for (int i = start; i < end; i++) {
			out.add(rows.get(i));
		}
		JsonObject o = ok("");
		o.addProperty("total", rows.size());
		o.add(key, out);
		return o;
	}

	/** A property as text, "" when absent or not a plain value. */
	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
	}

	static String newId() {
		return UUID.randomUUID().toString().replace("-", "").toUpperCase();
	}
}
