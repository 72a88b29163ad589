/*
 * Handles a bridge reply whose second element is a status code. Status 0 forwards the stored
 * script call to callApiBridge unless the name contains onPageFinished, and status 1 evaluates
 * each entry of names in the web view.
 */
package io.webview.handler;

import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;

import io.app.util.ValueUtil;

class PageFinishedCallback implements MessageListener {
    final PageClient owner;
    final String name;
    final WebView view;
    final String script;
    final String[] names;
    final String cbid;
    final String[] extras;

    PageFinishedCallback(PageClient owner, String name, WebView view, String script, String[] names, String cbid, String[] extras) {
        this.owner = owner;
        this.name = name;
        this.view = view;
        this.script = script;
        this.names = names;
        this.cbid = cbid;
        this.extras = extras;
    }

    @Override
    public String onMessage(JSONArray message) {

        try {
            int status = message.getInt(1);

            // Other status values, and status 0 for names that contain onPageFinished, do nothing.
            if ((0 == status) && (!ValueUtil.contains(this.name, "onPageFinished"))) {
                owner.callApiBridge(this.view, this.script, this.name, this.names, cbid, this.extras);

            } else if (1 == status) {
                for (String item : names) {
                    owner.webView.evaluate(item);
                }
            }
        } catch (JSONException e) {
            // A missing or non-numeric status is only printed, and the method returns null on
            // every path.
            e.printStackTrace();
        }
        return null;
    }


}
