// Stand-in for the in-app billing helper that runs one purchase flow: a billing stand-in that
// answers unpaid. There is no store screen; a flow ends as cancelled unless a test recorded a
// purchase of its SKU (BillingClient.recordPurchase), which the flow then delivers.
package com.ellelor.hsa_library.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class BillingHelper extends BillingClient {

    private PurchaseListener pendingListener;
    private String pendingSku;
    private int pendingRequestCode;

    public BillingHelper(Activity activity, String base64PublicKey) {
        super(activity, base64PublicKey);
    }

    /**
     * Starts the flow for sku. Its result comes back, as from the store screen, on the main
     * thread through handleActivityResult: RESULT_OK when a purchase of sku is recorded, else
     * RESULT_CANCELED.
     */
    public void launchPurchaseFlow(Activity activity, final String sku, final int requestCode,
                                   PurchaseListener listener) throws PurchaseFlowException {
        if (!setupDone || disposed) {
            throw new PurchaseFlowException("Billing is not set up.");
        }
        if (pendingListener != null) {
            throw new PurchaseFlowException("A purchase flow is already running.");
        }
        pendingListener = listener;
        pendingSku = sku;
        pendingRequestCode = requestCode;
        final int resultCode = findPurchase(sku) != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handleActivityResult(requestCode, resultCode, null);
            }
        });
    }

    /**
     * Finishes the running flow when requestCode is its own: the listener gets the recorded
     * purchase, or a user-cancelled result. Returns false for any other request.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (pendingListener == null || disposed || requestCode != pendingRequestCode) {
            return false;
        }
        PurchaseListener listener = pendingListener;
        Purchase purchase = findPurchase(pendingSku);
        pendingListener = null;
        if (resultCode == Activity.RESULT_OK && purchase != null) {
            listener.onPurchaseFinished(new PurchaseResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } else {
            listener.onPurchaseFinished(new PurchaseResult(BILLING_RESPONSE_RESULT_USER_CANCELED,
                    "Purchase not completed."), null);
        }
        return true;
    }

    @Override
    public void dispose() {
        super.dispose();
        pendingListener = null;
    }

    /** The text for a billing response code. */
    public static String responseMessage(int code) {
        switch (code) {
            case 0: return "0:OK";
            case 1: return "1:User Canceled";
            case 3: return "3:Billing Unavailable";
            default: return code + ":Unknown";
        }
    }

    public interface PurchaseQueryListener extends BillingClient.PurchaseQueryListener {
    }

    public interface PurchaseListener {
        void onPurchaseFinished(PurchaseResult result, Purchase info);
    }

    public static class PurchaseFlowException extends Exception {
        public PurchaseFlowException(String message) {
            super(message);
        }
    }
}
