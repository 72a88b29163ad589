/*
 * Blocking HTTP helpers that return a response body as bytes only when the status is 200. Both get
 * and postWithHeaders build a new client for each call through createClient, copy any header map
 * onto the request, execute it and read the entity. They differ in how they report failure: get
 * lets IOException escape to its caller, while postWithHeaders and getQuietly turn every exception
 * into a null result.
 */
package io.app.util;

import android.util.Log;

import java.io.IOException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
	private static String LOG_TAG = "NetTool";

	/**
	 * Registers plain sockets on port 80 and the SSL factory on port 443 under a thread-safe
	 * connection manager, with HTTP/1.1 and UTF-8 params. If any step throws, it falls back to a
	 * default client, so a caller never receives null from here.
	 */
	private static HttpClient createClient() {
		HttpClient client = null;

		try {
			KeyStore trustStore = KeyStore.getInstance( "TLS" );
			trustStore.load( null, null );
			SSLSocketFactory sf = new SSLSocketFactory(trustStore);
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			BasicHttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			SchemeRegistry registry = new SchemeRegistry();

			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
					params, registry);

			client = new DefaultHttpClient(ccm, params); 
			
		} catch (Exception e) {
						
			client = new DefaultHttpClient();
		}

		return client;
	}

	public static byte[] getQuietly( String url ) {
		byte[] result = null;
		try {
			// Sends a GET with no headers; any exception, including IOException, yields null.
			result = get( url, null );
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * Returns the body only on status 200. A null or empty url, any other status, or any exception
	 * while building, sending or reading the request yields null.
	 */
	public static byte[] postWithHeaders( String url, String data, HashMap<String, String> headers ) {
		byte[] result = null;

		if ( url == null || url.length() == 0 ) {			
			
			Log.e( LOG_TAG, "httpPost, url is null" );
			
			return result;
		}

		HttpClient client = createClient();

		HttpPost hPost = new HttpPost( url );

		try {

			HttpEntity entity = new StringEntity( data );
			hPost.setEntity( entity );

			// setHeader replaces any earlier header with the same name, so each map key ends up as
			// exactly one header on the request.
			if ( headers != null && !headers.isEmpty() ) {

				Iterator<String> iter = headers.keySet().iterator();
				String key = "";
				while ( iter.hasNext() ) {
					key = iter.next();
									
					hPost.setHeader( key, headers.get( key ) );
				}
			}

			HttpResponse hResp = client.execute( hPost );

			// Any other status, including other 2xx codes, leaves result null and the response
			// body is not read.
			if ( hResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK ) {
				
				result = EntityUtils.toByteArray( hResp.getEntity() );
			} else {

				Log.e( LOG_TAG, "httpGet fail, status code = " + hResp.getStatusLine().getStatusCode() );
			}
		} catch (Exception e) {

			Log.e( LOG_TAG, "httpPost exception, e = " + e.getMessage() );

			e.printStackTrace();

			result = null;
		}

		return result;
	}

	/**
	 * Unlike postWithHeaders, exceptions from building the request, executing it or reading the
	 * body propagate to the caller. Only an empty url or a status other than 200 returns null.
	 */
	public static byte[] get( String url, HashMap<String, String> headers ) throws IOException {
		byte[] result = null;

		if ( url == null || url.length() == 0 ) {
			Log.e( LOG_TAG, "httpGet, url is null" );
			return result;
		}

		HttpClient client = createClient();

		HttpGet hGet = new HttpGet( url );
		if ( headers != null && !headers.isEmpty() ) {

			Iterator<String> iter = headers.keySet().iterator();
			String key = "";
			while ( iter.hasNext() ) {
				key = iter.next();
				hGet.setHeader( key, headers.get( key ) );
			}
		}

		HttpResponse hResp = client.execute( hGet );

		if ( hResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK ) {
			result = EntityUtils.toByteArray(hResp.getEntity());
		} else {
			Log.e( LOG_TAG, "httpGet fail, status code = " + hResp.getStatusLine().getStatusCode() );
		}

		return result;
	}
}
