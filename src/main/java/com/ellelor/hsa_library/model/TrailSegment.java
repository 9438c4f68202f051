/*
 * Holds one route point as a Realm object stored under the RoutePin name: its position, its order
 * along the route, and the ascent, descent and length values attached to it. Public read and write
 * methods wrap private getters and setters. Latitude and longitude have read methods only, so the
 * constructor is the only shown way to set them.
 */
package com.ellelor.hsa_library.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass(name = "RoutePin")
public class TrailSegment extends RealmObject implements Serializable {

    /**
     * Position of this point in the route sequence; nothing here checks it for range or
     * uniqueness.
     */
    private int order;

    private double latitude;

    private double longitude;

    private double ascent;

    private double descent;

    private double length;

    /**
     * Arguments come in the order latitude, longitude, order, then ascent, descent and length.
     */
    public TrailSegment(double latitude, double longitude, int order, double ascent, double descent, double length) {

        setLatitude(latitude);
        setLongitude(longitude);
        setOrder(order);
        setAscent(ascent);
        setDescent(descent);
        setLength(length);
    }

    /**
     * Leaves every numeric field at zero.
     */
    public TrailSegment () {

    }

    /**
     * Lists order, length, ascent and descent only; latitude and longitude are left out.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append ("order: ");
        sb.append (getOrder());
        sb.append (" length: ");
        sb.append (getLength());
        sb.append (" ascent: ");
        sb.append (getAscent());
        sb.append (" descent: ");
        sb.append (getDescent());

        return sb.toString();
    }

    // methods
    public double readAscent () {

        return getAscent();
    }

    public double readDescent() {

        return getDescent();
    }

    public double readLatitude() {

        return getLatitude();
    }

    public double readLength() {

        return getLength();
    }

    public double readLongitude() {

        return getLongitude();
    }

    public int readOrder() {

        return getOrder();
    }

    public void writeAscent (double value) {
        setAscent (value);
    }

    public void writeDescent (double value) {
        setDescent (value);
    }

    public void writeLength (double value) {
        setLength (value);
    }

    public void writeOrder(int value) {
        setOrder (value);
    }

    private int getOrder () {
        return order;
    }

    private void setOrder (int order) {
        this.order = order;
    }

    private double getLatitude () {
        return latitude;
    }

    private void setLatitude (double latitude) {
        this.latitude = latitude;
    }

    private double getLongitude () {
        return longitude;
    }

    private void setLongitude (double longitude) {
        this.longitude = longitude;
    }

    private double getAscent () {
        return ascent;
    }

    private void setAscent (double ascent) {
        this.ascent = ascent;
    }

    private double getDescent () {
        return descent;
    }

    private void setDescent (double descent) {
        this.descent = descent;
    }

    private double getLength () {
        return length;
    }

    private void setLength (double length) {
        this.length = length;
    }
}
