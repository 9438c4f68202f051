package com.ellelor.hsa_library.purchase;

/**
 * One owned product. Only the SKU is given by the caller; the billing client fills in the rest
 * (type, token, order id, package and time) when it records or delivers the purchase.
 */
public class Purchase {

    String sku;
    String itemType = BillingClient.ITEM_TYPE_INAPP;
    String token;
    String orderId;
    String packageName;
    long purchaseTime;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() { return sku; }
    public String getItemType() { return itemType; }
    public String getToken() { return token; }
    public String getOrderId() { return orderId; }
    public String getPackageName() { return packageName; }
    public long getPurchaseTime() { return purchaseTime; }
}
