package com.ellelor.hsa_library.model;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Shortest paths by total edge weight from one start group (Dijkstra). Groups are told apart by
 * identity, since several groups may share a key.
 */
class PathFinder {

    private final Map<JunctionGroup, List<TrailEdge>> outgoing = new IdentityHashMap<>();
    private final Map<JunctionGroup, Double> distances = new IdentityHashMap<>();
    private final Map<JunctionGroup, JunctionGroup> previous = new IdentityHashMap<>();

    PathFinder(Graph graph) {
        for (TrailEdge edge : graph.getEdges()) {
            List<TrailEdge> list = outgoing.get(edge.getSource());
            if (list == null) {
                list = new ArrayList<>();
                outgoing.put(edge.getSource(), list);
            }
            list.add(edge);
        }
    }

    /**
     * Computes the shortest distance to every group reachable from start.
     */
    void setStart(JunctionGroup start) {
        distances.clear();
        previous.clear();
        distances.put(start, 0d);
        PriorityQueue<Object[]> queue = new PriorityQueue<>(11,
                (a, b) -> Double.compare((Double) a[1], (Double) b[1]));
        queue.add(new Object[] {start, 0d});
        while (!queue.isEmpty()) {
            Object[] entry = queue.poll();
            JunctionGroup group = (JunctionGroup) entry[0];
            double distance = (Double) entry[1];
            if (distance > distances.get(group)) {
                continue; // a stale entry; a shorter way was found since
            }
            List<TrailEdge> edges = outgoing.get(group);
            if (edges == null) {
                continue;
            }
            for (TrailEdge edge : edges) {
                JunctionGroup next = edge.getDestination();
                double candidate = distance + edge.getWeight();
                Double known = distances.get(next);
                if (known == null || candidate < known) {
                    distances.put(next, candidate);
                    previous.put(next, group);
                    queue.add(new Object[] {next, candidate});
                }
            }
        }
    }

    /**
     * The groups from the start to target, both included, or null when target cannot be reached
     * (or setStart was not called).
     */
    LinkedList<JunctionGroup> findPath(JunctionGroup target) {
        if (!distances.containsKey(target)) {
            return null;
        }
        LinkedList<JunctionGroup> path = new LinkedList<>();
        for (JunctionGroup step = target; step != null; step = previous.get(step)) {
            path.addFirst(step);
        }
        return path;
    }
}
