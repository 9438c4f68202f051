// Stand-in for realm-recyclerview's RealmRecyclerView: a plain vertical list of the adapter's rows.
package co.moonmonkeylabs.realmrecyclerview;

import android.content.Context;
import android.widget.ListView;

public class RealmRecyclerView extends ListView {

    public RealmRecyclerView(Context context) {
        super(context);
    }
}
