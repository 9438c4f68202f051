/*
 * Exercises buying trails and bundles, redeeming coupons and restoring purchases, starting from
 * the selector's locked pins. Results are read from Realm records, preferences and pin snippets. A
 * purchase counts as paid only when the test calls BillingClient.recordPurchase before the flow
 * runs; otherwise the flow ends with RESULT_CANCELED. The helpers tap a pin to get the purchase
 * screen's intent, wait for its rows, tap or long-tap a row, and hand PurchaseActivity's result
 * back to the screen with receiveResult. Coupons are real objects saved on the Parse Server, so
 * the tests poll until server-side fields change.
 */
package com.ellelor.hsa_library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.hsa_library.model.BundleItem;
import com.ellelor.hsa_library.purchase.BillingClient;
import com.ellelor.hsa_library.purchase.MainPurchaseActivity;
import com.ellelor.hsa_library.purchase.Purchase;
import com.ellelor.hsa_library.purchase.PurchaseActivity;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.RealmInstances;
import com.ellelor.hsa_library.utils.TrailSyncManager;
import com.google.android.gms.maps.model.Marker;
import com.parse.ParseObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying, coupons and the restore of purchases, from the selector's locked pin, with the billing
 * stand-in (unpaid unless the test records a purchase) and the local Parse Server.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Product id of the pnt_olympic trail; the bundle bought later uses the same prefix with
     * pnt_all.
     */
    private static final String OLYMPIC_SKU = "com.ellelor.hsa_library.pnt_olympic";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshGlobals();
        AppTestSupport.loadConfig();
    }

    @Test
    public void unpaidPurchaseLeavesTrailLocked() throws Exception {
        // The price in the snippet tells us the trail is not yet owned.
        SelectorActivity selector = AppTestSupport.openCatalog();
        assertTrue(pin(selector, "pnt_olympic").contains("4.99 - tap here for details"));
        // Tapping the locked pin yields an intent for MainPurchaseActivity, which
        // openPurchaseScreen checks before building it.
        MainPurchaseActivity screen = openPurchaseScreen(selector, "pnt_olympic");
        // The product, then the bundle that holds it, priced as the store reports them.
        assertEquals("4.99 PNT Olympic Peninsula", row(screen, 0));
        assertEquals("9.99 PNT Complete Bundle", row(screen, 1));

        // No purchase was recorded, so the flow finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, buy(screen, 0).getResultCode());
        // 2000 is the result code the screen sets after a successful purchase, as the next test
        // asserts.
        assertNotEquals(2000, shadowOf(screen).getResultCode());
        assertFalse(new AppDataManager(screen).isProductUnlocked("pnt_olympic"));
        // getTrailAvailability returns a Boolean; assertFalse unboxes it, so a missing key would
        // throw instead of passing.
        assertFalse(new TrailSyncManager(screen).getTrailAvailability().get("pnt_olympic"));
        assertFalse(AppTestSupport.prefs().getBoolean("tracks_exist_pnt_olympic", false));

        // A switch to it handed back from the catalog leaves the map on the current trail.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TrailMapFragment2 map = AppTestSupport.mapTab(main);
        // The test waits until the map has drawn pnt, so the check below starts from a known
        // trail.
        assertTrue(AppTestSupport.waitFor(() -> "pnt".equals(map.drawnTrailId), 30000));
        // Request and result code 1000 with newTrailId and oldTrailId imitate the catalog handing
        // back a trail switch.
        main.onActivityResult(1000, 1000, new Intent().putExtra("newTrailId", "pnt_olympic").putExtra("oldTrailId", "pnt"));
        // assertFalse over waitFor spends the full five seconds and expects the map never to
        // redraw as pnt_olympic.
        assertFalse(AppTestSupport.waitFor(() -> "pnt_olympic".equals(map.drawnTrailId), 5000));
    }

    @Test
    public void recordedPurchaseUnlocksTrailAndReturns2000() throws Exception {
        SelectorActivity selector = AppTestSupport.openCatalog();
        Intent purchaseScreen = AppTestSupport.tapPin(selector, "pnt_olympic");
        MainPurchaseActivity screen = openPurchaseScreen(purchaseScreen);
        Purchase purchase = new Purchase(OLYMPIC_SKU);
        // Recording the purchase before buy() is what makes the flow find it paid.
        BillingClient.recordPurchase(purchase);

        ShadowActivity flow = buy(screen, 0);
        // The purchase token comes back in the flow's result under "token".
        assertEquals(purchase.getToken(), flow.getResultIntent().getStringExtra("token"));
        assertEquals(2000, shadowOf(screen).getResultCode());
        // A successful purchase also makes the bought trail the current one.
        assertEquals("pnt_olympic", AppTestSupport.prefs().getString("trail_identity", null));
        // The same token is stored on the trail's Realm record.
        assertEquals(purchase.getToken(), item("pnt_olympic").getPurchaseToken());

        // The selector syncs again: the trail's data comes down and its pin opens it.
        shadowOf(selector).receiveResult(purchaseScreen, 2000, null);
        // Both the Purchased snippet and the downloaded tracks must appear, within up to 60
        // seconds.
        assertTrue(AppTestSupport.waitFor(() -> pin(selector, "pnt_olympic").contains("Purchased")
                && AppTestSupport.prefs().getBoolean("tracks_exist_pnt_olympic", false), 60000));
        // 4.99 paid is under 90% of the bundle's 9.99: the bundle stays for sale.
        assertTrue(pin(selector, "pnt_all").contains("9.99 - tap here for details"));
        AppTestSupport.tapPin(selector, "pnt_olympic");
        // Once the trail is owned, tapping its pin sets the selector's result with newTrailId
        // instead of opening the purchase screen.
        assertEquals("pnt_olympic", shadowOf(selector).getResultIntent().getStringExtra("newTrailId"));
    }

    @Test
    public void boughtBundleUnlocksItsTrails() throws Exception {
        SelectorActivity selector = AppTestSupport.openCatalog();
        MainPurchaseActivity screen = openPurchaseScreen(selector, "pnt_all");
        // Opened from the bundle's pin, the bundle row comes first and its trail second, the
        // reverse of the trail's screen.
        assertEquals("9.99 PNT Complete Bundle", row(screen, 0));
        assertEquals("4.99 PNT Olympic Peninsula", row(screen, 1));
        BillingClient.recordPurchase(new Purchase("com.ellelor.hsa_library.pnt_all"));

        buy(screen, 0);
        assertEquals(2000, shadowOf(screen).getResultCode());
        // The trail is unlocked through the bundle, which isBundleUnlocked reports on the trail's
        // own record.
        assertTrue(item("pnt_olympic").isBundleUnlocked());
        assertTrue(new TrailSyncManager(screen).getTrailAvailability().get("pnt_olympic"));
        // A bundle opens on one of its trails.
        assertTrue(AppTestSupport.prefs().getString("trail_identity", "").matches("pnt|pnt_olympic"));
    }

    @Test
    public void couponForTheTrailActivatesIt() throws Exception {
        ParseObject coupon = newCoupon("pnt_olympic");
        SelectorActivity selector = AppTestSupport.openCatalog();
        MainPurchaseActivity screen = openPurchaseScreen(selector, "pnt_olympic");

        // newCoupon stores the code in upper case, so entering it in lower case checks that
        // matching ignores case.
        AlertDialog answer = enterCoupon(screen, coupon.getString("redemption_code").toLowerCase());
        assertEquals("PNT Olympic Peninsula has been activated", shadowOf(answer).getMessage().toString());
        answer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the answer dialog leads to result 2000, the same code a paid purchase sets.
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(screen).getResultCode() == 2000, 10000));
        assertTrue(new AppDataManager(screen).ensureCoupon("pnt_olympic"));
        assertTrue(new TrailSyncManager(screen).getTrailAvailability().get("pnt_olympic"));
        assertTrue(AppTestSupport.waitFor(() -> {
            try {
                // fetch() refreshes the coupon from the server; on a ParseException the lambda
                // returns false and the polling goes on.
                coupon.fetch();
            } catch (com.parse.ParseException e) {
                return false;
            }
            // Redemption marks the coupon used and counts exactly one use.
            return coupon.getBoolean("used") && coupon.getInt("num_times_used") == 1;
        }, 30000));
    }

    @Test
    public void wrongOrEmptyCouponIsRefused() throws Exception {
        // A valid coupon, but issued for the bundle rather than for pnt_olympic.
        String otherTrail = newCoupon("pnt_all").getString("redemption_code");
        SelectorActivity selector = AppTestSupport.openCatalog();
        MainPurchaseActivity screen = openPurchaseScreen(selector, "pnt_olympic");

        // An empty code is refused with the length message.
        assertEquals("Please enter an 8-letter coupon code", message(enterCoupon(screen, "")));
        // newCoupon codes contain only upper-case hex characters 0-9 and A-F, so a code starting
        // with "QQ" cannot exist on the server.
        assertEquals("The coupon code does not exist", message(enterCoupon(screen, "QQ" + otherTrail.substring(2))));
        assertEquals("This coupon code may not be used with PNT Olympic Peninsula", message(enterCoupon(screen, otherTrail)));
        // The test expects the server to hold a coupon "pntused1" already marked used.
        assertEquals("This coupon code has already been used", message(enterCoupon(screen, "pntused1")));
        assertFalse(new AppDataManager(screen).ensureCoupon("pnt_olympic"));
        // After each refusal the screen stays open and the trail stays without a coupon.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void startupRestoreMarksRecordedPurchase() throws Exception {
        Purchase purchase = new Purchase(OLYMPIC_SKU);
        // The purchase is recorded before the catalog opens, so the restore run while opening it
        // has to find the purchase.
        BillingClient.recordPurchase(purchase);
        SelectorActivity selector = AppTestSupport.openCatalog();

        assertTrue(item("pnt_olympic").isPurchased());
        assertEquals(purchase.getToken(), item("pnt_olympic").getPurchaseToken());
        assertTrue(pin(selector, "pnt_olympic").contains("Purchased"));
        assertTrue(AppTestSupport.prefs().getBoolean("tracks_exist_pnt_olympic", false));
    }

    @Test
    public void restoreAfterDownloadMarksRecordedPurchase() throws Exception {
        // An earlier user: notice agreed and trails opened before, the store never read.
        AppTestSupport.prefs().edit().putBoolean("first_open", false).putBoolean("new_legal_notice", true)
                .putInt("tou_version", 2).commit();
        BillingClient.recordPurchase(new Purchase(OLYMPIC_SKU));
        // The selector is built directly rather than through openCatalog, so the restore happens
        // in its own startup.
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class).setup().get();

        assertTrue(AppTestSupport.waitFor(() -> pin(selector, "pnt_olympic").contains("Purchased"), 60000));
        assertTrue(item("pnt_olympic").isPurchased());
        // Restoring sets first_play_store_read, so later starts can tell the store has been read.
        assertTrue(AppTestSupport.prefs().getBoolean("first_play_store_read", false));
    }

    /** The snippet of the trail's pin on the selector's map, or "". */
    private static String pin(SelectorActivity selector, String trailId) {
        Marker pin = AppTestSupport.pin(selector, trailId);
        // A missing pin yields "", so the callers' contains checks fail rather than throw a
        // NullPointerException.
        return pin == null ? "" : pin.getSnippet();
    }

    private static MainPurchaseActivity openPurchaseScreen(SelectorActivity selector, String trailId) throws Exception {
        return openPurchaseScreen(AppTestSupport.tapPin(selector, trailId));
    }

    private static MainPurchaseActivity openPurchaseScreen(Intent intent) throws Exception {
        assertEquals(MainPurchaseActivity.class.getName(), intent.getComponent().getClassName());
        MainPurchaseActivity screen = Robolectric.buildActivity(MainPurchaseActivity.class, intent).setup().get();
        LinearLayout rows = screen.findViewById(R.id.purchase_linear_layout);
        // Rows are filled in after setup, so the test waits for the first child for up to ten
        // seconds.
        assertTrue(AppTestSupport.waitFor(() -> rows.getChildCount() > 0, 10000));
        return screen;
    }

    /** Price and name shown in the purchase screen's row. */
    private static String row(MainPurchaseActivity screen, int index) {
        // Rows sit at even child indexes, so index 1 reads child 2.
        ViewGroup row = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.purchase_linear_layout)).getChildAt(2 * index);
        // The price and name views are joined with a space, for example "4.99 PNT Olympic
        // Peninsula".
        return ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText();
    }

    /** Taps the row, runs the purchase flow it starts and hands its result back; returns the flow. */
    private static ShadowActivity buy(MainPurchaseActivity screen, int index) throws Exception {
        ((ViewGroup) screen.findViewById(R.id.purchase_linear_layout)).getChildAt(2 * index).performClick();
        // Clicking the row started PurchaseActivity for a result, which is run here under
        // Robolectric.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        PurchaseActivity flow = Robolectric.buildActivity(PurchaseActivity.class, started.intent).setup().get();
        assertTrue(AppTestSupport.waitFor(flow::isFinishing, 10000));
        // Passes the flow's result code and intent back to the screen, as the framework does when
        // an activity started for a result finishes.
        shadowOf(screen).receiveResult(started.intent, shadowOf(flow).getResultCode(), shadowOf(flow).getResultIntent());
        return shadowOf(flow);
    }

    /** Long-taps the first row, enters the code and returns the answer dialog. */
    private static AlertDialog enterCoupon(MainPurchaseActivity screen, String code) throws Exception {
        ((ViewGroup) screen.findViewById(R.id.purchase_linear_layout)).getChildAt(0).performLongClick();
        // The long-tap opens the code entry dialog, whose view is the EditText.
        AlertDialog entry = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(entry).getView()).setText(code);
        entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The answer is detected as a new latest dialog replacing the entry dialog.
        assertTrue(AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != entry, 30000));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** A fresh unused coupon for the trail, saved on the Parse Server with the client key. */
    private static ParseObject newCoupon(String trailId) throws Exception {
        ParseObject coupon = new ParseObject("AndroidCodes");
        // A random UUID with its dashes removed, cut to eight hex characters and upper-cased,
        // gives an eight-character code.
        coupon.put("redemption_code", UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase());
        coupon.put("allowed_purchase", trailId);
        coupon.put("used", false);
        coupon.put("num_times_used", 0);
        // save() runs synchronously, so the coupon exists on the server before the test uses it.
        coupon.save();
        return coupon;
    }

    /** The trail's stored product record. */
    private static BundleItem item(String trailId) {
        Realm purchases = new RealmInstances().openPurchases(RuntimeEnvironment.getApplication());
        // Looks up the trail's product record by selectionId and takes the first match.
        BundleItem item = (BundleItem) purchases.where(BundleItem.class).equalTo("selectionId", trailId).findFirst();
        purchases.close();
        return item;
    }
}
