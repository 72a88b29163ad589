/*
 * Follows a frame view's animation. Start sets RuntimeState.animating and the view's _animStarted
 * flag, and end or cancel clears animating. On end, an AnimationEndTask is posted whose run calls
 * dispatchState, which maps the view's _aniStyle of 0 to 4 to the window opened, open finished,
 * close finished, closing or closed step. Style 2 also resizes the host layout to the options'
 * size at start. Style 3 calls prepareFrameClosing at end, before the posted dispatch runs
 * frameClosing.
 */
package io.app.root;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import io.app.core.common.support.Logger;
import io.app.util.RuntimeState;

/**
 * Keeps RuntimeState.animating true only between start and end or cancel.
 */
class FrameAnimationListener implements AnimatorListener {

    final DHFrameView view;

    FrameAnimationListener(DHFrameView view) {

        this.view = view;

    }

    // ======================= Animator.AnimatorListener ===============

    @Override
    public void onAnimationCancel(Animator animator) {

        // Cancel clears the flag but posts nothing, so no window-state step follows a cancelled
        // animation.
        RuntimeState.animating = false;

    }

    @Override
    public void onAnimationEnd(Animator animator) {

        Logger.info("DHFrameView", "---------------------onAnimationEnd");
        switch (view.getAnimationInfo()._aniStyle) {
        case 3:
            view.prepareFrameClosing();
            break;
        default:
            break;
        }
        RuntimeState.animating = false;

        // The dispatch is posted, not called here, so it runs after this callback returns; with no
        // host layout the state step is skipped.
        if (view.getHostLayout() != null) {
            view.getHostLayout()
                    .post(new AnimationEndTask(this));
        }

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

        Logger.info("DHFrameView", "---------------------onAnimationStart");
        RuntimeState.animating = true;
        view._animStarted = true;
        switch (view.getAnimationInfo()._aniStyle) {
        case 2:
            DHFrameView.applySize(view.getHostLayout(), view._options.width, view._options.height,
                    "onAnimationStart");
            break;
        default:
            break;
        }

    }

    final void dispatchState() {

        switch (view.getAnimationInfo()._aniStyle) {
        case 0:
            if (AdSlot.slotView != null) {
                AdSlot.slotView.clearAnimation();
            }
            view.windowOpened();
            break;
        case 1:
            view.windowOpenFinished();
            break;
        case 2:
            view.windowCloseFinished();
            break;
        case 3:
            view.frameClosing();
            break;
        case 4:
            if (AdSlot.slotView != null) {
                AdSlot.slotView.clearAnimation();
            }
            view.windowClosed();
            break;
        default:
            break;

        }

    }

}
