// Stands in for the web runtime's core (an engine not in this repository): a frame (window) of the runtime; the engine implements it.
package io.app.root;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Collection;

import io.app.common.adapter.view.FrameItem;
import io.app.common.api.AppCallback;
import io.app.common.api.AppContext;
import io.host.common.api.Dispatcher;
import io.webview.handler.BaseWebView;

public abstract class DHFrameView extends FrameItem {
    public BaseWebView _web;
    WebView _realWeb;
    ParentView _parentView;
    Options _options;
    boolean _animStarted;
    Dispatcher manager;
    Dispatcher _mgr;
    Owner _owner;
    FrameManager frameManager;
    boolean configChanged;
    boolean closing;
    boolean pendingShow;
    boolean finished;
    Object window;

    abstract int getState();

    abstract void setState(boolean shown, boolean closing);

    abstract void prepare();

    abstract View getView();

    abstract void resetAnimation();

    abstract void finishClose();

    abstract void onClosed();

    abstract boolean hasWindow();

    abstract AppContext getAppContext();

    abstract Size getScreenSize();

    abstract Animation getAnimation();

    abstract void beginTransition();

    abstract Pending getPending();

    abstract int computeStackIndex();

    abstract void applyStackIndex(int index);

    abstract void finishOpen();

    abstract void prepareTransition();

    abstract void skipTransition();

    abstract View getHostLayout();

    abstract AnimationInfo getAnimationInfo();

    abstract void prepareFrameClosing();

    abstract void windowOpened();

    abstract void windowOpenFinished();

    abstract void windowCloseFinished();

    abstract void frameClosing();

    abstract void windowClosed();

    abstract void layout();

    static void applySize(View view, int width, int height, String reason) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    interface ParentView {
        Object getLayoutState();
    }

    abstract static class FrameManager {
        boolean canAnimate;

        abstract int indexOf(DHFrameView frame);

        abstract boolean isOnTop(DHFrameView frame);

        abstract void moveToTop(DHFrameView frame);

        abstract void refresh();

        abstract Collection<DHFrameView> getFrames();

        abstract void addFrame(DHFrameView frame);

        abstract void restoreTop();

        abstract void showFrame(DHFrameView frame);
    }

    static class Options {
        int width;
        int height;
    }

    static class Owner {
        AppCallback resultCallback;
    }

    static class Size {
        int width;
        int height;
    }

    static class Animation {
        String openAnim;
        String closeAnim;
    }

    static class Pending {
        DHFrameView target;
    }

    static class AnimationInfo {
        int _aniStyle;
    }
}
