/*
 * Receives the birthday picked in the date dialog, formats it with the activity's dateFormat,
 * stores it in birthday and refreshes the age text from it; cancelling changes nothing.
 */
package com.torveto.wuyou.activity;

import com.torveto.wuyou.slidedatepicker.DatePickListener;

import java.util.Date;

//生日日期选择器(年龄穿框)
class BirthdayDatePickListener extends DatePickListener{
    final MyAccountActivity activity;

    BirthdayDatePickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(Date date) {
        activity.birthday = activity.dateFormat.format(date);
        activity.setAgeText(activity.birthday);
    }

    @Override
    public void onCancel() {

    }
}
