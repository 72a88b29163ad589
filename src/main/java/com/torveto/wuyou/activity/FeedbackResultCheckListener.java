/*
 * Turns the checked button of one feedback radio group into activity.answer6: option21 to option24
 * give 1 to 4 in that order.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

class FeedbackResultCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FeedsbackActivity activity;

    FeedbackResultCheckListener(FeedsbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // If the checked id matches no button here, for example -1 after clearCheck, answer6 keeps
        // whatever it held before.
        if(checkedId==activity.option21.getId()){
            activity.answer6 = 1;
        }
        else if(checkedId==activity.option22.getId()){
            activity.answer6 = 2;
        }
        else if(checkedId==activity.option23.getId()){
            activity.answer6 = 3;
        }
        else if(checkedId==activity.option24.getId()){
            activity.answer6 = 4;
        }
    }
}
