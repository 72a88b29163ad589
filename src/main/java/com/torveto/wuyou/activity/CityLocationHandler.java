/*
 * Updates the city-change screen from location events. What 0 shows a locating prompt. What 1
 * parses the city from an AMapLocation, shows it, and stores it unless no city was found; it then
 * stops the location client and posts what 2 to the activity's handler.
 */
package com.torveto.wuyou.activity;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.torveto.wuyou.util.LocationParser;

/**
 * 设置城市并刷新界面
 */
class CityLocationHandler extends Handler {

    final ChangeCityActivity activity;

    CityLocationHandler(ChangeCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        String city;
        switch (msg.what) {
            case 0:
                activity.locationText.setText("正在定位...");
                TextPaint paint = activity.locationText.getPaint();
                paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                break;
            case 1:
                // For what 1, msg.obj must be an AMapLocation.
                city = LocationParser.parseCity((AMapLocation) msg.obj);
                activity.locationText.setText("定位我的地点");
                TextPaint locatedPaint = activity.locationText.getPaint();
                locatedPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                activity.nowCityText.setText(city);
                // The placeholder returned when no city is found is displayed but is not saved as
                // the current city.
                if (!city.equals("未定位到城市")) {
                    activity.cityHelper.setCurrentCity(city);
                }
                Log.e("~~~~~~~~~~~~~~~~~", city);
                // 停止定位
                activity.locationClient.stopLocation();
                // This class's switch has no case for 2, so what follows the location step is
                // handled by whatever the activity's handler does.
                activity.handler.sendEmptyMessage(2);
                break;
            default:
                break;
        }

    }
}
