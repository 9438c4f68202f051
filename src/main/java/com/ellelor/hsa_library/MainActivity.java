/*
 * Hosts a three-page swipe view (map, waypoint list and elevation chart) kept in step with an
 * action bar tab row, and runs the startup access checks around it. onCreate restores the chosen
 * trail from preferences and builds the pager and listeners. It then calls initTrailData, whose
 * config callback runs checkAccessAndLoad; that branches into an in-app purchase query or a
 * license check before opening the trail selector or refreshing the map. The selector's answer
 * returns through onActivityResult, which stores the new trail identity and calls onTrailChanged.
 * A Play services location client connects in onStart and disconnects in onStop, and its fixes
 * reach onLocationChanged and then refreshTab. State is shared with the pages through the Globals
 * singleton, Defaults.trailIdentity and the named preferences file.
 */
package com.ellelor.hsa_library;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.ellelor.hsa_library.AppConstants.Defaults;
import com.ellelor.hsa_library.floatingbutton.FloatingActionButton;
import com.ellelor.hsa_library.legacy.EntitlementChecker;
import com.ellelor.hsa_library.legacy.LegacyMigrator;
import com.ellelor.hsa_library.model.TrailPoint;
import com.ellelor.hsa_library.purchase.BillingClient;
import com.ellelor.hsa_library.purchase.Purchase;
import com.ellelor.hsa_library.purchase.PurchaseInventory;
import com.ellelor.hsa_library.purchase.PurchaseResult;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.BooleanListener;
import com.ellelor.hsa_library.utils.Callback2;
import com.ellelor.hsa_library.utils.DistanceUnits;
import com.ellelor.hsa_library.utils.FileStorageHelper;
import com.ellelor.hsa_library.utils.XorStringCodec;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements android.support.v7.app.ActionBar.TabListener,
                                                 ElevationChartFragment.OnWaypointSelectedListener,
                                                 WaypointListFragment.OnWaypointSelectedListener,
                                                 TrailMapFragment2.WaypointSelectedListener,
                                                 TrailMapFragment2.MapRefreshListener,
                                                 TrailMapFragment2.OpeningListener,
                                                 WaypointListFragment.OnReadyListener,
                                                 TrailMapFragment2.RouteDataListener,
                                                 TrailMapFragment2.RouteChangeListener,
                                                 CloseAppDialogFragment.CloseAppListener,
                                                 pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks,
                                                 com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
                                                 com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
                                                 com.google.android.gms.location.LocationListener
{
    private SectionsPagerAdapter    pagerAdapter;
    private CustomViewPager         viewPager;
    /**
     * Assigned by SectionsPagerAdapter.getItem when the pager creates each page; other code
     * reaches the pages by the pager's fragment tag.
     */
    private TrailMapFragment2       mapFragment;
    private WaypointListFragment    guideFragment;
    private ElevationChartFragment  elevationFragment;
    private TrailSelectorFragment pendingRequest;
    
    /**
     * Replaced by a new AppConstants on every onCreate; being static, it is shared by all
     * instances of this activity.
     */
    private static AppConstants appState;
    
    /**
     * Static, so every instance of this activity uses the same store for saved locations and for
     * the downloaded-map check used by the PREF_MAPS handler.
     */
    private static GeoHelper         locationStore = new GeoHelper();
    /**
     * Singleton holding flags shared with the pages: show-help, units-metric, offline mode,
     * tracking, map loaded, the current route group and the selected route name.
     */
    private static Globals           globals       = Globals.getInstance();
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a listener
     * held only in a local variable could be collected and stop firing.
     */
    private        SharedPreferences.OnSharedPreferenceChangeListener    prefsListener;
    private        FloatingActionButton                helpButton;
    /**
     * Built lazily by connectLocationClient and left null when the Play services check fails, so
     * every use checks for null first.
     */
    private        com.google.android.gms.common.api.GoogleApiClient                          locationClient;

    /**
     * Replaced by a new BillingClient on each queryPurchases call; the query callbacks read this
     * field, so they act on whichever client is current when they run.
     */
    BillingClient               purchaseManager;
    /**
     * Created in onCreate before initTrailData starts, so queryPurchases can read the consume mode
     * from it.
     */
    private DistanceUnits               networkMonitor;

    /**
     * Holds the epoch millis of the last LegacyMigrator run; a missing key reads as 0 and means no
     * run yet.
     */
    private static final String LAST_TIME_MIGRATION_KEY = "lastTimeLegacyMigration";
    /**
     * Minimum number of whole days between migrations that runMigration starts without its
     * immediate flag.
     */
    private static final long    RATING_INTERVAL_DAYS   = 1;
    
    /**
     * These indices are constant variables, which lets refreshTab and the adapter use them as case
     * labels. Indices 0 to 2 match the pager pages; 3 and 4 exist only as refreshTab cases.
     */
    private final int mapTabIndex       = 0;
    private final int guideTabIndex     = 1;
    private final int elevationTabIndex = 2;
    private final int tabIndexY         = 3;
    private final int tabIndexZ         = 4;
    
    
    // License Verification Setup
    private com.google.android.vending.licensing.e_2 licenseChecker;
    private com.google.android.vending.licensing.f_2 licenseCallback;
    private static final int REQUEST_CODE_ONE = 1;
    private static final String DEFAULT_VERSION = "2";
    
    // Intent Request Codes
    private static final int REQUEST_SELECTOR       = 1000;
    private static final int REQUEST_CODE_2000      = 2000;
    private static final int REQUEST_EXIT           = 3000;
    /**
     * REQUEST_PARSE_ACCOUNT and REQUEST_PARSE_LOGOUT both hold 6000, so a check against either one
     * matches both.
     */
    private static final int REQUEST_PARSE_ACCOUNT  = 6000;
    private static final int REQUEST_DETAILS        = 5000;
    private static final int REQUEST_PARSE_LOGOUT  = 6000;

    private Callback2       locationListener;

    static { System.loadLibrary("native-lib"); }

    /**
     * Counts launches in "app_opened" up to 11 and shows the rating dialog once the count has
     * reached 11, rating requests are still allowed and the device is online. The count is read
     * before it is bumped: a stored 10 becomes 11 with no dialog, and the next launch reads 11 and
     * shows it. If that launch is offline the count stays at 11, so the dialog waits for the next
     * online launch; once shown, the count goes back to 0 and the cycle starts over.
     */
    private void maybeShowRatingPrompt() {
        final boolean         networkOnline = new AppDataManager(this).isOnline();
        final SharedPreferences prefs         = getSharedPreferences(getString(R.string.prefs), 0);
        final int               singleLaunch  = prefs.getInt("app_opened", 0);

        if (singleLaunch < 11) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("app_opened", singleLaunch + 1);
            editor.commit();
        }

        // Defaults to true; either the dialog's checkbox or its positive button sets it false,
        // which stops the prompt from then on.
        final boolean shouldRequestRating = prefs.getBoolean("request_rating", true);
        if (singleLaunch >= 11 && shouldRequestRating && networkOnline) {
            showRatingDialog();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("app_opened", 0);
            editor.commit();
        }
    }
    
    /**
     * Returns false only when the result is nonzero and passes isUserResolvableError. In that case
     * a dialog with request code 9000 is shown. A nonzero result that fails it still returns true.
     */
    private boolean checkPlayServices() {
        final com.google.android.gms.common.GoogleApiAvailability googleAPI = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        // 0 is ConnectionResult.SUCCESS; any other value is an error code to test for a user fix.
        final int result    = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != 0) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, 9000).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Loads config asynchronously and runs checkAccessAndLoad only from its callback, so the
     * access checks see the loaded config. onCreate calls this after the pager and networkMonitor
     * exist.
     */
    private void initTrailData() {
        final AppDataManager client = new AppDataManager(this);
        client.loadConfig(new AppDataManager.ConfigCallback() {
            @Override
            public void onFinished() {
                // Null means no follow-up task runs when access is confirmed.
                checkAccessAndLoad(null);
            }
        });
    }

    /**
     * The client is built once, and only when Play services pass the check. A connect is requested
     * only when both isConnected() and isConnecting() are false, so repeated onStart calls do not issue a second one.
     */
    private void connectLocationClient() {
        // The && short-circuits, so Play services is checked only while no client exists yet.
        if (locationClient == null && checkPlayServices()) {
            locationClient  = new com.google.android.gms.common.api.GoogleApiClient.Builder( this )
                .addConnectionCallbacks( this )
                .addOnConnectionFailedListener( this )
                .addApi(com.google.android.gms.location.LocationServices.API)
                .build();
        }
        if (locationClient != null) {
            if (!locationClient.isConnected() && !locationClient.isConnecting()) {
                locationClient.connect();
            }
        }
    }
    
    /**
     * Needs both licenseChecker and licenseCallback set; checkAccessAndLoad assigns both just
     * before calling this.
     */
    private void startLicenseCheck() {
        licenseChecker.f( licenseCallback );
    }
    
    /**
     * The current route group is dropped only when isSwitched is true, so a real trail switch does
     * not carry the previous group over. The map page then reloads trails for
     * Defaults.trailIdentity. "android:switcher:<pager id>:<position>" is the tag
     * FragmentPagerAdapter gives its pages, so the lookup returns null until page 0 exists.
     */
    private void refreshSelectorFragment(boolean isSwitched) {
        final TrailMapFragment2 mapFrag = (TrailMapFragment2) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        if (globals.getCurrentRouteGroup() != null && isSwitched) {
            globals.setCurrentRouteGroup(null);
        }
        if (mapFrag != null) {
            mapFrag.refreshTrailsAsync(Defaults.trailIdentity);
        }
    }

    /**
     * Refreshes pages after a change, keyed by the kind of change rather than by the page shown. 0
     * (units preference) reloads the list and chart and re-adds the map scale bar. 1 (direction
     * preference) reloads the list and chart. 2 (connection and location fixes) reloads the list
     * and updates the chart's own position. 3 (colorblind preference) recolors the map overlays. 4
     * reloads only the list. Each page is null-checked because the pager may not have created it
     * yet.
     */
    private void refreshTab(int paramInt) {
        final FragmentManager fm           = getSupportFragmentManager();
        final TrailMapFragment2 mapFrag  = (TrailMapFragment2) fm.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        final WaypointListFragment guideFrag = (WaypointListFragment) fm.findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        final ElevationChartFragment chartFrag = (ElevationChartFragment) fm.findFragmentByTag("android:switcher:" + R.id.pager + ":2");
        switch (paramInt){
            // Map tab index
            case mapTabIndex:
                if (guideFrag != null)
                    guideFrag.loadAndPopulate(this);
                if (chartFrag != null)
                    chartFrag.loadChart(this);
                if (mapFrag != null)
                    mapFrag.addScaleBar();
                break;
            // Guide tab index
            case guideTabIndex:
                if (guideFrag != null)
                    guideFrag.loadAndPopulate(this);
                if (chartFrag != null)
                    chartFrag.loadChart(this);
                break;
            // Elevation tab index
            case elevationTabIndex:
                if (guideFrag != null)
                    guideFrag.loadAndPopulate(this);
                if (chartFrag != null) {
                    chartFrag.refreshMyLocation();
                }
                break;
            case tabIndexY:
                if (mapFrag != null)
                    mapFrag.recolorTrailOverlays(Defaults.trailIdentity);
                break;
            case tabIndexZ:
                if (guideFrag != null)
                    guideFrag.loadAndPopulate(this);
                break;
        }
    }
    
    /**
     * Runs onComplete only when a ParseUser is signed in and the entitlement check passes for a
     * single product. For a null user, a failed check or a null onComplete, nothing happens.
     */
    private void runIfPurchased(Runnable onComplete) {
        if (ParseUser.getCurrentUser() != null) {
            final List<Purchase> productIds = new ArrayList<Purchase>();
            final String         pkg        = getPackageName();
            // The product id is the last package segment: "com.ellelor.hsa_library" yields
            // "hsa_library".
            final String         justSku    = pkg.substring(pkg.lastIndexOf('.') + 1);
            productIds.add( new Purchase( justSku ) );
            if (EntitlementChecker.checkEntitlement( productIds ) && onComplete != null) {
                onComplete.run();
            }
        }
    }

    private void setLocationListener(Callback2 onLocationEvent) {
        locationListener = onLocationEvent;
    }
    
    /**
     * Needs a connected locationClient. It is called from onConnected, and from the onResume and
     * permission-result paths after they check isConnected. On Android M and later it returns
     * silently unless both fine and coarse location are granted; onRequestPermissionsResult calls
     * it again once the user answers.
     */
    private void requestLocationUpdates() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                return;
            }
        }

        final com.google.android.gms.location.FusedLocationProviderApi locationAPI = com.google.android.gms.location.LocationServices.FusedLocationApi;
        {
            // The last known fix is saved first, so the stored location is current before the
            // first update arrives.
            final Location lastLocation = locationAPI.getLastLocation( locationClient );
            if (lastLocation != null) {
                locationStore.saveLocation(this, lastLocation.getLatitude(), lastLocation.getLongitude());
            }
        }
        final LocationRequest request   = new LocationRequest();
        
        // Updates come every 15000 ms and at most every 7500 ms, at high accuracy. This activity
        // is the listener, so each fix arrives in onLocationChanged.
        request.setInterval( 30000 / 2 );
        request.setFastestInterval( 15000 / 2 );
        request.setPriority( LocationRequest.PRIORITY_HIGH_ACCURACY );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                return;
            }
        }
        locationAPI.requestLocationUpdates( locationClient, request, this);
    }

    /**
     * Removing updates needs a connected client. onPause calls this, and onStop then disconnects
     * the client.
     */
    private void stopLocationUpdates() {
        if (locationClient != null) {
            if (locationClient.isConnected()) {
                com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates( locationClient, this );
            }
        }
    }

    /**
     * Shows a non-cancelable prompt with a "do not show again" checkbox. The checkbox and the
     * positive button both set request_rating false, which maybeShowRatingPrompt reads. The
     * negative button only closes the dialog, so the launch count, which the caller has reset to
     * 0, climbs toward 11 again.
     */
    private void showRatingDialog() {
        final View            view     = View.inflate(this, R.layout.checkbox, null);
        final CheckBox        checkbox = (CheckBox) view.findViewById(R.id.checkbox);

        // The listener ignores isChecked, so any toggle of the box sets request_rating false.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                final String     prefs  = getString(R.string.prefs);
                final SharedPreferences p      = getSharedPreferences(prefs, 0);
                SharedPreferences.Editor editor = p.edit();
                editor.putBoolean("request_rating", false);
                editor.commit();
            }
        });

        checkbox.setBackgroundColor(Color.WHITE);
        checkbox.setText(R.string.do_not_show_this_again);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(R.string.request_rating)
                .setCancelable(false)
                .setView(view)
                .setPositiveButton(R.string.sure_exclamation, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final SharedPreferences prefs = getSharedPreferences(getString(R.string.prefs), 0);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("request_rating", false);
                        editor.commit();
                        final String packageName = getPackageName();
                        final String playStore   = "market://details?id=" + packageName;

                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStore));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * Runs after the selector returns a trail. nameChanged holds whether the new and old names are
     * equal, so the block below runs when the trail differs, when new waypoints or tracks are
     * flagged for the new trail, or when location is on.
     */
    private void onTrailChanged(String newTrailName, String oldTrailName) {
        final Globals globals = Globals.getInstance();
        final SharedPreferences p       = getSharedPreferences(getString(R.string.prefs), 0);
        final SharedPreferences.Editor editor = p.edit();
        final boolean nameChanged  = newTrailName.equals(oldTrailName);
        // The new-data flags are stored per trail under "waypoints_new_<trail>" and
        // "tracks_new_<trail>", and read false when absent.
        final boolean waypointsNew = p.getBoolean("waypoints_new_" + newTrailName, false);
        final boolean tracksNew    = p.getBoolean("tracks_new_" + newTrailName, false);
        final boolean trackingOn   = globals.getLocationEnabled();
                
        final AppDataManager  client     = new AppDataManager(this);
        if (waypointsNew) {
            // putString with null removes the key, which clears the stored current waypoints for
            // this trail and route.
            editor.putString("current_waypoints_" + newTrailName + client.getCurrentRouteName(), null);
            editor.apply();
        }
        // Location and help are switched off first; the map then refreshes unless the purchase
        // gate below returns.
        if (!nameChanged || waypointsNew || tracksNew || trackingOn) {
            globals.setLocationEnabled(false);
            globals.setShowHelp(false);
            // Evaluated left to right, so ensureCoupon is called only when in-app purchase is on,
            // the trail has a nonzero price and it is still locked. A locked trail with no coupon
            // leaves the map unrefreshed.
            if (getResources().getBoolean(R.bool.in_app_available) &&
                client.getDefaultPrice(newTrailName) != 0 &&
                !client.isProductUnlocked(newTrailName) &&
                !client.ensureCoupon(newTrailName))
            {
                return;
            }
            refreshSelectorFragment(!nameChanged);
        }
    }
    
    /**
     * Asks the settings API whether location is usable, using an empty settings request; with no
     * client it does nothing.
     */
    @Override
    public void checkLocationSettings()
    {
        final com.google.android.gms.common.api.GoogleApiClient builder  = locationClient;
        if (locationClient != null) {
            final com.google.android.gms.location.LocationSettingsRequest.Builder requests = new com.google.android.gms.location.LocationSettingsRequest.Builder();
            com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(builder, requests.build())
                    .setResultCallback(new com.google.android.gms.common.api.ResultCallback<com.google.android.gms.location.LocationSettingsResult>() {
                        @Override
                        public void onResult(com.google.android.gms.location.LocationSettingsResult setupResult) {
                            if (setupResult == null) return;
                            final Status    status = setupResult.getStatus();
                            final com.google.android.gms.location.LocationSettingsStates setup = setupResult.getLocationSettingsStates();
                            if (status == null || setup == null) return;

                            // Status code 0 is success. On success with usable location, list and
                            // chart reload once, guarded by the show-help flag, which is then set.
                            // When location is not usable, units-metric and show-help are cleared,
                            // so the next fix takes onLocationChanged's update path. A failed
                            // status with usable location changes nothing.
                            final boolean success = status.getStatusCode() == 0;
                            final boolean enabled = setup.isLocationUsable();

                            if (success && enabled) {
                                if (!globals.getShowHelp()) {
                                    onRouteDataChanged();
                                    globals.setShowHelp(true);
                                }
                            }
                            else if (!enabled) {
                                globals.setUnitsMetric(false);
                                globals.setShowHelp(false);
                            }
                        }
                    });
        }
    }

    @Override
    public void onConnected(@android.support.annotation.Nullable Bundle bundle) {
        requestLocationUpdates();
        refreshTab(elevationTabIndex);   
    }

    /**
     * Chooses the access path after refreshSession. With a refreshed session and in-app purchase
     * on, the purchase query runs, or the selector opens when there are no product ids. With a
     * refreshed session and no in-app purchase, the license path runs. Without a refreshed
     * session, only in-app builds act: they open the selector if pref_show_selector is set, and
     * otherwise migrate on the usual day limit.
     */
    public void checkAccessAndLoad(final Runnable onComplete) {

        final AppDataManager  client     = new AppDataManager(this);
        final boolean sessionUpdated = client.refreshSession();

        boolean sessionRefreshed = sessionUpdated;
        boolean isPurchaseAvail  = getResources().getBoolean(R.bool.in_app_available);

        if ( sessionRefreshed ) {
            if (isPurchaseAvail) {
                final List<String> productIds = client.getProductIds();
                // A null list and an empty list are handled alike: at most the selector opens, and
                // no purchase query runs.
                if (productIds == null || productIds.size() < 1) {
                    SharedPreferences       p        = getSharedPreferences(getString(R.string.prefs), 0);
                    final boolean showSelector = p.getBoolean("pref_show_selector", true);
                    if (showSelector) {
                        onReady();
                    }
                    return;
                }
                queryPurchases(onComplete);
            }
            else {
                SharedPreferences       p        = getSharedPreferences(getString(R.string.prefs), 0);
                final boolean isLicensed   = p.getBoolean("licensed", false);
                // An unlicensed install starts the license check, whose result arrives later in
                // LicenseResultHandler. A licensed one repeats what that handler's success method
                // does, apart from storing the flag and running onComplete.
                if (!isLicensed) {
                    final String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    licenseCallback        = new LicenseResultHandler(onComplete);
                    final String key3      = XorStringCodec.decodeString(EncodedStrings.encodedPart11);
                    licenseChecker         = new com.google.android.vending.licensing.e_2(this,
                            new com.google.android.vending.licensing.m(this,
                            new com.google.android.vending.licensing.a_2(Defaults.licenseKey, getPackageName(), androidID)), key3);
                    startLicenseCheck();
                }
                else {
                    client.sendPurchaseEvent( client.buildInsertParams( Defaults.trailIdentity, null, "PlayStore" ) );
                    final SelectorActivity activity = new SelectorActivity();
                    activity.checkLegalNotice( this );
                    activity.setLoadCallback(new BooleanListener() {
                        @Override
                        public void onResult(boolean value) {
                            refreshSelectorFragment(false);
                        }
                    });
                    activity.requestUpdate( this );
                }
                // Runs right after the license check is started, without waiting for its result.
                runMigration(false);
            }
        }
        else {
            if ( isPurchaseAvail ) { 
                final SharedPreferences p = getSharedPreferences(getString(R.string.prefs), 0);
                final boolean show    = p.getBoolean("pref_show_selector", true);

                if (show)
                    onReady();
                else
                    runMigration(false);
            }
        }
    }

    /**
     * Returns true when LegacyMigrator ran. Unless immediate is true, a run is skipped while fewer
     * than RATING_INTERVAL_DAYS whole days have passed since the stored time. A stored 0 never
     * skips.
     */
    public boolean runMigration(boolean immediate) {
        final SharedPreferences p            = getSharedPreferences(getString(R.string.prefs), 0);
        final long          lastMigration = p.getLong(LAST_TIME_MIGRATION_KEY, 0);

        if (!immediate && lastMigration != 0) {
            // Integer division truncates to whole days. 30 hours is 108000000 ms, which becomes 1
            // day; that is not below 1, so migration runs. 23 hours becomes 0 and returns false. A
            // clock set back gives a negative count and also skips.
            long  Mils = System.currentTimeMillis() - lastMigration;
            Mils /= 1000; // Seconds
            Mils /= 60;   // Minutes
            Mils /= 60;   // Hours
            Mils /= 24;   // Days
            if (Mils < RATING_INTERVAL_DAYS) {
                return false;
            }
        }
        final LegacyMigrator migrator = new LegacyMigrator(this);
        migrator.migrate();
        final SharedPreferences.Editor editor = p.edit();
        // The time is recorded only after migrate returns, and written with apply.
        editor.putLong(LAST_TIME_MIGRATION_KEY, System.currentTimeMillis());
        editor.apply();
        return true;
    }

    /**
     * The result comes back to onActivityResult. A result code of 6000 finishes this activity; any
     * other non-canceled result forces runMigration(true).
     */
    public void openParseAccount() {
        final Intent intent = new Intent(this, ParseAccount.class);
        startActivityForResult(intent, REQUEST_PARSE_ACCOUNT);
    }

    /**
     * Works in two steps: a purchase query on a fresh BillingClient, and then, in its callback, a
     * details query for the lowercased product ids. A failure at either step, a null
     * purchaseManager or a BillingException opens the selector if pref_show_selector is set.
     * showSelector is read once up front, so a change made during the queries is not seen.
     */
    public void queryPurchases(final Runnable onComplete){
        
        final AppDataManager        client            = new AppDataManager( this );
        final List<String>    productList       = client.getLowerProductIds();
        SharedPreferences           p                 = getSharedPreferences(getString(R.string.prefs), 0);
        final boolean         showSelector      = p.getBoolean("pref_show_selector", true);

        // networkMonitor is created in onCreate before initTrailData, the first path that can
        // reach here.
        boolean isConsumeMode = networkMonitor.isConsumeEnabledForOwner();                
                             final BillingClient.PurchaseQueryListener       onPurchasesQueried = new BillingClient.PurchaseQueryListener() {
            @Override
            public void onQueryComplete( PurchaseResult query ) {
                
                if (purchaseManager == null || query.isFailure()) {
                    if (showSelector) {
                        onReady();
                    }
                    return;
                }
                try {
                    final boolean                           querySkus     = true;
                    final BillingClient.PurchaseResultListener    onSkusQueried = new BillingClient.PurchaseResultListener() {
                        @Override
                        public void onPurchasesLoaded(PurchaseResult response, PurchaseInventory inventory) {
                            if (purchaseManager == null || response.isFailure()) {
                                if (showSelector) {
                                    onReady();
                                }
                            }
                            else {
                                // On success the selector takes priority. Otherwise onComplete
                                // runs only if syncPlayStorePurchases returns true, and with no
                                // onComplete a migration runs under the day limit.
                                if (showSelector) {
                                    onReady();
                                }
                                else if (onComplete != null) {
                                    if (client.syncPlayStorePurchases(MainActivity.this, inventory)) {
                                        onComplete.run();
                                    }
                                } else {
                                    runMigration(false);
                                }
                                // The client is disposed after the success branch only.
                                purchaseManager.dispose();
                            }
                        }
                    };
                    purchaseManager.queryDetails(
                            querySkus, productList, null,
                            onSkusQueried);
                }
                catch (BillingClient.BillingException e) {
                    if (showSelector) {
                        onReady();
                    }
                }
            }
        };

        final String key3  = XorStringCodec.decodeString(EncodedStrings.encodedPart11);
        // Created after the listener, which reads the field rather than a local, so the callbacks
        // see this client.
        purchaseManager    = new BillingClient( this, key3 );
        purchaseManager.queryPurchases( isConsumeMode, onPurchasesQueried );
    }

    @Override
    public void onWaypointSelected(String value) {
        Intent intent = new Intent();
        intent.setClass(this, Details.class);
        intent.putExtra("waypoint_id", value);
        globals.setSelectedRouteName(value);
        startActivityForResult(intent, REQUEST_DETAILS);
    }

    @Override
    public void onReady() {
        Intent intent = new Intent(this, SelectorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, REQUEST_SELECTOR);

        final String         prefs  = getString(R.string.prefs);
        final SharedPreferences p      = getSharedPreferences(prefs, 0);
        SharedPreferences.Editor editor = p.edit();
        editor.putBoolean("pref_show_selector", true);
        editor.putBoolean("pref_came_from_main", true);
        editor.commit();
    }

    @Override
    public void onCloseApp(final android.support.v4.app.DialogFragment dialog) {
        // The dialog tag carries the choice. onBackPressed shows the dialog with tag "1", which
        // ends the process. A non-numeric tag makes Integer.parseInt throw NumberFormatException.
        final boolean finish = Integer.parseInt(dialog.getTag()) == 1;
        if (finish) {
            Intent parseAccounts  = new Intent(this, Defaults.exitActivityClass);
            parseAccounts.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            parseAccounts.putExtra("EXIT", true);
            System.exit(0);
        }
    }
    
    @Override
    public void onKeepOpen(final android.support.v4.app.DialogFragment dialog) {

    }

    @Override
    public void onRouteDataChanged() {
        final FragmentManager fm          = getSupportFragmentManager();
        final WaypointListFragment listFragment = (WaypointListFragment) fm.findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        final ElevationChartFragment chartFragment = (ElevationChartFragment) fm.findFragmentByTag("android:switcher:" + R.id.pager + ":2");
        if (listFragment != null ) {
            listFragment.loadAndPopulate(this);
        }
        if (chartFragment != null) {
            chartFragment.loadChart(this);
        }
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        final String                prefs = getString(R.string.prefs);
        final SharedPreferences        p     = getSharedPreferences(prefs, 0);
        final SharedPreferences.Editor editr = p.edit();
        editr.putBoolean("ask_for_location_permissions", false);
        editr.apply();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED is 0, so a canceled child never reaches the checks below.
        if( resultCode == RESULT_CANCELED ) {
            return;
        }
        // Checked before the request code, so a 6000 result from any child finishes this activity.
        if (resultCode == REQUEST_PARSE_ACCOUNT) {
            finish();
            return;
        }
        if (requestCode == REQUEST_PARSE_ACCOUNT) {
            runMigration(true);
            return;
        }

        // A selector result must carry newTrailId and oldTrailId extras. The new id becomes
        // Defaults.trailIdentity before onTrailChanged runs, so the refreshes there already use
        // it. Clearing pref_show_selector stops onReady's reopen loop.
        if (resultCode == REQUEST_SELECTOR) {
        
            final String         prefs  = getString(R.string.prefs);
            final SharedPreferences p      = getSharedPreferences(prefs, 0);
            SharedPreferences.Editor editor = p.edit();
            Bundle bundle = data.getExtras();
            String newTrailName = bundle.getString("newTrailId");
            String oldTrailName = bundle.getString("oldTrailId");
            Defaults.setTrailIdentity(newTrailName);
            editor.putString("trail_identity", newTrailName);
            editor.putBoolean("pref_show_selector", false);
            editor.apply();

            onTrailChanged(newTrailName, oldTrailName);
        }
        else if (resultCode == REQUEST_EXIT) {
            finish();
            System.exit(0);
        }
    }

    /**
     * The options menu opens the settings, the trail info and the trail register screens; the settings reach this
     * activity through prefsListener.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        menu.add(android.view.Menu.NONE, 1, android.view.Menu.NONE, R.string.settings)
                .setIntent(new Intent(this, SettingsActivity.class));
        menu.add(android.view.Menu.NONE, 2, android.view.Menu.NONE, R.string.trail_info)
                .setIntent(new Intent(this, TrailInfo.class));
        menu.add(android.view.Menu.NONE, 3, android.view.Menu.NONE, R.string.trail_register)
                .setIntent(new Intent(this, TrailRegisterList.class));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        final int currentTab = viewPager.getCurrentItem();
        switch (currentTab) {
            case 0:
                final CloseAppDialogFragment exitDialog = new CloseAppDialogFragment();
                // onCloseApp parses the tag "1" to decide on exit.
                exitDialog.show(getSupportFragmentManager(), "1");        
                break;
            case 1:
                viewPager.setCurrentItem( viewPager.getCurrentItem() - 1 );                        
                break;
            case 2:
                viewPager.setCurrentItem( viewPager.getCurrentItem() - 1 );                        
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent launcher = getIntent();
        // A launch with the EXIT extra ends the process before any layout or setup runs.
        boolean exit = launcher.getBooleanExtra("EXIT", false);
        if (exit) {
            System.exit(0);
        }

        setContentView(R.layout.main);

        final SharedPreferences p      = getSharedPreferences(getString(R.string.prefs), 0);
        final SharedPreferences.Editor  editor = p.edit();

        editor.putBoolean("fresh_start", true);
        // Builds without in-app purchase never have the selector opened by this flag.
        if (!getResources().getBoolean(R.bool.in_app_available)) {
            editor.putBoolean("pref_show_selector", false);
        }
        editor.apply();

        int versionCode;

        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            final int lastRun = p.getInt("version_code", 0);
            // version_code only moves forward; an installed code lower than or equal to the stored
            // one leaves it unchanged.
            if (lastRun < versionCode) {
                editor.putInt("version_code", versionCode);
                editor.commit();
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        editor.putBoolean("run_migration", true);
        editor.apply();
        
        final AppDataManager client = new AppDataManager(this);
        final String defaultTrail = getString(R.string.default_trail);
        
        // Restored from preferences with the default trail string as fallback. It is reset to the
        // default if the sorted selection list no longer contains it; a null list skips that
        // check.
        Defaults.setTrailIdentity(p.getString("trail_identity",defaultTrail));
        
        final List<String> trailList = client.getSortedSelectionIds();
        if (trailList != null && !trailList.contains(Defaults.trailIdentity)) {
            Defaults.setTrailIdentity(defaultTrail);
        }
        // Hidden until setup is done; it is made visible again after prefsListener is built.
        helpButton    = (FloatingActionButton) findViewById(R.id.help_button);
        helpButton.setVisibility(View.GONE);
        
        // Converts 56 dp to pixels for the display density; at density 2.0 this gives 112. The map
        // page uses this top margin for the help button, the list page 0 and the chart page 4 dp.
        final int marginPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        final RelativeLayout.LayoutParams mapParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, 
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        mapParams.setMargins(0, marginPixels, 0, 0);
        helpButton.setLayoutParams(mapParams);
        
        // Opens help for the current page as a dialog tagged "dialog". Any earlier one is removed
        // first, and the transaction goes on the back stack so back closes it.
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int currentTab = viewPager.getCurrentItem();
                final android.support.v4.app.FragmentTransaction ftx = MainActivity.this.getSupportFragmentManager().beginTransaction();
                android.support.v4.app.Fragment prev = MainActivity.this.getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ftx.remove(prev);
                }
                ftx.addToBackStack(null);
                if (currentTab == 0) {
                    HelpDialogFragment newFragment = HelpDialogFragment.newInstance("map");
                    newFragment.show(ftx, "dialog");
                } else if (currentTab == 1){
                    HelpDialogFragment newFragment = HelpDialogFragment.newInstance("guide");
                    newFragment.show(ftx, "dialog");
                } else if (currentTab == 2){
                    HelpDialogFragment newFragment = HelpDialogFragment.newInstance("elevation");
                    newFragment.show(ftx, "dialog");
                }
            }
        });

        FileStorageHelper storageHelper = new FileStorageHelper();
        storageHelper.prepareMaps(this);

        // Location is requested at launch only in builds without in-app purchase, on M and later,
        // while ask_for_location_permissions is true and a permission is missing. 100 is the
        // request code passed back through EasyPermissions.
        final String[]        permissions      = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
        final boolean isAskForLocationPermission = p.getBoolean("ask_for_location_permissions", true);
        if ( !getResources().getBoolean(R.bool.in_app_available) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                isAskForLocationPermission &&
                !pub.devrel.easypermissions.EasyPermissions.hasPermissions( this, permissions ) )
        {
            final String message = getString(R.string.allow_this_app_to_access_your_location_question);
            int locationCode = 100;
            pub.devrel.easypermissions.EasyPermissions.requestPermissions( this, message, locationCode, permissions );
        }
        
        final android.support.v7.app.ActionBar  bar    = getSupportActionBar();
        // 2 is the action bar's tab navigation mode, which the tabs added below need.
        bar.setNavigationMode( 2 );
        bar.setDisplayShowTitleEnabled( false );
        bar.setDisplayShowHomeEnabled( false );
        viewPager             = (CustomViewPager) findViewById(R.id.pager);
        // A limit of 3 keeps all three pages alive once created, so the tag lookups elsewhere keep
        // finding them.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter          = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Matches a scroll off the map page (offset above 0) and a rest on the list or
                // chart page (offset 0).
                if (i == 0 && i1 > 0 ||
                    i == 1 && i1 == 0 ||
                    i == 2 && i1 == 0)
                {
                    final WaypointListFragment fragment = (WaypointListFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
                    if (fragment != null) {
                        // Hiding and reshowing the list view makes it lay out again.
                        fragment.getView().setVisibility(View.GONE);
                        fragment.getView().setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onPageSelected(int i) {
                // Keeps the tab row in step with swipes; onTabSelected moves the pager the other
                // way. Each page loads on first selection, and the help button takes that page's
                // top margin.
                bar.setSelectedNavigationItem( i );
                if( i == 0 ) {
                    final TrailMapFragment2 fragment = (TrailMapFragment2) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
                    if (fragment != null) {
                        fragment.refreshOverlaysIfNeeded();
                    }
                    helpButton.setLayoutParams(mapParams);
                }
                if( i == 1 ) {
                    final WaypointListFragment fragment = (WaypointListFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
                    if (fragment != null ) {
                        fragment.loadIfNeeded(MainActivity.this);
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    helpButton.setLayoutParams(layoutParams);
                }
                if( i == 2 ) {
                    final ElevationChartFragment chartFragment = (ElevationChartFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":2");
                    if ( chartFragment != null ) {
                        chartFragment.loadChartIfNeeded( MainActivity.this );
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    int marginPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
                    layoutParams.setMargins(0, marginPixels, 0, 0);
                    helpButton.setLayoutParams(layoutParams);
                }
            }
        });

        // One tab per pager page, in page order, so tab position equals page index.
        for( int i = 0; i < pagerAdapter.getCount(); i++ ) {
            bar.addTab(bar.newTab()
                            .setText(pagerAdapter.getPageTitle(i))
                            .setTabListener(this));
        }
        networkMonitor =  new DistanceUnits(this);
        appState       = new AppConstants();
        
        // A restored state reapplies tab mode and selects the tab stored under "tab", or the first
        // tab.
        if( savedInstanceState != null ) {
            if( bar.getNavigationMode() != 2 ) {
                bar.setNavigationMode( 2 );
            }
            bar.setSelectedNavigationItem( savedInstanceState.getInt( "tab", 0 ) );
        }

        // Called for its resolution dialog; the return value is not used here.
        checkPlayServices();
        
        setTitle( R.string.app_name_long );
        // With false, the XML defaults are applied only if they have never been applied before.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        
        // Listens on the default preferences file, not the named file used elsewhere, and maps
        // each key to a refresh. PREF_UNITS calls refreshTab(0), PREF_COLORBLIND recolors the map
        // overlays and PREF_DIRECTION reloads the list and chart.
        prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                final FragmentManager fm          = getSupportFragmentManager();
                final TrailMapFragment2 mapFrag      = (TrailMapFragment2) fm.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
                final ElevationChartFragment chartFrag0 = (ElevationChartFragment) fm.findFragmentByTag("android:switcher:" + R.id.pager + ":2");
                switch (key){
                    case "PREF_UNITS":
                        refreshTab(0);
                        break;
                    case "PREF_MAPS":
                        if (mapFrag != null) {
                            final String prefsName   = getString(R.string.prefs);
                            final SharedPreferences prefs = getSharedPreferences(prefsName, 0);
                            // The map type is stored per trail under "PREF_MAPS_<trail>" in the
                            // named file, with "1" as default.
                            final String SELECTION         = "PREF_MAPS_" + Defaults.trailIdentity;
                            final String topoType     = prefs.getString(SELECTION, "1");
                            // Values -1 to -4 take the tile path: the overlay is removed, and once
                            // the map has loaded and no downloaded maps exist for that type,
                            // TileLoader starts. Other values reapply the stored map type.
                            if (topoType.equals("-1") || topoType.equals("-2") || topoType.equals("-3") || topoType.equals("-4"))
                            {
                                mapFrag.removeTileOverlay();
                                if (Globals.getInstance().getMapLoaded())
                                {
                                    final boolean downloadedMaps = locationStore.hasDownloadedMaps(MainActivity.this, topoType);
                                    if (!downloadedMaps)
                                    {
                                        Intent mapintent = new Intent();
                                        mapintent.setClass(MainActivity.this, TileLoader.class);
                                        mapintent.putExtra("TOPO_TYPE", topoType);
                                        startActivity(mapintent);
                                    }
                                }
                            }
                            else {
                                mapFrag.removeTileOverlay();
                                mapFrag.applyStoredMapType();
                            }
                        }
                        // Cleared after every PREF_MAPS change, even when the map page does not
                        // exist yet.
                        globals.setMapLoaded(false);
                        break;
                    case "PREF_COLORBLIND":
                        refreshTab(tabIndexY);
                        break;
                    case "PREF_DIRECTION": 
                        refreshTab( 1 );
                        break;
                }
            }
        };
        
        helpButton.setVisibility(View.VISIBLE);
        
        // Registered on the application context's default preferences; the field keeps the
        // listener reachable.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                         .registerOnSharedPreferenceChangeListener(prefsListener);

        // The rating check runs before the config load, and the access checks follow only from
        // initTrailData's callback.
        maybeShowRatingPrompt();
        initTrailData();
        
        final Button migrateButton = (Button) findViewById(R.id.migrateButton);
        migrateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                runMigration(true);
            }
        });
        // Label and background depend on AppDataManager.isRebranded. Either way, a click calls
        // runMigration(true), which skips the day limit.
        if (AppDataManager.isRebranded() ) {
            migrateButton.setBackgroundResource(R.drawable.button_far_out);
            migrateButton.setText(R.string.migrate_to_far_out);
        }
        else {
            migrateButton.setBackgroundResource(R.drawable.button_guthook);
            migrateButton.setText(R.string.migrate_to_guthook);
        }
    }
    
    @Override
    public void onLocationChanged(Location location) {
        final Globals globals = Globals.getInstance();
        final boolean wasShowingHelp = globals.getShowHelp();                                 
        // Read before saveLocation below overwrites it, so the old and new fixes can be compared.
        final Location oldLocation = locationStore.getStoredLocation(this);
        final boolean sameLocation = location == oldLocation;
        if (!wasShowingHelp || !sameLocation || !globals.getUnitsMetric()) {
            final AppDataManager client      = new AppDataManager( this );
            locationStore.saveLocation(this, location.getLatitude(), location.getLongitude());
            final TrailPoint newPoint      = client.findNearestFallback(location.getLatitude(), location.getLongitude());
            final TrailPoint oldPoint      = client.findNearestFallback(oldLocation.getLatitude(), oldLocation.getLongitude());

            // Both fixes must match trail points, and either a primary route exists or the
            // selected route is inactive.
            if (oldPoint != null && newPoint != null && (client.isPrimaryExists() || !client.isSelectedRouteActive())) {

                if (!oldPoint.getTrailName().equals(newPoint.getTrailName())) {
                    refreshTab(2);
                }
                else {
                    // On the same trail, a distance change of 100 or more refreshes the chart
                    // page. A smaller change refreshes it only if help was not showing: 1500 to
                    // 1560 differs by 60, while 1500 to 1650 differs by 150 and always refreshes.
                    if (Math.abs(oldPoint.getDistance() - newPoint.getDistance()) < 100) {
                        if (!wasShowingHelp) {
                            refreshTab(2);
                        }
                    }
                    else {
                        refreshTab(2);
                    }
                }                                                                         
                // Setting show-help with units-metric below lets later identical fixes skip the
                // block.
                globals.setShowHelp(true);
            }
            globals.setUnitsMetric(true);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Offline mode is cleared on every pause, so onResume jumps to the map page only if it is
        // set again after this.
        globals.setOfflineMode(false);
        stopLocationUpdates();
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults);
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult( requestCode, permissions, grantResults, this );
        // Get Location
        if (locationClient != null && locationClient.isConnected()) {
            requestLocationUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Get Location
        if (locationClient != null && locationClient.isConnected()) {
            requestLocationUpdates();
        }
        
        // Offline mode shows the map page and takes precedence over tracking, which shows the
        // chart page; both switch without animation.
        if (globals.getOfflineMode()) {
            viewPager.setCurrentItem(0, false);
        }
        else if (globals.getTrackingEnabled()) {
            viewPager.setCurrentItem(2, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        connectLocationClient();
        SharedPreferences       p = getSharedPreferences(getString(R.string.prefs), 0);
        SharedPreferences.Editor editor = p.edit();
        // main_active is true from onStart until onStop.
        editor.putBoolean("main_active", true);
        editor.apply();
    }
    
    @Override
    public void onStop() {
        if (locationClient != null) {
            // Disconnecting also drops the update request; onStart reconnects the same client.
            locationClient.disconnect();
        }
        super.onStop();
        SharedPreferences       p = getSharedPreferences(getString(R.string.prefs), 0);
        SharedPreferences.Editor editor = p.edit();
        editor.putBoolean("main_active", false);
        editor.apply();
    }

    @Override
    public void onTabUnselected(android.support.v7.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction ft) {

    }
    @Override
    public void onConnectionFailed(@android.support.annotation.NonNull com.google.android.gms.common.ConnectionResult connectionResult) {

    }
    @Override
    public void onConnectionSuspended(int reason) {

    }
    @Override
    public void onTabSelected(android.support.v7.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction ft) {
        viewPager.setCurrentItem(tab.getPosition());
    }
    @Override
    public void onTabReselected(android.support.v7.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction ft) {
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {

    }

    @Override
    public void onMapRefresh() {
        viewPager.setCurrentItem(1);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        viewPager.setCurrentItem(0);
    }

    /**
     * Creates the three pages on demand and records each one in its field. getCount is 3, so
     * positions above 2 are never asked for; getItem and getPageTitle return null for them.
     */
    private class SectionsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            switch (position) {
                case mapTabIndex:
                    mapFragment = new TrailMapFragment2();
                    return mapFragment;
                case guideTabIndex:
                    guideFragment = new WaypointListFragment();
                    return guideFragment;
                case elevationTabIndex:
                    elevationFragment = new ElevationChartFragment();
                    return elevationFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are upper-cased using the default locale.
            Locale l = Locale.getDefault();
            switch (position) {
                case mapTabIndex:
                    return getString(R.string.title_tab1).toUpperCase(l);
                case guideTabIndex:
                    return getString(R.string.title_tab2).toUpperCase(l);
                case elevationTabIndex:
                    return getString(R.string.title_tab3).toUpperCase(l);
            }
            return null;
        }

        private SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }

    /**
     * Receives the license result for checkAccessAndLoad. onComplete is the follow-up passed
     * there, and it runs only through runIfPurchased.
     */
    private class LicenseResultHandler implements com.google.android.vending.licensing.f_2 {
        /**
         * Created with the activity as context when the handler is built.
         */
        AppDataManager helper = new AppDataManager(MainActivity.this);
        private Runnable onComplete;

        public LicenseResultHandler( Runnable onComplete )
        {
            this.onComplete = onComplete;
        }

        @Override
        public void b(int applicationError) {
            runIfPurchased(onComplete);
            if (isFinishing()) {
                return;
            }
        }

        @Override
        public void a( int responseCode ) {
            // Results that arrive once the activity is finishing are dropped.
            if (isFinishing()) {
                return;
            }
            // Resume Normal Activity Workflow
            helper.sendPurchaseEvent( helper.buildInsertParams( Defaults.trailIdentity, null, "PlayStore" ) );
            final String prefsName = getString(R.string.prefs);
            SharedPreferences prefs = getSharedPreferences( prefsName, 0 );
            SharedPreferences.Editor editor = prefs.edit();
            // The licensed flag makes later access checks skip the license check. commit writes it
            // synchronously, before the selector work starts.
            editor.putBoolean("licensed", true);
            editor.commit();
            final SelectorActivity activity = new SelectorActivity();
            activity.checkLegalNotice( MainActivity.this );
            activity.setLoadCallback(new BooleanListener() {
                @Override
                public void onResult(boolean value) {
                    refreshSelectorFragment(false);
                }
            });
            activity.requestUpdate( MainActivity.this );
            // Runs after the selector work, so the follow-up only happens for a signed-in,
            // entitled user.
            runIfPurchased(onComplete);
        }

        @Override
        public void c( int responseCode )
        {
            if (isFinishing()) {
                return;
            }
            // Any code other than 291 sends a delete event and shows a non-cancelable error
            // dialog. 291 does the selector work without storing the licensed flag, so the check
            // runs again next time.
            if( responseCode != 291 )
            {
                helper.sendPurchaseEvent(helper.buildDeleteParams( MainActivity.this, Defaults.trailIdentity ));

                final AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
                dialog.setTitle(R.string.app_license_error)
                        .setMessage(R.string.your_app_purchase_cannot_be_verified)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final String pkg        = getPackageName();
                                final String playApp    = "market://details?id=" + pkg;
                                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playApp));
                                startActivity(intent);
                                // The process ends right after the store intent is started.
                                System.exit(0);
                            }
                        }).show();
            }
            else {
                final SelectorActivity activity = new SelectorActivity();
                activity.checkLegalNotice( MainActivity.this );
                activity.setLoadCallback(new BooleanListener() {
                    @Override
                    public void onResult(boolean value) {
                        refreshSelectorFragment(false);
                    }
                });
                activity.requestUpdate(MainActivity.this);
            }
        }
    }
}
