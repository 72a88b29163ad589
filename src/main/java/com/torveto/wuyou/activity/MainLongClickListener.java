/*
 * Long-press handler on MainActivity. A logged-in user gets a progress dialog while their family
 * list loads; anyone else is sent to LoginActivity.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.view.View;

import com.torveto.wuyou.util.AppPreferences;

class MainLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    MainLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (activity.userInfo.isLoggedIn()) {
            activity.progressDialog.show();
            activity.familyLoader.loadFamily(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id());
        } else {
            Intent loginIntent = new Intent(activity.getApplicationContext(), LoginActivity.class);
            activity.startActivity(loginIntent);
        }
        // Returning false leaves the long press unconsumed, so a click listener on the same view
        // may still fire.
        return false;
    }
}
