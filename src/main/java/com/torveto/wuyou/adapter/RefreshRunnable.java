package com.torveto.wuyou.adapter;

/**
 * Posted to the UI thread after a message is added. Invalidating rebuilds every visible row.
 */
class RefreshRunnable implements Runnable {
    final ChatMessageAdapter adapter;

    RefreshRunnable(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {

        adapter.notifyDataSetInvalidated();
    }
}
