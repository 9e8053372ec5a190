/*
 * Puts the old and new password into a parameter map under the keys oldPwd and newPwd.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdDao {
	public static Map<String, String> getParams(String oldPwd, String newPwd) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		jsonMap.put("oldPwd", oldPwd);
		jsonMap.put("newPwd", newPwd);
		return jsonMap;
	}
}
