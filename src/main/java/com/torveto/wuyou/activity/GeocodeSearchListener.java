/*
 * Receives reverse-geocoding results for MainActivity and hands the formatted address to the
 * activity's handler rather than setting views here. Forward geocoding results are ignored.
 */
package com.torveto.wuyou.activity;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

class GeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
    final MainActivity activity;

    GeocodeSearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A failed search (rCode other than 1000) brings no result, and the address line is kept.
        if (rCode != 1000) {
            return;
        }
        String address = result.getRegeocodeAddress().getFormatAddress();
        // The code 2 and the key "add" must match the reader in MainMessageHandler, which may show
        // a route distance instead while in mode 7.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("add", address);
        msg.what = 2;
        msg.setData(bundle);
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }
}
