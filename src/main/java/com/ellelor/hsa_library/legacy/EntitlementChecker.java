package com.ellelor.hsa_library.legacy;

import com.ellelor.hsa_library.purchase.Purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the store purchases registered for the logged-in user, by SKU (lowercased), and answers
 * whether a product is among them.
 */
public class EntitlementChecker {

    private static final Map<String, Purchase> registered = new HashMap<>();

    /**
     * Registers each purchase that carries a SKU and a token. Returns true when every purchase in
     * the list was registered; an empty list registers nothing and succeeds.
     */
    public static boolean registerPurchases(List<Purchase> purchases) {
        boolean all = true;
        synchronized (registered) {
            for (Purchase purchase : purchases) {
                if (purchase == null || purchase.getSku() == null || purchase.getToken() == null) {
                    all = false;
                    continue;
                }
                registered.put(purchase.getSku().toLowerCase(), purchase);
            }
        }
        return all;
    }

    /**
     * True when the list is non-empty and every product in it (by SKU) is held by a registered
     * purchase. A product that was never bought is not an entitlement.
     */
    public static boolean checkEntitlement(List<Purchase> products) {
        if (products == null || products.isEmpty()) {
            return false;
        }
        synchronized (registered) {
            for (Purchase product : products) {
                if (product == null || product.getSku() == null
                        || !registered.containsKey(product.getSku().toLowerCase())) {
                    return false;
                }
            }
        }
        return true;
    }
}
