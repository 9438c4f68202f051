/*
 * Groups the junctions that meet at one trail point under a string key, and orders groups by that
 * point's index so sorted groups follow the trail's point order.
 */
package com.ellelor.hsa_library.model;

import java.util.List;

class JunctionGroup implements Comparable<JunctionGroup> {
    private List<Junction> junctions;
    private TrailPoint point;
    private final String junctionId;

    public JunctionGroup(String junctionId, TrailPoint point, List<Junction> junctions) {
        this.junctionId = junctionId;
        this.point = point;
        this.junctions = junctions;
    }

    @Override
    public int compareTo(JunctionGroup junctionGroup) {
        // Sorts ascending by point index, so a group at index 12 comes before one at 30. Groups
        // whose points share an index compare as equal.
        if (point.getPointIndex() - junctionGroup.point.getPointIndex() > 0) {
            return 1;
        } else if (point.getPointIndex() - junctionGroup.point.getPointIndex() < 0) {
            return -1;
        }
        return 0;
    }

    public String getKey() {
        return junctionId;
    }

    public List<Junction> getJunctions() {
        return junctions;
    }

    public TrailPoint getPoint() {
        return point;
    }

    /**
     * Hashes on junctionId alone, giving 31 plus the key's hash, or 31 for a null key, whatever
     * the point or junctions.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((junctionId == null) ? 0 : junctionId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String bob = "Trail Junctions: ";
        List junctions = getJunctions();
        // Null and empty junction lists both print as none; otherwise each junction gets its own
        // line.
        if (junctions == null || getJunctions().size() < 1) {
            bob += "none";
        } else {

            for (int j = 0; j < getJunctions().size(); j++) {
                bob += getJunctions().get(j).toString() + "\n";
            }
        }
        return bob;
    }
}
