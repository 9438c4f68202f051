// Stand-in for realm-searchview's RealmSearchAdapter (called as b_2): filters Realm objects by a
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

public abstract class b_2<T extends RealmModel, VH extends c_2> extends BaseAdapter {

    /** inflater. */
    protected final LayoutInflater h;
    /** realmResults: the rows shown, null before the first filter. */
    protected RealmResults<T> i;

    /**
     * useContains: the text may match anywhere in filterKey (else at its start); basePredicate is
     * the filter text used while the typed text is empty (null for none).
     */
    public b_2(Context context, Realm realm, String filterKey, boolean useContains, Case casing,
               Sort sortOrder, String sortKey, String basePredicate) {
        this.h = LayoutInflater.from(context);
    }

    /** filter: the subclass queries the Realm for the text. */
    public void d0(String input) {
    }

    /** updateRealmResults: shows the given results. */
    public void b0(RealmResults<T> results) {
        i = results;
        notifyDataSetChanged();
    }

    /** onBindRealmViewHolder. */
    public abstract void S(VH holder, int position);

    /** onCreateRealmViewHolder. */
    public abstract VH W(ViewGroup parent, int viewType);

    /** onCreateFooterViewHolder. */
    public abstract VH U(ViewGroup parent);

    /** onBindFooterViewHolder: the footer shows its layout's text. */
    public void Q(VH holder, int position) {
    }

    @Override
    public int getCount() {
        return i == null ? 0 : i.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < i.size() ? i.get(position) : null;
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
        return position < i.size() ? 0 : 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder = convertView == null ? null : (VH) convertView.getTag();
        if (getItemViewType(position) == 0) {
            holder = holder == null ? W(parent, 0) : holder;
            S(holder, position);
        } else {
            holder = holder == null ? U(parent) : holder;
            Q(holder, position);
        }
        holder.a.setTag(holder);
        return holder.a;
    }
}
