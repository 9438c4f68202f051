// Stand-in for the in-app billing client: a billing stand-in that answers unpaid. Setup succeeds,
// inventory queries give details for the SKUs asked for, priced as the synced trail catalog lists them,
// and no purchases, unless a test recorded one with recordPurchase.
package com.ellelor.hsa_library.purchase;

import android.content.Context;

import com.ellelor.hsa_library.utils.AppDataManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BillingClient {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    /** Purchases recorded by a test, by SKU. Nothing else adds to it. */
    private static final Map<String, Purchase> recorded = new LinkedHashMap<>();

    final Context context;
    boolean setupDone = false;
    boolean disposed = false;
    boolean consume = false;
    boolean loading = false;

    /**
     * No purchase signature is checked here, so the key is not kept.
     */
    public BillingClient(Context context, String base64PublicKey) {
        this.context = context;
    }

    /**
     * Records a purchase of purchase.getSku() as owned, giving it a token, an order id and a time.
     * Only a test calls this.
     */
    public static void recordPurchase(Purchase purchase) {
        if (purchase.token == null) {
            purchase.token = UUID.randomUUID().toString();
        }
        if (purchase.orderId == null) {
            purchase.orderId = UUID.randomUUID().toString();
        }
        if (purchase.purchaseTime == 0) {
            purchase.purchaseTime = System.currentTimeMillis();
        }
        synchronized (recorded) {
            recorded.put(purchase.getSku(), purchase);
        }
    }

    /** Forgets every recorded purchase. Only a test calls this. */
    public static void clearPurchases() {
        synchronized (recorded) {
            recorded.clear();
        }
    }

    /** The recorded purchase of sku, with this app's package name, or null. */
    Purchase findPurchase(String sku) {
        Purchase purchase;
        synchronized (recorded) {
            purchase = recorded.get(sku);
        }
        if (purchase != null && purchase.packageName == null) {
            purchase.packageName = context.getPackageName();
        }
        return purchase;
    }

    /**
     * With consume set, owned purchases are consumed once an inventory query has reported them,
     * so they can be bought again.
     */
    public void startSetup(boolean consume, PurchaseQueryListener listener) {
        if (disposed) {
            listener.onSetupFinished(new PurchaseResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing client was disposed."));
            return;
        }
        this.consume = consume;
        setupDone = true;
        listener.onSetupFinished(new PurchaseResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void queryPurchases(boolean consume, PurchaseQueryListener listener) {
        startSetup(consume, listener);
    }

    /**
     * Reports every owned purchase and, when querySkuDetails is set, details for each SKU asked
     * for: its type, its SKU as title and its price.
     */
    public void queryInventory(boolean querySkuDetails, List<String> itemSkus, List<String> subsSkus,
                               PurchaseResultListener listener) throws BillingException {
        if (!setupDone || disposed) {
            throw new BillingException("Billing is not set up.");
        }
        if (loading) {
            throw new BillingException("Another query is in progress.");
        }
        loading = true;
        PurchaseInventory inventory = new PurchaseInventory();
        List<String> owned;
        synchronized (recorded) {
            owned = new ArrayList<>(recorded.keySet());
        }
        for (String sku : owned) {
            inventory.addPurchase(findPurchase(sku));
        }
        if (consume) {
            synchronized (recorded) {
                recorded.keySet().removeAll(owned);
            }
        }
        if (querySkuDetails) {
            addDetails(inventory, itemSkus, ITEM_TYPE_INAPP);
            addDetails(inventory, subsSkus, ITEM_TYPE_SUBS);
        }
        try {
            listener.onInventoryLoaded(new PurchaseResult(BILLING_RESPONSE_RESULT_OK,
                    "Inventory refresh successful."), inventory);
        } finally {
            loading = false;
        }
    }

    public void queryDetails(boolean querySkuDetails, List<String> itemSkus, List<String> subsSkus,
                             PurchaseResultListener listener) throws BillingException {
        queryInventory(querySkuDetails, itemSkus, subsSkus, listener);
    }

    private void addDetails(PurchaseInventory inventory, List<String> skus, String itemType) {
        if (skus == null) {
            return;
        }
        // The store's catalog: the default price the app synced for each trail (a SKU is
        // "<package>.<trail id>"); a SKU without one has no details, as in the store.
        AppDataManager data = new AppDataManager(context);
        for (String sku : skus) {
            double price = data.getDefaultPrice(sku.substring(sku.lastIndexOf('.') + 1));
            if (price >= 0) {
                inventory.addDetails(new PurchaseInfo(sku, itemType, String.format(Locale.US, "%.2f", price),
                        (int) Math.round(price * 1000000), "", sku, ""));
            }
        }
    }

    /** Ends the query in progress, so the listener may start another. */
    public void finishLoading() {
        loading = false;
    }

    public void dispose() {
        disposed = true;
        setupDone = false;
    }

    public static class BillingException extends Exception {
        public BillingException(String message) {
            super(message);
        }
    }

    /**
     * Callers implement one of three names. The client calls onSetupFinished; each default hands
     * on to the next name, so whichever one a listener implements is reached.
     */
    public interface PurchaseQueryListener {
        default void onSetupFinished(PurchaseResult result) {
            onQueryResult(result);
        }

        default void onQueryResult(PurchaseResult result) {
            onQueryComplete(result);
        }

        default void onQueryComplete(PurchaseResult result) {
        }
    }

    /**
     * As PurchaseQueryListener: the client calls onInventoryLoaded, which hands on to
     * onPurchaseResult and then onPurchasesLoaded.
     */
    public interface PurchaseResultListener {
        default void onInventoryLoaded(PurchaseResult result, PurchaseInventory inventory) {
            onPurchaseResult(result, inventory);
        }

        default void onPurchaseResult(PurchaseResult result, PurchaseInventory inventory) {
            onPurchasesLoaded(result, inventory);
        }

        default void onPurchasesLoaded(PurchaseResult result, PurchaseInventory inventory) {
        }
    }
}
