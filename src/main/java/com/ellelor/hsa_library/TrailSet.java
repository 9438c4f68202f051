/*
 * Turns each group's waypoints into display rows once, at construction, and leaves drawing them to
 * the parent adapter. The static rows builder runs before the superclass exists and reads the
 * direction setting itself. The constructor reads the same setting again into reversed.
 * getChildView relies on both readings agreeing, so that a child position maps back to the
 * waypoint its row was built from. Waypoint lists are kept by reference, not copied.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The guide's grouped waypoint list, drawn by TrailExpandableListAdapter from "icon;title\nmileage"
 * rows. Each child view's tag is the waypoint id, which the list's click listener reads. Outside
 * the default direction the children of a group are shown last to first.
 */
public class TrailSet extends TrailExpandableListAdapter {

    private final List<String> groupTitles;
    private final HashMap<String, List<Waypoint>> waypointsByGroup;
    private final boolean reversed;

    public TrailSet(Context context, List<String> groupTitles, HashMap<String, List<Waypoint>> waypointsByGroup) {
        // rows is static because it runs as a superclass constructor argument, before any field of
        // this object is set.
        super(context, groupTitles, rows(context, waypointsByGroup));
        this.groupTitles = groupTitles;
        this.waypointsByGroup = waypointsByGroup;
        this.reversed = !new DistanceUnits(context).isDirectionDefault();
    }

    private static HashMap<String, List<String>> rows(Context context, HashMap<String, List<Waypoint>> waypointsByGroup) {
        AppDataManager formatter = new AppDataManager(context);
        boolean reversed = !new DistanceUnits(context).isDirectionDefault();
        HashMap<String, List<String>> rows = new HashMap<>();
        for (String title : waypointsByGroup.keySet()) {
            List<String> group = new ArrayList<>();
            for (Waypoint waypoint : waypointsByGroup.get(title)) {
                String[] icons = waypoint.getIconsArray();
                String mileage = formatter.formatWaypointMileage(waypoint);
                // Inserting at 0 builds the group back to front, so waypoints A, B, C become rows
                // C, B, A; otherwise each row is appended. A waypoint without icons is drawn with
                // "town", and the mileage line is left off when formatting gives null.
                group.add(reversed ? 0 : group.size(), (icons != null && icons.length > 0 ? icons[0] : "town") + ";"
                        + formatter.getLocalizedDescription(waypoint) + (mileage != null ? "\n" + mileage : ""));
            }
            rows.put(title, group);
        }
        return rows;
    }

    /**
     * The drawable R.drawable.mkr_<icon>, falling back to mkr_town as the waypoint details do;
     * 0 when neither exists.
     */
    static int markerIcon(String icon) {
        try {
            // Looks the generated field up by name; getInt takes null because the field is static.
            return R.drawable.class.getField("mkr_" + icon).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            try {
                return R.drawable.class.getField("mkr_town").getInt(null);
            } catch (NoSuchFieldException | IllegalAccessException e1) {
                return 0;
            }
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        List<Waypoint> waypoints = waypointsByGroup.get(groupTitles.get(groupPosition));
        // Undoes the order built in rows: with three waypoints and reversed set, child 0 takes
        // index 2.
        row.setTag(waypoints.get(reversed ? waypoints.size() - 1 - childPosition : childPosition).getWaypointId());
        return row;
    }
}
