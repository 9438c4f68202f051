/*
 * Lists public trail register comments found near the current trail and reports the tapped
 * comment's waypoint id to the host activity. onAttach takes the host as the selection listener,
 * onCreateView shows a progress layout, and onActivityCreated starts loadComments. Its background
 * Parse query builds the comment strings, installs a TrailRegisterAdapter and hides the progress
 * layout. The search area is the trail's stored bounding box read from shared preferences, widened
 * on each side.
 */
package com.ellelor.hsa_library;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class TrailRegisterListFragment extends android.support.v4.app.ListFragment {

	/**
	 * Projection used in queries for elements in the views.
	 */
	private static final String[] PROJECTION = {
		"_id",
		"short_description",
		"icon_id",
		"mileage",
		"kilometers",
		"side_trail" };

	private static String SELECTION_KEY =	"USER_SELECTION";
	private int selectedIndex = 0;
	private static GeoHelper helper = new GeoHelper();

	/** Communicates user's selection backup to calling activity. */
	OnWaypointSelectedListener listener;	

	private LinearLayout progressLayout;

	private ParseGeoPoint buildSouthWestPoint(String trailId) {

		// the trail's stored bounds (getCoordinate)
		double smallestLat = getCoordinate("smallestLat");
		double smallestLng = getCoordinate("smallestLng");

		// Each corner moves 0.1 degree outward in both latitude and longitude, so a stored
		// south-west corner of 44.0, -72.0 becomes 43.9, -72.1.
		smallestLat = smallestLat - .1; //~6miles
		smallestLng = smallestLng - .1; //~6miles

		return new ParseGeoPoint(smallestLat, smallestLng);  
	}

	private ParseGeoPoint buildNorthEastPoint(String trailId) {

		// the trail's stored bounds (getCoordinate)
		double largestLat = getCoordinate("largestLat");
		double largestLng =  getCoordinate("largestLng");

		largestLat = largestLat + .1; //~6miles
		largestLng = largestLng + .1; //~6miles

		return new ParseGeoPoint(largestLat, largestLng);
	}

	private double getCoordinate(String key) {

		double store = 0;
		// The trail's bounds as TrailSyncManager stores them: smallest south-west, largest north-east.
		String corner = (key.startsWith("smallest") ? "sw" : "ne") + (key.endsWith("Lat") ? "Latitude_" : "Longitude_");
		store = getActivity().getSharedPreferences(getString(R.string.prefs), 0)
				.getFloat("latlng_bounds_" + corner + AppConstants.Defaults.trailId, 0);

		return store;
	}

	// Container Activity must implement this interface
	public interface OnWaypointSelectedListener {
		public void onWaypointSelected(String waypointId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Always true, for this fragment
		setRetainInstance(true);
		if (savedInstanceState != null) {
			// Restore last state for checked position.
			selectedIndex = savedInstanceState.getInt(SELECTION_KEY);
		}
	}

	public void loadComments() {

		String trailId = AppConstants.Defaults.trailId;

		// the trail's stored bounds (getCoordinate)
		ParseGeoPoint southwest = buildSouthWestPoint(trailId);
		ParseGeoPoint northeast = buildNorthEastPoint(trailId);

		ParseQuery<ParseObject> query = ParseQuery.getQuery("WaypointComment");
		// Only comments whose location lies inside the widened box and that are not marked private
		// are fetched, newest first, capped at 1000.
		query.whereWithinGeoBox("location", southwest, northeast);
		query.whereNotEqualTo("isPrivate", true);
		query.orderByDescending("dateWritten");
		query.setLimit(1000);
		query.findInBackground(new FindCallback<ParseObject>() {
			@Override
			public void done(List<ParseObject> waypointList, ParseException e) {
				// One "waypointID;commentText" item per comment, or the item "null" for none.
				List<String> items = new ArrayList<>();
				// When the query fails the loop doesn't run, so an error also ends up as the
				// single "null" item and shows the no-comments row.
				for (int i = 0; e == null && i < waypointList.size(); i++) {
					items.add(waypointList.get(i).getString("waypointID") + ";" + waypointList.get(i).getString("commentText"));
				}
				if (items.isEmpty()) {
					items.add("null");
				}
				// The callback can arrive after the fragment has left its activity, and then the
				// result is dropped. progressLayout is set in onCreateView, which runs before
				// onActivityCreated starts the query.
				if (getActivity() != null) {
					setListAdapter(new TrailRegisterAdapter(getActivity(), items));
					progressLayout.setVisibility(View.GONE);
				}
			}
		});        
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		//Inflate the layout for this fragment
		View myView = inflater.inflate(R.layout.trail_register_list_fragment_layout, container, false);
		progressLayout = (LinearLayout)myView.findViewById(R.id.trailRegisterProgressLL);
		progressLayout.setVisibility(View.VISIBLE);
		return myView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt(SELECTION_KEY, selectedIndex);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The listener gets the row's waypoint id, not the list position.
		if (v.getTag() == null) {
			// Rows without a tag are ignored; these come from the "null" item or from an unknown
			// waypoint.
			return;
		}
		String selectedByUser = v.getTag().toString();
		listener.onWaypointSelected(selectedByUser);		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		loadComments();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// Setting the listener here means it is in place before any list item can be clicked.
			listener = (OnWaypointSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnWaypointSelectedListener");
		}
	}
}
