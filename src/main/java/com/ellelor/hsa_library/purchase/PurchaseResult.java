/*
 * Pairs a billing response code with a readable message; only code 0 counts as success.
 */
package com.ellelor.hsa_library.purchase;

public class PurchaseResult {
    int code;
    String message;

    public String getMessage() { return message; }
    public int getCode() { return code; }

    public PurchaseResult(int response, String message) {
        code = response;
        // A null or blank message is replaced by BillingHelper's text for the code; otherwise that
        // text is appended, so "Bad SKU" becomes "Bad SKU (response: text for the code)".
        if (message == null || message.trim().length() == 0)
            this.message = BillingHelper.responseMessage(response);
        else
            this.message = message + " (response: " + BillingHelper.responseMessage(response) + ")";
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
