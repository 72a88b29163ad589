// Stands in for the web runtime's core (an engine not in this repository): an item in the frame order.
package io.app.common.adapter.view;

public abstract class FrameItem {
    public int order;
    public long createdAt;
}
