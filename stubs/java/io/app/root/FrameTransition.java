// Stands in for the web runtime's core (an engine not in this repository): frame open (0) and close (1) animations.
package io.app.root;

class FrameTransition {
    static void start(int direction, DHFrameView frame) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
