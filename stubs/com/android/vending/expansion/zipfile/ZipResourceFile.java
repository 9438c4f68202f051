// Stand-in for the APK expansion zip library's ZipResourceFile: reads entries of a zip file.
package com.android.vending.expansion.zipfile;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceFile {

    private final ZipFile zip;

    /** Opens the zip; throws IOException if it is missing or not a zip. */
    public ZipResourceFile(String path) throws IOException {
        zip = new ZipFile(path);
    }

    /** The entry's data, or null when the zip has no such entry. */
    public InputStream getInputStream(String entryName) throws IOException {
        ZipEntry entry = zip.getEntry(entryName);
        return entry == null ? null : zip.getInputStream(entry);
    }
}
