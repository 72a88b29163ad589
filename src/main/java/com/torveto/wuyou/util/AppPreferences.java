/*
 * Stores app settings in several private SharedPreferences files and adds small date, validation
 * and bitmap helpers. The constructor opens each file and keeps one reusable Editor per file.
 * Setters put a value and commit; getters read with a fixed default. The user info, nav set, voice
 * and track handles are static so static methods can reach them, but only the constructor assigns
 * them, so an instance must exist before those methods run. User info and nav set objects
 * round-trip as Gson JSON strings.
 */
package com.torveto.wuyou.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import com.google.gson.Gson;
import com.torveto.wuyou.model.NavSetInfo;
import com.torveto.wuyou.model.UserInfoMdl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppPreferences {
	/**
	 * Each handle is paired with one cached Editor, and every setter commits through that same
	 * Editor right after putting its value.
	 */
	private SharedPreferences loginPrefs;
	private SharedPreferences.Editor loginEditor;
	private static SharedPreferences userInfoPrefs;
	public static SharedPreferences.Editor userInfoEditor;
	
	private static SharedPreferences navSetPrefs;
	public static SharedPreferences.Editor navSetEditor;
	
	private SharedPreferences passwordPrefs;
	private SharedPreferences.Editor passwordEditor;
	private SharedPreferences screenPrefs;
	private SharedPreferences.Editor screenEditor;
	private SharedPreferences firstTimePrefs;
	private SharedPreferences.Editor firstTimeEditor;
	private SharedPreferences firstSetNavPrefs;
	private SharedPreferences.Editor firstSetNavEditor;
	private SharedPreferences versionCodePrefs;
	private SharedPreferences.Editor versionCodeEditor;
	private SharedPreferences cityPrefs;
	private SharedPreferences.Editor cityEditor;
	private SharedPreferences addressPrefs;
	private SharedPreferences.Editor addressEditor;
	
	private static SharedPreferences voicePrefs;
	public static SharedPreferences.Editor voiceEditor;
	private static SharedPreferences trackPrefs;
	public static SharedPreferences.Editor trackEditor;
	
	/**
	 * Makes twelve getSharedPreferences calls over eleven distinct file names, all MODE_PRIVATE,
	 * and each call rebinds the static fields as well.
	 */
	public AppPreferences(Context context) {
		loginPrefs = context.getSharedPreferences("isLogin", Context.MODE_PRIVATE);
		loginEditor = loginPrefs.edit();
		userInfoPrefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		userInfoEditor = userInfoPrefs.edit();
		navSetPrefs = context.getSharedPreferences("navset", Context.MODE_PRIVATE);
		navSetEditor = navSetPrefs.edit();
		passwordPrefs = context.getSharedPreferences("password", Context.MODE_PRIVATE);
		passwordEditor = passwordPrefs.edit();
		screenPrefs = context.getSharedPreferences("screen_width", Context.MODE_PRIVATE);
		screenEditor = screenPrefs.edit();
		firstTimePrefs = context.getSharedPreferences("first_time", Context.MODE_PRIVATE);
		firstTimeEditor = firstTimePrefs.edit();
		firstSetNavPrefs = context.getSharedPreferences("first_setnav", Context.MODE_PRIVATE);
		firstSetNavEditor = firstSetNavPrefs.edit();
		versionCodePrefs = context.getSharedPreferences("cod", Context.MODE_PRIVATE);
		versionCodeEditor = versionCodePrefs.edit();
		cityPrefs = context.getSharedPreferences("currentCity", Context.MODE_PRIVATE);
		cityEditor = cityPrefs.edit();
		addressPrefs = context.getSharedPreferences("address", Context.MODE_PRIVATE);
		addressEditor = addressPrefs.edit();
		voicePrefs = context.getSharedPreferences("yuyin", Context.MODE_PRIVATE);
		voiceEditor = voicePrefs.edit();
		// The track setting uses the same "yuyin" file as the voice setting and is kept apart only by
		// key: "guiji" versus "yuyin".
		trackPrefs = context.getSharedPreferences("yuyin", Context.MODE_PRIVATE);
		trackEditor = trackPrefs.edit();
	}
	
	/**
	 * Scales by separate x and y factors, so aspect ratio is not kept: a 200x100 bitmap asked for
	 * 100x100 gets factors 0.5 and 1.0.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scaleWidth = ((float) newWidth / width);
		float scaleHeight = ((float) newHeight / height);
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}
	
	/**
	 * Reads the stored JSON and deserializes it into a UserInfoMdl through UserInfoTypeToken.
	 */
	public static UserInfoMdl getUserInfo(Context context) {
		String userInfoJson = getUserInfoJson();
		if(userInfoJson != null) {
			Gson gson = new Gson();
			return gson.fromJson(userInfoJson, new UserInfoTypeToken().getType());
		} else {
			return null;
		}
	}
	
	/**
	 * Takes Unix seconds and multiplies by 1000 for milliseconds, formatting in the device time
	 * zone; 60 becomes 60000 ms, one minute after the epoch.
	 */
	public static String formatTimestamp(long timestamp) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(new Date(timestamp * 1000));
	}
	
	/**
	 * Replaces whatever was stored; getUserInfo later reads it back as a UserInfoMdl.
	 */
	public static void saveUserInfo(Context context, Object obj) {
		Gson gson = new Gson();
		String json = gson.toJson(obj);
		saveUserInfoJson(json);
	}
	
	public static NavSetInfo getNavSet(Context context) {
		String navSetJson = getNavSetJson();
		if(navSetJson != null) {
			Gson gson = new Gson();
			return gson.fromJson(navSetJson, new NavSetTypeToken().getType());
		} else {
			return null;
		}
	}
	
	public static void saveNavSet(Context context, Object obj) {
		Gson gson = new Gson();
		String json = gson.toJson(obj);
		saveNavSetJson(json);
	}
	
	/**
	 * commit writes synchronously on the calling thread.
	 */
	public static void saveUserInfoJson(String userInfo) {
		userInfoEditor.putString("userInfo", userInfo);
		userInfoEditor.commit();
	}
	
	public static void setVoiceEnabled(boolean isYuyin) {
		voiceEditor.putBoolean("yuyin", isYuyin);
		voiceEditor.commit();
	}
	
	/**
	 * Defaults to true, so prompts count as on until false is stored.
	 */
	public static boolean isVoiceEnabled() {
		return voicePrefs.getBoolean("yuyin", true);
	}
	
	public static void saveNavSetJson(String navset) {
		navSetEditor.putString("navset", navset);
		navSetEditor.commit();
	}
	
	public static void setTrackRecordingEnabled(boolean enabled) {
		trackEditor.putBoolean("guiji", enabled);
		trackEditor.commit();
	}
	
	/**
	 * Key guiji in the shared file, defaulting to true like the voice flag.
	 */
	public static boolean isTrackRecordingEnabled() {
		return trackPrefs.getBoolean("guiji", true);
	}
	
	/**
	 * Integer.parseInt requires a decimal that fits in an int, else NumberFormatException; the
	 * 1000L factor makes the product long. "86400" gives 86,400,000 ms, one day past the epoch in
	 * local time.
	 */
	public static String formatDateFromSeconds(String seconds) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(new Date(Integer.parseInt(seconds) * 1000L));
	}
	
	public static String formatDateTimeFromSeconds(String seconds) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(new Date(Integer.parseInt(seconds) * 1000L));
	}
	
	/**
	 * Same input rules as above; the output drops the year and seconds.
	 */
	public static String formatShortDateTime(String seconds) {
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
		return format.format(new Date(Integer.parseInt(seconds) * 1000L));
	}
	
	/**
	 * True only when the whole string is one or more ASCII digits; empty gives false and null
	 * throws.
	 */
	public static boolean isNumeric(String str) {
		return str.matches("[0-9]+");
	}
	
	/**
	 * An optional 0, 86 or 17951 prefix, one listed three-digit prefix, then exactly eight digits;
	 * the anchors make find a full match, so "13812345678" matches as 138 plus eight digits.
	 */
	public static boolean isPhoneNumber(String mobiles) {
		Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$");
		Matcher m = p.matcher(mobiles);
		return m.find();
	}
	
	/**
	 * matches needs the whole string to fit: word characters, one @, then a dot-separated tail.
	 */
	public static boolean isEmail(String email) {
		if(email == null || "".equals(email)) {
			return false;
		}
		Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");//复杂匹配
		Matcher m = p.matcher(email);
		return m.matches();
	}
	
	/**
	 * Returns an empty string, not null, when nothing is stored.
	 */
	public static String getUserInfoJson() {
		return userInfoPrefs.getString("userInfo", "");
	}
	
	public static String getNavSetJson() {
		return navSetPrefs.getString("navset", "");
	}
	
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	public static String currentShortTime() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(new Date().getTime());
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
		return format.format(calendar.getTime());
	}
	
	/**
	 * Formatting to whole seconds and parsing back drops the milliseconds; keeping the first ten
	 * digits of the 13-digit millisecond count then gives Unix seconds. Returns null if parsing
	 * fails.
	 */
	public static String currentTimestampString() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(new Date().getTime());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = format.format(calendar.getTime());
		String timestamp = null;
		try {
			timestamp = String.valueOf(format.parse(date).getTime()).substring(0, 10);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timestamp;
	}
	
	/**
	 * Defaults to 0 when nothing is saved.
	 */
	public int getVersionCode() {
		return versionCodePrefs.getInt("cod", 0);
	}
	
	public void setVersionCode(int versionCode) {
		versionCodeEditor.putInt("cod", versionCode);
		versionCodeEditor.commit();
	}
	
	public void setCurrentCity(String currentCity) {
		cityEditor.putString("currentCity", currentCity);
		cityEditor.commit();
	}
	
	/**
	 * Falls back to a fixed city name when none is saved.
	 */
	public String getCurrentCity() {
		return cityPrefs.getString("currentCity", "保定市");
	}
	
	public void setAddress(String address) {
		addressEditor.putString("address", address);
		addressEditor.commit();
	}
	
	public String getAddress() {
		return addressPrefs.getString("address", null);
	}
	
	public void setUserName(String userName) {
		passwordEditor.putString("userName", userName);
		passwordEditor.commit();
	}
	
	public void setLoggedIn(boolean isLoggedIn) {
		loginEditor.putBoolean("isLogin", isLoggedIn);
		loginEditor.commit();
	}
	
	/**
	 * Stores true; isFirstTime returns false until this runs, then true.
	 */
	public void markFirstTimeDone() {
		firstTimeEditor.putBoolean("first_time", true);
		firstTimeEditor.commit();
	}
	
	public boolean isFirstTime() {
		return firstTimePrefs.getBoolean("first_time", false);
	}
	
	/**
	 * Stores false; isFirstSetNav returns true until this runs.
	 */
	public void markFirstSetNavDone() {
		firstSetNavEditor.putBoolean("first_setnav", false);
		firstSetNavEditor.commit();
	}
	
	public boolean isFirstSetNav() {
		return firstSetNavPrefs.getBoolean("first_setnav", true);
	}
	
	public String getUserName() {
		return passwordPrefs.getString("userName", null);
	}
	
	public boolean isLoggedIn() {
		return loginPrefs.getBoolean("isLogin", false);
	}

}
