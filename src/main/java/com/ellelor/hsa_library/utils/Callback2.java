package com.ellelor.hsa_library.utils;

/**
 * The type of MainActivity's location-event listener. It declares no method.
 */
public interface Callback2 {
}
