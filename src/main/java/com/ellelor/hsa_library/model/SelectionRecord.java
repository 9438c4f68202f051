/*
 * Holds one selection record in the Realm class GHON, with each Java field mapped to a stored
 * column of a different name. Selections and subselections are kept as comma-joined strings, and
 * the array and list getters split them on demand, returning null when nothing is stored.
 * setHeader and setSubheader replace null with the defaults in AppConstants.Defaults. The last
 * four methods give the same data under the column-based names: primary trail ids, tags, all
 * active trail ids and the two direction labels.
 */
package com.ellelor.hsa_library.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.f1;

import java.util.ArrayList;
import java.util.List;

import com.ellelor.hsa_library.AppConstants;

@RealmClass(name = "GHON")
public class SelectionRecord extends RealmObject implements f1 {

    @RealmField(name = "selection_id")
    private String key;
    @RealmField(name = "primary_trail_array_raw")
    private String selectionValues;
    @RealmField(name = "all_trail_array_raw")
    private String subselections;
    @RealmField(name = "primary_direction")
    private String header;
    @RealmField(name = "secondary_direction")
    private String subheader;
    /**
     * A boxed Double, so it can hold null through setOrder, unlike the constructor's double
     * argument.
     */
    @RealmField(name = "trail_length")
    private Double order;
    @RealmField(name = "notes")
    private String note;
    
    @Ignore
    public static final String SELECTION_ID = "selection_id";
    
    public SelectionRecord() {
    }

    /**
     * Goes through the setters, so a null header or subheader is stored as its default.
     */
    public SelectionRecord(String key, String selections, String subselections, String header, String subheader, double order, String note) {
        setKey(key);
        setSelections(selections);
        setSubselections(subselections);
        setHeader(header);
        setSubheader(subheader);
        setOrder(order);
        setNote(note);
    }

    public String[] getSelectionArray() {
        if (realmGet$selectionValues() == null) { return null; }
        // Splits on "," and drops trailing empty pieces, so "a,b," gives [a, b] and "," gives an
        // empty array.
        return realmGet$selectionValues().split(",");
    }

    public List<String> getSelectionList() {
        List<String> selectionList = new ArrayList<>();
        // Returns a new modifiable list rather than the array from split.
        if (realmGet$selectionValues() == null) { return null; }
        String[] strArray = realmGet$selectionValues().split(",");
        for (int a=0; a<strArray.length; a++) {
            selectionList.add(strArray[a]);
        }
        return selectionList;
    }

    public List<String> getSubselectionList() {
        if (realmGet$subselections() == null) { return null; }
        List<String> subselectionList = new ArrayList<>();
        String[] strArray = realmGet$subselections().split(",");
        // split never returns null, and its result is empty only for a string made of commas, e.g.
        // ",,", which gives null here, while "" gives a list holding one empty string.
        if (strArray != null && strArray.length > 0) {
            for (int b=0; b<strArray.length; b++) {
                subselectionList.add(strArray[b]);
            }
        } else {
            return null;
        }
        return subselectionList;
    }

    public String[] getSubselectionArray() {
        if (realmGet$subselections() == null) {
            return null;
        } else {
            return realmGet$subselections().split(",");
        }
    }

    public String getHeader() { return realmGet$header(); }
    public String getKey() { return realmGet$key(); }
    public String getNote() { return realmGet$note(); }
    public Double getOrder() { return realmGet$order(); }
    public String getSubheader() { return realmGet$subheader(); }
    public void setHeader(String header) {
        // setHeader never stores null; a missing header becomes AppConstants.Defaults.HEADER.
        if (header == null) {
            realmSet$header(AppConstants.Defaults.HEADER);
        } else {
            realmSet$header(header);
        }
    }

    public void setKey(String key) { realmSet$key(key); }
    public void setNote(String note) { realmSet$note(note); }
    public void setOrder(Double order) { realmSet$order(order); }
    public void setSelections(String selections) { realmSet$selectionValues(selections); }
    public void setSubheader(String subheader) {
        // As with setHeader, a missing subheader becomes AppConstants.Defaults.SUBHEADER.
        if (subheader == null) {
            realmSet$subheader(AppConstants.Defaults.SUBHEADER);
        } else {
            realmSet$subheader(subheader);
        }
    }
    public void setSubselections(String subselections) { realmSet$subselections(subselections); }

    @Override
    public Double realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$selectionValues() {
        return selectionValues;
    }

    @Override
    public void realmSet$note(String str) {
        note = str;
    }

    @Override
    public String realmGet$header() {
        return header;
    }

    @Override
    public void realmSet$subheader(String str) {
        subheader = str;
    }

    @Override
    public void realmSet$header(String str) {
        header = str;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$subselections(String str) {
        subselections = str;
    }

    @Override
    public void realmSet$key(String str) {
        key = str;
    }

    @Override
    public void realmSet$order(Double value) {
        order = value;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public void realmSet$selectionValues(String str) {
        selectionValues = str;
    }

    @Override
    public String realmGet$subselections() {
        return subselections;
    }

    @Override
    public String realmGet$subheader() {
        return subheader;
    }

    /**
     * The ids of the selection's primary trails (the stored selections).
     */
    public String[] getPrimaryIds() { return getSelectionArray(); }

    /**
     * Returns the same list as getSelectionList, including null when no selections are stored.
     */
    public List<String> getTags() { return getSelectionList(); }

    /**
     * The ids of all the selection's active trails (the stored subselections).
     */
    public String[] getActiveTrailIds() { return getSubselectionArray(); }

    /**
     * The primary and secondary direction labels.
     */
    public String[] getExtras() { return new String[] {getHeader(), getSubheader()}; }
 }
