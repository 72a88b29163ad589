/*
 * Turns the checked button of one feedback radio group into activity.answer8: option29 to option32
 * give 1 to 4 in that order.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

class FeedbackContactCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FeedsbackActivity activity;

    FeedbackContactCheckListener(FeedsbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // An id matching none of the four buttons, such as -1 after the group is cleared, leaves
        // answer8 at its previous value.
        if(checkedId==activity.option29.getId()){
            activity.answer8 = 1;
        }
        else if(checkedId==activity.option30.getId()){
            activity.answer8 = 2;
        }
        else if(checkedId==activity.option31.getId()){
            activity.answer8 = 3;
        }
        else if(checkedId==activity.option32.getId()){
            activity.answer8 = 4;
        }
    }
}
