/*
 * Confirm button handler for MainActivity whose action depends on selectedMode; it finishes the
 * activity afterwards in every case. Modes 5 and 6 save targetLng,targetLat under the trimmed name
 * as a favourite of type "1" or "2". Modes 1, 2 and 8 store the name as the shared start or end
 * name in NaviConstants. Modes 3 and 4 store the end name and open NavigationActivity with sign 1.
 * Any other mode only closes the screen.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.view.View;

import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.NaviConstants;

class InputConfirmClickListener implements View.OnClickListener {
    final MainActivity activity;

    InputConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedMode == 5) {
            activity.collectPresenter.collectAdd(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id(), activity.targetLng + "," + activity.targetLat,
                    activity.nameText.getText().toString().trim(), "1");
        } else if (activity.selectedMode == 6) {
            activity.collectPresenter.collectAdd(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id(), activity.targetLng + "," + activity.targetLat,
                    activity.nameText.getText().toString().trim(), "2");
        } else {
            if (activity.selectedMode == 1 || activity.selectedMode == 2) {
                if (activity.selectedMode == 1) {
                    NaviConstants.startName = activity.nameText.getText().toString().trim();
                } else {
                    NaviConstants.endName = activity.nameText.getText().toString().trim();
                }
            } else if (activity.selectedMode == 8) {
                // In mode 8, signFlag 1 means the start name and any other value except -1 the end
                // name. A signFlag of -1 leaves both names as they were.
                if (activity.signFlag != -1) {
                    if (activity.signFlag == 1) {
                        NaviConstants.startName = activity.nameText.getText().toString().trim();
                    } else {
                        NaviConstants.endName = activity.nameText.getText().toString().trim();
                    }
                }
            } else if (activity.selectedMode == 3 || activity.selectedMode == 4) {
                NaviConstants.endName = activity.nameText.getText().toString().trim();
                Intent intent = new Intent(activity.getApplicationContext(), NavigationActivity.class);
                intent.putExtra("sign", 1);
                activity.startActivity(intent);
            }
        }
        // Finishing also runs after startActivity, so in modes 3 and 4 the navigation screen
        // replaces this one instead of stacking above it.
        activity.finish();
    }
}
