/*
 * Startup counterpart of ProductQueryCallback that works on playStoreBilling. After billing setup
 * it queries the inventory for the app's product ids and continues in PurchaseResultCallback. When
 * setup failed, the client is missing or the query throws, it still starts the trail download and
 * clears the activity's purchaseInProgress flag, so a billing failure does not stop startup.
 */
package com.ellelor.hsa_library;

import com.ellelor.hsa_library.purchase.BillingClient;
import com.ellelor.hsa_library.purchase.PurchaseResult;
import com.ellelor.hsa_library.utils.AppDataManager;

import java.util.List;

class PurchaseQueryCallback implements BillingClient.PurchaseQueryListener {

    final StartupCheckListener startupListener;
    final AppDataManager appData;

    PurchaseQueryCallback(StartupCheckListener startupListener, AppDataManager appData) {
        this.startupListener = startupListener;
        this.appData = appData;
    }

    @Override
    public void onQueryResult(PurchaseResult result) {
        if (startupListener.activity.playStoreBilling == null || result.isFailure()) {

            startupListener.activity.startTrailDownload(
                    startupListener.context);

            startupListener.activity.purchaseInProgress = false;

        } else {
            List<String> productIds = appData.getLowerProductIdList();

            try {
                // Passing this object lets the result callback reach the startup listener, the
                // activity and appData.
                BillingClient.PurchaseResultListener callback = new PurchaseResultCallback(this);
                startupListener.activity.playStoreBilling.queryInventory(true, productIds, null,
                        callback);
            } catch (BillingClient.BillingException e) {

                startupListener.activity.startTrailDownload(
                        startupListener.context);

                startupListener.activity.purchaseInProgress = false;

            }
        }

    }

}
