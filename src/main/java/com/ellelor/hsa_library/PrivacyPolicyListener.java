/*
 * Handles the legal notice's privacy policy button by opening a second dialog that shows the
 * policy page. Its OK button hands control to PrivacyPolicyOkListener, which reads the activity
 * and context stored here to reopen the legal notice.
 */
package com.ellelor.hsa_library;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

class PrivacyPolicyListener implements DialogInterface.OnClickListener {

    final SelectorActivity activity;
    final Context context;

    PrivacyPolicyListener(SelectorActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The dialog uses the same light AppCompat alert theme as the legal notice built in
        // SelectorActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        TermsWebView privacyPolicy = new TermsWebView(context, 2);

        builder.setView(privacyPolicy);
        builder.setNegativeButton(R.string.ok, new PrivacyPolicyOkListener(this));

        builder.show();

    }
}
