// Stand-in for the Google Maps GoogleMap (play-services-maps).
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map that draws nothing. It keeps the markers, lines, tile layers, camera, map type, controls
 * and location flag it is given, and calls its listeners where a map would: the camera-idle
 * listener after each camera change (on the main looper, while the map has a view), the
 * marker-click listener from performMarkerClick, and the info-window-click listener when the open
 * info window is clicked. The open info window (the InfoWindowAdapter's view, wrapped in a
 * clickable frame) is the last child of the map's view.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    static final float MIN_ZOOM = 2.0F;
    static final float MAX_ZOOM = 21.0F;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /** Gives the info window's view: getInfoWindow first, then getInfoContents when that gives null. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private final List<TileOverlay> tileOverlays = new ArrayList<TileOverlay>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0D, 0.0D), MIN_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean idlePending;
    private OnCameraIdleListener cameraIdleListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private ViewGroup mapView;
    private Marker infoWindowMarker;
    private FrameLayout infoWindowFrame;

    public GoogleMap() {
    }

    /** The view the map shows in (null while it has none). */
    void attach(ViewGroup mapView) {
        removeInfoWindowFrame();
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, host);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, tileOverlays);
        tileOverlays.add(overlay);
        return overlay;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        int width = mapView != null ? mapView.getWidth() : 0;
        int height = mapView != null ? mapView.getHeight() : 0;
        if (width <= 0 || height <= 0) {
            width = Resources.getSystem().getDisplayMetrics().widthPixels;
            height = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        CameraPosition next = update.apply(camera, width, height);
        camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
        if (!idlePending) {
            idlePending = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    idlePending = false;
                    if (cameraIdleListener != null && mapView != null) cameraIdleListener.onCameraIdle();
                }
            });
        }
    }

    /** The change is made at once; the idle call follows as for a move. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * A tap on a marker: the marker-click listener decides; when there is none, or it returns
     * false, the marker's info window opens and the camera moves to it.
     */
    public void performMarkerClick(Marker marker) {
        if (!markers.contains(marker)) return;
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    /** What the markers ask of their map. */
    private final Marker.Host host = new Marker.Host() {
        @Override
        public void showInfoWindow(Marker marker) {
            openInfoWindow(marker);
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (infoWindowMarker != marker) return;
            infoWindowMarker = null;
            removeInfoWindowFrame();
        }

        @Override
        public void remove(Marker marker) {
            markers.remove(marker);
        }
    };

    /** One info window is open at a time. Its view comes from the adapter, else title and snippet. */
    private void openInfoWindow(final Marker marker) {
        if (infoWindowMarker != null && infoWindowMarker != marker) infoWindowMarker.hideInfoWindow();
        removeInfoWindowFrame();
        infoWindowMarker = marker;
        if (mapView == null) return;
        View content = null;
        if (infoWindowAdapter != null) {
            content = infoWindowAdapter.getInfoWindow(marker);
            if (content == null) content = infoWindowAdapter.getInfoContents(marker);
        }
        if (content == null && marker.getTitle() != null) {
            TextView text = new TextView(mapView.getContext());
            text.setText(marker.getSnippet() != null ? marker.getTitle() + "\n" + marker.getSnippet() : marker.getTitle());
            content = text;
        }
        if (content == null) return;
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        FrameLayout frame = new FrameLayout(mapView.getContext());
        frame.addView(content);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        mapView.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoWindowFrame = frame;
    }

    private void removeInfoWindowFrame() {
        if (infoWindowFrame != null) {
            ((ViewGroup) infoWindowFrame.getParent()).removeView(infoWindowFrame);
            infoWindowFrame.removeAllViews();
            infoWindowFrame = null;
        }
    }
}
