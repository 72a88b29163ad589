/*
 * Opens ImageBrowseActivity for a tapped chat image. It passes the image location as "url" and
 * whether the message was sent as "sign". A sent image is located by a path under the app's
 * files/image directory, and a received image by the message content itself.
 */
package com.torveto.wuyou.adapter;

import android.content.Intent;
import android.view.View;

import com.torveto.wuyou.activity.ImageBrowseActivity;

class ImageClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    ImageClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String url = ""; // 全尺寸图片的uri地址
        // A sent image's content is a file name under files/image/. A received image's content is
        // used as the location unchanged.
        if (adapter.messages.get(position).issend()) {
            // 发送的文件本地查找
            url = adapter.activity.getFilesDir().getAbsolutePath()
                    + "/image/" + adapter.messages.get(position).getContent();
        } else {
            // 接收的文件网络查找
            url = adapter.messages.get(position).getContent();
        }
        Intent i = new Intent(adapter.context, ImageBrowseActivity.class);
        i.putExtra("url", url);
        i.putExtra("sign", adapter.messages.get(position).issend());
        adapter.context.startActivity(i);
    }
}
