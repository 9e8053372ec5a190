// Part of the stand-in for the app's backend: the financing area – financing needs (epneed/*: the list
// with its filters and keyword, a need, publish, edit, delete, one's own needs), the dictionaries
// (dic/get for every dicType the app asks for, dic/tag), the company and project look-up of the publish
// form (search/search6 with param1 ep / itjuzi), favourites of any type (collect/*), comments on any
// item with replies and likes (discuss/*), and the file upload (file-upload), whose files are then
// served back at their filePath. Data: financing.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD.Response;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FinancingArea {
	private static final String NEED = "融资需求";
	/** The parameters of epneed/add and epneed/updateIssue that a need keeps as they come. */
	private static final String[] FIELDS = {"needBp", "needFa", "epNeedCompanyName", "epEmployeeAmount", "epWebsite",
			"epNeedIndustry", "epNeedProjectName", "epNeedDesc", "epNeedRound", "epNeedMoney", "epNeedStake", "epNeedType",
			"epNeedUseFunds", "epNeedContact", "epNeedContactWay", "itjuziCompanyId", "qccCompanyId", "epNeedLightSpot",
			"epNeedCurrency", "epNeedCompanyDistrict", "epNeedLogo", "epNeedTag"};
	/** The upload's FileType -> the folder of its filePath (the certification screens tell files apart by it). */
	private static final Map<String, String> KINDS = Map.of("0", "logo", "2", "id_card", "3", "employment", "4", "assets", "5", "business_card");
	private final Backend b;
	private final JsonObject data;
	/** dicType -> its entries, each with its path and level; and every entry by dicId. */
	private final Map<String, List<JsonObject>> dics = new HashMap<>();
	private final Map<String, JsonObject> dicById = new HashMap<>();
	/** Newest first. */
	private final List<JsonObject> needs = new ArrayList<>();
	private final List<JsonObject> comments = new ArrayList<>();
	/** userId -> its favourites. */
	/** "udId/userId" of each like. */
	private final Set<String> grades = new HashSet<>();
	private int lastNeedId, lastCommentId, lastFileId;

	FinancingArea(Backend b) {
		this.b = b;
		data = Backend.data("financing.json");
		for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("dics").entrySet()) {
			List<JsonObject> l = new ArrayList<>();
			JsonObject top = null;
			for (JsonElement e : t.getValue().getAsJsonArray()) {
				JsonArray a = e.getAsJsonArray();
				JsonObject d = new JsonObject();
				int level = a.size() > 3 ? a.get(3).getAsInt() : 1;
				d.add("dicId", a.get(0));
				d.add("dicNameCn", a.get(1));
				d.add("dicNameEn", a.get(2));
				d.addProperty("dicLevelId", level);
				top = level == 1 ? d : top;
				d.addProperty("dicPathNameCn", (level == 1 ? "" : Backend.str(top, "dicPathNameCn") + "/") + a.get(1).getAsString());
				d.addProperty("dicPathNameEn", (level == 1 ? "" : Backend.str(top, "dicPathNameEn") + "/") + a.get(2).getAsString());
				l.add(d);
				dicById.put(a.get(0).getAsString(), d);
			}
			dics.put(t.getKey(), l);
		}
		for (JsonElement e : data.getAsJsonArray("needs")) {
			needs.add(e.getAsJsonObject().deepCopy());
			lastNeedId = Math.max(lastNeedId, e.getAsJsonObject().get("epNeedId").getAsInt());
		}
		for (JsonElement e : data.getAsJsonArray("comments")) {
			comments.add(e.getAsJsonObject().deepCopy());
			lastCommentId = Math.max(lastCommentId, e.getAsJsonObject().get("udId").getAsInt());
		}
		b.on("epneed/list", this::list);
		b.on("epneed/get", this::get);
		b.on("epneed/add", c -> save(c, null));
		b.on("epneed/updateIssue", c -> save(c, mine(c)));
		b.on("epneed/delMineIssue", c -> {
			needs.remove(mine(c));
			return Backend.ok("删除成功");
		});
		b.on("epneed/mineList", c -> {
			String user = Backend.str(c.needUser(), "userId");
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject n : needs) {
				if (Backend.str(n, "userId").equals(user)) {
					l.add(n);
				}
			}
			return page(l, 0, l.size());
		});
		b.on("dic/get", this::dicGet);
		b.on("dic/tag", c -> {
			JsonArray tags = data.getAsJsonObject("tags").getAsJsonArray(c.param("tagType")), out = new JsonArray();
			if (tags == null) {
				return Backend.fail("没有这类标签");
			}
			for (JsonElement e : tags) {
				JsonObject t = new JsonObject();
				t.add("tagId", e.getAsJsonArray().get(0));
				t.add("tagNameCn", e.getAsJsonArray().get(1));
				out.add(t);
			}
			return with(Backend.ok(""), "dics", out);
		});
		// The find-company form (param1 and key only) is answered here; the global search (with its filters) by SearchArea.
		Backend.Handler search = b.handlers.get("search/search6");
		b.on("search/search6", c -> c.params.containsKey("param2") && search != null ? search.answer(c) : find(c));
		b.on("discuss/event", this::comments);
		b.on("discuss/add", this::addComment);
		b.on("discuss/grade", this::grade);
		b.on("file-upload", this::upload);
	}

	/** epneed/list: the approved needs, narrowed by district, industry, round, keyword and one's favourites, a page of them. */
	private Object list(Call c) {
		JsonObject u = c.user();
		String key = c.param("_listQueryStr").trim();
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject n : needs) {
			String text = Backend.str(n, "epNeedProjectName") + Backend.str(n, "epNeedCompanyName") + Backend.str(n, "epNeedLightSpot")
					+ Backend.str(n, "epNeedDesc") + Backend.str(n, "epNeedTag") + Backend.str(dicById.getOrDefault(Backend.str(n, "epNeedIndustry"), n), "dicNameCn");
			if (Backend.str(n, "epNeedStatus").equals("1") && is(c, n, "epNeedCompanyDistrict") && is(c, n, "epNeedIndustry")
					&& is(c, n, "epNeedRound") && text.contains(key)
					&& (c.param("myCollects").isEmpty() || u != null && CollectArea.has(u, Backend.str(n, "epNeedId"), NEED))) {
				l.add(n);
			}
		}
		return page(l, Backend.number(c.param("start"), 0), Backend.number(c.param("limit"), 10));
	}

	/** Whether the need has the value that the parameter asks for (any, when the parameter is empty). */
	private static boolean is(Call c, JsonObject n, String key) {
		return c.param(key).isEmpty() || c.param(key).equals(Backend.str(n, key));
	}

	private JsonObject page(List<JsonObject> l, int start, int limit) {
		JsonArray out = new JsonArray();
		for (int i = Math.max(start, 0); i < Math.min(start + limit, l.size()); i++) {
			out.add(row(l.get(i)));
		}
		JsonObject o = with(Backend.ok(""), "result", out);
		o.addProperty("total", l.size());
		return o;
	}

	/** A need as the lists read it (parseInvestFinancingList). */
	private JsonObject row(JsonObject n) {
		JsonObject o = new JsonObject();
		for (String k : new String[] {"epNeedId", "epNeedProjectName", "epNeedCompanyName", "epNeedUseFunds", "epNeedDate",
				"epNeedLightSpot", "epNeedContact", "epNeedStatus"}) {
			o.add(k, n.get(k));
		}
		o.add("epNeedRound", dic(n, "epNeedRound"));
		o.add("epNeedCompanyDistrict", dic(n, "epNeedCompanyDistrict"));
		o.add("epNeedIndustry", dic(n, "epNeedIndustry"));
		o.addProperty("epNeedMoneyMin", Backend.str(n, "epNeedMoney"));
		o.add("epNeedCurrency", Backend.str(n, "epNeedMoney").isEmpty() ? null : dic(n, "epNeedCurrency"));
		o.addProperty("epNeedLogo", logo(n));
		o.add("tags", tags(n));
		JsonObject p = person(Backend.str(n, "userId"));
		JsonObject publisher = new JsonObject();
		publisher.add("username", p.get("username"));
		publisher.add("dutyname", p.get("dutyname"));
		o.add("epNeedPublisher", publisher);
		JsonObject s = new JsonObject();
		for (String k : new String[] {"epEmployeeAmount", "epWebsite", "itjuziCompanyId", "qccCompanyId", "verifyDesc"}) {
			s.addProperty(k, Backend.str(n, k));
		}
		s.addProperty("needBp", Backend.number(Backend.str(n, "needBp"), 0));
		s.addProperty("needFa", Backend.number(Backend.str(n, "needFa"), 0));
		JsonArray support = new JsonArray();
		support.add(s);
		o.add("support", support);
		return o;
	}

	/** epneed/get: a need with every field (parseFinancingDetails); one under review only for its publisher. */
	private Object get(Call c) {
		JsonObject n = need(c.param("epNeedId"));
		JsonObject u = c.user();
		if (n == null || !Backend.str(n, "epNeedStatus").equals("1") && (u == null || !Backend.str(u, "userId").equals(Backend.str(n, "userId")))) {
			return Backend.fail("该融资需求不存在或正在审核中");
		}
		JsonObject d = row(n);
		d.addProperty("epNeedStakeMin", Backend.str(n, "epNeedStake"));
		d.addProperty("epNeedMoneyMax", Backend.str(n, "epNeedMoney"));
		d.add("epNeedContactWay", n.get("epNeedContactWay"));
		d.add("epNeedType", dic(n, "epNeedType"));
		d.addProperty("dicId", Backend.number(Backend.str(n, "epNeedCurrency"), 0));
		d.addProperty("easemobUserId", "u" + Backend.str(n, "userId"));
		JsonObject desc = new JsonObject();
		desc.add("descCn", n.get("epNeedDesc"));
		JsonArray descs = new JsonArray();
		descs.add(desc);
		d.add("epDesc", descs);
		JsonObject s = d.getAsJsonArray("support").get(0).getAsJsonObject();
		s.addProperty("epNeedLogo", logo(n));
		s.add("epNeedTag", tags(n));
		JsonObject o = with(Backend.ok(""), "data", d);
		o.add("encodeEventId", n.get("epNeedId"));
		return o;
	}

	/** epneed/add (n null) and epneed/updateIssue: the need as the form sent it, under review again. */
	private Object save(Call c, JsonObject n) {
		JsonObject u = c.needUser();
		if (c.param("epNeedProjectName").trim().isEmpty() || c.param("epNeedCompanyName").trim().isEmpty()) {
			return Backend.fail("请填写项目名称和公司名称");
		}
		boolean added = n == null;
		if (added) {
			n = new JsonObject();
			n.addProperty("epNeedId", String.valueOf(++lastNeedId));
			n.add("userId", u.get("userId"));
			needs.add(0, n);
		}
		for (String k : FIELDS) {
			n.addProperty(k, c.param(k).equals("null") ? "" : c.param(k).trim());
		}
		n.addProperty("epNeedDate", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE));
		n.addProperty("epNeedStatus", 0);
		n.remove("verifyDesc");
		JsonObject o = Backend.ok(added ? "发布成功" : "修改成功");
		o.add("epNeedId", n.get("epNeedId"));
		return o;
	}

	/** The user's own need named by epNeedId, or a refusal. */
	private JsonObject mine(Call c) {
		JsonObject n = need(c.param("epNeedId"));
		if (n == null || !Backend.str(n, "userId").equals(Backend.str(c.needUser(), "userId"))) {
			throw new Call.Refusal("没有找到您发布的这条融资需求");
		}
		return n;
	}

	private JsonObject need(String id) {
		for (JsonObject n : needs) {
			if (Backend.str(n, "epNeedId").equals(id)) {
				return n;
			}
		}
		return null;
	}

	/** The dictionary entry that the need's field names, or null. */
	private JsonObject dic(JsonObject n, String key) {
		JsonObject d = dicById.get(Backend.str(n, key));
		return d == null ? null : d.deepCopy();
	}

	private static JsonArray tags(JsonObject n) {
		JsonArray a = new JsonArray();
		for (String t : Backend.str(n, "epNeedTag").split(",")) {
			if (!t.trim().isEmpty()) {
				a.add(t.trim());
			}
		}
		return a;
	}

	/** The logo's address: an uploaded file's path on this server. */
	private String logo(JsonObject n) {
		String l = Backend.str(n, "epNeedLogo");
		return l.isEmpty() || l.startsWith("http") ? l : "http://127.0.0.1:" + b.port() + "/" + l;
	}

	/** dic/get: the entries of a dicType at a level, under a path (dicPathNameEn) when one is given. */
	private Object dicGet(Call c) {
		List<JsonObject> l = dics.get(c.param("dicType"));
		if (l == null) {
			return Backend.fail("没有这类字典");
		}
		JsonArray out = new JsonArray();
		for (JsonObject d : l) {
			if ((c.param("dicLevelId").isEmpty() || c.param("dicLevelId").equals(Backend.str(d, "dicLevelId")))
					&& Backend.str(d, "dicPathNameEn").startsWith(c.param("dicPathNameEn"))) {
				out.add(d);
			}
		}
		return with(Backend.ok(""), "dics", out);
	}

	/** search/search6: companies (param1 ep) or projects (param1 itjuzi) whose name holds the key. */
	private Object find(Call c) {
		JsonArray from = data.getAsJsonObject("search6").getAsJsonArray(c.param("param1"));
		JsonArray out = new JsonArray();
		for (int i = 0; from != null && i < from.size(); i++) {
			JsonObject x = from.get(i).getAsJsonObject();
			if (Backend.str(x, "title").contains(c.param("key").trim())) {
				out.add(with(x.deepCopy(), "type", c.param("param1")));
			}
		}
		return with(Backend.ok(""), "data", out);
	}

	/** discuss/event: every comment on the item, newest first, with the user's own like. */
	private Object comments(Call c) {
		JsonArray out = new JsonArray();
		for (JsonObject m : comments) {
			if (Backend.str(m, "eventId").equals(c.param("eventId")) && Backend.str(m, "eventType").equals(c.param("eventType"))) {
				out.add(comment(m, c.user()));
			}
		}
		JsonObject o = with(Backend.ok(""), "data", out);
		o.addProperty("total", out.size());
		return o;
	}

	private JsonObject comment(JsonObject m, JsonObject u) {
		JsonObject o = new JsonObject();
		for (String k : new String[] {"udId", "eventId", "eventType", "udContent", "udCreatetime", "supports"}) {
			o.add(k, m.get(k));
		}
		o.addProperty("udState", "1");
		o.addProperty("unSupports", 0);
		o.addProperty("myGrade", u != null && grades.contains(Backend.str(m, "udId") + "/" + Backend.str(u, "userId")) ? 1 : 0);
		o.add("udUser", person(Backend.str(m, "userId")));
		o.add("replyUser", person(Backend.str(m, "replyUserId")));
		return o;
	}

	/** discuss/add: a comment by the user, a reply when replyUserId names someone. */
	private Object addComment(Call c) {
		JsonObject u = c.needUser();
		if (c.param("udContent").trim().isEmpty()) {
			return Backend.fail("请填写评论内容");
		}
		JsonObject m = new JsonObject();
		m.addProperty("udId", String.valueOf(++lastCommentId));
		m.addProperty("eventId", c.param("eventId"));
		m.addProperty("eventType", c.param("eventType"));
		m.add("userId", u.get("userId"));
		m.addProperty("udContent", c.param("udContent").trim());
		m.addProperty("udCreatetime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
		m.addProperty("supports", 0);
		if (person(c.param("replyUserId")) != null) {
			m.addProperty("replyUserId", c.param("replyUserId"));
		}
		comments.add(0, m);
		return with(Backend.ok("评论成功"), "data", comment(m, u));
	}

	/** discuss/grade: gradeStatus 1 likes a comment (once per user), 2 takes the like back. */
	private Object grade(Call c) {
		JsonObject u = c.needUser();
		JsonObject m = null;
		for (JsonObject x : comments) {
			m = Backend.str(x, "udId").equals(c.param("udId")) ? x : m;
		}
		if (m == null) {
			return Backend.fail("没有这条评论");
		}
		String key = c.param("udId") + "/" + Backend.str(u, "userId");
		boolean like = c.param("gradeStatus").equals("1");
		if (like == grades.contains(key)) {
			return Backend.fail(like ? "您已经评过分了" : "您还没有评过分");
		}
		if (like) {
			grades.add(key);
		} else {
			grades.remove(key);
		}
		m.addProperty("supports", m.get("supports").getAsInt() + (like ? 1 : -1));
		JsonObject o = Backend.ok(like ? "点赞成功" : "已取消点赞");
		o.add("supports", m.get("supports"));
		o.addProperty("unSupports", 0);
		o.addProperty("myGrade", like ? 1 : 0);
		return o;
	}

	/** file-upload: the part FileName is kept and served at its filePath; miniFile is the same picture under its own id. */
	private Object upload(Call c) throws IOException {
		String tmp = c.files.get("FileName");
		if (tmp == null) {
			return Backend.fail("没有收到文件");
		}
		byte[] bytes = Files.readAllBytes(Paths.get(tmp));
		String name = c.param("FileName"), kind = KINDS.getOrDefault(c.param("FileType").trim(), "file");
		String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
		JsonObject o = with(Backend.ok("上传成功"), "file", file(bytes, name, kind, ext));
		return with(o, "miniFile", file(bytes, name, kind + "_mini", ext));
	}

	private JsonObject file(byte[] bytes, String name, String kind, String ext) {
		String id = String.valueOf(++lastFileId);
		String path = "upload/" + kind + "/" + id + (ext.isEmpty() ? "" : "." + ext);
		b.on(path, c -> Backend.reply(Response.Status.OK, "image/" + (ext.equalsIgnoreCase("png") ? "png" : "jpeg"), bytes));
		JsonObject f = new JsonObject();
		f.addProperty("fileId", id);
		f.addProperty("fileName", name);
		f.addProperty("filePath", path);
		f.addProperty("fileExt", ext);
		f.addProperty("fileSize", String.valueOf(bytes.length));
		return f;
	}

	/** A user of the app or a person of the data file, as comments and needs show them, or null. */
	private JsonObject person(String userId) {
		List<JsonObject> all = new ArrayList<>(b.users);
		for (JsonElement e : data.getAsJsonArray("people")) {
			all.add(e.getAsJsonObject());
		}
		for (JsonObject u : all) {
			if (!userId.isEmpty() && Backend.str(u, "userId").equals(userId)) {
				JsonObject p = new JsonObject();
				p.addProperty("userid", userId);
				p.add("username", u.get("nickname"));
				p.addProperty("dutyname", Backend.str(u, "dutyname"));
				p.addProperty("portrait", Backend.str(u, "portrait"));
				p.addProperty("easemobUserId", "u" + userId);
				return p;
			}
		}
		return null;
	}

	private static JsonObject with(JsonObject o, String key, Object value) {
		if (value instanceof String) {
			o.addProperty(key, (String) value);
		} else {
			o.add(key, (JsonElement) value);
		}
		return o;
	}
}
