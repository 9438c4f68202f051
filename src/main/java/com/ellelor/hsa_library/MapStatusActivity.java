package com.ellelor.hsa_library;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;
import com.ellelor.hsa_library.utils.FileStorageHelper;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.File;
import java.util.List;

/**
 * Works out whether map and photo downloads for the default trail are current, partial or missing.
 */
public class MapStatusActivity extends Activity {

	/**
	 * getPhotoStatus also returns 3 when neither the device nor the server has photos for the
	 * trail.
	 */
	private static final int STATUS_CURRENT = 0;
	private static final int STATUS_PARTIAL = 1;
	private static final int STATUS_MISSING = 2;

	/**
	 * If delim is absent, lastIndexOf gives -1 and the whole subject is returned; "a/b/c" with '/'
	 * gives "c".
	 */
	private String substringAfterLast(String subject, char delim) {
		int index = subject.lastIndexOf(delim);
		return subject.substring(index + 1, subject.length());
	}

	/**
	 * query.find() blocks until the server answers. ParseException and NullPointerException are
	 * swallowed, and the stored size is then left unchanged.
	 */
	private void syncPhotoSize(final Context c) {

		AppDataManager appManager = new AppDataManager(c);
		appManager.initParseSafely();
		ParseQuery query = ParseQuery.getQuery("TrailObject");
		query.whereEqualTo("androidTrailId", AppConstants.Defaults.trailId);
		// Retrieve the trail object by its trail id
		List<ParseObject> trailObjectList;
		try {
			trailObjectList = query.find();
			// Only the first matching trail object is used.
			if ((trailObjectList != null) && (trailObjectList.size() > 0)) {
				ParseObject trailObject = trailObjectList.get(0);
				long photoSize = 0L;
				// Check if the trail object has the photo size property
				if (trailObject.getNumber("photo_size") != null) {
					photoSize = trailObject.getLong("photo_size");
				}
				// save the photo size to shared preferences
				SharedPreferences prefs = c.getSharedPreferences(
						c.getString(R.string.prefs), Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putLong("photo_size_" + AppConstants.Defaults.trailId, photoSize);
				editor.apply();
			}
		} catch (ParseException | NullPointerException e) {
		}
	}

	public int getMapStatus(Context context) {
		String trailId = AppConstants.Defaults.trailId;
		// Map types are checked in array order, and the first type with files decides the result,
		// so an earlier partial map hides a later complete one.
		String[] items = context.getResources().getStringArray(R.array.map_types);
		SharedPreferences prefs2 = context.getSharedPreferences(
				context.getString(R.string.prefs), Context.MODE_PRIVATE);

		// Look at the maps on the device
		for (int i = 0; i < items.length; i++) {
			String theValue = items[i];
			String abbreviation = new DistanceUnits(context).fromTopoTypeCode(theValue);
			// Keys look like "PATH_TO_MAPS_" + trailId + "_" + abbreviation; types with no stored
			// path are skipped.
			String pathToMaps = prefs2.getString("PATH_TO_MAPS_"
					+ AppConstants.Defaults.trailId
					+ "_" + abbreviation, null);
			if (pathToMaps != null) {
				if (!pathToMaps.endsWith("/")) {
					// append the path with a trailing slash
					pathToMaps = pathToMaps + "/";
				}
				String appSuffix = new AppDataManager(context).getAppSuffix();
				String mapFolder = appSuffix + "_maps";
				// E.g. path "/sdcard/", suffix "abc", abbreviation "meters" and trail "t1" give
				// "/sdcard/abc_maps/meters/t1".
				pathToMaps = pathToMaps + mapFolder + "/"
						+ abbreviation + "/"
						+ trailId;

				// expected map size from remote - only count if there is a size from remote
				long localSize = AppConstants.Defaults.topoMapSize;
				boolean checkSize = false;
				if (abbreviation.equals("meters"))
					localSize = AppConstants.Defaults.metersMapSize;
				if (abbreviation.equals("satellite"))
					localSize = AppConstants.Defaults.satelliteMapSize;
				if (abbreviation.equals("openstreetmap"))
					localSize = AppConstants.Defaults.osmMapSize;
				// An expected size of 0 turns off the exact match, so such a map can only come out
				// partial.
				if (localSize > 0) checkSize = true;

				// Make sure there is a map on the device first
				File path = new File(pathToMaps);
				if (path.exists()) {
					// add up the size of the map files
					FileStorageHelper h = new FileStorageHelper();
					long dirSize = h.directorySize(path);
					// Only an exact byte count counts as current; an empty folder falls through to
					// the next map type.
					if (checkSize && dirSize == localSize) {
						// found a topo across preferences with local files that match
						return STATUS_CURRENT;
					}  else {
						// Map exists but could still be incomplete
						if (dirSize > 0) {
							// found a topo across preferences with local files that do not match
							return STATUS_PARTIAL;
						}
					}
				} // otherwise go on to the next map type
			}
		}

		// made it all the way through the logic...
		return STATUS_MISSING;
	}

	public int getPhotoStatus(Context context) {

		AppDataManager appManager = new AppDataManager(context);
		String trailId = AppConstants.Defaults.trailId;

		// Look at the photos on the device
		SharedPreferences prefs2 = context.getSharedPreferences(
				context.getString(R.string.prefs), Context.MODE_PRIVATE);
		// A stored 0 means no size has been recorded from the server.
		long serverSize = prefs2.getLong("photo_size_" + trailId, 0);

		String pathToPhotos = context.getFilesDir().toString();
		if (!pathToPhotos.endsWith("/")) {
			// append the path with a trailing slash
			pathToPhotos = pathToPhotos + "/";
		}
		String appSuffix = appManager.getAppSuffix();
		String photosFolder = appSuffix + "_photos";
		pathToPhotos = pathToPhotos + photosFolder + "/" + AppConstants.Defaults.trailId;

		File path = new File(pathToPhotos);
		if (path.exists()) {
			// try to get photo size from local photos
			long localSize = 0;
			// add up the size of the photo files
			File[] fileList = path.listFiles();
            // Only plain files directly in the folder are counted; subfolders are skipped.
            for (File f : fileList) {
                if (f.isFile()) {
                    localSize += f.length();
                }
            }

			// successful if local size matches last know remote size,
			// and we recorded a remote size from a request
			if (localSize == serverSize && localSize != 0) {
				// found photos that match
				return STATUS_CURRENT;
			}

			// otherwise, we couldn't find evidence that the files match
			else {
				// try to update server size if possible
				if (appManager.isOnline()) {
					// syncPhotoSize rewrites the stored size, which is why it is read again right
					// after.
					syncPhotoSize(context);
				}
				// try to get size stored on server again
				serverSize = prefs2.getLong("photo_size_" + trailId, 0);
				// successful if local size matches last know remote size
				if (localSize == serverSize && localSize != 0) {
					// found photos with local files that match
					return STATUS_CURRENT;
				} else if (serverSize == 0) {
					// the server reports no photos for this trail
					return 3;
				} else if (localSize == 0) {
					// server says it is there but there are no local files
					return STATUS_MISSING;
				} else
					// we could not definitely verify the existence
					return STATUS_PARTIAL;
			}
		} else {
			// there is no directory locally,
			// check to see if the server-retrieved value is 0
			if (serverSize == 0) {
				// Update the value if online in case the photos were added or deleted while
				// user was off-line
				if (appManager.isOnline()) {
					// Only a stored 0 triggers a refresh here; a nonzero size already means
					// missing, since there is no local folder.
					syncPhotoSize(context);
				}
				// read the size stored from the server again
				serverSize = prefs2.getLong("photo_size_" + trailId, 0);
				// Still 0 after the refresh means the server lists no photos either.
				if (serverSize == 0) {
					// we don't have any local photos and server doesn't either
					return 3;
				} else {
					// we know there is something on the server, but we don't have local
					return STATUS_MISSING;
				}
			}
			else {
				// we know there is something on the server, but we don't have local
				return STATUS_MISSING;
			}
		}
	}

	private boolean isDownloaded(Context context, String trailId) {
		return false;
	}

}
