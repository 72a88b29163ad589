/*
 * Date picker callback for the sign screen that formats the chosen date with the activity's
 * dateFormat and shows it in a short toast; nothing is stored.
 */
package com.torveto.wuyou.activity;

import android.widget.Toast;

import com.torveto.wuyou.customWidget.DatePickCallback;

import java.util.Date;

class SignDatePickListener
        implements DatePickCallback
{

    final SignActivity signActivity;

    SignDatePickListener(SignActivity signActivity)
    {
        super();
        this.signActivity = signActivity;

    }

    @Override
    public void onDateSet(Date date)
    {
        String dateText = signActivity. dateFormat.format(date);
        Toast.makeText(signActivity.getApplicationContext(), dateText,Toast.LENGTH_SHORT).show();
    }
}
