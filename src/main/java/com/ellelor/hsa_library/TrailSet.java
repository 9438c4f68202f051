package com.ellelor.hsa_library;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;

import java.util.HashMap;
import java.util.List;

/**
 * The guide's grouped waypoint list. Rows look like TrailExpandableListAdapter's: a bold group
 * title, and per waypoint its first marker icon with its name and mileage. Each child view's tag
 * is the waypoint id, which the list's click listener reads. Outside the default direction the
 * children of a group are shown last to first.
 */
public class TrailSet extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> groupTitles;
    private final HashMap<String, List<Waypoint>> waypointsByGroup;
    private final AppDataManager formatter;
    private final boolean reversed;

    public TrailSet(Context context, List<String> groupTitles, HashMap<String, List<Waypoint>> waypointsByGroup) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.waypointsByGroup = waypointsByGroup;
        this.formatter = new AppDataManager(context);
        this.reversed = !new DistanceUnits(context).isDirectionDefault();
    }

    /**
     * The drawable R.drawable.mkr_<icon>, falling back to mkr_town as the waypoint details do;
     * 0 when neither exists.
     */
    static int markerIcon(String icon) {
        try {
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
    public Waypoint getChild(int groupPosition, int childPosition) {
        List<Waypoint> waypoints = waypointsByGroup.get(groupTitles.get(groupPosition));
        return waypoints.get(reversed ? waypoints.size() - 1 - childPosition : childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Waypoint waypoint = getChild(groupPosition, childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.trail_register_list_item, parent, false);
        }
        String mileage = formatter.formatWaypointMileage(waypoint);
        ((TextView) convertView.findViewById(R.id.guide_text)).setText(formatter.getLocalizedDescription(waypoint)
                + (mileage != null ? "\n" + mileage : ""));
        String[] icons = waypoint.getIconsArray();
        ((ImageView) convertView.findViewById(R.id.guide_icon)).setImageResource(
                markerIcon(icons != null && icons.length > 0 ? icons[0] : "town"));
        convertView.setTag(waypoint.getWaypointId());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Waypoint> waypoints = waypointsByGroup.get(groupTitles.get(groupPosition));
        return waypoints == null ? 0 : waypoints.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        }
        TextView header = (TextView) convertView.findViewById(R.id.lblListHeader);
        header.setTypeface(null, Typeface.BOLD);
        header.setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
