/*
 * Run by DelayedRedrawTrigger from the host layout's queue. It applies the parent's layout state
 * again to the owner's web view and to sub-frames.
 */
package io.app.root;

class RedrawTask implements Runnable {
    final DelayedRedrawTrigger owner;

    RedrawTask(DelayedRedrawTrigger owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // re-applies the layout of this frame and of the first "count" child frames
        try {
            if (this.owner.view._parentView != null) {
                this.owner.view._web.applyLayout(this.owner.view._parentView.getLayoutState());
            }

            // Entries that are not a DHFrameView are skipped. An exception at any step quietly
            // ends the pass, so later sub-frames keep their old layout.
            for (int i = 0; i < this.owner.count; i++) {
                if (this.owner.view._web._subWeb.get(i) instanceof DHFrameView) {
                    DHFrameView frame = (DHFrameView) this.owner.view._web._subWeb.get(i);
                    frame._web.applyLayout(frame._parentView.getLayoutState());
                }
            }
        } catch (Exception e) {
        }
    }
}
