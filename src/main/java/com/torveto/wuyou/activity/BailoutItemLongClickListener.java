/*
 * Long-press handler for the bailout list: it asks BailoutActivity to show its delete dialog for
 * the pressed row and consumes the event, so no ordinary item tap follows.
 */
package com.torveto.wuyou.activity;

import android.view.View;
import android.widget.AdapterView;

class BailoutItemLongClickListener
        implements android.widget.AdapterView.OnItemLongClickListener
{

    final BailoutActivity bailoutActivity;

    BailoutItemLongClickListener(BailoutActivity bailoutActivity)
    {
        super();
        this.bailoutActivity = bailoutActivity;

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        bailoutActivity. showDeleteDialog(position);

        return true;
    }
}
