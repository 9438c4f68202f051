/*
 * Hosts the trail selector: a two-tab pager with a trail list and a trail map, a legal notice that
 * must be accepted, and a startup chain that refreshes trail data, optionally checks store
 * purchases and downloads trail files. After the notice, requestUpdate refreshes trails through
 * TrailSyncManager and startTrailDownload runs TrailSyncTask. When the task completes it calls
 * loadCallback (a ProductSetupListener), which checks purchases and reloads both fragments.
 * Choosing a trail stores it in preferences and finishes with TRAIL_SWITCH_CODE, while a filter
 * screen result is turned into a "current_trails" filter entry that both fragments display. The
 * fields downloadTask, productBilling, playStoreBilling, loadingDialog and purchaseInProgress are
 * shared with the package-level callback classes.
 */
package com.ellelor.hsa_library;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.ellelor.hsa_library.floatingbutton.FloatingActionButton;
import com.ellelor.hsa_library.model.FilterEntry;
import com.ellelor.hsa_library.model.FilterHeader;
import com.ellelor.hsa_library.model.FilterItem;
import com.ellelor.hsa_library.model.SchemaVersion;
import com.ellelor.hsa_library.model.Trail;
import com.ellelor.hsa_library.purchase.BillingClient;
import com.ellelor.hsa_library.purchase.MainPurchaseActivity;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.BooleanCallback;
import com.ellelor.hsa_library.utils.BooleanListener;
import com.ellelor.hsa_library.utils.FileStorageHelper;
import com.ellelor.hsa_library.utils.RealmInstances;
import com.ellelor.hsa_library.utils.TrailSyncManager;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SelectorActivity extends android.support.v7.app.AppCompatActivity implements TrailActions.PurchaseSelectionListener,
		TrailSelectorFragment.OnPurchaseRequestListener, TrailSelectorFragment.OnTrailLoadListener,
		TrailSelectorFragment.OnScreenChangeListener,
		TrailSelectorFragment.OnUpdateRequestListener,
		TrailMapFragment.TrailMapFilterListener,
		TrailActions.TrailSelectionListener,
		TrailSelectorFragment.OnPromptAcceptedListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

	/**
	 * These codes travel through setResult. onActivityResult compares the result code, not the
	 * request code, against PURCHASE_REQUEST_CODE and FILTER_REQUEST_CODE.
	 */
	private static final int TRAIL_SWITCH_CODE = 1000;
	private static final int PURCHASE_REQUEST_CODE = 2000;
	private static final int ROUTE_REQUEST_CODE = 3000;
	private static final int FILTER_REQUEST_CODE = 4000;
	private static final int DECLINE_RESULT_CODE = 6000;
	private static final String LIST_TAB_KEY = "list";
	private static final String MAP_TAB_KEY = "map";
	private static final boolean ENABLED_FLAG = true;
	private static final String TRAIL_OBJECT_CLASS = "TrailObject";

	/**
	 * Only one download task is kept. startTrailDownload and onActivityResult replace it only when
	 * it is not RUNNING, and cancelDownloadTask stops it on back, on trail switch, on destroy and
	 * after a run completes.
	 */
	TrailSyncTask downloadTask;

	private TrailSelectorFragment listFragment;
	private TrailMapFragment mapFragment;
	private TrailPagerAdapter pagerAdapter;
	/**
	 * Spinner shown on first open. It is dismissed when a file download starts, when the task
	 * ends, or when startup fails or is offline, and it is package-visible so StartupCheckListener
	 * can dismiss it.
	 */
	ProgressDialog loadingDialog;
	private ProgressDialog downloadDialog;

	BillingClient productBilling;
	BillingClient playStoreBilling;
	private BooleanListener loadCallback;
	private TabSelectedListener tabListener;
	private CustomViewPager viewPager;
	private FloatingActionButton helpButton;

	/**
	 * Set while the startup refresh and purchase check run; the callbacks clear it when they start
	 * the download.
	 */
	boolean purchaseInProgress = false;
	/**
	 * Number of trails the latest download task was asked for, set in onPreExecute.
	 */
	int trailCount = 0;

	/**
	 * cancel(true) also interrupts the worker thread, so the task's one-second sleep ends in its
	 * InterruptedException handler.
	 */
	private void cancelDownloadTask() {
		if (downloadTask != null) {
			if (downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
				downloadTask.cancel(true);
			}
		}
	}

	/**
	 * Shows the terms dialog with agree, privacy policy and disagree buttons. Agreeing records
	 * acceptance with version 2 and, in in-app builds, continues startup with requestUpdate. The
	 * privacy button shows the policy and then reopens this dialog through PrivacyPolicyListener.
	 */
	final void showLegalNotice(final Context context) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context,
				R.style.Theme_AppCompat_Light_Dialog_Alert);

		final boolean inApp = context.getResources().getBoolean(R.bool.in_app_available);

		TermsWebView terms = new TermsWebView(context, 1);
		builder.setView(terms);

		builder.setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				SharedPreferences settings = context.getSharedPreferences(
						context.getString(R.string.prefs), Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = settings.edit();
				// checkLegalNotice and onCreate read legal_notice, new_legal_notice and
				// tou_version to decide whether to show the notice again. commit writes them
				// synchronously, before requestUpdate runs.
				editor.putBoolean("new_legal_notice", true);
				editor.putBoolean("update_notice", true);
				editor.putBoolean("legal_notice", true);
				editor.putInt("tou_version", 2);
				editor.commit();

				if (inApp) {
					requestUpdate(context);
				}

			}
		});

		builder.setNeutralButton(R.string.privacy_policy_button,
				new PrivacyPolicyListener(this, context));

		// Declining in in-app builds returns DECLINE_RESULT_CODE to the caller. In other builds
		// the activity finishes and System.exit(0) ends the whole process.
		builder.setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (inApp) {
					setResult(DECLINE_RESULT_CODE);
					finish();
				} else {
					finish();
					System.exit(0);
				}
			}
		});

		AlertDialog alertDialog = builder.create();

		alertDialog.show();
	}

	/**
	 * Each caller must close the returned Realm.
	 */
	private Realm openRealm() {
		return new RealmInstances().openFilter(this);
	}

	/**
	 * Returns the trail ids saved under the "current_trails" filter entry, which onActivityResult
	 * writes, or null when no such entry exists.
	 */
	private List<String> getCurrentTrailIds() {
		Realm filterRealm = openRealm();

		RealmResults<FilterEntry> queryResults = filterRealm.where(FilterEntry.class)
				.equalTo("filterName", "current_trails").findAll();
		List<String> selectedIds = null;
		if (queryResults.size() > 0) {
			FilterEntry entry = queryResults.get(0);
			selectedIds = entry.getSelectionList();
		}
		filterRealm.close();
		return selectedIds;
	}

	/**
	 * Sends analytics when a trail is opened. A content view event is logged while the per-trail
	 * first_install flag is unset or true and photos are not downloaded. A free-purchase event is
	 * sent for trails whose default price is 0. The first_install flag is only read here.
	 */
	private void recordTrailView(String trailIdentity) {
		SharedPreferences prefs = getSharedPreferences(
				getString(R.string.prefs), Context.MODE_PRIVATE);
		boolean firstInstall = prefs.getBoolean("first_install_" + trailIdentity,
				true);
		boolean photosDownloaded = Globals.getInstance().getPhotosDownloaded();

		if (firstInstall && !photosDownloaded) {
			AppDataManager appData = new AppDataManager(getApplicationContext());
			ContentViewEvent event = new ContentViewEvent();

			String selectionName = appData.getSelectionName(trailIdentity);
			event.putContentName(selectionName);

			event.putContentId(trailIdentity);

			Answers.getInstance().logContentView(event);

		}

		AppDataManager appData = new AppDataManager(SelectorActivity.this);
		double defaultPrice = appData.getDefaultPrice(trailIdentity);

		// The price is compared exactly with 0, so any non-zero price skips the event.
		if (defaultPrice == 0) {
			appData.sendPurchaseEvent(appData.buildInsertParams(
					AppDataManager.findTrailIdentifier(SelectorActivity.this, trailIdentity), null, "FreeAndroid"));
		}

	}

	/**
	 * The notice is shown unless both legal_notice and new_legal_notice are true, so a user who
	 * accepted only an older notice sees it again.
	 */
	public void checkLegalNotice(final Context context) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getString(R.string.prefs), Context.MODE_PRIVATE);

		final boolean accepted = settings.getBoolean("legal_notice", false);

		final boolean newNotice = settings.getBoolean("new_legal_notice", false);

		if (!accepted || !newNotice) {
			showLegalNotice(context);
		}
	}

	/**
	 * Starts a TrailSyncTask unless one is already RUNNING. Offline, no task is created and
	 * loadCallback gets false at once, so ProductSetupListener still runs. loadCallback must
	 * already be set, and onCreate sets it before any path that reaches here.
	 */
	public void startTrailDownload(final Context context) {
		AppDataManager appData = new AppDataManager(context);
		boolean online = appData.isOnline();

		if (!online) {
			loadCallback.onResult(false);
		} else {
			// A PENDING or FINISHED task is replaced, because an AsyncTask instance can execute
			// only once.
			if (downloadTask == null
					|| (downloadTask != null && downloadTask.getStatus() != AsyncTask.Status.RUNNING)) {
				downloadTask = new TrailSyncTask(context, false);
				downloadTask.execute();
			}
		}

	}

	public void setLoadCallback(BooleanListener loadCallback) {
		this.loadCallback = loadCallback;
	}

	/**
	 * Opens MainPurchaseActivity for the chosen trail and passes the trail it came from. A
	 * PURCHASE_REQUEST_CODE result then restarts the download in onActivityResult with a forced
	 * reload.
	 */
	@Override
	public void loadTrail(String trailIdentity, String previousTrailIdentity) {
		Globals.getInstance().setLocationEnabled(ENABLED_FLAG);

		Intent goToDetail = new Intent(this, MainPurchaseActivity.class);
		goToDetail.putExtra("PURCHASE_SELECTION", trailIdentity);
		goToDetail.putExtra("CAME_FROM", previousTrailIdentity);
		goToDetail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(goToDetail, PURCHASE_REQUEST_CODE);
	}

	/**
	 * Resets a tab to its unfiltered view by passing null to that tab's fragment.
	 */
	@Override
	public void showScreen(String screenKey) {
		if (screenKey == LIST_TAB_KEY) {
			String tag = "android:switcher:" + R.id.pager + ":" + 0;
			TrailSelectorFragment listFrag = (TrailSelectorFragment) getSupportFragmentManager().findFragmentByTag(tag);

			if (listFrag != null) {
				listFrag.loadMarkers(null);
			}
		}
		if (screenKey == MAP_TAB_KEY) {
			String tag = "android:switcher:" + R.id.pager + ":" + 1;
			TrailMapFragment mapFrag = (TrailMapFragment) getSupportFragmentManager().findFragmentByTag(tag);
			if (mapFrag != null) {

				mapFrag.showTrails(null, "SelectorActivity onFilterReset()");

			}
		}

	}

	/**
	 * Switches to the chosen trail when both its waypoints and its tracks are marked as
	 * downloaded. It stops any download, records analytics, stores the trail as current and
	 * finishes with TRAIL_SWITCH_CODE, carrying the new and old ids. Otherwise it shows a
	 * missing-file alert and stays open.
	 */
	@Override
	public void requestPurchase(String trailIdentity,
			String previousTrailIdentity) {
		SharedPreferences prefs = getSharedPreferences(
				getString(R.string.prefs), Context.MODE_PRIVATE);
		boolean waypointsExist = prefs.getBoolean(
				"waypoints_exist_" + trailIdentity,
				false);
		boolean tracksExist = prefs.getBoolean("tracks_exist_" + trailIdentity,
				false);

		if (waypointsExist && tracksExist) {
			cancelDownloadTask();

			recordTrailView(trailIdentity);

			SharedPreferences.Editor editor = prefs.edit();
			// The static default and the trail_identity preference are set together so both hold
			// the new trail; switch_trails is set to true alongside.
			AppConstants.Defaults.setTrailIdentity(trailIdentity);
			editor.putString("trail_identity", trailIdentity);
			editor.putBoolean(
					"pref_show_selector", false);

			editor.putBoolean("switch_trails", true);

			editor.apply();

			Intent result = new Intent();
			result.putExtra("newTrailId", trailIdentity);

			result.putExtra("oldTrailId", previousTrailIdentity);

			// Tracking is turned off before the result is delivered.
			Globals.getInstance().setTrackingEnabled(false);
			setResult(TRAIL_SWITCH_CODE, result);

			finish();
		} else {

			String selectionName = null;

			AppDataManager appData = new AppDataManager(getApplicationContext());
			selectionName = appData.getSelectionName(trailIdentity);

			String message;

			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(R.string.missing_file);

			// A trail with a known name gets its name between the two strings, followed by a
			// period and a blank line; an unknown id gets only the refresh hint.
			if (selectionName != null) {

				message = getString(R.string.there_is_a_missing_file_for) +
						" " + selectionName + ".\n\n" + getString(R.string.please_check_your_connection_and_press_refresh);
			} else {
				message = getString(R.string.please_check_your_connection_and_press_refresh);
			}

			alert.setMessage(message);
			alert.setCancelable(false);
			// The alert cannot be cancelled, and OK only closes it.
			alert.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			alert.show();

		}
	}

	/**
	 * A denial stops the location permission prompt on later launches, because onCreate checks
	 * ask_for_location_permissions before asking.
	 */
	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		SharedPreferences preferences = getSharedPreferences(
				getString(R.string.prefs), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("ask_for_location_permissions", false);
		editor.apply();
	}

	/**
	 * Branches on the returned result code. A purchase result restarts the download with
	 * forceReload. A filter result rebuilds the "current_trails" filter: a trail must match at
	 * least one chosen option in every group (OR within a group, AND across groups), and only
	 * trails present in the trail database are kept.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_CANCELED) {
			if (resultCode == PURCHASE_REQUEST_CODE) {

				if (downloadTask == null
						|| (downloadTask != null && downloadTask.getStatus() != AsyncTask.Status.RUNNING)) {
					downloadTask = new TrailSyncTask(this, true);
					downloadTask.execute();
				}

			} else if (resultCode == FILTER_REQUEST_CODE) {

				Globals.getInstance().setCompassEnabled(ENABLED_FLAG);

				RealmInstances realmInstances = new RealmInstances();

				Realm realmConfigNoMigrationConfig = realmInstances
						.openTrailObjectNoMigration(this);

				RealmResults<Trail> realmTrails = realmConfigNoMigrationConfig.where(
						Trail.class).findAll();
				// With no trails stored there is nothing to filter, so the Realm is closed and the
				// previous current_trails entry stays as it was.
				if (realmTrails.size() == 0) {
					realmConfigNoMigrationConfig.close();
					return;
				}
				// Ids of every stored trail; saved selections naming any other id are dropped
				// below.
				List<String> activeTrails = new ArrayList<>();
				for (int i = 0; i < realmTrails.size(); i++) {
					activeTrails.add(realmTrails.get(i).getAndroidTrailId());
				}

				realmConfigNoMigrationConfig.close();

				Map<String, List<String>> m = new HashMap<>();

				List<List<String>> selections = new ArrayList<List<String>>();
				Realm queryRealm = realmInstances.openFilter(this);
				RealmResults<FilterItem> itemsInQuery = queryRealm.where(FilterItem.class)
						.equalTo("inQuery", ENABLED_FLAG).findAll();

				List<FilterItem> inQuery = new ArrayList<>();
				for (int i = 0; i < itemsInQuery.size(); i++) {
					inQuery.add(itemsInQuery.get(i));
				}

				// Distinct, non-null subheaders of the chosen items form the level-3 groups, kept
				// in order of first appearance.
				List<String> keys = new ArrayList<>();
				for (int i = 0; i < inQuery.size(); i++) {
					String key = inQuery.get(i).getSubheader();
					if (key != null) {
						if (!keys.contains(key)) {
							keys.add(key);
						}
					}
				}

				// For each subheader, every chosen item's text is looked up among level-3 items
				// with that subheader, and each match becomes a filter name
				// "parent/subheader:text". For example, parent "Difficulty", subheader "Rating"
				// and text "Easy" give "Difficulty/Rating:Easy".
				if (keys.size() > 0) {
					for (int i = 0; i < keys.size(); i++) {
						List<String> selected = new ArrayList<String>();
						for (int j = 0; j < inQuery.size(); j++) {
							String key = keys.get(i);
							FilterItem item = inQuery.get(j);
							RealmResults<FilterItem> queryResults = queryRealm
									.where(FilterItem.class)
									.equalTo("level", 3)
									.equalTo("subheader", key)
									.equalTo("text", item.getText()).findAll();
							if (queryResults.size() > 0) {
								for (int k = 0; k < queryResults.size(); k++) {
									FilterItem current = queryResults.get(k);
									String filterName = current.getParent()
											+ "/" + current.getSubheader() + ":"
											+ current.getText();
									selected.add(filterName);
								}

							}
							// The same list object is stored on every pass of j, so after the
							// inner loop the key maps to all names found for it.
							m.put(key, selected);
						}

					}

					// Each group becomes the union of the trail ids saved under its filter names,
					// without duplicates and limited to active trails. Map order does not matter,
					// because the groups are intersected later.
					for (Map.Entry<String, List<String>> entry : m.entrySet()) {
						List<String> filterNames = entry.getValue();
						List<String> selection = new ArrayList<String>();
						for (int j = 0; j < filterNames.size(); j++) {
							String filterName = filterNames.get(j);
							RealmResults<FilterEntry> queryResults = queryRealm
									.where(FilterEntry.class)
									.equalTo("filterName", filterName).findAll();
							FilterEntry filterEntry = null;
							if (queryResults.size() > 0) {
								filterEntry = queryResults.get(0);
							}
							if (filterEntry != null) {
								List<String> savedSelections = filterEntry
										.getSelectionList();
								if (savedSelections != null) {
									for (int k = 0; k < savedSelections.size(); k++) {
										String current = savedSelections.get(k);

										boolean isCurrent = false;
										isCurrent = activeTrails.contains(current);

										if (!selection.contains(current)
												&& isCurrent) {
											selection.add(current);
										}
									}
								}

							}
						}

						selections.add(selection);
					}

				}

				// Chosen items with no subheader are grouped by parent, and each item's filter
				// name is "parent:text".
				Map<String, List<FilterItem>> n = new HashMap<>();
				// get l1 selections
				for (int i = 0; i < inQuery.size(); i++) {
					FilterItem l1 = inQuery.get(i);
					if (l1.getSubheader() == null) {

						List<FilterItem> filterNames = n.get(l1.getParent());
						if (filterNames == null) {
							filterNames = new ArrayList<>();
						}

						filterNames.add(l1);
						n.put(l1.getParent(), filterNames);

					}
				}

				for (Map.Entry<String, List<FilterItem>> entry : n.entrySet()) {
					List<FilterItem> filters = entry.getValue();
					List<String> selection = new ArrayList<String>();
					for (int j = 0; j < filters.size(); j++) {
						FilterItem current = filters.get(j);
						String key = current.getParent() + ":" + current.getText();
						RealmResults<FilterEntry> queryResults = queryRealm
								.where(FilterEntry.class)
								.equalTo("filterName", key).findAll();
						FilterEntry filterEntry = null;
						if (queryResults.size() > 0) {
							filterEntry = queryResults.get(0);
						}
						if (filterEntry != null) {
							List<String> savedSelections = filterEntry
									.getSelectionList();
							if (savedSelections != null) {
								for (int k = 0; k < savedSelections.size(); k++) {
									String currentTrailId = savedSelections.get(k);

									boolean isCurrent = false;
									isCurrent = activeTrails.contains(currentTrailId);

									if (!selection.contains(currentTrailId)
											&& isCurrent) {
										selection.add(currentTrailId);
									}
								}
							}

						}
					}

					selections.add(selection);
				}

				// Intersects all groups in place on the first list; for example, groups [t1, t2]
				// and [t2, t3] leave [t2]. With no groups the result stays null, the same value
				// showScreen passes to reset a fragment.
				List<String> commonSelections = null;

				if (selections.size() > 0) {

					commonSelections = selections.get(0);

					if (selections.size() > 1) {
						for (int i = 1; i < selections.size(); i++) {
							commonSelections.retainAll(selections.get(i));
						}
					}
				}

				// Old current_trails entries are deleted first, so getCurrentTrailIds finds only
				// the new one.
				RealmResults<FilterEntry> queryResults = queryRealm.where(FilterEntry.class)
						.equalTo("filterName", "current_trails").findAll();
				if (queryResults.size() > 0) {
					queryRealm.beginTransaction();
					queryResults.deleteAllFromRealm();
					queryRealm.commitTransaction();
				}
				FilterEntry filterEntry = new FilterEntry("current_trails",
						commonSelections);
				queryRealm.beginTransaction();
				queryRealm.insert(filterEntry);
				queryRealm.commitTransaction();
				queryRealm.close();

				TrailSelectorFragment listFrag = (TrailSelectorFragment) getSupportFragmentManager()
						.findFragmentByTag("android:switcher:" + R.id.pager + ":" + 0);

				TrailMapFragment mapFrag = (TrailMapFragment) getSupportFragmentManager().findFragmentByTag(
						"android:switcher:" + R.id.pager + ":" + 1);

				// Both fragments get the same list that was just stored.
				if (listFrag != null) {
					listFrag.loadMarkers(commonSelections);
				}

				if (mapFrag != null) {

					mapFrag.showTrails(commonSelections, "SelectorActivity onActivityResult()");

				}

			}
		}
	}

	/**
	 * Back returns to the current trail if it is still among the selection ids, and otherwise to
	 * the default trail from resources, both through requestPurchase. If that trail's files are
	 * not marked downloaded, an alert shows and the activity stays. With a null id list or a null
	 * current trail, nothing happens and back does not leave.
	 */
	@Override
	public void onBackPressed() {
		cancelDownloadTask();
		String trailIdentity;
		trailIdentity = AppConstants.Defaults.trailIdentity;

		AppDataManager appData = new AppDataManager(getApplicationContext());
		List<String> selectionIds = appData.getSortedSelectionIds();

		if (selectionIds != null) {

			if (trailIdentity != null) {
				if (selectionIds.contains(trailIdentity)) {
					requestPurchase(trailIdentity, trailIdentity);
				} else {
					String defaultId = getString(R.string.default_trail);
					AppConstants.Defaults.setTrailIdentity(defaultId);

					requestPurchase(defaultId, trailIdentity);
				}
			}
		}

	}

	/**
	 * Builds the tabs, pager, help button and dialogs, and sets loadCallback. It then shows the
	 * legal notice or, when version 2 was already accepted, goes straight to requestUpdate, and
	 * finally asks for location permission.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_selector);

		String prefsName = getString(R.string.prefs);
		SharedPreferences settings = getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		boolean runMigrationOverride = settings.getBoolean(
				"run_migration", true);
		// run_migration defaults to true, so this block runs on the first launch. The flag is
		// cleared, then the routes Realm is opened and closed, and only then are the schemas
		// created and upgraded.
		if (runMigrationOverride) {

			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("run_migration", false);
			editor.apply();

			Realm realm = new RealmInstances().openRoutes(this);
			realm.close();

			SchemaVersion.createMissingSchemas(SelectorActivity.this);
			SchemaVersion.upgradeSchemas(getApplicationContext());
		}

		AppDataManager appData = new AppDataManager(getApplicationContext());
		final boolean inApp = appData.isInAppAvailable();

		final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		actionBar.setIcon(R.drawable.ic_title);
		// Mode 2 is action bar tab navigation, which the tabs added below need.
		actionBar.setNavigationMode(2);
		actionBar.setDisplayHomeAsUpEnabled(true);

		// add search button
		if (inApp) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayShowCustomEnabled(true);

			ViewGroup container = (ViewGroup) getLayoutInflater().inflate(
					R.layout.selector_actionbar, null);

			actionBar.setCustomView(container);

			ImageView search = (ImageView) container.findViewById(R.id.search);
			search.setVisibility(View.VISIBLE);
			// The search button opens the filter screen only when filter headers exist and tracks
			// are not being updated; otherwise the tap does nothing.
			search.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Realm filterRealm = new RealmInstances()
							.openFilter(SelectorActivity.this);
					RealmResults<FilterHeader> filterResults = filterRealm
							.where(FilterHeader.class).findAll();

					Globals globals = Globals.getInstance();
					boolean locked = globals.getUpdatingTracks();

					if (filterResults.size() > 0 && !locked) {

						globals.setLocationEnabled(ENABLED_FLAG);

						Intent intent = new Intent(SelectorActivity.this,
								SelectorFilter.class);
						startActivityForResult(intent, FILTER_REQUEST_CODE);
					}
					filterRealm.close();
				}
			});
		}

		helpButton = (FloatingActionButton) findViewById(R.id.help_button);

		helpButton.setVisibility(View.GONE);
		// Converts 46 dp to pixels, for example 92 px at density 2.0. The result is the help
		// button's top margin on page 0.
		int helpTopMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 46, getResources()
						.getDisplayMetrics());
		final RelativeLayout.LayoutParams helpParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		helpParams.setMargins(0, helpTopMargin, 0, 0);
		helpButton.setLayoutParams(helpParams);

		helpButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int currentTab = viewPager.getCurrentItem();

				android.support.v4.app.FragmentTransaction ft = SelectorActivity.this.getSupportFragmentManager().beginTransaction();
				// Any earlier "dialog" fragment is removed in the same transaction, so only one
				// help dialog is shown at a time.
				android.support.v4.app.Fragment prev = SelectorActivity.this.getSupportFragmentManager().findFragmentByTag("dialog");
				if (prev != null) {
					ft.remove(prev);
				}
				ft.addToBackStack(null);
				// Create and show the dialog.

				if (currentTab == 0) {

					HelpDialogFragment newFragment = HelpDialogFragment
							.newInstance("map_selector");
					newFragment.show(ft, "dialog");
				} else if (currentTab == 1) {
					HelpDialogFragment newFragment = HelpDialogFragment
							.newInstance("list_selector");
					newFragment.show(ft, "dialog");
				}

			}
		});

		viewPager = (CustomViewPager) findViewById(R.id.pager);
		pagerAdapter = new TrailPagerAdapter(getSupportFragmentManager());
		tabListener = new TabSelectedListener();

		// Adds one action bar tab per pager page. Selecting a tab moves the pager through
		// TabSelectedListener, and onPageSelected moves the tab back, which keeps the two in step.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i))
					.setTabListener(tabListener));
		}

		viewPager.setAdapter(pagerAdapter);
		viewPager
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

					@Override
					public void onPageScrolled(int position, float positionOffset,
							int positionOffsetPixels) {
						// Position 0 with a positive pixel offset means the user is scrolling from
						// the list toward the map, and position 1 with zero offset means the map
						// page has settled. In these cases the map view is toggled GONE and back
						// to VISIBLE.
						if ((position == 0 && positionOffsetPixels > 0) ||
								(position == 1 && positionOffsetPixels == 0) ||
								(position == 2 && positionOffsetPixels == 0)) {

							String tag = "android:switcher:" + R.id.pager + ":"
									+ 1;
							TrailMapFragment mapFrag = (TrailMapFragment) getSupportFragmentManager()
									.findFragmentByTag(tag);

							if (mapFrag != null) {

								mapFrag.getView().setVisibility(View.GONE);
								mapFrag.getView().setVisibility(View.VISIBLE);
							}
						}

						Globals globals = Globals.getInstance();

						boolean waypointsLocked = globals.getDownloadingWaypoints();

						// When the downloading-waypoints flag is set, the map is redrawn with the
						// current filter selection and the flag is cleared, so this happens only
						// once per setting of the flag.
						if (position == 0 && waypointsLocked) {
							TrailMapFragment mapFrag = (TrailMapFragment) getSupportFragmentManager()
									.findFragmentByTag("android:switcher:" + R.id.pager + ":"
											+ 1);

							if (mapFrag != null) {

								List<String> selectedIds = getCurrentTrailIds();

								mapFrag.showTrails(selectedIds, "onPageScrolled");
								globals.setDownloadingWaypoints(false);
							}

						}
					}

					@Override
					public void onPageSelected(int position) {
						// The page index is saved with commit and restored on the next onCreate.
						// The help button gets the 46 dp top margin on page 0 and no margin on
						// page 1.
						String prefsName = getString(R.string.prefs);

						SharedPreferences prefs = getSharedPreferences(
								prefsName, Context.MODE_PRIVATE);

						SharedPreferences.Editor editor = prefs.edit();

						editor.putInt("selector_view_position", position);

						editor.commit();

						actionBar.setSelectedNavigationItem(position);

						if (position == 0) {

							helpButton.setLayoutParams(helpParams);
						}
						if (position == 1) {

							RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.WRAP_CONTENT,
									RelativeLayout.LayoutParams.WRAP_CONTENT);

							listParams.setMargins(0, 0, 0, 0);

							helpButton.setLayoutParams(listParams);
						}

					}
				});

		int currentViewPosition;

		SharedPreferences prefs = getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		// The default of 0 opens the list tab when nothing is stored.
		currentViewPosition = prefs.getInt("selector_view_position", 0);

		viewPager.setCurrentItem(currentViewPosition);

		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}

		loadingDialog = new ProgressDialog(this);

		String msg = getString(R.string.loading_routes_ellipses);
		loadingDialog.setMessage(msg);
		loadingDialog.setIndeterminate(true);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(false);

		// first_open defaults to true, and only then is the spinner shown.
		boolean firstOpen = settings.getBoolean("first_open", true);

		if (firstOpen) {
			loadingDialog.show();
		}

		// Must be set before requestUpdate or showLegalNotice below, since the download task ends
		// by calling it.
		setLoadCallback(new ProductSetupListener(this, appData));

		SharedPreferences settings2 = getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);

		final boolean newNotice = settings2.getBoolean("new_legal_notice", false);

		int implicitVersion = 1; // version that is in place when empty
		final int agreedVersion = settings2.getInt("tou_version", implicitVersion);

		boolean updateTou = false;

		// Only a stored tou_version of 2 together with new_legal_notice skips the notice. With
		// nothing stored the version is 1, so the notice is shown.
		if (agreedVersion == 2 && newNotice) {
			updateTou = true;
		}

		if (updateTou) {
			requestUpdate(this);
		} else {
			showLegalNotice(this);
		}

		String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION};
		boolean askForPermissions = settings.getBoolean("ask_for_location_permissions", true);

		// Runtime permission requests exist only from API 23. Request code 100 comes back through
		// onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			if (askForPermissions && !pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, permissions)) {
				pub.devrel.easypermissions.EasyPermissions.requestPermissions(this,
						getString(R.string.allow_this_app_to_access_your_location_question), 100, permissions);
			}

		}

		if (savedInstanceState != null) {
			// Restore the tab after configuration change.
			int mode = actionBar.getNavigationMode();
			// Tab mode is restored before selecting the saved tab index, which defaults to 0.
			if (mode != 2) {
				actionBar.setNavigationMode(2);
			}

			int tabPosition = savedInstanceState.getInt("tab", 0);
			actionBar.setSelectedNavigationItem(tabPosition);
		}

		helpButton.setVisibility(View.VISIBLE);

	}

	/**
	 * The task is cancelled and both dialogs are dismissed before super.onDestroy, so no dialog
	 * outlives the activity's window.
	 */
	@Override
	protected void onDestroy() {
		cancelDownloadTask();

		if (downloadDialog != null && downloadDialog.isShowing()) {
			downloadDialog.dismiss();
		}

		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The action bar's home button behaves exactly like back.
			case android.R.id.home: {
				onBackPressed();

				return true;
			}
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * EasyPermissions turns the result into a call to onPermissionsGranted or onPermissionsDenied
	 * on this activity.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// do nothing
	}

	@Override
	public void onPromptAccepted() {

		Globals.getInstance().setLocationEnabled(ENABLED_FLAG);
		Intent intent = new Intent(this, SelectorFilter.class);
		startActivityForResult(intent, FILTER_REQUEST_CODE);
	}

	/**
	 * Chooses between two startup paths. On the first open before any store read, it needs a
	 * connection: offline, it shows an alert whose OK only dismisses the spinner; online, it
	 * refreshes trails and continues in StartupCheckListener. Otherwise it loads trails with the
	 * online flag; on success it may refresh filter headers and then starts the download, and on
	 * failure it only dismisses the spinner. purchaseInProgress is set before each async call and
	 * cleared when the download starts.
	 */
	@Override
	public void requestUpdate(final Context context) {

		final AppDataManager appData = new AppDataManager(context);
		boolean online = appData.isOnline();

		final SharedPreferences prefs = context.getSharedPreferences(
				context.getString(R.string.prefs), Context.MODE_PRIVATE);

		TrailSyncManager trailSyncManager = new TrailSyncManager(context);

		boolean firstOpen = prefs.getBoolean("first_open", true);
		boolean firstPlayRead = prefs.getBoolean("first_play_store_read", false);

		if (firstOpen && !firstPlayRead) {

			if (!online) {
				final AlertDialog.Builder alert = new AlertDialog.Builder(
						context);
				alert.setTitle(R.string.internet_connection_alert);

				String message = context
						.getString(R.string.you_must_have_an_internet_connection_please_check);
				alert.setMessage(message);
				alert.setCancelable(false);
				alert.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialogInterface,
												int i) {

								if (loadingDialog != null) {
									loadingDialog.dismiss();
								}

							}
						});
				alert.show();

			} else {

				trailSyncManager
						.setListener(new StartupCheckListener(this, appData, context));

				purchaseInProgress = true;

				trailSyncManager.refreshTrails();
			}
		} else {
			trailSyncManager.setListener(new BooleanCallback() {
				@Override
				public void onResult(boolean success) {
					String prefsName = context.getString(R.string.prefs);

					boolean freshStart = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
							.getBoolean("fresh_start", false);


					if (success) {

						// start download only after successfully finished updating
						if (appData.isOnline() && freshStart && appData.isInAppAvailable()) {

							// Filter headers are refreshed only on a fresh start, with a
							// connection, in an in-app build. TrailSyncTask clears fresh_start
							// when it ends.
							Globals.getInstance().setUpdatingTracks(true);
							FilterHeader.refreshFromParse(context);
						}


						startTrailDownload(context);

						purchaseInProgress = false;

					} else {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
					}
				}
			});

			purchaseInProgress = true;

			trailSyncManager.loadTrails(online);
		}
	}

	/**
	 * Moves the pager to the tapped tab; reselecting or unselecting a tab needs no action.
	 */
	private class TabSelectedListener implements
			android.support.v7.app.ActionBar.TabListener {

		@Override
		public void onTabReselected(android.support.v7.app.ActionBar.Tab tab,
					  android.support.v4.app.FragmentTransaction ft) {
			// Do nothing
		}

		@Override
		public void onTabSelected(android.support.v7.app.ActionBar.Tab tab,
					  android.support.v4.app.FragmentTransaction ft) {
			viewPager.setCurrentItem(tab.getPosition());
		}

		@Override
		public void onTabUnselected(android.support.v7.app.ActionBar.Tab tab,
					  android.support.v4.app.FragmentTransaction ft) {
			// Do nothing

		}
	}

	/**
	 * Supplies two pages: position 0 is the list fragment and 1 the map fragment, and other
	 * positions give a null title and fragment. FragmentPagerAdapter calls getItem only when it
	 * has no fragment under that position's tag, so the fields hold fragments this adapter
	 * created. The rest of the activity looks fragments up by tag instead.
	 */
	private class TrailPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

		private TrailPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			Locale l = Locale.getDefault();
			if (position == 0) {
				return getString(R.string.selector_title_tab1).toUpperCase(l);
			} else if (position == 1) {
				return getString(R.string.selector_title_tab2).toUpperCase(l);
			}

			return null;
		}

		@Override
		public android.support.v4.app.Fragment getItem(int position) {
			switch (position) {
				case 0:
					listFragment = new TrailSelectorFragment();
					return listFragment;
				case 1:
					mapFragment = new TrailMapFragment();
					return mapFragment;
			}
			return null;
		}

		@Override
		public int getCount() {
			return 2;
		}
	}

	/**
	 * Downloads waypoint and track files in the background for every trail marked available.
	 * onPreExecute collects the ids and sizes the progress dialog, and doInBackground queries the
	 * trail objects and fetches stale files. onProgressUpdate shows the progress dialog once a
	 * file is actually fetched, and onPostExecute tells loadCallback whether a reload is needed.
	 * Trail i takes two steps: 2i+1 for waypoints and 2i+2 for tracks.
	 */
	private class TrailSyncTask extends AsyncTask<Void, Integer, String> {

		private int maxProgress;
		private Context context;
		/**
		 * Set when the progress dialog first appears, which means at least one file was fetched.
		 */
		private boolean dialogShown = false;
		private final List<String> trailIds = new ArrayList<>();
		/**
		 * True when the task is started after a purchase result, so onPostExecute asks for a
		 * reload even if nothing was fetched.
		 */
		private boolean forceReload = false;
		private boolean queryFinished = false;

		public TrailSyncTask(Context context, boolean forceReload) {
			this.context = context;
			this.forceReload = forceReload;
		}

		@Override
		protected String doInBackground(Void... params) {

			Date lastUpdated;
			Date lastWaypointUpdated;

			try {
				// Waits one second before querying. An interrupt during the wait, as cancel(true)
				// causes, jumps to the catch and returns.
				Thread.sleep(1000);
				ParseQuery<ParseObject> query = ParseQuery.getQuery(TRAIL_OBJECT_CLASS);


				// Builds without in-app purchases fetch only the default trail; other builds fetch
				// every trail of the app group, up to 1000 objects.
				if (!context.getResources().getBoolean(R.bool.in_app_available)) {
					query.whereEqualTo("androidTrailId", context.getString(R.string.default_trail));
				} else {
					query.whereEqualTo("appGroup", context.getString(R.string.app_group));
				}

				query.setLimit(1000);
				List<ParseObject> trailObjects = query.find();

				queryFinished = true;

				String prefsName;
				SharedPreferences settings;

				// Trails are processed in trailIds order, and each is matched to the first object
				// with the same androidTrailId. An id with no matching object publishes no
				// progress.
				if (trailObjects.size() > 0) {
					for (int i = 0; i < trailIds.size(); i++) {
						ParseObject trailObject = null;
						for (int j = 0; j < trailObjects.size(); j++) {
							String androidTrailId = trailObjects.get(j).getString("androidTrailId");

							if (androidTrailId != null && androidTrailId.equals(trailIds.get(i))) {
								trailObject = trailObjects.get(j);
								break;
							}
						}

						if (trailObject != null) {
							boolean isEmpty = trailObject.getBoolean("isEmpty");
							if (isEmpty) {
								// an empty trail has nothing to download

								publishProgress(2 * i + 1, 0);
								publishProgress(2 * i + 2, 0);

							} else {

								String androidTrailId = trailObject.getString("androidTrailId");

								prefsName = context.getString(R.string.prefs);
								settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

								boolean waypointsExist = settings.getBoolean("waypoints_exist_" + androidTrailId, false);
								boolean tracksExist = settings.getBoolean("tracks_exist_" + androidTrailId, false);

								FileStorageHelper fh = new FileStorageHelper();
								boolean waypointsFileExists = fh.fileExists(context, androidTrailId, "waypoints.json");
								boolean tracksFileExists = fh.fileExists(context, androidTrailId, "tracks.ghon");

								// download waypoints file only
								// if it doesn't exist OR if it was loaded
								// before file was updated

								lastWaypointUpdated = trailObject.getDate("waypointsUpdate");
								AppConstants.Defaults.waypointsUpdated = lastWaypointUpdated;

								// get long representation
								long timeUpdated = lastWaypointUpdated.getTime();
								long timeDownloaded = settings.getLong("waypoints_updated_" + androidTrailId, 0);

								int lastProgress;

								// A file is fetched when its flag is unset, the file is absent, no
								// download time was stored (0), or the server date is newer. For
								// example, server time 5000 with stored 4000 fetches again, while
								// stored 5000 skips.
								if (!waypointsExist || !waypointsFileExists || timeDownloaded == 0 || timeUpdated > timeDownloaded) {

									ParseFile waypoints = (ParseFile) trailObject.get("waypoints");

									// A failed fetch is ignored, and progress is still published
									// with flag 1.
									try {
										byte[] bytes = waypoints.getData();

										fh = new FileStorageHelper();
										fh.saveWaypoints(context, bytes, timeUpdated, androidTrailId);
									} catch (ParseException e) {
									}

									publishProgress(2 * i + 1, 1);
									lastProgress = 1;

								} else {
									publishProgress(2 * i + 1, 0);
									lastProgress = 0;
								}

								lastUpdated = trailObject.getDate("tracksUpdate");
								AppConstants.Defaults.tracksUpdated = lastUpdated;

								// get long representation
								timeUpdated = lastUpdated.getTime();
								timeDownloaded = settings.getLong("tracks_updated_" + androidTrailId, 0);

								if (!tracksExist || !tracksFileExists || timeDownloaded == 0 || timeUpdated > timeDownloaded) {

									ParseFile fileObject = (ParseFile) trailObject.get("tracksGHON");

									try {
										byte[] bytes = fileObject.getData();
										fh = new FileStorageHelper();

										fh.saveTracks(context, bytes, timeUpdated, androidTrailId);
									} catch (ParseException e) {
									}

									lastProgress = 1;

									publishProgress(2 * i + 2, lastProgress);

								} else {
									// If waypoints were fetched, lastProgress is already 1, so
									// this step also reports a fetch even when the tracks file is
									// current.
									publishProgress(2 * i + 2, lastProgress);

								}
							}

							// Returns as soon as the last requested trail has been handled; both
							// exits give the same result.
							if (i == trailIds.size() - 1) {

								// last requested trail processed
								return "dummy";
							}

						}

					}
				}

			} catch (InterruptedException e1) {
				e1.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return "dummy";
		}

		@SuppressWarnings("ConstantConditions")
		@Override
		protected void onPostExecute(String result) {

			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}

			if (downloadDialog != null && downloadDialog.isShowing()) {
				downloadDialog.dismiss();
			}

			String prefsName = context.getString(R.string.prefs);

			SharedPreferences prefs = context.getSharedPreferences(
					prefsName, Context.MODE_PRIVATE);

			boolean reloadRequired = false;

			// A reload is requested when any file was fetched or the task was started with
			// forceReload; for example, a run after a purchase that fetched nothing still gives
			// true.
			reloadRequired = dialogShown || forceReload;

			SharedPreferences.Editor editor = prefs.edit();
			// Clearing fresh_start makes later requestUpdate runs skip the filter header refresh.
			editor.putBoolean("fresh_start", false);
			editor.apply();

			loadCallback.onResult(reloadRequired);

			cancelDownloadTask();

		}

		@Override
		protected void onProgressUpdate(Integer... values) {

			// Updates that arrive while the activity is finishing are dropped, so no dialog is
			// shown on a closing window.
			if (SelectorActivity.this.isFinishing()) {
				return;
			}

			// Flag 1 means a file was fetched. The spinner is replaced by the horizontal progress
			// dialog, which is shown only once.
			if (values[1] == 1) {

				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}

				if (downloadDialog != null && !downloadDialog.isShowing() && !isFinishing()) {

					downloadDialog.show();
					dialogShown = true;
				}

				if (loadingDialog != null) {
					loadingDialog.setMessage(context.getString(R.string.downloading_file_please_wait));
				}
			}

			super.onProgressUpdate(values);
			if (downloadDialog != null) {

				downloadDialog.setProgress(values[0]);

				// Percentage of steps done. Example: with 3 trails maxProgress is 6, and step 4
				// gives 100 * 4 / 6 = 66. Updates come only from inside the trail loop, so
				// maxProgress is never 0 here.
				// The percentage is scaled back to the dialog's max, which is the step count.
				int progress2 = 100 * values[0] / maxProgress;
				downloadDialog.setSecondaryProgress(progress2 * maxProgress / 100);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Only trails mapped to true are downloaded, and trailCount and maxProgress follow
			// from that; for example, 3 available trails give 6 steps.
			Map<String, Boolean> trails = new TrailSyncManager(
					context).getTrailAvailability();

			for (String key : trails.keySet()) {

				boolean val = trails.get(key);

				if (val) {
					trailIds.add(key);
				}
			}

			trailCount = trailIds.size();

			maxProgress = 2 * trailCount;

			// The dialog is only built here; onProgressUpdate shows it when the first file is
			// fetched.
			downloadDialog = new ProgressDialog(context);
			downloadDialog.setMessage(context
					.getString(R.string.downloading_file_please_wait));
			downloadDialog.setIndeterminate(false);
			downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			downloadDialog.setMax(maxProgress);
			downloadDialog.setCanceledOnTouchOutside(false);
			downloadDialog.setCancelable(false);

		}

	}

}
