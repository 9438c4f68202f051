/*
 * Mirrors the filter definitions kept on Parse into the local filter Realm and turns them into the
 * rows the filter list is drawn from. refreshFromParse fetches the FilterHeader objects for this
 * app group and hands them to saveParseHeaders. That method checks them and builds FilterHeader
 * rows, and it replaces the stored headers, FilterItem rows and FilterEntry rows when the header
 * set differs. It then fills each FilterEntry with the trail ids whose filter JSON names it,
 * prunes ids of trails no longer stored, and ends with rebuildFilterItems.
 */
package com.ellelor.hsa_library.model;

import android.content.Context;

import com.ellelor.hsa_library.Globals;
import com.ellelor.hsa_library.R;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.RealmInstances;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.z0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterHeader extends RealmObject implements z0 {

    private String header;
    private String subheader;
    /**
     * Sort key for rebuildFilterItems; a Parse header without an order gets -1, which puts it
     * ahead of any header with a larger order.
     */
    private double order;
    private String appGroup;
    /**
     * Selection names joined with "::", e.g. "Easy::Hard", and split again by getSelectionList.
     */
    private String selections;
    /**
     * Parsed by getSubselectionMap; saveParseHeaders stores it only for a header that has a
     * subheader.
     */
    private String subselections;

    public static final String HEADER = "header";
    public static final String SUBHEADER = "subheader";
    public static final String ORDER = "order";
    public static final String APP_GROUP = "app_group";
    public static final String SELECTIONS = "selections";
    public static final String SUBSELECTIONS = "subselections";

    public FilterHeader() {
    }

    public FilterHeader(String header, String subheader, double order, String appGroup, String selections, String subselections) {
        setHeader(header);
        setSubheader(subheader);
        setOrder(order);
        setAppGroup(appGroup);
        setSelections(selections);
        setSubselections(subselections);
    }

    private static List<String> copyList(List<String> list) {
        List<String> newList = new ArrayList<>();
        for (int i=0; i<list.size(); i++) {
            newList.add(list.get(i));
        }
        return newList;
    }


    private static boolean sameFilterHeaders(List<FilterHeader> listA, RealmResults<FilterHeader> listB) {
        FilterHeader headerA, headerB;
        boolean result = true;
        // Empty on either side counts as different, so when no Parse header passes the checks and
        // nothing is stored yet, the stored headers, entries and items are still cleared.
        if (listA == null || listB == null || listA.size() == 0 || listB.size() == 0) { return false; }
        if (listA.size() != listB.size()) { return false; }
        // Matching uses FilterHeader.equals, which ignores appGroup, and ignores order: the sizes
        // must be equal and each element of one list must equal some element of the other, checked
        // in both directions.
        for (int a=0; a<listA.size(); a++) {
            headerA = listA.get(a);
            boolean found = false;
            for (int b=0; b<listB.size(); b++) {
                headerB = listB.get(b);
                if (headerA.equals(headerB)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        // Repeats are not counted, so [x, x, y] and [x, y, y] pass as the same set.
        for (int b=0; b<listB.size(); b++) {
            headerB = listB.get(b);
            boolean found = false;
            for (int a=0; a<listA.size(); a++) {
                headerA = listA.get(a);
                if (headerB.equals(headerA)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return result;
    }

    /**
     * find() runs the query synchronously, so this blocks its thread until Parse answers. Nothing
     * is saved when no header comes back, and a ParseException leaves the local data as it was.
     */
    public static void refreshFromParse(Context context) {
        List<ParseObject> results = null;
        String appGroup = context.getString(R.string.app_group);
        ParseQuery<ParseObject> headerQuery = ParseQuery.getQuery("FilterHeader");
        headerQuery.whereEqualTo("app_group", appGroup);
        try {
            results = headerQuery.find();
            if (results != null && results.size() > 0) {
                saveParseHeaders(context, results);
            }
        } catch (com.parse.ParseException pe) {
        }
    }

    // Create filter headers from the Parse headers, rebuild the filter entries when they changed,
    // assign the stored trails to the entries and rebuild the filter items.
    private static void saveParseHeaders(Context context, List<ParseObject> headerList) {
        int a, b, c;
        String header, subheader, selections, subselections, appGroup;
        String selectionName, subselectionName, filterName, trailId;
        double order;
        ParseObject parseHeader;
        FilterEntry filterEntry;
        List<String> selectionList, subselectionList, trailIdList, deleteList;
        List<List<String>> subSubList;
        List<FilterEntry> entryList, filterList;
        FilterHeader headerItem, fHeader;
        FilterEntry filterItem, itemEntry;
        RealmResults<FilterHeader> filterHeaders = null;
        List<FilterHeader> fullHeaderList;
        RealmResults<FilterItem> allItems;
        RealmResults<FilterEntry> existingEntries;
        Map<String, List<String>> subselectionMap;

        RealmInstances ri = new RealmInstances();
        // This one filter Realm serves headers, entries and items, including inside
        // rebuildFilterItems, and it is closed on both return paths.
        Realm realm = ri.openFilter(context);
        // The stored headers are read before any change so that they can be compared with the new
        // set below.
        filterHeaders = realm.where(FilterHeader.class).findAll();

        fullHeaderList = new ArrayList<>();

        for (a=0; a<headerList.size(); a++) {
            parseHeader = headerList.get(a);
            appGroup = parseHeader.getString("app_group");
            header = parseHeader.getString("header");
            // A null or empty header drops the whole Parse object.
            if (header != null && header.equals("")) {
                header = null;
            }
            if (header == null) {
                continue;
            }
            Object tempNum = parseHeader.get("order");
            // A missing order becomes -1, and any Number type from Parse is accepted through
            // doubleValue.
            order = -1;
            if (tempNum != null) {
                order = ((Number) tempNum).doubleValue();
            }
            selectionList = parseHeader.getList("selections");
            if (selectionList == null || (selectionList != null && selectionList.size()== 0)) {
                continue;
            }
            subheader = parseHeader.getString("subheader");
            subSubList = parseHeader.getList("subselections");
            if (subheader != null && subheader.equals("")) {
                subheader = null;
            }
            // A subheader and subselections must come together: a subheader with an empty
            // subselection list, or subselections with no subheader, drops the object.
            if (subheader != null && (subSubList == null || subSubList.size() == 0)) {
                continue;
            }
            if (subheader == null && subSubList != null) {
                continue;
            }
            selections = joinSelections(selectionList);
            // The subselections are matched to selectionList by index; see joinSubselections.
            subselections = joinSubselections(selectionList, subSubList);
            headerItem = new FilterHeader(header, subheader, order, appGroup, selections, subselections);
            fullHeaderList.add(headerItem);
        }

        // Only a changed header set clears the stored items and entries. Otherwise the entries
        // keep their trail ids and only the trail steps below run.
        if (!sameFilterHeaders(fullHeaderList, filterHeaders)) // changed?
        {
            // Delete and re-insert the headers.

            if (filterHeaders.size() > 0) {
                realm.beginTransaction();
                filterHeaders.deleteAllFromRealm();
                realm.commitTransaction();
            }
            realm.beginTransaction();
            // copyToRealm stores managed copies, and fullHeaderList keeps its unmanaged objects,
            // whose getters are read again below outside any transaction.
            realm.copyToRealm(fullHeaderList);
            realm.commitTransaction();

            // Delete the filter items, then delete and re-insert the filter entries.

            allItems = realm.where(FilterItem.class).findAll();
            // Items are derived from entries, so they are cleared together and recreated by
            // rebuildFilterItems at the end.
            if (allItems.size() > 0) {
                realm.beginTransaction();
                allItems.deleteAllFromRealm();
                realm.commitTransaction();
            }

            entryList = new ArrayList<>();
            for (a = 0; a < fullHeaderList.size(); a++) {
                fHeader = fullHeaderList.get(a);
                selectionList = fHeader.getSelectionList();
                header = fHeader.getHeader();
                subheader = fHeader.getSubheader();
                subselectionMap = fHeader.getSubselectionMap(); // includes selection name as key
                if (selectionList != null) {
                    for (b = 0; b < selectionList.size(); b++) {
                        selectionName = selectionList.get(b);
                        // Each selection gets an entry named header:selection, e.g.
                        // "Difficulty:Easy".
                        filterName = header + ":" + selectionName;
                        filterEntry = new FilterEntry(filterName);
                        entryList.add(filterEntry);
                        // Only a header with a subheader and a parsed subselection map gets
                        // second-level entries.
                        if (subheader == null || subselectionMap == null || subselectionMap.size() == 0) {
                            continue;
                        }
                        subselectionList = subselectionMap.get(selectionName);
                        if (subselectionList == null || subselectionList.size() == 0) {
                            continue;
                        }
                        for (c = 0; c < subselectionList.size(); c++) {
                            subselectionName = subselectionList.get(c);
                            // Subselection entries use the selection name, not the header, as
                            // prefix: selection Easy, subheader Surface and subselection Dirt give
                            // "Easy/Surface:Dirt".
                            filterName = selectionName + "/" + subheader + ":" + subselectionName;
                            filterEntry = new FilterEntry(filterName);
                            entryList.add(filterEntry);
                        }
                    }
                }
            }

            existingEntries = realm.where(FilterEntry.class).findAll();
            if (existingEntries.size() > 0) {
                realm.beginTransaction();
                existingEntries.deleteAllFromRealm();
                realm.commitTransaction();
            }
            realm.beginTransaction();
            // The new entries start with no trail ids; the loop over trails below fills them.
            realm.copyToRealm(entryList);
            realm.commitTransaction();
        }

        trailIdList = new ArrayList<>();
        AppDataManager adm = new AppDataManager(context);

        Realm trailRealm = ri.openTrailObjectNoMigration(context);
        RealmResults<Trail> allTrails = trailRealm.where(Trail.class).findAll();
        // With no trails stored, nothing is tagged or pruned and rebuildFilterItems is not called,
        // so the items stay as left above.
        if (allTrails.size() == 0) {
            trailRealm.close();
            realm.close();
            Globals.getInstance().setUpdatingTracks(false);
            return;
        }

        // Get the trailIds so we can close the open Realm.

        for (a = 0; a < allTrails.size(); a++) {
            trailIdList.add(allTrails.get(a).getAndroidTrailId());
        }
        trailRealm.close();

        for (a = 0; a < trailIdList.size(); a++) {
            trailId = trailIdList.get(a);
            // The value is a JSON object whose keys are entry prefixes and whose arrays list names
            // under them; null means the trail has no filter data.
            String hetXml = adm.getFilterValue(trailId);
            if (hetXml == null) {
                continue;
            }
            org.json.simple.parser.JSONParser hetTrailParser = new org.json.simple.parser.JSONParser( );
            try {
                org.json.simple.JSONObject hm = (org.json.simple.JSONObject) hetTrailParser.parse( hetXml );
                Set<String> keys = hm.keySet();
                for (String str : keys) {
                    org.json.simple.JSONArray objectArray = (org.json.simple.JSONArray) hm.get(str);
                    if (objectArray == null || objectArray.size() == 0) {
                        continue;
                    }
                    for (c = 0; c < objectArray.size(); c++) {
                        // A key and one of its values form an entry name: key "Difficulty" with
                        // "Easy" looks up "Difficulty:Easy", and key "Easy/Surface" with "Dirt"
                        // looks up "Easy/Surface:Dirt". A name with no stored entry is skipped.
                        filterName = str + ":" + (String) objectArray.get(c);
                        filterList = realm.where(FilterEntry.class).equalTo(FilterEntry.FILTER_NAME, filterName).findAll();
                        if (filterList.size() == 0) {
                            continue;
                        }
                        itemEntry = filterList.get(0);
                        // add id if missing
                        realm.beginTransaction();
                        // addSelection ignores an id the entry already has, so a rerun over
                        // unchanged data writes no duplicates.
                        itemEntry.addSelection(trailId);
                        realm.commitTransaction();
                    }
                }
            } catch ( org.json.simple.parser.ParseException e ) {
                // Unparseable JSON skips only that trail.
                e.printStackTrace();
            }
        }

        // Clean up any filterEntry lists that have trails not stored.

        filterList = realm.where(FilterEntry.class).findAll();
        int ffSize = filterList.size();
        for (a = 0; a < ffSize; a++) {
            filterEntry = filterList.get(a);
            List<String> fList = filterEntry.getSelectionList();
            if (fList == null || fList.size() == 0) {
                continue;
            }
            deleteList = new ArrayList<>();
            // deleteList ends up as the entry's ids minus the current trail ids; for example
            // "t1::t9" with trails [t1, t2] gives [t9].
            filterItem = realm.copyFromRealm(filterEntry);
            deleteList.addAll(filterItem.getSelectionList());
            deleteList.removeAll(trailIdList);
            if (deleteList.size() > 0) {
                realm.beginTransaction();
                filterEntry.removeSelections(deleteList);
                realm.commitTransaction();
            }
        }

        // Items are rebuilt on every run that finds trails, even when the headers did not change,
        // so they follow the current trail tagging.
        rebuildFilterItems(realm);
        realm.close();
        Globals.getInstance().setUpdatingTracks(false);
    }


    private static String joinSelections(List<String> selectionList) {
        String str, name;
        // Returns null when there are no selections; ["Easy", "Hard"] gives "Easy::Hard". A name
        // that contains "::" would split apart when getSelectionList reads it back.
        if (selectionList == null || selectionList.size() == 0) { return null; }
        str = selectionList.get(0);
        if (selectionList.size() > 0) {
            for (int c=1; c<selectionList.size(); c++) {
                name = selectionList.get(c);
                str = str + "::" + name;
            }
        }
        return str;
    }

    /**
     * subselectionList is read by the same index as selectionList, and selections past its end are
     * left out. For example, selections ["Easy", "Hard"] with [["Dirt", "Rock"], []] give
     * "Easy,Dirt,Rock". Selections with a null name or an empty list are left out. Names must not
     * contain "," or "::".
     */
    private static String joinSubselections(List<String> selectionList, List<List<String>> subselectionList) {
        String str, selectionName, name;
        List<String> list;
        str = null;
        if (selectionList == null || selectionList.size() == 0 ||
                subselectionList == null || subselectionList.size() == 0) { return null; }
        for (int b=0; b<selectionList.size(); b++) {
            selectionName = selectionList.get(b);
            list = b < subselectionList.size() ? subselectionList.get(b) : null;
            if (selectionName == null || list == null || list.size() == 0) { continue; }
            if (str == null) {
                str = selectionName;
                for (int c=0; c<list.size(); c++) {
                    str = str + "," + list.get(c);
                }
            } else {
                str = str + "::" + selectionName;
                for (int c=0; c<list.size(); c++) {
                    str = str + "," + list.get(c);
                }
            }
        }
        return str;
    }

    /**
     * Rebuilds the flat FilterItem list from the stored headers and entries, keeping only
     * selections and subselections whose entry holds at least one trail id. It begins its own
     * transactions, so the Realm must be open and must not already be in a transaction.
     */
    public static void rebuildFilterItems(Realm realm) {
        RealmResults<FilterHeader> headerList;
        List<String> selectionList;
        List<String> subselectionList;
        FilterHeader fHeader;
        Map<String, List<String>> subselectionMap;
        FilterItem filterHeader, filterItem, filterSubheader;
        String header, subheader, selectionName, entryName, subselectionName;
        RealmList<FilterItem> parentList, parentSelectionList;
        RealmList<FilterItem> filterItems;
        List<FilterEntry> entryList;
        RealmResults<FilterItem> existingItems, allItems;
        FilterItem existingItem, fItem;

        // Ascending order of headers sets the order of the item groups in filterItems.
        headerList = realm.where(FilterHeader.class).findAll().sort("order", Sort.ASCENDING);
        filterItems = new RealmList<>();
        for (int a=0; a<headerList.size(); a++) {
            fHeader = headerList.get(a);
            header = fHeader.getHeader();
            selectionList = fHeader.getSelectionList();
            subheader = fHeader.getSubheader();
            subselectionMap = fHeader.getSubselectionMap();
            if (selectionList == null || selectionList.size() == 0) { continue; }
            // Level 1 is the header item; it has no parent but still carries the subheader.
            filterHeader = new FilterItem(1, header, subheader, null, 0);
            parentList = new RealmList<>();
            for (int b=0; b<selectionList.size(); b++) {
                selectionName = selectionList.get(b);
                // Looks up the same header:selection name that saveParseHeaders created.
                entryName = filterHeader.getText() + ":" + selectionName;
                entryList = realm.where(FilterEntry.class).equalTo(FilterEntry.FILTER_NAME, entryName).findAll();
                if (entryList.size() == 0) { continue; }
                List<String> sList = entryList.get(0).getSelectionList();
                // A selection with no tagged trails gets no item at all.
                if (sList == null || sList.size() == 0) { continue; }
                // Level 2 is the selection item, and its parent is the header text.
                filterSubheader = new FilterItem(2, selectionName, subheader, filterHeader.getText(), 0);
                if (subheader != null && subselectionMap != null) {
                    subselectionList = subselectionMap.get(selectionName);
                    parentSelectionList = new RealmList<>();
                    for (int c=0; subselectionList != null && c<subselectionList.size(); c++) {
                        subselectionName = subselectionList.get(c);
                        // Matches the selection/subheader:subselection names built in
                        // saveParseHeaders.
                        entryName = selectionName + "/" + filterSubheader.getSubheader() + ":" + subselectionName;
                        entryList = realm.where(FilterEntry.class).equalTo(FilterEntry.FILTER_NAME, entryName).findAll();
                        if (entryList.size() == 0) { continue; }
                        sList = entryList.get(0).getSelectionList();
                        if (sList == null || sList.size() == 0) { continue; }
                        // Level 3 is the subselection item, and its parent is the selection name
                        // only, not the header.
                        filterItem = new FilterItem(3, subselectionName, subheader, filterSubheader.getText(), 0);
                        parentSelectionList.add(filterItem);
                        // Children are added before their parent: header H with selection S1
                        // (subselections a, b) and selection S2 (subselection c) yields a, b, S1,
                        // c, S2, H.
                        filterItems.add(filterItem);
                    }
                    // Under a subheader, a selection is kept only when at least one of its
                    // subselections has trails, and numChildren then counts those.
                    if (parentSelectionList.size() > 0) {
                        filterSubheader.setNumChildren(parentSelectionList.size());
                        filterItems.add(filterSubheader);
                    }
                    // A selection left out of filterItems is not counted among the header's children.
                    if (parentSelectionList.size() == 0) continue;
                } else {
                    // Without a subheader, the selection is kept with numChildren 0.
                    filterItems.add(filterSubheader);
                }

                parentList.add(filterSubheader);
            }
            if (parentList.size() > 0) {
                // numChildren counts the level 2 items kept, and a header with none of them is
                // left out.
                filterHeader.setNumChildren(parentList.size());
                filterItems.add(filterHeader);
            }
        }

        // Carries the user's expanded, checked and inQuery state over from the old items. A match
        // needs the same level and numChildren, and text, subheader and parent equal when case is
        // ignored, so an item whose child count changed starts unchecked and collapsed.
        for (int a=0; a<filterItems.size(); a++) {
            fItem = filterItems.get(a);
            existingItems = realm.where(FilterItem.class)
                    .equalTo(FilterItem.LEVEL, fItem.getLevel())
                    .equalTo(FilterItem.TEXT, fItem.getText(), Case.INSENSITIVE)
                    .equalTo(FilterItem.SUBHEADER, fItem.getSubheader(), Case.INSENSITIVE)
                    .equalTo(FilterItem.PARENT, fItem.getParent(), Case.INSENSITIVE)
                    .equalTo(FilterItem.NUM_CHILDREN, fItem.getNumChildren())
                    .findAll();
            if (existingItems.size() > 0) {
                existingItem = existingItems.get(0);
                // keep the state of the matching stored item
                fItem.setExpanded(existingItem.isExpanded());
                fItem.setChecked(existingItem.isChecked());
                fItem.setInQuery(existingItem.isInQuery());
            }
        }
        // Delete and re-insert the filter items.

        allItems = realm.where(FilterItem.class).findAll();

        // The old items are deleted only after their state has been read above.
        if (allItems.size() > 0) {
            realm.beginTransaction();
            allItems.deleteAllFromRealm();
            realm.commitTransaction();
        }

        realm.beginTransaction();
        // insert writes the unmanaged items without returning managed copies, so filterItems
        // itself stays unmanaged.
        realm.insert(filterItems);
        realm.commitTransaction();
    }

    public String getAppGroup() { return realmGet$appGroup(); }
    public String getHeader() { return realmGet$header(); }
    public double getOrder() { return realmGet$order(); }
    public String getSelections() { return realmGet$selections(); }
    public List<String> getSelectionList() {
        List<String> selectionList = new ArrayList<>();
        // Unlike FilterEntry.getSelectionList, an empty string is not treated as absent here: it
        // gives a list holding one empty name.
        if (realmGet$selections() == null) {
            return null;
        }
        String[] strArray = realmGet$selections().split("::");
        for (int a = 0; a < strArray.length; a++) {
            selectionList.add(strArray[a]);
        }
        return selectionList;
    }
    public String getSubheader() { return realmGet$subheader(); }
    public List<String> getSubheaderList() {
        List<String> subheaderList = new ArrayList<>();
        if (realmGet$subheader() == null) {
            return null;
        }
        // Splits on "::", so a subheader without that separator gives a one-element list.
        String[] strArray = realmGet$subheader().split("::");
        for (int a = 0; a < strArray.length; a++) {
            subheaderList.add(strArray[a]);
        }
        return subheaderList;
    }
    public String getSubselections() { return realmGet$subselections(); }

    // Subselections are stored in the database as entries separated by "::".
    // Each entry starts with the selection name as key,
    // followed by the subselection names, all separated by commas.

    public Map<String, List<String>> getSubselectionMap() {
        List<String> list;
        Map<String, List<String>> hashMap = new HashMap<>();
        if (realmGet$subselections() == null) {
            return null;
        }
        // For example "Easy,Dirt,Rock::Hard,Mud" gives {Easy=[Dirt, Rock], Hard=[Mud]}. A repeated
        // selection name keeps only its last list, and key order is not kept because the result is
        // a HashMap.
        String[] subselectionItems = realmGet$subselections().split("::");
        for (int a=0; a<subselectionItems.length; a++) {
            String[] selectionArray = subselectionItems[a].split(",");
            list = new ArrayList<>();
            String key = selectionArray[0];
            for (int b=1; b<selectionArray.length; b++) {
                list.add(selectionArray[b]);
            }
            hashMap.put(key, list);
        }
        return hashMap;
    }

    public void setAppGroup(String appGroup) { realmSet$appGroup(appGroup); }
    public void setHeader(String header) { realmSet$header(header); }
    public void setOrder(double order) { realmSet$order(order); }
    @Override
    public boolean equals(Object other) {
        // Compares header, subheader, order, selections and subselections but not appGroup, which
        // is what sameFilterHeaders relies on to detect a change. The order values must be exactly
        // equal as doubles.
        if ( !(other instanceof FilterHeader) ) {
            return false;
        }
        if ( other == this ) {
            return true;
        }
        final FilterHeader filterHeader = (FilterHeader) other;
        return filterHeader != null &&
                this.realmGet$header().equals(filterHeader.getHeader()) &&
                (this.realmGet$subheader() == null ? filterHeader.getSubheader() == null : this.realmGet$subheader().equals(filterHeader.getSubheader())) &&
                this.realmGet$order() == filterHeader.getOrder() &&
                this.realmGet$selections().equals(filterHeader.getSelections()) &&
                (this.realmGet$subselections() == null ? filterHeader.getSubselections() == null : this.realmGet$subselections().equals(filterHeader.getSubselections()));
    }
    public void setSelections(String selections) { realmSet$selections(selections); }
    public void setSubheader(String subheader) { realmSet$subheader(subheader); }
    public void setSubselections(String subselections) { realmSet$subselections(subselections); }
    @Override
    public String toString() { return "header: " + realmGet$header() + ", subheader: " + realmGet$subheader() + ", order: " + realmGet$order() + ", app_group: " + realmGet$appGroup() + ", selections: " + realmGet$selections() + ", subselections: " + realmGet$subselections(); }
    @Override
    public void realmSet$subselections(String str) {
        subselections = str;
    }
    @Override
    public String realmGet$appGroup() {
        return appGroup;
    }
    @Override
    public void realmSet$subheader(String str) {
        subheader = str;
    }
    @Override
    public String realmGet$subheader() {
        return subheader;
    }
    @Override
    public void realmSet$appGroup(String str) {
        appGroup = str;
    }
    @Override
    public String realmGet$subselections() {
        return subselections;
    }
    @Override
    public void realmSet$selections(String str) {
        selections = str;
    }
    @Override
    public void realmSet$header(String str) {
        header = str;
    }
    @Override
    public void realmSet$order(double value) {
        order = value;
    }
    @Override
    public double realmGet$order() {
        return order;
    }
    @Override
    public String realmGet$selections() {
        return selections;
    }
    @Override
    public String realmGet$header() {
        return header;
    }
 }
