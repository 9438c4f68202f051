/*
 * Stateless geographic and storage helpers: great-circle distance, date strings, degree and radian
 * conversion, and rounding. They also read and write the last known position in the private
 * SharedPreferences file named by R.string.prefs, where saveLocation writes the stored_latitude
 * and stored_longitude keys that getStoredLocation reads back. hasDownloadedMaps joins a stored
 * maps directory path with AppDataManager's suffix to find a trail's tile folder. It treats the
 * maps as downloaded only when the summed file sizes in that folder match a constant for the map
 * type.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GeoHelper {

	/**
	 * Haversine formula on a sphere of radius 6371000 m; note that the arguments give both
	 * latitudes before both longitudes. Two points on one meridian, 1 degree of latitude apart,
	 * come out at about 111195 m.
	 */
	public double distanceMeters(double lat1, double lat2, double lng1, double lng2) {
		double earthRadius = 6371000.;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double sindLat = Math.sin(dLat / 2);
		double sindLng = Math.sin(dLng / 2);
		double a = Math.pow(sindLat, 2) + Math.pow(sindLng, 2)
			   * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
		return (earthRadius * 2 * Math.asin(Math.sqrt(a)));
	}

	public String formatDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd, yyyy");
		return sdf.format(date);
	}

	public String currentTimestamp() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z");
		return sdf.format(cal.getTime());
	}

	/**
	 * Unsaved keys default to 0, so a position never stored reads back as 0,0, the same result as
	 * a null context; the provider string is only a label on the Location.
	 */
	public Location getStoredLocation(Context context) {
		Location dummyLocation = new Location("dummyprovider");
		if (context != null) {
			String p = context.getString(R.string.prefs);
			SharedPreferences prefs = context.getSharedPreferences(p, Context.MODE_PRIVATE);
			double lat = prefs.getFloat("stored_latitude", 0);
			double lng = prefs.getFloat("stored_longitude", 0);
			dummyLocation.setLatitude(lat);
			dummyLocation.setLongitude(lng);
			return dummyLocation;
		}
		dummyLocation.setLatitude(0);
		dummyLocation.setLongitude(0);
		return dummyLocation;
	}

	/**
	 * Returns true only when the stored path exists, the folder dirPath + suffix + "_maps/" +
	 * mapType + "/" + TRAIL_CODE exists, and the byte total of its plain files (subfolders
	 * ignored) equals the constant for that map type exactly.
	 */
	public boolean hasDownloadedMaps(Context context, String topoTypeCode) {
		String mapType = new DistanceUnits(context).fromTopoTypeCode(topoTypeCode);
		String appSuffix = AppConstants.Defaults.TRAIL_CODE;
		String pathKey = "PATH_TO_MAPS_" + AppConstants.Defaults.TRAIL_CODE + "_" + mapType;
		String p = context.getString(R.string.prefs);
		SharedPreferences prefs = context.getSharedPreferences(p, Context.MODE_PRIVATE);
		String dirPath = prefs.getString(pathKey, null);

		if (dirPath != null) {
			// The separator is added so the suffix joins as a child folder rather than as part of
			// the last folder name.
			if (!dirPath.endsWith("/")) {
				dirPath += "/";
			}
			AppDataManager appDataManager = new AppDataManager(context);
			appDataManager.loadMapSizes(AppConstants.Defaults.TRAIL_CODE);
			String suffix = appDataManager.getAppSuffix();
			String mapsDirPath = dirPath + suffix + "_maps";
			String filePath = mapsDirPath + "/" + mapType + "/" + appSuffix;
			File dir = new File(filePath);

			if (dir.exists()) {
				File[] mapFiles = dir.listFiles();
				long mapDirSize = 0;

				for (File f : mapFiles) {
					if (f.isFile()) {
						mapDirSize += f.length();
					}
				}

				if (mapDirSize == 0) {
					return false;
				}

				// Map types other than meters, satellite and openstreetmap use the default size; a
				// total that is larger or smaller than the constant by even one byte counts as not
				// downloaded.
				long tileCount = AppConstants.Defaults.DEFAULT_MAP_SIZE;
				if (mapType.equals("meters")) {
					tileCount = AppConstants.Defaults.METERS_MAP_SIZE;
				} else if (mapType.equals("satellite")) {
					tileCount = AppConstants.Defaults.SATELLITE_MAP_SIZE;
				} else if (mapType.equals("openstreetmap")) {
					tileCount = AppConstants.Defaults.OSM_MAP_SIZE;
				}

				if (mapDirSize == tileCount) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Scales by 10^places, rounds to a long, then scales back, e.g. roundTo(3.14159, 2) gives
	 * 314.159, then 314, then 3.14.
	 */
	public double roundTo(double value, int places) {
		double result = Math.pow(10.0, places);
		return (double) Math.round(value * result) / result;
	}

	public void saveLocation(Context context, double latitude, double longitude) {
		String p = context.getString(R.string.prefs);
		SharedPreferences sharedPref = context.getSharedPreferences(p, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sharedPref.edit();
		long time = Calendar.getInstance().getTimeInMillis();

		// Stored as floats, so about seven significant digits survive the round trip through
		// preferences.
		editor.putFloat("stored_latitude", (float)latitude);
		editor.putFloat("stored_longitude", (float)longitude);
		editor.putLong("stored_location_time", time);

		// commit writes synchronously, unlike the apply in saveWhereWasI.
		editor.commit();
	}

	/**
	 * Keeps a separate position for each deviceId by appending it to the key; apply queues the
	 * disk write in the background.
	 */
	public void saveWhereWasI(Context context, String deviceId, double lat, double lng) {
		String p = context.getString(R.string.prefs);
		SharedPreferences prefs = context.getSharedPreferences(p, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putFloat("where_was_i_latitude_" + deviceId, (float) lat);
		editor.putFloat("where_was_i_longitude_" + deviceId, (float) lng);
		editor.apply();
	}

	public double toRadians(double degrees)  {
		return (degrees * Math.PI) / 180.0;
	}

	public double toDegrees(double radians) {
		return (radians * 180) / Math.PI;
	}
}
