/*
 * Reopens the legal notice after the privacy policy dialog is closed with OK, so the user still
 * has to agree or disagree before going on.
 */
package com.ellelor.hsa_library;

import android.content.DialogInterface;

class PrivacyPolicyOkListener implements DialogInterface.OnClickListener {

        final PrivacyPolicyListener listener;

        PrivacyPolicyOkListener(PrivacyPolicyListener listener) {
            this.listener = listener;
        }

@Override
public void onClick(DialogInterface dialog, int which) {
        listener.activity.showLegalNotice(listener.context);
        }

        }
