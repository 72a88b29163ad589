/*
 * Lays out a square ViewGroup with a centre button, a corner button and a ring of icon-and-title
 * items built from two arrays. Child 0 is the centre button and child 1 the corner button.
 * Children from index 2 onward are the items, and setMenuItems, onLayout and onClick all rely on
 * this order. Every child is sized at a quarter of the side, and the items are spread evenly
 * around a circle. A click goes to one MenuClickCallback method chosen by which child was tapped;
 * an item is identified by its Integer tag.
 */
package com.torveto.wuyou.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A round menu: the items (icon over title) sit evenly on a circle around a centre button, with a
 * contact button in the lower right corner. Clicks go to MenuClickCallback.
 */
public class CircleMenuLayout extends ViewGroup implements View.OnClickListener {

	private Button centerButton;
	private Button contactButton;
	private int itemCount;
	private MenuClickCallback listener;

	public CircleMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		centerButton = new Button(context);
		centerButton.setText("一键求救");
		centerButton.setOnClickListener(this);
		addView(centerButton);
		contactButton = new Button(context);
		contactButton.setText("联系家人");
		contactButton.setOnClickListener(this);
		addView(contactButton);
	}

	/**
	 * Item i shows icons[i] over titles[i]; both arrays have one entry per item.
	 */
	public void setMenuItems(int[] icons, String[] titles) {
		// Removes the previous items, which are children 2 onward. On the first call itemCount is
		// 0, so nothing is removed.
		removeViews(2, itemCount);
		// The item count comes from titles, so icons needs at least as many entries, or icons[i]
		// throws.
		itemCount = titles.length;
		for (int i = 0; i < itemCount; i++) {
			LinearLayout item = new LinearLayout(getContext());
			item.setOrientation(LinearLayout.VERTICAL);
			item.setGravity(Gravity.CENTER);
			ImageView icon = new ImageView(getContext());
			icon.setImageResource(icons[i]);
			item.addView(icon);
			TextView title = new TextView(getContext());
			title.setText(titles[i]);
			title.setGravity(Gravity.CENTER);
			item.addView(title);
			// onClick passes this index tag on as the item's position.
			item.setTag(i);
			item.setOnClickListener(this);
			addView(item);
		}
		requestLayout();
	}

	public void setOnMenuItemClickListener(MenuClickCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}
		if (v == centerButton) {
			listener.onCenterClick(v);
		} else if (v == contactButton) {
			listener.onContactClick(v);
		} else {
			// Any child other than the two buttons is an item, whose tag was set in setMenuItems.
			listener.onItemClick(v, (Integer) v.getTag());
		}
	}

	/** Square, as wide as the space allows. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// When the height gives no limit (UNSPECIFIED mode or zero), the width alone sets the
		// square.
		int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height == 0
				? width : Math.min(width, height);
		setMeasuredDimension(size, size);
		// Every child, the buttons included, is measured at exactly a quarter of the side, so a
		// side of 400 gives 100.
		int childSpec = MeasureSpec.makeMeasureSpec(size / 4, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childSpec, childSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int size = r - l;
		int child = size / 4;
		int centre = size / 2;
		centerButton.layout(centre - child / 2, centre - child / 2, centre + child / 2, centre + child / 2);
		// The corner button fills the bottom-right cell of the square.
		contactButton.layout(size - child, size - child, size, size);
		// This radius keeps items inside the square. For size 400 and child 100 it is 150, so the
		// top item is centred at y 50 and spans 0 to 100.
		double radius = size / 2.0 - child / 2.0;
		for (int i = 0; i < itemCount; i++) {
			// Item 0 is at the top, the rest follow clockwise.
			double angle = Math.toRadians(360.0 * i / itemCount - 90);
			int x = centre + (int) (radius * Math.cos(angle));
			int y = centre + (int) (radius * Math.sin(angle));
			getChildAt(2 + i).layout(x - child / 2, y - child / 2, x + child / 2, y + child / 2);
		}
	}
}
