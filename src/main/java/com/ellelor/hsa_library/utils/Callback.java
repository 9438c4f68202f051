/*
 * Callback interface with one argument-free call method, used as a notification hook.
 */
package com.ellelor.hsa_library.utils;

public interface Callback {
    void call();
}
