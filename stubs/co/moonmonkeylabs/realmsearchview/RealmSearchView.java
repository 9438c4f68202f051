// Stand-in for realm-searchview's RealmSearchView: a text field over a RealmRecyclerView; typing
// hands the text to the adapter's filter.
package co.moonmonkeylabs.realmsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import co.moonmonkeylabs.realmrecyclerview.RealmRecyclerView;

public class RealmSearchView extends LinearLayout {

    private final EditText searchBar;
    private final RealmRecyclerView recyclerView;
    private RealmSearchAdapter<?, ?> adapter;

    /**
     * The stub builds its views in code with a plain EditText, where the library inflates its own
     * layout, and reads no attributes of its own from attrs.
     */
    public RealmSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        searchBar = new EditText(context);
        searchBar.setSingleLine(true);
        searchBar.setHint(android.R.string.search_go);
        addView(searchBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView = new RealmRecyclerView(context);
        // The list carries the app's id realm_recycler_view, as the library's layout gives it.
        int id = context.getResources()
                .getIdentifier("realm_recycler_view", "id", context.getPackageName());
        if (id != 0) {
            recyclerView.setId(id);
        }
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }
        });
    }

    public void setAdapter(RealmSearchAdapter<?, ?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }
}
