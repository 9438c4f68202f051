package com.ellelor.hsa_library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmResults;

import com.ellelor.hsa_library.model.FilterItem;

import java.util.Map;

/**
 * The second and third levels of one filter group. A level-2 item with subselections is a header
 * that opens onto its level-3 items; any other item is a check row. Checking a row stores the
 * item's inQuery flag, which the selector intersects when the filter screen returns.
 */
public class ChildFilterAdapter extends BaseExpandableListAdapter {

    public interface ItemListener {
        void onItemSelected(int i, ChildFilterAdapter adapter, FilterItem item, int position, int groupPosition, int childPosition);
    }

    private final Context context;
    private final Realm realm;
    private final int position;
    private final RealmResults<FilterItem> items;
    private final Map<String, RealmResults<FilterItem>> subItems;
    private final ItemListener listener;

    /**
     * @param position the level-1 group these items belong to
     * @param items    its level-2 items, which are this list's groups
     * @param subItems level-3 items by the text of their level-2 parent
     */
    public ChildFilterAdapter(Context context, Realm realm, int position, RealmResults<FilterItem> items, Map<String, RealmResults<FilterItem>> subItems, ItemListener listener) {
        this.context = context;
        this.realm = realm;
        this.position = position;
        this.items = items;
        this.subItems = subItems;
        this.listener = listener;
    }

    /**
     * A check row for the item. A tap flips its inQuery flag in a transaction and reports the
     * item, with its level as the first argument.
     */
    private View checkRow(final FilterItem item, ViewGroup parent, final int groupPosition, final int childPosition) {
        final CheckedTextView row = (CheckedTextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        row.setText(item.getText());
        row.setChecked(item.isInQuery());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realm.beginTransaction();
                item.setInQuery(!item.isInQuery());
                realm.commitTransaction();
                row.setChecked(item.isInQuery());
                listener.onItemSelected(item.getLevel(), ChildFilterAdapter.this, item, position, groupPosition, childPosition);
            }
        });
        return row;
    }

    @Override
    public FilterItem getChild(int groupPosition, int childPosition) {
        return subItems.get(getGroup(groupPosition).getText()).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        return checkRow(getChild(groupPosition, childPosition), parent, groupPosition, childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        FilterItem group = getGroup(groupPosition);
        RealmResults<FilterItem> children = subItems.get(group.getText());
        return group.hasChildren() && children != null ? children.size() : 0;
    }

    @Override
    public FilterItem getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        FilterItem group = getGroup(groupPosition);
        if (getChildrenCount(groupPosition) == 0) {
            return checkRow(group, parent, groupPosition, -1);
        }
        // Same header row as the first level, indicator turned when open.
        view = LayoutInflater.from(context).inflate(R.layout.filter_header, parent, false);
        view.findViewById(R.id.indicator).setRotation(isExpanded ? 90 : 0);
        ((TextView) view.findViewById(R.id.header)).setText(group.getText());
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
