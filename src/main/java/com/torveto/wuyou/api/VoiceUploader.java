/*
 * Uploads a recording as a multipart POST when the file exists and shows a toast when it does not.
 * VoiceUploaderHandler hands the returned URL to callback, which must be set before uploadVoice.
 */
package com.torveto.wuyou.api;

import android.content.Context;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.PhotoUploadCallback;
import com.torveto.wuyou.util.HttpHelper;

import java.io.File;
import java.io.FileNotFoundException;

public class VoiceUploader {
    public Context context;
    public PhotoUploadCallback callback;

    public VoiceUploader(Context context) {
        this.context = context;
    }

    public void uploadVoice(String path,String name){
        File file = new File(path);
        // Checking first lets a missing path show a message; otherwise put would throw and the
        // upload would end in the empty catch below.
        if (!file.exists()) {
            Toast.makeText(context,"文件不存在，请修改文件路径", Toast.LENGTH_SHORT).show();
        }else {
            RequestParams params = new RequestParams();
            try {
                params.put("voice",file, "application/octet-stream");
                params.put("type","swzl");
                params.put("filename",name);

                HttpHelper.post("http://server.example/Applicationimport/upload_file_by_user", params, new VoiceUploaderHandler(this));
            } catch (FileNotFoundException e) {
            }
        }
    }
}
