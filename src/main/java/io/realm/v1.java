/*
 * Declares short-named accessors for a model with string, numeric, boolean and list fields.
 * Default methods pair those accessors with realmGet$/realmSet$ names, so a call on a long name
 * reaches the matching short getter or setter.
 */
package io.realm;

import com.ellelor.hsa_library.model.Junction;
import com.ellelor.hsa_library.model.TrailPoint;

public interface v1 {
    public void C(String value);

    public void D(String value);

    public void D5(boolean value);

    public void J5(double value);

    /**
     * L5 and N5 return RealmList lists of TrailPoint and Junction. Z3 and n3 take lists of the same
     * element types.
     */
    public RealmList<TrailPoint> L5();

    public RealmList<Junction> N5();

    public float O2();

    public void Q0(boolean value);

    public void R1(float value);

    public double T4();

    public boolean U3();

    public void U4(String value);

    public void V4(double value);

    public void Z3(RealmList<TrailPoint> value);

    public double Z5();

    public String b2();

    public double k();

    public String l();

    public void n(String value);

    public void n3(RealmList<Junction> value);

    public void o(double value);

    public void o2(int value);

    public String s();

    public String x();

    public int y0();

    public boolean z1();

    // The names u1 uses, on the short ones above.
    default String realmGet$selectionId() { return l(); }
    default void realmSet$selectionId(String value) { n(value); }
    /**
     * The cast repeats the declared return type of L5, so it has no effect at run time.
     */
    default RealmList<TrailPoint> realmGet$trailPoints() { return (RealmList<TrailPoint>) L5(); }
    default void realmSet$trailPoints(RealmList<TrailPoint> value) { Z3(value); }
    /**
     * o2 writes pointsCount, while O2 reads lineWidth; the two names differ only in case.
     */
    default int realmGet$pointsCount() { return y0(); }
    default void realmSet$pointsCount(int value) { o2(value); }
    default RealmList<Junction> realmGet$junctions() { return (RealmList<Junction>) N5(); }
    default void realmSet$junctions(RealmList<Junction> value) { n3(value); }
    /**
     * Each getter and its setter map to unrelated short names (trailName reads x and writes C), so
     * renaming a short method means updating its default here.
     */
    default String realmGet$trailName() { return x(); }
    default void realmSet$trailName(String value) { C(value); }
    default String realmGet$trailId() { return s(); }
    default void realmSet$trailId(String value) { D(value); }
    default String realmGet$kmlColorString() { return b2(); }
    default void realmSet$kmlColorString(String value) { U4(value); }
    default float realmGet$lineWidth() { return O2(); }
    default void realmSet$lineWidth(float value) { R1(value); }
    default boolean realmGet$isRoute() { return U3(); }
    default void realmSet$isRoute(boolean value) { D5(value); }
    default boolean realmGet$isLoop() { return z1(); }
    default void realmSet$isLoop(boolean value) { Q0(value); }
    /**
     * totalAscent reads T4 and writes J5, while totalDescent reads Z5 and writes V4; the names do
     * not pair by letter.
     */
    default double realmGet$totalAscent() { return T4(); }
    default void realmSet$totalAscent(double value) { J5(value); }
    default double realmGet$totalDescent() { return Z5(); }
    default void realmSet$totalDescent(double value) { V4(value); }
    /**
     * length reads k and writes o, both as double.
     */
    default double realmGet$length() { return k(); }
    default void realmSet$length(double value) { o(value); }
}
