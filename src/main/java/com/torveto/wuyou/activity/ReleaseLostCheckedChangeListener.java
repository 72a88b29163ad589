/*
 * Maps the release-lost screen's sort radio buttons to sortType: the first button sets 1 and the
 * second sets 2.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

class ReleaseLostCheckedChangeListener
        implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final ReleaseLostActivity releaseLostActivity;

    ReleaseLostCheckedChangeListener(ReleaseLostActivity releaseLostActivity)
    {
        super();
        this.releaseLostActivity = releaseLostActivity;

    }

    public void onCheckedChanged(RadioGroup radiogroup, int radiobuttonId)
    {


        // Any other id, including -1 when the group's check is cleared, leaves sortType as it was.
        if (radiobuttonId == releaseLostActivity.sortOneButton.getId()) {
            releaseLostActivity.sortType = 1;
        } else if(radiobuttonId == releaseLostActivity.sortTwoButton.getId()) {
            releaseLostActivity.sortType = 2;
        }
    }
}
