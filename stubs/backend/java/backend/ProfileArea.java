// Part of the stand-in for the app's backend: the profile area – my profile and another user's
// (user_addition/*), the portrait (attachfile/savePortrait: a file of the upload), work experience
// (employment/*), real-name and investor verification (certification/*; applications wait as 审核中,
// the stand-in reviews none). Data: profile.json; the institution search of the investor verification
// (org/orgList) is the browse area's, the count of my posts (dynTotal) the social area's (dynamic/dynUserList).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ProfileArea {
	private static final String[] ADDITIONS = {"surnameCn", "surnameEn", "station", "address"};
	private static final String[] REALNAME = {"companyId", "companyName", "dutyName", "userName", "idCardId",
			"employmentFileId", "businessCardFileId"};
	private static final String[] INVESTMENT = {"orgId", "orgName", "dutyName", "userName", "introduction", "idCardId",
			"employmentFileId", "assetsCardFileId"};
	private final Backend b;
	private final JsonObject data;
	/** userId -> profile: portrait, companyname, dutyname, the additions, employs, realname, investment. */
	private final Map<String, JsonObject> profiles = new HashMap<>();
	private int lastEhId;

	ProfileArea(Backend b) {
		this.b = b;
		data = Backend.data("profile.json");
		for (JsonElement e : data.getAsJsonArray("profiles")) {
			JsonObject p = e.getAsJsonObject().deepCopy();
			profiles.put(Backend.str(p, "userId"), p);
			for (JsonElement x : p.getAsJsonArray("employs")) {
				lastEhId = Math.max(lastEhId, x.getAsJsonObject().get("ehId").getAsInt());
			}
		}
		b.on("user_addition/getInfo", this::myInfo);
		b.on("user_addition/add", this::saveInfo);
		b.on("user_addition/getOtherInfo", this::otherInfo);
		b.on("attachfile/savePortrait", this::savePortrait);
		b.on("employment/get", this::employments);
		b.on("employment/add", c -> saveEmployment(c, null));
		b.on("employment/update", c -> saveEmployment(c, employment(c)));
		b.on("employment/delete", c -> {
			JsonObject e = employment(c);
			profile(c.needUser()).getAsJsonArray("employs").remove(e);
			return Backend.ok("删除成功");
		});
		b.on("certification/getRealname", c -> certification(c, "realname"));
		b.on("certification/getInvestment", c -> certification(c, "investment"));
		b.on("certification/saveRealName", this::saveRealName);
		b.on("certification/saveInvestment", this::saveInvestment);
		// Institutions belong to the data area; this answers only while no other area does.
	}

	/** A parameter, "" when absent or sent as "null" (the app sends nulls so). */
	private static String p(Call c, String name) {
		String v = c.param(name).trim();
		return v.equals("null") ? "" : v;
	}

	/** The profile of the user (an empty one for a user the data file does not know). */
	private JsonObject profile(JsonObject u) {
		return profiles.computeIfAbsent(Backend.str(u, "userId"), id -> {
			JsonObject p = new JsonObject(), none = new JsonObject();
			p.addProperty("userId", id);
			p.add("employs", new JsonArray());
			none.addProperty("status", -1);
			p.add("realname", none);
			p.add("investment", none.deepCopy());
			return p;
		});
	}

	/** The app's user of that id, or null. */
	private JsonObject appUser(String userId) {
		for (JsonObject u : b.users) {
			if (Backend.str(u, "userId").equals(userId)) {
				return u;
			}
		}
		return null;
	}

	/** A user as user_addition/* answers: portrait, names, company, position, additions (an empty place reads 未填写). */
	private JsonObject person(JsonObject p, JsonObject u) {
		JsonObject o = new JsonObject();
		JsonArray portrait = new JsonArray();
		if (!Backend.str(p, "portrait").isEmpty()) {
			JsonObject file = new JsonObject(), f = new JsonObject();
			f.add("filePath", p.get("portrait"));
			file.add("file", f);
			portrait.add(file);
		}
		o.add("portrait", portrait);
		o.addProperty("username", Backend.str(u != null ? u : p, "nickname"));
		o.addProperty("companyname", Backend.str(p, "companyname"));
		o.addProperty("dutyname", Backend.str(p, "dutyname"));
		JsonObject a = new JsonObject();
		for (String k : ADDITIONS) {
			String v = Backend.str(p, k);
			a.addProperty(k, v.isEmpty() && (k.equals("station") || k.equals("address")) ? "未填写" : v);
		}
		JsonArray additions = new JsonArray();
		additions.add(a);
		o.add("userAdditions", additions);
		return o;
	}

	/** user_addition/getInfo: my profile, with my verifications, post count and whether the PC apply is still open to me. */
	private Object myInfo(Call c) throws Exception {
		JsonObject u = c.needUser(), p = profile(u), me = person(p, u);
		me.addProperty("mobile", Backend.str(u, "mobile"));
		me.addProperty("email", Backend.str(u, "email"));
		JsonArray rows = new JsonArray();
		rows.add(me);
		JsonObject o = Backend.ok("");
		o.add("data", rows);
		o.add("realname", p.get("realname").deepCopy());
		o.add("investment", p.get("investment").deepCopy());
		o.add("dynTotal", ((JsonObject) c.ask("dynamic/dynUserList", "smtIds", "u" + Backend.str(u, "userId"))).get("total"));
		o.addProperty("showPCapply", !u.has("pcApply"));
		return o;
	}

	/** user_addition/add: nickname (no one else's), e-mail, English name, city and address. */
	private Object saveInfo(Call c) {
		JsonObject u = c.needUser(), p = profile(u);
		String nickname = p(c, "userName");
		if (nickname.isEmpty()) {
			return Backend.fail("请填写昵称");
		}
		for (JsonObject other : b.users) {
			if (other != u && nickname.equals(Backend.str(other, "nickname"))) {
				return Backend.fail("昵称已被占用");
			}
		}
		u.addProperty("nickname", nickname);
		u.addProperty("email", p(c, "email"));
		p.addProperty("surnameEn", p(c, "surnameEn"));
		for (String k : new String[] {"station", "address"}) {
			p.addProperty(k, p(c, k).equals("未填写") ? "" : p(c, k));
		}
		return Backend.ok("保存成功");
	}

	/** user_addition/getOtherInfo: another user's profile with their work experience. */
	private Object otherInfo(Call c) {
		String id = p(c, "userId");
		JsonObject u = appUser(id), p = u != null ? profile(u) : profiles.get(id);
		if (p == null) {
			return Backend.fail("该用户不存在");
		}
		JsonObject other = person(p, u);
		other.add("employs", p.get("employs").deepCopy());
		JsonArray rows = new JsonArray();
		rows.add(other);
		JsonObject o = Backend.ok("");
		o.add("data", rows);
		return o;
	}

	/** attachfile/savePortrait: the uploaded file of that id becomes my portrait. */
	private Object savePortrait(Call c) {
		JsonObject u = c.needUser();
		String id = p(c, "fileId");
		for (String path : b.handlers.keySet()) {
			if (!id.isEmpty() && path.matches("upload/[^/]+/" + id + "(\\..*)?")) {
				profile(u).addProperty("portrait", path);
				u.addProperty("portrait", path);
				return Backend.ok("头像保存成功");
			}
		}
		return Backend.fail("没有这个文件");
	}

	/** employment/get: the work experience of that user (mine when no userId is sent), latest first. */
	private Object employments(Call c) {
		String id = p(c, "userId");
		JsonObject u = id.isEmpty() ? c.needUser() : appUser(id), p = u != null ? profile(u) : profiles.get(id);
		if (p == null) {
			return Backend.fail("该用户不存在");
		}
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : p.getAsJsonArray("employs")) {
			JsonObject r = e.getAsJsonObject().deepCopy();
			r.add("clientcontactid", p.get("userId"));
			rows.add(r);
		}
		rows.sort((x, y) -> Backend.str(y, "startTime").compareTo(Backend.str(x, "startTime")));
		JsonArray a = new JsonArray();
		rows.forEach(a::add);
		JsonObject o = Backend.ok("获取成功");
		o.add("data", a);
		return o;
	}

	/** My experience of the ehId sent, or a refusal. */
	private JsonObject employment(Call c) {
		for (JsonElement e : profile(c.needUser()).getAsJsonArray("employs")) {
			if (Backend.str(e.getAsJsonObject(), "ehId").equals(p(c, "ehId"))) {
				return e.getAsJsonObject();
			}
		}
		throw new Call.Refusal("该经历不存在");
	}

	/** employment/add and employment/update: company, position, description and the dates (yyyy-MM-dd, start first). */
	private Object saveEmployment(Call c, JsonObject e) {
		JsonObject p = profile(c.needUser());
		String start = p(c, "startTime"), end = p(c, "endTime");
		if (p(c, "subject").isEmpty() || p(c, "dutyName").isEmpty() || !start.matches("\\d{4}-\\d{2}-\\d{2}")
				|| !end.matches("\\d{4}-\\d{2}-\\d{2}")) {
			return Backend.fail("经历信息不完整");
		}
		if (start.compareTo(end) > 0) {
			return Backend.fail("开始日期晚于截止日期");
		}
		if (e == null) {
			e = new JsonObject();
			e.addProperty("ehId", String.valueOf(++lastEhId));
			p.getAsJsonArray("employs").add(e);
		}
		for (String k : new String[] {"subject", "dutyName", "content", "startTime", "endTime"}) {
			e.addProperty(k, p(c, k));
		}
		return Backend.ok(c.path.endsWith("add") ? "添加成功" : "修改成功");
	}

	/** certification/getRealname, certification/getInvestment: my application (status -1: none yet). */
	private Object certification(Call c, String kind) {
		JsonObject o = Backend.ok("");
		o.add("data", profile(c.needUser()).get(kind).deepCopy());
		return o;
	}

	/** A refusal while an application of that kind waits or has passed, else null. */
	private static String refusal(JsonObject p, String kind, String name) {
		int status = p.getAsJsonObject(kind).get("status").getAsInt();
		return status == 0 ? name + "正在审核中，请勿重复提交" : status == 1 ? "您已通过" + name : null;
	}

	/** Keeps the application of that kind, waiting for review (审核中). */
	private static void apply(Call c, JsonObject p, String kind, String[] fields) {
		JsonObject a = new JsonObject();
		for (String f : fields) {
			a.addProperty(f, p(c, f));
		}
		a.addProperty("status", 0);
		a.addProperty("verifyDesc", "");
		a.addProperty("verifyTime", System.currentTimeMillis());
		p.add(kind, a);
	}

	/** certification/saveRealName: company, position, name, the ID card and a name card or employment proof. */
	private Object saveRealName(Call c) {
		JsonObject p = profile(c.needUser());
		String refused = refusal(p, "realname", "实名认证");
		if (refused != null) {
			return Backend.fail(refused);
		}
		if (p(c, "companyName").isEmpty() || p(c, "dutyName").isEmpty() || p(c, "userName").isEmpty() || p(c, "idCardId").isEmpty()
				|| p(c, "employmentFileId").isEmpty() && p(c, "businessCardFileId").isEmpty()) {
			return Backend.fail("认证资料不完整");
		}
		apply(c, p, "realname", REALNAME);
		return Backend.ok("提交成功，请等待审核");
	}

	/** certification/saveInvestment: certType 1 (institution, with the employment proof) or 2 (individual, with the assets proof). */
	private Object saveInvestment(Call c) {
		JsonObject p = profile(c.needUser());
		String refused = refusal(p, "investment", "投资人认证");
		if (refused != null) {
			return Backend.fail(refused);
		}
		String type = p(c, "certType");
		boolean complete = !p(c, "userName").isEmpty() && !p(c, "idCardId").isEmpty() && (type.equals("1")
				? !p(c, "orgName").isEmpty() && !p(c, "dutyName").isEmpty() && !p(c, "employmentFileId").isEmpty()
				: type.equals("2") && !p(c, "introduction").isEmpty() && !p(c, "assetsCardFileId").isEmpty());
		if (!complete) {
			return Backend.fail("认证资料不完整");
		}
		apply(c, p, "investment", INVESTMENT);
		p.getAsJsonObject("investment").addProperty("certType", Integer.parseInt(type));
		return Backend.ok("提交成功，请等待审核");
	}
}
