/*
 * Fragment showing the permit information layout, with its permit TextView set to
 * LinkMovementMethod so links in the text respond to taps.
 */
package com.ellelor.hsa_library;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PermitInfoFragment extends android.support.v4.app.Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.permit_info_fragment_layout, container, false);
		TextView permitContent = (TextView)v.findViewById(R.id.permit_content);
		// Without a movement method, link spans are drawn but do nothing when tapped.
		permitContent.setMovementMethod(LinkMovementMethod.getInstance());
		return v;
	}
}
