// Stands in for the web runtime's core (an engine not in this repository): the runtime's dispatcher, with only the messages AppLauncher sends.
package io.host.common.api;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

/**
 * AppMgr 8 creates an app instance from {appId, orientations, htmlPath, "1" for an asset page}
 * (a WebView loads asset pages by their URL too),
 * AppMgr 9 starts a prepared instance in a WebView, FeatureMgr 7 sets up features (none here) and
 * WindowMgr 16 attaches an app view to a container. Any other message throws.
 */
public class RuntimeDispatcher implements Dispatcher {
    final ArrayList<AppView> apps = new ArrayList<AppView>();

    @Override
    public Object dispatch(ManagerType type, int code, Object data) {
        if (type == ManagerType.AppMgr && code == 8) {
            String[] args = (String[]) data;
            return new AppInstance(args[0], args[2]);
        } else if (type == ManagerType.AppMgr && code == 9) {
            Object[] args = (Object[]) data;
            return new AppResult(start((AppInstance) args[0], (AppLoadListener) args[1]));
        } else if (type == ManagerType.FeatureMgr && code == 7) {
            return null;
        } else if (type == ManagerType.WindowMgr && code == 16) {
            Object[] args = (Object[]) data;
            ((ViewGroup) args[0]).addView(((AppView) args[2]).getHost().getView(), (ViewGroup.LayoutParams) args[3]);
            return null;
        }
        throw new UnsupportedOperationException(type + " " + code + " is not in this stand-in");
    }

    public ArrayList<AppView> getApps() {
        return apps;
    }

    AppView start(AppInstance app, final AppLoadListener listener) {
        WebView webView = new WebView(app.activity);
        final AppView view = new AppView(new AppFrame(app, webView));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView page, String url) {
                if (listener != null) {
                    listener.invoke(1, view);
                }
            }
        });
        apps.add(view);
        if (listener != null) {
            listener.invoke(-1, view);
        }
        webView.loadUrl(app.startUrl);
        return view;
    }
}
