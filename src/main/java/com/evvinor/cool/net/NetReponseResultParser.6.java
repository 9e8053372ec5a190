package com.evvinor.cool.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.DynamicFriendDynListInfo;
import com.evvinor.cool.info.FundListInfo;
import com.evvinor.cool.info.GetAutonymAuthenticationInfo;
import com.evvinor.cool.info.GetInvestorAuthenticationInfo;
import com.evvinor.cool.info.GetOtherUserInfoInfo;
import com.evvinor.cool.info.GetUserInfoInfo;
import com.evvinor.cool.info.HuanXinContactUserNamesListInfo;
import com.evvinor.cool.info.TimelineInnerImageInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JSON response bodies into lists of BaseInfo. In every parser, error -1 means the server
 * sent success true and 1 means failure or no data. The list comes back empty when parsing throws
 * a JSONException or success is false.
 */
public class NetReponseResultParser {

	private static final String TAG = NetReponseResultParser.class
			.getSimpleName();
	public List<BaseInfo> parseFriendDynamicDynListInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseFriendDynamicDynListInfo=" + result);

		JSONObject json;
		try {
			json = new JSONObject(result);
			DynamicFriendDynListInfo info = new DynamicFriendDynListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");

			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						DynamicFriendDynListInfo info2 = new DynamicFriendDynListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						// total is read from the top-level object, not the item, so every entry
						// carries the same page-wide count.
						info2.total=json.optInt("total");
						info2.d_id = jsonItem.optString("d_id");
						info2.d_content = jsonItem.optString("d_content");
						info2.video_web_url = jsonItem.optString("video_web_url");
						info2.inner_url = jsonItem.optString("inner_url");
						info2.inner_title = jsonItem.optString("inner_title");

						info2.user_id = jsonItem.optString("user_id");
						info2.easemobUserId = jsonItem.optString("easemobUserId");
						info2.user_name = jsonItem.optString("user_name");
						info2.portrait_url = jsonItem.optString("portrait_url");
						info2.duty_name = jsonItem.optString("duty_name");

						info2.d_publish_time = jsonItem.optString("d_publish_time");
						info2.d_status = jsonItem.optString("d_status");
						info2.dis_count = jsonItem.optString("dis_count");
						info2.pra_count = jsonItem.optString("pra_count");
						info2.tran_count = jsonItem.optString("tran_count");

						info2.is_pra = jsonItem.optString("is_pra");

						//------------------动态图片 原始地址 列表
						JSONArray jsonPageArrayImg;
						List<BaseInfo> imgList;
						String path;
						TimelineInnerImageInfo tmpInfo;
						jsonPageArrayImg = jsonItem.optJSONArray("dyn_img");
						// optJSONArray returns null when "dyn_img" is missing or not an array, so
						// length() then throws NullPointerException. That exception is not a
						// JSONException and escapes this method.
						if (jsonPageArrayImg.length() > 0) {
							imgList = new ArrayList<BaseInfo>();
							for (int j = 0; j < jsonPageArrayImg.length(); j++) {
								JSONObject imgObject = jsonPageArrayImg.optJSONObject(j);
								path = imgObject.optString("file_path");
								if (CMTextUtils.isNotEmpty(path)) {
									tmpInfo = new TimelineInnerImageInfo();
									tmpInfo.file_path = path;
									imgList.add(tmpInfo);
								}
								// This assignment runs on every pass, not just after the loop. The
								// field keeps the same list object, so the result is the same. If
								// every path is empty, the field holds an empty list; if the array
								// itself is empty, the field is never set.
								info2.dyn_img_list = imgList;
							}
						}
						// -----------------动态图片 小图 列表
						JSONArray jsonPageArrayImgMini;
						List<BaseInfo> imgListMini;
						String pathMini;
						TimelineInnerImageInfo tmpInfoMini;
						jsonPageArrayImgMini = jsonItem
								.optJSONArray("dyn_mini_img");
						if (jsonPageArrayImgMini.length() > 0) {
							imgListMini = new ArrayList<BaseInfo>();
							for (int j = 0; j < jsonPageArrayImgMini.length(); j++) {
								JSONObject imgObject = jsonPageArrayImgMini
										.optJSONObject(j);
								pathMini = imgObject.optString("file_path");
								if (CMTextUtils.isNotEmpty(pathMini)) {
									tmpInfoMini = new TimelineInnerImageInfo();
									tmpInfoMini.file_path = pathMini;
									imgListMini.add(tmpInfoMini);
								}
								info2.dyn_mini_img_list = imgListMini;
							}
						}
						// 转发的动态：读取原始动态的信息
						if (info2.d_status.equals("转发") && jsonItem.has("d_id_s")) {
							info2.d_id_s = jsonItem.optString("d_id_s");
							info2.d_content_s = jsonItem.optString("d_content_s");
							info2.video_web_url_s = jsonItem.optString("video_web_url_s");
							info2.inner_url_s = jsonItem.optString("inner_url_s");
							info2.inner_title_s = jsonItem.optString("inner_title_s");

							info2.user_id_s = jsonItem.optString("user_id_s");
							info2.user_name_s = jsonItem.optString("user_name_s");
							info2.portrait_url_s = jsonItem.optString("portrait_url_s");
							info2.duty_name_s = jsonItem.optString("duty_name_s");

							info2.d_publish_time_s = jsonItem.optString("d_publish_time_s");
							info2.d_status_s = jsonItem.optString("d_status_s");

							// ------------------动态图片 原始地址 列表
							JSONArray jsonPageArrayImgFriend;
							jsonPageArrayImgFriend = jsonItem.optJSONArray("dyn_img_s");
							if (jsonPageArrayImgFriend.length() > 0) {
								// This reuses imgList and path from the original-image block. A
								// fresh list is created, so dyn_img_list and dyn_img_list_s never
								// share one instance.
								imgList = new ArrayList<BaseInfo>();
								for (int j = 0; j < jsonPageArrayImgFriend.length(); j++) {
									JSONObject imgObject = jsonPageArrayImgFriend.optJSONObject(j);
									path = imgObject.optString("file_path");
									if (CMTextUtils.isNotEmpty(path)) {
										tmpInfo = new TimelineInnerImageInfo();
										tmpInfo.file_path = path;
										imgList.add(tmpInfo);
									}
									info2.dyn_img_list_s = imgList;
								}
							}
							// -----------------动态图片 小图 列表
							JSONArray jsonPageArrayImgMiniFriend;
							jsonPageArrayImgMiniFriend = jsonItem.optJSONArray("dyn_mini_img_s");
							if (jsonPageArrayImgMiniFriend.length() > 0) {
								imgListMini = new ArrayList<BaseInfo>();
								for (int j = 0; j < jsonPageArrayImgMiniFriend.length(); j++) {
									JSONObject imgObject = jsonPageArrayImgMiniFriend.optJSONObject(j);
									pathMini = imgObject.optString("file_path");
									if (CMTextUtils.isNotEmpty(pathMini)) {
										tmpInfoMini = new TimelineInnerImageInfo();
										tmpInfoMini.file_path = pathMini;
										imgListMini.add(tmpInfoMini);
									}
									info2.dyn_mini_img_list_s = imgListMini;
								}
							}
						}
						// Each item copies the envelope status, so a caller can check error and
						// msg on any element without keeping the outer info.
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
					// A present "data" array returns here with one entry per element, or with no
					// entries when the array is empty. Only a missing or non-array "data" produces
					// the single "没有记录" entry below.
					return infoList;
				} else {

					// When there is no data array, the envelope object itself becomes the only
					// element, with error forced to 1. Callers then see one failure entry rather
					// than an empty list.
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}

	public List<BaseInfo> parseFundList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseOrgList=" + result);

		JSONObject json;
		try {
			json = new JSONObject(result);
			FundListInfo info = new FundListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			info.total = json.optInt("total");
			if (info.error == -1) {
				// The funds list is read from "result", not "data" as the other parsers use.
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						FundListInfo info2 = new FundListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						// This is set again from info.total below. Both read the same top-level
						// "total", so the values agree.
						info2.total = json.optInt("total");
						info2.fundId = jsonItem.optString("fundId");
						info2.fundNameCn = jsonItem.optString("fundNameCn");
						info2.fundShortnameCn = jsonItem
								.optString("fundShortnameCn");
						info2.fundSetupDate = jsonItem.optString("fundSetupDate");
						info2.fundDisplayTime = jsonItem.optString("fundDisplayTime");
						info2.fundDisplayStatus = jsonItem.optString("fundDisplayStatus");
						info2.fundType = jsonItem.optString("fundType");
						info2.fundOrganizationType = jsonItem.optString("fundOrganizationType");

						info2.fundCapitalType = jsonItem.optString("fundCapitalType");
						info2.fundRaiseStatus = jsonItem.optString("fundRaiseStatus");
						info2.manageOrgName = jsonItem.optString("manageOrgName");
						info2.manageOrgId = jsonItem.optString("manageOrgId");
						info2.fundRaiseMoney = jsonItem.optString("fundRaiseMoney");
						info2.fundRaiseMoneyCurrency = jsonItem.optString("fundRaiseMoneyCurrency");

						info2.error = info.error;
						info2.msg = info.msg;
						info2.total = info.total;
						infoList.add(info2);
					}
					return infoList;
				} else {

					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}

	/**
	 * 获取用户实名认证信息
	 */
	public List<BaseInfo> parseGetAutonymAuthentication(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetAutonymAuthentication=" + result);

		JSONObject json;
		try {
			json = new JSONObject(result);
			GetAutonymAuthenticationInfo info = new GetAutonymAuthenticationInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONObject data = json.optJSONObject("data");
				if (data != null) {
					GetAutonymAuthenticationInfo info2 = new GetAutonymAuthenticationInfo();
					info2.verifyDesc = data.optString("verifyDesc");
					// A missing verifyTime gives optLong's 0, so the string becomes "0", not an
					// empty string.
					info2.verifyTime = data.optLong("verifyTime")+"";
					// status is -1 when the key is absent. Callers can then tell a missing status
					// apart from the 0 that optInt would return.
					if (data.has("status")) {
						info2.status = data.optInt("status");
					}else{
						info2.status =-1;
					}
					info2.error = info.error;
					info2.msg = info.msg;
					infoList.add(info2);
				} else {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}

	/**
	 * 网络请求 获取投资人实名认证结果信息
	 */
	public List<BaseInfo> parseGetInvestorAuthentication(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetInvestorAuthentication=" + result);

		JSONObject json;
		try {
			json = new JSONObject(result);
			GetInvestorAuthenticationInfo info = new GetInvestorAuthenticationInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// Unlike the other parsers, a failure response also produces a "没有记录" entry here, so
			// this list is never empty unless parsing throws.
			if (info.error == -1 && json.has("data")) {
				JSONObject data = json.optJSONObject("data");
				if (data != null) {
					GetInvestorAuthenticationInfo info2 = new GetInvestorAuthenticationInfo();
					if (data.has("status")) {
						info2.status = data.optInt("status");
					}else{
						info2.status =-1;
					}

					info2.verifyDesc = data.optString("verifyDesc");
					// A missing certType becomes 0.
					info2.certType = data.optInt("certType");
					info2.verifyTime = data.optLong("verifyTime")+"";
					info2.error = info.error;
					info2.msg = info.msg;
					infoList.add(info2);
				} else {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}
			} else {

				info.error = 1;
				info.msg = "没有记录";
				infoList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}

	/**
	 * 获取其他用户详细信息
	 */
	public List<BaseInfo> parseGetOtherUserInfo(final String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetUserInfo=" + result);

		String results = result;

		JSONObject json;
		try {
			json = new JSONObject(results);
			GetOtherUserInfoInfo info = new GetOtherUserInfoInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			JSONArray jsonArray;
			JSONObject jsonItem;
			JSONObject subItem;

			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						GetOtherUserInfoInfo info2 = new GetOtherUserInfoInfo();
						jsonItem = jsonPageArray.optJSONObject(i);
						// A non-object element still adds an info2 with only error and msg set, so
						// the list length always equals the data array length.
						if (jsonItem != null) {

							// ***********头像
							jsonArray = jsonItem.optJSONArray("portrait");
							if (jsonArray != null && jsonArray.length() > 0) {
								for (int j = 0; j < jsonArray.length(); j++) {
									subItem = jsonArray.optJSONObject(j);
									if (subItem != null
											&& subItem.optJSONObject("file") != null) {

										String filePath = subItem
												.optJSONObject("file").optString(
														"filePath");
										CMLog.i(TAG, "filePath=" + filePath);
										// Only the last portrait entry that has a "file" object is
										// kept. Earlier ones are overwritten.
										info2.filePath = filePath;
									}
								}
							}
							info2.username = jsonItem.optString("username");
							info2.dutyname = jsonItem.optString("dutyname");
							info2.companyname = jsonItem.optString("companyname");
							jsonArray = jsonItem.optJSONArray("userAdditions");
							if (jsonArray != null) {
								for (int j = 0; j < jsonArray.length(); j++) {
									subItem = jsonArray.optJSONObject(j);
									if (subItem != null) {
										// With several userAdditions or employs entries, the last
										// non-null one wins for each field.
										info2.surnameCn = subItem.optString("surnameCn");
										info2.surnameEn = subItem.optString("surnameEn");
									}
								}
							}
							jsonArray = jsonItem.optJSONArray("employs");
							if (jsonArray != null) {
								for (int j = 0; j < jsonArray.length(); j++) {
									subItem = jsonArray.optJSONObject(j);
									if (subItem != null) {
										info2.startTime = subItem.optString("startTime");
										info2.content = subItem.optString("content");
										info2.subject= subItem.optString("subject");
										info2.dutyName = subItem.optString("dutyName");
										info2.endTime = subItem.optString("endTime");
									}
								}
							}
						}

						info2.error = info.error;
						info2.msg = info.msg;

						infoList.add(info2);
					}
					return infoList;
				} else {

					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}

	/**
	 * 获取用户详细信息
	 */
	public List<BaseInfo> parseGetUserInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetUserInfo=" + result);

		// CRLF pairs are removed before parsing. A lone \r or \n is left in place.
		String results = result.replace("\r\n", "");

		JSONObject json;
		try {
			json = new JSONObject(results);
			GetUserInfoInfo info = new GetUserInfoInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// The JSON key is "showPCapply", but the field is named showPCaplly. Both names must
			// stay as written.
			info.showPCaplly = json.optBoolean("showPCapply");
			info.dynTotal = json.optString("dynTotal");
			if (info.error == -1) {
				
				// Both objects are read once from the top level and shared by every data item. If
				// either key is missing or is not an object, the reads below throw
				// NullPointerException, which this method does not catch.
				JSONObject realnameJSONObject = json.optJSONObject("realname");
				JSONObject investmentJSONObject = json.optJSONObject("investment");
				
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						GetUserInfoInfo info2 = new GetUserInfoInfo();
						// Top-level flags are copied into each item, so any single element carries
						// them.
						info2.showPCaplly = info.showPCaplly;
						info2.dynTotal = info.dynTotal;
						
						JSONArray jsonArray;
						JSONObject jsonItem;
						JSONObject subItem;
						jsonItem = jsonPageArray.optJSONObject(i);
						if (jsonItem != null) {

							// ***********头像
							jsonArray = jsonItem.optJSONArray("portrait");
							if (jsonArray != null && jsonArray.length() > 0) {
								for (int j = 0; j < jsonArray.length(); j++) {
									subItem = jsonArray.optJSONObject(j);
									if (subItem != null
											&& subItem.optJSONObject("file") != null) {

										String filePath = subItem
												.optJSONObject("file").optString(
														"filePath");
										CMLog.i(TAG, "filePath=" + filePath);
										info2.filePath = filePath;
									}
								}
							}
							info2.username = jsonItem.optString("username");
							info2.dutyname = jsonItem.optString("dutyname");
							info2.companyname = jsonItem.optString("companyname");
							info2.mobile = jsonItem.optString("mobile");
							info2.email = jsonItem.optString("email");
							// ***********************  入驻 中英文 
							jsonArray = jsonItem.optJSONArray("userAdditions");
							if (jsonArray != null) {
								for (int j = 0; j < jsonArray.length(); j++) {
									subItem = jsonArray.optJSONObject(j);
									if (subItem != null) {
										info2.surnameCn = subItem.optString("surnameCn");
										info2.surnameEn = subItem.optString("surnameEn");
										info2.address = subItem.optString("address");
										info2.station = subItem.optString("station");
									}
								}
							}

							// ************************ real name
							info2.companyNameRealName = realnameJSONObject.optString("companyName");
							info2.dutyNameRealName = realnameJSONObject.optString("dutyName");
							// Numeric fields are stored as strings. A missing status or certType
							// becomes "0", and a missing verifyTime becomes "0".
							info2.statusRealName = realnameJSONObject.optInt("status")+"";
							info2.userNameRealName = realnameJSONObject.optString("userName");
							info2.verifyTimeRealName = realnameJSONObject.optLong("verifyTime")+"";

							// ************************ investment
							info2.certTypeInvestment = investmentJSONObject.optInt("certType")+"";
							info2.dutyNameInvestment = investmentJSONObject.optString("dutyName");
							info2.introductionInvestment = investmentJSONObject.optString("introduction");
							info2.orgNameInvestment = investmentJSONObject.optString("orgName");
							info2.statusInvestment = investmentJSONObject.optInt("status")+"";
							info2.userNameInvestment = investmentJSONObject.optString("userName");
							info2.verifyTimeInvestment = investmentJSONObject.optLong("verifyTime")+"";
						}

						info2.error = info.error;
						info2.msg = info.msg;

						infoList.add(info2);
					}
					return infoList;
				} else {

					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}

	/**
	 * 获取好友列表
	 */
	public List<BaseInfo> parseHuanXinContactUserNamesList(
			List<String> usernames) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		if (usernames != null && usernames.size() > 0) {
			int error = -1;
			for (String tmp : usernames) {
				HuanXinContactUserNamesListInfo info = new HuanXinContactUserNamesListInfo();
				info.error = error;
				info.name = tmp;
				infoList.add(info);
			}
		}

		return infoList;
	}
}
