/*
 * Tap handler for the orbit list that opens NaviRouteActivity. It hands over the tapped orbit
 * object as a Serializable under orb, plus the int extra orbit set to 1.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class OrbitItemClickListener
        implements AdapterView.OnItemClickListener
{

    final OrbitActivity orbitActivity;

    OrbitItemClickListener(OrbitActivity orbitactivity)
    {
        super();
        orbitActivity = orbitactivity;

    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent=new Intent(orbitActivity.getApplicationContext(), NaviRouteActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("orb",orbitActivity. orbitInfos.get(position));
        intent.putExtras(bundle);
        intent.putExtra("orbit", 1);
        // OrbitActivity is not finished and stays open beneath the route screen.
        orbitActivity.startActivity(intent);

    }
}
