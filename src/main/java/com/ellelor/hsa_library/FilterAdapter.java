/*
 * Builds a two-level expandable filter list from Realm FilterItem records. Each top-level group
 * shows a header row and exactly one child, which is a nested FixedWidthExpandableListView backed
 * by a ChildFilterAdapter. The constructor preloads level-2 items per group, keyed by group text,
 * and loads level-3 items, keyed by child text, only for groups that have a subheader. Expanding
 * or collapsing a nested group writes that item's checked flag in a Realm transaction. Each time a
 * child view is built, the flag is read back to restore the expansion.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmResults;

import com.ellelor.hsa_library.model.FilterItem;

import java.util.HashMap;
import java.util.Map;

public class FilterAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final RealmResults<FilterItem> groups;
    /**
     * Keyed by group text, so two groups with the same text share one entry and the later group's
     * results win.
     */
    private final Map<String, RealmResults<FilterItem>> childrenByGroup;
    /**
     * Keyed by level-2 text across all groups and handed whole to every ChildFilterAdapter.
     */
    private final Map<String, RealmResults<FilterItem>> grandChildrenByGroup;
    /**
     * Static and replaced by an empty map in each constructor, so every instance sees the most
     * recently created map.
     */
    public static HashMap<Integer, FixedWidthExpandableListView> listViews;
    private Realm realm;
    private ChildFilterAdapter.ItemListener itemListener;

    public FilterAdapter(Context context, Realm realm, final RealmResults<FilterItem> rootFilter) {
        this.realm = realm;
        this.context = context;
        this.groups = rootFilter;

        this.childrenByGroup = new HashMap<>();
        this.grandChildrenByGroup = new HashMap<>();
        for (int i = 0; i < groups.size(); i++) {
            FilterItem group = groups.get(i);
            String parentText = group.getText();
            // Level-2 items are matched to their group by the parent field holding the group's
            // display text.
            RealmResults<FilterItem> fil = realm.where(FilterItem.class).equalTo("level",2).equalTo("parent", parentText).findAll();
            childrenByGroup.put(parentText, fil);
            // Third-level items are only loaded for groups that have a subheader
            if (groups.get(i).getSubheader() != null) {
                for (int j = 0; j < fil.size(); j ++ ){
                    String childText = fil.get(j).getText();
                    grandChildrenByGroup.put(childText, realm.where(FilterItem.class).equalTo("level",3).equalTo("parent", childText).findAll());
                }
            }
        }

        listViews = new HashMap<>();
    }

    protected interface SelectionListener {
        void onItemSelected(int i, ChildFilterAdapter adapter, FilterItem item, int position, int groupPosition, int childPosition);
        void onItemUpdated(int i, ChildFilterAdapter adapter, FilterItem item, int position, int groupPosition, int childPosition);
    }

    @Override
    public FilterItem getChild(int groupPosition, int childPosition) {
        // The single child of a group is a nested list rather than one item, so no item is
        // returned here.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup parent) {
        // The recycled view is ignored and a fresh nested list is built on every call, so
        // expansion state comes from the database rather than from a reused view.
        FixedWidthExpandableListView btv = new FixedWidthExpandableListView(this.context);
        btv.setAdapter(new ChildFilterAdapter(this.context, realm, groupPosition, childrenByGroup.get(getGroup(groupPosition).getText()), grandChildrenByGroup, new ChildFilterAdapter.ItemListener() {
            @Override
            public void onItemSelected(int i, ChildFilterAdapter adapter, FilterItem item, int position, int groupPosition, int childPosition) {
            }
        }));
        btv.setGroupIndicator(null);
        // Persist the expanded state of each child group in the database
        btv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // groupPosition is captured from getChildView, and i indexes the same level-2
                // results that were given to the nested adapter.
                FilterItem group = FilterAdapter.this.groups.get(groupPosition);
                FilterItem item = FilterAdapter.this.childrenByGroup.get(group.getText()).get(i);
                // Changing a managed Realm object must happen inside a write transaction, hence
                // the begin/commit pair around setChecked.
                FilterAdapter.this.realm.beginTransaction();
                item.setChecked(true);
                FilterAdapter.this.realm.commitTransaction();
            }
        });
        btv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                FilterItem group = FilterAdapter.this.groups.get(groupPosition);
                FilterItem item = FilterAdapter.this.childrenByGroup.get(group.getText()).get(i);
                FilterAdapter.this.realm.beginTransaction();
                item.setChecked(false);
                FilterAdapter.this.realm.commitTransaction();
            }
        });
        // Restore the stored expanded state of each child group
        int t = groups.get(groupPosition).getNumChildren();
        // The bound comes from the group's stored child count rather than the query size. For
        // example, a count of 3 visits nested groups 0, 1 and 2 and expands each one whose item is
        // checked.
        for (int i = 0; i < t; i++) {
            if (FilterAdapter.this.childrenByGroup.get(FilterAdapter.this.groups.get(groupPosition).getText()).get(i).isChecked()) {
                btv.expandGroup(i);
            } else {
                btv.collapseGroup(i);
            }
        }

        return btv;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child row: the whole nested level-2 list.
        return 1;
    }

    @Override
    public FilterItem getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

        String text = getGroup(groupPosition).getText();

        //Header
        if (view == null) {
            // The header layout is inflated only when no recycled view is supplied; otherwise the
            // existing view is rebound.
            final LayoutInflater layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflator.inflate(R.layout.filter_header, parent, false);
        }

        ImageView indicator = (ImageView) view.findViewById(R.id.indicator);
        if (isExpanded) {
            // The indicator points down (90 degrees) when expanded and returns to 0 when
            // collapsed.
            indicator.setRotation(90);
        } else {
            indicator.setRotation(0);
        }

        ((TextView) view.findViewById(R.id.header)).setText(text);

        return view;

    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, as returned by getGroupId and getChildId.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
