/*
 * Joins recognized words: for each ws entry it takes the w of the first cw candidate, so two
 * entries with w "a" and "b" give "ab". Any parse error is logged and the text built so far is
 * returned.
 */
package com.torveto.wuyou.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonResultParser {
	public static String parse(String json) {
		StringBuffer sb = new StringBuffer();
		try {
			JSONTokener jsonTokener = new JSONTokener(json);
			JSONObject joResult = new JSONObject(jsonTokener);

			JSONArray words = joResult.getJSONArray("ws");
			for(int i = 0; i < words.length(); i++) {
				JSONObject wordsObj = words.getJSONObject(i);
				JSONArray items = wordsObj.getJSONArray("cw");
				JSONObject item = items.getJSONObject(0);
				String word = item.getString("w");
				sb.append(word);
			}

		} catch(Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
