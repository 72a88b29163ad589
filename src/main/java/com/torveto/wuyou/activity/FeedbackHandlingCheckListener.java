/*
 * Turns the checked button of one feedback radio group into activity.answer5: option17 to option20
 * give 1 to 4 in that order.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

class FeedbackHandlingCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FeedsbackActivity activity;

    FeedbackHandlingCheckListener(FeedsbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // If the checked id matches no button here, for example -1 after clearCheck, answer5 keeps
        // whatever it held before.
        if(checkedId==activity.option17.getId()){
            activity.answer5 = 1;
        }
        else if(checkedId==activity.option18.getId()){
            activity.answer5 = 2;
        }
        else if(checkedId==activity.option19.getId()){
            activity.answer5 = 3;
        }
        else if(checkedId==activity.option20.getId()){
            activity.answer5 = 4;
        }
    }
}
