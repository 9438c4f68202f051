/*
 * Carries a product's store listing as read-only values, built once and read through getters.
 * Every field is final, and the constructor is package-private, so only code in the purchase
 * package can create one.
 */
package com.ellelor.hsa_library.purchase;

/**
 * Store details of one product (SKU): type, price text, price in micros, currency, title and
 * description.
 */
public class PurchaseInfo {

    private final String sku;
    private final String itemType;
    private final String price;
    /**
     * Price in millionths of a currency unit, e.g. 1990000 means 1.99. As an int it holds at most
     * 2147483647, about 2147 units.
     */
    private final int priceAmountMicros;
    private final String priceCurrencyCode;
    private final String title;
    private final String description;

    PurchaseInfo(String sku, String itemType, String price, int priceAmountMicros,
                 String priceCurrencyCode, String title, String description) {
        this.sku = sku;
        this.itemType = itemType;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.title = title;
        this.description = description;
    }

    public String getSku() { return sku; }
    public String getItemType() { return itemType; }
    public String getPrice() { return price; }
    public int getPriceAmountMicros() { return priceAmountMicros; }
    public String getPriceCurrencyCode() { return priceCurrencyCode; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
}
