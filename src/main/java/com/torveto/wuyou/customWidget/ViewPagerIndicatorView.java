/*
 * Stacks a tab row above a ViewPager, filled from a map of titles to pages. The tabs and pages
 * lists are kept in the same order, so index i is both the i-th tab and pager item i.
 * TabClickListener moves the pager to its index, and onPageSelected recolours the tabs. The
 * adapter adds and removes the caller's own page views, so a page view must not already have a
 * parent.
 */
package com.torveto.wuyou.customWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A row of tab titles over a pager of the tabs' pages; tapping a title or swiping switches page
 * and the current title is coloured.
 */
public class ViewPagerIndicatorView extends LinearLayout implements ViewPager.OnPageChangeListener {

	private LinearLayout tabRow;
	private ViewPager pager;
	private List<TextView> tabs = new ArrayList<TextView>();
	private List<View> pages = new ArrayList<View>();

	public ViewPagerIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		tabRow = new LinearLayout(context);
		addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		pager = new ViewPager(context);
		// Height 0 with weight 1 gives the pager all the height left below the tab row.
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * One tab per entry, in the map's order: the key is the title, the value the page.
	 */
	public void setupLayout(Map<String, View> pageMap) {
		tabRow.removeAllViews();
		tabs.clear();
		pages.clear();
		// Tab order follows the map's iteration order; a LinkedHashMap, for example, keeps
		// insertion order.
		for (Map.Entry<String, View> entry : pageMap.entrySet()) {
			TextView tab = new TextView(getContext());
			tab.setText(entry.getKey());
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 20, 0, 20);
			// pages.size() taken before the add is this entry's index: 0 for the first entry, 1
			// for the second.
			tab.setOnClickListener(new TabClickListener(pages.size()));
			// Width 0 with weight 1 shares the row equally among all tabs.
			tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			tabs.add(tab);
			pages.add(entry.getValue());
		}
		// The adapter is attached only after both lists are filled, so getCount sees every page.
		pager.setAdapter(new PagesAdapter());
		pager.setOnPageChangeListener(this);
		// Colours tab 0 directly, since setting the listener does not itself report the starting
		// page.
		onPageSelected(0);
	}

	@Override
	public void onPageSelected(int position) {
		// Recolours every tab, the one at position with text_selected and the rest with
		// text_color. With an empty map there are no tabs and nothing changes.
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).setTextColor(getResources().getColor(
					i == position ? R.color.text_selected : R.color.text_color));
		}
	}

	/**
	 * Scroll callbacks are required by the interface but unused here.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	class TabClickListener implements OnClickListener {
		final int index;

		TabClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			pager.setCurrentItem(index);
		}
	}

	class PagesAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page view serves as its own key, because instantiateItem returns the view it
			// added.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pages.get(position));
			return pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
