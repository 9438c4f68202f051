/*
 * Declares a flag, a test by field name, and a string array.
 */
package io.realm;

public interface u {
    boolean a();
    boolean b(String fieldName);
    String[] c();
}
