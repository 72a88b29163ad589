/*
 * A plain View whose onDraw only calls the superclass, so it draws nothing of its own.
 */
package io.app.root;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

class EmptyDrawView extends View
{
	EmptyDrawView(Context context)
	{
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}
}
