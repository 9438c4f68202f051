/*
 * Each stored column has one get and set pair, and the boolean flags use the "is" prefix. Besides
 * the store listing it tracks purchase state: the token, whether the item was bought, and the
 * bundle it came with.
 */
package io.realm;

/**
 * Accessors of the stored "MySkuDetails" columns (BundleItem).
 */
public interface MySkuDetailsRealmInterface {
    String getProductId();
    void setProductId(String value);
    String getType();
    void setType(String value);
    String getPrice();
    void setPrice(String value);
    /**
     * Micros: 1000000 equals one unit of the currency code.
     */
    int getPriceAmountMicros();
    void setPriceAmountMicros(int value);
    String getPriceCurrencyCode();
    void setPriceCurrencyCode(String value);
    String getTitle();
    void setTitle(String value);
    String getDescription();
    void setDescription(String value);
    String getPurchaseToken();
    void setPurchaseToken(String value);
    String getSelectionId();
    void setSelectionId(String value);
    String getIosId();
    void setIosId(String value);
    boolean isPurchased();
    void setPurchased(boolean value);
    boolean isPurchasedAsPartOfBundle();
    void setPurchasedAsPartOfBundle(boolean value);
    String getPurchaseBundle();
    void setPurchaseBundle(String value);
    boolean isInHouseCoupon();
    void setInHouseCoupon(boolean value);
}
