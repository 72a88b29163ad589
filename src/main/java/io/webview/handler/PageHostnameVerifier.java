/*
 * Checks HTTPS host names by passing them to the platform's default HttpsURLConnection verifier;
 * the owner field plays no part in the check.
 */
package io.webview.handler;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class PageHostnameVerifier implements HostnameVerifier {
    final PageClient owner;

    PageHostnameVerifier(PageClient owner) {
        this.owner = owner;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
