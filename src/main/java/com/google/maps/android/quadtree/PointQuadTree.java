package com.google.maps.android.quadtree;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A quad tree which tracks items with a Point geometry.
 *
 * @param <T> Item type stored in this quad tree.
 */
public class PointQuadTree<T extends PointQuadTree.Item> {

    /**
     * Maximum element depth allowed
     */
    private static final int maxDepth = 40;

    /**
     * Maximum number of elements in each quad
     */
    private static final int maxElements = 50;

    /**
     * Child quads
     */
    private List<PointQuadTree<T>> children = null;

    /**
     * Items in this quad
     */
    private List<T> items;

    /**
     * The bounds of this quad
     */
    private final Bounds bounds;

    /**
     * Tree depth
     */
    private final int depth;

    /**
     * Creates a new quad tree with specified bounds.
     */
    public PointQuadTree(double minX, double maxX, double minY, double maxY) {
        this(new Bounds(minX, maxX, minY, maxY));
    }

    /**
     * Creates a new quad tree with specified bounds.
     *
     * @param bounds The bounds
     */
    public PointQuadTree(Bounds bounds) {
        this(bounds, 0);
    }

    /**
     * Creates a new quad tree with specified bounds and tree depth
     *
     * @param depth The depth
     */
    private PointQuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    /**
     * Creates a new quad tree with specified bounds and tree depth
     *
     * @param bounds The bounds
     * @param depth  The depth
     */
    private PointQuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    /**
     * Insert an item.
     */
    private void insertAt(double x, double y, T item) {
        if (children != null) {
            if (y < bounds.midY) {
                if (x < bounds.midX) {
                    children.get(0).insertAt(x, y, item);
                } else {
                    children.get(1).insertAt(x, y, item);
                }
            } else {
                if (x < bounds.midX) {
                    children.get(2).insertAt(x, y, item);
                } else {
                    children.get(3).insertAt(x, y, item);
                }
            }
            return;
        }
        if (items == null) {
            items = new ArrayList<T>();
        }
        items.add(item);
        // A leaf splits once it holds more than 50 items, except at depth 40, where it grows
        // without limit. This stops endless splitting when many items share one point.
        if (items.size() > maxElements && depth < maxDepth) {
            subdivide();
        }
    }

    /**
     * Remove the given item from the set.
     *
     * @return whether the item was removed.
     */
    private boolean removeAt(double x, double y, T item) {
        // Must follow the same branches as insertAt, or the item's leaf is never reached.
        if (children != null) {
            if (y < bounds.midY) {
                if (x < bounds.midX) {
                    return children.get(0).removeAt(x, y, item);
                } else {
                    return children.get(1).removeAt(x, y, item);
                }
            } else {
                if (x < bounds.midX) {
                    return children.get(2).removeAt(x, y, item);
                } else {
                    return children.get(3).removeAt(x, y, item);
                }
            }
        }
        if (items == null ){
            return false;
        }
        // Removes only the first element equal to item. A leaf that never held items has no list
        // and returns false.
        return items.remove(item);
    }

    /**
     * Insert a point into this QuadTree.
     *
     * @param item The item to add
     */
    public void add(T item) {
        Point point = item.getPoint();
        // Items rejected by bounds.contains are dropped without notice. remove makes the same check, so
        // it returns false for them.
        if (bounds.contains(point.x, point.y)) {
            insertAt(point.x, point.y, item);
        }
    }

    /**
     * Drops every subtree. The root keeps its list, emptied, and becomes a leaf again.
     */
    public void clear() {
        children = null;
        if (items != null) {
            items.clear();
        }
    }

    private void collectInto(Bounds searchBounds, Collection<T> results) {
        if (!bounds.intersects(searchBounds)) {
            return;
        }

        if (this.children != null) {
            for (PointQuadTree<T> child : children) {
                child.collectInto(searchBounds, results);
            }
        } else if (items != null) {
            // When this test holds, the whole leaf is added without checking each point.
            if (searchBounds.contains(bounds)) {
                results.addAll(items);
            } else {
                for (T item : items) {
                    if (searchBounds.contains(item.getPoint())) {
                        results.add(item);
                    }
                }
            }
        }
    }

    /**
     * Remove the given point from the QuadTree.
     *
     * @param item The item to be removed
     * @return whether the point was removed
     */
    public boolean remove(T item) {
        Point point = item.getPoint();
        if (bounds.contains(point.x, point.y)) {
            return removeAt(point.x, point.y, item);
        } else {
            return false;
        }
    }

    /**
     * Search for all items within a given bounds.
     */
    public Collection<T> search(Bounds searchBounds) {
        // Always a new list, empty when nothing matches.
        final List<T> results = new ArrayList<T>();
        collectInto(searchBounds, results);
        return results;
    }

    /**
     * The child order here must match the index choice in insertAt and removeAt (0 and 1 for y
     * below bounds.midY, 1 and 3 for x not below bounds.midX). Items is cleared before reinsertion so
     * insertAt, now seeing children, routes each old item down rather than back into this list.
     */
    private void subdivide() {
        children = new ArrayList<PointQuadTree<T>>(4);
        children.add(new PointQuadTree<T>(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1));
        children.add(new PointQuadTree<T>(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1));
        children.add(new PointQuadTree<T>(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1));
        children.add(new PointQuadTree<T>(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1));

        final List<T> oldItems = items;
        items = null;

        // All old items may land in one child, and that child can split again during this loop.
        for (T item : oldItems) {
            insertAt(item.getPoint().x, item.getPoint().y, item);
        }
    }

    /**
     * getPoint is read on add, remove and reinsertion during subdivide. An item's point must not
     * change while it is in the tree, or remove follows a different path and returns false.
     */
    public static interface Item {
        Point getPoint();
    }
}
