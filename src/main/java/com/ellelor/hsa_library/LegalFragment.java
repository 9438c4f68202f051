/*
 * Stacks two TermsWebView pages in a vertical LinearLayout built in code, with no layout file.
 */
package com.ellelor.hsa_library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ellelor.hsa_library.utils.AgreementFileResolver;

/**
 * Information's legal page: the terms of use above the privacy policy, each in half the page.
 */
public class LegalFragment extends android.support.v4.app.Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout rootView = new LinearLayout(getActivity());
    rootView.setOrientation(LinearLayout.VERTICAL);
    // Height 0 with weight 1 splits the vertical space evenly between the views, whatever the
    // length of each document.
    rootView.addView(new TermsWebView(getActivity(), AgreementFileResolver.TERMS_OF_USE), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    // The same params give the privacy policy the lower half.
    rootView.addView(new TermsWebView(getActivity(), AgreementFileResolver.PRIVACY_POLICY), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    return rootView;
  }
}
