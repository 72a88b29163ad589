/*
 * Tap handler for the saved-address list. It takes the tapped location's NaviLatLng and stores its
 * latitude and longitude in OftenAddressActivity's lat and lng. It then opens MainActivity with
 * val set to 3 and the point, as a LatLng, under zuobiao.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

class OftenAddressItemClickListener
        implements AdapterView.OnItemClickListener
{

    final OftenAddressActivity oftenAddressActivity;

    OftenAddressItemClickListener(OftenAddressActivity oftenaddressactivity)
    {
        super();
        oftenAddressActivity = oftenaddressactivity;

    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent;
        Bundle bundle;
        NaviLatLng naviLatLng=oftenAddressActivity.locations.get(position).getPoint();
        oftenAddressActivity.lat = naviLatLng.getLatitude();
        oftenAddressActivity.lng = naviLatLng.getLongitude();
        LatLng latLng=new LatLng(oftenAddressActivity.lat,oftenAddressActivity.lng);

        intent=new Intent(oftenAddressActivity.getApplicationContext(), MainActivity.class);
        intent.putExtra("val", 3);
        bundle = new Bundle();
        bundle.putParcelable("zuobiao", latLng);
        intent.putExtras(bundle);
        // The address screen is not finished, so it stays on the back stack behind MainActivity.
        oftenAddressActivity.startActivity(intent);

    }
}
