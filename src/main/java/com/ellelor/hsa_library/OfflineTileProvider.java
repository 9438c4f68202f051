/*
 * Supplies Google Maps tiles from local zip archives kept under a folder chosen from saved
 * preferences for the current map type. The constructor builds that folder path. It then either
 * finds a single combined archive and opens it once, or scans up to seven split archives to record
 * which x columns each holds. getTile asks readTileBytes for a PNG and then a JPEG. With split
 * archives, readTileBytes first calls selectZip to switch the open archive by zoom and x. The
 * range fields and map prefix are static, so every instance sees the values from the latest
 * construction.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class OfflineTileProvider implements TileProvider {
    private static final int BUFFER_SIZE = 0x4000;
    private final int tileWidth;
    private final int tileHeight;
    private static String mapPrefix;

    private static final GeoHelper resourceLock = new GeoHelper();
    private static final AppConstants appIdentity = new AppConstants();
    /**
     * Archive used for reads; while it is null, readTileBytes serves nothing.
     */
    private ZipResourceFile zipFile;
    private String basePath = "";
    boolean usesSingleZip = false;
    /**
     * Number of the split archive last selected, with -1 meaning none, so selectZip can skip
     * reopening the same file.
     */
    private int currentZipIndex = -1;
    /**
     * Inclusive x ranges recorded by scanZipRanges for split archives 1 to 7; they stay 0 until a
     * scan sets them.
     */
    private static int zip1MinIndex;
    private static int zip1MaxIndex;
    private static int zip2MinIndex;
    private static int zip2MaxIndex;
    private static int zip3MinIndex;
    private static int zip3MaxIndex;
    private static int zip4MinIndex;
    private static int zip4MaxIndex;
    private static int zip5MinIndex;
    private static int zip5MaxIndex;
    private static int zip6MinIndex;
    private static int zip6MaxIndex;
    private static int zip7MinIndex;
    private static int zip7MaxIndex;

    public OfflineTileProvider(int width, int height, Context context) {

        DistanceUnits units = new DistanceUnits(context);
        mapPrefix = AppConstants.Defaults.mapPrefix;
        SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.prefs), 0);
        // The saved map type code, keyed by the map prefix, falls back to the default topo type
        // resource and is converted by DistanceUnits before it names a folder.
        String currentMapType = settings.getString("PREF_MAPS_" + mapPrefix, context.getString(R.string.default_topo_type));

        currentMapType = units.fromTopoTypeCode(currentMapType);

        String suffix = (new AppDataManager(context)).getAppSuffix() + "_maps";
        // Storage root saved per prefix and map type; when it is absent, basePath stays empty and
        // nothing is scanned or opened here.
        String cachedPath = settings.getString("PATH_TO_MAPS_" + AppConstants.Defaults.mapPrefix + "_" + currentMapType, null);
        if (cachedPath != null) {
            if (!cachedPath.endsWith("/")) {
                cachedPath += "/";
            }
            // For a root R, the folder becomes R/<suffix>/<map type>/<prefix>/, where suffix is
            // the app suffix plus _maps.
            basePath = cachedPath + suffix + "/" + currentMapType + "/" + mapPrefix + "/";
            scanZipRanges();
            if (usesSingleZip) { openMainZip(); }
        }
        tileWidth = width;
        tileHeight = height;
    }

    /**
     * Synchronized because selecting an archive changes zipFile and currentZipIndex, which must
     * stay paired with the read that follows. Returns null when no archive is open, the entry is
     * missing or reading fails.
     */
    private synchronized byte[] readTileBytes(int x, int y, int zoom, String extension) {
        InputStream stream = null;
        ByteArrayOutputStream bos = null;
        if (!usesSingleZip) { selectZip(x, zoom); }
        if (zipFile == null) {
            return null;
        } else {
            try {
                // From zoom 14 on, the split archives store tiles without the zoom folder
                if (zoom >= 14 && !usesSingleZip) {
                    // For example, zoom 15, x 17000, y 11000 reads 17000/11000.png in a split
                    // archive, but 15/17000/11000.png in the single archive.
                    stream = zipFile.getInputStream(x + "/" + y + extension);
                } else { stream = zipFile.getInputStream(zoom + "/" + x + "/" + y + extension); }


                if (stream != null) {
                    bos = new ByteArrayOutputStream();
                    byte[] readBuffer = new byte[BUFFER_SIZE];
                    int count;

                    // read returns -1 at the end of the entry; each chunk of up to BUFFER_SIZE
                    // bytes is appended in order.
                    while ((count = stream.read(readBuffer, 0, readBuffer.length)) != -1) {
                        bos.write(readBuffer, 0, count);
                    }
                    bos.flush();
                    return bos.toByteArray();
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } finally {

                // Close the I/O streams
                if (stream != null) {
                    try { stream.close(); } catch (Exception e) {}
                }

                if (bos != null) {
                    try { bos.close(); } catch (Exception e) {}
                }
            }
        }
        return null;
    }

    private void openMainZip() {
        try {
            zipFile=new ZipResourceFile( basePath + AppConstants.Defaults.mapPrefix  + "_maps.zip");
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets usesSingleZip and stops when <prefix>_maps.zip opens. Otherwise, each numbered archive
     * that opens has its x range recorded, and archives that fail to open keep their earlier range
     * values.
     */
    private void scanZipRanges() {
        ZipFile testZip;
        try {
            testZip = new ZipFile( basePath + AppConstants.Defaults.mapPrefix + "_maps.zip");
            try { testZip.close(); } catch (Exception e) {}
            usesSingleZip = true;
            return;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Record the range of x folders held by each split archive
        for (int i = 1; i <= 7; i++) {
            try {
                testZip = new ZipFile(basePath + AppConstants.Defaults.mapPrefix + "_maps_" + i + ".zip");
                Enumeration entryEnumeration = testZip.entries();
                // Start values lie outside real columns, so the first entry sets both bounds; an
                // archive with no entries leaves min above max, which no x can match.
                int testZipMin = 1000000;
                int testZipMax = 0;
                while (entryEnumeration.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) entryEnumeration.nextElement();
                    int slashIndex = entry.getName().indexOf("/");
                    // Entry names start with the x folder, so "4821/6011.png" gives column 4821.
                    int testIndex = Integer.valueOf(entry.getName().substring(0, slashIndex));
                    if (testIndex < testZipMin) {
                        testZipMin = testIndex;
                    }
                    if (testIndex > testZipMax) {
                        testZipMax = testIndex;
                    }
                }
                try { testZip.close(); } catch (Exception e) {}
                if (i == 1) {
                    zip1MinIndex = testZipMin;
                    zip1MaxIndex = testZipMax;
                }
                if (i == 2) {
                    zip2MinIndex = testZipMin;
                    zip2MaxIndex = testZipMax;
                }
                if (i == 3) {
                    zip3MinIndex = testZipMin;
                    zip3MaxIndex = testZipMax;
                }
                if (i == 4) {
                    zip4MinIndex = testZipMin;
                    zip4MaxIndex = testZipMax;
                }
                if (i == 5) {
                    zip5MinIndex = testZipMin;
                    zip5MaxIndex = testZipMax;
                }
                if (i == 6) {
                    zip6MinIndex = testZipMin;
                    zip6MaxIndex = testZipMax;
                }
                if (i == 7) {
                    zip7MinIndex = testZipMin;
                    zip7MaxIndex = testZipMax;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Zoom 10 to 12 maps to archive 9, zoom 13 to archive 8, zoom 14 to archive 6 or 7 and zoom 15
     * to archives 1 to 5 by x range, with the first matching range winning. Any other zoom or x
     * clears zipFile and yields -1. For example, zoom 15 with x inside zip2's range opens
     * <prefix>_maps_2.zip unless archive 2 is already the current one.
     */
    private void selectZip(int x, int zoom) {
        int index = -1;

        if (zoom == 10 || zoom == 11 || zoom == 12) {
            index = 9;
        } else if (zoom == 13) {
            index = 8;
        } else if (zoom == 14 && x >= zip6MinIndex && x <= zip6MaxIndex) {
            index = 6;
        } else if (zoom == 14 && x >= zip7MinIndex && x <= zip7MaxIndex) {
            index = 7;
        } else if (zoom == 15 && x >= zip1MinIndex && x <= zip1MaxIndex) {
            index = 1;
        } else if (zoom == 15 && x >= zip2MinIndex && x <= zip2MaxIndex) {
            index = 2;
        } else if (zoom == 15 && x >= zip3MinIndex && x <= zip3MaxIndex) {
            index = 3;
        } else if (zoom == 15 && x >= zip4MinIndex && x <= zip4MaxIndex) {
            index = 4;
        } else if (zoom == 15 && x >= zip5MinIndex && x <= zip5MaxIndex) {
            index = 5;
        } else {
            zipFile = null;
        }

        if (currentZipIndex == index) {
            return;
        }

        try {
            currentZipIndex = index;
            // For -1, zipFile was already cleared above, so readTileBytes returns null.
            if (index == -1) { return; }
            zipFile=new ZipResourceFile( basePath + AppConstants.Defaults.mapPrefix + "_maps_" + index + ".zip");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries PNG first and JPEG only when no PNG bytes were read; NO_TILE tells the map that no
     * tile exists at this spot.
     */
    @Override
    public Tile getTile(int x, int y, int zoom) {

        byte[] image = readTileBytes(x, y, zoom, ".png");

        // No PNG tile stored; try a JPEG one
        if (image == null) {
            image = readTileBytes(x, y, zoom, ".jpg");
        }

        if (image == null) {
            return TileProvider.NO_TILE;
        } else {
            return new Tile(tileWidth, tileHeight, image);
        }
    }
}
