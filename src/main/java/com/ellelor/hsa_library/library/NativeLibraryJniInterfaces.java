package com.ellelor.hsa_library.library;

/**
 * Calls into the app's native-lib (src/main/cpp/native-lib.c), which MainActivity loads.
 */
public class NativeLibraryJniInterfaces {

    /**
     * Parses coordinate text of whitespace-separated "lng,lat[,elev]" tuples into rows of
     * {cumulative distance in metres, latitude, longitude, elevation}. Malformed text gives the
     * rows read before it; null or empty text gives an empty array.
     */
    public static native double[][] getAllCoords(String coordinates);
}
