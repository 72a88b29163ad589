/*
 * Draws the text itself. Each onDraw paints it at x = viewWidth - offset, moves offset on and
 * invalidates, so frames keep coming while scrolling is true. Until init runs, paint is null and
 * the view draws as a normal TextView.
 */
package com.torveto.wuyou.customWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A one-line text that scrolls from right to left over and over. init() measures the text, so it
 * is called again after setText.
 */
public class AutoScrollTextView extends TextView {

	private String text = "";
	private Paint paint;
	private float textLength;
	private float viewWidth;
	private float offset;
	private float baseline;
	private boolean scrolling;

	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(WindowManager windowManager) {
		paint = getPaint();
		paint.setColor(getCurrentTextColor());
		text = getText().toString();
		textLength = paint.measureText(text);
		viewWidth = getWidth();
		if (viewWidth == 0) {
			// Before layout, getWidth returns 0, so the display width is used instead.
			viewWidth = windowManager.getDefaultDisplay().getWidth();
		}
		// The baseline is placed one text size below the top padding.
		baseline = getTextSize() + getPaddingTop();
		offset = 0;
	}

	public void startScroll() {
		scrolling = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (paint == null) {
			super.onDraw(canvas);
			return;
		}
		canvas.drawText(text, viewWidth - offset, baseline, paint);
		if (scrolling) {
			offset += 1.5f;
			// The text has fully left the left edge once offset exceeds viewWidth + textLength.
			// For example, with a width of 300 and text 200 wide, it restarts at the right edge
			// after about 334 frames (500 / 1.5).
			if (offset > viewWidth + textLength) {
				offset = 0;
			}
			invalidate();
		}
	}
}
