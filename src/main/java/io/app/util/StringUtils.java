/*
 * Helpers that strip one character from both ends of a string and read one value from JSON text.
 */
package io.app.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {
    /**
     * Removes at most one c from each end: for "xax", start 1 and end 2 give "a", and for "x",
     * start 1 and end 0 are clamped to give "". Null and "" come back unchanged.
     */
    public static String trimChar(String str, char c) {
        if (str != null && !str.equals("")) {
            int start = str.charAt(0) == c ? 1 : 0;
            int length = str.length();
            int end = str.charAt(length - 1) == c ? length - 1 : length;
            str = str.substring(start, Math.max(start, end));
        }
        return str;
    }

    /**
     * Returns null for null or unparsable JSON, while a missing key gives optString's empty
     * string.
     */
    public static String optJsonString(String json, String key) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject != null ? jsonObject.optString(key) : null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
