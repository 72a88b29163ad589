/*
 * Plays a chat voice message when its row is tapped. It stops the previously playing animation,
 * starts this row's icon animation, and derives a file name from the voice URL. It then asks
 * DownloadChecker for the file under /voice/ and records the local path in NaviConstants.tempPath.
 * When the file already exists, it posts what=0 to the adapter's handler after 1000 ms.
 */
package com.torveto.wuyou.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.torveto.wuyou.util.DownloadChecker;
import com.torveto.wuyou.util.NaviConstants;

class VoiceClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatViewHolder holder;
    final String voiceUrl;

    VoiceClickListener(ChatMessageAdapter adapter, ChatViewHolder holder, String voiceUrl) {
        this.adapter = adapter;
        this.holder = holder;
        this.voiceUrl = voiceUrl;
    }

    @Override
    public void onClick(View v) {
        // Stopping the previous animation first keeps only one voice icon animating across the
        // list.
        if (adapter.playingAnimation != null)
            adapter.playingAnimation.stop();
        // 开始动画
        adapter.playingAnimation = (AnimationDrawable) holder.voiceIcon
                .getBackground();
        // The voice icon's background must be an AnimationDrawable, or the cast above throws.
        adapter.playingAnimation.start();
        // 开始播放
        // The name is taken between "sound/" and ".amr". For ".../sound/ab12.amr" that gives
        // "ab12". The URL must contain both, in that order.
        String voice_name = voiceUrl.substring(
                voiceUrl.indexOf("sound/") + 6, voiceUrl.indexOf(".amr"));
        // The activity and the handler are passed in, so the checker can report through the same
        // handler the adapter uses.
        DownloadChecker checker = new DownloadChecker(adapter.activity, adapter.handler);
        String state = checker.checkOrDownload(voiceUrl, "/voice/",
                voice_name + ".amr");
        // Set whatever state the checker returns, to files/voice/<name>.amr.
        NaviConstants.tempPath = adapter.activity.getFilesDir().getAbsolutePath()
                + "/voice/" + voice_name + ".amr";
        // Only "fileExist" posts message 0 here. Any other state sends nothing from this method.
        if (state.equals("fileExist")) {
            adapter.handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
