/*
 * Each stored column has a realmGet$ and realmSet$ pair. A node holds its points in mItems and its
 * sub-nodes in mChildren, which are GeoTreeNodes themselves, so the tree nests through this one
 * table.
 */
package io.realm;

import com.ellelor.hsa_library.model.Bounds;
import com.ellelor.hsa_library.model.GeoTreeNode;
import com.ellelor.hsa_library.model.TrailPoint;

/**
 * Accessors of the stored "QuadTree" columns (GeoTreeNode).
 */
public interface QuadTreeRealmInterface {
    String realmGet$selection_id();
    void realmSet$selection_id(String value);
    String realmGet$route_name();
    void realmSet$route_name(String value);
    RealmList<TrailPoint> realmGet$mItems();
    void realmSet$mItems(RealmList<TrailPoint> value);
    RealmList<GeoTreeNode> realmGet$mChildren();
    void realmSet$mChildren(RealmList<GeoTreeNode> value);
    Bounds realmGet$openingBounds();
    void realmSet$openingBounds(Bounds value);
    Bounds realmGet$mBounds();
    void realmSet$mBounds(Bounds value);
    /**
     * The node's depth in that nesting.
     */
    int realmGet$mDepth();
    void realmSet$mDepth(int value);
}
