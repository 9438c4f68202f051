/*
 * A WebView that, when built with an agreement type, loads the local file AgreementFileResolver
 * returns for it as a file URL; the two layout constructors load nothing.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.ellelor.hsa_library.utils.AgreementFileResolver;

public class TermsWebView extends WebView {

	private static final String TAG = "TermsWebView";

	public TermsWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TermsWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TermsWebView(Context context, int agreementType) {
		super(context);
		String path = new AgreementFileResolver(context).getAgreementPath(agreementType);
		this.loadUrl("file:///" + path);
	}
}
