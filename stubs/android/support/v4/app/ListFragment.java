// Stand-in for the support-v4 ListFragment: a fragment whose view holds a list with id android.R.id.list.
package android.support.v4.app;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Unlike the support ListFragment, this stub builds no default list, empty or progress view, so
 * the fragment's own view must hold a ListView with id android.R.id.list.
 */
public class ListFragment extends Fragment {
    private ListAdapter adapter;

    public void onListItemClick(ListView l, View v, int position, long id) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View list = view.findViewById(android.R.id.list);
        if (list instanceof ListView) {
            ((ListView) list).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    onListItemClick((ListView) parent, v, position, id);
                }
            });
            if (adapter != null) {
                ((ListView) list).setAdapter(adapter);
            }
        }
    }

    /** The list in this fragment's view; throws IllegalStateException while there is no view. */
    public ListView getListView() {
        View root = getView();
        if (root == null) {
            throw new IllegalStateException("Content view not yet created");
        }
        View list = root.findViewById(android.R.id.list);
        if (!(list instanceof ListView)) {
            throw new RuntimeException("Content has no ListView with id android.R.id.list");
        }
        return (ListView) list;
    }

    public void setListAdapter(ListAdapter listAdapter) {
        adapter = listAdapter;
        if (getView() != null) {
            getListView().setAdapter(listAdapter);
        }
    }

    public void setSelection(int position) {
        getListView().setSelection(position);
    }
}
