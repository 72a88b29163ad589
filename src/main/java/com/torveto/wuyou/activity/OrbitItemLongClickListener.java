/*
 * Long-press handler for the orbit list: it asks OrbitActivity to confirm adding that row to the
 * favourites and returns true, so no tap fires as well.
 */
package com.torveto.wuyou.activity;

import android.view.View;
import android.widget.AdapterView;

class OrbitItemLongClickListener
        implements AdapterView.OnItemLongClickListener
{

    final OrbitActivity orbitActivity;

    OrbitItemLongClickListener(OrbitActivity orbitactivity)
    {
        super();
        orbitActivity = orbitactivity;

    }

    public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        orbitActivity.confirmAddToFavorites(position);
        return true;
    }
}
