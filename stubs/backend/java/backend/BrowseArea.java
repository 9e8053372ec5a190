// Part of the stand-in for the app's backend: the data-browsing area – deal events (investment, IPO,
// M&A, exit), institutions with their cases, funds and managers, investors, projects and the project
// albums that one follows, mobile apps, meetings with their web page, the dictionaries of these lists,
// and the code image that detail pages link to. Lists are paged by start/limit (10 a page) and
// narrowed by the filters the app sends. Data: browse.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import fi.iki.elonen.NanoHTTPD.Response;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

final class BrowseArea {
	private final JsonObject data;
	/** album (tagId) -> the ids of the users who follow it */
	private final Map<String, Set<String>> followers = new HashMap<>();

	BrowseArea(Backend b) {
		data = Backend.data("browse.json");
		b.on("event/investList", c -> events(c, "invest", "industry", "epIndustryId", "investRound"));
		b.on("event/ipoList", c -> events(c, "ipo", "industry", "epIndustryId", "stockMarketId"));
		b.on("event/maList", c -> events(c, "ma", "maType", "maType", "maStatus"));
		b.on("event/exitList", c -> events(c, "exit", "industry", "epIndustryId", "exitType"));
		b.on("event/eventDetail", this::eventDetail);
		b.on("org/orgList", this::orgs);
		b.on("org/orgInvestList", c -> page(c, where("invest", "orgId", c.param("orgId")), "result", this::investCase));
		b.on("person/personInvestList", c -> page(c, where("invest", "personId", c.param("personId")), "result", this::investCase));
		b.on("org/orgExitList", c -> page(c, where("exit", "orgId", c.param("orgId")), "result", this::exitCase));
		b.on("org/orgFundList", c -> page(c, where("funds", "manageOrgId", c.param("orgId")), "result", f -> f));
		b.on("org/orgManageList", c -> page(c, where("persons", "orgId", c.param("orgId")), "result", p -> p));
		b.on("fund/fundList", this::funds);
		b.on("person/list", this::persons);
		b.on("itjuzi/companyList", this::projects);
		b.on("testin/appInfoList", this::apps);
		b.on("dic/itjuzi_base", c -> with(Backend.ok(""), "dics", data.get("itjuziBase").deepCopy()));
		b.on("dic/itjuziTag", c -> with(Backend.ok(""), "dics", data.get("itjuziTags").deepCopy()));
		b.on("dic/appTag", c -> with(Backend.ok(""), "dics", data.get("appTags").deepCopy()));
		b.on("meeting/list", c -> page(c, rows("meetings"), "data", m -> m));
		b.on("pages/meet/detail.jsp", this::meetingPage);
		b.on("attention/prjList", this::albums);
		b.on("attention/add", c -> follow(c, true));
		b.on("attention/del", c -> follow(c, false));
		b.on("barcode/image", this::barcode);
	}

	/** A list of events, newest first, narrowed by two dictionary filters and the keyword. */
	private Object events(Call c, String list, String param1, String field1, String param2) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject e : rows(list)) {
			if (is(c.param(param1), e, field1) && is(c.param(param2), e, param2)
					&& Backend.str(e, "eventNameCn").contains(c.param("_listQueryStr"))) {
				out.add(e);
			}
		}
		return page(c, out, "result", e -> e);
	}

	/** event/eventDetail: one event of the list that typeName names. */
	private Object eventDetail(Call c) {
		List<JsonObject> l = where(c.param("typeName"), "eventId", c.param("eventId"));
		if (l.isEmpty()) {
			return Backend.fail("没有记录");
		}
		JsonObject e = l.get(0), r = new JsonObject(), desc = new JsonObject();
		desc.addProperty("descCn", Backend.str(e, "epNameCn") + "，总部位于" + Backend.str(e, "epHeadquartersPlace") + "，所属行业："
				+ Backend.str(e, "epIndustryNameCn") + "。");
		JsonArray descData = new JsonArray();
		descData.add(desc);
		r.add("descData", descData);
		r.add("investNameCn", e.get("eventNameCn"));
		r.add("investStage", dic("dicPathNameCn", Backend.str(e, "epIndustryNameCn")));
		r.add("investRound", dic("dicNameCn", Backend.str(e, "investRoundNameCn")));
		r.add("investMoney", e.get("investMoney"));
		r.add("investMoneyCurrency", dic("dicNameCn", "USD".equals(Backend.str(e, "investCurrencyNameEn")) ? "美元" : "人民币"));
		r.add("encodeEpId", e.get("epId"));
		return with(Backend.ok(""), "result", r);
	}

	/** org/orgList: by type and region, sorted by their count of cases or their latest case. */
	private Object orgs(Call c) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : rows("orgs")) {
			if (is(c.param("orgType"), o, "orgTypeId") && is(c.param("district"), o, "district")
					&& Backend.str(o, "orgNameCn").contains(c.param("_listQueryStr"))) {
				List<JsonObject> cases = where("invest", "orgId", Backend.str(o, "orgId"));
				JsonObject r = o.deepCopy();
				r.addProperty("investTotalCouont", cases.size());
				r.addProperty("recentCase", cases.isEmpty() ? "" : "最近投资：" + Backend.str(cases.get(0), "epSname"));
				r.addProperty("lastCase", cases.isEmpty() ? "" : Backend.str(cases.get(0), "eventDate"));
				r.addProperty("manageFundCount", where("funds", "manageOrgId", Backend.str(o, "orgId")).size());
				out.add(r);
			}
		}
		sort(out, c.param("sort"), "investTotalCouont", "lastCase");
		return page(c, out, "result", o -> o);
	}

	/** person/list: by region, sorted by their count of cases or their latest case. */
	private Object persons(Call c) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : rows("persons")) {
			if (is(c.param("district"), p, "district")) {
				List<JsonObject> cases = where("invest", "personId", Backend.str(p, "personId"));
				JsonObject r = p.deepCopy();
				r.addProperty("caseCount", cases.size());
				r.addProperty("recentCase", cases.isEmpty() ? "" : "最近投资：" + Backend.str(cases.get(0), "epSname"));
				r.addProperty("lastCase", cases.isEmpty() ? "" : Backend.str(cases.get(0), "eventDate"));
				out.add(r);
			}
		}
		sort(out, c.param("sort"), "caseCount", "lastCase");
		return page(c, out, "result", p -> p);
	}

	private Object funds(Call c) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject f : rows("funds")) {
			if (is(c.param("fundType"), f, "fundTypeId") && is(c.param("fundCurrency"), f, "fundCurrency")
					&& is(c.param("district"), f, "district") && Backend.str(f, "fundNameCn").contains(c.param("_listQueryStr"))) {
				out.add(f);
			}
		}
		return page(c, out, "result", f -> f);
	}

	/** itjuzi/companyList: by tag (its id or its name) and base; an album's tag also gives the album's text and whether one follows it. */
	private Object projects(Call c) {
		String tag = c.param("tag");
		for (JsonElement t : data.getAsJsonArray("itjuziTags")) {
			if (tag.equals(Backend.str(t.getAsJsonObject(), "dicId"))) {
				tag = Backend.str(t.getAsJsonObject(), "dicNameCn");
			}
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : rows("projects")) {
			if ((tag.isEmpty() || p.getAsJsonArray("tags").contains(new JsonPrimitive(tag))) && is(c.param("base"), p, "baseId")) {
				out.add(p);
			}
		}
		JsonObject o = page(c, out, "result", p -> p);
		JsonObject album = album(tag);
		if (album != null) {
			o.addProperty("titleDesc", Backend.str(album, "titleDesc"));
			o.addProperty("isAttention", c.user() != null && followers(album).contains(Backend.str(c.user(), "userId")));
		}
		return o;
	}

	/** testin/appInfoList: by tag, ordered by an index (mix, pd, mo: highest first) or by the date it went online (fd). */
	private Object apps(Call c) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : rows("apps")) {
			if (is(c.param("tagName"), a, "tagName") && Backend.str(a, "appName").contains(c.param("_listQueryStr"))) {
				out.add(a);
			}
		}
		String by = c.param("orderField");
		if (by.equals("fd")) {
			out.sort(Comparator.comparing((JsonObject a) -> Backend.str(a, "testinDate")).reversed());
		} else if (!by.isEmpty()) {
			out.sort(Comparator.comparingDouble((JsonObject a) -> a.get(by).getAsDouble()).reversed());
		}
		return page(c, out, "result", a -> a);
	}

	/** The web page of a meeting (pages/meet/detail.jsp?mid=). */
	private Object meetingPage(Call c) {
		List<JsonObject> l = where("meetings", "meetingId", c.param("mid"));
		String html = l.isEmpty() ? "<html><body><p>会议不存在</p></body></html>"
				: String.format("<html><head><meta charset=\"utf-8\"><title>%1$s</title></head><body><h2>%1$s</h2><p>时间：%2$s 至 %3$s</p>"
						+ "<p>地点：%4$s</p><p>主办：%5$s</p><p>%6$s</p></body></html>", Backend.str(l.get(0), "meetingNameCn"),
						Backend.str(l.get(0), "meetingStartDate"), Backend.str(l.get(0), "meetingEndDate"), Backend.str(l.get(0), "meetingAddressCn"),
						Backend.str(l.get(0), "meetingOrganizerCn"), Backend.str(l.get(0), "meetingDescCn"));
		return Backend.reply(l.isEmpty() ? Response.Status.NOT_FOUND : Response.Status.OK, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
	}

	/** attention/prjList: the project albums, or those one follows (type mine), with their count of followers. */
	private Object albums(Call c) {
		String me = "mine".equals(c.param("type")) ? Backend.str(c.needUser(), "userId") : null;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : rows("albums")) {
			if (me == null || followers(a).contains(me)) {
				out.add(a);
			}
		}
		return page(c, out, "data", a -> with(a.deepCopy(), "nums", new JsonPrimitive(String.valueOf(count(a)))));
	}

	/** attention/add, attention/del: follows or leaves an album (entityType 1); answers its count of followers. */
	private Object follow(Call c, boolean add) {
		String me = Backend.str(c.needUser(), "userId");
		JsonObject a = null;
		for (JsonObject x : rows("albums")) {
			if (Backend.str(x, "tagId").equals(c.param("entityId")) && "1".equals(c.param("entityType"))) {
				a = x;
			}
		}
		if (a == null) {
			return Backend.fail("专辑不存在");
		}
		if (add ? !followers(a).add(me) : !followers(a).remove(me)) {
			return Backend.fail(add ? "您已关注该专辑" : "您还没有关注该专辑");
		}
		JsonObject o = Backend.ok(add ? "关注成功" : "已取消关注");
		o.addProperty("total", count(a));
		return o;
	}

	/** barcode/image: a square code of the link's content, its bits as dark and light modules, standing in for a QR code. */
	private Object barcode(Call c) throws IOException {
		byte[] content = new TreeMap<>(c.params).toString().getBytes(StandardCharsets.UTF_8);
		int n = 21, m = 8;
		BufferedImage img = new BufferedImage(n * m, n * m, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < n * n; i++) {
			int rgb = (content[i / 8 % content.length] >> (i % 8) & 1) == 1 ? 0 : 0xffffff;
			for (int x = 0; x < m * m; x++) {
				img.setRGB(i % n * m + x % m, i / n * m + x / m, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		return Backend.reply(Response.Status.OK, "image/png", png.toByteArray());
	}

	private JsonObject album(String tagName) {
		for (JsonObject a : rows("albums")) {
			if (Backend.str(a, "tagName").equals(tagName)) {
				return a;
			}
		}
		return null;
	}

	private Set<String> followers(JsonObject album) {
		return followers.computeIfAbsent(Backend.str(album, "tagId"), k -> new HashSet<>());
	}

	private int count(JsonObject album) {
		return album.get("nums").getAsInt() + followers(album).size();
	}

	private JsonObject investCase(JsonObject e) {
		JsonObject r = new JsonObject();
		r.add("investId", e.get("eventId"));
		r.add("investDate", e.get("eventDate"));
		r.add("roundName", e.get("investRoundNameCn"));
		r.add("investInvestorMoney", e.get("investMoney"));
		r.add("investInvestorMoneyCurrency", e.get("investCurrencyNameEn"));
		caseOf(e, r);
		return r;
	}

	private JsonObject exitCase(JsonObject e) {
		JsonObject r = new JsonObject();
		r.add("exitId", e.get("eventId"));
		r.add("exitDate", e.get("eventDate"));
		r.add("exitMoney", e.get("exitMoney"));
		r.add("exitMoneyCurrency", e.get("exitMoneyCurrencyNameEn"));
		r.add("exitReturnMultiple", e.get("exitReturnMultiple"));
		caseOf(e, r);
		return r;
	}

	private static void caseOf(JsonObject e, JsonObject r) {
		r.add("epNameCn", e.get("epNameCn"));
		r.add("epShortnameCn", e.get("epSname"));
		r.addProperty("packInfo", Backend.str(e, "epIndustryNameCn") + " | " + Backend.str(e, "epHeadquartersPlace"));
	}

	private List<JsonObject> rows(String list) {
		List<JsonObject> l = new ArrayList<>();
		JsonArray a = data.getAsJsonArray(list);
		for (int i = 0; a != null && i < a.size(); i++) {
			l.add(a.get(i).getAsJsonObject());
		}
		return l;
	}

	private List<JsonObject> where(String list, String field, String value) {
		List<JsonObject> l = rows(list);
		l.removeIf(r -> !Backend.str(r, field).equals(value));
		return l;
	}

	/** A filter left empty lets every row through. */
	private static boolean is(String wanted, JsonObject row, String field) {
		return wanted.isEmpty() || wanted.equals(Backend.str(row, field));
	}

	/** invest_count: most cases first; event_date: latest case first; none: as stored; any other is refused. */
	private static void sort(List<JsonObject> l, String sort, String countField, String dateField) {
		if (sort.equals("invest_count")) {
			l.sort(Comparator.comparingInt((JsonObject r) -> r.get(countField).getAsInt()).reversed());
		} else if (sort.equals("event_date")) {
			l.sort(Comparator.comparing((JsonObject r) -> Backend.str(r, dateField)).reversed());
		} else if (!sort.isEmpty()) {
			throw new Call.Refusal("不支持的排序方式：" + sort);
		}
	}

	/** One page of the rows as shown (start, and limit when the app sends one, else 10), with the total. */
	private static JsonObject page(Call c, List<JsonObject> rows, String key, Function<JsonObject, JsonObject> shown) {
		List<JsonObject> out = new ArrayList<>();
		rows.forEach(r -> out.add(shown.apply(r)));
		return Backend.page(c, out, key, 10);
	}

	private static JsonObject dic(String key, String name) {
		JsonObject d = new JsonObject();
		d.addProperty(key, name);
		return d;
	}

	private static JsonObject with(JsonObject o, String key, JsonElement value) {
		o.add(key, value);
		return o;
	}
}
