/*
 * Drives the offline map and photo downloads under Robolectric with pnt as the current trail, then
 * checks the files written, the preferences, the status codes and the tiles that providers serve.
 * Every test begins with syncTrails, which fixes the trail identity, loads the config, syncs the
 * trail list and resets Globals in that order. The helpers open TileLoader for the feet topo type,
 * press its start button, report a connected Wi-Fi network and read the first tile's coordinates
 * from a downloaded zip. The tests then compare that entry's bytes with what the tile providers
 * return. Loaders are polled with AppTestSupport.waitFor under a timeout rather than assumed to
 * finish at once.
 */
package com.ellelor.hsa_library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ellelor.hsa_library.utils.XorStringCodec;
import com.google.android.gms.maps.model.TileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import static com.ellelor.hsa_library.AppTestSupport.dialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Map tile and photo downloads from the local s3rver, for the seeded trail pnt. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * Robolectric's application context, set again before each test.
     */
    private Context context;
    /**
     * Folder for feet-type maps, with one subfolder per trail such as pnt/pnt_maps.zip; several
     * tests assert on its listing.
     */
    private File feetMaps;

    /** Loads the config and syncs the trail list from the local Parse Server, as the app does. */
    @Before
    public void syncTrails() throws Exception {
        context = RuntimeEnvironment.getApplication();
        feetMaps = new File(context.getExternalFilesDir("hsa_library_maps"), "feet");
        // Every path and preference key checked below is built from the trail id pnt.
        AppConstants.Defaults.setTrailIdentity("pnt");
        AppTestSupport.loadConfig();
        AppTestSupport.syncTrails();
        AppTestSupport.freshGlobals();
    }

    /** TileLoader for the feet topo type, started as MainActivity starts it. */
    private TileLoader openTileLoader() {
        // The topo type travels as the string "-1", the same value the first test stores in
        // PREF_MAPS for the offline type.
        Intent intent = new Intent(context, TileLoader.class).putExtra("TOPO_TYPE", "-1");
        // setup() runs create, start and resume, so the start button already exists when a test
        // looks it up.
        return Robolectric.buildActivity(TileLoader.class, intent).setup().get();
    }

    /**
     * TileLoader and PhotoLoader both use R.id.start_button; in TileLoader its label becomes
     * delete_maps once maps exist.
     */
    private static Button startButton(Activity activity) {
        return (Button) activity.findViewById(R.id.start_button);
    }

    private void onWifi() {
        // Robolectric reports mobile data by default. A connected Wi-Fi network lets the later
        // tests press start without answering the not_connected_to_wifi question that the first
        // test must answer.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The first tile in the downloaded zip: z, x, y from its name "z/x/y.png". */
    private int[] firstTile(ZipFile zip) {
        // Only the first zip entry is read, so an empty zip throws. Example: "10/163/357.png"
        // becomes "10/163/357", then {"10","163","357"}.
        String[] zxy = zip.entries().nextElement().getName().replace(".png", "").split("/");
        // The result is ordered z, x, y, while getTile takes (x, y, zoom), so callers pass zxy[1],
        // zxy[2], zxy[0].
        return new int[] {Integer.parseInt(zxy[0]), Integer.parseInt(zxy[1]), Integer.parseInt(zxy[2])};
    }

    /** Chooses a map type as the settings screen does; returns what MainActivity starts then. */
    private Intent chooseMapType(MainActivity main, String type) {
        // Clearing first means the value returned below is only what this preference change
        // started, or null if it started nothing.
        shadowOf(main).clearNextStartedActivities();
        Globals.getInstance().setMapLoaded(true);
        // The type is written twice: under the per-trail key in the app preferences and under
        // PREF_MAPS in the default preferences, whose change is what MainActivity reacts to here.
        AppTestSupport.prefs().edit().putString("PREF_MAPS_pnt", type).commit();
        // commit() rather than apply() writes synchronously, so the change has been handled before
        // the started activity is read.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("PREF_MAPS", type).commit();
        // Returns null when no activity was started; the end of the first test relies on that.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void offlineMapTypeDownloadsTilesAfterTheNetworkNotice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // "-1" is the offline feet type, and choosing it starts TileLoader.
        Intent intent = chooseMapType(main, "-1");
        assertEquals(TileLoader.class.getName(), intent.getComponent().getClassName());
        TileLoader loader = Robolectric.buildActivity(TileLoader.class, intent).setup().get();
        // Robolectric's network is mobile data: the notice asks first, and Continue downloads.
        startButton(loader).performClick();
        // The Wi-Fi notice appears after a delay, so the test polls for up to five seconds before
        // pressing Continue.
        assertTrue(AppTestSupport.waitFor(() -> dialog(R.string.not_connected_to_wifi) != null, 5000));
        dialog(R.string.not_connected_to_wifi).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download itself gets up to 30 seconds.
        assertTrue(AppTestSupport.waitFor(loader::isFinishing, 30000));

        // The per-trail map type holds "-1" once the download has finished.
        assertEquals("-1", AppTestSupport.prefs().getString("PREF_MAPS_pnt", null));
        // Only this trail's maps, not those of pnt_olympic and the others whose ids start alike.
        assertArrayEquals(new String[] {"pnt"}, feetMaps.list());
        // The archive sits in the trail's own folder, named after the trail id.
        ZipFile zip = new ZipFile(new File(feetMaps, "pnt/pnt_maps.zip"));
        int[] zxy = firstTile(zip);
        // Back on the map page, its tile layer serves the downloaded tiles.
        ViewPager pager = main.findViewById(R.id.pager);
        // Moving to page 1 and back to page 0 makes the map tab read again; the overlay taken
        // below is the one present after that return.
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        TileProvider provider = AppTestSupport.mapTab(main).tileOverlay.getTileProvider();
        // Reads the same first entry that firstTile parsed, so the coordinates and the bytes
        // belong to one tile.
        byte[] png = zip.getInputStream(zip.entries().nextElement()).readAllBytes();
        assertArrayEquals(png, provider.getTile(zxy[1], zxy[2], zxy[0]).data);
        // The same x and y at zoom 9 are not in the archive, so the provider answers NO_TILE
        // instead of reusing the zoom-level tile.
        assertSame(TileProvider.NO_TILE, provider.getTile(zxy[1], zxy[2], 9));
        // Map status 0 follows a completed download; the delete test shows 2 once the maps are
        // gone.
        assertEquals(0, new MapStatusActivity().getMapStatus(context));

        // Downloaded maps are not offered again, also in a new process (no map sizes read yet).
        AppConstants.Defaults.mapSize1 = 0;
        AppConstants.Defaults.shareMapSizes();
        // Switching to "1" first makes the later switch back to "-1" a real change; a null result
        // there means no TileLoader was started for maps already on disk.
        chooseMapType(main, "1");
        assertNull(chooseMapType(main, "-1"));
    }

    @Test
    public void mapDownloadThatCannotListTheBucketEndsInTheLostConnectionNotice() throws Exception {
        onWifi();
        // XorStringCodec keeps its Properties in a static "settings" field. Setting that field by
        // reflection makes the loader read the copy in which "encodedPart1" is replaced with
        // "no-such-bucket".
        Properties settings = XorStringCodec.readSettings(context);
        settings.setProperty("encodedPart1", "no-such-bucket");
        Field cached = XorStringCodec.class.getDeclaredField("settings");
        cached.setAccessible(true);
        cached.set(null, settings);
        try {
            TileLoader loader = openTileLoader();
            startButton(loader).performClick();
            assertTrue(AppTestSupport.waitFor(loader::isFinishing, 30000));
            // A failed listing counts one lost-connection notice in show_mapconnection_lost.
            assertEquals(1, AppTestSupport.prefs().getInt("show_mapconnection_lost", 0));
            // The activity that the loader starts on failure carries LOST_CONNECTION set to true.
            assertTrue(shadowOf(loader).getNextStartedActivity().getBooleanExtra("LOST_CONNECTION", false));
        } finally {
            // The cache is cleared even when an assertion fails, so later tests read the settings
            // again instead of the altered copy.
            cached.set(null, null);
        }
    }

    @Test
    public void deleteRemovesTheMaps() throws Exception {
        onWifi();
        // A first download is needed so that the second TileLoader opens with maps present.
        TileLoader loader = openTileLoader();
        startButton(loader).performClick();
        assertTrue(AppTestSupport.waitFor(loader::isFinishing, 30000));
        File zipFile = new File(feetMaps, "pnt/pnt_maps.zip");
        int[] zxy = firstTile(new ZipFile(zipFile));

        TileLoader again = openTileLoader();
        // With maps on disk, the same button is labelled delete_maps.
        assertEquals(context.getString(R.string.delete_maps), startButton(again).getText().toString());
        startButton(again).performClick();
        // The latest dialog is the confirmation that pressing delete opened.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.are_you_sure_you_want_to_delete_the_offline_maps, "Pacific Northwest Trail"),
                shadowOf(question).getMessage().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Deletion gets a five-second limit, shorter than the thirty seconds allowed for
        // downloads.
        assertTrue(AppTestSupport.waitFor(again::isFinishing, 5000));
        assertFalse(zipFile.exists());
        // After deletion the default map type reverts to "1".
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_MAPS", null));
        assertEquals(2, new MapStatusActivity().getMapStatus(context));
        // The empty braces create an anonymous subclass so the provider can be built directly; the
        // tile served before deletion is now NO_TILE.
        assertSame(TileProvider.NO_TILE, new OfflineTileProvider(256, 256, context) {}.getTile(zxy[1], zxy[2], zxy[0]));
    }

    @Test
    public void photoDownloadShowsInThePhotoStatus() throws Exception {
        onWifi();
        MapStatusActivity status = new MapStatusActivity();
        // Status 2 is reported while no photo archive exists.
        assertEquals(2, status.getPhotoStatus(context));
        // A partly written archive, as an interrupted download leaves it, is fetched again.
        File photos = new File(context.getFilesDir(), "hsa_library_photos/pnt");
        photos.mkdirs();
        // Ten zero bytes do not form a readable zip, which the status reports as 1, a partial
        // download.
        Files.write(new File(photos, "photos_1.zip").toPath(), new byte[10]);
        assertEquals(1, status.getPhotoStatus(context));
        // CAME_FROM_DETAILS and waypoint_id make the loader return to Details for that waypoint,
        // as the assertions on the returned intent check.
        Intent intent = new Intent(context, PhotoLoader.class)
                .putExtra("CAME_FROM_DETAILS", true).putExtra("waypoint_id", "PNT-001");
        PhotoLoader loader = Robolectric.buildActivity(PhotoLoader.class, intent).setup().get();
        startButton(loader).performClick();
        assertTrue(AppTestSupport.waitFor(loader::isFinishing, 30000));

        // Status 0 means the archive is now complete.
        assertEquals(0, status.getPhotoStatus(context));
        Intent back = shadowOf(loader).getNextStartedActivity();
        assertEquals(Details.class.getName(), back.getComponent().getClassName());
        assertEquals("PNT-001", back.getStringExtra("waypoint_id"));
        // Details then shows the waypoint's two photos.
        AppTestSupport.loadSeedTrail("pnt");
        ActivityController<Details> details = Robolectric.buildActivity(Details.class, back).setup();
        View page = AppTestSupport.detailsPage(details.get());
        assertNotNull(page.findViewWithTag("image1"));
        // Back on the screen after leaving it, the photos and next places show once.
        ViewGroup nextPlaces = page.findViewById(R.id.next_previous_container);
        // The count is taken before the lifecycle round trip so duplicated rows would show as a
        // difference.
        int nextPlaceRows = nextPlaces.getChildCount();
        // A full pause, stop, restart, start and resume runs every callback that could add views a
        // second time.
        details.pause().stop().restart().start().resume();
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.photo_scroller)).getChildCount());
        assertEquals(nextPlaceRows, nextPlaces.getChildCount());
    }

    @Test
    @Config(qualifiers = "mcc999")
    public void legacyMapsAndPhotosMoveToTheTrailFolders() throws Exception {
        // Legacy maps lived directly in the feet folder under the external storage root, with no
        // per-trail subfolder.
        File oldMaps = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/hsa_library_maps/feet");
        oldMaps.mkdirs();
        // Writes one tile entry "10/163/357.png" holding the bytes {1, 2, 3}, so the moved file
        // can be recognised later.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(oldMaps, "pnt_maps.zip")))) {
            out.putNextEntry(new ZipEntry("10/163/357.png"));
            out.write(new byte[] {1, 2, 3});
        }
        File photos = new File(context.getFilesDir(), "hsa_library_photos");
        photos.mkdirs();
        // Both files sit in the photos root rather than in a trail folder, which is the legacy
        // layout being moved.
        new File(photos, "photos_1.zip").createNewFile();
        new File(photos, ".nomedia").createNewFile();

        // Only create() is called; the move has to happen during onCreate for the assertions below
        // to pass.
        Robolectric.buildActivity(MainActivity.class).create();

        // Coordinates come from the entry name 10/163/357: x 163, y 357, zoom 10.
        assertArrayEquals(new byte[] {1, 2, 3}, new OfflineTileProvider(256, 256, context) {}.getTile(163, 357, 10).data);
        assertFalse(oldMaps.exists());
        // Both the archive and .nomedia end up in the pnt folder, and the root copy of .nomedia is
        // gone.
        assertTrue(new File(photos, "pnt/photos_1.zip").exists());
        assertTrue(new File(photos, "pnt/.nomedia").exists());
        assertFalse(new File(photos, ".nomedia").exists());
    }
}
