/*
 * Turns the checked button of one feedback radio group into activity.answer7: option25 to option28
 * give 1 to 4 in that order.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

class FeedbackSatisfactionCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FeedsbackActivity activity;

    FeedbackSatisfactionCheckListener(FeedsbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // If the checked id matches none of these four buttons, for example -1 after clearCheck,
        // answer7 keeps whatever it held before.
        if(checkedId==activity.option25.getId()){
            activity.answer7 = 1;
        }
        else if(checkedId==activity.option26.getId()){
            activity.answer7 = 2;
        }
        else if(checkedId==activity.option27.getId()){
            activity.answer7 = 3;
        }
        else if(checkedId==activity.option28.getId()){
            activity.answer7 = 4;
        }
    }
}
