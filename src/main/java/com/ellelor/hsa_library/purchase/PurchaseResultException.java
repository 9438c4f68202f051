/*
 * Exception that carries a PurchaseResult and uses its message as the exception message; every
 * constructor ends in the (result, cause) one, with a null cause when none is given.
 */
package com.ellelor.hsa_library.purchase;

public class PurchaseResultException extends Exception {
    public PurchaseResult getResult() { return result; }
    PurchaseResult result;

    public PurchaseResultException(int response, String message) {
        this(new PurchaseResult(response, message));
    }

    public PurchaseResultException(PurchaseResult r) {
        this(r, null);
    }

    public PurchaseResultException(int response, String message, Exception cause) {
        this(new PurchaseResult(response, message), cause);
    }

    public PurchaseResultException(PurchaseResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }
}
