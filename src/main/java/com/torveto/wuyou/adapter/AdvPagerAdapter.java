package com.torveto.wuyou.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Endless ad pager: any page number maps onto the ad images in turn, so the pager can scroll on
 * in both directions from the middle.
 */
public class AdvPagerAdapter extends PagerAdapter {

	private ArrayList<ImageView> views;
	private SparseIntArray shownAt = new SparseIntArray();

	public AdvPagerAdapter(ArrayList<ImageView> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		// MAX_VALUE pages make the pager practically endless. With no images it shows none, which
		// also keeps the % below from dividing by zero.
		return views.size() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// For example, with 3 images, pages 4 and 7 both show image 1.
		int index = position % views.size();
		ImageView view = views.get(index);
		// One image serves every page that maps onto it; it leaves its old page before showing here.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		// Records the newest page each image sits on, which destroyItem checks.
		shownAt.put(index, position);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		int index = position % views.size();
		// The pager may drop an old page after the same image moved on to a new one; keep it then.
		if (shownAt.get(index, -1) == position) {
			container.removeView((View) object);
			shownAt.delete(index);
		}
	}
}
