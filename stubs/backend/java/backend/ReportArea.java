// Part of the stand-in for the app's backend: the reports area – the free research reports (tReport/*: the
// list by keyword, by ids and in pages, a report, its download address), the paid ones (payment/*: the hot
// list, the list, a report with whether the user has bought it, its download address), the PDF files
// themselves (report/pdf, made from the report's data), the names of the reports in the favourites' list
// (collect/mineCollect, CollectArea's) and the comments (discuss/event: those of the area that registered the path before, then the data's comments
// on reports). A paid report counts as bought when the data lists it as bought before, or when the user has a
// paid or shipped order of it (asked of the order paths, when an area answers them). Data: reports.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD.Response;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the free and paid reports into id-keyed maps that keep the data's order, and registers its
 * paths. For collect/mineCollect and discuss/event it wraps the handler registered before it: the
 * favourites handler is called without a null check, so it expects that handler to be registered
 * already, and the earlier comments come before the data's. downloadUrl stores a fresh key in
 * files, and report/pdf serves a PDF only for such a key, with pageNum or reportPages pages, at
 * least 1. bought first checks the data's bought list, then, only when order/personOrder and
 * order/detail are both registered, asks for up to 1000 orders and reads each order's detail.
 */
final class ReportArea {
	private final Backend b;
	private final JsonObject data;
	/** id -> report, newest first. */
	private final Map<String, JsonObject> free = new LinkedHashMap<>(), paid = new LinkedHashMap<>();
	/** download key -> the report whose PDF it fetches. */
	private final Map<String, JsonObject> files = new HashMap<>();

	ReportArea(Backend b) {
		this.b = b;
		data = Backend.data("reports.json");
		for (JsonElement e : data.getAsJsonArray("free")) {
			free.put(Backend.str(e.getAsJsonObject(), "reportId"), e.getAsJsonObject());
		}
		for (JsonElement e : data.getAsJsonArray("paid")) {
			paid.put(Backend.str(e.getAsJsonObject(), "repId"), e.getAsJsonObject());
		}
		b.on("tReport/tReportList", this::list);
		b.on("tReport/tReportDetail", this::detail);
		b.on("tReport/downloadUrl", c -> downloadUrl(c, free.get(c.param("reportId")), true));
		b.on("payment/hotReportList", this::hot);
		b.on("payment/reportList", this::paidList);
		b.on("payment/reportDetail", this::paidDetail);
		b.on("payment/downloadUrl", c -> downloadUrl(c, paid.get(c.param("repId")), bought(c, c.param("repId"))));
		b.on("report/pdf", this::pdf);
		// The favourites (CollectArea's) name the reports in their list.
		Backend.Handler favourites = b.handlers.get("collect/mineCollect");
		b.on("collect/mineCollect", c -> titled(favourites.answer(c)));
		Backend.Handler others = b.handlers.get("discuss/event");
		b.on("discuss/event", c -> comments(c, others == null ? null : others.answer(c)));
	}

	/** tReport/tReportList: the free reports, newest first, matching the keyword and the ids of myCollects, a page. */
	private Object list(Call c) {
		String key = c.param("_listQueryStr").trim();
		List<String> ids = Arrays.asList(c.param("myCollects").split(","));
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : free.values()) {
			if ((Backend.str(r, "repName") + Backend.str(r, "repContCn")).contains(key)
					&& (c.param("myCollects").isEmpty() || ids.contains(Backend.str(r, "reportId")))) {
				JsonObject row = new JsonObject();
				for (String k : new String[] {"reportId", "repName", "repContCn", "publishDate", "repType", "langue", "reportPages"}) {
					row.add(k, r.get(k));
				}
				rows.add(row);
			}
		}
		return Backend.page(c, rows, "result", rows.size());
	}

	private Object detail(Call c) {
		JsonObject r = free.get(c.param("tRepId"));
		if (r == null) {
			return Backend.fail("该报告不存在");
		}
		JsonObject row = r.deepCopy();
		row.addProperty("reportFile", Backend.str(r, "reportId") + "." + Backend.str(r, "reportExt"));
		row.add("repLargeConCn", r.get("repContCn"));
		JsonArray a = new JsonArray();
		a.add(row);
		JsonObject o = Backend.ok("");
		o.add("result", a);
		return o;
	}

	/** The address that fetches the report's PDF, for a user who may have it. */
	private Object downloadUrl(Call c, JsonObject report, boolean mayHave) {
		c.needUser();
		if (report == null) {
			return Backend.fail("该报告不存在");
		}
		if (!mayHave) {
			return Backend.fail("请先购买该报告");
		}
		if (!"pdf".equalsIgnoreCase(Backend.str(report, "reportExt")) || "印刷版".equals(Backend.str(report, "repVer"))) {
			return Backend.fail("此报告无电子版");
		}
		String key = Backend.newId();
		files.put(key, report);
		JsonObject o = Backend.ok("");
		o.addProperty("total", 1);
		o.addProperty("downloadURL", "http://file.service.example/APP_BACK/report/pdf?key=" + key);
		return o;
	}

	/** payment/hotReportList: the hot reports, free (reportType 1) and paid (2). */
	private Object hot(Call c) {
		JsonArray a = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("hot")) {
			JsonObject h = e.getAsJsonObject().deepCopy();
			boolean isFree = "1".equals(Backend.str(h, "reportType"));
			JsonObject r = (isFree ? free : paid).get(Backend.str(h, "reportId"));
			h.add("reportName", r.get("repName"));
			a.add(h);
		}
		JsonObject o = Backend.ok("");
		o.addProperty("total", a.size());
		o.add("data", a);
		return o;
	}

	private Object paidList(Call c) throws Exception {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : paid.values()) {
			JsonObject row = new JsonObject();
			for (String k : new String[] {"repId", "repName", "publishDate", "pageNum", "repDesc"}) {
				row.add(k, r.get(k));
			}
			row.addProperty("flag", bought(c, Backend.str(r, "repId")));
			rows.add(row);
		}
		return Backend.page(c, rows, "data", rows.size());
	}

	/** payment/reportDetail: the paid report, flag telling whether the user has bought it. */
	private Object paidDetail(Call c) throws Exception {
		JsonObject r = paid.get(c.param("repId"));
		if (r == null) {
			return Backend.fail("该报告不存在");
		}
		JsonObject row = r.deepCopy();
		row.addProperty("flag", bought(c, c.param("repId")));
		JsonObject o = Backend.ok("");
		o.add("data", row);
		return o;
	}

	private boolean bought(Call c, String repId) throws Exception {
		JsonObject u = c.user();
		if (u == null) {
			return false;
		}
		for (JsonElement e : data.getAsJsonArray("bought")) {
			if (Backend.str(u, "userId").equals(Backend.str(e.getAsJsonObject(), "userId")) && repId.equals(Backend.str(e.getAsJsonObject(), "repId"))) {
				return true;
			}
		}
		boolean orderArea = b.handlers.containsKey("order/personOrder") && b.handlers.containsKey("order/detail");
		Object orders = orderArea ? c.ask("order/personOrder", "limit", "1000") : null;
		for (JsonElement e : orders instanceof JsonObject && ((JsonObject) orders).has("data") ? ((JsonObject) orders).getAsJsonArray("data") : new JsonArray()) {
			Object o = c.ask("order/detail", "orderNo", Backend.str(e.getAsJsonObject(), "orderNo"));
			JsonObject order = o instanceof JsonObject && ((JsonObject) o).has("data") ? ((JsonObject) o).getAsJsonObject("data") : new JsonObject();
			if (repId.equals(Backend.str(order, "repId")) && Arrays.asList("已支付", "待发货").contains(Backend.str(order, "orderStatus"))) {
				return true;
			}
		}
		return false;
	}

	/** report/pdf: the PDF of the report that the key was given for, one page per page of the report. */
	private Object pdf(Call c) {
		JsonObject r = files.get(c.param("key"));
		if (r == null) {
			return Backend.reply(Response.Status.NOT_FOUND, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
		}
		String id = r.has("repId") ? Backend.str(r, "repId") : Backend.str(r, "reportId");
		int pages = Math.max(1, Backend.number(Backend.str(r, r.has("pageNum") ? "pageNum" : "reportPages"), 1));
		return Backend.reply(Response.Status.OK, "application/pdf",
				Backend.pdf(pages, i -> "Report " + id + ", " + Backend.str(r, "publishDate") + " - page " + i + " of " + pages));
	}

	/** The favourites' list with the name of each report in it that has none. */
	private Object titled(Object answer) {
		if (!(answer instanceof JsonObject) || !((JsonObject) answer).has("collect")) {
			return answer;
		}
		JsonObject out = ((JsonObject) answer).deepCopy();
		for (JsonElement e : out.getAsJsonArray("collect")) {
			JsonObject f = e.getAsJsonObject();
			String type = Backend.str(f, "collectType");
			JsonObject report = "免费报告".equals(type) ? free.get(Backend.str(f, "dataId")) : "付费报告".equals(type) ? paid.get(Backend.str(f, "dataId")) : null;
			if (report != null && Backend.str(f, "collectTitle").isEmpty()) {
				f.addProperty("collectTitle", Backend.str(report, "repName"));
			}
		}
		return out;
	}

	/**
	 * discuss/event: the comments on the item, newest first: those that the area which registered the path before
	 * this one answers (the comments written in the app), then the data's comments on reports (eventType 6 free, 7 paid).
	 */
	private Object comments(Call c, Object others) {
		JsonArray all = data.getAsJsonArray("comments"), a = new JsonArray();
		if (others instanceof JsonObject && ((JsonObject) others).has("data")) {
			a.addAll(((JsonObject) others).getAsJsonArray("data"));
		}
		for (int n = all.size(); n > 0; n--) {
			JsonObject m = all.get(n - 1).getAsJsonObject();
			if (Backend.str(m, "eventId").equals(c.param("eventId")) && Backend.str(m, "eventType").equals(c.param("eventType"))) {
				JsonObject o = new JsonObject();
				o.addProperty("udId", "r" + n);
				for (String k : new String[] {"eventId", "eventType", "udContent", "udCreatetime"}) {
					o.add(k, m.get(k));
				}
				o.addProperty("udState", "1");
				o.addProperty("supports", 0);
				o.addProperty("unSupports", 0);
				o.addProperty("myGrade", 0);
				JsonObject user = new JsonObject();
				user.add("username", m.get("user"));
				o.add("udUser", user);
				a.add(o);
			}
		}
		JsonObject o = Backend.ok("");
		o.addProperty("total", a.size());
		o.add("data", a);
		return o;
	}
}
