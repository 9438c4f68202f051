/*
 * Shows the waypoints of the current trail selection and route as an expandable list, with a
 * Realm-backed search box above it. loadAndPopulate drives the work: loadWaypoints copies
 * waypoints out of the waypoint Realm. populateGroups then fills groupTitles and waypointsByGroup.
 * Groups come in this order: two fixed groups, one group per trail category read through
 * realmSecondary, one group per on-trail town guide, and a My Location row placed by trail
 * distance. setupListView then binds those two shared structures to a TrailSet adapter, restores
 * expanded groups and scroll position, and setupButtons wires the buttons. Realm handles opened in
 * onCreateView and onStart are closed and nulled in onStop, so each Realm user reopens one when it
 * finds null. Taps on waypoints are passed to the host activity, which onAttach requires to
 * implement OnWaypointSelectedListener.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import co.moonmonkeylabs.realmrecyclerview.RealmRecyclerView;
import co.moonmonkeylabs.realmsearchview.RealmSearchView;
import co.moonmonkeylabs.realmsearchview.RealmSearchAdapter;
import co.moonmonkeylabs.realmsearchview.RealmSearchViewHolder;

import com.ellelor.hsa_library.model.Trail;
import com.ellelor.hsa_library.model.TrailPoint;
import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;
import com.ellelor.hsa_library.utils.RealmInstances;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presents an ExpandableList of the waypoints in the user's selected route, grouped by category,
 * together with a search view over the waypoints.
 */
public class WaypointListFragment extends ListFragment {
    /**
     * Rebuilt by every successful setupListView over the current groupTitles and waypointsByGroup.
     */
    private TrailSet adapter;

    private AppDataManager settings;
    /**
     * Static, so it is shared by every instance and holds whichever instance ran onCreate last;
     * loadWaypoints and populateGroups read it, so onCreate must run before them.
     */
    private static DistanceUnits userPrefs;

    /**
     * Position i here is group position i in the ExpandableListView, and each title is also the
     * key into waypointsByGroup. Two groups with the same title therefore share one map entry, the
     * later put replacing the earlier list.
     */
    private List<String> groupTitles;
    private HashMap<String, List<Waypoint>> waypointsByGroup;
    /**
     * Waypoint Realm used by the search adapter; closed and set to null in onStop.
     */
    private Realm realmPrimary;
    /**
     * Trail Realm read by the group title builders; opened in onStart or lazily in
     * buildGroupTitles, and closed and set to null in onStop.
     */
    private Realm realmSecondary;
    /**
     * Expanded flag for each group, sized to groupTitles on the first setupListView. Because the
     * instance is retained, it outlives reloads and rotations and is reapplied to the rebuilt
     * list.
     */
    private boolean[] groupExpanded;


    //Search
    private RealmSearchView searchView;
    /**
     * Built in onCreateView over realmPrimary; it runs its own filtered query in filter().
     */
    private SearchResultsAdapter searchResultsAdapter;

    /**
     * Layout inflated in onCreateView; the buttons and the search view are looked up inside it.
     */
    private View rootView;

    private Button searchButton;
    private ImageButton scrollToMyLocationButton;
    private ImageButton scrollToTownsButton;

    /**
     * Bundle keys under which onSaveInstanceState stores the three scroll values below and
     * onCreateView reads them back.
     */
    private static final String LIST_STATE_KEY = "listState";
    private static final String LIST_POSITION_KEY = "listPosition";
    private static final String ITEM_POSITION_KEY = "itemPosition";

    /**
     * Scroll state of the list. listState is the ListView's own saved state, listPosition is the
     * first visible flat position, and itemPosition is that row's top offset in pixels. These are
     * updated on every scroll-state change and on save, and reapplied with setSelectionFromTop in
     * setupListView.
     */
    private Parcelable listState = null;
    private int listPosition = 0;
    private int itemPosition = 0;

    private ExpandableListView listView = null;

    /**
     * Host activity cast in onAttach; group rows, list rows and search results all report through
     * it.
     */
    private OnWaypointSelectedListener waypointListener;
    /**
     * True only after a loadAndPopulate in which setupListView succeeded; loadIfNeeded and
     * onResume skip loading while it is set.
     */
    private boolean loaded = false;

    /**
     * Returns the display titles. The two fixed group names come first, followed by the name part
     * of each trail category stored as "name::default". Category "Water::water" gives "Water". An
     * entry with one part or with three or more parts is dropped. The trail is looked up by
     * AppConstants.Defaults.selectionId, or by settings.getTrailIdentity() when that is null. If
     * the trail is not found, only the two fixed titles are returned.
     */
    private List<String> buildGroupTitles(Context context) {
        List<String> groupTitles = new ArrayList<>();

        //Add the two fixed groups
        groupTitles.add(context.getString(R.string.all_waypoints));
        groupTitles.add(context.getString(R.string.side_trail_waypoints));

        int numGroups = 0;
        String trailSelectionId = AppConstants.Defaults.selectionId;
        // Opens the trail Realm when called while none is open, for example before onStart or
        // after onStop; onStop closes it again.
        if (realmSecondary == null) {
            RealmInstances realmInstances = new RealmInstances();
            realmSecondary = realmInstances.openTrailObjectNoMigration(getActivity());
        }
        if (trailSelectionId == null) {
            trailSelectionId = settings.getTrailIdentity();
        }
        //Get the data for the associated Route Object
        RealmResults<Trail> rlmRealTrail = realmSecondary.where(Trail.class)
                .equalTo("androidTrailId", trailSelectionId)
                .findAll();

        // Only the first matching trail is used.
        if (rlmRealTrail.size() > 0) {
            Trail trail = rlmRealTrail.get(0);
            //Get the array of strings ....for the category groupings
            if (trail.getCategories() == null) {
                // Changing a managed Realm object needs a write transaction. Storing the default
                // category list here means later calls find non-null categories.
                realmSecondary.beginTransaction();
                trail.setCategoryItem(getActivity().getString(R.string.default_category_list));
                realmSecondary.commitTransaction();
            }
            List<String> categoryList = trail.getCategories();
            // The size is read before the null check, so the check below only guards the loop that
            // follows it.
            numGroups = categoryList.size();
            if (categoryList != null) {
                if (numGroups > 0) {
                    //There are Categories, add them as Groups to display
                    for (int i = 0; i < numGroups; i++) {

                        //These are in the form name::default
                        String categoryName[] = categoryList.get(i).split("::");
                        // Must use the same two-part rule as buildSavedGroupTitles so index i
                        // refers to the same category in both lists; populateGroups relies on that
                        // pairing.
                        if (categoryName.length == 2) {
                            groupTitles.add(categoryName[0]);
                        }

                    }
                }
            }
        }

        return groupTitles;

    }

    /**
     * Mirrors buildGroupTitles but keeps the whole "name::default" strings so populateGroups can
     * read the default part. It reads realmSecondary without opening it, so it depends on
     * buildGroupTitles having run first. It looks the trail up by
     * AppConstants.Defaults.selectionId only.
     */
    private List<String> buildSavedGroupTitles(Context context) {
        List<String> groupTitles = new ArrayList<>();

        //Add the two fixed groups
        String allWaypoints = context.getString(R.string.all_waypoints) + "::null";
        // The "::null" suffix makes the fixed entries split into exactly two parts, so they pass
        // the length check in populateGroups just like category entries.
        String sideTrails = context.getString(R.string.side_trail_waypoints) + "::null";
        groupTitles.add(allWaypoints);
        groupTitles.add(sideTrails);

        //Get the data for the associated Route Object
        RealmResults<Trail> rlmRealTrail = realmSecondary.where(Trail.class)
                .equalTo("androidTrailId", AppConstants.Defaults.selectionId)
                .findAll();

        if (rlmRealTrail.size() > 0) {
            Trail trail = rlmRealTrail.get(0);
            //Get the array of strings ....for the category groupings
            if (trail.getCategories() == null) {
                realmSecondary.beginTransaction();
                trail.setCategoryItem(getActivity().getString(R.string.default_category_list));
                realmSecondary.commitTransaction();
            }

            //These will be in the form name::default
            List<String> categoryList = trail.getCategories();
            if (categoryList != null) {
                // Keep only "name::default" entries so the indexes match buildGroupTitles.
                for (String category : categoryList) {
                    // Example: "Camps::camp" is kept, while "Camps" alone is skipped, as in
                    // buildGroupTitles.
                    if (category.split("::").length == 2) groupTitles.add(category);
                }
            }
        }

        return groupTitles;

    }

    //Returns True if it is in the list
    private boolean isVisibleInAllWaypoints(Waypoint waypoint) {
        // Any row id other than -1, including 0, counts as on the main list. Only -1 rows fall
        // through to the town guide test.
        if (waypoint.getRowId() != -1) {
            return true;
        }

        // A -1 row appears only when it is its own town guide (town guide equals waypoint id) and
        // the selected-route toggle is on. Every other -1 row is hidden from All Waypoints.
        if (waypoint.getTownGuideRaw() != null) {
            if (waypoint.getTownGuide().equals(waypoint.getWaypointId())) {
                //Side of trail waypoint .... show in All Waypoints only if the toggle is on
                if (settings.isSelectedRouteActive()) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSideTrail(Waypoint waypoint) {
        // Row id 0 counts as a side trail here and as visible in isVisibleInAllWaypoints, so such
        // a waypoint lands in both fixed groups.
        if (waypoint.getRowId() == -1 || waypoint.getRowId() == 0) {
            return true;
        }
        return false;
    }

    //Check if any of the given names is in the comma separated field
    private boolean matchesAnyRoute(String waypointRouteField, String[] groupTitles) {

        if (waypointRouteField != null && !waypointRouteField.equals("")) {
            String[] waypointRoutes = waypointRouteField.split(",");
            if (waypointRoutes != null) {

                for (int i = 0; i < groupTitles.length; i++) {
                    for (int j = 0; j < waypointRoutes.length; j++) {
                        if (groupTitles[i].equals(waypointRoutes[j])) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;

    }

    /**
     * Rebuilds groupTitles and waypointsByGroup from scratch. If the list passed in is empty, it
     * loads the waypoints itself. If there are still none, it returns false and leaves the
     * previous groups in place. Groups are built in this order: the fixed groups, the category
     * groups, one group per town guide, and last the My Location row. On any other path it returns
     * true.
     */
    private boolean populateGroups(Context context, List<Waypoint> waypoints) {
        if (waypoints.size() == 0) {
            //Nothing passed in, load them
            waypoints = loadWaypoints(context);
            if (waypoints.size() == 0) return false;
        }

        // New collections are created each time, so groups from an earlier route disappear.
        // setupListView must then build a new adapter to see them.
        groupTitles = new ArrayList<>();
        waypointsByGroup = new HashMap<>();

        //Get the group titles
        List<String> trailGroupTitles = buildGroupTitles(context);

        int numberOfGroups = 0;
        if (trailGroupTitles != null) numberOfGroups = trailGroupTitles.size();
        // Same index order as trailGroupTitles; entry i is split below to get the default part of
        // category i.
        List<String> savedGroupTitles = buildSavedGroupTitles(context);
        String allWaypoints = context.getString(R.string.all_waypoints);
        String sideTrails = context.getString(R.string.side_trail_waypoints);

        int start = 0;
        // The first two titles from both builders are always the fixed groups, so the category
        // loop below starts at index 2.
        int numDefaultGroups = 2;
        for (int i  = start; i < (numDefaultGroups); i++) {

            String chapterTitle = trailGroupTitles.get(i);
            groupTitles.add(i, chapterTitle);

            List<Waypoint> groupWaypoint = new ArrayList(); //A List of waypoints in Group i

            String[] savedGroup = savedGroupTitles.get(i).split("::");

            if (savedGroup.length == 2) {
                int waypointIndex = 0;

                int listSize = waypoints.size();
                for (int j = 0; j < listSize; j++) {
                    Waypoint waypoint = waypoints.get(j);

                    // Only the two fixed titles reach this loop, so each waypoint is tested
                    // against one of the two visibility rules.
                    if ((chapterTitle.equals(allWaypoints) && isVisibleInAllWaypoints(waypoint))
                            || (chapterTitle.equals(sideTrails) && isSideTrail(waypoint))) {
                        groupWaypoint.add(waypointIndex, waypoint);
                        waypointIndex++;
                    }
                }
                //Add a list of waypoint to the Group
                waypointsByGroup.put(groupTitles.get(i), groupWaypoint);

            }

        }

        // Entries at index 2 and above are trail categories.
        if (numberOfGroups > numDefaultGroups) {

            for (int i = numDefaultGroups; i < numberOfGroups; i++) {
                int savedSize = savedGroupTitles.size();
                // Guards the get(i) on the saved list. When this is false, no title is added at
                // index i.
                if (savedSize >= i + 1) {

                    String categoryName = trailGroupTitles.get(i);
                    groupTitles.add(i, categoryName);

                    //Add the waypoints to this listing if they are to be displayed
                    boolean displayGroup = true;

                    List<Waypoint> groupWaypoint = new ArrayList(); //A List of waypoints in Group i

                    // Example: saved "Water::water" gives routeName "water". A waypoint joins this
                    // group when one of its icons equals "water".
                    String[] routeElement = savedGroupTitles.get(i).split("::");

                    if (routeElement.length == 2) {

                        String routeName = routeElement[1];

                        // Default direction takes one pass in loaded order, which is on-trail
                        // waypoints followed by side trails, as loadWaypoints appends them.
                        if (userPrefs.isDirectionDefault()) {
                            //Keep the waypoints in their loaded order
                            int nextIndex = 0;

                            int listSize = waypoints.size();
                            for (int j = 0; j < listSize; j++) {
                                Waypoint waypoint = waypoints.get(j);

                                // With the toggle off, -1 rows are left out; with it on, every
                                // waypoint is a candidate.
                                if (settings.isSelectedRouteActive() == false) {
                                    //In the Side-Trail toggle is OFF
                                    //don't add side trail waypoints
                                    if (waypoint.getRowId() == -1) {
                                        displayGroup = false;
                                    } else {
                                        displayGroup = true;
                                    }
                                } else {
                                    displayGroup = true;
                                }

                                //Get rid of Town Guides
                                if (groupTitles.get(i).equals(context.getString(R.string.towns_amp_services))) displayGroup = false;

                                if (displayGroup) {
                                    if (matchesAnyRoute(routeName, waypoint.getIconsArray())) {
                                        groupWaypoint.add(nextIndex, waypoint);
                                        nextIndex++;
                                    }
                                }
                            }
                            //Add a list of waypoint to the Group
                            waypointsByGroup.put(groupTitles.get(i), groupWaypoint);

                        } else {
                            //Get the Side-Trail waypoints first
                            int listSize = waypoints.size();
                            // Reverse direction takes two passes that share nextIndex. The first
                            // pass adds side-trail rows, and only while the toggle is on. The
                            // second adds every non -1 row, with no toggle test. So side trails
                            // come before on-trail waypoints.
                            int nextIndex = 0;
                            for (int j = 0; j < listSize; j++) {
                                Waypoint waypoint = waypoints.get(j);

                                if (settings.isSelectedRouteActive()) {
                                    //Toggle is ON
                                    if (waypoint.getRowId() == -1) {

                                        //Get rid of Town Guides
                                        if (groupTitles.get(i).equals(context.getString(R.string.towns_amp_services))) displayGroup = false;

                                        if (displayGroup) {
                                            if (matchesAnyRoute(routeName, waypoint.getIconsArray())) {
                                                groupWaypoint.add(nextIndex, waypoint);
                                                nextIndex++;
                                            }
                                        }
                                    }
                                }
                            }

                            //Get the On-Trail waypoints
                            for (int j = 0; j < listSize; j++) {
                                Waypoint waypoint = waypoints.get(j);

                                if (waypoint.getRowId() != -1) {

                                    //Get rid of Town Guides
                                    if (groupTitles.get(i).equals(context.getString(R.string.towns_amp_services))) displayGroup = false;

                                    if (displayGroup) {
                                        if (matchesAnyRoute(routeName, waypoint.getIconsArray())) {
                                            groupWaypoint.add(nextIndex, waypoint);
                                            nextIndex++;
                                        }
                                    }
                                }
                            }

                            //Add a list of waypoint to the Group
                            waypointsByGroup.put(groupTitles.get(i), groupWaypoint);

                        }
                    }
                }
            }
        }

        //Add a group for each town guide waypoint, followed after the named groups
        int groupCount = trailGroupTitles.size();

        int listSize = waypoints.size();
        for (int i = 0; i < listSize; i++) {
            Waypoint waypoint = waypoints.get(i);
            if (waypoint.getTownGuide() != null) {
                // A waypoint whose town guide id is its own id heads a group. Example: waypoint
                // "T1" with town guide "T1" starts a group titled with its localized description.
                // The group holds T1 first, then every other waypoint whose town guide is "T1", in
                // loaded order.
                if (waypoint.getTownGuide().equals(waypoint.getWaypointId())) {
                    //On-trail Town guide
                    boolean isValid = false;
                    //for side trail waypoints on, otherwise must not be side trail waypoint
                    if (settings.isSelectedRouteActive() == true || (settings.isSelectedRouteActive() == false && waypoint.getRowId() != -1)) isValid = true;

                    if ((isValid)) {
                        groupTitles.add(groupCount, settings.getLocalizedDescription(waypoint));
                        groupCount++;

                        List<Waypoint> groupWaypoint = new ArrayList(); //A List of waypoints in Group i

                        //new Side Guide waypoint ... make it first in the list
                        groupWaypoint.add(0, waypoint);
                        int waypointIndex = 1;

                        //Check if there are others that also have it as a town guide
                        for (int j = 0; j < listSize; j++) {
                            Waypoint nextWaypoint = waypoints.get(j);
                            if (nextWaypoint.getTownGuide() != null) {
                                if (nextWaypoint.getTownGuide().equals(waypoint.getWaypointId())
                                        && !nextWaypoint.getWaypointId().equals(waypoint.getWaypointId())) {
                                    //It's not the selected side guide, add it
                                    groupWaypoint.add(waypointIndex, nextWaypoint);
                                    waypointIndex++;
                                }
                            }
                        }
                        //Add a list of waypoint to the Group
                        waypointsByGroup.put(groupTitles.get(groupCount - 1), groupWaypoint);
                    }
                }
            }
        }
        //Add on the My Location option
        addMyLocationEntry(context);

        return true;
    }

    /**
     * Reads the current selection and route from the waypoint Realm. Rows with _id 1 or 0 are
     * sorted by trail_distance, or by trail_name then distance when there is no primary and the
     * toggle is on. Rows with _id -1 are sorted by trail_name and distance, ascending in the
     * default direction and descending otherwise. Side-trail rows are appended after the others.
     */
    private List<Waypoint> loadWaypoints(Context context) {
        // Called from loadIfNeeded too, possibly before onCreate has created settings.
        if (settings == null) settings = new AppDataManager(context);

        boolean isPrimaryExists = settings.isPrimaryExists();
        boolean selectedRouteActive = settings.isSelectedRouteActive();
        String routeName = settings.getCurrentRouteName();
        // userPrefs is static and set in onCreate; this line needs it to be non-null.
        boolean defaultDirection = userPrefs.isDirectionDefault();

        RealmResults<Waypoint> rlmRealWaypoints;
        RealmResults<Waypoint> rlmRealWaypointsNoMileage;
        RealmInstances realmInstances = new RealmInstances();
        Realm realmLocal = realmInstances.openWaypoints(getActivity());

        //On-trail waypoints
        if ((!isPrimaryExists) && selectedRouteActive) {
            rlmRealWaypoints = (RealmResults<Waypoint>) realmLocal.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.selectionId)
                    .equalTo("route_name", routeName)
                    .beginGroup()
                        .equalTo("_id", 1)
                        .or()
                        .equalTo("_id", 0)
                    .endGroup()
                    .findAll().sort("trail_name", Sort.ASCENDING, "trail_distance", Sort.ASCENDING);
        } else {
            rlmRealWaypoints = (RealmResults<Waypoint>) realmLocal.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.selectionId)
                    .equalTo("route_name", routeName)
                    .beginGroup()
                        .equalTo("_id", 1)
                        .or()
                        .equalTo("_id", 0)
                    .endGroup()
                    .findAll().sort("trail_distance", Sort.ASCENDING);
        }

        if (defaultDirection) {
            //For side trail waypoints
            rlmRealWaypointsNoMileage = (RealmResults<Waypoint>) realmLocal.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.selectionId)
                    .equalTo("route_name", routeName)
                    .equalTo("_id", -1)
                    .findAll().sort("trail_name", Sort.ASCENDING, "trail_distance", Sort.ASCENDING);

        } else {
            //For side trail waypoints
            rlmRealWaypointsNoMileage = (RealmResults<Waypoint>) realmLocal.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.selectionId)
                    .equalTo("route_name", routeName)
                    .equalTo("_id", -1)
                    .findAll().sort("trail_name", Sort.DESCENDING, "trail_distance", Sort.DESCENDING);
        }

        //Make a copy so it can be used after the Realm is closed
        List<Waypoint> waypoints = realmLocal.copyFromRealm(rlmRealWaypoints);
        waypoints.addAll(realmLocal.copyFromRealm(rlmRealWaypointsNoMileage));
        realmLocal.close();
        return waypoints;
    }

    /**
     * Returns false when the fragment's list view does not exist yet (getListView throws
     * IllegalStateException before the view is created) or when groups have not been built. The
     * listeners are attached before the group checks, so a false return may still leave them on
     * the list.
     */
    private boolean setupListView(Context context) {
        //Set up the ExpandListView
        try {
            listView = (ExpandableListView) getListView();
        } catch (IllegalStateException e) {
            //The list view isn't available yet
            return false;
        }

        // Scroll state is saved on every scroll-state change, so a reload within the same view
        // keeps the position even without onSaveInstanceState.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (listView != null) {
                    listState = listView.onSaveInstanceState();
                    listPosition = listView.getFirstVisiblePosition();
                    View v = listView.getChildAt(0);
                    if (v == null) {
                        itemPosition = 0;
                    } else {
                        // The top of the first visible child is its offset in pixels, negative
                        // when the row is partly scrolled off. setSelectionFromTop reuses it.
                        itemPosition = v.getTop();
                    }
                }
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //Don't Care
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick( ExpandableListView parent, View view, int groupPosition, int childPosition, long id ) {

                // Each child row's tag holds its waypoint id. The My Location row has the tag
                // "my_location" and is not reported. Returning false leaves the click to the
                // list's default handling.
                String waypointId = (String) view.getTag();
                if (!waypointId.equals("my_location")) waypointListener.onWaypointSelected(waypointId);
                return false;
            }
        });

        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    // The array was sized at the first setup, so a group added by a later reload
                    // can be past its end. The catch below swallows that case.
                    groupExpanded[groupPosition] = true;
                    //The My Location is looked up in group 0
                    if (groupPosition == 0) {

                        // Finds the index of the My Location row in the first group so expanding
                        // it scrolls there.
                        List<Waypoint> waypoints = (waypointsByGroup.get(groupTitles.get(0)));

                        int pos = 0;
                        int listSize = waypoints.size();
                        for (int i = 0; i < listSize; i++) {
                            try {
                                Waypoint waypoint = waypoints.get(i);
                                if (waypoint.getWaypointId().equals("my_location")) {
                                    pos = i;
                                    break;
                                }
                            } catch (IllegalStateException e) {
                                // The object may have been removed in the background
                            }
                        }
                        if (!userPrefs.isDirectionDefault()) {
                            // In reverse direction the index is counted from the end: with 10 rows
                            // and My Location at 3, pos becomes 7.
                            pos = listSize - pos;
                        }

                        // ListFragment's setSelection takes a flat list position, not a child
                        // index within the group.
                        setSelection(pos);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                }
            }
        });

        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Ignores groups beyond the array's fixed size, the same case the expand listener
                // catches.
                if (groupPosition > groupExpanded.length-1) return;
                groupExpanded[groupPosition] = false;
            }
        });

        if (groupTitles == null) return false;
        if (waypointsByGroup == null) return false;

        // Built only once groups exist; the adapter reads groupTitles and waypointsByGroup
        // directly.
        adapter = new TrailSet(context, groupTitles, waypointsByGroup);

        //Set the waypoint adapter
        if (listView != null) {
            listView.setAdapter(adapter);
            // On the first setup every group starts collapsed. Later setups, after a reload or on
            // a retained instance, reapply the saved flags to the new adapter.
            if (groupExpanded == null) {
                //default the groups to closed
                groupExpanded = new boolean[groupTitles.size()];
                for (int i = 0; i < groupExpanded.length; i++) {
                    groupExpanded[i] = false;
                }
            } else {
                for (int i = 0; i < groupExpanded.length; i++) {
                    if (groupExpanded[i]) {
                        listView.expandGroup(i);
                    } else {
                        listView.collapseGroup(i);
                    }
                }
            }

            // listState is null until a scroll or a saved bundle has filled it, so a fresh list
            // stays at the top.
            if (listState != null) {
                listView.onRestoreInstanceState(listState);
                listView.setSelectionFromTop(listPosition, itemPosition);
            }
        }

        return true;
    }

    /**
     * Sets the click handlers for the three buttons. It runs after each successful setupListView,
     * so the handlers are replaced on every reload.
     */
    private void setupButtons() {

        scrollToMyLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] allGroups = settings.splitWaypointNames(AppConstants.Defaults.selectionId);

                //Find the position index of the my location in the first group
                List<Waypoint> waypoints = (waypointsByGroup.get(groupTitles.get(0)));
                // The count of names from splitWaypointNames is used directly as the group
                // position passed to setSelectedGroup.
                int numGroup = allGroups.length;
                int numPosition = 0;

                int listSize = waypoints.size();
                for (int i = 0; i < listSize; i++) {
                    Waypoint waypoint = waypoints.get(i);
                    if (waypoint.getWaypointId().equals("my_location")) {
                        numPosition = i;
                        break;
                    }
                }
                if (!userPrefs.isDirectionDefault()) {
                    listSize = listSize - numPosition;
                    // As in the expand listener, the reverse direction counts from the end: with
                    // listSize 10 and numPosition 3, the result is 7.
                    numPosition = listSize;
                }

                final int delayPosition = numPosition;
                listView.setSelectedGroup(numGroup);
                // setSelectedGroup moves to the group, then setSelection moves to the flat
                // position of the My Location row.
                setSelection(delayPosition);

            }
        });

        scrollToTownsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] allGroups = settings.splitWaypointNames(settings.getGuideCategory(AppConstants.Defaults.selectionId));

                // Targets the group at the last index of the guide-category name list.
                int numGroup = allGroups.length - 1;

                listView.setSelectedGroup(numGroup);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String buttonText = searchButton.getText().toString();

                //words found in strings.xml
                String closeSearch = getResources().getString(R.string.search);

                // The button text stands for the search state: the "search" text means the search
                // view is hidden. The result-row click handler also resets the text, which keeps
                // this test in step with the view.
                if (buttonText.equals(closeSearch)) {
                    searchButton.setText(R.string.close_search);
                    searchView.setVisibility(View.VISIBLE);
                } else {
                    searchButton.setText(R.string.search);
                    searchView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Puts a My Location row into each distance-ordered group, positioned by the trail point
     * nearest the stored location. Any row with the localized My Location id is removed from every
     * group first. Nothing is done when there is no primary and the toggle is on.
     */
    private void addMyLocationEntry(Context context) {

        if (settings.isPrimaryExists() == false && settings.isSelectedRouteActive()) {
            return;
        }

        final GeoHelper geoHelper = new GeoHelper();

        double myLatitude = geoHelper.getStoredLocation(context).getLatitude();
        double myLongitude = geoHelper.getStoredLocation(context).getLongitude();

        //Find nearest waypoint to me ...
        final TrailPoint tp = settings.findNearestPointForMode(myLatitude, myLongitude);
        if (tp != null) {
            double miles = geoHelper.distanceMeters(myLatitude, tp.getLatitude(), myLongitude,
                    tp.getLongitude());
            geoHelper.roundTo(miles, 1);
        }

        //Remove any existing My Location entry
        int numGroups = groupTitles.size();
        List<Waypoint> waypoints;
        int removeIndex = -1;
        for (int i = 0; i < numGroups; i++) {
            waypoints = waypointsByGroup.get(groupTitles.get(i));
            if (waypoints != null) {
                int listSize = waypoints.size();
                for (int j = 0; j < listSize; j++) {
                    Waypoint waypoint = waypoints.get(j);
                    if (waypoint.getWaypointId().equals(context.getString(R.string.my_location))) {
                        removeIndex = j;
                        break;
                    }
                }
                if (removeIndex != -1) {
                    waypoints.remove(removeIndex);

                }
            }
        }
        // With no nearest point, the old rows are removed and no new ones are added.
        if (tp == null) return;

        //Insert My Location before the first waypoint at or past the nearest trail point's distance
        final double myDistance = tp.getDistance();
        numGroups = groupTitles.size();
        for (int i = 0; i < numGroups; i++) {
            final String groupName = groupTitles.get(i);

            // These groups hold -1 side-trail rows, which have no trail distance to compare. Town
            // guide groups are not skipped here.
            if (groupName.equals(context.getString(R.string.towns_amp_services)) ||
                    groupName.equals(context.getString(R.string.side_trail_waypoints))) {
                //Side trail waypoints are -1, no distance
                continue;
            }

            waypoints = waypointsByGroup.get(groupTitles.get(i));
            int listSize = waypoints.size();
            int insertIndex = -1;
            for (int j = 0; j < listSize; j++) {
                Waypoint waypoint = waypoints.get(j);
                // Finds the first waypoint at or beyond the point's distance. With distances 2.0,
                // 5.5, 9.1 and myDistance 5.5, insertIndex is 1, so My Location sits just before
                // the 5.5 row.
                if (myDistance <= waypoint.getTrailDistance()) {
                    insertIndex = j;
                    break;
                }
            }
            // A distance past every waypoint, or an empty group, appends at the end.
            if (insertIndex == -1) {
                //Past the last waypoint, append
                insertIndex = waypoints.size();
            }

            int goalId = 1;
            // A new object is made for each group, so no two lists share one instance.
            Waypoint waypoint = new Waypoint(
                    goalId,
                    AppConstants.Defaults.selectionId,
                    settings.getCurrentRouteName(),
                    tp.getTrailName(),
                    context.getString(R.string.my_location),
                    "my_location",
                    null,
                    "my_location",
                    tp.getLatitude(),
                    tp.getLongitude(),
                    tp.getElevation(),
                    tp.getDistance(),
                    context.getString(R.string.my_location),
                    context.getString(R.string.my_location),
                    null,
                    context.getString(R.string.my_location),
                    context.getString(R.string.my_location));

            waypoints.add(insertIndex, waypoint);
        }
    }

    /**
     * On first creation the instance is retained, so groups, expansion flags, the scroll state and
     * the loaded flag survive configuration changes. settings and userPrefs are created before any
     * load can read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            setRetainInstance(true);
        }

        settings = new AppDataManager(getActivity());
        userPrefs = new DistanceUnits(getActivity());
    }

    /**
     * Inflates the layout and finds the buttons. The towns button is hidden unless a
     * guide-category name contains the Towns & Services text. Scroll state saved in the bundle is
     * read back, and the waypoint Realm and the search adapter are set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.guide_layout, container, false);
        searchButton = (Button) rootView.findViewById(R.id.waypoint_button);
        scrollToMyLocationButton = (ImageButton) rootView.findViewById(R.id.scroll_to_my_location_button);
        scrollToTownsButton = (ImageButton) rootView.findViewById(R.id.scroll_to_towns_button);

        boolean townsAndServicesExist = false;

        if (settings == null) settings = new AppDataManager(getActivity());

        String[] routeNames = settings.splitWaypointNames(settings.getGuideCategory(AppConstants.Defaults.selectionId));
        int listSize = routeNames.length;
        for (int i = 0; i < listSize; i++) {
            // A substring check, so any name containing the localized text counts.
            if (routeNames[i].contains(getActivity().getString(R.string.towns_amp_services))) {
                townsAndServicesExist = true;
            }
        }

        if (!townsAndServicesExist) {
            scrollToTownsButton.setVisibility(View.GONE);
        }

        //To persist the position through a rotation
        if (savedInstanceState != null) {
            // A bundle written while there was no list view has none of these keys, giving null
            // and 0.
            listState = savedInstanceState.getParcelable(LIST_STATE_KEY);
            listPosition = savedInstanceState.getInt(LIST_POSITION_KEY);
            itemPosition = savedInstanceState.getInt(ITEM_POSITION_KEY);
        }
        RealmInstances realmInstances = new RealmInstances();
        // Assigned unconditionally, so any handle left open from before is replaced without being
        // closed here.
        realmPrimary = realmInstances.openWaypoints(getActivity());

        //Initiate searchview
        searchView = (RealmSearchView) rootView.findViewById(R.id.search_view);
        // The arguments search "search_column" with automatic updates, case-insensitive matching
        // and ascending order by "trail_distance". No secondary field is given, so an empty query
        // matches every waypoint of the route.
        searchResultsAdapter = new SearchResultsAdapter(
                getActivity(),
                realmPrimary,
                "search_column",
                true,
                Case.INSENSITIVE,
                Sort.ASCENDING,
                "trail_distance", null);
        searchView.setAdapter(searchResultsAdapter);

        return rootView;
    }

    /**
     * Fetches the waypoints from the local Realm if needed.
     */
    public void loadIfNeeded(Context context) {
        // A failed earlier load leaves loaded false, so the next call tries again.
        if (!loaded)
            loadAndPopulate(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        Globals.getInstance().setTrackingEnabled(false);

    }

    /**
     * Fetches the waypoints from the local Realm and rebuilds the ExpandableList.
     */
    public void loadAndPopulate(Context savedContext) {
        // populateGroups' boolean result is not checked. loaded depends only on setupListView,
        // which works from whatever groups exist and returns false if none were ever built.
        List<Waypoint> waypoints = loadWaypoints(savedContext);
        if (waypoints != null) {
            populateGroups(savedContext, waypoints);
            boolean success = setupListView(savedContext);
            if (success) {
                setupButtons();
                loaded = true;
            } else {
                loaded = false;
            }
        } else {
            loaded = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // getActivity is null once the fragment is detached; loading then waits for a later
        // resume.
        if (getActivity() != null) {
            if (settings == null) settings = new AppDataManager(getActivity());

            // Make sure the data is loaded
            if (!loaded)
                loadAndPopulate(getActivity());
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without a list view nothing is written to the bundle.
        if (listView != null) {
            //Restore the listing position on return
            listState = listView.onSaveInstanceState();
            listPosition = listView.getFirstVisiblePosition();
            View listItem = listView.getChildAt(0);
            if (listItem == null) {
                itemPosition = 0;

            } else {
                itemPosition = listItem.getTop();
            }
            outState.putParcelable(LIST_STATE_KEY, listState);
            outState.putInt(LIST_POSITION_KEY, listPosition);
            outState.putInt(ITEM_POSITION_KEY, itemPosition);
        }
    }

    /**
     * realmSecondary is always reopened here because onStop set it to null. realmPrimary is opened
     * only when onCreateView has not already opened one.
     */
    @Override
    public void onStart() {
        super.onStart();
        RealmInstances realmInstances = new RealmInstances();

        if (realmPrimary == null) realmPrimary = realmInstances.openWaypoints(getActivity());
        realmSecondary = realmInstances.openTrailObjectNoMigration(getActivity());

    }

    /**
     * Both handles are closed and set to null, so buildGroupTitles and the search filter reopen
     * their Realm when used after this.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (realmPrimary != null) {
            realmPrimary.close();
            realmPrimary = null;
        }
        if (realmSecondary != null) {
            realmSecondary.close();
            realmSecondary = null;
        }
    }

    /**
     * Plain list rows also carry the waypoint id as their tag.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        String waypointId = (String) v.getTag();
        waypointListener.onWaypointSelected(waypointId);
    }

    /**
     * Callback interface which the parent activity must implement in order to be notified of waypoint selection.
     */
    public interface OnWaypointSelectedListener {
        /**
         * Called when the user taps on a waypoint.
         *
         * @param pickedItem the waypoint's id
         */
        void onWaypointSelected(String pickedItem);
    }

    public interface OnReadyListener {
        void onReady();
    }

    /**
     * Fails fast with a named message when the host does not implement the selection callback.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            waypointListener = (OnWaypointSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnWaypointSelectedListener");
        }
    }


    /**
     * Search adapter whose filter builds its own query, limited to the current selection and
     * route. Its caseSensitive field holds the automaticUpdate argument and chooses contains
     * (true) over beginsWith (false) matching. The Case value is kept separately in sensitivity.
     * The sort order is set to ascending whatever is passed.
     */
    class SearchResultsAdapter extends RealmSearchAdapter<Waypoint, SearchResultsAdapter.SearchResultViewHolder> {

        private String fieldName;
        private boolean caseSensitive;
        private Case sensitivity;
        private String query = "";
        private Sort sortOrder;
        private String sortField;
        private String secondarySortField;
        RealmRecyclerView recyclerView;

        public SearchResultsAdapter(Context context,
                                    Realm realm,
                                    String fieldName,
                                    boolean automaticUpdate,
                                    Case caseSensitive,
                                    Sort sortOrder,
                                    String sortField,
                                    String secondarySortField) {
            super(context, realm, fieldName, automaticUpdate, caseSensitive, sortOrder, sortField, secondarySortField);
            this.fieldName = fieldName;
            this.caseSensitive = automaticUpdate;
            this.sensitivity = caseSensitive;
            this.sortOrder = Sort.ASCENDING;
            this.sortField = sortField;
            this.secondarySortField = secondarySortField;

            // Constructed in onCreateView after searchView is assigned, which this lookup needs.
            // The results stay hidden until a query is typed.
            recyclerView = (RealmRecyclerView) searchView.findViewById(R.id.realm_recycler_view);

            recyclerView.setVisibility(View.GONE);

        }

        @Override
        public void filter(String query) {
            this.query = query;

            // An empty query hides the results, though the query still runs and refreshes them.
            if (query.equals("")) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }

            // The Realm may have been closed by onStop while the search view stayed alive.
            if (realmPrimary == null) {
                RealmInstances realmInstances = new RealmInstances();
                realmPrimary = realmInstances.openWaypoints(getActivity());
            }

            RealmQuery rlmQuery = realmPrimary.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.selectionId)
                    .equalTo("route_name", settings.getCurrentRouteName());

            // With an empty query, only a non-null secondary field narrows the results. Here null
            // is passed, so every waypoint of the route matches.
            if (this.query.isEmpty() && secondarySortField != null) {
                if (caseSensitive) {
                    rlmQuery = rlmQuery.contains(fieldName, secondarySortField, sensitivity);
                } else {
                    rlmQuery = rlmQuery.beginsWith(fieldName, secondarySortField, sensitivity);
                }
            } else if (!this.query.isEmpty()) {
                if (caseSensitive) {
                    rlmQuery = rlmQuery.contains(fieldName, this.query, sensitivity);
                } else {
                    rlmQuery = rlmQuery.beginsWith(fieldName, this.query, sensitivity);
                }
            }

            RealmResults<Waypoint> queryResult = rlmQuery.findAll();

            // Sorted by trail_distance, ascending.
            if (sortField != null) {
                queryResult = queryResult.sort(sortField, sortOrder);
            }

            // Hands the new results to the base adapter.
            updateRealmResults(queryResult);
        }

        @Override
        public void onBindFooterViewHolder(SearchResultViewHolder holder, int position) {
            super.onBindFooterViewHolder(holder, position);
            // The footer gets an empty click handler, so tapping it does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public void onBindRealmViewHolder(SearchResultViewHolder holder, int position) {
            // realmResults holds the results last passed to updateRealmResults.
            Waypoint waypoint = realmResults.get(position);

            holder.row.bind(waypoint);
            holder.row.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //Close the search view on selection
                    searchButton.setText(R.string.search);
                    // Hiding the search view and resetting the text together keeps the search
                    // button's text-based toggle correct.
                    searchView.setVisibility(View.GONE);
                    waypointListener.onWaypointSelected(waypoint.getWaypointId());
                }
            });
        }

        @Override
        public SearchResultViewHolder onCreateFooterViewHolder(ViewGroup parent) {
            // Footer rows are built from their own layout and carry a footer text view.
            View v = inflater.inflate(R.layout.footer_view, parent, false);
            TextView footerView = (TextView) v.findViewById(R.id.footer_text_view);
            return new SearchResultViewHolder((FrameLayout)v, footerView);

        }

        @Override
        public SearchResultViewHolder onCreateRealmViewHolder(ViewGroup parent, int viewType) {
            // Each result row is a new TrailSearchRowView bound in onBindRealmViewHolder.
            return new SearchResultViewHolder(new TrailSearchRowView(parent.getContext()));
        }

        /**
         * ViewHolder class that contains a row view for the RecyclerView's item's.
         */
        class SearchResultViewHolder extends RealmSearchViewHolder {

            /**
             * Set only by the row constructor; footer holders leave it null, and only realm rows
             * bind it.
             */
            private TrailSearchRowView row;

            public SearchResultViewHolder(FrameLayout container, TextView footerTextView) {
                super(container, footerTextView);
            }

            public SearchResultViewHolder(TrailSearchRowView itemView) {
                super(itemView);

                row = itemView;
            }
        }
    }

}
