/*
 * Second stage of a remote route query. After the current user's cached route objects are
 * unpinned, it pins the freshly fetched list under "appGroup_routes" and passes it to the
 * RouteManager method that matches the query's action. Later local-datastore fallbacks then see
 * these results.
 */
package com.ellelor.hsa_library.utils;

import com.parse.DeleteCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

class RouteDeleteCallback implements DeleteCallback {
    final RouteQueryCallback queryCallback;
    final List list;

    RouteDeleteCallback(RouteQueryCallback queryCallback, List list) {
        this.queryCallback = queryCallback;
        this.list = list;
    }

    @Override
    public void done(ParseException e) {
        ParseObject.pinAllInBackground("appGroup_routes", list);
        // pin the objects just fetched from Parse, then dispatch the action

        if (queryCallback.action.equals(queryCallback.manager.updateFromParseKey)) {
            queryCallback.manager.updateLocalRoutes(list);
        } else if (queryCallback.action.equals(queryCallback.manager.renameFromParseKey)) {
            // route is the already renamed copy from renameRoute, so its name is the new one.
            queryCallback.manager.renameParseRoute(queryCallback.route.getRouteName(),
                    (ParseObject) list.get(0));
        } else if (queryCallback.action.equals(queryCallback.manager.deleteFromParseKey)) {
            queryCallback.manager.deleteParseRoute((ParseObject) list.get(0));
        } else if (queryCallback.action.equals(queryCallback.manager.uploadLocalRoutesKey)) {
            queryCallback.manager.uploadLocalRoutes(list);
        }
    }
}
