/*
 * Downloads a photo set from an S3 bucket into app storage, and deletes it again, from a single
 * start/delete button. onCreate reads the stored set size, builds the shared progressDialog and
 * picks the button's role from the photo status. A download starts at once on Wi-Fi, or after the
 * network notice dialog is confirmed. DownloadTask lists every object under the set's folder
 * prefix, copies each file into photoRootPath, reports cumulative bytes to progressDialog and
 * hands a result code to onPostExecute. Success returns to Details when the screen was opened from
 * there; a failure restarts this activity with a lost-connection flag.
 */
package com.ellelor.hsa_library;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StatFs;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.ellelor.hsa_library.utils.XorStringCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PhotoLoader extends android.support.v7.app.AppCompatActivity implements
        NetworkNoticeDialog.NoticeDialogListener {
	/**
	 * Static and set by initRootPath in onCreate; DownloadTask builds every target path from it
	 * and stores it as PATH_TO_PHOTOS, so it must be set before a download starts.
	 */
	private static String photoRootPath ;
	public static final int RESULT_OK = 0;
	public static final int RESULT_DONE = 0;
	/**
	 * Fragment tags for NetworkNoticeDialog; the onNotice callbacks parse the tag back into one of
	 * these values.
	 */
	private static final int ACTION_START_DOWNLOAD = 1;
	private static final int ACTION_FINISH = 2;
	/**
	 * Only passed to onPostExecute directly by the cancel-confirmation dialog; doInBackground
	 * never returns it.
	 */
	private static final int RESULT_CANCELLED = 4;

	private String prefsName;
	private ProgressDialog progressDialog;
	private S3Object currentObject;
	private Button startButton;
	private String photoSetId = null;

	/**
	 * Defaults to 1 rather than 0 because onProgressUpdate divides by it, so a missing size
	 * preference cannot cause a division by zero.
	 */
	private long photoSizeBytes = 1;
	private final Context context = this;
	/**
	 * Kept between pages of the listing loop so that isTruncated and getNextMarker can be read
	 * after each request.
	 */
	ObjectListing objectListing;
	double totalBytes = 0;
	String bucketName, folderPrefix;
	private DownloadTask downloadTask;
	/**
	 * Stays -1 until the last key is handled; any early return or break before that sends
	 * onPostExecute down the failure branch.
	 */
	int resultCode = -1;
	long bytesDownloaded = 0;
	String waypointId = "";
	boolean cameFromDetails = false;

	/**
	 * The Yes button rebuilds the set folder from PATH_TO_PHOTOS (falling back to the files
	 * directory), the app suffix and photoSetId. It deletes photos_1.zip and then tries the
	 * folder, but only when the zip existed. It closes the screen either way.
	 */
	private void showDeleteConfirmation() {
		new AlertDialog.Builder(this)
				.setMessage(R.string.are_you_sure_you_want_to_delete_the_photos)
				.setCancelable(false)
				.setPositiveButton(R.string.yes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog1, int id) {
								// Delete photos
								String prefsName = getString(R.string.prefs);
								SharedPreferences prefs = getSharedPreferences(
										prefsName, Context.MODE_PRIVATE);
								String pathToPhotos = prefs.getString(
										"PATH_TO_PHOTOS", getFilesDir().toString() + "/");
								String appSuffix = new AppDataManager(
										PhotoLoader.this).getAppSuffix();
								String pathName = pathToPhotos + appSuffix
										+ "_photos" + "/"
										+ photoSetId + "/";
								File file = new File(pathName + "photos_1.zip");
								if (file.exists()) {
									file.delete();
									file = new File(pathName);
									if (file.exists()) {
										file.delete();
									}
								}
								
								stopAndFinish();
							}
						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								//Do nothing
							}
						}).show();
	}

	/**
	 * cancel(true) interrupts the worker, and the copy loop stops at its next isCancelled check.
	 */
	private void stopAndFinish() {
		if (downloadTask != null) {
			if (downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
				downloadTask.cancel(true);
			}
		}

		finish();
	}

	/**
	 * photoSetId is always the default set id here; its size is read from "photo_size_<id>",
	 * falling back to 1.
	 */
	private void loadPhotoSize() {
		AppConstants appConsts = new AppConstants();
		SharedPreferences refs = getSharedPreferences(getString(R.string.prefs),
				Context.MODE_PRIVATE);
		photoSetId = AppConstants.Defaults.defaultPhotoSetId;
		photoSizeBytes = refs.getLong("photo_size_" + photoSetId, 1);

	}
	
	/**
	 * The block size is cast to long before multiplying so that large volumes don't overflow int
	 * arithmetic. Example: 4096-byte blocks × 2560 free blocks = 10,485,760 bytes, which is 10.0
	 * MB before roundTo(…, 1).
	 */
	public static float getFreeSpaceMb(File f) {
	    // Get free disk space in megabytes
	    StatFs statFs = new StatFs(f.getPath());  
	    long size = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
	    float sizeMb = size / (1024 * 1024.0f);
	    GeoHelper geoHelper = new GeoHelper();
	    return (float) geoHelper.roundTo(sizeMb, 1);
	}
	
	private void initRootPath() {
		photoRootPath = getFilesDir().toString() + "/";
	}

	@Override
	public void onNoticeDismissed(android.support.v4.app.DialogFragment dialog) {
		// The tag must be a numeric string, as set in onCreate, or parseInt throws.
		int dialogNumber = Integer.parseInt(dialog.getTag());
		Intent intent = new Intent();
		switch (dialogNumber) {
		case ACTION_START_DOWNLOAD:

			break;

		case ACTION_FINISH:

			break;
		}
	}

	/**
	 * Confirming the notice for ACTION_START_DOWNLOAD starts the same download as the Wi-Fi path
	 * in onCreate; ACTION_FINISH goes back to Details when the screen came from there.
	 */
	@Override
	public void onNoticeConfirmed(android.support.v4.app.DialogFragment dialog) {
		int requestNumber = Integer.parseInt(dialog.getTag());
		Intent intent = new Intent();
		switch (requestNumber) {
		case ACTION_START_DOWNLOAD:
			// The dialog is null after the user confirmed a cancel, so it is rebuilt with its max
			// in kilobytes; for example, 5,242,880 bytes gives a max of 5120.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage(getString(R.string.downloading_photos) + "..." + "(" + getString(R.string.kilobytes_abbreviation) + ")");
				progressDialog.setIndeterminate(false);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setMax((int) (photoSizeBytes / 1024));
			}
			downloadTask = null;
			// An AsyncTask instance can be executed only once, so each start needs a fresh
			// DownloadTask.
			downloadTask = new DownloadTask();
			downloadTask
					.execute(new Integer[] { 0 });
			break;

		case ACTION_FINISH:
			if (cameFromDetails) {
				intent.setClass(this, Details.class);
				intent.putExtra("waypoint_id", waypointId);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			stopAndFinish();
			break;
		}
	}

	/**
	 * Runs the listing and the file copy off the UI thread and drives progressDialog through
	 * publishProgress. Its result code decides in onPostExecute whether to leave, do nothing, or
	 * restart with a lost-connection notice.
	 */
	private class DownloadTask extends AsyncTask<Integer, Integer, Integer> {
		private volatile boolean running = true;
		int failureCount = 0;

		/**
		 * Example: "a/b/c.jpg" with '/' gives "c.jpg"; with no delimiter, lastIndexOf returns -1
		 * and the whole string comes back.
		 */
		private String substringAfterLast(String value, char delimiter) {
			Integer lastIndex = value.lastIndexOf(delimiter);
			return value.substring(lastIndex + 1, value.length());
		}

		/**
		 * With no delimiter, lastIndexOf returns -1 and substring(0, -1) throws
		 * StringIndexOutOfBoundsException.
		 */
		private String substringBeforeLast(String value, char delimiter) {
			Integer lastIndex = value.lastIndexOf(delimiter);
			return value.substring(0, lastIndex);
		}

		@Override
		protected Integer doInBackground(Integer... position) {
			// Delete old .zip files
			for (int count = 2; count <= 4; count++) {
				String prefsName = getString(R.string.prefs);
				SharedPreferences prefs = getSharedPreferences(prefsName,
						Context.MODE_PRIVATE);
				String pathToPhotos = prefs.getString("PATH_TO_PHOTOS",
						getFilesDir().toString() + "/");
				String appSuffix = new AppDataManager(PhotoLoader.this)
						.getAppSuffix();
				String pathName = pathToPhotos + appSuffix
						+ "_photos" + "/"
						+ photoSetId + "/";
				File file = new File(pathName
						 + "photos_" + count + ".zip");
				if (file.exists()) {
					file.delete();
				}
			}

			// Set path to photos
			SharedPreferences prefs = getSharedPreferences(prefsName,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("PATH_TO_PHOTOS", photoRootPath);
			// commit writes synchronously, which is acceptable here because this runs on the
			// worker thread.
			editor.commit();

			// Configure S3 bucket and credentials
			short[] encodedBucket = EncodedStrings.encodedPart4;
			String bucketName = XorStringCodec
					.decodeString(encodedBucket);

			// Determine bucket by app group
			String group = getString(R.string.app_group);
			if (group != null && group.equals("AUS_NZ_Hiking")) {
				String[] listOfBuckets = bucketName.split(",");
				if (photoSetId.startsWith("TA")) {
					bucketName = listOfBuckets[1];
				} else {
					bucketName = listOfBuckets[0];
				}
			}

			short[] encodedKeyId = EncodedStrings.encodedPart6;
			String decodedKeyId = XorStringCodec.decodeString(encodedKeyId);
			String accessKeyId = decodedKeyId;

			short[] encodedSecKey = EncodedStrings.encodedPart7;
			String decodedSecKey = XorStringCodec.decodeString(encodedSecKey);
			String secretKey = decodedSecKey;

			// The local-name logic further down relies on "AndroidPhotos" appearing in every key
			// under this prefix.
			String dataFolder = AppDataManager.findTrailIdentifier(PhotoLoader.this.context, photoSetId) + "/AndroidPhotos";
			String folderPrefix = dataFolder;

			BasicAWSCredentials credentials = new BasicAWSCredentials(accessKeyId,
					secretKey);

			AmazonS3 s3Client = new AmazonS3Client(credentials);

			short[] encodedS3Endpoint = EncodedStrings.encodedPart5;
			String s3EndpointRaw = XorStringCodec
					.decodeString(encodedS3Endpoint);
			String s3Endpoint = s3EndpointRaw;

			// Determine endpoint by app group
			if (group != null && group.equals("AUS_NZ_Hiking")) {
				String[] listOfEndPoints = s3EndpointRaw.split(",");
				if (photoSetId.startsWith("TA")) {
					s3Endpoint = listOfEndPoints[1];
				} else {
					s3Endpoint = listOfEndPoints[0];
				}
			}

			s3Client.setEndpoint(s3Endpoint);

			// List all the photos in the bucket
			ListObjectsRequest lor = new ListObjectsRequest()
					.withBucketName(bucketName);
			lor.withPrefix(folderPrefix);
			ArrayList<String> objectKeys = new ArrayList<String>();
			ArrayList<Long> objectSizes = new ArrayList<Long>();

			// Pages through the listing by passing each page's next marker back in, until a page
			// is not truncated. Keys and sizes are added at the same index, so objectSizes.get(i)
			// matches objectKeys.get(i). A client error returns -1.
			do {
				try {
					objectListing = s3Client.listObjects(lor);
				} catch (AmazonClientException e) {
					System.out
							.println("log tag, AmazonClientException e: " + e);
					// resultCode is still -1, so onPostExecute takes the failure path.
					return resultCode;
				}

				resultCode = -1;

				for (S3ObjectSummary objectSummary : objectListing
						.getObjectSummaries()) {
					objectKeys.add(objectSummary.getKey());
					objectSizes.add(objectSummary.getSize());
					totalBytes = totalBytes + objectSummary.getSize();
				}

				lor.setMarker(objectListing.getNextMarker());
			} while (objectListing.isTruncated());

			// An empty listing skips the loop below and returns -1, which is treated as a failure.
			Integer numberOfPhotos = objectKeys.size();
			InputStream inputStream = null;
			OutputStream outputStream = null;

			try {
				for (int i = 0; i < numberOfPhotos; i++) {
					String key = objectKeys.get(i);
					try {
						// A failed fetch returns resultCode, which is still -1 because success is
						// only set at the last key.
						currentObject = s3Client.getObject(new GetObjectRequest(
								bucketName, key));
					} catch (AmazonClientException e) {
						System.out
								.println("log tag 2, AmazonClientException e: " + e);
						return resultCode;
					}
					// Uses the default set id, the same value loadPhotoSize assigned to
					// photoSetId.
					String individualPrefix = new AppDataManager(PhotoLoader.this).getAppSuffix() + "_photos";
					String subFolderPath = individualPrefix + "/"
							+ AppConstants.Defaults.defaultPhotoSetId
							+ "/";
					
					File toExtractTarget = new File(photoRootPath
							+ subFolderPath);
					if (!toExtractTarget.exists()) {
						toExtractTarget.mkdirs();
					}
					// If this is a photo get the name of the photo
					if (!key.endsWith("/")) {
						subFolderPath = subFolderPath
								+ key.substring(key.indexOf("AndroidPhotos")
										+ "AndroidPhotos".length() + 1);
					}
					File newFile = new File(photoRootPath + subFolderPath);
					// Keys ending in "/" are folder markers: they only create a directory, and
					// success is returned if the marker is the last key.
					if (key.endsWith("/")) {
						if (!newFile.exists()) {
							newFile.mkdirs();
						}
						if (i == numberOfPhotos - 1) {
							resultCode = RESULT_OK;
							return RESULT_OK;
						}
						continue;
					}
					// A local file whose length equals the listed size counts as finished; its
					// bytes are still added so the progress bar reaches the total.
					if (newFile.exists()) {
						// Skip photos that are already complete
						if (newFile.length() == objectSizes.get(i)) {
							bytesDownloaded += objectSizes.get(i);
							this.publishProgress((int) bytesDownloaded);
							if (i == numberOfPhotos - 1) {
								resultCode = RESULT_OK;
								return resultCode;
							}
							continue;
						}
					} else {
						newFile.delete();
					}

					// A file of the wrong length is reused, and FileOutputStream truncates it
					// before the new copy is written.
					newFile.createNewFile();
					// Closes the previous object's streams before opening the next pair; the
					// finally block closes whichever pair is open last.
					if (inputStream != null) {
						inputStream.close();
					}
					if (outputStream != null) {
						outputStream.close();
					}
					inputStream = currentObject.getObjectContent();
					outputStream = new FileOutputStream(newFile);
					byte[] buf = new byte[1024];
					int len;

					// Copies in 1 KB chunks and publishes the running total. Cancellation is
					// checked before each write, so a cancelled copy leaves a short file that the
					// size check makes the next run download again.
					while ((len = inputStream.read(buf)) != -1) {
						// Stop the thread if it has been cancelled
						if (this.isCancelled()) {
							break;
						}

						bytesDownloaded += len;
						this.publishProgress((int) bytesDownloaded);
						outputStream.write(buf, 0, len);
					}
					outputStream.flush();
					if (this.isCancelled()) {
						break;
					}

					// Success is recorded only after the last key is copied in full.
					if (i == numberOfPhotos - 1) {
						resultCode = RESULT_OK;
						break;
					}
				}
			} catch (IOException e) {
				System.out.println("log tag, 3 IOException e: " + e.getMessage());

				// An IOException ends the loop and returns the current resultCode to onPostExecute.
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						System.out.println("log tag, 4 IOException e: " + e.getMessage());
					}
				}
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
						System.out.println("log tag, 5 IOException e: " + e.getMessage());
					}
				}
			}
			return resultCode;
		}

		/**
		 * post download result
		 * 
		 * @param result
		 */
		@Override
		protected void onPostExecute(Integer result) {
			if (result == RESULT_CANCELLED) {
				if (result == RESULT_CANCELLED) {
					if (downloadTask != null) {
						downloadTask.cancel(true);
						downloadTask = null;
					}
				}
			} else if (result != null && result == RESULT_OK) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}

				if (cameFromDetails) {
					Intent intent = new Intent();
					intent.setClass(PhotoLoader.this, Details.class);
					intent.putExtra("waypoint_id", waypointId);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				stopAndFinish();
			} else {
				// The count is stored under show_photoconnection_lost, and only the first failure
				// of this task restarts the activity with LOST_CONNECTION. The new onCreate shows
				// the connection-lost alert only when the stored count is exactly 1. A new
				// DownloadTask starts counting at zero.
				failureCount++;
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				SharedPreferences prefs = getSharedPreferences(prefsName,
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("show_photoconnection_lost", failureCount);
				editor.commit();
				if (failureCount == 1) {
					Intent intent = new Intent();
					intent.setClass(context, PhotoLoader.class);
					if (cameFromDetails) {
						intent.putExtra("CAME_FROM_DETAILS", true);
						intent.putExtra("waypoint_id", waypointId);
					}

					intent.putExtra("LOST_CONNECTION", true);

					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					stopAndFinish();
				}

			}
		}

		@Override
		protected void onProgressUpdate(Integer... position) {
			super.onProgressUpdate(position);

			if (progressDialog != null) {
				progressDialog.setProgress(position[0] / 1024);
				progressDialog
						.setSecondaryProgress((int) (position[0] * 100L
								/ photoSizeBytes));
			}
		}

		@Override
		protected void onCancelled() {
			running = false;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					AlertDialog.Builder alert = new AlertDialog.Builder(
							PhotoLoader.this);
					alert.setMessage(R.string.cancel_download_question)
							.setCancelable(false)
							.setPositiveButton(R.string.yes,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int id) {
											DownloadTask.this.cancel(true);
											if (progressDialog != null) {
												progressDialog.dismiss();
												progressDialog = null;
											}
											onPostExecute(RESULT_CANCELLED);
										}
									})
							.setNegativeButton(R.string.no,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											if (progressDialog != null) {
												progressDialog.show();
											}
										}
									}).show();
				}

			});

			progressDialog.show();
		}
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Initialise activity parameters
		prefsName = getString(R.string.prefs);
		Intent intent = getIntent();
		if (intent.getBooleanExtra("CAME_FROM_DETAILS", false)) {
			cameFromDetails = true;
			waypointId = intent.getStringExtra("waypoint_id");
		}
		loadPhotoSize();

		SharedPreferences prefs = getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		Intent getIntent = getIntent();
		if (getIntent.getBooleanExtra("LOST_CONNECTION", false)) {
			if (prefs.getInt("show_photoconnection_lost", 0) == 1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.connection_lost)
					   .setMessage(R.string.the_connection_to_the_server_was_lost)
					   .setCancelable(false)
					   .setPositiveButton(R.string.ok,
							   new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int id) {
									//do nothing
									}
								});
				
				// Create the AlertDialog object and show it
				builder.create().show();
			}
		}

		// Display back button in Actionbar
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		actionBar.setIcon(R.drawable.ic_title);
		actionBar.setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.photoloader_layout);
		initRootPath();

		progressDialog = new ProgressDialog(PhotoLoader.this);
		progressDialog.setMessage(getString(R.string.downloading_photos) + "..." + "(" + getString(R.string.kilobytes_abbreviation) + ")");
		progressDialog.setIndeterminate(false);
		progressDialog.setMax((int) (photoSizeBytes / 1024));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCanceledOnTouchOutside(false);
		
		// Set Name and size of the photoset
		TextView photoSetIdentity = (TextView) findViewById(R.id.photo_set_identity);
		AppDataManager dataManager = new AppDataManager(getApplicationContext());
		GeoHelper geoHelper = new GeoHelper();
		String selectionName = dataManager.getSelectionName(AppConstants.Defaults.defaultPhotoSetId);
		// Unlike loadPhotoSize, the size here defaults to 0. Values under 0.1 MB after roundTo are
		// shown in kilobytes instead.
		double photoSizeValue = (double) prefs.getLong("photo_size_" + photoSetId, 0);
		double photoSizeKb = photoSizeValue / 1024;
		double photoSizeMb = (photoSizeKb / 1024);
		photoSizeMb = geoHelper.roundTo(photoSizeMb, 1);
		String photoSize = photoSizeMb + " " + getString(R.string.megabytes_abbreviation);
		if (photoSizeMb < 0.1) {
			photoSize = geoHelper.roundTo(photoSizeKb, 1) + " " + getString(R.string.kilobytes_abbreviation);
		}
		startButton = (Button) findViewById(R.id.start_button);

		// Status 0 makes the button a delete button with the downloaded note; the click handler
		// checks the status again when clicked rather than relying on this label.
		if (new MapStatusActivity().getPhotoStatus(getApplicationContext()) == 0) {
			startButton.setText(R.string.delete_photos);
			photoSetIdentity.setText(selectionName + " (" + photoSize + ")" + "\n" + getString(R.string.photos_downloaded));
		} else {
			startButton.setText(R.string.start_download);
			photoSetIdentity.setText(selectionName + " (" + photoSize + ")");
		}

		startButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (new MapStatusActivity()
						.getPhotoStatus(getApplicationContext()) == 0) {
					// Delete photos
					showDeleteConfirmation();
				} else {
					// Downloads only when both on Wi-Fi and online; otherwise the notice dialog is
					// tagged ACTION_START_DOWNLOAD, so confirming it starts the download through
					// onNoticeConfirmed.
					if (dataManager.isOnWifi() && dataManager.isOnline()) {
						if (progressDialog == null) {
							progressDialog = new ProgressDialog(
									PhotoLoader.this);
							progressDialog.setMessage(getString(R.string.downloading_photos) + "..." + "(" + getString(R.string.kilobytes_abbreviation) + ")");
							progressDialog.setIndeterminate(false);
							progressDialog
									.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
							progressDialog.setCanceledOnTouchOutside(false);
							progressDialog.setMax((int) (photoSizeBytes / 1024));
						}
						downloadTask = null;
						downloadTask = new DownloadTask();
						downloadTask
								.execute(new Integer[] { 0 });

					} else {
						// Not on Wifi
						NetworkNoticeDialog networkNoticeDialog = new NetworkNoticeDialog();
						networkNoticeDialog.show(getSupportFragmentManager(),
								Integer.toString(ACTION_START_DOWNLOAD));

					}
				}

			}

		});

	}

	@Override
	protected void onDestroy() {
		if (downloadTask != null) {
			if (downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
				downloadTask.cancel(true);
			}
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			if (downloadTask != null) {
				if (downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
					stopAndFinish();
				} else {
					if (cameFromDetails) {
						Intent intent = new Intent();
						intent.putExtra("waypoint_id", waypointId);
						intent.setClass(this, Details.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}

					stopAndFinish();
				}
			} else {
				if (cameFromDetails) {
					Intent intent = new Intent();
					intent.putExtra("waypoint_id", waypointId);
					intent.setClass(this, Details.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}

				stopAndFinish();
			}

			break;
		default:
			return super.onOptionsItemSelected(item);

		}
		return true;
	}

}
