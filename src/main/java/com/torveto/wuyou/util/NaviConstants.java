/*
 * Holds process-wide mutable navigation state in static fields: start, end and stop points with
 * their names, two point lists, a default LatLng, a traffic toggle, a slogan and photo paths. Any
 * class can read or overwrite them, and values persist for the life of the process.
 */
package com.torveto.wuyou.util;

import android.os.Environment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class NaviConstants {

	// 起点
	public static NaviLatLng startPoint = new NaviLatLng();
	// 起点名
	public static String startName = null;
	// 终点
	public static NaviLatLng endPoint = new NaviLatLng();
	// 终点名
	public static String endName = null;
	// 经停点
	public static NaviLatLng wayPoint = new NaviLatLng();
	// 经停点名
	public static String wayName = null;
	// 途经点
	public static List<NaviLatLng> wayPoints = new ArrayList<NaviLatLng>();
	// 途经点列表
	public static List<NaviLatLng> wayPointList = new ArrayList<NaviLatLng>();
	// 默认坐标位置
	public static final LatLng DEFAULT_LATLNG = new LatLng(39.90403, 116.407525);

	public static boolean trafficEnabled = false;

	public static String slogan = "示例出行携手示例电台共同搭建健康,绿色出行!";

	/**
	 * Computed once at class load from the external storage root; ends with "/" so file names
	 * append directly.
	 */
	public static final String PHOTO_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/jtx/";

	/**
	 * Starts null until some caller assigns it.
	 */
	public static String tempPath = null;
}
