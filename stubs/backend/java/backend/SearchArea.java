// Part of the stand-in for the app's backend: the search area – the search dictionary (search/dicfilter:
// the categories with their filters), the hot keys (search/keys, paged), the suggestions for what is typed
// (search/matching) and the search itself (search/search6: param1 the category, "all" for every one, head
// rows and the first three of each; param2-param4 the ids of the chosen filters; key). News come from the
// news area's data (news.json), the free and paid reports from the reports area's (reports.json, filtered by their
// reportType), the financing needs from the financing area's list of approved needs (epneed/list, with the key and
// the industry of its dictionary, which the 行业 filter lists), the rest from search.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class SearchArea {
	private final JsonObject data = Backend.data("search.json");
	private final List<JsonObject> items = new ArrayList<>();

	SearchArea(Backend b) {
		for (JsonElement e : data.getAsJsonArray("items")) {
			items.add(e.getAsJsonObject());
		}
		for (JsonElement e : Backend.data("news.json").getAsJsonArray("news")) {
			JsonObject n = e.getAsJsonObject();
			items.add(item("news", Backend.str(n, "newsId"), Backend.str(n, "title"), Backend.str(n, "publishDate"), "news"));
		}
		JsonObject reports = Backend.data("reports.json");
		for (JsonElement e : reports.getAsJsonArray("free")) {
			JsonObject r = e.getAsJsonObject();
			items.add(item("report", Backend.str(r, "reportId"), Backend.str(r, "repName"), Backend.str(r, "publishDate"), "freeReport", "1"));
		}
		for (JsonElement e : reports.getAsJsonArray("paid")) {
			JsonObject r = e.getAsJsonObject();
			items.add(item("report", Backend.str(r, "repId"), Backend.str(r, "repName"), Backend.str(r, "publishDate"), "paymentReport", "2"));
		}
		JsonObject dics = Backend.data("financing.json").getAsJsonObject("dics");
		for (JsonElement e : data.getAsJsonArray("dicfilter")) {
			for (JsonElement f : e.getAsJsonObject().getAsJsonArray("sub")) {
				JsonObject sub = f.getAsJsonObject();
				if (sub.has("dicType")) {
					JsonArray entries = new JsonArray();
					for (JsonElement d : dics.getAsJsonArray(Backend.str(sub, "dicType"))) {
						JsonObject entry = new JsonObject();
						entry.addProperty("dicId", d.getAsJsonArray().get(0).getAsString());
						entry.addProperty("dicNameCn", d.getAsJsonArray().get(1).getAsString() + " ▼");
						entries.add(entry);
					}
					sub.add("data", entries);
				}
			}
		}
		b.on("search/dicfilter", c -> with(Backend.ok(""), data.get("dicfilter").deepCopy(), -1));
		b.on("search/keys", this::keys);
		b.on("search/matching", this::matching);
		b.on("search/search6", this::search);
	}

	private static JsonObject with(JsonObject o, JsonElement data, int total) {
		o.add("data", data);
		if (total >= 0) {
			o.addProperty("total", total);
		}
		return o;
	}

	/** An item of a type that another area serves, carrying the filter ids tags. */
	private static JsonObject item(String type, String id, String title, String date, String entityType, String... tags) {
		JsonObject o = new JsonObject();
		o.addProperty("type", type);
		o.addProperty("id", id);
		o.addProperty("title", title);
		o.addProperty("date", date);
		o.addProperty("entityType", entityType);
		JsonArray a = new JsonArray();
		for (String t : tags) {
			a.add(t);
		}
		o.add("tags", a);
		return o;
	}

	/** The approved needs that the financing area lists for the key (all when it is empty), as items tagged with their industry. */
	private List<JsonObject> needs(Call c, String key) throws Exception {
		Object list = c.ask("epneed/list", "_listQueryStr", key, "limit", "1000");
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : ((JsonObject) list).getAsJsonArray("result")) {
			JsonObject n = e.getAsJsonObject();
			String industry = n.get("epNeedIndustry").isJsonObject() ? Backend.str(n.getAsJsonObject("epNeedIndustry"), "dicId") : "";
			out.add(item("epneed", Backend.str(n, "epNeedId"), Backend.str(n, "epNeedProjectName"), Backend.str(n, "epNeedDate"), "epneed", industry));
		}
		return out;
	}

	private static int num(Call c, String name, int otherwise) {
		return c.param(name).isEmpty() ? otherwise : Integer.parseInt(c.param(name));
	}

	private Object keys(Call c) {
		JsonArray keys = data.getAsJsonArray("keys"), page = new JsonArray();
		for (int i = num(c, "start", 0), end = i + num(c, "limit", 10); i < end && i < keys.size(); i++) {
			page.add(keys.get(i));
		}
		return with(Backend.ok(""), page, keys.size());
	}

	private static boolean has(String text, String key) {
		return text.toLowerCase().contains(key.toLowerCase());
	}

	/** The hot keys and titles that hold the key, ten at most. */
	private Object matching(Call c) throws Exception {
		String key = c.param("key").trim();
		Set<String> found = new LinkedHashSet<>();
		for (JsonElement k : data.getAsJsonArray("keys")) {
			if (has(k.getAsString(), key)) {
				found.add(k.getAsString());
			}
		}
		List<JsonObject> all = new ArrayList<>(items);
		all.addAll(needs(c, ""));
		for (JsonObject i : all) {
			if (has(Backend.str(i, "title"), key)) {
				found.add(Backend.str(i, "title"));
			}
		}
		JsonArray out = new JsonArray();
		found.stream().limit(10).forEach(out::add);
		return with(Backend.ok(""), out, found.size());
	}

	/** The items of the category whose title holds the key and that carry every filter chosen (the needs: as their list finds them). */
	private List<JsonObject> found(String type, Call c) throws Exception {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject i : type.equals("epneed") ? needs(c, c.param("key").trim()) : items) {
			boolean ok = Backend.str(i, "type").equals(type) && (type.equals("epneed") || has(Backend.str(i, "title"), c.param("key").trim()));
			for (String p : new String[] {"param2", "param3", "param4"}) {
				ok &= c.param(p).isEmpty() || i.getAsJsonArray("tags").contains(new JsonPrimitive(c.param(p)));
			}
			if (ok) {
				JsonObject o = i.deepCopy();
				o.remove("tags");
				out.add(o);
			}
		}
		return out;
	}

	private Object search(Call c) throws Exception {
		JsonArray out = new JsonArray();
		if (!c.param("param1").equals("all")) {
			found(c.param("param1"), c).forEach(out::add);
			return with(Backend.ok(""), out, out.size());
		}
		for (JsonElement e : data.getAsJsonArray("dicfilter")) {
			String type = Backend.str(e.getAsJsonObject(), "dicId"), name = Backend.str(e.getAsJsonObject(), "dicNameCn");
			List<JsonObject> found = found(type, c);
			if (found.isEmpty()) {
				continue;
			}
			JsonObject head = new JsonObject(), count = new JsonObject();
			head.addProperty("type", "title");
			head.addProperty("id", type);
			head.addProperty("title", name.replace("▼", "").trim());
			count.addProperty("total", found.size());
			head.add("data", count);
			out.add(head);
			found.stream().limit(3).forEach(out::add);
		}
		return with(Backend.ok(""), out, out.size());
	}
}
