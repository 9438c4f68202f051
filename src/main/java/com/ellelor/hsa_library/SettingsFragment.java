/*
 * Preference screen loaded from R.xml.preferences and adjusted to the installed data. The
 * direction list shows the selected trail's name and description, and is removed when no primary
 * trail exists; the consume list is removed until photos are downloaded. Unit labels are
 * capitalized, and AUS_NZ_Hiking trails whose code starts with TA or 20h_20nz get six map entries.
 * The arguments show_mapprefs, show_units_prefs and show_direction_prefs open the matching list
 * straight away by clicking its row, and a new map choice always finishes the host activity.
 */
package com.ellelor.hsa_library;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;

import java.util.Locale;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SettingsFragment extends PreferenceFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.addPreferencesFromResource(R.xml.preferences);

		// setup preferences
		DistanceUnits d = new DistanceUnits(this.getActivity());
		AppDataManager appDataManager = new AppDataManager(this.getActivity());
		final ListPreference trailDirection = (ListPreference) this.findPreference("PREF_DIRECTION");
		final ListPreference consume = (ListPreference) this.findPreference("PREF_CONSUME");
		// Only the displayed labels are replaced; the entry values from the xml stay, so the two
		// labels pair with those values in order.
		String[] entries = new String[2];
		entries[0] = d.getSelectedTrailName();
		entries[1] = d.getSelectedTrailDescription();
		trailDirection.setEntries(entries);

		boolean existsPrimaryTrail = appDataManager.isPrimaryExists();

		if (!existsPrimaryTrail) {
			// Removing an item from PREF_MAIN shifts the rows below it up by one, which the order
			// adjustments further down account for.
			PreferenceScreen ps = (PreferenceScreen) this.getPreferenceScreen().findPreference("PREF_MAIN");
			ps.removePreference(trailDirection);
		}

		Globals globals = Globals.getInstance();
		if (!globals.getPhotosDownloaded()) {
			PreferenceScreen ps = (PreferenceScreen) this.getPreferenceScreen().findPreference("PREF_MAIN");
			ps.removePreference(consume);
		}

		//Split the imperial/metric string and capitalize the first character
		ListPreference i = (ListPreference)this.findPreference("PREF_UNITS");
		String imperialString = this.getResources().getString(R.string.imperial);
		String metricString = this.getResources().getString(R.string.metric);
		// Only the first character is upper-cased, with English rules, e.g. a value of imperial
		// becomes Imperial.
		String impStr = imperialString.substring(0, 1).toUpperCase(Locale.ENGLISH) + imperialString.substring(1);
		String metStr = metricString.substring(0, 1).toUpperCase(Locale.ENGLISH) + metricString.substring(1);
		i.setSummary(R.string.units_pref_summary);
		String[] newEntries = new String[2];
		newEntries[0] = impStr;
		newEntries[1] = metStr;
		i.setEntries(newEntries);

		Bundle args = this.getArguments();
		String p = this.getActivity().getString(R.string.prefs);
		final SharedPreferences prefs = this.getActivity().getSharedPreferences(p, Context.MODE_PRIVATE);
		ListPreference mapPref = (ListPreference) this.findPreference("PREF_MAPS");

		// Attempt to add hiking maps to preferences for AUS/NZ.
		String appGroup = this.getString(R.string.app_group);
		if (appGroup != null && appGroup.equals("AUS_NZ_Hiking")) {
			if (AppConstants.Defaults.TRAIL_CODE.startsWith("TA") || AppConstants.Defaults.TRAIL_CODE.startsWith("20h_20nz")) {
				String topo, openstreetmap, google_street, google_satellite, google_hybrid, google_terrain;
				topo = this.getString(R.string.topo_meters_map_type_TA);
				openstreetmap = this.getString(R.string.openstreetmap_map_type_TA);
				google_street = this.getString(R.string.google_street_map);
				google_satellite = this.getString(R.string.google_satellite_map);
				google_hybrid = this.getString(R.string.google_hybrid_map);
				google_terrain = this.getString(R.string.google_terrain_map);
				mapPref.setEntries(null);
				mapPref.setEntries(new String[] {topo, openstreetmap, google_street,
					google_satellite, google_hybrid, google_terrain});
			}
		}

		globals.setMapLoaded(true);

		//Allow the user to change map types
		mapPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// The map type is saved under a per-trail key, PREF_MAPS_ plus TRAIL_CODE, with a
				// synchronous commit; returning true also lets the ListPreference store its own
				// value.
				SharedPreferences.Editor editor = prefs.edit();
				String type = (String) newValue;
				editor.putString("PREF_MAPS_" + AppConstants.Defaults.TRAIL_CODE, type);
				editor.commit();
				SettingsFragment.this.getActivity().finish();
				return true;
			}
		});

		// onItemClick below treats this number as a row position in the root list, so it must
		// match where the map row sits after any removals.
		int order = mapPref.getOrder();

		//If primary trail isn't downloaded, shift the index of the map & unit preferences down one
		if (!existsPrimaryTrail) {
			order = order - 1;
		}

		if (args != null && args.getBoolean("show_mapprefs")) {
			// Simulates a tap on that row with null views, which opens the list's choice dialog
			// directly.
			this.getPreferenceScreen().onItemClick(null, null, order, 0);
		}

		//Give the user access to unit preferences
		ListPreference t = (ListPreference) this.findPreference("PREF_UNITS");
		order = t.getOrder();

		if (!existsPrimaryTrail) {
			order = order - 1;
		}

		if (args != null && args.getBoolean("show_units_prefs")) {
			this.getPreferenceScreen().onItemClick(null, null, order, 0);

			// This listener is only attached when the units list was opened through the argument,
			// so only that path closes the activity on a change.
			t.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					SettingsFragment.this.getActivity().finish();
					return true;
				}
			});
		}

		//Only show the direction option if the primary trail is available
		if (existsPrimaryTrail) {
			t = (ListPreference) this.findPreference("PREF_DIRECTION");
			order = t.getOrder();

			if (!existsPrimaryTrail) {
				order = order - 1;
			}

			if (args != null && args.getBoolean("show_direction_prefs")) {
				this.getPreferenceScreen().onItemClick(null, null, order, 0);
				t.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
					@Override
					public boolean onPreferenceChange(Preference preference, Object newValue) {
						SettingsFragment.this.getActivity().finish();
						return true;
					}
				});
			}
		}

		t = (ListPreference) this.findPreference("PREF_COLORBLIND");
		int cb = t.getOrder();
	}
}
