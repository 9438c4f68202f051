package com.ellelor.hsa_library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Information's legal page: the terms of use above the privacy policy, each in half the page.
 */
public class LegalFragment extends android.support.v4.app.m {
  @Override
  public View F0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout rootView = new LinearLayout(n());
    rootView.setOrientation(LinearLayout.VERTICAL);
    // Agreement type 1 is the terms of use and 2 the privacy policy, as in the legal notice.
    rootView.addView(new TermsWebView(n(), 1), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    rootView.addView(new TermsWebView(n(), 2), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    return rootView;
  }
}
