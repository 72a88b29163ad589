/*
 * Turns the checked button of one feedback radio group into activity.answer9: option33 to option36
 * give 1 to 4 in that order.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

class FeedbackSuggestionCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FeedsbackActivity activity;

    FeedbackSuggestionCheckListener(FeedsbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // If the checked id matches no button here, for example -1 after clearCheck, answer9 keeps
        // whatever it held before.
        if(checkedId==activity.option33.getId()){
            activity.answer9 = 1;
        }
        else if(checkedId==activity.option34.getId()){
            activity.answer9 = 2;
        }
        else if(checkedId==activity.option35.getId()){
            activity.answer9 = 3;
        }
        else if(checkedId==activity.option36.getId()){
            activity.answer9 = 4;
        }
    }
}
