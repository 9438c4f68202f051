package com.ellelor.hsa_library.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.f1;

import java.util.ArrayList;
import java.util.List;

import com.ellelor.hsa_library.AppConstants;

/**
 * Selections and subselections are kept as comma-separated strings, unlike the "::" joins in
 * FilterHeader. The header and subheader setters never store null.
 */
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
     * The order is boxed, so getOrder can return null.
     */
    @RealmField(name = "trail_length")
    private Double order;
    @RealmField(name = "notes")
    private String note;
    
    @Ignore
    public static final String SELECTION_ID = "selection_id";
    
    public SelectionRecord() {
    }

    public SelectionRecord(String key, String selections, String subselections, String header, String subheader, double order, String note) {
        setKey(key);
        setSelections(selections);
        setSubselections(subselections);
        setHeader(header);
        setSubheader(subheader);
        setOrder(order);
        setNote(note);
    }

    /**
     * String.split drops trailing empty parts, so "a,b," gives [a, b].
     */
    public String[] getSelectionArray() {
        if (L3() == null) { return null; }
        return L3().split(",");
    }

    public List<String> getSelectionList() {
        List<String> selectionList = new ArrayList<>();
        if (L3() == null) { return null; }
        String[] strArray = L3().split(",");
        for (int a=0; a<strArray.length; a++) {
            selectionList.add(strArray[a]);
        }
        return selectionList;
    }

    /**
     * Returns null both when nothing is stored and when the value is only commas: "," splits to an
     * empty array.
     */
    public List<String> getSubselectionList() {
        if (t2() == null) { return null; }
        List<String> subselectionList = new ArrayList<>();
        String[] strArray = t2().split(",");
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
        if (t2() == null) {
            return null;
        } else {
            return t2().split(",");
        }
    }

    public String getHeader() { return S(); }
    public String getKey() { return b(); }
    public String getNote() { return e2(); }
    public Double getOrder() { return F4(); }
    public String getSubheader() { return z3(); }
    /**
     * A null header falls back to AppConstants.Defaults.HEADER.
     */
    public void setHeader(String header) {
        if (header == null) {
            X0(AppConstants.Defaults.HEADER);
        } else {
            X0(header);
        }
    }

    public void setKey(String key) { d(key); }
    public void setNote(String note) { N2(note); }
    public void setOrder(Double order) { d2(order); }
    public void setSelections(String selections) { l5(selections); }
    /**
     * A null subheader falls back to AppConstants.Defaults.SUBHEADER.
     */
    public void setSubheader(String subheader) {
        if (subheader == null) {
            S3(AppConstants.Defaults.SUBHEADER);
        } else {
            S3(subheader);
        }
    }
    public void setSubselections(String subselections) { b1(subselections); }

    @Override
    public Double F4() {
        return order;
    }

    @Override
    public String L3() {
        return selectionValues;
    }

    @Override
    public void N2(String str) {
        note = str;
    }

    @Override
    public String S() {
        return header;
    }

    @Override
    public void S3(String str) {
        subheader = str;
    }

    @Override
    public void X0(String str) {
        header = str;
    }

    @Override
    public String b() {
        return key;
    }

    @Override
    public void b1(String str) {
        subselections = str;
    }

    @Override
    public void d(String str) {
        key = str;
    }

    @Override
    public void d2(Double value) {
        order = value;
    }

    @Override
    public String e2() {
        return note;
    }

    @Override
    public void l5(String str) {
        selectionValues = str;
    }

    @Override
    public String t2() {
        return subselections;
    }

    @Override
    public String z3() {
        return subheader;
    }

    /**
     * The ids of the selection's primary trails (the stored selections).
     */
    public String[] getPrimaryIds() { return getSelectionArray(); }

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
