/*
 * Shows the user guide by inflating its fixed layout for the container without attaching it, as
 * Fragment.onCreateView expects.
 */
package com.ellelor.hsa_library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class UserGuideFragment extends android.support.v4.app.Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.userguide_layout, container, false);
    return rootView;
  }
}
