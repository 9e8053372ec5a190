// Part of the stand-in for the app's backend: one request as a handler sees it – its decoded
// parameters, uploaded files, session and the user logged in on it – and the cookies to set.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Call {
	/** Thrown by a handler to answer success false with this message. */
	public static final class Refusal extends RuntimeException {
		public Refusal(String msg) {
			super(msg);
		}
	}

	public final String path;
	/** The form (or query) parameters, decoded. */
	public final Map<String, String> params;
	/** Multipart parts: field name -> temporary file holding the part (gone after the answer). */
	public final Map<String, String> files;
	/** This request's JSESSIONID (a new one if it came without a known one). */
	final String session;
	/** The quickLogonKey cookie, or null. */
	final String key;
	final List<String> cookies = new ArrayList<>();
	private final Backend backend;

	Call(Backend backend, String path, Map<String, String> params, Map<String, String> files, String session, String key) {
		this.backend = backend;
		this.path = path;
		this.params = params;
		this.files = files;
		this.session = session;
		this.key = key;
	}

	/** Another path's request on this session, with these parameters (name, value, ...), as that path's handler answers it. */
	Object ask(String path, String... nameValues) throws Exception {
		Map<String, String> asked = new HashMap<>();
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			asked.put(nameValues[i], nameValues[i + 1]);
		}
		return backend.handlers.get(path).answer(new Call(backend, path, asked, new HashMap<>(), session, key));
	}

	/** A parameter, "" when absent. */
	public String param(String name) {
		String v = params.get(name);
		return v == null ? "" : v;
	}

	/** The user logged in on the session, or known by the quickLogonKey cookie (the session then takes it), or null. */
	public JsonObject user() {
		JsonObject u = backend.sessions.get(session);
		if (u == null && key != null) {
			u = backend.keys.get(key);
			if (u != null) {
				backend.sessions.put(session, u);
			}
		}
		return u;
	}

	/** The user, or a refusal "请先登录". */
	public JsonObject needUser() {
		JsonObject u = user();
		if (u == null) {
			throw new Refusal("请先登录");
		}
		return u;
	}

	public void setCookie(String name, String value) {
		cookies.add(name + "=" + value + "; Path=/");
	}
}
