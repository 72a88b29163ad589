/*
 * Opens NousDetailsActivity for the tapped row of MaintainActivity's list, passing the nousItems
 * entry at that position as a Serializable extra under "nous". The position is used directly, so
 * nousItems must follow the row order.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class NousItemClickListener implements AdapterView.OnItemClickListener {
    final MaintainActivity activity;

    NousItemClickListener(MaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity, NousDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("nous", activity.nousItems.get(position));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
