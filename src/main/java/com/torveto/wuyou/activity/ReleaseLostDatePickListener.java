/*
 * Date picker callback for the release-lost screen: a chosen date is formatted with the activity's
 * dateFormat and shown through setTimeText, while cancelling changes nothing.
 */
package com.torveto.wuyou.activity;

import com.torveto.wuyou.slidedatepicker.DatePickListener;

import java.util.Date;

class ReleaseLostDatePickListener extends DatePickListener
{

    final ReleaseLostActivity releaseLostActivity;

    ReleaseLostDatePickListener(ReleaseLostActivity releaseLostActivity)
    {
        super();
        this.releaseLostActivity = releaseLostActivity;

    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDateSet(Date date)
    {
        // The formatted string is kept in selectedTime before it is passed to setTimeText.
        releaseLostActivity.selectedTime = releaseLostActivity.dateFormat.format(date);
        releaseLostActivity.setTimeText(releaseLostActivity.selectedTime);
    }


}
