// Part of the stand-in for the app's backend: the account area – log-in (password, saved
// quickLogonKey, SMS code), SMS codes, registration, passwords, phone, log-out, the PC apply, the
// dictionaries of the account screens, the app's version (and its app file) and config, feedback.
// Data: account.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.regex.Pattern;

final class AccountArea {
	private final Backend b;
	private final JsonObject data;
	private final List<JsonObject> feedbacks = new ArrayList<>();
	private final Random random = new Random();
	private final JsonObject release;
	private int lastUserId;

	AccountArea(Backend b) {
		this.b = b;
		data = Backend.data("account.json");
		for (JsonElement e : data.getAsJsonArray("users")) {
			JsonObject u = e.getAsJsonObject().deepCopy();
			b.users.add(u);
			lastUserId = Math.max(lastUserId, u.get("userId").getAsInt());
		}
		// A new user is numbered after every user id of the stand-in's data, not only this file's.
		for (String f : new String[] {"financing.json", "profile.json", "purchases.json", "reports.json", "social.json"}) {
			lastUserId = Pattern.compile("\"userId\":\"?(\\d+)").matcher(Backend.data(f).toString()).results()
					.mapToInt(m -> Integer.parseInt(m.group(1))).reduce(lastUserId, Math::max);
		}
		b.on("user/login", this::login);
		b.on("mobile/code", this::mobileCode);
		b.on("user/reg", this::register);
		b.on("user/nickname", this::nickname);
		b.on("user/forgpwd", this::forgotPassword);
		b.on("user/forgpwdEmail", this::forgotPasswordByEmail);
		b.on("user/chgpwd", this::changePassword);
		b.on("user/bindMobile", this::bindMobile);
		b.on("user/logout", this::logout);
		b.on("user/savePCApply", this::savePCApply);
		b.on("dic/attenContentType", c -> dics("attenContentTypes"));
		b.on("dic/orgType", c -> dics("orgTypes"));
		release = data.getAsJsonObject("release").deepCopy();
		b.on("release/domain", this::releaseDomain);
		b.on(URI.create(Backend.str(release, "appDownUrl")).getPath().substring(1), this::appFile);
		b.on("release_version.jsp", c -> data.get("appConfig").deepCopy());
		b.on("feedback/add", this::feedback);
		b.on("easemob/account", this::easemobAccount);
	}

	/** user/login: by quickLogonKey (auto-login), by username+code (SMS) or by username+password. */
	private Object login(Call c) {
		String key = c.param("quickLogonKey");
		if (!key.isEmpty()) {
			JsonObject u = b.keys.get(key);
			if (u == null) {
				return Backend.fail("登录已失效，请重新登录");
			}
			b.sessions.put(c.session, u);
			return loginAnswer(u, key);
		}
		String name = c.param("username");
		JsonObject u;
		if (c.params.containsKey("code")) {
			u = find("mobile", name);
			if (u == null) {
				return Backend.fail("该手机号未注册");
			}
			if (!useCode(name, c.param("code"))) {
				return Backend.fail("验证码错误");
			}
		} else {
			u = find("mobile", name);
			if (u == null) {
				u = find("email", name);
			}
			if (u == null || !Backend.str(u, "password").equals(c.param("password"))) {
				return Backend.fail("用户名或密码错误");
			}
		}
		return loginAnswer(u, logIn(c, u));
	}

	private JsonObject loginAnswer(JsonObject u, String key) {
		JsonObject o = Backend.ok("登录成功");
		o.addProperty("quickLogonKey", key);
		o.add("nickname", u.get("nickname"));
		o.add("accountStatus", u.get("accountStatus"));
		o.add("userId", u.get("userId"));
		return o;
	}

	private Object mobileCode(Call c) {
		String phone = c.param("mobile");
		if (phone.isEmpty()) {
			return Backend.fail("请输入手机号");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		b.smsCodes.put(phone, code);
		System.out.println("[backend] SMS code for " + phone + ": " + code);
		JsonObject o = Backend.ok("验证码已发送");
		o.add("data", new JsonObject());
		return o;
	}

	private Object register(Call c) {
		String phone = c.param("mobile");
		String nickname = c.param("username");
		if (find("mobile", phone) != null) {
			return Backend.fail("该手机号已注册");
		}
		if (find("nickname", nickname) != null) {
			return Backend.fail("昵称已被占用");
		}
		if (!useCode(phone, c.param("code"))) {
			return Backend.fail("验证码错误");
		}
		JsonObject u = new JsonObject();
		u.addProperty("userId", ++lastUserId);
		u.addProperty("mobile", phone);
		u.addProperty("password", c.param("password"));
		u.addProperty("nickname", nickname);
		u.addProperty("accountStatus", "1");
		b.users.add(u);
		JsonObject o = Backend.ok("注册成功");
		o.addProperty("quickLogonKey", logIn(c, u));
		return o;
	}

	private Object nickname(Call c) {
		if (find("nickname", c.param("username")) != null) {
			return Backend.fail("昵称已被占用");
		}
		JsonObject o = Backend.ok("昵称可用");
		o.add("result", new JsonArray());
		return o;
	}

	private Object forgotPassword(Call c) {
		String phone = c.param("mobile");
		JsonObject u = find("mobile", phone);
		if (u == null) {
			return Backend.fail("该手机号未注册");
		}
		if (!useCode(phone, c.param("code"))) {
			return Backend.fail("验证码错误");
		}
		u.addProperty("password", c.param("newPwd"));
		dropKeys(u);
		JsonObject o = Backend.ok("密码重置成功");
		o.addProperty("quickLogonKey", logIn(c, u));
		o.add("nickname", u.get("nickname"));
		o.add("accountStatus", u.get("accountStatus"));
		return o;
	}

	/** user/forgpwdEmail: a new password, sent by mail (kept for Backend.mail and printed on the console). */
	private Object forgotPasswordByEmail(Call c) {
		String email = c.param("email").trim();
		JsonObject u = find("email", email);
		if (u == null) {
			return Backend.fail("该邮箱未注册");
		}
		String pwd = String.format("%08d", random.nextInt(100000000));
		u.addProperty("password", pwd);
		dropKeys(u);
		b.mails.put(email, "您的新密码：" + pwd + "，请登录后及时修改。");
		System.out.println("[backend] mail to " + email + ": " + b.mails.get(email));
		return Backend.ok("重置密码的邮件已发送，请查收");
	}

	private Object changePassword(Call c) {
		JsonObject u = c.needUser();
		if (!Backend.str(u, "password").equals(c.param("oldPwd"))) {
			return Backend.fail("原密码错误");
		}
		u.addProperty("password", c.param("newPwd"));
		dropKeys(u);
		JsonObject o = Backend.ok("密码修改成功");
		o.addProperty("quickLogonKey", logIn(c, u));
		return o;
	}

	private Object bindMobile(Call c) {
		JsonObject u = c.needUser();
		String phone = c.param("mobile");
		if (!Backend.str(u, "password").equals(c.param("password"))) {
			return Backend.fail("密码错误");
		}
		if (find("mobile", phone) != null) {
			return Backend.fail("该手机号已注册");
		}
		if (!useCode(phone, c.param("code"))) {
			return Backend.fail("验证码错误");
		}
		u.addProperty("mobile", phone);
		JsonObject o = Backend.ok("手机号码修改成功");
		o.addProperty("mobile", phone);
		return o;
	}

	private Object logout(Call c) {
		b.sessions.put(c.session, null);
		if (c.key != null) {
			b.keys.remove(c.key);
		}
		return Backend.ok("退出成功");
	}

	private Object savePCApply(Call c) {
		JsonObject u = c.needUser();
		JsonObject apply = new JsonObject();
		for (String k : new String[] {"email", "orgType", "companyName", "dutyName", "attentionContent"}) {
			apply.addProperty(k, c.param(k));
		}
		u.add("pcApply", apply);
		return Backend.ok("提交成功");
	}

	private Object dics(String name) {
		JsonObject o = Backend.ok("");
		o.add("dics", data.get(name).deepCopy());
		return o;
	}

	/** The newest version of the app. */
	private Object releaseDomain(Call c) {
		JsonObject o = Backend.ok("");
		o.add("data", release.deepCopy());
		return o;
	}

	/** Publishes a newer version of the app: release/domain names it from now on, with the same app file. */
	void publish(int verCode, String verName, String explain) {
		release.addProperty("verCode", String.valueOf(verCode));
		release.addProperty("verName", verName);
		release.addProperty("explain", explain);
		release.addProperty("createTime", LocalDate.now().toString());
	}

	/** The app file that the release names: the app as the build packages it (Robolectric's resource apk). */
	private Object appFile(Call c) throws IOException {
		Properties p = new Properties();
		try (InputStream in = Backend.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
			p.load(in);
		}
		byte[] apk = Files.readAllBytes(Paths.get(p.getProperty("android_resource_apk")));
		return Backend.reply(Response.Status.OK, "application/vnd.android.package-archive", apk);
	}

	/** easemob/account: the chat account of the logged-in user (its id is "u" + userId). */
	private Object easemobAccount(Call c) {
		JsonObject u = c.needUser();
		JsonObject o = Backend.ok("");
		o.addProperty("easemobUserId", "u" + Backend.str(u, "userId"));
		o.addProperty("easemobUserPwd", "im" + Backend.str(u, "userId"));
		o.addProperty("username", Backend.str(u, "nickname"));
		o.addProperty("portrait", Backend.str(u, "portrait"));
		return o;
	}

	private Object feedback(Call c) {
		JsonObject u = c.user();
		JsonObject f = new JsonObject();
		f.add("userId", u == null ? null : u.get("userId"));
		f.addProperty("feedbackContent", c.param("feedbackContent"));
		feedbacks.add(f);
		return Backend.ok("提交成功，感谢您的反馈");
	}

	/** Logs the user in on this session with a new quickLogonKey, also set as a cookie. */
	private String logIn(Call c, JsonObject u) {
		String key = Backend.newId();
		b.keys.put(key, u);
		b.sessions.put(c.session, u);
		c.setCookie("quickLogonKey", key);
		return key;
	}

	private void dropKeys(JsonObject u) {
		b.keys.values().removeIf(v -> v == u);
	}

	/** True, and the code is used up, if it is the one last sent to the phone. */
	private boolean useCode(String phone, String code) {
		if (code.isEmpty() || !code.equals(b.smsCodes.get(phone))) {
			return false;
		}
		b.smsCodes.remove(phone);
		return true;
	}

	private JsonObject find(String field, String value) {
		for (JsonObject u : b.users) {
			if (!value.isEmpty() && value.equals(Backend.str(u, field))) {
				return u;
			}
		}
		return null;
	}
}
