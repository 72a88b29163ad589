/*
 * Turns the checked button of one feedback radio group into activity.answer2: option5 to option8
 * give 1 to 4 in that order.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

class FeedbackLevelCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FeedsbackActivity activity;

    FeedbackLevelCheckListener(FeedsbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // If the checked id matches no button here, for example -1 after clearCheck, answer2 keeps
        // whatever it held before.
        if(checkedId==activity.option5.getId()){
            activity.answer2 = 1;
        }
        else if(checkedId==activity.option6.getId()){
            activity.answer2 = 2;
        }
        else if(checkedId==activity.option7.getId()){
            activity.answer2 = 3;
        }
        else if(checkedId==activity.option8.getId()){
            activity.answer2 = 4;
        }
    }
}
