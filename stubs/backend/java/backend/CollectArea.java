// Part of the stand-in for the app's backend: the user's favourites, one store for every area, kept on the
// user as {dataId, collectType, collectDate}: collect/add, del, check, mineCollect (of a type or of all, all
// or a page, newest first, with the count of each type; 付费报告 holds the 免费报告 too and 清科企业 the
// 企查查企业, as the favourites screen asks) and the lists of one type (collect/personCollect, lpCollect,
// qccEpCollect, spCollect). A favourite's title comes from the data of the area that owns the item
// (news.json for 新闻, financing.json for 融资需求; ReportArea names the reports of reports.json), else from search.json;
// an item found in none has none. The favourites the users start with: search.json "collects".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

final class CollectArea {
	/** collectType -> the type of its items in search.json ("news": news.json, "epneed": financing.json). */
	private static final Map<String, String> ITEM_TYPES = Map.ofEntries(Map.entry("投资", "invest"), Map.entry("上市", "ipo"),
			Map.entry("退出", "exit"), Map.entry("并购", "ma"), Map.entry("机构", "org"), Map.entry("清科企业", "ep"), Map.entry("企查查企业", "ep"), Map.entry("基金", "fund"),
			Map.entry("创业项目", "itjuzi"), Map.entry("APP", "testin"), Map.entry("投资人", "person"), Map.entry("LP", "lp"),
			Map.entry("融资需求", "epneed"), Map.entry("SP", "sp"), Map.entry("新闻", "news"));
	/** "type/id" -> the item. */
	private final Map<String, JsonObject> items = new HashMap<>();

	CollectArea(Backend b) {
		JsonObject data = Backend.data("search.json");
		for (JsonElement e : data.getAsJsonArray("items")) {
			JsonObject i = e.getAsJsonObject();
			items.put(Backend.str(i, "type") + "/" + Backend.str(i, "id"), i);
		}
		for (JsonElement e : Backend.data("news.json").getAsJsonArray("news")) {
			items.put("news/" + Backend.str(e.getAsJsonObject(), "newsId"), e.getAsJsonObject());
		}
		for (JsonElement e : Backend.data("financing.json").getAsJsonArray("needs")) {
			JsonObject n = e.getAsJsonObject();
			items.put("epneed/" + Backend.str(n, "epNeedId"), obj("title", Backend.str(n, "epNeedProjectName"), "date", Backend.str(n, "epNeedDate")));
		}
		for (JsonElement e : data.getAsJsonArray("collects")) {
			JsonObject f = e.getAsJsonObject().deepCopy();
			for (JsonObject u : b.users) {
				if (Backend.str(u, "mobile").equals(f.remove("mobile").getAsString())) {
					collects(u).add(f);
				}
			}
		}
		b.on("collect/check", this::check);
		b.on("collect/add", this::add);
		b.on("collect/del", this::del);
		b.on("collect/mineCollect", this::mine);
		b.on("collect/personCollect", c -> ofType(c, "投资人", (f, i) -> obj("personNameCn", str(i, "title"), "personUpdatetime", str(i, "date"), "encodePersonId", f)));
		b.on("collect/lpCollect", c -> ofType(c, "LP", (f, i) -> obj("lpNameCn", str(i, "title"), "lpShortnameCn", str(i, "short"), "encodeLpId", f)));
		b.on("collect/spCollect", c -> ofType(c, "SP", (f, i) -> obj("spNameCn", str(i, "title"), "spShortnameCn", str(i, "short"), "encodeSpId", f)));
		b.on("collect/qccEpCollect", c -> ofType(c, "企查查企业",
				(f, i) -> obj("companyName", str(i, "title"), "companyStatus", str(i, "companyStatus"), "address", str(i, "address"), "id", f)));
	}

	/** The user's favourites, oldest first. */
	private static JsonArray collects(JsonObject u) {
		if (!u.has("collects")) {
			u.add("collects", new JsonArray());
		}
		return u.getAsJsonArray("collects");
	}

	/** Whether the user keeps that item among the favourites (for the lists that filter on myCollects). */
	static boolean has(JsonObject u, String dataId, String type) {
		for (JsonElement e : collects(u)) {
			if (Backend.str(e.getAsJsonObject(), "dataId").equals(dataId) && Backend.str(e.getAsJsonObject(), "collectType").equals(type)) {
				return true;
			}
		}
		return false;
	}

	private static int indexOf(JsonArray collects, Call c) {
		for (int i = 0; i < collects.size(); i++) {
			JsonObject f = collects.get(i).getAsJsonObject();
			if (Backend.str(f, "dataId").equals(c.param("dataId")) && Backend.str(f, "collectType").equals(c.param("collectType"))) {
				return i;
			}
		}
		return -1;
	}

	private Object check(Call c) {
		JsonObject u = c.user();
		JsonArray collects = u == null ? new JsonArray() : collects(u);
		JsonObject o = Backend.ok("");
		o.addProperty("total", collects.size());
		o.addProperty("isCollect", indexOf(collects, c) >= 0);
		return o;
	}

	private Object add(Call c) {
		JsonArray collects = collects(c.needUser());
		if (c.param("dataId").isEmpty()) {
			return Backend.fail("没有这一项");
		}
		if (indexOf(collects, c) >= 0) {
			return Backend.ok("已收藏");
		}
		JsonObject f = new JsonObject();
		f.addProperty("dataId", c.param("dataId"));
		f.addProperty("collectType", c.param("collectType"));
		f.addProperty("collectDate", LocalDate.now().toString());
		collects.add(f);
		return Backend.ok("收藏成功");
	}

	private Object del(Call c) {
		JsonArray collects = collects(c.needUser());
		int i = indexOf(collects, c);
		if (i < 0) {
			return Backend.fail("未收藏");
		}
		collects.remove(i);
		return Backend.ok("删除成功");
	}

	/** The item a favourite names, or null. */
	private JsonObject item(JsonObject f) {
		return items.get(ITEM_TYPES.get(Backend.str(f, "collectType")) + "/" + Backend.str(f, "dataId"));
	}

	/** A field of the item or of its data, "" when it has none. */
	private static String str(JsonObject item, String key) {
		return item == null ? "" : item.has(key) || !item.has("data") ? Backend.str(item, key) : Backend.str(item.getAsJsonObject("data"), key);
	}

	/** The type that lists a favourite of this type with its own. */
	private static String group(String type) {
		return type.equals("免费报告") ? "付费报告" : type.equals("企查查企业") ? "清科企业" : type;
	}

	/** The rows from start (all when it is not sent), limit of them (10 unless sent). */
	private static JsonArray page(Call c, List<JsonObject> rows) {
		int start = c.param("start").isEmpty() ? 0 : Integer.parseInt(c.param("start"));
		int limit = c.param("start").isEmpty() ? rows.size() : c.param("limit").isEmpty() ? 10 : Integer.parseInt(c.param("limit"));
		JsonArray out = new JsonArray();
		rows.stream().skip(start).limit(limit).forEach(out::add);
		return out;
	}

	/** collect/mineCollect: the favourites of collectType (all when it is empty) with the count of each type. */
	private Object mine(Call c) {
		JsonObject u = c.user(), o;
		if (u == null) {
			o = Backend.fail("请先登录");
			o.addProperty("total", 0);
			return o;
		}
		String type = c.param("collectType");
		List<JsonObject> rows = new ArrayList<>();
		Map<String, Integer> counts = new LinkedHashMap<>();
		JsonArray collects = collects(u);
		for (int i = collects.size() - 1; i >= 0; i--) {
			JsonObject f = collects.get(i).getAsJsonObject();
			String t = Backend.str(f, "collectType");
			counts.merge(t, 1, Integer::sum);
			if (!group(t).equals(t)) {
				counts.merge(group(t), 1, Integer::sum);
			}
			if (type.isEmpty() || type.equals(t) || type.equals(group(t))) {
				JsonObject r = f.deepCopy();
				r.addProperty("collectTitle", str(item(f), "title"));
				r.addProperty("userId", Backend.str(u, "userId"));
				rows.add(r);
			}
		}
		JsonArray page = page(c, rows), typeCount = new JsonArray();
		counts.forEach((t, n) -> typeCount.add(obj("collectType", t, "count", String.valueOf(n))));
		o = Backend.ok(page.size() == 0 ? "暂无收藏" : "");
		o.addProperty("total", rows.size());
		o.add("collect", page);
		o.add("typeCount", typeCount);
		return o;
	}

	/** A list of the user's favourites of one type (only the ids in myCollects when it is sent), rows made by row(dataId, item). */
	private Object ofType(Call c, String type, BiFunction<String, JsonObject, JsonObject> row) {
		JsonArray collects = collects(c.needUser());
		List<String> only = Arrays.asList(c.param("myCollects").split(","));
		List<JsonObject> rows = new ArrayList<>();
		for (int i = collects.size() - 1; i >= 0; i--) {
			JsonObject f = collects.get(i).getAsJsonObject();
			String id = Backend.str(f, "dataId");
			if (Backend.str(f, "collectType").equals(type) && (c.param("myCollects").isEmpty() || only.contains(id))) {
				rows.add(row.apply(id, item(f)));
			}
		}
		JsonObject o = Backend.ok("");
		o.addProperty("total", rows.size());
		o.add("result", page(c, rows));
		return o;
	}

	private static JsonObject obj(String... keysAndValues) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
		}
		return o;
	}
}
