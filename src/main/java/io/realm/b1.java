/*
 * Declares paired realmGet$ and realmSet$ accessors for eight properties: inQuery, expanded and
 * checked as boolean, numChildren and level as int, and subheader, parent and text as String;
 * every getter has a matching setter of the same type.
 */
package io.realm;

public interface b1 
{
    public boolean realmGet$inQuery();

    public void realmSet$numChildren(int value);

    public void realmSet$subheader(String value);

    public boolean realmGet$expanded();

    public boolean realmGet$checked();

    public void realmSet$parent(String value);

    public String realmGet$subheader();

    public int realmGet$level();

    public void realmSet$text(String value);

    public void realmSet$level(int value);

    public String realmGet$parent();

    public void realmSet$inQuery(boolean value);

    public int realmGet$numChildren();

    public void realmSet$checked(boolean value);

    public String realmGet$text();

    public void realmSet$expanded(boolean value);
}
