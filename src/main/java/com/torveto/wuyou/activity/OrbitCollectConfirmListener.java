package com.torveto.wuyou.activity;

import android.content.DialogInterface;

import com.torveto.wuyou.util.AppPreferences;

/**
 * Confirm button that adds the orbit at the position captured when the dialog was built to the
 * favourite lines (CollectAddApi.collectOrbit sends it to tcollectadd).
 */
class OrbitCollectConfirmListener
        implements android.content.DialogInterface.OnClickListener
{

    final int position;
    final OrbitActivity orbitActivity;

    OrbitCollectConfirmListener(OrbitActivity orbitactivity, int position)
    {
        super();
        orbitActivity = orbitactivity;
        this.position = position;

    }

    /**
     * The button index is ignored. The user id is read from the stored user info at click time,
     * not when the dialog was built.
     */
    public void onClick(DialogInterface dialog, int which)
    {
        // The position is looked up at click time and must still be valid in orbitInfos.
        orbitActivity.collectApi.collectOrbit(AppPreferences.getUserInfo(orbitActivity.getApplicationContext()).getUser_id(),  orbitActivity.orbitInfos.get(position).getId());
    }
}
