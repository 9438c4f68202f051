// Stand-in for realm-searchview's RealmSearchAdapter: filters Realm objects by a
// text and shows them as rows (then one footer row) in a RealmSearchView's list.
package co.moonmonkeylabs.realmsearchview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public abstract class RealmSearchAdapter<T extends RealmModel, VH extends RealmSearchViewHolder> extends BaseAdapter {

    protected final LayoutInflater inflater;
    /** The rows shown, null before the first filter. */
    protected RealmResults<T> realmResults;

    /**
     * useContains: the text may match anywhere in filterKey (else at its start); basePredicate is
     * the filter text used while the typed text is empty (null for none).
     */
    public RealmSearchAdapter(Context context, Realm realm, String filterKey, boolean useContains, Case casing,
               Sort sortOrder, String sortKey, String basePredicate) {
        this.inflater = LayoutInflater.from(context);
    }

    /** The subclass queries the Realm for the text. */
    public void filter(String input) {
    }

    /** Shows the given results. */
    public void updateRealmResults(RealmResults<T> results) {
        realmResults = results;
        notifyDataSetChanged();
    }

    public abstract void onBindRealmViewHolder(VH holder, int position);

    public abstract VH onCreateRealmViewHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateFooterViewHolder(ViewGroup parent);

    /** The footer shows its layout's text. */
    public void onBindFooterViewHolder(VH holder, int position) {
    }

    @Override
    public int getCount() {
        return realmResults == null ? 0 : realmResults.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < realmResults.size() ? realmResults.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < realmResults.size() ? 0 : 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder = convertView == null ? null : (VH) convertView.getTag();
        if (getItemViewType(position) == 0) {
            holder = holder == null ? onCreateRealmViewHolder(parent, 0) : holder;
            onBindRealmViewHolder(holder, position);
        } else {
            holder = holder == null ? onCreateFooterViewHolder(parent) : holder;
            onBindFooterViewHolder(holder, position);
        }
        holder.itemView.setTag(holder);
        return holder.itemView;
    }
}
