/*
 * Holds the string constants for purchase data. These are the PurchaseInfo class name and its
 * field keys, then the ProcessPurchaseTransaction function name with the request keys and values
 * grouped after it. The constants are plain compile-time strings with no behavior, so the exact
 * spelling of each value is the whole contract with whatever reads or writes these records.
 */
package com.ellelor.hsa_library.model;

/**
 * Keys and values used for purchase records and purchase transaction requests.
 */

public class PurchaseConstants {

    //Purchase Info class
    public static final String PURCHASE_INFO_CLASS = "PurchaseInfo";

    //Built in Parse Object fields
    public static final String OBJECT_ID= "objectId";
    public static final String CREATED_AT= "createdAt";
    public static final String UPDATED_AT= "updatedAt";


    //current purchase object fields:
    public static final String ANDROID_DEVICE_ID = "android_deviceId";
    public static final String IOS_DEVICE_ID = "ios_deviceId";
    public static final String PACKAGE_NAME = "packageName";
    public static final String PURCHASE_TIME = "purchaseTime";
    public static final String USER = "user";
    public static final String EXPIRATION_TIME = "expirationTime";
    public static final String PURCHASE_METHOD = "purchaseMethod";
    public static final String ANDROID_ORDER_ID = "android_orderId";
    public static final String ANDROID_PRODUCT_ID = "android_productId";
    public static final String ANDROID_PURCHASE_TOKEN = "android_purchaseToken";
    public static final String CANCELLED = "cancelled";
    /**
     * This is the same string as Trail.TRAIL_ID ("trailID"), so purchases and trails name the
     * trail key identically.
     */
    public static final String TRAIL_ID = "trailID";

    //Purchase transaction request
    public static final String PROCESS_PURCHASE_FUNCTION = "ProcessPurchaseTransaction";
    public static final String PASS_PHRASE = "passPhrase";
    public static final String PASS_PHRASE_VALUE = "YOUR_PASS_PHRASE";
    public static final String DEVICE = "device";
    public static final String DEVICE_ANDROID = "android";
    public static final String TRANSACTION = "transaction";
    public static final String TRANSACTION_INSERT = "insert";
    public static final String TRANSACTION_DELETE = "delete";
    public static final String TRANSACTION_FIND = "find";
    public static final String TRANSACTION_PURCHASE_METHOD = "purchaseMethod";

     public static final String PLAY_STORE = "PlayStore";
     public static final String FREE_ANDROID = "FreeAndroid";

    /**
     * Most request keys repeat the stored field names exactly; for example, TRANSACTION_USER and
     * USER are both "user", and TRANSACTION_PURCHASE_METHOD equals PURCHASE_METHOD. PURCHASE_DATE
     * ("purchaseDate") is the exception, because it differs from PURCHASE_TIME ("purchaseTime").
     */
    public static final String PURCHASE_DATE = "purchaseDate";
    public static final String TRANSACTION_ANDROID_DEVICE_ID = "android_deviceId";
    public static final String TRANSACTION_PACKAGE_NAME = "packageName";
    public static final String TRANSACTION_USER = "user";
    public static final String TRANSACTION_EXPIRATION_TIME = "expirationTime";
    public static final String TRANSACTION_ANDROID_ORDER_ID = "android_orderId";
    public static final String TRANSACTION_ANDROID_PRODUCT_ID = "android_productId";
    public static final String TRANSACTION_ANDROID_PURCHASE_TOKEN = "android_purchaseToken";
    public static final String TRANSACTION_TRAIL_ID = "trailID";

}
