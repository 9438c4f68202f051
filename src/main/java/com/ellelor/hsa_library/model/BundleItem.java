/*
 * Serves two unrelated roles in one class. As a stored product, its fields map to Realm columns
 * through the interface accessors, with a few columns renamed by @RealmField. Alias methods such
 * as getSku, getTrailId, isBundleUnlocked and isCoupon read those same fields under other names.
 * As a waypoint carrier, the twelve-value constructor fills @Ignore fields that Realm never
 * persists, and description is the only field shared between the roles. Bundle membership lives in
 * one comma-joined string that getBundledIds and setBundledIds convert to and from a list.
 */
package com.ellelor.hsa_library.model;

import io.realm.MySkuDetailsRealmInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A store product (SKU) kept in purchases.realm: productId is "package.id", selectionId the raw
 * selection id, iosId the trail identifier. A bundle lists its component selection ids, joined by
 * commas, in purchaseBundle. TrailLoader also uses this class, unstored, to carry one waypoint's
 * metadata from waypoints.json to the Waypoint constructor.
 */
@RealmClass(name = "MySkuDetails")
public class BundleItem extends RealmObject implements MySkuDetailsRealmInterface {

    private String productId;
    private String type;
    private String price;
    /**
     * Stored in the column price_amount_micros, so a price of 1.99 is 1990000. Being an int, it
     * holds at most 2147483647 micros, about 2147 currency units.
     */
    @RealmField(name = "price_amount_micros")
    private int priceAmountMicros;
    @RealmField(name = "price_currency_code")
    private String priceCurrencyCode;
    private String title;
    private String description;
    private String purchaseToken;
    private String selectionId;
    private String iosId;
    /**
     * isPurchased reads this flag, while isBundleUnlocked reads a separate field, so one can be
     * true while the other is false.
     */
    private boolean purchased;
    private boolean purchasedAsPartOfBundle;
    private String purchaseBundle;
    private boolean inHouseCoupon;

    // Waypoint metadata, never stored.
    @Ignore
    private double elevation;
    @Ignore
    private double latitude;
    @Ignore
    private double longitude;
    @Ignore
    private String waypointName;
    @Ignore
    private String alternateId;
    @Ignore
    private double trailDistance;
    @Ignore
    private String[] icons;
    @Ignore
    private String searchColumn;
    @Ignore
    private String extraSpace;
    @Ignore
    private String waypointNameJson;
    @Ignore
    private String descriptionJson;

    /**
     * Realm creates stored instances through this no-argument constructor.
     */
    public BundleItem() {
    }

    /**
     * Each value goes through its setter, and trailId lands in iosId. Purchase state, token and
     * bundle fields stay at their defaults.
     */
    public BundleItem(String selectionId, String trailId, String productId, String type, String price,
                      int priceAmountMicros, String priceCurrencyCode, String title, String description) {
        setSelectionId(selectionId);
        setTrailId(trailId);
        setProductId(productId);
        setType(type);
        setPrice(price);
        setPriceAmountMicros(priceAmountMicros);
        setPriceCurrencyCode(priceCurrencyCode);
        setTitle(title);
        setDescription(description);
    }

    /**
     * The metadata of one waypoint; the two last values are the raw JSON of the name and
     * description translations.
     */
    public BundleItem(double elevation, double latitude, double longitude, String waypointName, String alternateId,
                      double trailDistance, String[] icons, String description, String searchColumn, String extraSpace,
                      String waypointNameJson, String descriptionJson) {
        this.elevation = elevation;
        this.latitude = latitude;
        this.longitude = longitude;
        this.waypointName = waypointName;
        this.alternateId = alternateId;
        this.trailDistance = trailDistance;
        this.icons = icons;
        // Description alone goes through a setter into the stored field. A waypoint carrier
        // therefore keeps its description where a product keeps its store text.
        setDescription(description);
        this.searchColumn = searchColumn;
        this.extraSpace = extraSpace;
        this.waypointNameJson = waypointNameJson;
        this.descriptionJson = descriptionJson;
    }

    public String getSku() { return getProductId(); }
    public String getTrailId() { return getIosId(); }
    public void setTrailId(String trailId) { setIosId(trailId); }
    public boolean isBundleUnlocked() { return isPurchasedAsPartOfBundle(); }
    public void setBundleUnlocked(boolean unlocked) { setPurchasedAsPartOfBundle(unlocked); }
    public boolean isCoupon() { return isInHouseCoupon(); }
    public void setCoupon(boolean coupon) { setInHouseCoupon(coupon); }
    /**
     * setCoupon and setCouponActive both write inHouseCoupon, so either can be used, and isCoupon
     * reads the result.
     */
    public void setCouponActive(boolean active) { setInHouseCoupon(active); }

    /**
     * The price text as the store gave it.
     */
    public String getDetail() { return getPrice(); }

    /**
     * The component selection ids of a bundle, or null when this is no bundle.
     */
    public List<String> getBundledIds() {
        // An empty string counts as no bundle, the same as null, which matches setBundledIds never
        // storing an empty string.
        if (getPurchaseBundle() == null || getPurchaseBundle().isEmpty()) {
            return null;
        }
        // split drops trailing empty parts but keeps inner ones: "a,,b" gives [a, "", b] and
        // "a,b," gives [a, b]. The ArrayList copy lets callers add to or remove from the result,
        // which the fixed-size Arrays.asList view would refuse.
        return new ArrayList<>(Arrays.asList(getPurchaseBundle().split(",")));
    }

    /**
     * Same as getBundledIds, giving a fresh list on each call.
     */
    public List<String> getBundleIds() { return getBundledIds(); }

    /**
     * A null or empty list stores null, so the item is no bundle.
     */
    public void setBundledIds(List<String> ids) {
        // Joining reverses getBundledIds: [a, b] stores "a,b" and reads back as [a, b]. An id that
        // itself holds a comma reads back as two ids.
        setPurchaseBundle(ids == null || ids.isEmpty() ? null : String.join(",", ids));
    }

    public double getElevation() { return elevation; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getWaypointName() { return waypointName; }
    public String getAlternateId() { return alternateId; }
    public double getTrailDistance() { return trailDistance; }
    /**
     * Returns the stored array itself, so changes to its elements show in this object.
     */
    public String[] getIconsArray() { return icons; }
    public String getSearchColumn() { return searchColumn; }
    public String getExtraSpace() { return extraSpace; }
    public String getWaypointNameJson() { return waypointNameJson; }
    public String getDescriptionJson() { return descriptionJson; }

    /**
     * Interface accessors over the plain fields; the alias methods above call these rather than
     * the fields.
     */
    @Override public String getProductId() { return productId; }
    @Override public void setProductId(String value) { productId = value; }
    @Override public String getType() { return type; }
    @Override public void setType(String value) { type = value; }
    @Override public String getPrice() { return price; }
    @Override public void setPrice(String value) { price = value; }
    @Override public int getPriceAmountMicros() { return priceAmountMicros; }
    @Override public void setPriceAmountMicros(int value) { priceAmountMicros = value; }
    @Override public String getPriceCurrencyCode() { return priceCurrencyCode; }
    @Override public void setPriceCurrencyCode(String value) { priceCurrencyCode = value; }
    @Override public String getTitle() { return title; }
    @Override public void setTitle(String value) { title = value; }
    @Override public String getDescription() { return description; }
    @Override public void setDescription(String value) { description = value; }
    @Override public String getPurchaseToken() { return purchaseToken; }
    @Override public void setPurchaseToken(String value) { purchaseToken = value; }
    @Override public String getSelectionId() { return selectionId; }
    @Override public void setSelectionId(String value) { selectionId = value; }
    @Override public String getIosId() { return iosId; }
    @Override public void setIosId(String value) { iosId = value; }
    @Override public boolean isPurchased() { return purchased; }
    @Override public void setPurchased(boolean value) { purchased = value; }
    @Override public boolean isPurchasedAsPartOfBundle() { return purchasedAsPartOfBundle; }
    @Override public void setPurchasedAsPartOfBundle(boolean value) { purchasedAsPartOfBundle = value; }
    @Override public String getPurchaseBundle() { return purchaseBundle; }
    @Override public void setPurchaseBundle(String value) { purchaseBundle = value; }
    @Override public boolean isInHouseCoupon() { return inHouseCoupon; }
    @Override public void setInHouseCoupon(boolean value) { inHouseCoupon = value; }
}
