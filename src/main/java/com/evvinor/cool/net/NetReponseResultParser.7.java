package com.evvinor.cool.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.InvestFinancingInfo;
import com.evvinor.cool.info.InvestorApplyAuthenticationInfo;
import com.evvinor.cool.info.InvestorListInfo;
import com.evvinor.cool.info.LPListInfo;
import com.evvinor.cool.info.LianLianOrderInfo;
import com.evvinor.cool.info.MettingListInfo;
import com.evvinor.cool.info.MobileCodeInfo;
import com.evvinor.cool.info.ModifyPhoneInfo;
import com.evvinor.cool.info.ModifyPwdInfo;
import com.evvinor.cool.info.NewsListDetailInfo;
import com.evvinor.cool.info.NewsListInfo;
import com.evvinor.cool.info.NickNameInfo;
import com.evvinor.cool.info.PolicyListInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JSON response strings from the network into lists of info objects.
 * An error value of -1 marks success, 1 marks failure.
 */
public class NetReponseResultParser {
	private static final String TAG = NetReponseResultParser.class.getSimpleName();

	/** 融资招商列表 */
	public List<BaseInfo> parseInvestFinancingList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseOrgList=" + result);
		try {
			// A response that does not parse lands in the catch below, and the method returns
			// whatever was collected so far, often an empty list.
			JSONObject json = new JSONObject(result);
			InvestFinancingInfo info = new InvestFinancingInfo();
			// optBoolean yields false when "success" is missing or not a boolean, so such a
			// response counts as a failure.
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				// A success response without a "result" array becomes one entry with error 1 and
				// "没有记录", so callers get a failure entry instead of an empty list.
				if (null == jsonPageArray) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
					return infoList;
				}
				for (int i = 0; i < jsonPageArray.length(); i++) {
					InvestFinancingInfo data = new InvestFinancingInfo();
					JSONObject jsonItem = jsonPageArray.optJSONObject(i);
					// Each nested object is optional; when it is absent, the matching field of
					// data keeps whatever InvestFinancingInfo sets up.
					JSONObject jsonItemepNeedRound = jsonItem.optJSONObject("epNeedRound");
					JSONObject jsonItemNeedCompanyDistrict = jsonItem.optJSONObject("epNeedCompanyDistrict");
					JSONObject jsonItemepNeedIndustry = jsonItem.optJSONObject("epNeedIndustry");
					JSONObject jsonItemepNeedCurrency = jsonItem.optJSONObject("epNeedCurrency");
					JSONObject jsonItemepNeedPublisher = jsonPageArray.optJSONObject(i).optJSONObject("epNeedPublisher");
					if (jsonItemepNeedPublisher != null) {
						JSONObject jsonItemItemepNeedPublisher = jsonItem.optJSONObject("epNeedPublisher");
						data.epNeedPublisher.username = jsonItemItemepNeedPublisher.optString("username");
						data.epNeedPublisher.dutyname = jsonItemItemepNeedPublisher.optString("dutyname");
					}
					// "total" comes from the top-level object, so every item in the page carries
					// the same count.
					data.total = json.optInt("total");
					data.epNeedId = jsonItem.optString("epNeedId");
					data.epNeedCompanyName = jsonItem.optString("epNeedCompanyName");
					if (jsonItemepNeedRound != null) {
						data.epNeedRound.dicNameCn = jsonItemepNeedRound.optString("dicNameCn");
					}
					if (jsonItemepNeedCurrency != null) {
						data.epNeedCurrency.dicNameCn = jsonItemepNeedCurrency.optString("dicNameCn");
						data.epNeedCurrency.dicNameEn = jsonItemepNeedCurrency.optString("dicNameEn");
					}
					data.epNeedMoneyMin = jsonItem.optString("epNeedMoneyMin");
					if (jsonItemNeedCompanyDistrict != null) {
						data.epNeedCompanyDistrict.dicNameCn = jsonItemNeedCompanyDistrict.optString("dicNameCn");
					}
					if (jsonItemepNeedIndustry != null) {
						data.epNeedIndustry.dicNameCn = jsonItemepNeedIndustry.optString("dicNameCn");
					}
					data.epNeedUseFunds = jsonItem.optString("epNeedUseFunds");
					data.epNeedProjectName = jsonItem.optString("epNeedProjectName");
					data.epNeedDate = jsonItem.optString("epNeedDate");
					data.epNeedLightSpot = jsonItem.optString("epNeedLightSpot");
					data.epNeedContact = jsonItem.optString("epNeedContact");
					data.epNeedStatus = jsonItem.optInt("epNeedStatus");
					data.epNeedLogo = jsonItem.optString("epNeedLogo");
					
					// Only non-empty strings are kept, so ["a", "", "b"] gives tags of size 2.
					if (jsonItem.has("tags")) {
						JSONArray tagsArray = jsonItem.optJSONArray("tags");
						if (tagsArray != null) {
							List<String> tags = new ArrayList<String>();
							for(int j = 0; j < tagsArray.length(); j++) {
								String tag = (String) tagsArray.get(j);
								if (CMTextUtils.isNotEmpty(tag)) {
									tags.add(tag);
								}
							}
							data.tags = tags;
						}
					}
					
					// Every element writes into the same data.support, so when the array holds
					// several objects only the values from the last one survive.
					if (jsonItem.has("support")) {
						JSONArray supportArray = jsonItem.optJSONArray("support");
						if (supportArray.length() != 0) {
							for (int ii = 0; ii < supportArray.length(); ii++) {
								JSONObject supportJsonObj = supportArray.optJSONObject(ii);
								// verifyDesc is set only when present; the other support fields
								// are overwritten on every pass.
								if (supportJsonObj.has("verifyDesc")) {
									data.support.verifyDesc = supportJsonObj.optString("verifyDesc");
								}
								data.support.epEmployeeAmount = supportJsonObj.optString("epEmployeeAmount");
								data.support.epWebsite = supportJsonObj.optString("epWebsite");
								data.support.itjuziCompanyId = supportJsonObj.optString("itjuziCompanyId");
								data.support.qccCompanyId = supportJsonObj.optString("qccCompanyId");
								data.support.needBp = supportJsonObj.optInt("needBp");
								data.support.needFa = supportJsonObj.optInt("needFa");
							}
						}
					}
					
					// Each item copies the overall status and message, so a caller can read the
					// outcome from any entry.
					data.error = info.error;
					data.msg = info.msg;
					infoList.add(data);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 提交融资招商需求认证信息 */
	public List<BaseInfo> parseInvestorAuthentication(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseInvestorAuthentication=" + result);
		try {
			JSONObject json = new JSONObject(result);
			InvestorApplyAuthenticationInfo info = new InvestorApplyAuthenticationInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// Success yields one entry with a fixed message; on failure the message is set but the
			// list stays empty, so callers see failure as an empty list.
			if (info.error == -1) {
				info.msg = "保存成功";
				infoList.add(info);
			} else {
				info.msg = "保存失败";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	/** 投资人列表 */
	public List<BaseInfo> parseInvestorList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseInvestorList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			InvestorListInfo info = new InvestorListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (null == jsonPageArray) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
					return infoList;
				}
				for (int i = 0; i < jsonPageArray.length(); i++) {
					InvestorListInfo data = new InvestorListInfo();
					JSONObject jsonItem = jsonPageArray.optJSONObject(i);
					data.personNameCn = jsonItem.optString("personNameCn");
					data.personUpdatetime = jsonItem.optString("personUpdatetime");
					data.encodePersonId = jsonItem.optString("encodePersonId");
					data.error = info.error;
					data.msg = info.msg;
					infoList.add(data);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 订单号生成 */
	public List<BaseInfo> parseLLpayUnifiedorder(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseLLpayUnifiedorder=" + result);
		try {
			// The text is trimmed before parsing, so leading or trailing whitespace around the
			// JSON does not matter.
			JSONObject json = new JSONObject(result.trim());
			LianLianOrderInfo info = new LianLianOrderInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				// Here "data" is a single object, not an array.
				JSONObject jsonPageArray = json.optJSONObject("data");
				if (null == jsonPageArray) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
					return infoList;
				}
				LianLianOrderInfo data = new LianLianOrderInfo();
				// The whole "data" object is kept unparsed for the caller.
				data.jsonObject = jsonPageArray;
				data.error = info.error;
				data.msg = info.msg;
				infoList.add(data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 基金列表 */
	public List<BaseInfo> parseLPList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseLPList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			LPListInfo info = new LPListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (null == jsonPageArray) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
					return infoList;
				}
				for (int i = 0; i < jsonPageArray.length(); i++) {
					LPListInfo data = new LPListInfo();
					JSONObject jsonItem = jsonPageArray.optJSONObject(i);
					data.lpNameCn = jsonItem.optString("lpNameCn");
					data.lpShortnameCn = jsonItem.optString("lpShortnameCn");
					data.encodeLpId = jsonItem.optString("encodeLpId");
					data.error = info.error;
					data.msg = info.msg;
					infoList.add(data);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 会议列表 */
	public List<BaseInfo> parseMettingList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseMettingList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			MettingListInfo info = new MettingListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// The page total is stored on the status object too, but that object reaches the list
			// only when "data" is missing.
			info.total = json.optInt("total");
			if (info.error == -1) {
				// This endpoint lists its items under "data", not "result".
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (null == jsonPageArray) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
					return infoList;
				}
				for (int i = 0; i < jsonPageArray.length(); i++) {
					MettingListInfo data = new MettingListInfo();
					JSONObject jsonItem = jsonPageArray.optJSONObject(i);
					data.total = json.optInt("total");
					data.meetingId = jsonItem.optString("meetingId");
					data.meetingNameCn = jsonItem.optString("meetingNameCn");
					data.meetingOrganizerCn = jsonItem.optString("meetingOrganizerCn");
					data.meetingStartDate = jsonItem.optString("meetingStartDate");
					data.meetingEndDate = jsonItem.optString("meetingEndDate");
					data.meetingWeb = jsonItem.optString("meetingWeb");
					data.meetingAddressCn = jsonItem.optString("meetingAddressCn");
					data.meetingLogoUrl = jsonItem.optString("meetingLogoUrl");
					data.error = info.error;
					data.msg = info.msg;
					infoList.add(data);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	/** 手机验证码 */
	public List<BaseInfo> parseMobileCode(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseMobileCode=" + result);
		try {
			JSONObject json = new JSONObject(result);
			MobileCodeInfo info = new MobileCodeInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				// On success the list holds two entries when "data" is an object and one when it
				// is not; the status object is always last.
				JSONObject jsonPageArray = json.optJSONObject("data");
				if (null != jsonPageArray) {
					MobileCodeInfo data = new MobileCodeInfo();
					data.error = info.error;
					data.msg = info.msg;
					infoList.add(data);
				}
				infoList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	/**修改手机号码 */
	public List<BaseInfo> parseModifyPhone(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseModifyPhone=" + result);
		try {
			JSONObject json = new JSONObject(result);
			ModifyPhoneInfo info = new ModifyPhoneInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// "mobile" is read from the top level of the response, not from a nested object.
			if (info.error == -1) {
				info.mobile = json.optString("mobile");
			}
			// The status entry is added whether or not the call succeeded, so a parsed response
			// always gives exactly one entry.
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 修改密码 */
	public List<BaseInfo> parseModifyPwd(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		// the response carries the quick logon key, so it is not logged
		CMLog.d(TAG, "修改密码result received");
		
		try {
			JSONObject json = new JSONObject(result);
			ModifyPwdInfo info = new ModifyPwdInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				info.quickLogonKey = json.optString("quickLogonKey");
			}
			// As with the phone change, one entry is returned for success and failure alike;
			// quickLogonKey is filled only on success.
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/** 新闻列表 */
	public List<BaseInfo> parseNewsInfoList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseNewsInfoList=" + result);
		// CRLF pairs are removed before parsing; a lone "\n" or "\r" is left in place.
		result = result.replace("\r\n", "");
		try {
			JSONObject json = new JSONObject(result);
			// The status object is only returned on the "没有记录" path, with error 1 and that
			// message.
			MettingListInfo info = new MettingListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (null == jsonPageArray) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
					return infoList;
				}
				for (int i = 0; i < jsonPageArray.length(); i++) {
					NewsListInfo data = new NewsListInfo();
					JSONObject jsonItem = jsonPageArray.optJSONObject(i);
					data.total = json.optInt("total");
					data.newsId = jsonItem.optInt("newsId");
					data.title = jsonItem.optString("title");
					data.shortContent = jsonItem.optString("shortContent");
					data.image = jsonItem.optString("image");
					data.publishDate = jsonItem.optString("publishDate");
					data.copyFrom = jsonItem.optString("copyFrom");
					// author is assigned only when the key exists, so a missing key leaves the
					// field as NewsListInfo sets it.
					if (jsonItem.has("author")) {
						data.author = jsonItem.optString("author");
					}
					data.error = info.error;
					data.msg = info.msg;
					infoList.add(data);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	/** 新闻资讯 详细内容item */
	public List<BaseInfo> parseNewsListDetailInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseNewsListDetailInfo=" + result);
		
		try {
			JSONObject json = new JSONObject(result);
			PolicyListInfo info = new PolicyListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				// On success "result" is a single object, not an array.
				JSONObject jsonItem = json.optJSONObject("result");
				NewsListDetailInfo data = new NewsListDetailInfo();
				data.newsId = jsonItem.optInt("newsId");
				String htmlContent = jsonItem.optString("content");
				// Content is stored after HTML 3 unescaping; the log line below uses HTML 4
				// unescaping, so the two can differ.
				data.content = StringEscapeUtils.unescapeHtml3(htmlContent);
				CMLog.i(TAG, "parseNewsListDetailInfo content html=" + StringEscapeUtils.unescapeHtml4(htmlContent));
				data.title = jsonItem.optString("title");
				data.image = jsonItem.optString("image");
				data.copyFrom = jsonItem.optString("copyFrom");
				data.publishDate = jsonItem.optString("publishDate");
				data.error = info.error;
				data.msg = info.msg;
				infoList.add(data);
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
	
	/** 昵称*/
	public List<BaseInfo> parseNickName(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseNickName=" + result);
		try {
			JSONObject json = new JSONObject(result);
			NickNameInfo info = new NickNameInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (null != jsonPageArray) {
					// One entry is added per array element, but no fields are read from the
					// elements.
					for (int i = 0; i < jsonPageArray.length(); i++) {
						NickNameInfo data = new NickNameInfo();
						jsonPageArray.optJSONObject(i);

						data.error = info.error;
						data.msg = info.msg;
						infoList.add(data);
					}
				}
				// The status entry is appended after the items, so a successful response with n
				// elements gives n + 1 entries.
				infoList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
}
