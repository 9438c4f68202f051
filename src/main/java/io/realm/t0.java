package io.realm;

/**
 * Answers the column info and native table lookups of io.realm.internal.v.c_2 through RealmSchema.
 */
class t0 implements io.realm.internal.v.c_2.a_2 {

    /**
     * Every lookup is passed to this RealmSchema.
     */
    private final RealmSchema a;

    public t0(RealmSchema configuration) {
        this.a = configuration;
    }

    @Override
    public io.realm.internal.c_2 a(String className) {
        return a.j(className);
    }

    @Override
    public boolean b() {
        return a.o();
    }

    @Override
    public long c(String className) {
        // Gives the native pointer of the table that n returns for className.
        return a.n(className).getNativePtr();
    }
}
