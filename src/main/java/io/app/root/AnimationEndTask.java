/*
 * Posted to the host layout after an animation ends, so the listener's dispatchState runs later
 * from the layout's queue.
 */
package io.app.root;

class AnimationEndTask implements Runnable {

    final FrameAnimationListener listener;

    AnimationEndTask(FrameAnimationListener listener) {

        this.listener = listener;

    }

    @Override
    public void run() {

        listener.dispatchState();

    }

}
