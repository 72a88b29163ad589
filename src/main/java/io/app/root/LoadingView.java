/*
 * A FrameLayout that, while the root screen has pending items, swallows touches and draws a
 * dimming color with a label and an animated dot suffix driven by DotAnimator. Measurement places
 * the label centered horizontally and at 80% of a screen dimension. A size change updates the
 * layout helper and posts a relayout of every unfinished frame. A configuration change resets the
 * layout helper and clears PrefsStore. It then dismisses loading right away, or defers the
 * dismissal to a LoadingResetCallback when deferredLoading is set.
 */
package io.app.root;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import io.app.core.common.support.PathConstants;
import io.app.core.common.support.PrefsStore;
import io.app.util.RuntimeState;

class LoadingView extends FrameLayout
{
    int labelWidth;
    int dotWidth;
    int textX;
    int textY;
    final DHAppRootView root;
    DHAppRootView parent;
    Paint paint;
    DotAnimator dotAnimator;

    public LoadingView(DHAppRootView root, Context context, DHAppRootView parent)
    {
        super(context);
        this.parent = null;
        this.paint = new Paint();
        this.dotAnimator = new DotAnimator(this);
        this.root = root;
        this.parent = parent;
        // Text size is base size times density times 1.2, truncated; for example, 14 × 2.0 × 1.2 =
        // 33.6 gives 33.
        int textSize = (int)(PathConstants.baseTextSize * PathConstants.density * 1.2);
        this.paint.setColor(-13421773);
        this.paint.setTextSize(textSize);
        // Label and dot widths are measured once with the same paint that draws them, so the
        // centering in onMeasure matches what dispatchDraw paints.
        this.labelWidth = (int)this.paint.measureText("缓冲中 ");
        this.dotWidth = (int)this.paint.measureText("...");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        boolean handled;
        // Returning true while items are pending consumes the touch without passing it to
        // children.
        if (this.root.screen.pendingCount() > 0)
            handled = true;
        else
            handled = super.dispatchTouchEvent(event);
        return handled;
    }

    @Override
    public void dispatchConfigurationChanged(Configuration newConfig)
    {
        super.dispatchConfigurationChanged(newConfig);
        if (RuntimeState.deferredLoading)
            this.root.configCallback = new LoadingResetCallback(this);
        else
            this.parent.dismissLoading();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        this.root.layoutHelper.reset();
        PrefsStore.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a getSize(0) of 1080 with label width 200 and dot width 60 gives textX =
        // (1080 - 260) / 2 = 410.
        this.textX = ((this.root.screen.getSize(0) - this.labelWidth - this.dotWidth) / 2);
        this.textY = ((int)(0.8D * this.root.screen.getSize(2)));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.root.layoutHelper.setSize(width, height);
        post(new ShowFramesRunnable(this));
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        if (this.root.screen.pendingCount() > 0)
        {
            // Starts the animator only once per pending phase; run() then reschedules itself, and
            // setting running to false below lets its next run reset dotIndex.
            if (!this.dotAnimator.running)
            {
                this.dotAnimator.running = true;
                this.dotAnimator.run();
            }
            canvas.drawColor(-2013265920);
            canvas.drawText("缓冲中 ", this.textX, this.textY, this.paint);
            // A dotIndex of 0 draws the label with no dots.
            if (this.dotAnimator.dotIndex == 1)
                canvas.drawText(".", this.textX + this.labelWidth, this.textY, this.paint);
            else if (this.dotAnimator.dotIndex == 2)
                canvas.drawText("..", this.textX + this.labelWidth, this.textY, this.paint);
            else if (this.dotAnimator.dotIndex == 3)
                canvas.drawText("...", this.textX + this.labelWidth, this.textY, this.paint);
        }
        else
        {
            this.dotAnimator.running = false;
        }
    }
}
