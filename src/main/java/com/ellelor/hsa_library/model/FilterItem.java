/*
 * Stores one row of the flat three-level filter list that FilterHeader.rebuildFilterItems builds:
 * level 1 for a header, 2 for a selection and 3 for a subselection. parent holds the text of the
 * row above, and numChildren counts the kept rows below. The checked, inQuery and expanded flags
 * are the user's state: both constructors start them false, and rebuildFilterItems copies them
 * over from matching old rows. The string constants name fields for Realm queries.
 */
package com.ellelor.hsa_library.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.b1;

public class FilterItem extends RealmObject implements b1 {

    /**
     * These flags are not part of an item's identity in syncWith or in the matching done by
     * rebuildFilterItems, so they can change without breaking a match.
     */
    private boolean checked, inQuery, expanded;
    /**
     * parent is null at level 1, and subheader is the header's subheader at every level and may be
     * null.
     */
    private String text, subheader, parent;

    /**
     * Set by rebuildFilterItems to 1, 2 or 3; numChildren is nonzero only on items that kept
     * children.
     */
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

    public int getLevel() { return realmGet$level(); }
    public String getText() { return realmGet$text(); }
    public String getSubheader() { return realmGet$subheader(); }
    public String getParent() { return realmGet$parent(); }
    public int getNumChildren() { return realmGet$numChildren(); }
    public boolean isInQuery() { return realmGet$inQuery(); }
    public boolean isExpanded() { return realmGet$expanded(); }
    public boolean isChecked() { return realmGet$checked(); }
    public void setLevel(int level) { realmSet$level(level); }
    public void setText(String text) { realmSet$text(text); }
    public void setSubheaderValue(String subheader) { realmSet$subheader(subheader); }
    public void setNumChildren(int numChildren) { realmSet$numChildren(numChildren); }
    public void setParent(String parent) { realmSet$parent(parent); }
    public void setInQuery(boolean inQuery) { realmSet$inQuery(inQuery); }
    public void setExpanded(boolean expanded) { realmSet$expanded(expanded); }
    public void setChecked(boolean checked) { realmSet$checked(checked); }


    @Override
    public String toString() { return "text: " + realmGet$text(); }
    /**
     * Level 3 items, and selections under a header without a subheader, report false because
     * rebuildFilterItems leaves their count at 0.
     */
    public boolean hasChildren() {
        return (realmGet$numChildren() > 0) ? true : false;
    }
    // On a case-insensitive match, takes over the spelling of the other item.
    public boolean syncWith(FilterItem existingFilterItem) {
        // Identity here matches the query in rebuildFilterItems: the same level and numChildren,
        // text equal when case is ignored, and subheader and parent equal when case is ignored or
        // both null. Matching "easy" against "Easy" sets text to "Easy" and returns true; the
        // flags are not copied.
        boolean same;
        if (realmGet$level() == existingFilterItem.getLevel() &&
                realmGet$text().equalsIgnoreCase(existingFilterItem.getText()) &&
                (realmGet$subheader() == null ? existingFilterItem.getSubheader() == null
                        : realmGet$subheader().equalsIgnoreCase(existingFilterItem.getSubheader())) &&
                (realmGet$parent() == null ? existingFilterItem.getParent() == null
                        : realmGet$parent().equalsIgnoreCase(existingFilterItem.getParent())) &&
                realmGet$numChildren() == existingFilterItem.getNumChildren()) {
            same = true;
            if (!realmGet$text().equals(existingFilterItem.getText())) {
                setText(existingFilterItem.getText());
            }
            // A null subheader or parent is left as it is, since the match already required the
            // other item's value to be null too.
            if (realmGet$subheader() != null && !realmGet$subheader().equals(existingFilterItem.getSubheader())) {
                setSubheaderValue(existingFilterItem.getSubheader());
            }
            if (realmGet$parent() != null && !realmGet$parent().equals(existingFilterItem.getParent())) {
                setParent(existingFilterItem.getParent());
            }
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public boolean realmGet$inQuery() {
        return inQuery;
    }

    @Override
    public void realmSet$numChildren(int value) {
        numChildren = value;
    }

    @Override
    public void realmSet$subheader(String str) {
        subheader = str;
    }

    @Override
    public boolean realmGet$expanded() {
        return expanded;
    }

    @Override
    public boolean realmGet$checked() {
        return checked;
    }

    @Override
    public void realmSet$parent(String str) {
        parent = str;
    }

    @Override
    public String realmGet$subheader() {
        return subheader;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$text(String str) {
        text = str;
    }

    @Override
    public void realmSet$level(int value) {
        level = value;
    }

    @Override
    public String realmGet$parent() {
        return parent;
    }

    @Override
    public void realmSet$inQuery(boolean value) {
        inQuery = value;
    }

    @Override
    public int realmGet$numChildren() {
        return numChildren;
    }

    @Override
    public void realmSet$checked(boolean value) {
        checked = value;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$expanded(boolean value) {
        expanded = value;
    }
}
