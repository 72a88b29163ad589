/*
 * Downloads one URL on its own thread, saves the body to a file, then notifies the DownloadChecker
 * by posting message 0 to its handler one second later. Connection errors and a malformed URL end
 * the thread without writing or notifying; a write error is logged and also skips the notice.
 */
package com.torveto.wuyou.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class FileDownloadThread extends Thread {
    final DownloadChecker checker;
    
    final String url;
    final FileHelper storage;
    final String dirPath;
    final String fileName;
    
    FileDownloadThread(DownloadChecker checker, String url, FileHelper storage, String dirPath, String fileName) {
        super();
    	this.checker = checker;
        this.url = url;
        this.storage = storage;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
    
    public void run() {
        try {
        	InputStream in = null;
        	OutputStream out = null;
            URL fileUrl = new URL(url);
            HttpURLConnection conn = null;
            try
            {
                conn = (HttpURLConnection)fileUrl.openConnection();
                // Only the connect step is bounded, at 3 s; getResponseCode sends the request, and
                // getInputStream throws IOException for HTTP error statuses, landing in the catch
                // below.
                conn.setConnectTimeout(3000);
                conn.getResponseCode();
                in = conn.getInputStream();
            } catch(IOException e) {
            	System.out.println("io\u5f02\u5e38");
                e.printStackTrace();
                return;
            }
            try {
                storage.makeDir(dirPath);
                // dirPath and fileName are joined as-is, so dirPath must end with a separator.
                File file = storage.getFile(dirPath + fileName);
                out = new FileOutputStream(file);
                // copy the response byte by byte, then notify the checker's handler
                int read = 0;
                while((read = in.read()) != -1) {
                    out.write(read);
                }
                out.flush();
                // Reached only after the whole body was copied.
                checker.handler.sendEmptyMessageDelayed(0, 1000);
            } catch(IOException e) {
                e.printStackTrace();
            } finally {
            	try {
            		if (out != null) {
                		out.close();
            		}
                    in.close();
			    } catch (IOException e) {
					e.printStackTrace();
				}
            }
        } catch(MalformedURLException e) {
        	System.out.println("url\u5f02\u5e38");
            e.printStackTrace();
            return;
        }
    }
}
