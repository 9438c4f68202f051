/*
 * Receives the result of a remote route query from RouteManager.queryParseRoutes. A non-empty
 * result replaces the local "appGroup_routes" pins through RouteDeleteCallback, which then
 * dispatches the action. An error or empty result reruns the same query locally through
 * findAndDispatch.
 */
package com.ellelor.hsa_library.utils;

import com.ellelor.hsa_library.model.RouteRecord;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

class RouteQueryCallback implements FindCallback<ParseObject> {
    final RouteManager manager;
    final String action;
    final RouteRecord route;
    /**
     * Kept so the same query can be rerun against the local datastore.
     */
    final ParseQuery query;

    RouteQueryCallback(RouteManager manager, String action, RouteRecord route, ParseQuery query) {
        this.manager = manager;
        this.action = action;
        this.route = route;
        this.query = query;
    }

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        if (e == null && list.size() > 0) {

            ParseObject.unpinAllInBackground("appGroup_routes",
                    new RouteDeleteCallback(this, list));
            // Async delete from local datastore
        } else {

            manager.findAndDispatch(route, query, action);
        }
    }
}
