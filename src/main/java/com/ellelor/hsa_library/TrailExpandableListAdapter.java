/*
 * Feeds an ExpandableListView with bold group headers and child rows that each show a marker icon
 * and a description. Groups come from the header list in order, and each group's children are
 * found by looking the header title up in the map, so every header needs a map entry or getChild
 * and getChildrenCount throw. Views are inflated only when the list offers no view to reuse.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

public class TrailExpandableListAdapter extends BaseExpandableListAdapter 
{
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    
    /**
     * The list and map are stored as passed, so changes made to them later by the caller show up
     * here and need notifyDataSetChanged.
     */
    public TrailExpandableListAdapter(Context context, List<String> listDataHeader,
            HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }
 
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }
 
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is why hasStableIds returns false.
        return childPosition;
    }
 
    @Override
    public View getChildView(int groupPosition, final int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
 
        final String childText = (String) getChild(groupPosition, childPosition);
 
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.trail_register_list_item, null);
        }
        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.guide_text);
        // child text is "iconId;description"
        String[] t1 = childText.split(";");
        // Only the first two parts are used, so a child text needs at least one ';': for
        // "camp;Shelter" the icon id is "camp" and the shown text is "Shelter".
        String iconId = t1[0];
        String desc = t1[1];
        txtListChild.setText(desc);
        ImageView iconView = (ImageView) convertView
          .findViewById(R.id.guide_icon);        
        try {
          // The icon resource is found by reflection on the generated drawable class, so "camp"
          // needs a drawable named mkr_camp. If none exists, the exception is printed and the
          // ImageView keeps whatever image it had, which on a reused view is the previous row's.
          Field iconRef = R.drawable.class.getField("mkr_" + iconId);
          int iconResId = iconRef.getInt(null);
          iconView.setImageResource(iconResId);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
          e.printStackTrace();
        }
        
        return convertView;
    }
 
    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }
 
    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }
 
    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }
 
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
 
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
 
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
 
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
