/*
 * Checked exception for purchase errors, created with or without a message.
 */
package com.ellelor.hsa_library.purchase;

public class PurchaseError extends Exception {
    public PurchaseError() { super(); }
    public PurchaseError(String message) { super(message); }

    private static final long serialVersionUID = 1L;
}
