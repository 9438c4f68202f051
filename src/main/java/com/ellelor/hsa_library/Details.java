/*
 * Shows the waypoints of the current route as swipeable detail pages, opening at the waypoint
 * whose id came in the intent. onCreate reads the current route from AppDataManager, queries Realm
 * for on-route and off-route waypoints, and joins copies of them into one list. It stores that
 * list in Globals and sets the static routeCount that the pager adapter reports as its size; each
 * page is built from its position alone. Leaving by back, the up button or the photo download
 * button resets the Globals list to null, and a photo download bar above the pager is re-evaluated
 * in onResume.
 */
package com.ellelor.hsa_library;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;
import com.ellelor.hsa_library.utils.RealmInstances;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class Details extends AppCompatActivity {
    ViewPager pager;
    RoutePagerAdapter pagerAdapter;
    /**
     * Static so the static adapter's getCount() can read it. It is set only after waypoints load.
     */
    private static int routeCount;
    /**
     * Taken from DistanceUnits.isDirectionDefault in onCreate; it only chooses the sort direction
     * of on-route waypoints.
     */
    private static boolean preferOffline;
    private List<Waypoint> waypoints;
    /**
     * Set in onCreate from the intent's "waypoint_id" extra; it picks the starting page and is
     * passed on by the download button.
     */
    private String waypointId;
    private String prefsName;


    @Override
    public void onBackPressed() {

        Globals globals = Globals.getInstance();
        globals.setRouteWaypoints(null);
        Details.this.finish();
    }

    /**
     * Shows or hides the photo download bar, and needs prefsName set first. Because onResume runs
     * it again, the else branch that hides the bar matters when the preference or photo status has
     * changed since the last run.
     */
    private void setupPhotoDownloadPrompt() {

        final LinearLayout container = (LinearLayout) findViewById(R.id.photo_download_container);
        Button cancelButton = (Button) findViewById(R.id.photo_cancel_button);
        Button downloadButton = (Button) findViewById(R.id.photo_download_button);


        SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        // The flag is stored per default selection id and starts true, so the bar keeps appearing
        // until cancel stores false under the same key.
        boolean showDownloadPrompt = prefs.getBoolean("show_photodownload_" +
                AppConstants.Defaults.defaultSelectionId, true);

        // find out whether we have photos
        MapStatusActivity mapStatusActivity = new MapStatusActivity();
        int photoStatus = mapStatusActivity.getPhotoStatus(getApplicationContext());

        // Only statuses 1 and 2 show the bar; any other value falls to the else branch and hides
        // it.
        if (showDownloadPrompt && (photoStatus == 1 || photoStatus == 2)) {
            container.setVisibility(LinearLayout.VISIBLE); // re-enable download container
            TextView photoDownloadHeader = (TextView) findViewById(R.id.photo_download_header);
            // status 1: a photo update is available
            if (photoStatus == 1) {
                photoDownloadHeader.setText(R.string.photo_update_available_download);
            } else {
                photoDownloadHeader.setText(R.string.download_photos_question);
            }

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor prefsEditor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
                    prefsEditor.putBoolean("show_photodownload_" +
                            AppConstants.Defaults.defaultSelectionId, false);
                    // commit writes synchronously, so a later onResume already reads false and
                    // keeps the bar hidden.
                    prefsEditor.commit();
                    container.setVisibility(LinearLayout.GONE);
                }
            });

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Step 1: create a new intent
                    Intent intent = new Intent();
                    // Step 2: put the extra we want to deliver in our intent
                    intent.putExtra("CAME_FROM_DETAILS", true);
                    intent.putExtra("waypoint_id", waypointId);

                    // Step 3: set up the class that is doing the delivering
                    intent.setClass(Details.this, PhotoLoader.class);
                    // Step 4: start the activity
                    startActivity(intent);

                    Globals globals = Globals.getInstance();

                    globals.setRouteWaypoints(null);

                    // Leaves this screen after handing off to PhotoLoader, with the shared list
                    // cleared as on the other exits.
                    finish();
                }

            });
        } else {
            container.setVisibility(LinearLayout.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before setupPhotoDownloadPrompt, which opens the preferences file under this
        // name.
        prefsName = Details.this.getString(R.string.prefs);

        setContentView(R.layout.detail_pager);

        setupPhotoDownloadPrompt();

        ActionBar actionBar = getSupportActionBar();

        actionBar.setIcon(R.drawable.ic_title);
        actionBar.setDisplayHomeAsUpEnabled(true);

        AppDataManager appMgr = new AppDataManager(getApplicationContext());

        RealmInstances realmMgr = new RealmInstances();
        Realm realm = realmMgr.openWaypoints(this);

        DistanceUnits distanceUnits = new DistanceUnits(getApplicationContext());
        Details.preferOffline = distanceUnits.isDirectionDefault();

        String selectedRouteName = appMgr.getCurrentRouteName();


        // When the constant is null, the trail identity is used instead; a missing route name then
        // falls back to this same id, so it selects the default selection's own route.
        String defaultSelectionId = AppConstants.Defaults.defaultSelectionId != null ?
                AppConstants.Defaults.defaultSelectionId : appMgr.getTrailIdentity();

        if (selectedRouteName == null) {
            selectedRouteName = defaultSelectionId; // default selection
        }

        //realm preparation for waypoints filtering
        RealmResults<Waypoint> onRouteWaypoints;
        RealmResults<Waypoint> offRouteWaypoints;

        boolean primaryExists = appMgr.isPrimaryExists();

        // on-route waypoints have _id 1 or 0, off-route waypoints have _id -1
        if (!primaryExists && appMgr.isSelectedRouteActive()) {
            // With no primary and the selected route active, on-route waypoints are ordered by
            // trail name, then distance, like the off-route list.
            onRouteWaypoints = realm.where(Waypoint.class)
                    .equalTo("selection_id", defaultSelectionId)
                    .equalTo("route_name", selectedRouteName).beginGroup()
                    .equalTo("_id", 1)
                    .or()
                    .equalTo("_id", 0)
                    .endGroup()
                    .findAll()
                    .sort(
                            "trail_name", Sort.ASCENDING,
                            "trail_distance", Sort.ASCENDING);
        } else {
            // Descending distance applies only when preferOffline is false and the route is the
            // default selection. For example, with no stored route name the name equals
            // defaultSelectionId, so the list runs from the largest trail_distance down unless
            // preferOffline is true.
            if (!Details.preferOffline && selectedRouteName.equals(defaultSelectionId)) {
                onRouteWaypoints = realm.where(Waypoint.class)
                        .equalTo("selection_id", defaultSelectionId)
                        .equalTo("route_name", selectedRouteName).beginGroup()
                        .equalTo("_id", 1)
                        .or()
                        .equalTo("_id", 0)
                        .endGroup()
                        .findAll()
                        .sort("trail_distance", Sort.DESCENDING);
            } else {
                onRouteWaypoints = realm.where(Waypoint.class)
                        .equalTo("selection_id", defaultSelectionId)
                        .equalTo("route_name", selectedRouteName).beginGroup()
                        .equalTo("_id", 1)
                        .or()
                        .equalTo("_id", 0)
                        .endGroup()
                        .findAll()
                        .sort("trail_distance", Sort.ASCENDING);
            }
        }

        // Off-route waypoints use the same selection and route filters and are always sorted by
        // trail name, then distance.
        offRouteWaypoints = realm.where(Waypoint.class)
                .equalTo("selection_id", defaultSelectionId)
                .equalTo("route_name", selectedRouteName)
                .equalTo("_id", -1).findAll()
                .sort(
                        "trail_name", Sort.ASCENDING,
                        "trail_distance", Sort.ASCENDING);


        // Either list being non-empty is enough to build the pager.
        if (onRouteWaypoints.size() != 0 || offRouteWaypoints.size() != 0) {
            // data has loaded correctly

            waypoints = realm.copyFromRealm(onRouteWaypoints);
            // copyFromRealm yields detached objects, so both lists stay usable after realm.close
            // below. On-route entries come first, so page indices follow that order.
            List<Waypoint> realmResults = realm.copyFromRealm(offRouteWaypoints);

            //combine list from querying routes and off-routes
            waypoints.addAll(realmResults);

            //encapsulate the waypoints object in singleton globals to avoid having to reload the waypoints
            Globals globals = Globals.getInstance();

            globals.setRouteWaypoints(waypoints);

            // Must be set before the adapter is attached, since getCount reads it directly.
            Details.routeCount = waypoints.size();

            this.waypointId = getIntent().getExtras().getString("waypoint_id");
            // Stays 0 when no waypoint id matches, so the pager then opens on the first page; the
            // loop stops at the first match.
            int position = 0;

            for (int i = 0; i < waypoints.size(); i++) {
                Waypoint waypoint = waypoints.get(i);
                String id = this.waypointId;

                if (id.equals(waypoint.getWaypointId())) {
                    position = i;
                    break;
                }
            }

            this.pagerAdapter = new RoutePagerAdapter(getFragmentManager());

            this.pager = (ViewPager) findViewById(R.id.pager);
            this.pager.setAdapter(this.pagerAdapter);

            this.pager.setCurrentItem(position);

            // Closed only after the copies are made; the else branch closes it as well.
            realm.close();

        } else {
            // waypoints in current selection no longer available, so just end this activity.
            realm.close();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Globals globals = Globals.getInstance();
                globals.setRouteWaypoints(null);
                Details.this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupPhotoDownloadPrompt();
    }

    /**
     * Static and holding no list of its own: its size comes from routeCount, and each page is
     * built from its index alone.
     */
    public static class RoutePagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
        public RoutePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return routeCount;
        }

        @Override
        public Fragment getItem(int position) {
            // The position is the same index into the combined list that was used to choose the
            // starting page.
            return WaypointDetailFragment.newInstance(position);
        }
    }
}
