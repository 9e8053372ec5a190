// Part of the stand-in for the app's backend: the home area – the banners and the ranking
// (advertise/top), the recommended events (release/facadeList logged out, event/facadeListVer4
// logged in), the click statistics (statHit). Data: home.json; the home feed's news and roadshows
// come from the news and browse areas.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class HomeArea {
	private final JsonObject data;
	/** hitCode -> how often it was counted. */
	private final Map<String, Integer> hits = new HashMap<>();

	HomeArea(Backend b) {
		data = Backend.data("home.json");
		b.on("advertise/top", this::advertiseTop);
		b.on("release/facadeList", c -> page(c, "events", "result", e -> !"itjuzi".equals(Backend.str(e, "typeName"))));
		b.on("event/facadeListVer4", c -> {
			c.needUser();
			return page(c, "events", "result", e -> true);
		});
		b.on("statHit", this::statHit);
	}

	/** The banners in force (status 1), in their order (sn). */
	private Object advertiseTop(Call c) {
		List<JsonObject> ads = select("ads", a -> a.get("status").getAsInt() == 1);
		ads.sort(Comparator.comparingInt(a -> a.get("sn").getAsInt()));
		JsonArray list = new JsonArray();
		ads.forEach(list::add);
		JsonObject o = Backend.ok("");
		o.add("data", list);
		return o;
	}

	private Object statHit(Call c) {
		synchronized (hits) {
			hits.merge(c.param("hitCode"), 1, Integer::sum);
		}
		return Backend.ok("");
	}

	/** One page of the rows of the data list that match, under the key, with their total. */
	private JsonObject page(Call c, String list, String key, Predicate<JsonObject> match) {
		return Backend.page(c, select(list, match), key, 10);
	}

	private List<JsonObject> select(String list, Predicate<JsonObject> match) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(list)) {
			if (match.test(e.getAsJsonObject())) {
				rows.add(e.getAsJsonObject());
			}
		}
		return rows;
	}
}
