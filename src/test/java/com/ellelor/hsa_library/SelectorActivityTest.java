package com.ellelor.hsa_library;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelor.hsa_library.model.FilterEntry;
import com.ellelor.hsa_library.model.FilterHeader;
import com.ellelor.hsa_library.model.Trail;
import com.ellelor.hsa_library.purchase.MainPurchaseActivity;
import com.ellelor.hsa_library.utils.RealmInstances;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import static com.ellelor.hsa_library.AppTestSupport.dialog;
import static com.ellelor.hsa_library.AppTestSupport.pinsPage;
import static com.ellelor.hsa_library.AppTestSupport.shows;
import static com.ellelor.hsa_library.AppTestSupport.tapPin;
import static com.ellelor.hsa_library.AppTestSupport.waitForCatalog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trail catalog: sync from the server, pins, filters, loading and buying a trail. */
@RunWith(RobolectricTestRunner.class)
public class SelectorActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshGlobals();
        AppConstants.Defaults.setTrailIdentity(null);
        Globals.getInstance().setUpdatingTracks(false);
        Globals.getInstance().setCompassEnabled(false);
        Globals.getInstance().setDownloadingWaypoints(false);
    }

    @Test
    public void syncFromServerFillsRealmFilesAndPins() throws Exception {
        // A new user reads the privacy policy from the notice; OK brings the notice back; Agree starts the sync.
        AppTestSupport.loadConfig();
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class).setup().get();
        dialog(R.string.agree).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppTestSupport.settle(300);
        assertNull(dialog(R.string.agree));
        WebView policy = (WebView) shadowOf(dialog(R.string.ok)).getView();
        assertEquals("file:///android_asset/legal/privacy.html", shadowOf(policy).getLastLoadedUrl());
        dialog(R.string.ok).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.settle(300);
        dialog(R.string.agree).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(300);
        assertTrue(AppTestSupport.prefs().getBoolean("legal_notice", false)
                && AppTestSupport.prefs().getBoolean("new_legal_notice", false));
        assertEquals(2, AppTestSupport.prefs().getInt("tou_version", 0));
        waitForCatalog(selector);

        Realm realm = new RealmInstances().openTrailObjectNoMigration(selector);
        List<String> ids = new ArrayList<>();
        for (Trail trail : realm.where(Trail.class).findAll()) {
            ids.add(trail.getAndroidTrailId());
        }
        realm.close();
        assertTrue(ids.containsAll(Arrays.asList("pnt", "pnt_olympic", "pnt_all", "pnt_rockies")));
        assertTrue(AppTestSupport.prefs().getStringSet("selection_ids_set", null).containsAll(ids));
        for (String free : new String[] {"pnt", "pnt_rockies"}) {
            assertTrue(new File(selector.getFilesDir(), free + "/waypoints.json").length() > 0);
            assertTrue(new File(selector.getFilesDir(), free + "/tracks.ghon").length() > 0);
            assertTrue(AppTestSupport.prefs().getBoolean("tracks_exist_" + free, false));
        }
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog
                && selector.getString(R.string.downloading_file_please_wait)
                .equals(String.valueOf(shadowOf((ProgressDialog) d).getMessage()))));
        assertTrue(AppTestSupport.prefs().getStringSet("default_price_set", null).contains("4.99;pnt_olympic"));
        assertEquals(Arrays.asList("pnt", "pnt_all", "pnt_olympic"), filterEntry("Region:Washington"));

        assertTrue(AppTestSupport.prefs().contains("f_zoom_level_route_selector_screen"));
        List<String> titles = new ArrayList<>();
        for (Marker marker : pinsPage(selector).markers) {
            titles.add(marker.getTitle());
            float lat = (float) marker.getPosition().latitude;
            assertTrue(lat >= AppTestSupport.prefs().getFloat("selector_latlng_bounds_swLatitude", 99)
                    && lat <= AppTestSupport.prefs().getFloat("selector_latlng_bounds_neLatitude", -99));
        }
        assertEquals(Arrays.asList("PNT Complete Bundle", "PNT Olympic Peninsula", "PNT Rocky Mountains",
                "Pacific Northwest Trail"), sorted(titles));
    }

    @Test
    public void offlineTheCatalogComesFromThePinnedRows() throws Exception {
        openAsNewUser();
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        Realm realm = new RealmInstances().openTrailObjectNoMigration(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        realm.where(Trail.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> pinsPage(selector).markers.size() == 4, 30000));
        assertNull(selector.downloadTask);
    }

    @Test
    public void filterNarrowsThePinsToTheIntersectionOfItsGroups() throws Exception {
        SelectorActivity selector = openAsNewUser();
        ListView list = (ListView) page1(selector).getView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent filterIntent = shadowOf(selector).getNextStartedActivity();
        assertEquals(SelectorFilter.class.getName(), filterIntent.getComponent().getClassName());

        SelectorFilter filter = Robolectric.buildActivity(SelectorFilter.class, filterIntent).setup().get();
        ExpandableListView groups = filter.findViewById(R.id.expandableListView_Parent);
        groups.expandGroup(0);
        groups.expandGroup(1);
        AppTestSupport.settle(200);
        clickText(filter, "Washington");
        ExpandableListView lengths = (ExpandableListView) ((View) findText(filter, "Short")
                .getParent()).getParent();
        lengths.expandGroup(0);
        AppTestSupport.settle(200);
        clickText(filter, "Fall");
        filter.findViewById(R.id.ok_button).performClick();
        assertEquals(SelectorFilter.RESULT_FILTER_APPLIED, shadowOf(filter).getResultCode());

        shadowOf(selector).receiveResult(filterIntent, SelectorFilter.RESULT_FILTER_APPLIED, null);
        assertEquals(Arrays.asList("pnt_olympic"), filterEntry("current_trails"));
        assertEquals(1, pinsPage(selector).markers.size());
        assertEquals("PNT Olympic Peninsula", pinsPage(selector).markers.get(0).getTitle());
        assertEquals(2, list.getAdapter().getCount());
        // The list page's row of the locked trail opens its purchase details.
        list.performItemClick(null, 1, 1);
        assertEquals("pnt_olympic", AppTestSupport.started(selector, MainPurchaseActivity.class)
                .getStringExtra("PURCHASE_SELECTION"));
    }

    @Test
    public void filterScreenListsOnlySelectionsWhoseSubselectionsHaveTrails() throws Exception {
        Realm realm = new RealmInstances().openFilter(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        realm.copyToRealm(new FilterHeader("Length", "Season", 2, "PacificNorthwestTrail", "Short::Long",
                "Short,Summer::Long,Summer"));
        realm.copyToRealm(new FilterEntry("Length:Short", Arrays.asList("pnt_olympic")));
        realm.copyToRealm(new FilterEntry("Length:Long", Arrays.asList("pnt")));
        realm.copyToRealm(new FilterEntry("Short/Season:Summer", Arrays.asList("pnt_olympic")));
        realm.commitTransaction();
        FilterHeader.rebuildFilterItems(realm);
        realm.close();

        SelectorFilter filter = Robolectric.buildActivity(SelectorFilter.class).setup().get();
        ((ExpandableListView) filter.findViewById(R.id.expandableListView_Parent)).expandGroup(0);
        AppTestSupport.settle(200);
        assertTrue(shows(filter.getWindow().getDecorView(), "Short"));
        assertFalse(shows(filter.getWindow().getDecorView(), "Long"));
    }

    @Test
    public void freeTrailPinHandsTheTrailBackToMainActivity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 60000));
        Intent request = AppTestSupport.started(main, SelectorActivity.class);
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class, request).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForCatalog(selector);

        tapPin(selector, "pnt_rockies");
        assertTrue(selector.isFinishing());
        assertEquals(1000, shadowOf(selector).getResultCode());
        Intent result = shadowOf(selector).getResultIntent();
        assertEquals("pnt_rockies", result.getStringExtra("newTrailId"));
        assertEquals("pnt", result.getStringExtra("oldTrailId"));
    }

    @Test
    public void pricedTrailIsLockedWhileUnpaidAndBackKeepsTheCurrentTrail() throws Exception {
        SelectorActivity selector = openAsReturningUser();
        for (Marker marker : pinsPage(selector).markers) {
            boolean priced = marker.getSnippet().startsWith("pnt_olympic;") || marker.getSnippet().startsWith("pnt_all;");
            assertEquals(marker.getSnippet(), priced, marker.getSnippet().contains("tap here for details"));
            if (marker.getSnippet().startsWith("pnt_olympic;")) {
                assertTrue(marker.getSnippet(), marker.getSnippet().endsWith(":\n--PNT Complete Bundle"));
            }
        }
        assertFalse(new File(selector.getFilesDir(), "pnt_olympic/waypoints.json").exists());

        selector.onBackPressed();
        assertEquals(1000, shadowOf(selector).getResultCode());
        assertEquals("pnt", shadowOf(selector).getResultIntent().getStringExtra("newTrailId"));
    }

    @Test
    public void tabsSwipesHelpAndTheSavedPage() throws Exception {
        SelectorActivity selector = openAsReturningUser();
        CustomViewPager pager = selector.findViewById(R.id.pager);
        ((View) findText(selector, selector.getString(R.string.selector_title_tab2).toUpperCase()).getParent())
                .performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, AppTestSupport.prefs().getInt("selector_view_position", -1));
        selector.findViewById(R.id.help_button).performClick();
        AppTestSupport.settle(200);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), selector.getString(R.string.list_selector_help)));
        ShadowDialog.getLatestDialog().dismiss();
        AppTestSupport.settle(200);

        pager.setCurrentItem(0);
        assertEquals(0, AppTestSupport.prefs().getInt("selector_view_position", -1));
        selector.findViewById(R.id.help_button).performClick();
        AppTestSupport.settle(200);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), selector.getString(R.string.map_selector_help)));

        AppTestSupport.prefs().edit().putInt("selector_view_position", 1).commit();
        SelectorActivity again = waitForCatalog(Robolectric.buildActivity(SelectorActivity.class).setup().get());
        assertEquals(1, ((CustomViewPager) again.findViewById(R.id.pager)).getCurrentItem());
    }

    /** Writes the accepted notice as a returning user has it, then opens the catalog. */
    private static SelectorActivity openAsReturningUser() throws Exception {
        AppTestSupport.prefs().edit().putBoolean("legal_notice", true).putBoolean("new_legal_notice", true)
                .putInt("tou_version", 2).putBoolean("first_play_store_read", true).commit();
        AppTestSupport.loadConfig();
        return waitForCatalog(Robolectric.buildActivity(SelectorActivity.class).setup().get());
    }

    private static SelectorActivity openAsNewUser() throws Exception {
        AppTestSupport.loadConfig();
        return AppTestSupport.openCatalog();
    }

    static TrailMapFragment page1(SelectorActivity selector) {
        return (TrailMapFragment) selector.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
    }

    private static List<String> filterEntry(String name) {
        Realm realm = new RealmInstances().openFilter(RuntimeEnvironment.getApplication());
        List<String> ids = realm.where(FilterEntry.class).equalTo("filterName", name).findAll().get(0)
                .getSelectionList();
        realm.close();
        return ids == null ? null : sorted(ids);
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        copy.sort(null);
        return copy;
    }

    private static TextView findText(Activity activity, String text) {
        for (View view : AppTestSupport.views(activity.getWindow().getDecorView(), text)) {
            if (((TextView) view).getText().toString().equals(text)) return (TextView) view;
        }
        throw new AssertionError("no view shows " + text);
    }

    private static void clickText(Activity activity, String text) {
        findText(activity, text).performClick();
    }
}
