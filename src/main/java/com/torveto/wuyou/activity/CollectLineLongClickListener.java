/*
 * Opens the shared delete dialog for a long-pressed favourite line. The confirm step then picks
 * which list to delete from by the visible layout.
 */
package com.torveto.wuyou.activity;

import android.view.View;
import android.widget.AdapterView;

class CollectLineLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectActivity activity;

    CollectLineLongClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showCollectDialog(position);
        return true;
    }
}
