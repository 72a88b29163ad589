/*
 * Long-press handler for the saved-address list that opens OftenAddressActivity's delete dialog
 * for the pressed row; returning true consumes the press, so no item tap follows it.
 */
package com.torveto.wuyou.activity;

import android.view.View;
import android.widget.AdapterView;

class OftenAddressItemLongClickListener
        implements android.widget.AdapterView.OnItemLongClickListener
{

    final OftenAddressActivity oftenAddressActivity;

    OftenAddressItemLongClickListener(OftenAddressActivity oftenaddressactivity)
    {
        super();
        oftenAddressActivity = oftenaddressactivity;

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        oftenAddressActivity.showDeleteDialog(position);
        return true;
    }
}
