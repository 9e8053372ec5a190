// Part of the stand-in for the app's backend: the social area – the timeline (dynamic/*: posts,
// retweets, comments, likes, publishing and deleting) and the chat users as the app looks them up
// (easemob/search, easemob/searchImuser, easemob/imuser; a chat id is "u" + userId, as easemob/account
// gives it). Pictures of a post are the files of the upload, named by their fileIds. Data: social.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class SocialArea {
	private static final String RETWEET = "转发";
	private final Backend b;
	private final JsonObject data;
	/** Newest first. */
	private final List<JsonObject> posts = new ArrayList<>();
	private final List<JsonObject> comments = new ArrayList<>();
	/** Likes: {d_p_id, d_id, user_id}. */
	private final List<JsonObject> likes = new ArrayList<>();
	private int lastId;

	SocialArea(Backend b) {
		this.b = b;
		data = Backend.data("social.json");
		String[][] lists = {{"posts", "d_id"}, {"comments", "d_dis_id"}, {"likes", "d_p_id"}};
		for (String[] list : lists) {
			for (JsonElement e : data.getAsJsonArray(list[0])) {
				JsonObject o = e.getAsJsonObject().deepCopy();
				(list[0].equals("posts") ? posts : list[0].equals("comments") ? comments : likes).add(o);
				lastId = Math.max(lastId, o.get(list[1]).getAsInt());
			}
		}
		posts.sort(Comparator.comparing((JsonObject p) -> Backend.str(p, "d_publish_time")).reversed());
		b.on("dynamic/dynList", c -> page(c, posts, c.param("start"), c.param("limit")));
		b.on("dynamic/dynUserList", this::userList);
		b.on("dynamic/dynDetail", this::detail);
		b.on("dynamic/dynUserDetail", this::detail);
		b.on("dynamic/dynTranList", this::retweets);
		b.on("dynamic/dynDisList", this::commentList);
		b.on("dynamic/dynPraList", this::likeList);
		b.on("dynamic/savePra", c -> like(c, true));
		b.on("dynamic/delPra", c -> like(c, false));
		b.on("dynamic/saveDis", this::saveComment);
		b.on("dynamic/delDis", this::deleteComment);
		b.on("dynamic/saveDyn", this::savePost);
		b.on("dynamic/delDyn", this::deletePost);
		b.on("easemob/search", this::search);
		b.on("easemob/searchImuser", this::imUsers);
		b.on("easemob/imuser", this::imUser);
	}

	/** A page of posts as the lists read them, with the total. */
	private JsonObject page(Call c, List<JsonObject> l, String start, String limit) {
		JsonArray out = new JsonArray();
		int from = Math.max(Backend.number(start, 0), 0);
		for (int i = from; i < Math.min(from + Backend.number(limit, 10), l.size()); i++) {
			out.add(row(c, l.get(i)));
		}
		JsonObject o = Backend.ok("");
		o.add("data", out);
		o.addProperty("total", l.size());
		return o;
	}

	/** dynamic/dynUserList: the posts of the users whose chat ids smtIds lists (comma-separated). */
	private Object userList(Call c) {
		List<String> ids = Arrays.asList(c.param("smtIds").split(","));
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject p : posts) {
			if (ids.contains("u" + Backend.str(p, "user_id"))) {
				l.add(p);
			}
		}
		return page(c, l, c.param("start"), c.param("limit"));
	}

	/** dynamic/dynDetail, dynamic/dynUserDetail: one post by DId. */
	private Object detail(Call c) {
		JsonObject p = post(c.param("DId"));
		if (p == null) {
			return Backend.fail("该动态已删除");
		}
		JsonObject o = Backend.ok("");
		o.add("data", row(c, p));
		return o;
	}

	/** dynamic/dynTranList: the retweets of the post DSId. */
	private Object retweets(Call c) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject p : posts) {
			if (Backend.str(p, "d_s_id").equals(c.param("DSId"))) {
				l.add(p);
			}
		}
		return page(c, l, c.param("start"), c.param("limit"));
	}

	/** dynamic/dynDisList: the comments of the post DId, newest first. */
	private Object commentList(Call c) {
		return people(c, comments, "d_dis_id");
	}

	/** dynamic/dynPraList: who liked the post DId, latest first. */
	private Object likeList(Call c) {
		return people(c, likes, "d_p_id");
	}

	private Object people(Call c, List<JsonObject> all, String idKey) {
		JsonArray out = new JsonArray();
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject x : all) {
			if (Backend.str(x, "d_id").equals(c.param("DId"))) {
				l.add(0, x);
			}
		}
		int from = Math.max(Backend.number(c.param("start"), 0), 0);
		for (int i = from; i < Math.min(from + Backend.number(c.param("limit"), 10), l.size()); i++) {
			JsonObject r = author(Backend.str(l.get(i), "user_id"), "");
			for (String k : new String[] {idKey, "dis_content", "dis_time"}) {
				if (l.get(i).has(k)) {
					r.add(k, l.get(i).get(k));
				}
			}
			out.add(r);
		}
		JsonObject o = Backend.ok("");
		o.add("data", out);
		o.addProperty("total", l.size());
		return o;
	}

	/** dynamic/savePra (on) and dynamic/delPra: the user's like of the post DId; total: its likes now. */
	private Object like(Call c, boolean on) {
		String me = Backend.str(c.needUser(), "userId");
		JsonObject p = post(c.param("DId"));
		if (p == null) {
			return Backend.fail("该动态已删除");
		}
		JsonObject mine = mine(likes, p, me);
		if (on == (mine != null)) {
			return Backend.fail(on ? "您已经赞过了" : "您还没有赞过");
		}
		if (on) {
			JsonObject l = new JsonObject();
			l.addProperty("d_p_id", String.valueOf(++lastId));
			l.add("d_id", p.get("d_id"));
			l.addProperty("user_id", me);
			likes.add(l);
		} else {
			likes.remove(mine);
		}
		return total(on ? "赞成功" : "取消赞成功", count(likes, p));
	}

	/** dynamic/saveDis: a comment disContent on the post DId. */
	private Object saveComment(Call c) {
		String me = Backend.str(c.needUser(), "userId");
		JsonObject p = post(c.param("DId"));
		if (c.param("disContent").trim().isEmpty()) {
			return Backend.fail("请输入评论内容");
		}
		if (p == null) {
			return Backend.fail("该动态已删除");
		}
		JsonObject x = new JsonObject();
		x.addProperty("d_dis_id", String.valueOf(++lastId));
		x.add("d_id", p.get("d_id"));
		x.addProperty("user_id", me);
		x.addProperty("dis_content", c.param("disContent").trim());
		x.addProperty("dis_time", now());
		comments.add(x);
		return total("评论成功", count(comments, p));
	}

	/** dynamic/delDis: one's own comment DDisId. */
	private Object deleteComment(Call c) {
		String me = Backend.str(c.needUser(), "userId");
		for (JsonObject x : comments) {
			if (Backend.str(x, "d_dis_id").equals(c.param("DDisId"))) {
				if (!Backend.str(x, "user_id").equals(me)) {
					return Backend.fail("只能删除自己的评论");
				}
				comments.remove(x);
				JsonObject p = post(Backend.str(x, "d_id"));
				return total("删除评论成功", p == null ? 0 : count(comments, p));
			}
		}
		return Backend.fail("该评论已删除");
	}

	/**
	 * dynamic/saveDyn: a post of the user – DStatus "原创" with its text, video link and pictures
	 * (dynImg/dynMiniImg: fileIds of the upload, comma-separated), or "转发" of the post DSId.
	 */
	private Object savePost(Call c) {
		String me = Backend.str(c.needUser(), "userId");
		boolean retweet = RETWEET.equals(c.param("DStatus"));
		if (retweet && post(c.param("DSId")) == null) {
			return Backend.fail("原动态已删除");
		}
		if (!retweet && c.param("DContent").trim().isEmpty() && c.param("dynImg").isEmpty()) {
			return Backend.fail("请输入动态内容");
		}
		JsonObject p = new JsonObject();
		p.addProperty("d_id", String.valueOf(++lastId));
		p.addProperty("user_id", me);
		p.addProperty("d_content", c.param("DContent").trim());
		p.addProperty("d_publish_time", now());
		p.addProperty("d_status", retweet ? RETWEET : "原创");
		p.addProperty("d_s_id", retweet ? c.param("DSId") : "");
		for (String k : new String[] {"video_web_url:videoWebUrl", "inner_url:innerUrl", "inner_title:innerTitle"}) {
			p.addProperty(k.split(":")[0], c.param(k.split(":")[1]));
		}
		p.add("dyn_img", files(c.param("dynImg")));
		p.add("dyn_mini_img", files(c.param("dynMiniImg")));
		posts.add(0, p);
		return Backend.ok("发表成功");
	}

	/** dynamic/delDyn: one's own post DId, with its comments and likes; its retweets stay, without their source. */
	private Object deletePost(Call c) {
		String me = Backend.str(c.needUser(), "userId");
		JsonObject p = post(c.param("DId"));
		if (p == null) {
			return Backend.fail("该动态已删除");
		}
		if (!Backend.str(p, "user_id").equals(me)) {
			return Backend.fail("只能删除自己的动态");
		}
		posts.remove(p);
		comments.removeIf(x -> x.get("d_id").equals(p.get("d_id")));
		likes.removeIf(x -> x.get("d_id").equals(p.get("d_id")));
		return Backend.ok("删除成功");
	}

	/** easemob/search: the users (not oneself) whose chat id is userId or whose nickname holds userName. */
	private Object search(Call c) {
		String me = Backend.str(c.needUser(), "userId");
		String id = c.param("userId").trim(), name = c.param("userName").trim();
		if (id.isEmpty() && name.isEmpty()) {
			return Backend.fail("请输入要查找的昵称");
		}
		JsonArray out = new JsonArray();
		for (String userId : userIds()) {
			JsonObject u = author(userId, "");
			if (!userId.equals(me) && (Backend.str(u, "easemobUserId").equals(id)
					|| !name.isEmpty() && Backend.str(u, "user_name").contains(name))) {
				out.add(imUser(u));
			}
		}
		JsonObject o = Backend.ok("");
		o.add("imUsers", out);
		return o;
	}

	/** easemob/searchImuser: the nicknames and portraits of the chat ids imUserIds (comma-separated). */
	private Object imUsers(Call c) {
		JsonArray out = new JsonArray();
		for (String id : c.param("imUserIds").split(",")) {
			if (userIds().contains(id.replaceFirst("^u", ""))) {
				out.add(imUser(author(id.substring(1), "")));
			}
		}
		JsonObject o = Backend.ok("");
		o.add("imUsers", out);
		return o;
	}

	private static JsonObject imUser(JsonObject author) {
		JsonObject i = new JsonObject();
		i.add("easemobUserId", author.get("easemobUserId"));
		i.add("username", author.get("user_name"));
		i.add("portrait", author.get("portrait_url"));
		return i;
	}

	/** easemob/imuser: the profile of the chat id imUserId, with its work experience, verifications and post count. */
	private Object imUser(Call c) {
		String userId = c.param("imUserId").replaceFirst("^u", "");
		if (!userIds().contains(userId)) {
			return Backend.fail("该用户不存在");
		}
		JsonObject person = person(userId), a = author(userId, "");
		JsonObject u = new JsonObject();
		u.addProperty("userId", userId);
		u.add("easemobUserId", a.get("easemobUserId"));
		u.add("username", a.get("user_name"));
		u.add("portrait", a.get("portrait_url"));
		u.addProperty("companyname", Backend.str(person, "companyname"));
		u.add("dutyname", a.get("duty_name"));
		u.add("employs", person.has("employs") ? person.get("employs") : new JsonArray());
		JsonObject o = Backend.ok("");
		o.add("imUser", u);
		o.add("realname", person.has("realname") ? person.get("realname") : new JsonObject());
		o.add("investment", person.has("investment") ? person.get("investment") : new JsonObject());
		o.addProperty("dynTotal", String.valueOf(posts.stream().filter(p -> Backend.str(p, "user_id").equals(userId)).count()));
		return o;
	}

	/** A post as the lists and details read it: its author, counts, the user's like, pictures and source. */
	private JsonObject row(Call c, JsonObject p) {
		JsonObject r = author(Backend.str(p, "user_id"), "");
		for (String k : new String[] {"d_id", "d_content", "d_publish_time", "d_status", "video_web_url", "inner_url", "inner_title", "dyn_img", "dyn_mini_img"}) {
			r.add(k, p.get(k));
		}
		JsonObject me = c.user();
		r.addProperty("is_pra", me != null && mine(likes, p, Backend.str(me, "userId")) != null ? "1" : "0");
		r.addProperty("pra_count", String.valueOf(count(likes, p)));
		r.addProperty("dis_count", String.valueOf(count(comments, p)));
		r.addProperty("tran_count", String.valueOf(posts.stream().filter(x -> Backend.str(x, "d_s_id").equals(Backend.str(p, "d_id"))).count()));
		JsonObject s = RETWEET.equals(Backend.str(p, "d_status")) ? post(Backend.str(p, "d_s_id")) : null;
		if (s != null) {
			JsonObject sa = author(Backend.str(s, "user_id"), "_s");
			for (String k : sa.keySet()) {
				r.add(k, sa.get(k));
			}
			for (String k : new String[] {"d_id", "d_content", "d_publish_time", "d_status", "video_web_url", "inner_url", "inner_title", "dyn_img", "dyn_mini_img"}) {
				r.add(k + "_s", s.get(k));
			}
		}
		return r;
	}

	/** The author fields of a post, comment or like (user_id, easemobUserId, user_name, portrait_url, duty_name), each key + suffix. */
	private JsonObject author(String userId, String suffix) {
		JsonObject person = person(userId), a = new JsonObject();
		a.addProperty("user_id" + suffix, userId);
		a.addProperty("easemobUserId" + suffix, "u" + userId);
		a.addProperty("user_name" + suffix, Backend.str(person, "nickname"));
		a.addProperty("portrait_url" + suffix, Backend.str(person, "portrait"));
		a.addProperty("duty_name" + suffix, Backend.str(person, "dutyname"));
		return a;
	}

	/** A user: the data file's person of that id, with what the app's own user records say over it. */
	private JsonObject person(String userId) {
		JsonObject person = new JsonObject();
		for (JsonElement e : data.getAsJsonArray("people")) {
			if (Backend.str(e.getAsJsonObject(), "userId").equals(userId)) {
				person = e.getAsJsonObject().deepCopy();
			}
		}
		for (JsonObject u : b.users) {
			if (Backend.str(u, "userId").equals(userId)) {
				for (String k : u.keySet()) {
					if (!Backend.str(u, k).isEmpty()) {
						person.add(k, u.get(k));
					}
				}
			}
		}
		return person;
	}

	private List<String> userIds() {
		List<String> ids = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("people")) {
			ids.add(Backend.str(e.getAsJsonObject(), "userId"));
		}
		for (JsonObject u : b.users) {
			if (!ids.contains(Backend.str(u, "userId"))) {
				ids.add(Backend.str(u, "userId"));
			}
		}
		return ids;
	}

	/** The pictures of the upload with those fileIds: [{file_path}], where the upload serves each file. */
	private JsonArray files(String fileIds) {
		JsonArray out = new JsonArray();
		for (String id : fileIds.split(",")) {
			if (!id.trim().isEmpty()) {
				String path = id.trim();
				for (String served : b.handlers.keySet()) {
					if (served.startsWith("upload/") && served.matches(".*/" + id.trim() + "(\\.\\w+)?")) {
						path = served;
					}
				}
				JsonObject f = new JsonObject();
				f.addProperty("file_path", path);
				out.add(f);
			}
		}
		return out;
	}

	private JsonObject post(String id) {
		for (JsonObject p : posts) {
			if (!id.isEmpty() && Backend.str(p, "d_id").equals(id)) {
				return p;
			}
		}
		return null;
	}

	private static JsonObject mine(List<JsonObject> l, JsonObject p, String userId) {
		for (JsonObject x : l) {
			if (x.get("d_id").equals(p.get("d_id")) && Backend.str(x, "user_id").equals(userId)) {
				return x;
			}
		}
		return null;
	}

	private static int count(List<JsonObject> l, JsonObject p) {
		return (int) l.stream().filter(x -> x.get("d_id").equals(p.get("d_id"))).count();
	}

	private static JsonObject total(String msg, int total) {
		JsonObject o = Backend.ok(msg);
		o.addProperty("total", total);
		return o;
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
	}
}
