package com.ellelor.hsa_library.utils;

import android.content.Context;

/**
 * Finds the agreement documents shipped in the app's assets (assets/legal/). The path is relative
 * to the file root, for loading as "file:///" + path.
 */
public class AgreementFileResolver {

    public static final int TERMS_OF_USE = 1;
    public static final int PRIVACY_POLICY = 2;

    public AgreementFileResolver(Context context) {
    }

    /**
     * 1 gives the terms of use, 2 the privacy policy, any other type null.
     */
    public String getAgreementPath(int agreementType) {
        if (agreementType == TERMS_OF_USE) {
            return "android_asset/legal/terms.html";
        } else if (agreementType == PRIVACY_POLICY) {
            return "android_asset/legal/privacy.html";
        }
        return null;
    }
}
