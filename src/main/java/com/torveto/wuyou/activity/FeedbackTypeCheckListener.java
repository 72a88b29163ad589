/*
 * Turns the checked button of one feedback radio group into activity.answer1: option1 to option4
 * give 1 to 4 in that order.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

class FeedbackTypeCheckListener  implements RadioGroup.OnCheckedChangeListener {
    final FeedsbackActivity activity;

    FeedbackTypeCheckListener(FeedsbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // If the checked id matches no button here, for example -1 after clearCheck, answer1 keeps
        // whatever it held before.
        if(checkedId==activity.option1.getId()){
            activity.answer1 = 1;
        }
        else if(checkedId==activity.option2.getId()){
            activity.answer1 = 2;
        }
        else if(checkedId==activity.option3.getId()){
            activity.answer1 = 3;
        }
        else if(checkedId==activity.option4.getId()){
            activity.answer1 = 4;
        }
    }
}
