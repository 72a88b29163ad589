package com.torveto.wuyou.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the names of the places a POI search found, one per row, in the nearby-row layout; its
 * items are the places.
 */
public class PoiAdapter extends NearbyAdapter
{

	private ArrayList<PoiItem> pois;

	public PoiAdapter(Context context, ArrayList<PoiItem> pois)
	{
		super(context, titles(pois));
		// The titles were copied above, so later changes to pois do not change the row text.
		this.pois = pois;
	}

	private static List<String> titles(List<PoiItem> pois)
	{
		List<String> titles = new ArrayList<String>();
		for (PoiItem poi : pois)
		{
			titles.add(poi.getTitle());
		}
		return titles;
	}

	/**
	 * Rows show titles, but the item is the PoiItem itself. Both lists come from the same source
	 * in the same order.
	 */
	@Override
	public Object getItem(int position)
	{
		return pois.get(position);
	}

}
