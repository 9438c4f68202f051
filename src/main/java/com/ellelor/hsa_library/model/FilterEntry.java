/*
 * Keeps, for one filter name, the set of trail ids tagged with it, stored as a single "::"-joined
 * string in the Realm class FilterSelections. getSelectionList splits that string into a fresh
 * list. addSelection and removeSelections edit such a list and write it back through
 * setSelectionList, so ids keep the order they were added in and addSelection never adds a
 * duplicate. A managed instance must be changed inside a Realm transaction, as FilterHeader does.
 */
package com.ellelor.hsa_library.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.d1;

import java.util.ArrayList;
import java.util.List;

@RealmClass(name = "FilterSelections")
public class FilterEntry extends RealmObject implements d1 {

    /**
     * Holds the key that FilterHeader builds and queries on, in the form header:selection or
     * selection/subheader:subselection.
     */
    private String filterName;

    @RealmField(name = "trails")
    private String selections;

    @Ignore
    private List<String> selectionList;

    @Ignore
    public static final String FILTER_NAME = "filterName";

    public FilterEntry() {
    }

    public FilterEntry(String name) {
        setName(name);
    }

    public FilterEntry(String name, List<String> trailList) {
        setName(name);
        setSelectionList(trailList);
    }

    public String getName() { return realmGet$filterName(); }
    public String getSelections() { return realmGet$selections(); }

    public List<String> getSelectionList() {
        List<String> selectionList = new ArrayList<>();
        // An empty stored string counts as no ids, so callers get null rather than an empty list.
        if (realmGet$selections() == null || realmGet$selections().isEmpty()) {
            return null;
        }
        // An id that contains "::" would come back as two ids.
        String[] strArray = realmGet$selections().split("::");
        for (int a=0; a<strArray.length; a++) {
            selectionList.add(strArray[a]);
        }
        return selectionList;
    }
    public void setName(String name) { realmSet$filterName(name); }
    public void addSelection(String trailId) {
        List<String> trailIdList = getSelectionList();
        if (trailIdList == null) { trailIdList = new ArrayList<>(); }
        // Duplicates are dropped: adding "t2" to "t1::t2" leaves the string unchanged and writes
        // nothing.
        if (!trailIdList.contains(trailId)) {
            trailIdList.add(trailId);
            setSelectionList(trailIdList);
        }
    }

    public void removeSelections(List<String> trailIdList) {
        List<String> list = getSelectionList();
        list.removeAll(trailIdList);
        setSelectionList(list);
    }

    public void setSelectionList(List<String> trailList) {
        String strTrails = null;
        int a;
        // A null or empty list stores null rather than an empty string, and ["t1", "t2", "t3"] is
        // stored as "t1::t2::t3".
        if (trailList != null && trailList.size() > 0) {
            strTrails = trailList.get(0);
            if (trailList.size() > 1) {
                for (a = 1; a < trailList.size(); a++) {
                    strTrails = strTrails + "::" + trailList.get(a);
                }
            }
        }
        realmSet$selections(strTrails);
    }

    @Override
    public void realmSet$filterName(String str) {
        filterName = str;
    }

    @Override
    public void realmSet$selections(String str) {
        selections = str;
    }

    @Override
    public String realmGet$selections() {
        return selections;
    }

    @Override
    public String realmGet$filterName() {
        return filterName;
    }
}
