/*
 * Stand-in for the AMap navigation SDK's NaviInfo: a callback parameter type; the app reads nothing
 * from it.
 */
package com.amap.api.navi.model;

public class NaviInfo {
}
