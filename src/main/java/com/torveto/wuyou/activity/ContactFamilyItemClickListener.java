/*
 * Opens the main screen at a received help's location. The tapped row's lnglats text is split into
 * the activity's shared latitude and longitude fields, wrapped in a LatLng, and sent to
 * MainActivity as a parcelable extra together with val 4.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.model.LatLng;

//监听事件
class ContactFamilyItemClickListener implements AdapterView.OnItemClickListener {
    final ContactFamilyActivity activity;

    ContactFamilyItemClickListener(ContactFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {// 点击事件处理

        // Lnglats is stored as "longitude,latitude"; a trailing comma or a later field is left out
        // of the latitude text.
        String lnglats = activity.receptionHelps.get(position).getLnglats();
        String[] array = lnglats.split(",");
        // Index 1 is latitude and index 0 longitude: "116.40,39.90" gives latitude 39.90 and
        // longitude 116.40. Text without a comma throws ArrayIndexOutOfBoundsException, and
        // non-numeric text throws NumberFormatException.
        activity.latitude = Double.parseDouble(array[1]);
        activity.longitude = Double.parseDouble(array[0]);
        LatLng point = new LatLng(activity.latitude,activity.longitude);

        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);// 将坐标传递给主界面
        // MainActivity receives the point under key "zuobiao" and the mode value 4 under "val";
        // both keys are plain strings shared with that screen.
        intent.putExtra("val", 4);
        Bundle bundle = new Bundle();
        bundle.putParcelable("zuobiao", point);
        intent.putExtras(bundle);
        activity.startActivity(intent);


    }
}
