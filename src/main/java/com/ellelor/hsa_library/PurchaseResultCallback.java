/*
 * Handles the startup inventory result. On success it syncs the store purchases into app data,
 * starts the trail download and disposes playStoreBilling. On failure it starts the download
 * without syncing. Both paths clear purchaseInProgress.
 */
package com.ellelor.hsa_library;

import com.ellelor.hsa_library.purchase.BillingClient;
import com.ellelor.hsa_library.purchase.PurchaseInventory;
import com.ellelor.hsa_library.purchase.PurchaseResult;

class PurchaseResultCallback implements BillingClient.PurchaseResultListener {

    final PurchaseQueryCallback queryCallback;

    PurchaseResultCallback(PurchaseQueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }

    @Override
    public void onPurchaseResult(PurchaseResult result, PurchaseInventory inv) {

        if (result.isFailure()) {

            queryCallback.startupListener.activity.startTrailDownload(queryCallback.startupListener.context);

            queryCallback.startupListener.activity.purchaseInProgress = false;

        } else {

            // The sync finishes before startTrailDownload is called, so it is complete before the
            // download task is created.
            queryCallback.appData.syncPlayStorePurchases(queryCallback.startupListener.activity.getApplicationContext(), inv);
            queryCallback.startupListener.activity.startTrailDownload(
                    queryCallback.startupListener.context);

            queryCallback.startupListener.activity.purchaseInProgress = false;

            queryCallback.startupListener.activity.playStoreBilling.dispose();
        }
    }

}
