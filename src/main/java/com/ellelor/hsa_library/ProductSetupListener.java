/*
 * Serves as the activity's load callback, which runs when the trail download task finishes or when
 * the download is skipped offline. In builds with in-app purchases whose config has not yet been
 * read from the store, it creates productBilling and starts setup, continuing in
 * ProductQueryCallback. Otherwise it only refreshes the list and map fragments.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellelor.hsa_library.purchase.BillingClient;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.BooleanListener;
import com.ellelor.hsa_library.utils.DistanceUnits;
import com.ellelor.hsa_library.utils.XorStringCodec;

class ProductSetupListener implements BooleanListener {

    final SelectorActivity activity;
    final AppDataManager appData;

    ProductSetupListener(SelectorActivity activity, AppDataManager appData) {
        this.activity = activity;
        this.appData = appData;
    }

    @Override
    public void onResult(boolean success) {
        String prefsName = activity.getString(R.string.prefs);

        SharedPreferences prefs = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        boolean loadedConfigWithPlayStore = prefs.getBoolean(
                "first_play_store_read", false);

        // FragmentPagerAdapter tags its fragments as "android:switcher:" plus the pager id plus
        // the position. Position 0 finds the list fragment and 1 the map fragment, and either
        // lookup gives null if the fragment does not exist yet.
        TrailSelectorFragment selectorFragment = (TrailSelectorFragment)activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + 0);
        TrailMapFragment mapFragment = (TrailMapFragment)activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + 1);

        boolean inApp = activity.getResources().getBoolean(R.bool.in_app_available);

        if (!loadedConfigWithPlayStore && inApp) {

            // initialize in-app billing
            String devKey = XorStringCodec.decodeString(EncodedStrings.encodedPart11);
            activity.productBilling = new BillingClient(activity,
                    devKey);

            boolean purchaseOnConsume = new DistanceUnits(activity).isConsumeEnabledForOwner();

            activity.productBilling.startSetup(purchaseOnConsume,
                    new ProductQueryCallback(this, selectorFragment, mapFragment));
        } else {

            if (selectorFragment != null) {
                selectorFragment.refreshTrails(true);
            }

            if (mapFragment != null) {
                mapFragment.reloadTrails(true);
            }
        }


    }

}
