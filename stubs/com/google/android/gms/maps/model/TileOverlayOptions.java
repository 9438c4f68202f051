// Stand-in for the Google Maps TileOverlayOptions (play-services-maps).
package com.google.android.gms.maps.model;

/** What a new tile layer starts with; GoogleMap.addTileOverlay copies these into the TileOverlay. */
public final class TileOverlayOptions {
    TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }
}
