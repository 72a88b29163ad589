/*
 * Stand-in for the AMap navigation SDK's AMapLaneInfo: a callback parameter type; the app reads nothing
 * from it.
 */
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
