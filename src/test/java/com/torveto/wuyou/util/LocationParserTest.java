/*
 * Takes one fix from an AMapLocationClient whose reported values come from location.* system
 * properties. It then checks what LocationParser.parseCity and parseAddress return for a network
 * fix, a GPS fix and a failed fix.
 */
package com.torveto.wuyou.util;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationParserTest {
    /**
     * Every property the tests set is listed here, so clearFix can remove them all after each
     * test.
     */
    private static final String[] KEYS = {"location.latitude", "location.longitude", "location.city",
            "location.address", "location.streetNum", "location.aoiName", "location.provider",
            "location.errorCode"};

    @After
    public void clearFix() {
        for (String key : KEYS) {
            System.clearProperty(key);
        }
    }

    private AMapLocation locate() {
        // A one-element array lets the anonymous listener hand the fix back, since it cannot
        // assign a local variable of the enclosing method.
        final AMapLocation[] fix = new AMapLocation[1];
        AMapLocationClient client = new AMapLocationClient(RuntimeEnvironment.getApplication());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                fix[0] = location;
            }
        });
        client.startLocation();
        // Idling the main looper delivers the location callback; if none arrives, locate returns
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return fix[0];
    }

    @Test
    public void networkFixGivesCityAndAddressText() {
        System.setProperty("location.latitude", "38.8676");
        System.setProperty("location.longitude", "115.4874");
        System.setProperty("location.city", "保定市");
        System.setProperty("location.address", "河北省保定市莲池区裕华西路");
        System.setProperty("location.streetNum", "301号");
        System.setProperty("location.aoiName", "直隶总督署");
        System.setProperty("location.provider", "lbs");
        AMapLocation fix = locate();
        assertEquals("保定市", LocationParser.parseCity(fix));
        // The address line is "地 址: " followed by the address, street number and AOI name joined
        // with no separators, ending in a newline.
        assertEquals("地 址: 河北省保定市莲池区裕华西路301号直隶总督署\n", LocationParser.parseAddress(fix));
    }

    @Test
    public void gpsFixGivesNoCityOrAddress() {
        System.setProperty("location.provider", "gps");
        AMapLocation fix = locate();
        // With provider gps and no address properties, both parsers return empty text rather than
        // the placeholders.
        assertEquals("", LocationParser.parseCity(fix));
        assertEquals("", LocationParser.parseAddress(fix));
    }

    @Test
    public void failedFixGivesThePlaceholdersCallersSkip() {
        System.setProperty("location.errorCode", "12");
        AMapLocation fix = locate();
        assertEquals("未定位到城市", LocationParser.parseCity(fix));
        assertEquals("未定位到地址", LocationParser.parseAddress(fix));
    }
}
