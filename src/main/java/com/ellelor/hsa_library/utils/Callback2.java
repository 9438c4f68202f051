package com.ellelor.hsa_library.utils;

/**
 * The type of MainActivity's location-event listener. Nothing calls it yet, so it declares no
 * method.
 */
public interface Callback2 {
}
