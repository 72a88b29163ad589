/*
 * Handles taps in the favourite address list in one of two modes, chosen by the activity's
 * initialTab.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.torveto.wuyou.util.NaviConstants;

/**
 * 收藏列表条目点击事件
 */
class CollectItemClickListener implements AdapterView.OnItemClickListener {

    final CollectActivity activity;

    CollectItemClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With initialTab 1, the tapped address is stored as the navigation waypoint in static
        // NaviConstants fields and the screen closes, so the caller reads it after returning.
        if (activity.initialTab == 1) {
            // 记录选中的地点后返回
            NaviConstants.wayPoint = activity.addresses.get(position).getPoint();
            NaviConstants.wayName = activity.addresses.get(position).getAddress_name();
            activity.finish();
            return;
        }
        // Otherwise the point is copied to the activity, and MainActivity is opened with val 3 and
        // the coordinates as a LatLng parcelable under zuobiao.
        NaviLatLng point = activity.addresses.get(position).getPoint();
        activity.latitude = point.getLatitude();
        activity.longitude = point.getLongitude();

        LatLng latlng = new LatLng(activity.latitude, activity.longitude);
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("val", 3);
        Bundle bundle = new Bundle();
        bundle.putParcelable("zuobiao", latlng);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }
}
