package com.ellelor.hsa_library;

/**
 * What the trail selector's pages ask of their host activity when a trail is tapped.
 * SelectorActivity implements both.
 */
public class TrailActions {

    /**
     * Makes an unlocked (bought, couponed or free) trail the current one.
     */
    public interface PurchaseSelectionListener {
        void requestPurchase(String trailId, String previousTrailId);
    }

    /**
     * Opens the purchase details of a locked trail.
     */
    public interface TrailSelectionListener {
        void loadTrail(String trailId, String launcher);
    }
}
