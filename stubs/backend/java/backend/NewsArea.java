// Part of the stand-in for the app's backend: the news area – the news lists by newType (1 行业新闻,
// 2 投资新闻, 3 清科观察, 4 all news, newest first, for the home feed; 5 创业百科, by keyword), an
// article, the policies and their PDF files. Data: news.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD.Response;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class NewsArea {
	private final List<JsonObject> news = new ArrayList<>();
	private final List<JsonObject> policies = new ArrayList<>();

	NewsArea(Backend b) {
		JsonObject data = Backend.data("news.json");
		for (JsonElement e : data.getAsJsonArray("news")) {
			news.add(e.getAsJsonObject());
		}
		news.sort(Comparator.comparing((JsonObject n) -> Backend.str(n, "publishDate")).reversed());
		for (JsonElement e : data.getAsJsonArray("policies")) {
			JsonObject p = e.getAsJsonObject();
			policies.add(p);
			String file = Backend.str(p, "policyFileCn");
			if (!file.isEmpty()) {
				int pages = Math.max(1, p.get("policyPagesCn").getAsInt());
				b.on(file.substring(1), c -> Backend.reply(Response.Status.OK, "application/pdf",
						Backend.pdf(pages, i -> "Policy " + Backend.str(p, "policyId") + " - page " + i + "/" + pages)));
			}
		}
		policies.sort(Comparator.comparing((JsonObject p) -> Backend.str(p, "policyPublishDate")).reversed());
		b.on("news/newsListVer4", this::newsList);
		b.on("news/newDetail", this::newsDetail);
		b.on("policy/list", c -> page(c, policies, p -> true));
	}

	/** news/newsListVer4: the news of a newType (4: types 1-3), of the keyword and title query if sent, paged by start. */
	private Object newsList(Call c) {
		int type = Integer.parseInt(c.param("newType"));
		String keyword = c.param("keyword"), query = c.param("_listQueryStr");
		return page(c, news, n -> {
			int t = n.get("newType").getAsInt();
			return (type == 4 ? t >= 1 && t <= 3 : t == type) && Backend.str(n, "title").contains(query)
					&& (keyword.isEmpty() || keyword.equals(Backend.str(n, "keyword")) || Backend.str(n, "title").contains(keyword));
		});
	}

	/** One page (start, limit 10 unless sent) of the rows that pass. */
	private static Object page(Call c, List<JsonObject> rows, Predicate<JsonObject> filter) {
		List<JsonObject> passed = new ArrayList<>();
		rows.stream().filter(filter).forEach(passed::add);
		return Backend.page(c, passed, "result", 10);
	}

	private Object newsDetail(Call c) {
		for (JsonObject n : news) {
			if (Backend.str(n, "newsId").equals(c.param("newsId"))) {
				JsonObject o = Backend.ok("");
				o.add("result", n.deepCopy());
				return o;
			}
		}
		return Backend.fail("该新闻不存在");
	}
}
