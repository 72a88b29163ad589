// Stands in for the web runtime's core (an engine not in this repository): the base of the runtime's views, holding one root view.
package io.webview.handler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseView {
    protected View rootView;

    protected BaseView(Context context) {
    }

    public View getView() {
        return rootView;
    }

    public void setVisible(boolean visible) {
        if (rootView != null) {
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setActivated(boolean activated) {
        if (rootView != null) {
            rootView.setActivated(activated);
        }
    }

    protected void onDetach() {
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** True when something changed; a plain view has nothing of its own to update. */
    public boolean updateChildren() {
        return false;
    }

    public void onRecycle() {
    }
}
