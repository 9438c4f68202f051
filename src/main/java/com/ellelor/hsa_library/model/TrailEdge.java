package com.ellelor.hsa_library.model;

/**
 * A directed, weighted edge of the route graph, from one junction group to another.
 */
class TrailEdge {

    private final JunctionGroup source;
    private final JunctionGroup destination;
    private final double weight;

    TrailEdge(String id, JunctionGroup source, JunctionGroup destination, double weight) {
        this.source = source;
        this.destination = destination;
        this.weight = weight;
    }

    JunctionGroup getSource() {
        return source;
    }

    JunctionGroup getDestination() {
        return destination;
    }

    double getWeight() {
        return weight;
    }
}
