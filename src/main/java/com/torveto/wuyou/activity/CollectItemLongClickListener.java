/*
 * Opens the delete dialog for a long-pressed favourite address.
 */
package com.torveto.wuyou.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表条目长按事件监听
 */
class CollectItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectActivity activity;

    CollectItemLongClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // 显示删除提示
        activity.showCollectDialog(position);
        // Returning true consumes the long press, so no normal item click follows it.
        return true;
    }
}
