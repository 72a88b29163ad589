package com.torveto.wuyou.activity;

import android.content.DialogInterface;

import com.torveto.wuyou.model.OrbitInfo;
import com.torveto.wuyou.util.AppPreferences;

/**
 * Confirm button that adds the orbit at the position captured when the dialog was built to the
 * favourite lines (CollectAddApi.collectOrbit sends it to tcollectadd).
 */
class OrbitDeleteConfirmListener
        implements android.content.DialogInterface.OnClickListener
{

    final int position;
    final OrbitActivity orbitActivity;

    OrbitDeleteConfirmListener(OrbitActivity orbitactivity, int i)
    {
        super();
        orbitActivity = orbitactivity;
        position = i;

    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The position is looked up at click time and must still be valid in orbitInfos.
        orbitActivity.dataLoader.collectOrbit(AppPreferences.getUserInfo(orbitActivity.getApplicationContext()).getUser_id(),  ((OrbitInfo) orbitActivity.orbitInfos.get(position)).getId());
    }
}
