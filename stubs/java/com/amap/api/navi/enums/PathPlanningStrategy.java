/*
 * Stand-in for the AMap navigation SDK's PathPlanningStrategy constants. The stand-in route engine
 * draws straight segments whatever the strategy.
 */
package com.amap.api.navi.enums;

public final class PathPlanningStrategy {
    public static final int DRIVING_DEFAULT = 0;
    public static final int DRIVING_SAVE_MONEY = 1;
    public static final int DRIVING_SHORT_DISTANCE = 2;
    public static final int DRIVING_NO_EXPRESS_WAYS = 3;
    public static final int DRIVING_FASTEST_TIME = 4;
    public static final int DRIVING_AVOID_CONGESTION = 12;

    private PathPlanningStrategy() {
    }
}
