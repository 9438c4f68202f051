/*
 * Runs when the first-open trail refresh in requestUpdate finishes. On success it refreshes filter
 * headers when online. Then in-app builds without a stored store read create playStoreBilling and
 * continue through PurchaseQueryCallback, while builds without in-app purchases start the trail
 * download at once. On failure it only dismisses the loading dialog. The activity, app data and
 * context are kept as fields because PurchaseQueryCallback and PurchaseResultCallback read them
 * through this object.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellelor.hsa_library.model.FilterHeader;
import com.ellelor.hsa_library.purchase.BillingClient;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.BooleanCallback;
import com.ellelor.hsa_library.utils.DistanceUnits;
import com.ellelor.hsa_library.utils.XorStringCodec;

class StartupCheckListener implements BooleanCallback {
    final SelectorActivity activity;
    final AppDataManager appData;
    final Context context;

    StartupCheckListener(SelectorActivity activity, AppDataManager appData, Context context) {

        this.activity = activity;
        this.appData = appData;
        this.context = context;
    }

    @Override
    public void onResult(boolean success) {

        if (success) {
            boolean online = appData.isOnline();

            if (online) {
                // The updating-tracks flag is set before the header refresh, and
                // SelectorActivity's search button ignores taps while it is set.
                Globals.getInstance().setUpdatingTracks(true);
                FilterHeader.refreshFromParse(context);
            }

            String prefsName = context.getString(R.string.prefs);

            SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

            boolean loadedConfigWithPlayStore = prefs.getBoolean(
                    "first_play_store_read", false);

            boolean inApp = context.getResources().getBoolean(R.bool.in_app_available);

            if (!loadedConfigWithPlayStore && inApp) {
                // initialize billing for in app purchase variants
                String devKey = XorStringCodec.decodeString(EncodedStrings.encodedPart11);
                activity.playStoreBilling = new BillingClient(activity,
                        devKey);

                AppDataManager localAppData = new AppDataManager(activity.getApplicationContext());
                boolean purchaseOnConsume = new DistanceUnits(activity).isConsumeEnabledForOwner();

                activity.playStoreBilling.startSetup(purchaseOnConsume,
                        new PurchaseQueryCallback(this, localAppData));
            } else if (!inApp) {
                activity.startTrailDownload(context);
                activity.purchaseInProgress = false;
            }

        } else {

            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
        }
    }
}
