package com.torveto.wuyou.adapter;

import android.content.Context;

import com.torveto.wuyou.model.NousMdl;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the titles of the maintenance tips, one per row, in the nearby-row layout.
 */
public class NousAdapter extends NearbyAdapter
{

	public NousAdapter(Context context, List<NousMdl> nouses)
	{
		super(context, titles(nouses));
	}

	/**
	 * Titles are copied in list order, so row i shows item i. A null list throws
	 * NullPointerException.
	 */
	private static List<String> titles(List<NousMdl> nouses)
	{
		List<String> titles = new ArrayList<String>();
		for (NousMdl nous : nouses)
		{
			titles.add(nous.getTitle());
		}
		return titles;
	}

}
