/*
 * Holds app-wide state in one Application object: display and mode flags, the selected route name,
 * two GeoTreeNode route groups, a page size and the waypoint list that Details builds for its
 * pager. onCreate stores the running application as the shared instance and starts Realm and the
 * Fabric Crashlytics and Answers kits, after attachBaseContext has installed MultiDex. Callers
 * reach the state through getInstance and plain getters and setters, none of which check or
 * transform values.
 */
package com.ellelor.hsa_library;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.ellelor.hsa_library.model.GeoTreeNode;
import com.ellelor.hsa_library.model.Waypoint;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;

import java.util.List;

public class Globals extends Application {

    // Global variable to indicate which selection currently loaded
    private String selectedRouteName = null;

    /**
     * The combined on-route then off-route list set by Details, and reset to null when that screen
     * exits.
     */
    private List<Waypoint> routeWaypoints;
    /**
     * Notifications and location start enabled, while the other flags start false.
     */
    private boolean notificationsEnabled = true;
    private boolean offlineMode = false;
    private int pageSize = 15;

    private boolean trackingEnabled = false;
    private boolean mapLoaded = false;

    private GeoTreeNode currentRouteGroup = null;

    private GeoTreeNode nextRouteGroup = null;

    private boolean downloadingWaypoints = false;
    private boolean updatingTracks = false;

    private boolean locationEnabled = true;
    private boolean compassEnabled = false;
    private boolean unitsMetric = false;

    private boolean photosDownloaded = false;
    private boolean showHelp = false;
    private boolean showNews = false;
    private boolean showTracks = false;

    private static Globals instance;


    /**
     * The running application once its onCreate has stored it; before that, a plain instance
     * created on first call. The lock covers only that creation.
     */
    public static synchronized Globals getInstance() {
        if (instance == null) {
            instance = new Globals();
        }
        return instance;
    }

    public void setDownloadingWaypoints(boolean value) {
        this.downloadingWaypoints = value;
    }

    public void setUnitsMetric(boolean value) {
        this.unitsMetric = value;
    }

    public void setLocationEnabled(boolean value) {
        this.locationEnabled = value;
    }

    public void setTrackingEnabled(boolean value) {
        trackingEnabled = value;
    }

    public void setShowHelp(boolean value) {
        this.showHelp = value;
    }

    public void setCurrentRouteGroup(GeoTreeNode value) {
        this.currentRouteGroup = value;
    }

    public void setShowNews(boolean value) {
        this.showNews = value;
    }

    public void setNextRouteGroup(GeoTreeNode newRouteGroup) {
        this.nextRouteGroup = newRouteGroup;
    }

    public void setSelectedRouteName(String value) {
        selectedRouteName = value;
    }

    public void setRouteWaypoints(List<Waypoint> value) {
        this.routeWaypoints = value;
    }

    public void setPageSize(int value) {
        this.pageSize = value;
    }

    public boolean getOfflineMode() {
        return this.offlineMode;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs before super, so classes in secondary dex files can be loaded once
        // the app starts.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    public boolean getCompassEnabled() {
        return this.compassEnabled;
    }

    public boolean getMapLoaded() {
        return mapLoaded;
    }

    public boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean getUpdatingTracks() {
        return updatingTracks;
    }

    public boolean getDownloadingWaypoints() {
        return downloadingWaypoints;
    }

    public boolean getLocationEnabled() {
        return locationEnabled;
    }

    public boolean getTrackingEnabled() {
        return trackingEnabled;
    }

    public GeoTreeNode getCurrentRouteGroup() {
        return this.currentRouteGroup;
    }

    public GeoTreeNode getNextRouteGroup() {
        return this.nextRouteGroup;
    }

    public String getSelectedRouteName() {
        return selectedRouteName;
    }

    public List<Waypoint> getRouteWaypoints() {
        return this.routeWaypoints;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean getPhotosDownloaded() {
        return photosDownloaded;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that later getInstance calls return this application. A plain instance
        // created by an earlier call is replaced, and any values set on it are lost.
        instance = this;

        // Realm.init must run before any Realm use, such as Details opening the waypoint database.
        Realm.init(this);
        // Each Fabric.with call registers one kit.
        Fabric.with(this, new Crashlytics());
        Fabric.with(this, new Answers());
    }

    public boolean getShowTracks() {
        return showTracks;
    }

    public boolean getUnitsMetric() {
        return unitsMetric;
    }

    public boolean getShowHelp() {
        return showHelp;
    }

    public boolean getShowNews() {
        return showNews;
    }

    public void setPhotosDownloaded(boolean value) {
        this.photosDownloaded = value;
    }

    public void setOfflineMode(boolean value) {
        this.offlineMode = value;
    }

    public void setCompassEnabled(boolean value) {
        this.compassEnabled = value;
    }

    public void setShowTracks(boolean value) {
        this.showTracks = value;
    }

    public void setMapLoaded(boolean value) {
        this.mapLoaded = value;
    }

    public void setNotificationsEnabled(boolean value) {
        this.notificationsEnabled = value;
    }

    public void setUpdatingTracks(boolean value) {
        this.updatingTracks = value;
    }

}
