/*
 * Runs a swipeable product tutorial on a ViewPager with a row of three indicator dots. onCreate
 * makes the status bar translucent and wires the skip, next and done buttons and the pager to
 * helper classes, each of which receives this activity. It then builds the dot row.
 * highlightIndicator and closeTutorial are final and package-visible, so the helper classes in
 * this package can call them.
 */
package com.torveto.wuyou.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;

public class ProductTourActivity extends FragmentActivity {
	ViewPager pager;
	PagerAdapter pagerAdapter;
	LinearLayout indicatorLayout;
	Button skipButton;
	Button doneButton;
	Button nextButton;
	boolean backgroundOpaque = true;
	/**
	 * Initializes swipe indicators.
	 */
	private void initIndicators() {
		indicatorLayout = LinearLayout.class.cast(findViewById(R.id.circles));
		final float scale = getResources().getDisplayMetrics().density;
		// Converts 5 dp to pixels with rounding. At density 2.0 this gives (int)(10 + 0.5) = 10 px
		// on each side of a dot.
		int padding = (int) (5 * scale + 0.5f);
		// Exactly three dots are added, and highlightIndicator reads children 0 to 2, so the two
		// counts must change together.
		for (int i = 0; i < 3; i++) {
			ImageView dot = new ImageView(this);
			dot.setImageResource(R.drawable.ic_swipe_indicator_white_18dp);
			dot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			dot.setAdjustViewBounds(true);
			dot.setPadding(padding, 0, padding, 0);
			indicatorLayout.addView(dot);
		}
		highlightIndicator(0);
	}
	/**
	 * Changes swipe indicator according to current step.
	 * 
	 * @param position
	 */
	final void highlightIndicator(int position) {
		// Positions 0 to 2 highlight one dot. Position 3 passes the guard but matches no dot, so
		// all three turn transparent, and 4 or above changes nothing.
		if (position < 4) {
			for (int i = 0; i < 3; i++) {
				ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
				if (i == position) {
					dot.setColorFilter(getResources().getColor(R.color.text_selected));
				} else {
					dot.setColorFilter(getResources().getColor(android.R.color.transparent));
				}
			}
		}
	}
	/**
	 * Closes tutorial.
	 */
	final void closeTutorial() {
		finish();
		// Runs after finish so the fade replaces the default exit animation.
		overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// Back steps to the previous page and closes the screen only from the first page; for
		// example, on page 2 it moves to page 1.
		if (pager.getCurrentItem() == 0) {
			super.onBackPressed();
		} else {
			pager.setCurrentItem(pager.getCurrentItem() - 1);
		}
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		// Lets the tutorial content draw behind the status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		setContentView(R.layout.activity_tutorial);
		skipButton = Button.class.cast(findViewById(R.id.skip));
		skipButton.setOnClickListener(new ProductTourSkipClickListener(ProductTourActivity.this));
		nextButton = Button.class.cast(findViewById(R.id.next));
		nextButton.setOnClickListener(new ProductTourNextClickListener(ProductTourActivity.this));
		doneButton = Button.class.cast(findViewById(R.id.done));
		doneButton.setOnClickListener(new ProductTourFinishClickListener(ProductTourActivity.this));
		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new ProductTourPagerAdapter(ProductTourActivity.this, getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		pager.setPageTransformer(true, new ProductTourPageTransformer(ProductTourActivity.this));
		pager.setOnPageChangeListener(new ProductTourPageChangeListener(ProductTourActivity.this));
		// Runs after the adapter is set and highlights dot 0 to match the pager's first page.
		initIndicators();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pager != null) {
			// Removing the listener stops page callbacks into the helper after the activity is
			// destroyed.
			pager.setOnPageChangeListener(null);
		}
	}
}
