/*
 * An ImageView that takes every touch while consumeTouch is true, which is the default, and
 * otherwise handles touches as a plain ImageView.
 */
package io.app.root;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ConsumeTouchImageView extends ImageView {

    boolean consumeTouch = true;

    public ConsumeTouchImageView(Context context) {

        super(context);

    }

    public void setConsumeTouch(boolean consume) {

        this.consumeTouch = consume;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true reports the event as handled, so it reaches neither the ImageView's own
        // handling nor parent views.
        if (consumeTouch)
            return true;

        return super.onTouchEvent(event);

    }

}
