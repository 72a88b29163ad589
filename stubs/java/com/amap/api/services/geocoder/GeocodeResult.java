/*
 * Stand-in for the AMap search SDK's GeocodeResult: a callback parameter type; the app reads
 * nothing from it.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
