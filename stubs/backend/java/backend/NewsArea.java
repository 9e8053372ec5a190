// Part of the stand-in for the app's backend: the news area – the news lists by newType (1 行业新闻,
// 2 投资新闻, 3 清科观察, 4 all news, newest first, for the home feed; 5 创业百科, by keyword), an
// article, the policies and their PDF files. Data: news.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD.Response;

import java.nio.charset.StandardCharsets;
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
				b.on(file.substring(1), c -> Backend.reply(Response.Status.OK, "application/pdf", pdf(p)));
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

	/** The policy's file: a PDF of policyPagesCn pages, each naming the policy and the page. */
	private static byte[] pdf(JsonObject p) {
		int pages = Math.max(1, p.get("policyPagesCn").getAsInt());
		List<String> objs = new ArrayList<>();
		StringBuilder kids = new StringBuilder();
		for (int i = 0; i < pages; i++) {
			kids.append(4 + 2 * i).append(" 0 R ");
		}
		objs.add("<< /Type /Catalog /Pages 2 0 R >>");
		objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
		objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
		for (int i = 0; i < pages; i++) {
			String text = "BT /F1 18 Tf 72 720 Td (Policy " + Backend.str(p, "policyId") + " - page " + (i + 1) + "/" + pages + ") Tj ET";
			objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
					+ (5 + 2 * i) + " 0 R >>");
			objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
		}
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
		for (int i = 0; i < objs.size(); i++) {
			xref.append(String.format("%010d 00000 n \n", pdf.length()));
			pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
		}
		int at = pdf.length();
		pdf.append(xref).append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.US_ASCII);
	}
}
