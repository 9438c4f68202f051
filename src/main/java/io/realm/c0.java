/*
 * Declares a cancel() request and an isCancelled() query, with no state.
 */
package io.realm;

public interface c0 {
    void cancel();
    boolean isCancelled();
}
