package io.realm;

/**
 * Sort direction; {@link #a()} tells whether it is ascending.
 */
public enum u0 {
    ASCENDING(true),
    DESCENDING(false);

    /**
     * true for ASCENDING and false for DESCENDING. It is fixed per constant.
     */
    private final boolean m;

    u0(boolean ascending) {
        this.m = ascending;
    }

    public boolean a() {
        return m;
    }
}
