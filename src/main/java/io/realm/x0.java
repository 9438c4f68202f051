/*
 * Declares getter and setter pairs for six stored double columns of a bounds record: minimum,
 * maximum and middle values on both the X and Y axes.
 */
package io.realm;

/**
 * Accessors of the stored "Bounds" columns.
 */
public interface x0 {
    double realmGet$minX();
    void realmSet$minX(double value);
    double realmGet$minY();
    void realmSet$minY(double value);
    double realmGet$maxX();
    void realmSet$maxX(double value);
    double realmGet$maxY();
    void realmSet$maxY(double value);
    double realmGet$midX();
    void realmSet$midX(double value);
    double realmGet$midY();
    void realmSet$midY(double value);
}
