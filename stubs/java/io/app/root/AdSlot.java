// Stands in for the web runtime's core (an engine not in this repository): the view that frame transitions animate.
package io.app.root;

import android.view.View;

class AdSlot {
    static View slotView;

    static void applyTransition(DHFrameView frame, int direction) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
