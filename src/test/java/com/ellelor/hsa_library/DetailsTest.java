/*
 * Drives the app's screens under Robolectric against the local servers. Each test starts with
 * Parse configured, no user logged in, fresh Globals and the pnt seed trail loaded. A test reaches
 * MainActivity, Details, SettingsActivity, TrailInfo, Information, ParseAccount or PhotoLoader by
 * building the intent the previous screen started. It then acts through clicks and dialog buttons
 * and checks texts, fragments, locally stored comments and server rows. The helpers run the main
 * looper for 200 ms after each action and read answers through ShadowDialog.getLatestDialog, so
 * every step relies on the dialog it opened being the latest one.
 */
package com.ellelor.hsa_library;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelor.hsa_library.model.WaypointComment;
import com.ellelor.hsa_library.utils.RealmInstances;
import com.google.android.gms.maps.model.Marker;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.realm.Realm;

import static com.ellelor.hsa_library.AppTestSupport.detailsPage;
import static com.ellelor.hsa_library.AppTestSupport.dialog;
import static com.ellelor.hsa_library.AppTestSupport.fromMenu;
import static com.ellelor.hsa_library.AppTestSupport.groupRows;
import static com.ellelor.hsa_library.AppTestSupport.mapTab;
import static com.ellelor.hsa_library.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waypoint details and comments, help and information, settings, trail info and the
 * main screen's and the photo download's dialogs, against the local servers.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /**
     * Shared by every helper that reads strings, opens the comments Realm or reaches the
     * connectivity service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Parse started as the app starts it, and the pnt trail loaded as the map loads it. */
    @Before
    public void setUp() throws Exception {
        // The network-state permission is granted before anything runs, so the app's connectivity
        // checks work. The photo test later changes what those checks see.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // The trail identity is set first so the config, Globals and trail load below all use pnt.
        // freshGlobals follows logOut and comes before the load, so MainActivity's static Globals
        // belongs to this test.
        AppConstants.Defaults.setTrailIdentity("pnt");
        AppTestSupport.loadConfig();
        ParseUser.logOut();
        AppTestSupport.freshGlobals();
        AppTestSupport.loadSeedTrail("pnt");
    }

    @Test
    public void detailsOpenOnTheChosenWaypointAndProfileAndMapReturnToTheirTabs() throws Exception {
        // Main is kept as a controller so it can be paused while Details is in front, then
        // restarted to see which tab it comes back to.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Selecting a waypoint only records a start of Details. started takes that intent, and the
        // test builds Details from it.
        main.get().onWaypointSelected("PNT-003");
        Details details = Robolectric.buildActivity(Details.class, started(main.get(), Details.class)).setup().get();
        main.pause().stop();
        ViewPager pager = details.findViewById(R.id.pager);
        View page = detailsPage(details);
        assertEquals("P", text(page, R.id.alt_id_detail));
        assertEquals("Polebridge", text(page, R.id.detail_title));
        assertEquals("Mercantile, bakery and hostel.", text(page, R.id.detail_description2));
        assertTrue(text(page, R.id.detail_description).startsWith("Off Mile 37.5 of the Pacific Northwest Trail"));
        assertTrue(AppTestSupport.shows(page, "66.3 miles to Yaak River Crossing at Mile 103.8"));

        // After moving the pager one page on and idling, detailsPage is read again, because the
        // earlier view belongs to the previous page.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        idle();
        page = detailsPage(details);
        assertEquals("YRC", text(page, R.id.alt_id_detail));
        page.findViewById(R.id.buttonProfile).performClick();
        assertTrue(details.isFinishing());
        main.restart().start().resume();
        // Main's pager is expected on index 2; the map tab is index 0 and the guide is index 1.
        assertEquals(2, ((ViewPager) main.get().findViewById(R.id.pager)).getCurrentItem());

        // The Map button on the next page returns to the map tab, centred on that page's waypoint.
        main.get().onWaypointSelected("PNT-007");
        details = Robolectric.buildActivity(Details.class, started(main.get(), Details.class)).setup().get();
        main.pause().stop();
        pager = details.findViewById(R.id.pager);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        idle();
        detailsPage(details).findViewById(R.id.buttonMap).performClick();
        main.restart().start().resume();
        assertEquals(0, ((ViewPager) main.get().findViewById(R.id.pager)).getCurrentItem());
        TrailMapFragment2 map = mapTab(main.get());
        // Starting at PNT-007 and moving one page on, the Map button should centre on PNT-008.
        // waitFor polls because the info window opens only after main resumes.
        Marker shown = AppTestSupport.marker(map, "PNT-008");
        assertTrue(AppTestSupport.waitFor(shown::isInfoWindowShown, 10000));
        assertEquals(shown.getPosition(), AppTestSupport.googleMap(map).getCameraPosition().target);
    }

    @Test
    public void commentNeedsAnAccountIsSavedAndListedAndABlankOneIsRefused() throws Exception {
        Details details = openDetails("PNT-005");
        View page = detailsPage(details);
        // Adding a comment with no user logged in shows a dialog whose positive button is expected
        // to start ParseAccount.
        page.findViewById(R.id.register_button_add).performClick();
        clickLatest(AlertDialog.BUTTON_POSITIVE);
        ParseAccount account = Robolectric.buildActivity(ParseAccount.class, started(details, ParseAccount.class)).setup().get();
        // A time-stamped name keeps each run's sign-up from clashing with accounts already on the
        // server.
        String name = "hiker" + System.currentTimeMillis();
        ((EditText) account.findViewById(R.id.account_username)).setText(name);
        ((EditText) account.findViewById(R.id.account_password)).setText("trail-pass");
        account.findViewById(R.id.account_sign_up).performClick();
        // ParseAccount finishes once the sign-up has completed, so its finishing marks that this
        // user is logged in.
        assertTrue(AppTestSupport.waitFor(account::isFinishing, 20000));

        String comment = "Creek flowing, seen by " + name;
        assertEquals(context.getString(R.string.entry_received), postComment(page, comment));
        clickLatest(AlertDialog.BUTTON_POSITIVE);
        postComment(page, comment + " again");
        clickLatest(AlertDialog.BUTTON_POSITIVE);
        // The list is newest first: listed[0] is the second post and listed[1] the first, each
        // shown as "name posted on …: text".
        String[] listed = text(page, R.id.register_text).split("\n");
        assertTrue(listed[0].startsWith(name + " posted on ") && listed[0].endsWith(": " + comment + " again"));
        assertTrue(listed[1].startsWith(name + " posted on ") && listed[1].endsWith(": " + comment));
        assertEquals(2, storedComments("PNT-005"));
        // Only the first post's text matches commentText exactly, so the count must reach exactly
        // 1. waitFor polls while the save reaches the server.
        ParseQuery<?> query = ParseQuery.getQuery("WaypointComment").whereEqualTo("commentText", comment)
                .whereEqualTo("waypointID", "PNT-005").whereEqualTo("writerName", name);
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.count(query) == 1, 20000));

        // A comment of only spaces is refused as blank, and the local count stays at 2.
        assertEquals(context.getString(R.string.entry_is_blank), postComment(page, "   "));
        assertEquals(2, storedComments("PNT-005"));
    }

    @Test
    public void optionsMenuOpensSettingsThatMainAppliesAndTrailInfo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView scale = main.findViewById(R.id.scale_bar);
        assertTrue(scale.getText().toString().endsWith(" miles"));
        String stoney = "PNT-002 Stoney Indian Pass\n";
        // The guide's first group shows PNT-002 at Mile 14.3. After switching to metric, the same
        // row reads Kilometer 23.0, since 14.3 × 1.609 ≈ 23.0.
        assertTrue(AppTestSupport.waitFor(() -> groupRows(main, 0).contains(stoney + "Mile 14.3 (Pacific Northwest Trail)"), 10000));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                fromMenu(main, R.string.settings, SettingsActivity.class)).setup().get();
        choose(settings, "PREF_UNITS", "metric");
        assertTrue(scale.getText().toString().endsWith(" km"));
        assertTrue(AppTestSupport.waitFor(() -> groupRows(main, 0).contains(stoney + "Kilometer 23.0 (Pacific Northwest Trail)"), 10000));
        // 4 is GoogleMap's hybrid map type constant. Choosing it is also expected to finish
        // SettingsActivity.
        choose(settings, "PREF_MAPS", "4");
        assertTrue(settings.isFinishing());
        assertEquals(4, AppTestSupport.googleMap(mapTab(main)).getMapType());

        TrailInfo info = Robolectric.buildActivity(TrailInfo.class,
                fromMenu(main, R.string.trail_info, TrailInfo.class)).setup().get();
        // TrailInfo opens on TrailInfoFragment; button_info2 swaps the same container to
        // PermitInfoFragment.
        assertTrue(info.getFragmentManager().findFragmentById(R.id.t_info_fragment_container) instanceof TrailInfoFragment);
        assertTrue(clicked(info, R.id.button_info2, R.id.t_info_fragment_container) instanceof PermitInfoFragment);
    }

    @Test
    public void helpOpensInformationWithVersionDataDatesAndItsPages() throws Exception {
        // The trail list is synced from the server before main starts, so the data Information
        // reports on is present.
        AppTestSupport.syncTrails();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.help_button).performClick();
        idle();
        assertEquals("Help: Map", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        // The help dialog's negative button is expected to start Information, which the next step
        // builds.
        clickLatest(AlertDialog.BUTTON_NEGATIVE);

        Information info = Robolectric.buildActivity(Information.class, started(main, Information.class)).setup().get();
        assertEquals("Version: 1.0", text(info.getWindow().getDecorView(), R.id.name_and_version));
        assertTrue(text(info.getWindow().getDecorView(), R.id.waypoints_updated)
                .startsWith(context.getString(R.string.waypoints_last_updated)));
        assertTrue(info.getFragmentManager().findFragmentById(R.id.info_fragment_container) instanceof UserGuideFragment);
        assertTrue(clicked(info, R.id.button_key, R.id.info_fragment_container) instanceof KeyFragment);
        assertTrue(clicked(info, R.id.button_legal, R.id.info_fragment_container) instanceof LegalFragment);
    }

    @Test
    public void photoPromptWarnsBeforeADownloadOffWifiAndOffline() throws Exception {
        Details details = openDetails("PNT-001");
        assertEquals(View.VISIBLE, details.findViewById(R.id.photo_download_container).getVisibility());
        details.findViewById(R.id.photo_download_button).performClick();
        PhotoLoader loader = Robolectric.buildActivity(PhotoLoader.class, started(details, PhotoLoader.class)).setup().get();
        loader.findViewById(R.id.start_button).performClick();
        idle();
        assertNotNull(dialog(R.string.not_connected_to_wifi));
        clickLatest(AlertDialog.BUTTON_NEGATIVE);
        // Dismissing the warning with its negative button leaves no dialog showing, so no download
        // prompt follows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        loader.findViewById(R.id.start_button).performClick();
        idle();
        assertNotNull(dialog(R.string.download_not_available));
    }

    @Test
    public void nextPlacesStayShownWhenOnlyTheLastKindHasNoneAhead() throws Exception {
        // The olympic seed trail is loaded on top of the pnt trail from setup, under its own
        // identity.
        AppConstants.Defaults.setTrailIdentity("pnt_olympic");
        AppTestSupport.loadSeedTrail("pnt_olympic");
        // Forks has water and a camp ahead at Cape Alava, but no town.
        View page = detailsPage(openDetails("OLY-007"));
        // Cape Alava at Mile 123.9, lying 29.8 miles ahead, puts OLY-007 at Mile 94.1.
        assertTrue(AppTestSupport.shows(page, "29.8 miles to Cape Alava at Mile 123.9"));
    }

    /** Runs the main looper with the clock moving, so dialogs attach and posted work runs. */
    private static void idle() {
        // Unlike idleMainLooper() without a time, this moves the clock forward 200 ms, so delayed
        // posts that fall within it also run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    private static void clickLatest(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Clicks the button and returns the fragment the container then shows. */
    private static Fragment clicked(Activity activity, int button, int container) {
        activity.findViewById(button).performClick();
        idle();
        // The container is looked up again after idling, because the fragment swap is committed on
        // the looper.
        return activity.getFragmentManager().findFragmentById(container);
    }

    private Details openDetails(String waypointId) {
        // Details is built straight from an intent carrying waypoint_id, without going through
        // main.
        Intent intent = new Intent(context, Details.class).putExtra("waypoint_id", waypointId);
        Details details = Robolectric.buildActivity(Details.class, intent).setup().get();
        idle();
        return details;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the comment and confirms it; returns the title of the dialog that answers. */
    private static String postComment(View page, String comment) {
        // The dialog title is read only after idling, once the answering dialog has been attached.
        page.findViewById(R.id.register_button_add).performClick();
        ((EditText) page.findViewById(R.id.register_edit)).setText(comment);
        page.findViewById(R.id.register_button_confirm).performClick();
        idle();
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString();
    }

    private int storedComments(String waypointId) {
        // Each call opens its own comments Realm and closes it after counting, so no instance
        // stays open between checks.
        Realm comments = new RealmInstances().openCommentsNoMigration(context);
        int count = comments.where(WaypointComment.class).equalTo("waypointID", waypointId).findAll().size();
        comments.close();
        return count;
    }

    /** Opens a list preference's dialog and taps the entry of the given value. */
    private static void choose(SettingsActivity settings, String key, String value) {
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            if (key.equals(((Preference) list.getItemAtPosition(i)).getKey())) {
                // Clicking the row by position opens the preference's dialog as a tap would. The
                // loop does not stop at the first match.
                list.performItemClick(null, i, i);
            }
        }
        idle();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        // The dialog's list is clicked by position, so the stored value is first turned into its
        // entry index.
        int index = ((ListPreference) fragment.findPreference(key)).findIndexOfValue(value);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        idle();
    }
}
