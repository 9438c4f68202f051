/*
 * Handles the inventory query result at the end of the post-download billing chain. On success it
 * stores the purchases, and in either case it refreshes the trail list and map fragments with a
 * forced reload. The activity's billing client is disposed at the end, and ProductSetupListener
 * builds a new one each time it starts this chain.
 */
package com.ellelor.hsa_library;

import com.ellelor.hsa_library.purchase.BillingClient;
import com.ellelor.hsa_library.purchase.PurchaseInventory;
import com.ellelor.hsa_library.purchase.PurchaseResult;

class ProductPurchaseCallback implements BillingClient.PurchaseResultListener {

    final ProductQueryCallback queryCallback;

    ProductPurchaseCallback(ProductQueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }

    @Override
    public void onPurchaseResult(PurchaseResult result, PurchaseInventory inv) {
        if (result.isSuccess()) {


            // Purchases are synced before the fragments refresh, so the refresh runs after the
            // inventory has been applied.
            queryCallback.setupListener.appData.syncPlayStorePurchases(queryCallback.setupListener.activity.getApplicationContext(), inv);

            if (queryCallback.selectorFragment != null) {
                queryCallback.selectorFragment.refreshTrails(true);
            }

            if (queryCallback.mapFragment != null) {
                queryCallback.mapFragment.reloadTrails(true);
            }

        } else {
            if (queryCallback.selectorFragment != null) {
                queryCallback.selectorFragment.refreshTrails(true);
            }

            if (queryCallback.mapFragment != null) {
                queryCallback.mapFragment.reloadTrails(true);
            }
        }

        // This runs after both branches, so the client is released whether or not the query
        // succeeded.
        queryCallback.setupListener.activity.productBilling.dispose();
    }
}
