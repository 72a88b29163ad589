/*
 * A task that, when asked to redraw, posts a RedrawTask on the frame's host layout, delayed by
 * 128. The count limits how many child frames get their layout applied again.
 */
package io.app.root;

import io.webview.handler.Task;

class DelayedRedrawTrigger implements Task {

    final DHFrameView view;
    final int         count;

    DelayedRedrawTrigger(DHFrameView view, int count) {

        this.view = view;
        this.count = count;

    }

    @Override
    public void scheduleRedraw() {

        view.getHostLayout().postDelayed(new RedrawTask(this), 128);

    }

}
