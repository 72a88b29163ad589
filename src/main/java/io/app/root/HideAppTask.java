/*
 * Closes a frame view, either finishing the close at once or starting a close transition. It
 * closes at once when the frame is not pending show, its view is hidden, or it is finished. It
 * also closes at once when the frame is missing from its manager, or when closeAnim is "none"
 * unless animateHide is set on a fullscreen frame. Otherwise the frame is raised to the top, any
 * window is handed to the window manager, and FrameTransition mode 1 starts.
 */
package io.app.root;

import io.app.common.adapter.view.ViewConsts;
import io.app.common.api.AppCallback;
import io.host.common.api.ManagerType;
import io.app.util.RuntimeState;
import io.app.util.ValueUtil;

class HideAppTask implements AppCallback
{
    final RootDispatcher root;
    final DHFrameView frame;

    HideAppTask(RootDispatcher dispatcher, DHFrameView frameView)
    {
        this.root = dispatcher;
        this.frame = frameView;
    }

    @Override
    public Object invoke(int code, Object param)
    {
        // Read first; a value below 0, meaning the frame is not in its manager, later forces the
        // immediate close path.
        int index = this.frame.frameManager.indexOf(this.frame);
        this.frame.prepare();
        boolean visible = this.frame.getView().getVisibility() == ViewConsts.VISIBLE;
        if (!this.frame.pendingShow || !visible || this.frame.finished)
        {
            this.frame.resetAnimation();
            this.frame.finishClose();
            this.frame.onClosed();
            return null;
        }
        this.frame.frameManager.moveToTop(this.frame);
        if (this.frame.hasWindow())
        {
            this.root.dispatch(ManagerType.WindowMgr, 28, this.frame.window);
            this.frame.window = null;
        }
        int width = this.frame.getAppContext().getSize(0);
        int height = this.frame.getAppContext().getSize(1);
        // Fullscreen means the app context size matches the screen size exactly, for example
        // 1080x1920 on a 1080x1920 screen.
        boolean isFullscreen = (width == this.frame.getScreenSize().width) && (height == this.frame.getScreenSize().height);
        boolean isNoneAnim;
        if (ValueUtil.isEqual(this.frame.getAnimation().closeAnim, "none"))
        {
            if ((RuntimeState.animateHide) && (isFullscreen))
            {
                isNoneAnim = false;
            }
            else
            {
                isNoneAnim = true;
            }
        } 
        else
        {
            isNoneAnim = false;
        }
        if(isNoneAnim || index < 0)
        {
            this.frame.resetAnimation();
            this.frame.finishClose();
            this.frame.onClosed();
            return null;
        }

        this.frame.beginTransition();
        boolean animated = true;
        // Rechecked because a "none" close animation still reaches this point when animateHide is
        // set on a fullscreen frame; then the AdSlot transition is skipped, but FrameTransition
        // still starts.
        if(ValueUtil.isEqual(frame.getAnimation().closeAnim, "none"))
        {
            animated = false;
        }

        if(animated) {
            AdSlot.applyTransition(this.frame, 1);
        }
        FrameTransition.start(1, this.frame);
        return null;
    }
}
