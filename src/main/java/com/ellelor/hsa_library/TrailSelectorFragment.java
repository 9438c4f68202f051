/*
 * Shows each listed trail as a pin on a Google map and passes pin taps on to the host activity.
 * onAttach takes the five listener interfaces from the host activity. onActivityCreated builds the
 * data helpers and finds or adds the child map fragment. onMapReady sets up the map, installs the
 * camera, marker and info-window listeners, and moves the camera with fitMapToBounds. loadMarkers
 * reads Trail rows from Realm and builds each pin's snippet as "id;text". It places the pins, then
 * saves padded bounds to SharedPreferences, where fitMapToBounds reads them back. The info-window
 * click handler splits that snippet again to choose between loading a trail and requesting a
 * purchase.
 */
package com.ellelor.hsa_library;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ellelor.hsa_library.model.BundleItem;
import com.ellelor.hsa_library.model.FilterEntry;
import com.ellelor.hsa_library.model.FilterHeader;
import com.ellelor.hsa_library.model.FilterItem;
import com.ellelor.hsa_library.model.Trail;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;
import com.ellelor.hsa_library.utils.RealmInstances;
import com.parse.ParseGeoPoint;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Map screen with a pin for every trail. Tapping a pin's info window asks the
 * host activity either to load the trail or to show its purchase details.
 * <p>
 * The host activity must implement all listener interfaces declared here.
 */
public class TrailSelectorFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Passed to the host's showScreen by the filter reset button.
     */
    private static final String TAG_MAP_TAB = "map";
    private static final String TAG_LIST = "list";
    /**
     * Key suffix under which the camera center and zoom are saved and read back for this screen.
     */
    private static final String TAG_ROUTE_SELECTOR = "route_selector_screen";
    /**
     * Tag of the child map fragment, used to find it again after recreation. It is also passed to
     * loadTrail as the launcher.
     */
    private static final String TAG_MAP = "map";

    /**
     * All five listeners are the host activity itself, cast in onAttach.
     */
    private OnPromptAcceptedListener promptListener;
    private OnUpdateRequestListener updateListener;
    private OnPurchaseRequestListener trailTapListener;
    private OnTrailLoadListener trailLoadListener;
    private OnScreenChangeListener mapTabListener;
    /**
     * Null until onMapReady runs. While it is null, loadMarkers returns -1 and refreshTrails does
     * nothing.
     */
    private GoogleMap googleMap = null;
    private SupportMapFragment mapFragment = null;

    /**
     * Updated on every camera idle and saved as the zoom level for this screen.
     */
    private float currentZoom = 4.0F;
    /**
     * Pins placed by the latest loadMarkers call. clearMarkers empties this list, and
     * fitMapToBounds checks whether it holds exactly one pin.
     */
    ArrayList<Marker> markers = new ArrayList<Marker>();
    /**
     * The pin whose info window is open. The marker click listener uses it to toggle windows.
     */
    private Marker selectedMarker = null;
    /**
     * Set true while loadMarkers rebuilds the pins and reset to false when it finishes.
     */
    private boolean loadingMarkers;
    FloatingActionButton refreshButton;
    private View rootView;

    /**
     * Created in onActivityCreated, so it exists before any click, map or marker callback that
     * queries prices, purchases or saved views.
     */
    AppDataManager trailStore;
    DistanceUnits sessionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the Maps library so its factory classes, such as BitmapDescriptorFactory and
        // CameraUpdateFactory, can be used.
        MapsInitializer.initialize(getActivity());
    }

    /**
     * Creates the layout
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment manager adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.trail_selector_layout, container, false);

        //Create our refresh button press
        refreshButton = (FloatingActionButton) rootView.findViewById(R.id.refresh_button);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline, only the no-internet toast is shown. When online, the host is
                // asked to update and the checking toast is shown.
                boolean findOnline = trailStore.isOnline();
                String message = getResources().getString(R.string.checking_for_updates_ellipses);

                if (!findOnline) {
                    message = getResources().getString(R.string.no_internet_detected_cannot_check_for_updates);
                } else {
                    updateListener.requestUpdate(getActivity());
                }

                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both helpers need the activity context, which is only available once the fragment is
        // attached.
        trailStore = new AppDataManager(getActivity());
        sessionHelper = new DistanceUnits(getActivity());

        //Set up the map
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag(TAG_MAP);

        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.maplayout2, mapFragment, TAG_MAP).commit();
        }

        //Register for the map-ready callback when restoring
        if (savedInstanceState == null) {
            // On first creation the fragment is retained across configuration changes. On a
            // restore the map callback is registered here instead.
            setRetainInstance(true);
        } else {
            mapFragment.getMapAsync(this);
        }

        // Requests the map whenever googleMap is still null. On first creation this is what
        // triggers onMapReady.
        initMap();

    }

    /**
     * Takes the listeners from the host activity, which must implement all of them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Each cast throws if the host lacks that interface, so the host must implement all five
        // or attaching fails.
        try {
            trailTapListener = (OnPurchaseRequestListener) activity;
            trailLoadListener = (OnTrailLoadListener) activity;
            updateListener = (OnUpdateRequestListener) activity;
            mapTabListener = (OnScreenChangeListener) activity;
            promptListener = (OnPromptAcceptedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnTrailSelectedListener");
        }
    }

    /**
     * Requests the map if needed and turns the location layer on when permitted.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Repeats the map request in case it was not delivered yet. If the map is already held,
        // the location layer is turned on when permitted.
        initMap();

        if (googleMap != null) {
            // Because && binds tighter than ||, this reads as "API below 23, or both fine and
            // coarse location granted". Below API 23, permissions are granted at install.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED  &&
                            android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
            }
        }
    }


    /**
     * Manipulates the map once available. This callback is triggered when the
     * map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        // Stored so the rest of the fragment can detect readiness with a non-null check.
        googleMap = map;

        googleMap.getUiSettings().k(true);
        googleMap.getUiSettings().r(true);

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED  &&
                    android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }

        googleMap.getUiSettings().n(true);
        googleMap.getUiSettings().m(false);

        // Saves the camera center and zoom each time the map stops moving.
        googleMap.setOnCameraIdleListener(createCameraIdleListener());

        // Info-window taps decide between loading a trail and requesting a purchase, based on the
        // snippet text.
        googleMap.setOnInfoWindowClickListener(createMarkerClickListener());

        // Renders the whole info window from this fragment's own layout.
        googleMap.setInfoWindowAdapter(new TrailInfoWindowAdapter());

        // Called when a marker is pressed
        googleMap.setOnMarkerClickListener(createMarkerSelectListener());

        //Move the camera to the saved or default bounds
        fitMapToBounds();

        String prefs = getActivity().getString(R.string.prefs);
        SharedPreferences settings = getActivity().getSharedPreferences(prefs, 0);
        // "first_open" defaults to true and is set to false in refreshTrails. On the very first
        // run, pins are therefore loaded by refreshTrails and not here.
        boolean firstTimeOpen = settings.getBoolean("first_open", true);

        if (!firstTimeOpen) {
            List<String> selectedTrails = loadCurrentFilterTrails();
            loadMarkers(selectedTrails);
        }

    }

    /**
     * Shows either the filter tools, with the map shortened, or the optional filter prompt with a
     * full-height map. It does nothing when trailStore reports in-app purchases unavailable.
     */
    private void updateFilterPanel(final int selectionCount, boolean sortEnabled) {

        if (!trailStore.isInAppAvailable()) return;

        final LinearLayout filterTools = (LinearLayout) rootView.findViewById(R.id.filter_tools_container);

        final LinearLayout openFilterContainer = (LinearLayout) rootView.findViewById(R.id.open_filter_container);

        String prefs = getActivity().getString(R.string.prefs);

        final SharedPreferences settings = getActivity().getSharedPreferences(prefs, 0);

        // Both flags default to true, so the prompt appears until the user dismisses it or ticks
        // the checkbox.
        boolean openFilterList = settings.getBoolean("pref_came_from_main", true);
        boolean showPrompt = settings.getBoolean("show_filter_prompt", true);


        if (sortEnabled) {

            /* Show the filter menu. Place map into a slightly smaller frame */

            refreshButton.setVisibility(View.GONE);
            openFilterContainer.setVisibility(View.GONE);
            filterTools.setVisibility(View.VISIBLE);

            /* Size of the map must be reduced to display panel */
            int controlHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 205,
                    getResources().getDisplayMetrics());


            // The field may be null here, so the fragment is looked up again by its tag before
            // resizing.
            if(mapFragment == null) mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag(TAG_MAP);
            ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
            // Uses the system display metrics, which give the full screen height, not this view's
            // height.
            params.height = Resources.getSystem().getDisplayMetrics().heightPixels - controlHeight;
            mapFragment.getView().setLayoutParams(params);


            /* Update the selected routes counter */
            TextView countLabel = (TextView) filterTools.findViewById(R.id.selected_routes_label);
            // Produces "routes_displayed" followed by the count, for example the text plus " 3". A
            // count of 0 also appends the broaden-search hint.
            String text = getResources().getString(R.string.routes_displayed) + " " + selectionCount;

            if(selectionCount == 0) {
                text += getResources().getString(R.string.please_broaden_your_search);
            }

            countLabel.setText(text);

            Button clearButton = (Button) rootView.findViewById(R.id.filter_reset_button);

            // Resets the filter completely: it restores the full-height map, unchecks every
            // FilterItem, replaces the "current_trails" entry and reloads all pins.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    filterTools.setVisibility(View.GONE);
                    refreshButton.setVisibility(View.VISIBLE);

                    if(mapFragment == null) mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag(TAG_MAP);
                    ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
                    params.height = Resources.getSystem().getDisplayMetrics().heightPixels;
                    mapFragment.getView().setLayoutParams(params);

                    Realm filterRealm = openRealm();

                    /* Make sure all filters are toggled off */
                    RealmResults<FilterItem> results = filterRealm.where(FilterItem.class).findAll();

                    // All filter flags are cleared inside one Realm transaction, so a failure does
                    // not leave some items half reset.
                    filterRealm.beginTransaction();

                    for (int i = 0; i < results.size(); i++) {
                        FilterItem filter = results.get(i);
                        filter.setChecked(false);
                        filter.setInQuery(false);
                        filter.setExpanded(false);
                    }
                    filterRealm.commitTransaction();

                    /* Delete and reset current trail selection */
                    RealmResults<FilterEntry> entryResults = filterRealm.where(FilterEntry.class).equalTo("filterName", "current_trails").findAll();
                    // Removes every "current_trails" entry before inserting a fresh one, so
                    // exactly one remains afterward.
                    if(entryResults.size() > 0) {
                        filterRealm.beginTransaction();
                        entryResults.deleteAllFromRealm();
                        filterRealm.commitTransaction();
                    }

                    // A null selection list here makes later filter lookups return no selection,
                    // which means all trails are shown.
                    FilterEntry defaultSelections = new FilterEntry("current_trails", null);
                    filterRealm.beginTransaction();
                    filterRealm.insert(defaultSelections);
                    filterRealm.commitTransaction();

                    // The filter Realm is closed before loadMarkers opens its own trail Realm.
                    filterRealm.close();

                    // A null selection shows every eligible trail. It also calls updateFilterPanel
                    // with sorting off, which hides the tools again.
                    loadMarkers(null);
                    Globals.getInstance().setDownloadingWaypoints(true);
                    mapTabListener.showScreen(TAG_MAP_TAB);

                }
            });

        } else {

            if(openFilterList && showPrompt) {

                // The prompt is shown only while both preferences are still true.
                openFilterContainer.setVisibility(View.VISIBLE);

                final Button dismiss = (Button) rootView.findViewById(R.id.prompt_dismiss_button);
                final Button okay = (Button) rootView.findViewById(R.id.prompt_ok_button);
                CheckedTextView checkBox = (CheckedTextView) rootView.findViewById(R.id.checkbox);

                // Stores the inverse of the tick. A ticked box saves show_filter_prompt as false,
                // so later panel updates skip the prompt.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckedTextView check = (CheckedTextView) v;
                        check.toggle();
                        boolean toggleOn = check.isChecked();

                        SharedPreferences.Editor checkEditor = settings.edit();

                        if(toggleOn) {
                            checkEditor.putBoolean("show_filter_prompt", false);
                            checkEditor.commit();
                        } else{
                            checkEditor.putBoolean("show_filter_prompt", true);
                            checkEditor.commit();
                        }
                    }
                });

                // Hides the prompt and clears pref_came_from_main, which also prevents the prompt
                // from showing on future calls.
                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /* Hide the buttons and stop prompting */
                        openFilterContainer.setVisibility(View.GONE);

                        SharedPreferences.Editor info = settings.edit();
                        info.putBoolean("pref_came_from_main", false);
                        info.commit();

                    }
                });

                // Accepts only when at least one FilterHeader exists and tracks are not being
                // updated. Otherwise the prompt stays visible. The Realm is closed in both cases.
                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        RealmInstances instances = new RealmInstances();
                        Realm headerRealm = instances.openFilter(getActivity());

                        RealmResults<FilterHeader> headers = headerRealm.where(FilterHeader.class).findAll();
                        boolean updatingTracks = Globals.getInstance().getUpdatingTracks();

                        if(headers.size() > 0 && !updatingTracks) {
                            openFilterContainer.setVisibility(View.GONE);
                            promptListener.onPromptAccepted();
                        }

                        headerRealm.close();
                    }
                });

            }

            // With sorting off, the filter tools are always hidden and the map takes the full
            // screen height, whether or not the prompt is shown.
            filterTools.setVisibility(View.GONE);
            refreshButton.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
            params.height = Resources.getSystem().getDisplayMetrics().heightPixels;
            mapFragment.getView().setLayoutParams(params);
        }

    }

    /**
     * Places a marker for every listed trail, limited to the given selection
     * when one is passed, and stores the bounds that contain them.
     *
     * @param selectionIds trail ids to show, or null to show all
     * @return 1 when the markers were loaded, -1 when the map isn't ready
     */
    public int loadMarkers(List<String> selectionIds) {

        // Fails fast, touching nothing, when detached or before onMapReady. Callers get -1.
        if (getActivity() == null || googleMap == null) return -1;

        // Only trails whose id appears in this list can get a pin.
        List<String> myPurchases = trailStore.getSortedSelectionIds();

        RealmInstances realms = new RealmInstances();
        // Opened here and closed at the end of the method, after every Trail read.
        Realm r = realms.openTrailObjectNoMigration(getActivity());
        RealmResults<Trail> result = r.where(Trail.class).findAll();

        /* Make sure the filter buttons appear in the right position */
        if(selectionIds != null) updateFilterPanel(selectionIds.size(), true);
        else updateFilterPanel(0, false);

        this.loadingMarkers = true;
        // Removes the previous pins before new ones are added, so reloading does not stack
        // duplicates.
        clearMarkers();

        BitmapDescriptor markerBitmapDescriptor = null;
        BitmapDescriptor greenInStockPin = null;
        BitmapDescriptor greenInStockPinChecked = null;

        BitmapDescriptor purplePin = null;
        BitmapDescriptor greenInStockPinChecked_large = null;
        BitmapDescriptor greenInStockPin_large = null;


        /* Get the pins */
        try {
            // Resource ids are read by field name through reflection. If one field is missing, the
            // exception skips every later assignment and those descriptors stay null.
            int markerIconId = R.drawable.class.getField("ic_pin").getInt(null);
            int greenInStockId = R.drawable.class.getField("ic_pin_green").getInt(null);
            int greenInStockCheckId = R.drawable.class.getField("ic_pin_green_checked").getInt(null);
            int greenLargeId = R.drawable.class.getField("ic_pin_large_purple").getInt(null);
            int greenLargeCheckId = R.drawable.class.getField("ic_pin_green_large_checked").getInt(null);
            int greenLargeInStockId = R.drawable.class.getField("ic_pin_large_green").getInt(null);
            int purpleLargeId = R.drawable.class.getField("ic_pin_purple").getInt(null);

            markerBitmapDescriptor = BitmapDescriptorFactory.fromResource(markerIconId);
            greenInStockPin = BitmapDescriptorFactory.fromResource(greenInStockId);
            greenInStockPinChecked = BitmapDescriptorFactory.fromResource(greenInStockCheckId);
            purplePin = BitmapDescriptorFactory.fromResource(greenLargeId);
            greenInStockPinChecked_large = BitmapDescriptorFactory.fromResource(greenLargeCheckId);
            greenInStockPin_large = BitmapDescriptorFactory.fromResource(greenLargeInStockId);
            BitmapDescriptorFactory.fromResource(purpleLargeId);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        /* Location of the first trail */
        ParseGeoPoint defaultLocation = null;
        // Pins are placed only when the first Trail row has a pin location. Otherwise nothing is
        // placed, even if later rows have locations.
        if (result.size() > 0) defaultLocation = result.get(0).getPinLocation();

        //Only place markers when the first trail has a location
        if ((result.size() > 0) && (defaultLocation != null)) {

            if (getActivity() != null) {

                // Sentinels set to the opposite extremes, so the first placed pin overwrites all
                // four values.
                double maxLatitude = -90.0f;
                double maxLongitude = -180.0f;
                double minLatitude = 90.0f;
                double minLongitude = 180.0f;

                boolean boundsDefaulted;

                TypedValue minLatitudeValue;
                TypedValue minLongitudeValue;
                TypedValue maxLatitudeValue;
                TypedValue maxLongitudeValue;

                /* List all the markers and calculate bounds */
                for (int i = 0; i < result.size(); i++) {

                    Trail trail = result.get(i);

                    // This id prefixes the snippet. The info window and click handler recover it
                    // by splitting on ';'.
                    String key = trail.getAndroidTrailId();
                    ParseGeoPoint location = trail.getPinLocation();

                    /* Rebuild the location from its "lat,lng" string */
                    if (location == null) {

                        String coords = trail.getLocationString();
                        if (coords != null) {
                            String[] latLong = coords.split(",");
                            if (latLong.length == 2) {
                                try {
                                    double latitude = Double.valueOf(latLong[0]);
                                    double longitude = Double.valueOf(latLong[1]);
                                    location = new ParseGeoPoint(latitude, longitude);
                                } catch (NumberFormatException e) {
                                   //could not parse
                                }
                            }
                        }
                    }

                    /* Only trails in the selection list are shown */
                    if (myPurchases.contains(key) && location != null) {

                        double defaultPrice = trailStore.getDefaultPrice(key);
                        // A default price of exactly 0 counts as the default, free case.
                        boolean isDefault = defaultPrice == 0;
                        String detail = trailStore.getSelectionDetail(key);

                        /* Work out how the price is displayed to the user */
                        boolean purchased = trailStore.isProductUnlocked(key);
                        boolean couponOwned = trailStore.ensureCoupon(key);
                        boolean priceDefaulted = trailStore.isPriceFree(key);

                        String snippetCombined;
                        BitmapDescriptor iconInUse;
                        boolean empty;

                        /* Not unlocked yet: show the price */
                        if (!purchased && !couponOwned && (!isDefault || (isDefault && priceDefaulted))) {

                            /* Selector defaulted price for buy. Show it */
                            if (priceDefaulted) {
                                // The snippet lists each bundle containing the trail under the
                                // "available in bundle" heading, and the plain pin is used.
                                List<BundleItem> bundleSiblings = trailStore.findBundlesContaining(key);

                                String buySet = getResources().getString(R.string.available_in_bundle) + ":";

                                if (bundleSiblings != null && bundleSiblings.size() > 0) {
                                    for (int j = 0; j < bundleSiblings.size(); j++) {
                                        buySet += "\n--" + trailStore.getSelectionName(bundleSiblings.get(j).getSelectionId());
                                    }
                                }

                                snippetCombined = key + ";" + buySet;
                                iconInUse = markerBitmapDescriptor;

                            } else {

                                //show price
                                List<String> sets = trailStore.getPurchasesForSelection(key);

                                /* Multiple sets contain this trail */
                                if (sets != null && sets.size() > 1) {
                                    iconInUse = purplePin;
                                } else {
                                    iconInUse = markerBitmapDescriptor;
                                }

                                // The price detail from trailStore is formatted into the "tap for
                                // details" text.
                                String setString = String.format(getResources().getString(R.string.dollarsign_price_tap_here_for_details), detail);
                                List<String> bundles = trailStore.findSelectionsContaining(key);
                                if (bundles != null) {
                                    String bundleInfo = "\n" + getResources().getString(R.string.available_in_bundle) + ":";

                                    // The bundle list is appended only if at least one bundle has
                                    // a non-empty name, so an all-unnamed list adds nothing.
                                    boolean bundleHidden = Boolean.TRUE;
                                    for (int j = 0; j < bundles.size(); j++) {

                                        String setName = trailStore.getSelectionName(bundles.get(j));
                                        if (setName != null && !setName.equals("")) {
                                            /* Only sets with a name are listed */

                                            bundleInfo += "\n--" + trailStore.getSelectionName(bundles.get(j));
                                            bundleHidden = Boolean.FALSE;
                                        }
                                    }

                                    if(!bundleHidden) {
                                        setString += bundleInfo;
                                    }

                                }

                                snippetCombined = key + ";" + setString;
                            }

                            // Priced trails are always placed, whatever trail.isEmpty() returns.
                            empty = false;

                        } else {

                            /* I either bought it, coupon owned it, or it's free */
                            String price = getResources().getString(R.string.free_tap_here_to_load);
                            // The text is "purchased" only for a non-zero default price without a
                            // coupon. For example, a bought 0.99 trail shows purchased, while a
                            // coupon-owned one shows free.
                            if (!isDefault && !couponOwned) {
                                price = getResources().getString(R.string.purchased_tap_here_to_load);
                            }

                            snippetCombined = key + ";" + price;

                            /* Do I own multiple sets of this trail? */
                            List<String> sets = trailStore.getPurchasesForSelection(key);
                            boolean specialPurchase = (sets != null && sets.size() > 1);
                            // A trail counts as special only when more than one owned set contains
                            // it and its id contains "special", ignoring case. Special trails get
                            // the large green pin.
                            specialPurchase = specialPurchase && key.toLowerCase().contains("special");

                            /* Determine which icon to use. Icon is generally the color green,
                            * but if it's a special trail in multiset, the icon is bigger.
                            * */
                            BitmapDescriptor overrideIcon;
                            if (specialPurchase) {
                                overrideIcon = greenInStockPin_large;
                            } else {
                                overrideIcon = greenInStockPin;
                            }

                            // The default selection gets the checked variant of whichever green
                            // pin was chosen.
                            if (key.equals(AppConstants.Defaults.DEFAULT_SELECTION)) {
                                if (specialPurchase) {
                                    overrideIcon = greenInStockPinChecked_large;
                                } else {
                                    overrideIcon = greenInStockPinChecked;
                                }
                            }

                            iconInUse = overrideIcon;

                            /* If it's empty, don't show it on map */
                            empty = trail.isEmpty();

                        }

                        if (!empty) {
                            LatLng currentPosition = new LatLng(location.getLatitude(), location.getLongitude());

                            String title = trail.getShareName();
                            // With a selection list, a pin is placed only for ids in that list.
                            // Without one, every eligible trail gets a pin.
                            if(selectionIds != null) {
                                if(selectionIds != null && selectionIds.contains(key)) {
                                    Marker marker = googleMap.addMarker(new MarkerOptions().position(currentPosition).title(title).snippet(snippetCombined).icon(iconInUse));
                                    markers.add(marker);

                                    /* After I place a marker, I can keep track of
                                    *  overall bounds that will contain all points.
                                    *  This will help us put the map in right position
                                    *  when it loads.
                                    * */
                                    double latitude = currentPosition.latitude;
                                    double longitude = currentPosition.longitude;

                                    // Widens the running bounding box to include this pin.
                                    if (latitude > maxLatitude)
                                        maxLatitude = latitude;
                                    if (latitude < minLatitude)
                                        minLatitude = latitude;
                                    if (longitude > maxLongitude)
                                        maxLongitude = longitude;
                                    if (longitude < minLongitude)
                                        minLongitude = longitude;
                                }
                            } else {
                                Marker marker = googleMap.addMarker(new MarkerOptions().position(currentPosition).title(title).snippet(snippetCombined).icon(iconInUse));
                                markers.add(marker);

                                /* After I place a marker, I can keep track of
                                *  overall bounds that will contain all points.
                                *  This will help us put the map in right position
                                *  when it loads.
                                * */
                                double latitude = currentPosition.latitude;
                                double longitude = currentPosition.longitude;

                                if (latitude > maxLatitude)
                                    maxLatitude = latitude;
                                if (latitude < minLatitude)
                                    minLatitude = latitude;
                                if (longitude > maxLongitude)
                                    maxLongitude = longitude;
                                if (longitude < minLongitude)
                                    minLongitude = longitude;
                            }
                        }
                    }

                }

                //If no marker was placed, we use defaults specified in dimensions resource
                if (minLatitude == 90f || minLongitude == 180f || maxLatitude == -90f || maxLongitude == -180f) {
                    boundsDefaulted = Boolean.TRUE;

                    minLatitudeValue = new TypedValue();
                    getResources().getValue(R.dimen.opening_lat_southwest, minLatitudeValue, true);
                    minLatitude = minLatitudeValue.getFloat();

                    minLongitudeValue = new TypedValue();
                    getResources().getValue(R.dimen.opening_lng_southwest, minLongitudeValue, true);
                    minLongitude = minLongitudeValue.getFloat();

                    maxLatitudeValue = new TypedValue();
                    getResources().getValue(R.dimen.opening_lat_northeast, maxLatitudeValue, true);
                    maxLatitude = maxLatitudeValue.getFloat();

                    maxLongitudeValue = new TypedValue();
                    getResources().getValue(R.dimen.opening_lng_northeast, maxLongitudeValue, true);
                    maxLongitude = maxLongitudeValue.getFloat();
                } else {
                    boundsDefaulted = Boolean.FALSE;
                }

                //Pad the calculated latitude range
                if (!boundsDefaulted) {
                    // Pads latitude only, by 20% of the span on each side. For example, 40..50
                    // becomes 38..52. A single pin has a span of 0 and gets no padding. Longitude
                    // is never padded.
                    double latBounds = Math.abs(minLatitude - maxLatitude) * 0.1;
                    minLatitude -= latBounds * 2.0;
                    maxLatitude += latBounds * 2.0;
                }

                // Calculate the bounds
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                LatLng pinLow = new LatLng(minLatitude, minLongitude);
                LatLng pinHigh = new LatLng(maxLatitude, maxLongitude);
                builder.include(pinLow);
                builder.include(pinHigh);

                //Save bounds into local storage
                LatLngBounds bounds = builder.build();
                // Saved first because fitMapToBounds reads the bounds back from preferences, not
                // from this local value.
                saveBounds(bounds);
                fitMapToBounds();
            }
            loadingMarkers = false;
        } else {
            //Nothing to place on the map
            loadingMarkers = false;
        }
        r.close();
        // Returns 1 whenever the map was ready, including when no pin was placed.
        return 1;

    }

    /**
     * Removes each pin from the map, then empties the list so stale references are not reused.
     */
    private void clearMarkers() {

        if (markers != null && markers.size() > 0) {
            for (int i = 0; i < markers.size(); i++) {
                markers.get(i).remove();
            }
            markers.clear();
        }

    }

    /**
     * Opens the filter Realm; every caller must close it.
     */
    private Realm openRealm() {

        RealmInstances realms = new RealmInstances();
        return realms.openFilter(getActivity());

    }

    /**
     * Saves the map center and zoom level whenever the camera callback fires.
     */
    private GoogleMap.OnCameraIdleListener createCameraIdleListener() {

        return new GoogleMap.OnCameraIdleListener() {

            @Override
            public void onCameraIdle() {

                // Resets the compass flag on every idle, so fitMapToBounds can restore this view
                // next time.
                Globals.getInstance().setCompassEnabled(false);

                CameraPosition cameraPosition = googleMap.getCameraPosition();
                currentZoom = cameraPosition.zoom;
                LatLng currentLatLng = googleMap.getCameraPosition().target;
                double latitude = currentLatLng.latitude;
                double longitude = currentLatLng.longitude;

                String prefs = getActivity().getString(R.string.prefs);
                SharedPreferences settings = getActivity().getSharedPreferences(prefs, 0);

                //Store current map center
                new GeoHelper().saveWhereWasI(getActivity(), TAG_ROUTE_SELECTOR, latitude, longitude);

                SharedPreferences.Editor editor = settings.edit();
                // The key becomes "f_zoom_level_route_selector_screen". apply() writes it
                // asynchronously.
                editor.putFloat("f_zoom_level_" + TAG_ROUTE_SELECTOR, currentZoom);
                editor.apply();
            }
        };

    }

    private GoogleMap.OnInfoWindowClickListener createMarkerClickListener() {
        return new GoogleMap.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(Marker marker) {

                // The text before the first ';' is the trail id that loadMarkers put there.
                String selectionId = marker.getSnippet().split(";")[0];
                boolean tapBuy = (marker.getSnippet().contains(getResources().getString(R.string.free_tap_here_to_load)) || (marker.getSnippet().contains(getResources().getString(R.string.purchased_tap_here_to_load))));
                // If the snippet has neither the free nor the purchased text, the window is hidden
                // and loadTrail is called when product ids exist. Otherwise requestPurchase is
                // called with the default selection as origin.
                if (!tapBuy) {
                    marker.hideInfoWindow();
                    if (trailStore.getProductIds() != null) {
                        trailLoadListener.loadTrail(selectionId, TAG_MAP);
                    }
                } else {
                    trailTapListener.requestPurchase(selectionId, AppConstants.Defaults.DEFAULT_SELECTION);
                }
            }
        };
    }

    /**
     * Loads the trail ids of the current filter selection.
     *
     * @return the selected trail ids, or null if there is no current selection
     */
    private List<String> loadCurrentFilterTrails() {

        // Reads the list from the first "current_trails" entry and returns null when there is
        // none. The list is read before the Realm is closed.
        Realm filterRealm = openRealm();
        RealmResults<FilterEntry> filterEntryResults = filterRealm.where(FilterEntry.class)
                .equalTo("filterName", "current_trails")
                .findAll();

        FilterEntry currentTrails = null;
        List<String> selectedTrails = null;

        /* Load current selected filter trails */
        if(filterEntryResults.size() > 0) currentTrails = filterEntryResults.get(0);
        if(currentTrails != null) selectedTrails = currentTrails.getSelectionList();

        filterRealm.close();

        return selectedTrails;

    }

    /**
     * Moves the camera to the stored bounds, or to the saved map center and
     * zoom when that lies inside them.
     */
    private void fitMapToBounds() {

        /* Defaults are defined in dimens.xml */
        TypedValue minLatitudeValue = new TypedValue();
        getResources().getValue(R.dimen.opening_lat_southwest, minLatitudeValue, true);
        float minLatitude = minLatitudeValue.getFloat();

        TypedValue minLongitudeValue = new TypedValue();
        getResources().getValue(R.dimen.opening_lng_southwest, minLongitudeValue,true);
        float minLongitude = minLongitudeValue.getFloat();

        TypedValue maxLatitudeValue = new TypedValue();
        getResources().getValue(R.dimen.opening_lat_northeast, maxLatitudeValue, true);
        float maxLatitude = maxLatitudeValue.getFloat();

        TypedValue maxLongitudeValue = new TypedValue();
        getResources().getValue(R.dimen.opening_lng_northeast, maxLongitudeValue, true);
        float maxLongitude = maxLongitudeValue.getFloat();

        /* Search stored map bounds and overwrite defaults, if possible */
        String prefs = getActivity().getString(R.string.prefs);
        SharedPreferences settings = getActivity().getSharedPreferences(prefs, 0);

        double restoreMinLat = settings.getFloat("selector_latlng_bounds_swLatitude", minLatitude);
        double restoreMinLng = settings.getFloat("selector_latlng_bounds_swLongitude", minLongitude);
        double restoreMaxLat = settings.getFloat("selector_latlng_bounds_neLatitude", maxLatitude);
        double restoreMaxLng = settings.getFloat("selector_latlng_bounds_neLongitude", maxLongitude);

        /* Create the bounds */
        LatLng restoredSW = new LatLng(restoreMinLat, restoreMinLng);
        LatLng restoredNE = new LatLng(restoreMaxLat, restoreMaxLng);

        //calculate the bounds
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(restoredSW);
        builder.include(restoredNE);

        LatLngBounds bounds = builder.build();

        // Only restore the previous view when the compass is not enabled
        Globals globals = Globals.getInstance();
        boolean compassEnabled = globals.getCompassEnabled();

        //Get previous map view if we can restore it
        LatLng restoredLatLng = trailStore.getSavedLocation(TAG_ROUTE_SELECTOR);

        //A zero coordinate means no previous view was saved
        boolean defaultUsed = (restoredLatLng.longitude == 0 || restoredLatLng.latitude == 0);
        // The zoom is truncated to an integer, so 11.7 becomes 11.
        int restoredZoom = (int) trailStore.getZoomLevel(TAG_ROUTE_SELECTOR);

        if (bounds.contains(restoredLatLng) && !defaultUsed && !compassEnabled) {
            CameraUpdate cu = CameraUpdateFactory.zoomTo(restoredZoom);
            CameraUpdate cu2 = CameraUpdateFactory.newLatLng(restoredLatLng);

            // Jumps to the saved center first, then animates to the saved zoom.
            googleMap.moveCamera(cu2);
            googleMap.animateCamera(cu);
        } else {
            //Fit to bounds of markers. If we only have 1 marker, the bounds
            // will be very tight, so the zoom level is capped at 9.

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, getResources().getDimensionPixelSize(R.dimen.padding));
            googleMap.moveCamera(cu);

            //Restrict highest zoom level in case only one marker
            if (googleMap.getCameraPosition().zoom > 9 && markers != null && markers.size() == 1) {
                cu = CameraUpdateFactory.zoomTo(9f);
                googleMap.animateCamera(cu);
            }
        }

        // The flag is cleared after use, so only the next fit after it was set skips the saved
        // view.
        globals.setCompassEnabled(false);

    }

    /**
     * Store parameters into local storage.
     *
     * @param bounds bounds to store
     */
    private void saveBounds(LatLngBounds bounds) {

        // Coordinates are narrowed to float for SharedPreferences, which loses some precision on
        // the way back.
        String prefs = getActivity().getString(R.string.prefs);
        SharedPreferences settings = getActivity().getSharedPreferences(prefs, 0);
        SharedPreferences.Editor editor = settings.edit();

        editor.putFloat("selector_latlng_bounds_swLatitude", (float) bounds.southwest.latitude);
        editor.putFloat("selector_latlng_bounds_swLongitude", (float) bounds.southwest.longitude);
        editor.putFloat("selector_latlng_bounds_neLatitude", (float) bounds.northeast.latitude);
        editor.putFloat("selector_latlng_bounds_neLongitude", (float) bounds.northeast.longitude);
        editor.apply();

    }

    /**
     * This provides functionality to provide information when user taps on a
     * marker.
     */
    private class TrailInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        /**
         * Inflated once and reused for every marker; each call overwrites its text.
         */
        private View view = getActivity().getLayoutInflater().inflate(R.layout.infowindow_layout, null);

        /**
         * Fills the shared info window view for the marker.
         */
        @Override
        public View getInfoWindow(Marker marker) {

            // Returning a view here replaces the whole default window frame, so getInfoContents is
            // never consulted.
            fillInfoWindow(marker, view);
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }


        /**
         * Shows the marker's title and the text after the selection id in its snippet.
         *
         * @param marker The marker whose data is shown
         * @param view   The info window view to fill
         */
        private void fillInfoWindow(Marker marker, View view) {

            // The secondary fields are always hidden; only the title and the first snippet line
            // are shown.
            TextView infoB2Text = (TextView) view.findViewById(R.id.snippet1a);
            infoB2Text.setVisibility(View.GONE);

            //get data
            String title = marker.getTitle();
            TextView titleUi = (TextView) view.findViewById(R.id.title);

            // A null title leaves the previous marker's title in the reused view.
            if (title != null) {
                titleUi.setText(title);
            }

            //get snippet
            String snippet = marker.getSnippet();
            if (snippet != null) {

                /* The first part is the selection id, remove it */
                String[] snippetArray = snippet.split(";");
                snippet = snippetArray[1];

                TextView snippetUi = (TextView) view.findViewById(R.id.snippet1);
                if (snippet != null) {
                    snippetUi.setText(snippet);
                }

                TextView infoText = (TextView) view.findViewById(R.id.snippet2);
                infoText.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Called by the refresh button when online, and by refreshTrails on the first run.
     */
    public interface OnUpdateRequestListener {
        void requestUpdate(Context context);
    }

    /**
     * Called from an info-window tap with the trail id and the map tag as launcher.
     */
    public interface OnTrailLoadListener {
        void loadTrail(String trailId, String launcher);
    }

    /**
     * Called from an info-window tap on free or purchased text, with the default selection as
     * origin.
     */
    public interface OnPurchaseRequestListener {
        void requestPurchase(String trailId, String origin);
    }

    /**
     * Called after the filter reset, with the map tab tag.
     */
    public interface OnScreenChangeListener {
        void showScreen(String tag);
    }

    /**
     * Called when the prompt's OK is pressed while filter headers exist and tracks are not
     * updating.
     */
    public interface OnPromptAcceptedListener {
        void onPromptAccepted();
    }

    /**
     * Toggles the info window of the pressed marker.
     */
    public GoogleMap.OnMarkerClickListener createMarkerSelectListener() {

        /* Receive response when a marker has been selected */
        return new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Any open window is closed first. Tapping the same pin again leaves it closed and
                // clears the selection.
                if (selectedMarker != null) {
                    selectedMarker.hideInfoWindow();
                    if (selectedMarker.equals(marker)) {
                        selectedMarker = null;
                        return true;
                    }
                }

                marker.showInfoWindow();
                selectedMarker = marker;
                // Returning true consumes the tap, so the map's default centering and window
                // handling do not run.
                return true;
            }
        };
    }

    /**
     * Calling this will refresh map if the number of displayed markers differs
     * from the current filter selection.
     *
     * @param force refreshes even if no change is detected
     */
    public void refreshTrails(boolean force) {

        if (getActivity() == null) return;

        String prefs = getActivity().getString(R.string.prefs);
        SharedPreferences settings = getActivity().getSharedPreferences(prefs, 0);
        SharedPreferences.Editor editor = settings.edit();

        // Defaults to false, so a fresh install takes the first-run branch below.
        boolean firstTimeOpen = settings.getBoolean("first_play_store_read", false);

        if (googleMap != null) {

            List<String> trails = loadCurrentFilterTrails();

            // An unforced refresh after the first run stops when either list is null or the pin
            // count equals the selected id count. For example, 12 pins and 12 ids means no reload.
            if (!force && firstTimeOpen) {
                if ((markers == null) || (trails == null) || (markers.size() == trails.size()))
                    return;
            }

            if (!firstTimeOpen) {

                // Marking first_open false lets onMapReady load pins on later starts. The host is
                // then asked for an update.
                editor.putBoolean("first_open", false);
                editor.apply();
                loadMarkers(loadCurrentFilterTrails());

                updateListener.requestUpdate(getActivity());

            } else {
                loadMarkers(loadCurrentFilterTrails());
            }

        }

    }

    /**
     * Requests the map when it isn't available yet.
     */
    private void initMap() {
        // Requests the map only while none is held. mapFragment must already be set, which
        // onActivityCreated does before onResume.
        if(googleMap == null) {
            mapFragment.getMapAsync(this);
        }
    }

}
