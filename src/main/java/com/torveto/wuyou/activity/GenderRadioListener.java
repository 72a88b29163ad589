/*
 * Maps the account screen's gender radio buttons onto MyAccountActivity.gender, with 1 for the man
 * button and 2 for the woman button. Any other checked id leaves the value unchanged.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

import com.torveto.wuyou.R;

class GenderRadioListener implements RadioGroup.OnCheckedChangeListener {
    final MyAccountActivity activity;

    GenderRadioListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_account_man) {
            activity.gender = 1;
        } else if (checkedId == R.id.rb_account_woman) {
            activity.gender = 2;
        }
    }
}
