/*
 * Tap handler for search results. It stores the chosen POI's latitude and longitude in
 * SearchActivity. It then opens MainActivity with val 8 and a bundle holding the point,
 * selectValue and the item's text, and finishes the search screen.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.model.LatLng;

class SearchItemClickListener
        implements android.widget.AdapterView.OnItemClickListener
{

    final SearchActivity searchActivity;

    SearchItemClickListener(SearchActivity searchActivity)
    {
        super();
        this.searchActivity = searchActivity;

    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent;
        Bundle bundle;
        searchActivity.extraLatitude= searchActivity.poiItems.get(position).getLatLonPoint().getLatitude();
        searchActivity.extraLongitude= searchActivity.poiItems.get(position).getLatLonPoint().getLongitude();
        LatLng latLng=new LatLng(searchActivity.extraLatitude, searchActivity.extraLongitude);
        intent=new Intent(searchActivity.getApplicationContext(), MainActivity.class);
        intent.putExtra("val", 8);
        bundle = new Bundle();
        bundle.putParcelable("zuobiao", latLng);
        bundle.putInt("sign", searchActivity.selectValue);
        // String.valueOf gives the PoiItem's toString output, so add_name holds whatever that
        // class renders.
        bundle.putString("add_name", String.valueOf(searchActivity.poiItems.get(position)));
        intent.putExtras(bundle);
        searchActivity.startActivity(intent);
        // Finishing removes the search screen from the back stack, so going back from MainActivity
        // skips it.
        searchActivity.finish();

    }
}
