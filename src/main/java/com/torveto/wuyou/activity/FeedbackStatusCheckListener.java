/*
 * Turns the checked button of one feedback radio group into activity.answer3: option9 to option12
 * give 1 to 4 in that order.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

class FeedbackStatusCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FeedsbackActivity activity;

    FeedbackStatusCheckListener(FeedsbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // If the checked id matches no button here, for example -1 after clearCheck, answer3 keeps
        // whatever it held before.
        if(checkedId==activity.option9.getId()){
            activity.answer3 = 1;
        }
        else if(checkedId==activity.option10.getId()){
            activity.answer3 = 2;
        }
        else if(checkedId==activity.option11.getId()){
            activity.answer3 = 3;
        }
        else if(checkedId==activity.option12.getId()){
            activity.answer3 = 4;
        }
    }
}
