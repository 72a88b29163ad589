/*
 * Stand-in for the AMap navigation SDK's AMapNaviTrafficFacilityInfo: a callback parameter type; the app reads nothing
 * from it.
 */
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
