/*
 * Completes a JavaScript prompt that asked for permission to call a native API. Result code -1
 * records the grant with the app manager, runs the bridge call and returns its output to the
 * prompt. Result code -2 sends an error to the page's callback id, then posts a ConfirmCallback
 * that confirms the prompt with no value.
 */
package io.webview.handler;

import android.webkit.JsPromptResult;

import org.json.JSONArray;
import org.json.JSONObject;

import io.app.common.api.AppCallback;
import io.app.common.api.AppContext;
import io.host.common.api.ManagerType;
import io.app.core.common.support.TaskRunner;
import io.errors.ErrorFormatter;
import io.app.runtime.tools.CallbackUtil;

class PromptResultHandler implements AppCallback {
    final ChromeHost owner;
    final BaseWebView webHandler;
    final AppContext appContext;
    final String[] args;
    final String method;
    final String origin;
    final JSONArray params;
    final boolean persist;
    final JsPromptResult promptResult;
    final JSONObject options;

    PromptResultHandler(ChromeHost owner, BaseWebView webHandler, AppContext appContext, String[] args, String method, String origin, JSONArray params, boolean persist, JsPromptResult promptResult, JSONObject options) {
        this.owner = owner;
        this.webHandler = webHandler;
        this.appContext = appContext;
        this.args = args;
        this.method = method;
        this.origin = origin;
        this.params = params;
        this.persist = persist;
        this.promptResult = promptResult;
        this.options = options;

    }

    @Override
    public Object invoke(int resultCode, Object data) {
        // Codes other than -1 and -2 leave the prompt unanswered, and invoke returns null in every
        // case.
        if (resultCode == -1) {
            // args must have at least three elements, since args[2] goes to the manager together
            // with the app context.
            webHandler.getContext().getManagers().dispatch(ManagerType.AppMgr, 16, new Object[]{appContext, args[2]});
            String result = this.owner.bridge.call(method, origin, params, persist);
            this.promptResult.confirm(result);
        } else if (resultCode == -2) {
            String result = ErrorFormatter.toJson(-10, "用户拒绝该API访问");
            // The error carries code -10 and is sent to the callback id read from options under
            // cbid.
            CallbackUtil.sendResult(webHandler, options.optString("cbid"), result, CallbackUtil.STATUS_ERROR, true, false);
            TaskRunner.post(new ConfirmCallback(this), null);
        }
        return null;
    }


}
