// Part of the stand-in for the app's backend: the purchases area – delivery addresses (shopping/*),
// invoice titles (bill/*), orders of paid reports and data reports (order/*), the pay channels, the
// WeChat and LianLian pay orders and their checks, coupon pay. Orders stay unpaid: only a test's own
// call (Backend.markPaid) marks one paid, and coupons are only had from Backend.grantCoupon.
// Data: purchases.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class PurchaseArea {
	private static final String UNPAID = "未支付";
	private final Backend b;
	private final JsonObject data;
	private final List<JsonObject> addresses = new ArrayList<>(), bills = new ArrayList<>();
	/** Newest first. */
	private final List<JsonObject> orders = new ArrayList<>();
	/** userId -> coupons held. */
	private final Map<String, Integer> coupons = new HashMap<>();
	private int lastId = 100, lastOrder;

	PurchaseArea(Backend b) {
		this.b = b;
		data = Backend.data("purchases.json");
		for (String k : new String[] {"addresses", "bills", "orders"}) {
			for (JsonElement e : data.getAsJsonArray(k)) {
				rows(k).add(e.getAsJsonObject().deepCopy());
			}
		}
		b.on("shopping/plist", c -> list(c, addresses));
		b.on("shopping/detail", c -> detail(c, addresses, "adId"));
		b.on("shopping/save", c -> save(c, addresses, "adId", "surname", "tel", "email", "address", "zip"));
		b.on("shopping/del", c -> delete(c, addresses, "adId"));
		b.on("bill/plist", c -> list(c, bills));
		b.on("bill/detail", c -> detail(c, bills, "BId"));
		b.on("bill/save", c -> save(c, bills, "BId", "billName", "billType", "billAddress", "billTel", "taxpayerIndentltyNumber",
				"taxpayerApprovalFile", "bankName", "bankAccount"));
		b.on("bill/del", c -> delete(c, bills, "BId"));
		b.on("dataReport/getPreInfo", this::dataReport);
		b.on("order/payReportOrder", this::reportOrder);
		b.on("order/payDataOrder", this::dataOrder);
		b.on("order/personOrder", this::orderList);
		b.on("order/detail", this::orderDetail);
		b.on("order/closeOrder", this::closeOrder);
		b.on("order/hideOrder", this::hideOrder);
		b.on("order/getAllowPayChannel", this::payChannels);
		b.on("wxpay/unifiedorder", this::weixinOrder);
		b.on("llpay/unifiedorder", this::lianlianOrder);
		b.on("wxpay/orderCheck", this::orderCheck);
		b.on("llpay/orderCheck", this::orderCheck);
		b.on("cppay/couponPayOrder", this::couponPay);
		// The paid reports belong to the reports area; these answer only while no other area does.
		b.handlers.putIfAbsent("payment/reportDetail", this::reportDetail);
	}

	private List<JsonObject> rows(String name) {
		return name.equals("addresses") ? addresses : name.equals("bills") ? bills : orders;
	}

	/** A parameter, "" when absent or sent as "null" (the app sends nulls so). */
	private static String p(Call c, String name) {
		String v = c.param(name).trim();
		return v.equals("null") ? "" : v;
	}

	private static String uid(JsonObject u) {
		return Backend.str(u, "userId");
	}

	/** The user's row with that key, or null. */
	private static JsonObject find(List<JsonObject> rows, JsonObject u, String key, String value) {
		for (JsonObject r : rows) {
			if (uid(u).equals(Backend.str(r, "userId")) && !value.isEmpty() && value.equals(Backend.str(r, key))) {
				return r;
			}
		}
		return null;
	}

	private Object list(Call c, List<JsonObject> rows) {
		JsonObject u = c.needUser();
		JsonArray a = new JsonArray();
		for (JsonObject r : rows) {
			if (uid(u).equals(Backend.str(r, "userId"))) {
				a.add(r.deepCopy());
			}
		}
		JsonObject o = Backend.ok("");
		o.addProperty("total", a.size());
		o.add("data", a);
		return o;
	}

	/** shopping/detail, bill/detail: the row, with the total that their parsers read even on failure. */
	private Object detail(Call c, List<JsonObject> rows, String key) {
		JsonObject r = find(rows, c.needUser(), key, p(c, key));
		JsonObject o = r == null ? Backend.fail("没有记录") : Backend.ok("");
		o.addProperty("total", r == null ? 0 : 1);
		if (r != null) {
			o.add("data", r.deepCopy());
		}
		return o;
	}

	/** Saves the fields (the first one required) into the user's row of that key, or a new row when no key is sent. */
	private Object save(Call c, List<JsonObject> rows, String key, String... fields) {
		JsonObject u = c.needUser();
		if (p(c, fields[0]).isEmpty()) {
			return Backend.fail("信息不完整，保存失败");
		}
		JsonObject r = p(c, key).isEmpty() ? null : find(rows, u, key, p(c, key));
		if (r == null && !p(c, key).isEmpty()) {
			return Backend.fail("没有记录");
		}
		if (r == null) {
			r = new JsonObject();
			r.add("userId", u.get("userId"));
			r.addProperty(key, String.valueOf(++lastId));
			rows.add(r);
		}
		for (String f : fields) {
			r.addProperty(f, p(c, f));
		}
		return Backend.ok("保存成功");
	}

	private Object delete(Call c, List<JsonObject> rows, String key) {
		JsonObject r = find(rows, c.needUser(), key, p(c, key));
		if (r == null) {
			return Backend.fail("没有记录");
		}
		rows.remove(r);
		return Backend.ok("删除成功");
	}

	/** A data report of that type (org, person) on sale, or null. */
	private JsonObject dataReportOf(Call c) {
		JsonObject all = data.getAsJsonObject("dataReports");
		String type = p(c, "dataType");
		return p(c, "dataId").isEmpty() || !all.has(type) ? null : all.getAsJsonObject(type);
	}

	private Object dataReport(Call c) {
		JsonObject r = dataReportOf(c);
		if (r == null) {
			return Backend.fail("没有该数据报告");
		}
		JsonObject o = Backend.ok("");
		for (Map.Entry<String, JsonElement> e : r.entrySet()) {
			o.add(e.getKey(), e.getValue());
		}
		return o;
	}

	/** The paid report as payment/reportDetail answers it (whichever area answers that path), or null. */
	private JsonObject report(Call c, String repId) throws Exception {
		Object out = c.ask("payment/reportDetail", "repId", repId);
		JsonObject o = out instanceof JsonObject ? (JsonObject) out : null;
		return o != null && o.get("success").getAsBoolean() && o.has("data") ? o.getAsJsonObject("data") : null;
	}

	private Object reportDetail(Call c) {
		JsonObject u = c.user();
		for (JsonElement e : data.getAsJsonArray("paidReports")) {
			if (p(c, "repId").equals(Backend.str(e.getAsJsonObject(), "repId"))) {
				JsonObject r = e.getAsJsonObject().deepCopy();
				boolean bought = false;
				for (JsonObject o : orders) {
					bought |= u != null && uid(u).equals(Backend.str(o, "userId")) && p(c, "repId").equals(Backend.str(o, "repId"))
							&& Arrays.asList("已支付", "待发货").contains(Backend.str(o, "orderStatus"));
				}
				r.addProperty("flag", bought);
				JsonObject o = Backend.ok("");
				o.add("data", r);
				return o;
			}
		}
		return Backend.fail("没有该报告");
	}

	private Object reportOrder(Call c) throws Exception {
		JsonObject u = c.needUser();
		JsonObject report = report(c, p(c, "repId"));
		if (report == null) {
			return Backend.fail("没有该报告");
		}
		JsonObject ad = find(addresses, u, "adId", p(c, "adId"));
		if (ad == null) {
			return Backend.fail("请选择收货地址");
		}
		JsonObject bill = find(bills, u, "BId", p(c, "BId"));
		if ("1".equals(p(c, "needBill")) && bill == null) {
			return Backend.fail("请选择发票");
		}
		JsonObject o = newOrder(u, Backend.str(report, "repName"), Backend.str(report, "priceCny"), "付费报告", "1".equals(p(c, "needBill")) ? bill : null);
		o.addProperty("repId", p(c, "repId"));
		o.add("surname", ad.get("surname"));
		o.add("tel", ad.get("tel"));
		o.add("email", ad.get("email"));
		o.add("shoppingAddress", ad.get("address"));
		o.add("zip", ad.get("zip"));
		return ordered(o);
	}

	private Object dataOrder(Call c) {
		JsonObject u = c.needUser();
		JsonObject r = dataReportOf(c);
		if (r == null) {
			return Backend.fail("没有该数据报告");
		}
		if (!p(c, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			return Backend.fail("请输入正确的邮箱");
		}
		JsonObject o = newOrder(u, Backend.str(r, "title"), Backend.str(r, "money"), "数据报告", find(bills, u, "BId", p(c, "BId")));
		o.addProperty("dataId", p(c, "dataId"));
		o.addProperty("dataType", p(c, "dataType"));
		o.addProperty("email", p(c, "email"));
		return ordered(o);
	}

	/** A new unpaid order of the user, with the invoice title if one is given. */
	private JsonObject newOrder(JsonObject u, String body, String fee, String productType, JsonObject bill) {
		Date now = new Date();
		JsonObject o = new JsonObject();
		o.add("userId", u.get("userId"));
		o.addProperty("orderNo", "P" + new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", ++lastOrder));
		o.addProperty("orderCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
		o.addProperty("orderBody", body);
		o.addProperty("totalFee", fee);
		o.addProperty("orderStatus", UNPAID);
		o.addProperty("payType", "");
		o.addProperty("productType", productType);
		o.addProperty("needBill", bill == null ? "0" : "1");
		if (bill != null) {
			for (String k : new String[] {"billType", "billName", "billAddress", "billTel", "bankName", "bankAccount"}) {
				o.addProperty(k, Backend.str(bill, k));
			}
			o.addProperty("taxpayerNumber", Backend.str(bill, "taxpayerIndentltyNumber"));
		}
		return o;
	}

	private Object ordered(JsonObject o) {
		orders.add(0, o);
		JsonObject out = Backend.ok("下单成功");
		out.add("orderNo", o.get("orderNo"));
		return out;
	}

	private Object orderList(Call c) {
		JsonObject u = c.needUser();
		List<JsonObject> mine = new ArrayList<>();
		for (JsonObject o : orders) {
			if (uid(u).equals(Backend.str(o, "userId")) && !o.has("hidden")) {
				mine.add(o);
			}
		}
		int start = Math.max(0, Backend.number(p(c, "start"), 0)), limit = Backend.number(p(c, "limit"), 10);
		JsonArray a = new JsonArray();
		for (JsonObject o : mine.subList(Math.min(start, mine.size()), Math.min(start + limit, mine.size()))) {
			JsonObject row = new JsonObject();
			for (String k : new String[] {"orderNo", "orderCreateTime", "orderBody", "totalFee", "orderStatus"}) {
				row.add(k, o.get(k));
			}
			a.add(row);
		}
		JsonObject out = Backend.ok("");
		out.addProperty("total", mine.size());
		out.add("data", a);
		return out;
	}

	/** The user's order named by the parameter, not hidden; a refusal if there is none. */
	private JsonObject order(Call c, String param) {
		JsonObject o = find(orders, c.needUser(), "orderNo", p(c, param));
		if (o == null || o.has("hidden")) {
			throw new Call.Refusal("订单不存在");
		}
		return o;
	}

	/** The order named by the parameter, if it waits for payment; a refusal otherwise. */
	private JsonObject unpaid(Call c, String param) {
		JsonObject o = order(c, param);
		if (!UNPAID.equals(Backend.str(o, "orderStatus"))) {
			throw new Call.Refusal("该订单" + Backend.str(o, "orderStatus") + "，不能支付");
		}
		return o;
	}

	private Object orderDetail(Call c) {
		JsonObject o = order(c, "orderNo").deepCopy();
		JsonArray items = new JsonArray();
		JsonObject item = new JsonObject();
		item.add("productType", o.get("productType"));
		items.add(item);
		o.add("items", items);
		JsonObject out = Backend.ok("");
		out.add("data", o);
		return out;
	}

	private Object closeOrder(Call c) {
		JsonObject o = order(c, "orderNo");
		if (!UNPAID.equals(Backend.str(o, "orderStatus"))) {
			return Backend.fail("只能取消未支付的订单");
		}
		o.addProperty("orderStatus", "已取消");
		return Backend.ok("取消订单成功");
	}

	private Object hideOrder(Call c) {
		order(c, "orderNo").addProperty("hidden", true);
		return Backend.ok("删除订单成功");
	}

	/**
	 * The platform's channels that the app supports, the coupon channel with the coupons the user holds; none for an
	 * order that does not wait for payment, with the reason in info (which the app shows when no channel is left).
	 */
	private Object payChannels(Call c) {
		JsonObject u = c.needUser();
		String status = Backend.str(order(c, "orderNo"), "orderStatus");
		List<String> supported = Arrays.asList(p(c, "supportChannel").split(","));
		JsonArray a = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("payChannels")) {
			JsonObject ch = e.getAsJsonObject().deepCopy();
			if (UNPAID.equals(status) && supported.contains(Backend.str(ch, "channelType"))) {
				if (Backend.str(ch, "channelType").startsWith("coupon")) {
					ch.addProperty("count", coupons.getOrDefault(uid(u), 0));
				}
				a.add(ch);
			}
		}
		JsonObject out = Backend.ok("");
		out.addProperty("total", a.size());
		out.add("payChannel", a);
		if (a.size() == 0) {
			out.addProperty("info", UNPAID.equals(status) ? data.get("payContact").getAsString() : "该订单" + status + "，不能支付");
		}
		return out;
	}

	/** The WeChat prepay order, signed as WeChat pay checks it (MD5 of the sorted fields and the key). */
	private Object weixinOrder(Call c) throws Exception {
		JsonObject o = unpaid(c, "orderNo");
		Map<String, String> f = new TreeMap<>();
		f.put("appid", "YOUR_WECHAT_APP_ID");
		f.put("partnerid", "1900000109");
		f.put("prepayid", "wx" + Backend.newId().substring(0, 30).toLowerCase());
		f.put("package", "Sign=WXPay");
		f.put("noncestr", Backend.newId().substring(0, 16).toLowerCase());
		f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		JsonObject d = signed(f, "key=stand-in-wxpay-key");
		d.add("out_trade_no", o.get("orderNo"));
		JsonObject out = Backend.ok("");
		out.add("data", d);
		return out;
	}

	/** The LianLian order that the app hands to the LianLian SDK, signed with MD5. */
	private Object lianlianOrder(Call c) throws Exception {
		JsonObject o = unpaid(c, "orderNo");
		Map<String, String> f = new TreeMap<>();
		f.put("busi_partner", "101001");
		f.put("no_order", Backend.str(o, "orderNo"));
		f.put("dt_order", Backend.str(o, "orderCreateTime").replaceAll("[^0-9]", ""));
		f.put("name_goods", Backend.str(o, "orderBody"));
		f.put("money_order", Backend.str(o, "totalFee"));
		f.put("notify_url", "http://app.service.example/APP_BACK/llpay/notify");
		f.put("oid_partner", "201408071000001543");
		f.put("user_id", uid(c.needUser()));
		f.put("valid_order", "100");
		f.put("sign_type", "MD5");
		JsonObject out = Backend.ok("");
		out.add("data", signed(f, "key=stand-in-llpay-key"));
		return out;
	}

	private static JsonObject signed(Map<String, String> fields, String key) throws Exception {
		StringBuilder s = new StringBuilder();
		JsonObject d = new JsonObject();
		for (Map.Entry<String, String> e : fields.entrySet()) {
			s.append(e.getKey()).append('=').append(e.getValue()).append('&');
			d.addProperty(e.getKey(), e.getValue());
		}
		byte[] md5 = MessageDigest.getInstance("MD5").digest(s.append(key).toString().getBytes(StandardCharsets.UTF_8));
		d.addProperty("sign", String.format("%032x", new BigInteger(1, md5)));
		return d;
	}

	/** wxpay/orderCheck, llpay/orderCheck: whether the order has been paid. */
	private Object orderCheck(Call c) {
		JsonObject o = order(c, "out_trade_no");
		return UNPAID.equals(Backend.str(o, "orderStatus")) ? Backend.fail("订单未支付") : Backend.ok("支付成功");
	}

	/** A coupon that the user holds pays the order; without one the payment is refused. */
	private Object couponPay(Call c) {
		JsonObject o = unpaid(c, "orderNo");
		String user = Backend.str(o, "userId");
		if (coupons.getOrDefault(user, 0) < 1) {
			return Backend.fail("无可用优惠券");
		}
		coupons.put(user, coupons.get(user) - 1);
		pay(o, "优惠券");
		return Backend.ok("支付成功");
	}

	private static void pay(JsonObject o, String payType) {
		o.addProperty("orderStatus", "已支付");
		o.addProperty("payType", payType);
	}

	/** Backend.markPaid: the unpaid order is paid by that pay type; false if there is no such order waiting. */
	boolean markPaid(String orderNo, String payType) {
		for (JsonObject o : orders) {
			if (orderNo.equals(Backend.str(o, "orderNo")) && UNPAID.equals(Backend.str(o, "orderStatus"))) {
				pay(o, payType);
				return true;
			}
		}
		return false;
	}

	/** Backend.grantCoupon: the user with that phone gets one coupon more. */
	void grantCoupon(String phone) {
		for (JsonObject u : b.users) {
			if (phone.equals(Backend.str(u, "mobile"))) {
				coupons.merge(uid(u), 1, Integer::sum);
			}
		}
	}

	/** Backend.orderStatus: the status of the order, or null if there is none. */
	String orderStatus(String orderNo) {
		for (JsonObject o : orders) {
			if (orderNo.equals(Backend.str(o, "orderNo"))) {
				return Backend.str(o, "orderStatus");
			}
		}
		return null;
	}
}
