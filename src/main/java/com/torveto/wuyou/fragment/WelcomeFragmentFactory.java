/*
 * Fragment that shows one layout chosen by resource id: newInstance stores the id in the arguments
 * bundle, and onCreateView inflates that layout without attaching it to the container.
 */
package com.torveto.wuyou.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WelcomeFragmentFactory extends Fragment {
	
	/**
	 * Keeping the id in the arguments instead of a field lets it survive when the system recreates
	 * the fragment.
	 */
	public static WelcomeFragmentFactory newInstance(int layoutId){
		WelcomeFragmentFactory fragment = new WelcomeFragmentFactory();
		Bundle args = new Bundle();
		args.putInt("layoutid", layoutId);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(
				getArguments().getInt("layoutid", -1), container, false);
	}

}
