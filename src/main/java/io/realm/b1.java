package io.realm;

/**
 * Declares int, String and boolean accessors with no default bodies, so every implementing class
 * must supply each one.
 */
public interface b1 
{
    public boolean D0();

    public void F3(int value);

    public void H(String value);

    public boolean I5();

    public boolean J0();

    public void K5(String value);

    public String L();

    public int c1();

    public void e5(String value);

    public void i3(int value);

    public String l3();

    public void p3(boolean value);

    public int s1();

    public void s5(boolean value);

    public String u2();

    public void x0(boolean value);

    // The names a1 uses, on the short ones above.
    default int realmGet$level() { return c1(); }
    default void realmSet$level(int value) { i3(value); }
    default String realmGet$text() { return u2(); }
    default void realmSet$text(String value) { e5(value); }
    default String realmGet$subheader() { return L(); }
    default void realmSet$subheader(String value) { H(value); }
    default String realmGet$parent() { return l3(); }
    default void realmSet$parent(String value) { K5(value); }
    default int realmGet$numChildren() { return s1(); }
    default void realmSet$numChildren(int value) { F3(value); }
    default boolean realmGet$inQuery() { return D0(); }
    default void realmSet$inQuery(boolean value) { p3(value); }
    default boolean realmGet$expanded() { return I5(); }
    default void realmSet$expanded(boolean value) { x0(value); }
    default boolean realmGet$checked() { return J0(); }
    default void realmSet$checked(boolean value) { s5(value); }
}
