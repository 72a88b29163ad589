/*
 * Wraps one shared asynchronous HTTP client so every GET and POST uses its 10 s timeout; calls
 * return at once and results arrive later through the given handler.
 */
package com.torveto.wuyou.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class HttpHelper {
	private static AsyncHttpClient client = new AsyncHttpClient();
	static {
		client.setTimeout(10000);
	}
	
	public static void get(String urlString, JsonHttpResponseHandler handler) {
		client.get(urlString, handler);
	}
	
	public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.post(url, params, handler);
	}
	
	public static void getWithParams(String urlString, RequestParams params, JsonHttpResponseHandler handler) {
		client.get(urlString, params, handler);
	}
}
