/*
 * Callback interface that delivers a single boolean result to the caller.
 */
package com.ellelor.hsa_library.utils;

public interface BooleanCallback {
    void onResult(boolean result);
}
