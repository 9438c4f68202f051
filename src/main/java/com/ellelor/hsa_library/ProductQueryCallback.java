/*
 * Receives the outcome of setting up productBilling and, when setup worked, asks it for the
 * inventory of the app's product ids. It passes itself to ProductPurchaseCallback, so that
 * callback can reach the fragments and the setup listener. Each failure path (no client, failed
 * setup or a thrown BillingException) falls back to refreshing the list and map fragments
 * directly.
 */
package com.ellelor.hsa_library;

import com.ellelor.hsa_library.purchase.BillingClient;
import com.ellelor.hsa_library.purchase.PurchaseResult;

import java.util.List;

class ProductQueryCallback implements BillingClient.PurchaseQueryListener {

    final ProductSetupListener setupListener;
    /**
     * Either fragment may be null when the pager has no fragment under that tag yet; each refresh
     * below checks for that.
     */
    final TrailSelectorFragment selectorFragment;
    final TrailMapFragment mapFragment;

    ProductQueryCallback(ProductSetupListener setupListener, TrailSelectorFragment selectorFragment, TrailMapFragment mapFragment) {
        this.setupListener = setupListener;
        this.selectorFragment = selectorFragment;
        this.mapFragment = mapFragment;
    }

    @Override
    public void onQueryResult(PurchaseResult result) {
        if (setupListener.activity.productBilling == null || result.isFailure()) {
            if (selectorFragment != null) {
                selectorFragment.refreshTrails(true);
            }

            if (mapFragment != null) {
                mapFragment.reloadTrails(true);
            }
        } else {
            List<String> productIds = setupListener.appData.getLowerProductIdList();

            try {
                BillingClient.PurchaseResultListener callback = new ProductPurchaseCallback(this);
                setupListener.activity.productBilling.queryInventory(true, productIds, null,
                        callback);
            } catch (BillingClient.BillingException e) {
                if (selectorFragment != null) {
                    selectorFragment.refreshTrails(true);
                }

                if (mapFragment != null) {
                    mapFragment.reloadTrails(true);
                }
            }
        }
    }

}
