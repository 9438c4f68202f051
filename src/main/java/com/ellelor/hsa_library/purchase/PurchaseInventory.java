/*
 * Keeps product details and owned purchases in two maps keyed by SKU, so adding an entry for a SKU
 * that is already present replaces it. Only this package can add entries, while lookups and
 * removal are public. The list getters return new ArrayList copies in hash-map order, so callers
 * can change them without touching the maps.
 */
package com.ellelor.hsa_library.purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseInventory {
    public Map<String, PurchaseInfo> details = new HashMap<String, PurchaseInfo>();
    public Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    PurchaseInventory() {}

    void addPurchase(Purchase p) { purchases.put(p.getSku(), p); }

    void addDetails(PurchaseInfo d) { details.put(d.getSku(), d); }

    /**
     * Removing a SKU that is not stored does nothing.
     */
    public void removePurchase(String sku) {
        if (purchases.containsKey(sku)) {
            purchases.remove(sku);
        }
    }

    List<String> getPurchaseSkus() {
        return new ArrayList<String>(purchases.keySet());
    }

    /**
     * Item types are compared with equals, so only exact string matches are returned.
     */
    List<String> getSkusOfType(String itemType) {
        List<String> ret = new ArrayList<String>();
        for (Purchase p : purchases.values()) {
            if (p.getItemType().equals(itemType)) ret.add(p.getSku());
        }
        return ret;
    }

    List<Purchase> getAllPurchases() {
        return new ArrayList<Purchase>(purchases.values());
    }

    public Purchase getPurchase(String sku) { return purchases.get(sku); }
    public PurchaseInfo getDetails(String sku) { return details.get(sku); }
    public boolean hasDetails(String sku) { return details.containsKey(sku); }
    public boolean hasPurchase(String sku) { return purchases.containsKey(sku); }
}
