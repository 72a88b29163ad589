/*
 * Uploads a local file as a multipart POST together with its type and name. FileUploaderHandler
 * then passes the returned URL or an error to callback, which must be set before uploadFile.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.UploadCallback;
import com.torveto.wuyou.util.HttpHelper;

import java.io.File;
import java.io.FileNotFoundException;

public class FileUploader {
    public Context context;
    public UploadCallback callback;

    public FileUploader(Context context) {
        this.context = context;
    }

    public void uploadFile(String path, String type ,String name){
        File file = new File(path);
        RequestParams params = new RequestParams();
        try {
            // put throws FileNotFoundException for a missing file; the request is then not sent
            // and callback is not called.
            params.put("voice",file, "application/octet-stream");
            params.put("type",type);
            params.put("filename",name);

            HttpHelper.post("http://server.example/admin/user/upload_file", params, new FileUploaderHandler(this));
        } catch (FileNotFoundException e) {
        }

    }
}
