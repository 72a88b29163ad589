/*
 * Turns the checked button of one feedback radio group into activity.answer4: option13 to option16
 * give 1 to 4 in that order.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

class FeedbackSourceCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FeedsbackActivity activity;

    FeedbackSourceCheckListener(FeedsbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // If the checked id matches no button here, for example -1 after clearCheck, answer4 keeps
        // whatever it held before.
        if(checkedId==activity.option13.getId()){
            activity.answer4 = 1;
        }
        else if(checkedId==activity.option14.getId()){
            activity.answer4 = 2;
        }
        else if(checkedId==activity.option15.getId()){
            activity.answer4 = 3;
        }
        else if(checkedId==activity.option16.getId()){
            activity.answer4 = 4;
        }
    }
}
