/*
 * Stand-in for the AMap navigation engine's TrafficFacilityInfo: a callback parameter type; the app
 * reads nothing from it.
 */
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
