/*
 * Shows the static trail information layout and sets a LinkMovementMethod on its content1 text
 * view, so links in that text respond to taps instead of rendering as plain text.
 */
package com.ellelor.hsa_library;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TrailInfoFragment extends android.support.v4.app.Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.trail_info_fragment_layout, container, false);
		TextView tv = (TextView) rootView.findViewById(R.id.content1);
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		return rootView;
	}

}
