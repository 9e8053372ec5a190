/*
 * Builds album-list parameters from three of its six arguments: start as page times ten, tag from
 * newtag, and base from industry.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ProjectAlbumListDao {
	public static Map<String, String> getParams(int start, int stage, String industry, int base, String myCollects, String newtag) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		jsonMap.put("start", (start*10)+"");
		jsonMap.put("tag", newtag);
		jsonMap.put("base", industry);
		return jsonMap;
	}
}
