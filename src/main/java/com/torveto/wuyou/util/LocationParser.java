/*
 * Turns an AMapLocation into text. parseCity gives the city, parseAddress gives the address,
 * street number and AOI name, and both return fixed failure text when the error code is non-zero.
 * Being static synchronized, the two share the class lock and never run at once.
 */
package com.torveto.wuyou.util;

import com.amap.api.location.AMapLocation;

/**
 * 高德定位结果转换为文字
 */
public class LocationParser {

    //定位结果表述：城市
    public synchronized static String parseCity(AMapLocation loc){
        if ( null == loc ) {
            return null;
        }
        // Null input returns null. A successful GPS-provider fix appends nothing, so the result is
        // an empty string.
        StringBuffer sb = new StringBuffer();
        //判断定位状态 errCode错误码，0表示定位成功，非0表示定位失败。
        if(loc.getErrorCode() == 0){//定位成功
            //GPS定位结果不记录城市
            if ( !loc.getProvider().equalsIgnoreCase(
                    android.location.LocationManager.GPS_PROVIDER ) ) {
                //记录城市
                sb.append(loc.getCity()+"");
            }
        } else {
            //定位失败
            sb.append("未定位到城市");
        }
        return sb.toString();
    }

    //定位结果表述：地址
    public static synchronized String parseAddress(AMapLocation loc){
        if ( null == loc ) {
            return null;
        }
        StringBuffer sb = new StringBuffer();

        if(loc.getErrorCode() == 0){//定位成功
            //GPS定位结果不记录地址
            if ( !loc.getProvider().equalsIgnoreCase(
                    android.location.LocationManager.GPS_PROVIDER ) ) {
                //记录地址
                sb.append("地 址: " + loc.getAddress());
                // Parts are joined with no separator and end in a newline: address X, number 12
                // and AOI P give the label, then X12P, then a newline.
                sb.append( loc.getStreetNum() );
                sb.append( loc.getAoiName() + "\n");
            }
        } else {
            //定位失败
            sb.append("未定位到地址");
        }
        return sb.toString();
    }
}
