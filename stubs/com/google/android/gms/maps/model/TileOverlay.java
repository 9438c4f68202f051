// Stand-in for the Google Maps TileOverlay (play-services-maps).
package com.google.android.gms.maps.model;

import java.util.Collection;

/** A tile layer on a map: it keeps its provider; nothing is drawn. Leaves the map's list on remove(). */
public final class TileOverlay {
    private final Collection<TileOverlay> holder;
    private final TileProvider tileProvider;

    public TileOverlay(TileOverlayOptions options, Collection<TileOverlay> holder) {
        this.holder = holder;
        this.tileProvider = options.tileProvider;
    }

    /** The provider the map would ask for this layer's tiles. */
    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public void remove() {
        if (holder != null) holder.remove(this);
    }
}
