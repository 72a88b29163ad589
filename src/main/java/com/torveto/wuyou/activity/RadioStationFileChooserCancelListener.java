/*
 * Cancel button of the radio station picker dialog: it answers the pending file chooser with null,
 * choosing the callback by resultMode, then dismisses the dialog.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

class RadioStationFileChooserCancelListener
        implements DialogInterface.OnClickListener
{

    final RadioStationActivity radioStationActivity;

    RadioStationFileChooserCancelListener(RadioStationActivity radioStationActivity)
    {
        super();
        this.radioStationActivity = radioStationActivity;

    }

    public void onClick(DialogInterface dialog, int which)
    {
        if (radioStationActivity.resultMode==4)
        {
            radioStationActivity. filePathCallback.onReceiveValue(null);
            // Clearing the field after answering keeps the same callback from being answered
            // twice.
            radioStationActivity. filePathCallback = null;
        }
        else
        {
            radioStationActivity. uploadCallback.onReceiveValue(null);
            radioStationActivity. uploadCallback = null;
        }

        dialog.dismiss();
    }
}
