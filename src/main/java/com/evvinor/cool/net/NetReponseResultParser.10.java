package com.evvinor.cool.net;

import com.android.common.util.CMLog;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.info.EasemobSearchImuserListInfo;
import com.evvinor.cool.info.LoginInfo;
import com.evvinor.cool.info.SPListInfo;
import com.evvinor.cool.info.ShoppingListInfo;
import com.evvinor.cool.info.UpdateAddExperienceInfo;
import com.evvinor.cool.info.UpdateDeleteExperienceInfo;
import com.evvinor.cool.info.UpdateGetExperienceInfo;
import com.evvinor.cool.info.UpdateModifyExperienceInfo;
import com.evvinor.cool.info.UpdatePersonalInfoInfo;
import com.evvinor.cool.info.UploadPortraitInfo;
import com.evvinor.cool.info.UserLogoutInfo;
import com.evvinor.cool.info.UserRegInfo;
import com.evvinor.cool.info.WeiXinOrderInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 解析网络请求的返回数据帮助类</p>
 * 
 */
// error is -1 on success and 1 on failure.
public class NetReponseResultParser {
	private static final String TAG = NetReponseResultParser.class.getSimpleName();
	
	// 获取收货地址列表
	public List<BaseInfo> parseShoppingList(String result) {
		// When "success" is false, no element is added, so the caller gets an empty list. An empty
		// "data" array also yields an empty list. Only a missing or non-array "data" yields the
		// single "没有记录" entry.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseShoppingList=" + result);
		try {
			// Leading and trailing whitespace is trimmed before parsing. The other parsers in this
			// class pass the string to JSONObject unchanged.
			JSONObject json = new JSONObject(result.trim());
			
			ShoppingListInfo info = new ShoppingListInfo();
			
			// A missing or non-boolean "success" reads as false, so it counts as a failure.
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			// The status object is only a template here. Each row copies its error and msg, and
			// the template is returned alone only when "data" is absent.
			if (info.error == -1) {
			    
			    JSONArray jsonPageArray = json.optJSONArray("data");
			    if (jsonPageArray != null) {
			        for (int i=0; i<jsonPageArray.length(); i++) {
			            ShoppingListInfo info2 = new ShoppingListInfo();
			            
			            JSONObject jsonItem = jsonPageArray.optJSONObject(i);
			            
			            info2.adId = jsonItem.optString("adId");
			            info2.surname = jsonItem.optString("surname");
			            info2.tel = jsonItem.optString("tel");
			            info2.email = jsonItem.optString("email");
			            info2.address = jsonItem.optString("address");
			            info2.zip = jsonItem.optString("zip");

  
			            // Every row carries the response-level status, so callers can check the
			            // first element for success.
			            info2.error = info.error;
			            info2.msg = info.msg;
				        infoList.add(info2);
			        }
			    } else {
			        // A missing "data" on a successful response is turned into a failure with a
			        // fixed message. The server's msg is replaced.
			        info.error = 1;
			        info.msg = "没有记录";
			        infoList.add(info);
			    }
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// On a JSONException the list stays empty, so callers cannot tell a parse failure from a
		// failed request.
		return infoList;
	}
	
	// 获取已经支持的第三方产品
	public List<BaseInfo> parseSPList(String result) {
		// Follows the same contract as parseShoppingList, but rows are read from "result" instead
		// of "data", and the input is not trimmed.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseSPList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			SPListInfo info = new SPListInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			if (info.error == -1) {
			    
			    JSONArray jsonPageArray = json.optJSONArray("result");
			    if (jsonPageArray != null) {
			        for (int i=0; i<jsonPageArray.length(); i++) {
			            SPListInfo info2 = new SPListInfo();
			            
			            JSONObject jsonItem = jsonPageArray.optJSONObject(i);
			            
			            info2.spNameCn = jsonItem.optString("spNameCn");
			            info2.spShortnameCn = jsonItem.optString("spShortnameCn");
			            info2.encodeSpId = jsonItem.optString("encodeSpId");

  
			            info2.error = info.error;
			            info2.msg = info.msg;
				        infoList.add(info2);
			        }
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
	// 添加工作经验
	public List<BaseInfo> parseUpdateAddExperience(String result) {
		// Always returns exactly one status element unless parsing throws, in which case the list
		// is empty.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUpdateAddExperience=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			UpdateAddExperienceInfo info = new UpdateAddExperienceInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");

			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}
	// 删除工作经验
	public List<BaseInfo> parseUpdateDeleteExperience(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUpdateDeleteExperience=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			UpdateDeleteExperienceInfo info = new UpdateDeleteExperienceInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");

			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}
	
	// 获取工作经验
	public List<BaseInfo> parseUpdateGetExperience(String result) {
		// Follows the same contract as parseShoppingList. Each row is one experience entry read
		// from "data".
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUpdateGetExperience=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			UpdateGetExperienceInfo info = new UpdateGetExperienceInfo();
			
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
			        for (int i=0; i<jsonPageArray.length(); i++) {
			            UpdateGetExperienceInfo info2 = new UpdateGetExperienceInfo();
			            
			            JSONObject jsonItem = jsonPageArray.optJSONObject(i);
			            
			            info2.clientcontactid = jsonItem.optString("clientcontactid");
			            info2.content = jsonItem.optString("content");
			            info2.dutyName = jsonItem.optString("dutyName");
			            info2.ehId = jsonItem.optString("ehId");
			            info2.endTime = jsonItem.optString("endTime");
			            info2.startTime = jsonItem.optString("startTime");
			            info2.subject = jsonItem.optString("subject");

			            info2.error = info.error;
			            info2.msg = info.msg;
				        infoList.add(info2);
			        }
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
	
	// 修改工作经验
	public List<BaseInfo> parseUpdateModifyExperience(String result) {
		// Returns a single status element, like parseUpdateAddExperience.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUpdateAddExperience=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			UpdateModifyExperienceInfo info = new UpdateModifyExperienceInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");

			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}
	// 更新个人信息
	public List<BaseInfo> parseUpdatePersonalInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUpdatePersonalInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			UpdatePersonalInfoInfo info = new UpdatePersonalInfoInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");

			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}
	
	
	
	// 上传头像
	public List<BaseInfo> parseUploadPortrait(String result) {
		// Returns one status element, or an empty list if the JSON does not parse.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseAddComment=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			UploadPortraitInfo info = new UploadPortraitInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			// Any failure replaces the server's msg with "没有记录", so the server's own reason is not
			// shown to the caller.
			if (info.error != -1) {
				info.error = 1;
				info.msg = "没有记录";
			}
			
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}

	// 登录
	public List<BaseInfo> parseUserLogin(String result) {
		// The raw response is not written to the log here, unlike most parsers in this class.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.d(TAG, "parseUserLogin");
		try {
			JSONObject json = new JSONObject(result);
			
			LoginInfo info = new LoginInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			// The login fields are read from the top level of the response, not from a nested
			// "data" object.
			if (info.error == -1) {
			    // A missing key becomes an empty string through optString, and that empty value is
			    // still passed to saveToken.
			    info.quickLogonKey = json.optString("quickLogonKey");
			    info.nickname = json.optString("nickname");
			    info.accountStatus = json.optString("accountStatus");
			    info.userId = json.optString("userId");
			    // 保存token
			    LoginDao.saveToken(info.quickLogonKey);
			}
			
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}

	// 用户登出
	public List<BaseInfo> parseUserLogout(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUserLogout=" + result);
		try {
			JSONObject json = new JSONObject(result);

			UserLogoutInfo info = new UserLogoutInfo();

			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");

			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}

	// 用户注册
	public List<BaseInfo> parseUserReg(String result) {
		// The raw response is not logged here.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUserReg");
		try {
			JSONObject json = new JSONObject(result);
			
			UserRegInfo info = new UserRegInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
				// The key is only read on success. On failure it keeps whatever default
				// UserRegInfo gives it.
				info.quickLogonKey = json.optString("quickLogonKey");
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}
	// 用户保存PC端申请状态
	public List<BaseInfo> parseUserSavePCApply(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseUserSavePCApply=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			// The status is carried in an EasemobSearchImuserListInfo, so callers only see its
			// error and msg fields.
			EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}
	
	// 微信订单
	public List<BaseInfo> parseWeiXinOrder(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();

		CMLog.i(TAG, "parseWeiXinOrder=" + result);
		try {
			JSONObject json = new JSONObject(result);
			
			WeiXinOrderInfo info = new WeiXinOrderInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// total is only set when the key is present. The value is read as a string and
			// converted with Integer.parseInt, so "12" becomes 12.
			if (json.has("total")) {
				// A non-numeric value, such as "12.0" or an empty string, makes Integer.parseInt
				// throw NumberFormatException rather than JSONException.
				info.total = Integer.parseInt(json.optString("total"));
			}
			
			
			if (info.error == -1) {
			    
			    // "data" is a single object here, not an array, so at most one order element is
			    // returned.
			    JSONObject jsonItem = json.optJSONObject("data");
			    if (jsonItem != null) {
			        // info2 does not receive total. Only the status object info holds it, and info
			        // is returned only when "data" is absent.
			        WeiXinOrderInfo info2 = new WeiXinOrderInfo();
			        
			        info2.appid = jsonItem.optString("appid");
			        info2.partnerid = jsonItem.optString("partnerid");
			        info2.prepayid = jsonItem.optString("prepayid");
			        // The JSON key "package" is a Java keyword, which is why the field is named
			        // packageColumn.
			        info2.packageColumn = jsonItem.optString("package");
			        info2.noncestr = jsonItem.optString("noncestr");
			        info2.timestamp = jsonItem.optString("timestamp");
			        info2.sign = jsonItem.optString("sign");

			        info2.error = info.error;
			        info2.msg = info.msg;
				    infoList.add(info2);

			    } else {
			        // A successful response without a "data" object is reported as a failure with
			        // a fixed message.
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



}
