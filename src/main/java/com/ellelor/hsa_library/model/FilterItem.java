package com.ellelor.hsa_library.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.b1;

/**
 * One row of the flattened filter list. Level is 1 for a header, 2 for a selection and 3 for a
 * subselection. parent holds the text of the parent item and is null on level 1.
 */
public class FilterItem extends RealmObject implements b1 {

    private boolean checked, inQuery, expanded;
    private String text, subheader, parent;

    private int level, numChildren;

    @Ignore
    public static final String CHECKED = "checked";
    @Ignore
    public static final String IN_QUERY = "inQuery";
    @Ignore
    public static final String LEVEL = "level";
    @Ignore
    public static final String TEXT = "text";
    @Ignore
    public static final String SUBHEADER = "subheader";
    @Ignore
    public static final String NUM_CHILDREN = "numChildren";
    @Ignore
    public static final String PARENT = "parent";

    /**
     * New items start collapsed, unchecked and out of the query.
     */
    public FilterItem() {
        setExpanded(false);
        setChecked(false);
        setInQuery(false);
    }

    public FilterItem(int level, String text, String subheader, String parent, int numChildren) {
        setExpanded(false);
        setChecked(false);
        setInQuery(false);
        setLevel(level);
        setText(text);
        setSubheaderValue(subheader);
        setParent(parent);
        setNumChildren(numChildren);
    }

    public int getLevel() { return c1(); }
    public String getText() { return u2(); }
    public String getSubheader() { return L(); }
    public String getParent() { return l3(); }
    public int getNumChildren() { return s1(); }
    public boolean isInQuery() { return D0(); }
    public boolean isExpanded() { return I5(); }
    public boolean isChecked() { return J0(); }
    public void setLevel(int level) { i3(level); }
    public void setText(String text) { e5(text); }
    public void setSubheaderValue(String subheader) { H(subheader); }
    public void setNumChildren(int numChildren) { F3(numChildren); }
    public void setParent(String parent) { K5(parent); }
    public void setInQuery(boolean inQuery) { p3(inQuery); }
    public void setExpanded(boolean expanded) { x0(expanded); }
    public void setChecked(boolean checked) { s5(checked); }


    @Override
    public String toString() { return "text: " + u2(); }
    public boolean hasChildren() {
        return (s1() > 0) ? true : false;
    }
    // On a case-insensitive match, takes over the spelling of the other item.
    public boolean syncWith(FilterItem existingFilterItem) {
        boolean same;
        if (c1() == existingFilterItem.getLevel() &&
                u2().equalsIgnoreCase(existingFilterItem.getText()) &&
                (L() == null ? existingFilterItem.getSubheader() == null
                        : L().equalsIgnoreCase(existingFilterItem.getSubheader())) &&
                (l3() == null ? existingFilterItem.getParent() == null
                        : l3().equalsIgnoreCase(existingFilterItem.getParent())) &&
                s1() == existingFilterItem.getNumChildren()) {
            same = true;
            if (!u2().equals(existingFilterItem.getText())) {
                setText(existingFilterItem.getText());
            }
            if (L() != null && !L().equals(existingFilterItem.getSubheader())) {
                setSubheaderValue(existingFilterItem.getSubheader());
            }
            if (l3() != null && !l3().equals(existingFilterItem.getParent())) {
                setParent(existingFilterItem.getParent());
            }
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public boolean D0() {
        return inQuery;
    }

    @Override
    public void F3(int value) {
        numChildren = value;
    }

    @Override
    public void H(String str) {
        subheader = str;
    }

    @Override
    public boolean I5() {
        return expanded;
    }

    @Override
    public boolean J0() {
        return checked;
    }

    @Override
    public void K5(String str) {
        parent = str;
    }

    @Override
    public String L() {
        return subheader;
    }

    @Override
    public int c1() {
        return level;
    }

    @Override
    public void e5(String str) {
        text = str;
    }

    @Override
    public void i3(int value) {
        level = value;
    }

    @Override
    public String l3() {
        return parent;
    }

    @Override
    public void p3(boolean value) {
        inQuery = value;
    }

    @Override
    public int s1() {
        return numChildren;
    }

    @Override
    public void s5(boolean value) {
        checked = value;
    }

    @Override
    public String u2() {
        return text;
    }

    @Override
    public void x0(boolean value) {
        expanded = value;
    }
}
