/*
 * Keeps pushed frame views in a Vector alongside a separate count. push appends and raises the
 * count, remove drops the frame and lowers the count by one, and multiple records whether the
 * count went above one on the last push.
 */
package io.app.root;

import java.util.Vector;

class FrameStack
{
    final DHAppRootView root;
    int count;
    Vector<DHFrameView> frames;
    private boolean multiple;

    FrameStack(DHAppRootView rootView)
    {
        this.root = rootView;
        this.count = 0;
        this.frames = new Vector<DHFrameView>();
        this.multiple = false;
    }

    int getCount()
    {
        return this.count;
    }

    void push(DHFrameView frameView)
    {
        this.frames.add(frameView);
        this.count += 1;
        // A count of 1 or less after incrementing is forced to 1; for example, a push on count 0
        // gives 1 with multiple false, and a second push gives 2 with multiple true.
        if(this.count > 1)
        {
            this.multiple = true;
        }
        else
        {
            this.count = 1;
            this.multiple = false;
        }
    }

    void remove(DHFrameView frame)
    {
        this.frames.remove(frame);
        this.count -= 1;
    }

}
