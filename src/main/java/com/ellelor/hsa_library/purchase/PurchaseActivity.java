/*
 * Runs one in-app purchase as a short-lived screen and reports the outcome to the activity that
 * started it. onCreate marks the result as canceled, builds a BillingHelper and starts its setup.
 * onSetupFinished then either reads the SKU, request code and selection id from the intent extras
 * and launches the purchase flow, or shows a dialog that closes the screen. Activity results go
 * back to the helper, and onPurchaseFinished records a purchase of the requested SKU and returns
 * its token with RESULT_OK.
 */
package com.ellelor.hsa_library.purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.ellelor.hsa_library.EncodedStrings;
import com.ellelor.hsa_library.R;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.XorStringCodec;

import java.util.HashMap;

public class PurchaseActivity extends Activity implements BillingHelper.PurchaseQueryListener, BillingHelper.PurchaseListener {

    /**
     * Created in onCreate, then disposed and cleared in onDestroy; every billing call goes through
     * it.
     */
    private BillingHelper helper;

    /**
     * Compared with the returned purchase's SKU, so only the product that was asked for is
     * reported as bought.
     */
    private String sku = null;
    private int requestCode = 0;
    /**
     * Used in returnPurchase to look up the trail identifier that is sent with the purchase event.
     */
    private String selectionId;

    private void showUnavailableDialog() {
        // The dialog cannot be canceled, so the only way out is OK, which closes the screen with
        // the canceled result set in onCreate.
        new AlertDialog.Builder(this)
                .setTitle(R.string.in_app_purchasing_unavailable)
                .setMessage(R.string.sorry_in_app_purchasing_isnt_available)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    /**
     * Expects the extras "sku", "request_code" and "selection_id"; a missing request_code reads as
     * 0.
     */
    private void readExtras() {
        Bundle b = this.getIntent().getExtras();
        sku = b.getString("sku");
        requestCode = b.getInt("request_code");
        selectionId = b.getString("selection_id");

        startPurchase(sku, requestCode);
        return;
    }

    @Override
    public void onSetupFinished(PurchaseResult result) {
        if (result.isSuccess()) {
            readExtras();
        } else {
            showUnavailableDialog();
        }
        return;
    }

    @Override
    public void onPurchaseFinished(PurchaseResult result, Purchase info) {
        // A failed purchase leaves with RESULT_CANCELED through setFailResult.
        if (result.isFailure()) {
            setFailResult(result);
        }
        else if (sku.equals(info.getSku())) {
            returnPurchase(result, info);
        }

        // Reached for every outcome; a successful purchase of a different SKU keeps the default
        // canceled result from onCreate.
        finish();
    }

    protected void setFailResult(PurchaseResult result) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    protected void returnPurchase(PurchaseResult result, Purchase info) {
        AppDataManager dataManager = new AppDataManager(this);
        HashMap<String, Object> params;
        // The event parameters combine the trail identifier for this selection, the purchase and
        // the store label "PlayStore", and the event is sent before the token is returned.
        params = dataManager.buildInsertParams(AppDataManager.findTrailIdentifier(this, selectionId), info, "PlayStore");
        dataManager.sendPurchaseEvent(params);

        Intent intent = new Intent();
        // The caller reads the purchase token from the "token" extra.
        intent.putExtra("token", info.getToken());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    protected void startPurchase(String sku, Integer requestCode) {
        try {
            helper.launchPurchaseFlow(this, sku, requestCode, this);
        } catch (BillingHelper.PurchaseFlowException error) {
            // The purchase flow could not be launched; the result stays canceled
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the billing screen's result to the helper so it can complete the flow begun in
        // startPurchase.
        helper.handleActivityResult(requestCode, resultCode, data);
        return;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_purchase);
        // This is the default outcome: any exit before a successful purchase of the requested SKU
        // reports canceled.
        setResult(Activity.RESULT_CANCELED);

        String keyBase = XorStringCodec.decodeString(EncodedStrings.encodedBillingKey);
        helper = new BillingHelper(this, keyBase);
        // Setup reports back through onSetupFinished, so the purchase starts only after setup
        // succeeds.
        helper.startSetup(false, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The helper is cleared after disposal, so this check keeps a repeated call from touching
        // a null reference.
        if (helper != null) {
            helper.dispose();
        }

        helper = null;
    }
}
