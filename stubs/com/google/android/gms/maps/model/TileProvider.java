// Stand-in for the Google Maps TileProvider (play-services-maps).
package com.google.android.gms.maps.model;

public interface TileProvider {
    /** Returned by getTile when there is no tile at that place (null means "try again later"). */
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
