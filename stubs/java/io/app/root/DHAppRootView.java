// Stands in for the web runtime's core (an engine not in this repository): the root view that holds the frames; the engine implements it.
package io.app.root;

import android.view.View;

import java.util.ArrayList;

import io.app.common.api.AppCallback;

abstract class DHAppRootView {
    ArrayList<DHFrameView> allFrames;
    ArrayList<DHFrameView> frameStack;
    ArrayList<AppCallback> callbacks;
    AppCallback configCallback;
    Screen screen;
    LayoutHelper layoutHelper;

    abstract void closeSplash(int token, DHAppRootView root, DHFrameView frame, int mode, boolean autoClose);

    abstract void autoCloseSplash(DHAppRootView root, boolean autoClose);

    abstract void detachFrame(DHFrameView frame);

    abstract View getView();

    abstract void updateRootView(View view);

    abstract void dismissLoading();

    interface Screen {
        int pendingCount();

        int getSize(int which);
    }

    interface LayoutHelper {
        void reset();

        void setSize(int width, int height);
    }
}
