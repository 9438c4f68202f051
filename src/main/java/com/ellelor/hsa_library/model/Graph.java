package com.ellelor.hsa_library.model;

import java.util.List;

/**
 * The route graph: junction groups as vertices and directed trail edges between them. Paths
 * follow the edges, so a group joined by no edge is reached only as its own start.
 */
class Graph {

    private final List<TrailEdge> edges;

    Graph(List<JunctionGroup> vertices, List<TrailEdge> edges) {
        this.edges = edges;
    }

    List<TrailEdge> getEdges() {
        return edges;
    }
}
