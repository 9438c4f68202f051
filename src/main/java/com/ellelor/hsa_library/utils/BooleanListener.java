/*
 * Listener interface that receives a single boolean checked state.
 */
package com.ellelor.hsa_library.utils;

public interface BooleanListener {
    void onResult(boolean isChecked);
}
