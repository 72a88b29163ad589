package com.torveto.wuyou.adapter;

import com.torveto.wuyou.model.Message;

/**
 * Posted to the UI thread to add a message. Invalidating rebuilds every visible row.
 */
class RefreshRunnable implements Runnable {
    final ChatMessageAdapter adapter;
    final Message message;

    RefreshRunnable(ChatMessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void run() {
        adapter.messages.add(message);
        adapter.notifyDataSetInvalidated();
    }
}
