/*
 * Lets the user pick a map type and a storage volume, then downloads that type's zip tiles from an
 * S3 bucket into the app's external files area, or deletes an installed set. onCreate wires three
 * radio groups and a start button. refreshMapSize sets the expected size, and refreshDownloadState
 * compares it with the size on disk to offer download, delete or back-to-map. setupStorageOptions
 * labels the volumes and sets storageRootPath. DownloadTask lists the keys under one prefix,
 * fetches missing or mismatched zips under storageRootPath with byte progress, and on success
 * stores the map-type preference and finishes.
 */
package com.ellelor.hsa_library;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ListObjectsRequest;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;

import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;
import com.ellelor.hsa_library.utils.FileStorageHelper;
import com.ellelor.hsa_library.utils.XorStringCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * NetworkNoticeDialog reports back through onNoticeConfirmed and onNoticeDismissed with the
 * fragment whose tag carries a numeric flag, so tags passed to show must parse as integers.
 */
public class TileLoader extends android.support.v7.app.AppCompatActivity implements NetworkNoticeDialog.NoticeDialogListener {

    /**
     * Filled from R.array.map_types in onCreate; the entries "-1" to "-4" decide which of the four
     * map-type buttons become visible.
     */
    private String[] mapTypes;
    /**
     * selectedMapType is one of "feet", "meters", "satellite" or "openstreetmap" and is used in
     * the S3 prefix, the local folder and the preference keys; tileType keeps the type decoded
     * from the launching intent.
     */
    private String selectedMapType, tileType;

    private RadioGroup downloadRadioGroup, storageLocationGroup, mapTypeRadioGroup;
    private RadioButton topoFeetButton, topoMetricButton, satelliteButton, openStreetMapButton, defaultStorageButton, sdcardStorageButton, downloadAllMaps, downloadNoMaps;

    private TextView storageHeader, downloadHeader, downloadHeader2;
    private TextView mapSetIdentity;

    private ProgressDialog progressDialog;
    private Button startButton;

    /**
     * Full external-files directory paths bound to the two storage buttons; the storage listener
     * trims each one after its last slash to produce storageRootPath.
     */
    private String defaultStoragePath, sdcardStoragePath;

    /**
     * Holds the object whose content stream is being copied to disk.
     */
    private S3Object currentS3Object;
    String bucketName, keyPrefix;
    /**
     * Last page returned by listObjects; the do-while in doInBackground reads its truncation flag
     * and next marker.
     */
    ObjectListing objectListing;
    /**
     * Both are set to AppConstants.Defaults.DEFAULT_MAP_ID by refreshMapSize; mapKey is the last
     * segment of both the S3 prefix and the local map folder.
     */
    private String mapId = null;
    private String mapKey = null;

    private DownloadTask downloadTask;

    /**
     * Expected size in bytes of the selected map type, taken from AppConstants defaults; it sets
     * the progress maximum in KiB, the download label, and the installed-or-not comparison with
     * installedBytes.
     */
    private double totalBytes = 0;
    /**
     * totalBytes in MiB rounded to one decimal; buildDownloadLabel shows it when it is above zero.
     */
    private double totalMegabytes = 0;

    /**
     * Parent of the chosen external files directory, ending in "/", because doInBackground appends
     * the S3 key path directly. Example: "/storage/emulated/0/Android/data/app/files/abc_maps"
     * gives "/storage/emulated/0/Android/data/app/files/".
     */
    private String storageRootPath = null;

    /**
     * The activity itself, used where inner listener and task classes need a Context.
     */
    private final Context hostContext = this;

    /**
     * Name of the app's SharedPreferences file from R.string.prefs; the failure path of
     * onPostExecute reads this field.
     */
    private String prefsName;

    /**
     * Cleared when any candidate storage directory fails the write probe; while false, the storage
     * header and chooser are not made visible again. The map-type listener resets it before
     * setupStorageOptions runs.
     */
    private boolean storageWritable = true;

    /**
     * Sum of the listed object sizes, added to by each listing page in doInBackground.
     */
    double totalSizeBytes = 0;
    /**
     * Stays -1 until the last listed key is skipped or already present, which sets it to 0;
     * doInBackground returns it when the loop ends. onPostExecute reads 0 as success, 4 as a user
     * cancel and anything else as failure.
     */
    int downloadResult = -1;
    /**
     * Bytes counted so far in the current run, across all keys; a file already on disk adds its
     * full listed size at once.
     */
    long progressBytes = 0;
    /**
     * Size of the local map folder, measured by FileStorageHelper.directorySize in
     * refreshDownloadState.
     */
    long installedBytes = 0;

    /**
     * Returns true only if the directory exists or can be created and a ".probe" file can be
     * created in it and removed again; a null dir, a failed mkdirs, a false createNewFile or an
     * IOException all give false.
     */
    private static boolean isWritableDirectory(File dir) {
        if (dir == null) return false;

        String path = dir.toString();
        File d = new File(path);
        if (!d.isDirectory()) {
            if (!d.mkdirs()) {
                return false;
            }
        }
        File probe = new File(path, ".probe");
        try {
            // A probe left over from an earlier check is removed first, because createNewFile
            // returns false for a file that already exists.
            if (probe.exists()) probe.delete();
            if (!probe.createNewFile()) return false;
            probe.delete();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Empties a directory depth-first but never deletes the directory passed in; a plain file
     * passed in is left alone. Subfolders are emptied before their own delete, since File.delete
     * fails on a non-empty directory, and delete results are ignored.
     */
    private void deleteRecursively(File f) {
        if (f.isDirectory()) {
            File[] fileList = f.listFiles();
            // listFiles returns null when the folder cannot be read, and then nothing is deleted.
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    File curFile = fileList[i];
                    if (curFile.isDirectory()) {
                        deleteRecursively(curFile);

                    }
                    curFile.delete();
                }
            }
        }
    }

    /**
     * Downloads only when the device is both on Wi-Fi and online. Otherwise it shows
     * NetworkNoticeDialog with the tag "1", which is the same value as DOWNLOAD_FLAG tested in
     * onNoticeConfirmed.
     */
    private void startDownload() {
        AppDataManager appDataManager = new AppDataManager(getApplicationContext());

        if (!appDataManager.isOnWifi() ||  !appDataManager.isOnline()) {
            NetworkNoticeDialog networkDialogFragment = new NetworkNoticeDialog();
            networkDialogFragment.show(getSupportFragmentManager(), "1");
        } else {
            // Builds the dialog only if none exists. Its maximum is in KiB, so a totalBytes of
            // 52,428,800 gives 51,200.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(TileLoader.this);
                String pkeyAbbreviation = getString(R.string.kilobytes_abbreviation);
                String downloadingMaps = getString(R.string.downloading_maps);
                progressDialog.setMessage(downloadingMaps + "... (" + pkeyAbbreviation + ")");
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMax((int) (totalBytes/1024));
            }
            // A new DownloadTask is created for each start, because an AsyncTask instance can be
            // executed only once.
            downloadTask = null;
            downloadTask = new DownloadTask();
            downloadTask.execute(0);
        }

    }

    /**
     * cancel(true) may interrupt the background thread, and the copy loop also checks isCancelled;
     * the activity finishes whether or not a task was running.
     */
    private void cancelDownloadAndFinish() {
        if (downloadTask != null && (downloadTask.getStatus() != AsyncTask.Status.FINISHED)) downloadTask.cancel(true);

        finish();
    }

    /**
     * The Integer parameter is not read; progress values are cumulative byte counts, and the
     * result is the code interpreted by onPostExecute.
     */
    private class DownloadTask extends AsyncTask<Integer, Integer, Integer> {

        /**
         * Counts failures delivered to this task's onPostExecute; the value is saved under
         * "show_mapconnection_lost", which onCreate tests for 1.
         */
        int failureCount = 0;

        @Override
        protected Integer doInBackground(Integer... params) {
            // Reset so each run's progress starts from zero.
            progressBytes = 0;
            String prefsName = getString(R.string.prefs);

            // The storage root is saved under "PATH_TO_MAPS_<map id>_<type>" before any file is
            // fetched, so refreshDownloadState and the delete action can find a partial download.
            SharedPreferences sharedPreferences = getSharedPreferences(prefsName, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("PATH_TO_MAPS_" + AppConstants.Defaults.DEFAULT_MAP_ID + "_" + selectedMapType, storageRootPath);
            editor.commit();


            short[] encodedBucketName1 = EncodedStrings.encodedPart1;
            short[] encodedBucketName2 = EncodedStrings.encodedPart2;
            short[] encodedBucketName3 = EncodedStrings.encodedPart3;

            // The bucket name, access key, secret and endpoint are each produced by
            // XorStringCodec.decodeString from an EncodedStrings array.
            String localBucketName = XorStringCodec.decodeString(encodedBucketName1);
            String maps = new AppDataManager(hostContext).getAppSuffix() + "_maps";
            // The key prefix is "<suffix>_maps/<type>/<mapKey>/". With suffix "abc", type "feet"
            // and mapKey "M1" it is "abc_maps/feet/M1/", so the keys of "M10" are not listed. The
            // same layout is appended to storageRootPath on disk.
            String prefix = maps + "/";
            prefix += selectedMapType + "/";
            prefix += mapKey + "/";

            String localAccessKey = XorStringCodec.decodeString(encodedBucketName2);
            String localAccessSecret = XorStringCodec.decodeString(encodedBucketName3);

            BasicAWSCredentials credentials = new BasicAWSCredentials(localAccessKey, localAccessSecret);
            AmazonS3 s3 = new AmazonS3Client(credentials);
            s3.setEndpoint(XorStringCodec.decodeString(EncodedStrings.encodedPart5));

            // Only keys under the map prefix are requested, and the pages are collected before any
            // file is downloaded.
            ListObjectsRequest listObjectsRequest = new ListObjectsRequest()
                    .withBucketName(localBucketName)
                    .withPrefix(prefix);

            // Parallel lists: index i of objectKeys matches index i of objectSizes, which the size
            // check and the skip branch rely on.
            List<String> objectKeys = new ArrayList<String>();
            List<Long> objectSizes = new ArrayList<Long>();
            do {
                try {
                    // When listing fails the run ends with -1, so onPostExecute takes the
                    // failure path.
                    objectListing = s3.listObjects(listObjectsRequest);
                } catch(AmazonClientException e) {
                    return -1;
                }
                List s3ObjectSummaries = objectListing.getObjectSummaries();
                for (int i = 0; i < s3ObjectSummaries.size(); i++) {
                    S3ObjectSummary summary = (S3ObjectSummary) s3ObjectSummaries.get(i);
                    objectKeys.add(summary.getKey());
                    objectSizes.add(summary.getSize());
                    totalSizeBytes += summary.getSize();
                }

                // Each pass feeds objectListing.getNextMarker() back into the request, and the loop
                // repeats while objectListing.isTruncated() is true.
                listObjectsRequest.setMarker(objectListing.getNextMarker());

            } while (objectListing.isTruncated());

            // With no keys the loop does not run and the current downloadResult is returned.
            // Example: keys [a.zip, readme.txt]: a.zip is fetched at i=0, readme.txt is the last
            // index and is skipped, so downloadResult becomes 0 and is returned.
            for(int i=0; i<objectKeys.size(); i++) {
                boolean cancelDownload = false;
                InputStream is = null;
                OutputStream outputStream = null;
                String item = objectKeys.get(i);
                if(!item.endsWith(".zip")) {
                    if (objectKeys.size()-1 == i)
                        downloadResult = 0;
                    continue; //only download zip files
                }
                // Splits the key at its last slash: "abc_maps/feet/M1/t/1.zip" gives fileName
                // "1.zip" and filePath storageRootPath + "abc_maps/feet/M1/t".
                int slashPos = item.lastIndexOf("/");

                String fileName = item.substring(slashPos+1, (item.length()));
                String filePath = item.substring(0, slashPos);
                filePath = storageRootPath + filePath;

                File tempFile = new File(filePath, fileName);
                // A local file whose length differs from the listed size, such as one left by an
                // interrupted run, is deleted and fetched again; a file of matching length is
                // treated as done.
                if (tempFile.exists() && tempFile.length() !=objectSizes.get(i) ) {
                    tempFile.delete();
                }

                if(!tempFile.exists()) {
                    File dirFile = new File(filePath);

                    if(!dirFile.exists()) {
                        // The result is not checked; if the folder is missing, createNewFile below
                        // throws IOException and the run returns -1.
                        dirFile.mkdirs();
                    }

                    try {
                        // The object is requested before the empty local file is created, so a
                        // failed request leaves no zero-length file behind.
                        currentS3Object = s3.getObject(new GetObjectRequest(localBucketName, item));
                        tempFile.createNewFile();
                        is = currentS3Object.getObjectContent();
                        outputStream = new FileOutputStream(tempFile);
                        // Copies in 1 KiB chunks, adding each chunk to progressBytes and
                        // publishing the running total. A cancel stops the copy early, leaving a
                        // short file that the length check will replace on a later run.
                        byte[] bytes = new byte[1024];
                        int read = 0;

                        while ((read = is.read(bytes)) != -1 && !isCancelled()) {
                            progressBytes += read;
                            publishProgress((int) progressBytes);
                            outputStream.write(bytes, 0, read);
                        }

                        // The stream is closed here and again in finally; closing a
                        // FileOutputStream twice has no further effect.
                        outputStream.flush();
                        outputStream.close();

                        // Finishing the last listed key ends the run with success at once.
                        if (objectKeys.size()-1 == i) {
                            System.out.println("log tag, objectKeys.size() -1 == i");
                            return 0;
                        }

                        // A cancelled AsyncTask delivers its result to onCancelled rather than
                        // onPostExecute, so this return value is not seen by onPostExecute.
                        cancelDownload = isCancelled();
                        if (cancelDownload) {
                            return downloadResult;
                        }

                    } catch (IOException e) {
                        // Any IOException stops the run as a failure. A connection timeout is
                        // also logged.
                        if(e.toString().toLowerCase(Locale.US).contains("connection timed out")) {
                            System.out.println("log tag, IOException is " + e.getMessage() + " for key " + item);
                        }
                        return -1;
                    } catch(AmazonClientException e){
                        // A client error ends the run as a failure, so onPostExecute takes the
                        // failure path.
                        return -1;

                    } finally {
                        // Both streams are closed on every path, and errors raised by close are
                        // ignored.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                            }
                        }
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
                else {
                    //file is already downloaded
                    progressBytes+= objectSizes.get(i);
                    publishProgress((int) progressBytes);
                    if(objectKeys.size()-1==i)
                        downloadResult=0;
                }

            }//for to download keys

            return downloadResult;

        }
        @Override
        protected void onPostExecute(Integer downloadResult) {
            // 4 arrives only from the cancel confirmation in onPreExecute, which calls this method
            // directly after dismissing the dialog; the task field is cleared so no stale task
            // remains.
            if(downloadResult == 4) //compression failed
            {
                if(downloadTask != null) {
                    downloadTask.cancel(true);
                    downloadTask = null;
                }
            } else if (downloadResult!= null && downloadResult == 0) {
            	// On success the type name is converted with DistanceUnits.toTopoTypeCode and
            	// stored both per map under "PREF_MAPS_<map id>" and globally under "PREF_MAPS" in
            	// the default preferences before the screen closes.
            	DistanceUnits du = new DistanceUnits(getApplicationContext());
            	String facilityType = du.toTopoTypeCode(selectedMapType);
            	String prefsName = getString(R.string.prefs);
            	
            	SharedPreferences sharedPreferences = getSharedPreferences(prefsName, 0);
            	SharedPreferences defaultsPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            	SharedPreferences.Editor editor = sharedPreferences.edit();
            	SharedPreferences.Editor defaultsEditor = defaultsPreferences.edit();
            	
            	editor.putString("PREF_MAPS_" + AppConstants.Defaults.DEFAULT_MAP_ID, facilityType);
            	defaultsEditor.putString("PREF_MAPS", facilityType);
            	
            	editor.commit();
            	defaultsEditor.commit();
            	
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                cancelDownloadAndFinish();
            }
            else {
                // Any result other than 0 or 4, including null, is handled as a lost connection.
                failureCount++;

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

	            SharedPreferences sharedPreferences = getSharedPreferences(prefsName, 0);
	            SharedPreferences.Editor editor = sharedPreferences.edit();
	            editor.putInt("show_mapconnection_lost", failureCount);
	            editor.commit();
	                    	            

                // On the first failure the screen is restarted with LOST_CONNECTION and
                // FLAG_ACTIVITY_CLEAR_TOP, and this instance finishes; the new onCreate shows the
                // connection-lost alert when the stored count is 1.
                if (failureCount == 1) {
                    Intent intent = new Intent();
	                intent.setClass(TileLoader.this.hostContext, TileLoader.class);
	                intent.putExtra("LOST_CONNECTION", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    cancelDownloadAndFinish();
                }
            }
        }

        /**
         * Primary progress is in KiB to match the maximum; secondary is a percentage of
         * totalBytes. Example: 5,242,880 bytes of 52,428,800 gives 5,120 and 10.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            if (progressDialog != null) {
                progressDialog.setProgress(progress[0] / 1024);
                progressDialog.setSecondaryProgress((int) (progress[0] * 100.0 / totalBytes));
            }
        }

        /**
         * Runs on the UI thread before the background work and assumes progressDialog is not null,
         * which startDownload and onNoticeConfirmed guarantee by creating it when missing.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
			progressDialog.setCancelable(true);
			// Cancelling the progress dialog, for example with Back, opens a yes/no question
			// instead of stopping at once.
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					new AlertDialog.Builder(TileLoader.this)
					.setMessage(R.string.cancel_download_question)
					.setCancelable(false)
					.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Yes cancels the task, drops the dialog so the next start builds a
							// new one, and reports code 4 through onPostExecute.
							DownloadTask.this.cancel(true);
							if (progressDialog != null)
								progressDialog.dismiss();
							progressDialog = null;
							onPostExecute(4);
						}
					})
					.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// No shows the progress dialog again while the task keeps running.
							if (progressDialog != null)
								progressDialog.show();
						}
					})
					.show();
				}
			});
			progressDialog.show();
        }
    }

    /**
     * Free space is available blocks times block size divided by 1,048,576, rounded to one
     * decimal. Example: 262,144 blocks of 4,096 bytes gives 1024.0.
     */
    public static float getAvailableMegabytes(File path) {
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        float megs = ((long) availableBlocks * (long) blockSize) / 1048576f; // 1024 * 1024;
        GeoHelper geoHelper = new GeoHelper();
        megs = (float)geoHelper.roundTo(megs, 1);
        return megs;
    }

    /**
     * Returns the plain label when totalBytes is 0, otherwise adds the size. Example: 52,428,800
     * bytes gives totalMegabytes 50.0 and the suffix " (50.0 MB)"; only when the rounded MiB value
     * is 0 is the size shown in KiB.
     */
    private String buildDownloadLabel() {
        String downloadLabel = getString(R.string.download_maps);

        if (totalBytes == 0) {
            return downloadLabel;
        } else if (totalMegabytes > 0) {
            downloadLabel += " (" + totalMegabytes + " " + getString(R.string.megabytes_abbreviation) + ")";
        } else {
            downloadLabel += " (" + (int)(totalBytes/1024) + " " + getString(R.string.kilobytes_abbreviation) + ")";
        }
        return downloadLabel;
    }

    /**
     * Resets mapKey and mapId to the default map and sets totalBytes from the constant for the
     * selected type; an unrecognised type leaves totalBytes unchanged.
     */
    private void refreshMapSize() {
        GeoHelper geoHelper = new GeoHelper();
        mapKey = mapId = AppConstants.Defaults.DEFAULT_MAP_ID;
        AppDataManager appDataManager = new AppDataManager(getApplicationContext());
        appDataManager.loadMapSizes(mapId);

        if (selectedMapType.equals("feet")) {
            totalBytes = AppConstants.Defaults.DEFAULT_SIZE_FEET;
        } else if (selectedMapType.equals("meters")) {
            totalBytes = AppConstants.Defaults.DEFAULT_SIZE_METERS;
        } else if (selectedMapType.equals("satellite")) {
            totalBytes = AppConstants.Defaults.DEFAULT_SIZE_SATELLITE;
        } else if (selectedMapType.equals("openstreetmap")) {
            totalBytes = AppConstants.Defaults.DEFAULT_SIZE_OPENSTREETMAP;
        }

        // The dialog must exist before setMax is called, since this runs from onCreate and the
        // radio listeners.
        if (progressDialog == null) {
            createProgressDialog();
        }

        progressDialog.setMax((int) (totalBytes/1024));
        // The divisions are done in double arithmetic, so 52,428,800 bytes gives exactly 50.0
        // before rounding.
        totalMegabytes = (double) (totalBytes/1024/1024);
        totalMegabytes = geoHelper.roundTo(totalMegabytes, 1);
    }

    private void setupStorageOptions() {
        int prettyPos;

        // getExternalFilesDirs returns one directory per storage volume, with the primary volume
        // first; the subfolder is named after the app suffix plus "_maps".
        File[] possibleStorage = android.support.v4.content.ContextCompat.getExternalFilesDirs(this, new AppDataManager(this).getAppSuffix() + "_maps");
        prettyPos = possibleStorage[0].toString().lastIndexOf("/");
        // Until the user picks a volume, downloads go under the parent of the primary volume's
        // directory.
        storageRootPath = possibleStorage[0].toString().substring(0, prettyPos+1);

        // When the download option reads as installation complete there is nothing to store, so
        // the chooser is hidden and no labels are built.
        if (downloadAllMaps.getText().equals(getString(R.string.installation_complete))) {
            storageLocationGroup.setVisibility(View.GONE);
            storageHeader.setVisibility(View.GONE);
            return;
        } else {
            storageLocationGroup.setVisibility(View.VISIBLE);
            storageHeader.setVisibility(View.VISIBLE);
            sdcardStorageButton.setVisibility(View.GONE);
        }

        // Any directory that fails the write probe hides the chooser for good in this call and
        // leaves storageRootPath on the primary volume.
        boolean noStorageAccess = false;
        for (int i = 0; i < possibleStorage.length; i++) {
            if (!isWritableDirectory(possibleStorage[i])) {
                storageWritable = false;
                storageLocationGroup.setVisibility(View.GONE);
                storageHeader.setVisibility(View.GONE);
                noStorageAccess = true;
            }
        }
        if (noStorageAccess) {
            return;
        }


        boolean foundInternal, foundSdcard;
        foundInternal = foundSdcard = false;

        int buttonTracker = 0;
        for (int i = 0; i < possibleStorage.length; i++) {

            // Each label shows free space in MB, switched to GB above 1000 MB; for example 1536.0
            // MB becomes 1.5 GB.
            float megaBytes = getAvailableMegabytes(possibleStorage[i]);
            String moniker = " (" + megaBytes + " " + getString(R.string.megabytes_abbreviation) + " " + getString(R.string.available) + ")";
            if (megaBytes > 1000.0F) {
                GeoHelper geoHelper = new GeoHelper();
                megaBytes = (float) geoHelper.roundTo(megaBytes / 1024, 1);
                moniker = " (" + megaBytes + " " + getString(R.string.gigabytes_abbreviation) + " " + getString(R.string.available) + ")";
            }

            // A path containing "emulated" is treated as internal storage; a path containing
            // "sdcard" or "sd_card" without "emulated" is treated as the SD card.
            if (possibleStorage[i].toString().contains("emulated")) {
                foundInternal = true;
                defaultStoragePath = possibleStorage[i].toString();

                moniker = getString(R.string.internal_storage) + moniker;
                defaultStorageButton.setText(moniker);
                buttonTracker++;
            } else if (possibleStorage[i].toString().toLowerCase().contains("sdcard") ||
            		   possibleStorage[i].toString().toLowerCase().contains("sd_card")) {
            	if (!possibleStorage[i].toString().contains("emulated")) {
                    foundSdcard = true;
                    sdcardStoragePath = possibleStorage[i].toString();

                    moniker = getString(R.string.sdcard) + moniker;
                    sdcardStorageButton.setText(moniker);
                    sdcardStorageButton.setVisibility(View.VISIBLE);
                    buttonTracker++;
            	}
            }
        }

        if (!storageWritable)
            return;

        // Locations that could not be classified are labelled by their root path
        if (!foundInternal || !foundSdcard) {
            // Neither volume was recognised: the first two directories go to the default and SD
            // buttons, each labelled by its path cut before "/android/", "/data/" or the package
            // name. Example: "/storage/1234-ABCD/Android/data/..." is labelled
            // "/storage/1234-ABCD".
            if (!foundInternal && !foundSdcard) {
                for (int i = 0; i < possibleStorage.length; i++) {
                    String poss = possibleStorage[i].toString().toLowerCase();
                    int pos = poss.indexOf("/android/");
                    if (pos == -1)
                        pos = poss.indexOf("/data/");
                    if (pos == -1)
                        pos = poss.indexOf(getPackageName());
                    String rootPath;
                    // A match at index 0 or no match at all keeps the full path as the label.
                    if (pos > 0)
                        rootPath = possibleStorage[i].toString().substring(0, pos);
                    else
                        rootPath = possibleStorage[i].toString();

                    float megaBytes = getAvailableMegabytes(possibleStorage[i]);
                    String moniker = " (" + megaBytes + " " + getString(R.string.megabytes_abbreviation) + " " + getString(R.string.available) + ")";
                    if (megaBytes > 1000.0F) {
                        GeoHelper geoHelper = new GeoHelper();
                        megaBytes = (float) geoHelper.roundTo(megaBytes / 1024, 1);
                        moniker = " (" + megaBytes + " " + getString(R.string.gigabytes_abbreviation) + " " + getString(R.string.available) + ")";
                    }
                    if (i == 0) {
                        defaultStorageButton.setText(rootPath + moniker);
                        defaultStoragePath = possibleStorage[i].toString();
                        buttonTracker++;
                    }
                    if (i == 1) {
                        sdcardStorageButton.setText(rootPath + moniker);
                        sdcardStoragePath = possibleStorage[i].toString();
                        sdcardStorageButton.setVisibility(View.VISIBLE);
                        buttonTracker++;
                    }
                }
            } else if (foundInternal && !foundSdcard) {
                for (int i = 0; i < possibleStorage.length; i++) {
                    String poss = possibleStorage[i].toString().toLowerCase();
                    if (poss.contains("emulated"))
                        continue;

                    int pos = poss.indexOf("/android/");
                    if (pos == -1)
                        pos = poss.indexOf("/data/");
                    if (pos == -1)
                        pos = poss.indexOf(getPackageName());
                    String rootPath;
                    if (pos > 0)
                        rootPath = possibleStorage[i].toString().substring(0, pos);
                    else
                        rootPath = possibleStorage[i].toString();

                    float megaBytes = getAvailableMegabytes(possibleStorage[i]);
                    String moniker = " (" + megaBytes + " " + getString(R.string.megabytes_abbreviation) + " " + getString(R.string.available) + ")";
                    if (megaBytes > 1000.0F) {
                        GeoHelper geoHelper = new GeoHelper();
                        megaBytes = (float) geoHelper.roundTo(megaBytes / 1024, 1);
                        moniker = " (" + megaBytes + " " + getString(R.string.gigabytes_abbreviation) + " " + getString(R.string.available) + ")";
                    }

                    sdcardStorageButton.setText(rootPath + moniker);
                    sdcardStoragePath = possibleStorage[i].toString();
                    sdcardStorageButton.setVisibility(View.VISIBLE);
                    buttonTracker++;
                    break;
                }
            } else if (!foundInternal && foundSdcard) {
                for (int i = 0; i < possibleStorage.length; i++) {
                    String poss = possibleStorage[i].toString().toLowerCase();
                    if (poss.contains("sdcard")
                        ||
                        poss.contains("sd_card"))
                        continue;

                    int pos = poss.indexOf("/android/");
                    if (pos == -1)
                        pos = poss.indexOf("/data/");
                    if (pos == -1)
                        pos = poss.indexOf(getPackageName());
                    String rootPath;
                    if (pos > 0)
                        rootPath = possibleStorage[i].toString().substring(0, pos);
                    else
                        rootPath = possibleStorage[i].toString();

                    float megaBytes = getAvailableMegabytes(possibleStorage[i]);
                    String moniker = " (" + megaBytes + " " + getString(R.string.megabytes_abbreviation) + " " + getString(R.string.available) + ")";
                    if (megaBytes > 1000.0F) {
                        GeoHelper geoHelper = new GeoHelper();
                        megaBytes = (float) geoHelper.roundTo(megaBytes / 1024, 1);
                        moniker = " (" + megaBytes + " " + getString(R.string.gigabytes_abbreviation) + " " + getString(R.string.available) + ")";
                    }

                    defaultStorageButton.setText(rootPath + moniker);
                    defaultStoragePath = possibleStorage[i].toString();
                    buttonTracker++;
                    break;
                }
            }
        }

        // With a single option, both storage buttons lose their radio circle and are indented by
        // 31 dp converted to pixels.
        if (buttonTracker == 1) {
            // this has to be multiplied by density
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 31, getResources().getDisplayMetrics());
            defaultStorageButton.setButtonDrawable(android.R.color.transparent);
            defaultStorageButton.setPadding(px, 0, 0, 0);
            sdcardStorageButton.setButtonDrawable(android.R.color.transparent);
            sdcardStorageButton.setPadding(px, 0, 0, 0);
        }

        // Each call replaces the listener; choosing a volume sets storageRootPath to the parent of
        // that volume's directory, with a trailing slash.
        storageLocationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int radioId) {
                int prettyPos;

                if (radioId == R.id.default_storage) {
                    prettyPos = defaultStoragePath.lastIndexOf("/");
                    storageRootPath = defaultStoragePath.substring(0, prettyPos + 1);
                }
                if (radioId == R.id.sdcard_storage) {
                    prettyPos = sdcardStoragePath.lastIndexOf("/");
                    storageRootPath = sdcardStoragePath.substring(0, prettyPos + 1);
                }
            }
        });
    }

    /**
     * Compared against the parsed tag of the NetworkNoticeDialog; startDownload shows it with tag
     * "1", matching DOWNLOAD_FLAG.
     */
    private static final int DOWNLOAD_FLAG = 1;
    private static final int CANCEL_FLAG = 2;
    private static final int DELETE_FLAG = 4;

    /**
     * Parses the tag but takes no further action, so dismissing the notice leaves the screen
     * unchanged; a non-numeric tag makes parseInt throw.
     */
    @Override
    public void onNoticeDismissed(android.support.v4.app.DialogFragment dialog) {
        int returnCode = Integer.parseInt(dialog.getTag());
        Intent returnIntent = new Intent();
    }

    @Override
    public void onNoticeConfirmed(android.support.v4.app.DialogFragment dialog) {
        // DOWNLOAD_FLAG starts the download without repeating the Wi-Fi and online check;
        // CANCEL_FLAG cancels any running task and finishes.
        int flag = Integer.parseInt(dialog.getTag());
        Intent returnIntent = new Intent();

        if (flag == DOWNLOAD_FLAG) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(TileLoader.this);
                progressDialog.setMessage(getString(R.string.download_maps) + "...(" + getString(R.string.kilobytes_abbreviation) + ")");
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMax((int) (totalBytes / 1024));
            }
            downloadTask = null;
            downloadTask = new DownloadTask();
            downloadTask.execute(0);
        } else if (flag == CANCEL_FLAG) {
            cancelDownloadAndFinish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Order matters: refreshMapSize runs before the views are looked up, refreshDownloadState
     * needs them afterwards, and setupStorageOptions runs last because it reads the download
     * option text set by refreshDownloadState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefsName = getString(R.string.prefs);

        Resources resources = getResources();
        mapTypes = resources.getStringArray(R.array.map_types);

        createProgressDialog();

        boolean fromLostConnection = getIntent().getBooleanExtra("LOST_CONNECTION", false);
        // The alert appears only on an instance restarted by a failed download and only while the
        // stored failure count is 1.
        if (fromLostConnection) {
	        SharedPreferences sharedPreferences = getSharedPreferences(prefsName, 0);	         
            if (sharedPreferences.getInt("show_mapconnection_lost", 0) == 1) {
	            AlertDialog.Builder builder = new AlertDialog.Builder(TileLoader.this);
	            builder.setTitle(R.string.connection_lost).setMessage(R.string.the_connection_to_the_server_was_lost).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
	
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	
	                }
	            });
	            AlertDialog dlg = builder.create();
	            dlg.show();
            }
        }

        // The TOPO_TYPE extra is converted by DistanceUnits.fromTopoTypeCode into the type name
        // used in paths and keys.
        selectedMapType = tileType = new DistanceUnits(getApplicationContext()).fromTopoTypeCode(getIntent().getStringExtra("TOPO_TYPE"));

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(R.drawable.ic_title);
        actionBar.setDisplayHomeAsUpEnabled(true);

        this.setContentView(R.layout.tileloader_layout);
        refreshMapSize();

        startButton = (Button) findViewById(R.id.start_button);

        mapTypeRadioGroup = (RadioGroup) findViewById(R.id.maptype_radiogroup);
        topoFeetButton = (RadioButton) findViewById(R.id.download_topo_feet);
        topoMetricButton = (RadioButton) findViewById(R.id.download_topo_metric);
        satelliteButton = (RadioButton) findViewById(R.id.download_satellite);
        openStreetMapButton = (RadioButton) findViewById(R.id.download_openstreetmap);

        String knownGroup = getString(R.string.app_group);

        // Some map sets in the AUS_NZ_Hiking group use different labels for the metric and
        // OpenStreetMap buttons.
        if (knownGroup != null && knownGroup.equals("AUS_NZ_Hiking") && mapId != null && (mapId.startsWith("TA") || mapId.startsWith("20h_20nz"))) {
            topoMetricButton.setText(R.string.topo_meters_map_type_TA);
            openStreetMapButton.setText(R.string.openstreetmap_map_type_TA);
        }

        downloadRadioGroup = (RadioGroup) findViewById(R.id.download_radiogroup);
        downloadAllMaps = (RadioButton) findViewById(R.id.download_all_maps);
        downloadNoMaps = (RadioButton) findViewById(R.id.download_no_maps);
        // this has to be multiplied by density
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 31, getResources().getDisplayMetrics());

        storageLocationGroup = (RadioGroup) findViewById(R.id.storage_location);
        defaultStorageButton = (RadioButton) findViewById(R.id.default_storage);
        sdcardStorageButton = (RadioButton) findViewById(R.id.sdcard_storage);
        storageHeader = (TextView) findViewById(R.id.storage_header);	
        downloadHeader = (TextView) findViewById(R.id.download_header);
        downloadHeader2 = (TextView) findViewById(R.id.download_header2);

        int nButtons = 0;
        // The map-type header appears only when more than one type is configured; otherwise the
        // second header reads as the action caption.
        if (mapTypes.length > 1)
            downloadHeader.setVisibility(View.VISIBLE);
        else
            downloadHeader2.setText(getString(R.string.action) + ":");
        for (int i = 0; i < mapTypes.length; i++) {
            if (mapTypes[i].equals("-1")) {
                topoFeetButton.setVisibility(View.VISIBLE);
                nButtons++;
            } else if (mapTypes[i].equals("-2")) {
                topoMetricButton.setVisibility(View.VISIBLE);
                nButtons++;
            } else if (mapTypes[i].equals("-3")) {
                satelliteButton.setVisibility(View.VISIBLE);
                nButtons++;
            } else if (mapTypes[i].equals("-4")) {
                openStreetMapButton.setVisibility(View.VISIBLE);
                nButtons++;
            }
        }

        // With a single map type, every type button loses its radio circle and gets the same 31 dp
        // indent used for the storage buttons.
        if (nButtons == 1) {
            topoFeetButton.setButtonDrawable(android.R.color.transparent);
            topoFeetButton.setPadding(px, 0, 0, 0);

            topoMetricButton.setButtonDrawable(android.R.color.transparent);
            topoMetricButton.setPadding(px, 0, 0, 0);

            satelliteButton.setButtonDrawable(android.R.color.transparent);
            satelliteButton.setPadding(px, 0, 0, 0);

            openStreetMapButton.setButtonDrawable(android.R.color.transparent);
            openStreetMapButton.setPadding(px, 0, 0, 0);
        }

        // The initial check is made before the listener is attached, so it does not trigger a
        // storage or state refresh.
        if (tileType.equals("feet"))
            mapTypeRadioGroup.check(R.id.download_topo_feet);
        else if (tileType.equals("meters"))
            mapTypeRadioGroup.check(R.id.download_topo_metric);
        else if (tileType.equals("satellite"))
            mapTypeRadioGroup.check(R.id.download_satellite);
        else if (tileType.equals("openstreetmap"))
            mapTypeRadioGroup.check(R.id.download_openstreetmap);

        mapTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int radioId) {
                // Writability is rechecked on each type change, because setupStorageOptions only
                // ever clears the flag.
                storageWritable = true;
                setupStorageOptions();

                if (radioId == R.id.download_topo_feet)
                    selectedMapType = "feet";
                else if (radioId == R.id.download_topo_metric)
                    selectedMapType = "meters";
                else if (radioId == R.id.download_satellite)
                    selectedMapType = "satellite";
                else if (radioId == R.id.download_openstreetmap)
                    selectedMapType = "openstreetmap";

                // Recomputes the expected size and the installed state for the new type before the
                // button text and progress maximum are adjusted.
                refreshDownloadState();

                if (downloadNoMaps.getVisibility() == View.VISIBLE) {
                    if (downloadNoMaps.isChecked()) {
                        startButton.setText(R.string.delete_maps);
                    }
                }


                if (totalBytes > 0) {
                    if (progressDialog == null) {
                        createProgressDialog();
                    }
                    progressDialog.setMax((int) (totalBytes / 1024));
                }

            }
        });

        mapSetIdentity = (TextView) findViewById(R.id.map_set_identity);

        String preferredMapsName = new AppDataManager(getApplicationContext()).getSelectionName(AppConstants.Defaults.DEFAULT_MAP_ID);
        mapSetIdentity.setText(preferredMapsName);

        // Selecting the download option here runs before its listener is set, so refreshMapSize is
        // not called again by this check.
        downloadRadioGroup.check(R.id.download_all_maps);
        if (downloadAllMaps.getText().equals("INSTALLATION COMPLETE")) {
            downloadNoMaps.setVisibility(View.VISIBLE);
        }

        // Updates the expected size and progress maximum, then sets the start button to
        // back-to-map, start download or delete according to the chosen option and its text.
        downloadRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int radioId) {
                refreshMapSize();
                boolean isDownloadAll = downloadAllMaps.isChecked();
                if (totalBytes > 0) {
                    if (progressDialog == null) {
                        createProgressDialog();
                    }
                    progressDialog.setMax((int) (totalBytes / 1024));
                }

                if (radioId == R.id.download_all_maps) {
                    if (downloadAllMaps.getText().equals("INSTALLATION COMPLETE")) {
                        startButton.setText(R.string.back_to_map);
                        storageHeader.setVisibility(View.GONE);
                        storageLocationGroup.setVisibility(View.GONE);
                    } else {
                        startButton.setText(R.string.start_download);
                        if (storageWritable) {
	                        storageHeader.setVisibility(View.VISIBLE);
	                        storageLocationGroup.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (radioId == R.id.download_no_maps) {
                    startButton.setText(R.string.delete_maps);
                }
            }
        });

        // refreshDownloadState then decides which of the two download options are visible and what
        // the start button says.
        downloadNoMaps.setText(R.string.delete_maps);
        refreshDownloadState();

        // The action is chosen by comparing the button's current text with string resources, so
        // that text is the screen's state; a label matching none of them does nothing.
        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                boolean startingDownload = startButton.getText().toString().equals(getString(R.string.start_download));
                boolean starDelete = startButton.getText().toString().equals(getString(R.string.delete_maps));

                // Back-to-map saves the selected type as the map preference, switches Globals to
                // offline mode and closes the screen.
                if (startButton.getText().toString().equals(getString(R.string.back_to_map))) {

                    String prefsName = getString(R.string.prefs);

                    SharedPreferences sharedPreferences = getSharedPreferences(prefsName, 0);
                    SharedPreferences defaultsPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    SharedPreferences.Editor defaultsEditor = defaultsPreferences.edit();

                    DistanceUnits du = new DistanceUnits(getApplicationContext());
                    String facilityType = du.toTopoTypeCode(selectedMapType);
                    editor.putString("PREF_MAPS_" + mapId, facilityType);
                    defaultsEditor.putString("PREF_MAPS", facilityType);
                    editor.commit();
                    defaultsEditor.commit();

                    Globals.getInstance().setOfflineMode(true);
                    cancelDownloadAndFinish();
                } else if (starDelete) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TileLoader.this);
                    AppDataManager appDataManager = new AppDataManager(getApplicationContext());
                    final String maps = appDataManager.getAppSuffix() + "_maps";

                    builder.setMessage(String.format((getString(R.string.are_you_sure_you_want_to_delete_the_offline_maps)), appDataManager.getSelectionName(AppConstants.Defaults.DEFAULT_MAP_ID)))
                        .setCancelable(false)
                        .setPositiveButton(
                            R.string.yes,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int id) {


                                    String prefsName = getString(R.string.prefs);
                                    SharedPreferences sharedPreferences = getSharedPreferences(prefsName, 0);

                                    // Rebuilds the folder from the stored storage root for this
                                    // type, or the parent of the primary external directory when
                                    // none is stored, giving "<root>/<suffix>_maps/<type>/<map
                                    // id>".
                                    File[] possibleStorage = android.support.v4.content.ContextCompat.getExternalFilesDirs(getApplicationContext(), maps);
                                    int prettyPos = possibleStorage[0].toString().lastIndexOf("/");
                                    String defaultPath = possibleStorage[0].toString().substring(0, prettyPos + 1);

                                    String keyPrefix = sharedPreferences.getString("PATH_TO_MAPS_" + AppConstants.Defaults.DEFAULT_MAP_ID + "_" + selectedMapType, defaultPath);

                                    // A trailing slash is added because the stored root is joined
                                    // to the rest of the path by plain concatenation.
                                    if (!keyPrefix.endsWith("/")) {
                                        keyPrefix += "/";
                                    }
                                    String maps = new AppDataManager(TileLoader.this).getAppSuffix() + "_maps";
                                    keyPrefix = keyPrefix + maps + "/";
                                    keyPrefix = keyPrefix + selectedMapType + "/";
                                    keyPrefix = keyPrefix + AppConstants.Defaults.DEFAULT_MAP_ID;

                                    File toDelete = new File(keyPrefix);

                                    //RECURSIVELY DELETE DIRECTORIES.
                                    deleteRecursively(toDelete);

                                    SharedPreferences defaultsPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                    SharedPreferences.Editor defaultsEditor = defaultsPreferences.edit();
                                    // The global map preference is set to "1" once the files are
                                    // removed.
                                    defaultsEditor.putString("PREF_MAPS", "1");

                                    defaultsEditor.commit();

                                    cancelDownloadAndFinish();
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else if (startingDownload) {
                    startDownload();
                }
            }
        });

        setupStorageOptions();
    }

    /**
     * Does not set a maximum; refreshMapSize and the listeners set it from totalBytes after
     * creating the dialog.
     */
    private void createProgressDialog() {
        progressDialog = new ProgressDialog(TileLoader.this);
        progressDialog.setMessage(getString(R.string.downloading_maps) + "..." +
                "(" + getString(R.string.kilobytes_abbreviation) + ")");
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Decides between offering a download and offering deletion by comparing the bytes on disk
     * with the expected size for the selected type.
     */
    private void refreshDownloadState() {
        String mapLocation = "";
        File map;

        refreshMapSize();

        String prefsName = getString(R.string.prefs);
        SharedPreferences sp = hostContext.getSharedPreferences(prefsName, 0);
        // The stored root is written by doInBackground when a download starts, so a partial
        // download is found here too.
        String pref_mapsReady = sp.getString("PATH_TO_MAPS_" + AppConstants.Defaults.DEFAULT_MAP_ID + "_" + selectedMapType, null);
        if (pref_mapsReady != null) {
            String maps = new AppDataManager(this).getAppSuffix() + "_maps";
            mapLocation = pref_mapsReady + maps + "/" + selectedMapType + "/" + mapKey;
        }

        map = new File(mapLocation);
        if (map.exists()) {
            FileStorageHelper fileStorageHelper = new FileStorageHelper();
            installedBytes = fileStorageHelper.directorySize(map);

            // A size mismatch offers the download; delete is also offered when something is on
            // disk. Example: expected 52,428,800 and installed 10,000,000 shows both options.
            if (installedBytes != totalBytes) {
                downloadAllMaps.setText(buildDownloadLabel());
                downloadAllMaps.setVisibility(View.VISIBLE);
                downloadAllMaps.setChecked(true);

                if (installedBytes == 0) {
                    downloadNoMaps.setVisibility(View.GONE);
                    downloadAllMaps.setButtonDrawable(android.R.color.transparent);
                } else {
                    downloadNoMaps.setVisibility(View.VISIBLE);
                }

                startButton.setText(R.string.start_download);
                if (storageWritable) {
	                storageHeader.setVisibility(View.VISIBLE);
	                storageLocationGroup.setVisibility(View.VISIBLE);
                }
            }

            // An exact match means the set is complete, so only delete is offered and the storage
            // chooser is hidden.
            if (installedBytes == totalBytes) {
                downloadAllMaps.setVisibility(View.GONE);
                downloadNoMaps.setChecked(true);
                startButton.setText(R.string.delete_maps);
                storageHeader.setVisibility(View.GONE);
                storageLocationGroup.setVisibility(View.GONE);
                downloadNoMaps.setVisibility(View.VISIBLE);
            }
        } else {
            downloadAllMaps.setText(buildDownloadLabel());
            downloadNoMaps.setVisibility(View.GONE);
            startButton.setText(R.string.start_download);
            if (storageWritable) {
	            storageHeader.setVisibility(View.VISIBLE);
	            storageLocationGroup.setVisibility(View.VISIBLE);
           }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here lets the background copy stop at its next isCancelled check after the
        // activity is gone.
        if (downloadTask != null && (downloadTask.getStatus() != AsyncTask.Status.FINISHED)) downloadTask.cancel(true);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The action-bar home button cancels any download in progress and closes the screen.
            case android.R.id.home:
                // app icon in action bar clicked; go home
                cancelDownloadAndFinish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
