package com.ellelor.hsa_library;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.ellelor.hsa_library.AppConstants.Defaults;
import com.ellelor.hsa_library.model.Trail2;
import com.ellelor.hsa_library.model.TrailLoader;
import com.ellelor.hsa_library.model.TrailPoint;
import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;
import com.ellelor.hsa_library.utils.FileStorageHelper;
import com.ellelor.hsa_library.utils.RealmInstances;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen's map tab. It draws the current trail's lines (Trail2 rows of trailline.realm)
 * and its waypoints, shows the map type stored for the trail with a scale bar, and tells the host
 * of waypoint taps, trail loads and its opening.
 * <p>
 * The host activity must implement all listener interfaces declared here.
 */
public class TrailMapFragment2 extends android.support.v4.app.Fragment implements OnMapReadyCallback {

    private static final String TAG_MAP = "map";
    /**
     * Width of the scale bar in dp. Its text is the distance this width spans on the map.
     */
    private static final int SCALE_BAR_DP = 100;
    /**
     * The one line colour used for every trail when the colour-blind setting is not "default".
     */
    private static final int COLORBLIND_LINE_COLOR = Color.MAGENTA;

    public interface WaypointSelectedListener {
        void onWaypointSelected(String waypointId);
    }

    /**
     * Asked to repaint the map page after a tile layer was put back.
     */
    public interface MapRefreshListener {
        void onMapRefresh();
    }

    /**
     * Told when the map opens.
     */
    public interface OpeningListener {
        void checkLocationSettings();
    }

    /**
     * Told when a trail load has replaced the trail data, so the guide and chart reload.
     */
    public interface RouteDataListener {
        void onRouteDataChanged();
    }

    public interface RouteChangeListener extends RouteDataListener {
    }

    private WaypointSelectedListener waypointListener;
    private MapRefreshListener refreshListener;
    private OpeningListener openingListener;
    private RouteChangeListener routeListener;

    private GoogleMap googleMap = null;
    private TextView scaleBar;
    TileOverlay tileOverlay = null;
    /**
     * Drawn lines by the trail id of their Trail2 row, so they can be recoloured in place.
     */
    final Map<String, Polyline> trailLines = new LinkedHashMap<>();
    final List<Marker> waypointMarkers = new ArrayList<>();
    /**
     * The trail whose lines are drawn, null before the first draw.
     */
    String drawnTrailId = null;
    /**
     * The selected waypoint last centred on, so that showing the page again leaves the camera.
     */
    private String shownWaypointId = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.trail_map_fragment2, container, false);
        scaleBar = (TextView) rootView.findViewById(R.id.scale_bar);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reusing the fragment found by TAG_MAP avoids adding a second map when the view is
        // rebuilt.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag(TAG_MAP);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.map_container, mapFragment, TAG_MAP).commit();
        }
        mapFragment.getMapAsync(this);
    }

    /**
     * Takes the listeners from the host activity, which must implement all of them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            waypointListener = (WaypointSelectedListener) activity;
            refreshListener = (MapRefreshListener) activity;
            openingListener = (OpeningListener) activity;
            routeListener = (RouteChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement the TrailMapFragment2 listeners");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOverlaysIfNeeded();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;

        // A tap on a waypoint's info window opens its details.
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                waypointListener.onWaypointSelected((String) marker.getTag());
            }
        });
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                addScaleBar();
            }
        });

        applyStoredMapType();
        drawTrails(Defaults.trailIdentity);
        // A trail whose files are on the device is loaded (and its route groups built) once the
        // map opens; without them the trail loads after the selector's download.
        if (new FileStorageHelper().fileExists(getActivity(), Defaults.trailIdentity, "tracks.ghon")) {
            refreshTrailsAsync(Defaults.trailIdentity);
        }
        openingListener.checkLocationSettings();
    }

    /**
     * Loads the trail's tracks and waypoints off the main thread, then draws them.
     */
    public void refreshTrailsAsync(String trailId) {
        if (getActivity() == null) return;
        new TrailLoadTask(getActivity().getApplicationContext(), trailId).execute();
    }

    /**
     * Shows the page again after a page change or a return: redraws when another trail is
     * current than the one drawn, shows a newly selected waypoint, and puts back the offline tile
     * layer that a map type change removed.
     */
    public void refreshOverlaysIfNeeded() {
        if (googleMap == null) return;
        if (drawnTrailId == null || !drawnTrailId.equals(Defaults.trailIdentity)) {
            drawTrails(Defaults.trailIdentity);
        } else {
            showSelectedWaypoint();
        }
        if (tileOverlay == null) {
            applyStoredMapType();
            if (tileOverlay != null) {
                refreshListener.onMapRefresh();
            }
        }
    }

    /**
     * Sets the map type stored as PREF_MAPS_<trail> ("1" when none). The codes "-1" to "-4" are
     * the offline topo types: a tile layer read from the downloaded zips, over a blank map once
     * they are downloaded. Any other code is a GoogleMap map type.
     */
    public void applyStoredMapType() {
        if (googleMap == null || getActivity() == null) return;
        SharedPreferences prefs = getActivity().getSharedPreferences(getString(R.string.prefs), 0);
        String mapType = prefs.getString("PREF_MAPS_" + Defaults.trailIdentity, "1");
        if (mapType.startsWith("-")) {
            boolean downloaded = new GeoHelper().hasDownloadedMaps(getActivity(), mapType);
            googleMap.setMapType(downloaded ? GoogleMap.MAP_TYPE_NONE : GoogleMap.MAP_TYPE_NORMAL);
            if (tileOverlay == null) {
                tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions()
                        .tileProvider(new OfflineTileProvider(256, 256, getActivity()) {}));
            }
        } else {
            googleMap.setMapType(Integer.parseInt(mapType));
        }
    }

    public void removeTileOverlay() {
        if (tileOverlay != null) {
            tileOverlay.remove();
            tileOverlay = null;
        }
    }

    /**
     * Gives each drawn line its colour again, after the colour-blind setting changed.
     */
    public void recolorTrailOverlays(String trailId) {
        if (getActivity() == null) return;
        for (Map.Entry<String, Polyline> line : trailLines.entrySet()) {
            line.getValue().setColor(lineColor(trailId, line.getKey()));
        }
    }

    /**
     * Sets the scale bar to the distance its width spans at the camera's latitude and zoom, in
     * the units setting. At zoom 0 a dp spans 156543.03392 m at the equator, half that per zoom
     * level up.
     */
    public void addScaleBar() {
        if (googleMap == null || scaleBar == null || getActivity() == null) return;
        CameraPosition camera = googleMap.getCameraPosition();
        double metersPerDp = 156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom);
        scaleBar.setText(new DistanceUnits(getActivity()).formatDistance(metersPerDp * SCALE_BAR_DP));
        scaleBar.setVisibility(View.VISIBLE);
    }

    /**
     * The line colour TrailLoader stored for the trail, or the colour-blind colour.
     */
    private int lineColor(String trailId, String lineId) {
        if (new DistanceUnits(getActivity()).isColorblindDefault()) {
            return new AppDataManager(getActivity()).getPolylineColor(trailId, lineId);
        }
        return COLORBLIND_LINE_COLOR;
    }

    /**
     * Replaces the drawn lines and markers with the Trail2 rows and waypoints stored for the
     * trail, then centres on the selected waypoint or fits the lines.
     */
    private void drawTrails(String trailId) {
        if (googleMap == null || getActivity() == null) return;
        for (Polyline line : trailLines.values()) {
            line.remove();
        }
        trailLines.clear();
        for (Marker marker : waypointMarkers) {
            marker.remove();
        }
        waypointMarkers.clear();

        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean hasPoints = false;
        Realm trailRealm = new RealmInstances().openTrailLineNoMigration(getActivity());
        RealmResults<Trail2> trails = trailRealm.where(Trail2.class)
                .equalTo("selectionId", Defaults.DEFAULT_SELECTION_ID)
                .findAll();
        for (int i = 0; i < trails.size(); i++) {
            Trail2 trail = trails.get(i);
            RealmList<TrailPoint> points = trail.getPoints2();
            PolylineOptions line = new PolylineOptions().color(lineColor(trailId, trail.getTrailId())).width(trail.getWidth());
            for (int j = 0; points != null && j < points.size(); j++) {
                LatLng point = new LatLng(points.get(j).getLatitude(), points.get(j).getLongitude());
                line.add(point);
                bounds.include(point);
                hasPoints = true;
            }
            trailLines.put(trail.getTrailId(), googleMap.addPolyline(line));
        }
        trailRealm.close();

        AppDataManager appData = new AppDataManager(getActivity());
        Realm waypointRealm = new RealmInstances().openWaypoints(getActivity());
        RealmResults<Waypoint> waypoints = waypointRealm.where(Waypoint.class)
                .equalTo("selection_id", Defaults.DEFAULT_SELECTION_ID)
                .equalTo("route_name", appData.getCurrentRouteName())
                .findAll();
        for (int i = 0; i < waypoints.size(); i++) {
            Waypoint waypoint = waypoints.get(i);
            String[] icons = waypoint.getIconsArray();
            int icon = TrailSet.markerIcon(icons != null && icons.length > 0 ? icons[0] : "town");
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(waypoint.getLatitude(), waypoint.getLongitude()))
                    .title(appData.getLocalizedDescription(waypoint));
            if (icon != 0) {
                options.icon(BitmapDescriptorFactory.fromResource(icon));
            }
            Marker marker = googleMap.addMarker(options);
            marker.setTag(waypoint.getWaypointId());
            waypointMarkers.add(marker);
        }
        waypointRealm.close();

        drawnTrailId = trailId;
        shownWaypointId = null;
        if (!showSelectedWaypoint() && hasPoints) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
        }
        addScaleBar();
    }

    /**
     * Opens the info window of the waypoint selected last (Globals selectedRouteName) and centres
     * on it, once per selection. Returns false when there is nothing new to show.
     */
    private boolean showSelectedWaypoint() {
        String selected = Globals.getInstance().getSelectedRouteName();
        if (selected == null || selected.equals(shownWaypointId)) return false;
        for (Marker marker : waypointMarkers) {
            if (selected.equals(marker.getTag())) {
                shownWaypointId = selected;
                marker.showInfoWindow();
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 14));
                return true;
            }
        }
        return false;
    }

    /**
     * TrailLoader.loadTrail gives 0 when the tracks could not be loaded, -1 when only the
     * waypoints could not, and 1 otherwise. Without tracks the map is left as it is.
     */
    private class TrailLoadTask extends AsyncTask<Void, Void, Integer> {

        private final Context context;
        private final String trailId;

        TrailLoadTask(Context context, String trailId) {
            this.context = context;
            this.trailId = trailId;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return new TrailLoader(context).loadTrail(context, trailId);
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (result == 0 || getActivity() == null) return;
            drawTrails(trailId);
            routeListener.onRouteDataChanged();
        }
    }
}
