package com.ellelor.hsa_library;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ellelor.hsa_library.model.BundleItem;
import com.ellelor.hsa_library.model.FilterEntry;
import com.ellelor.hsa_library.model.FilterHeader;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.RealmInstances;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The trail selector's list page: one row per listed trail, limited to the filter's selection
 * when there is one, with its name and the same price, purchased or free text as the map page's
 * pins. A tap on an unlocked trail loads it, and on a locked one opens its purchase details. The
 * header row counts the listed trails and opens the filter.
 * <p>
 * The host activity must implement all listener interfaces used here.
 */
public class TrailMapFragment extends android.support.v4.app.Fragment {

    private static final String TAG_LIST = "list";

    /**
     * Opens the filter screen.
     */
    public interface TrailMapFilterListener {
        void onPromptAccepted();
    }

    private TrailActions.PurchaseSelectionListener trailTapListener;
    private TrailActions.TrailSelectionListener trailLoadListener;
    private TrailMapFilterListener filterListener;
    private ListView listView;
    private TextView countLabel;
    /**
     * The selection last shown, null for all trails.
     */
    private List<String> selectionIds = null;
    /**
     * Trail id and unlocked state of each listed row, in row order.
     */
    private final List<String> rowIds = new ArrayList<>();
    private final List<Boolean> rowUnlocked = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        countLabel = new TextView(getActivity());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        countLabel.setPadding(padding, padding, padding, padding);
        listView.addHeaderView(countLabel);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    openFilter();
                } else {
                    onTrailTapped(position - 1);
                }
            }
        });
        showTrails(loadCurrentFilterTrails(), "onCreateView");
        return listView;
    }

    /**
     * Takes the listeners from the host activity, which must implement all of them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            trailTapListener = (TrailActions.PurchaseSelectionListener) activity;
            trailLoadListener = (TrailActions.TrailSelectionListener) activity;
            filterListener = (TrailMapFilterListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement the TrailMapFragment listeners");
        }
    }

    /**
     * Lists the trails of the selection list, limited to selectionIds unless that is null.
     * Unlocked trails marked empty are left out, as on the map.
     *
     * @param caller names the caller; the list does not use it
     */
    public void showTrails(List<String> selectionIds, String caller) {
        this.selectionIds = selectionIds;
        if (listView == null || getActivity() == null) return;

        AppDataManager trailStore = new AppDataManager(getActivity());
        List<String> trailIds = trailStore.getSortedSelectionIds();
        List<Map<String, String>> rows = new ArrayList<>();
        rowIds.clear();
        rowUnlocked.clear();
        for (int i = 0; trailIds != null && i < trailIds.size(); i++) {
            String key = trailIds.get(i);
            if (selectionIds != null && !selectionIds.contains(key)) continue;

            boolean isDefault = trailStore.getDefaultPrice(key) == 0;
            boolean couponOwned = trailStore.ensureCoupon(key);
            boolean unlocked = trailStore.isProductUnlocked(key) || couponOwned || isDefault;
            String text;
            if (!unlocked && trailStore.isPriceFree(key)) {
                // Sold only in a bundle: the bundles are listed instead of a price.
                text = getResources().getString(R.string.available_in_bundle) + ":";
                List<BundleItem> bundleSiblings = trailStore.findBundlesContaining(key);
                for (int j = 0; bundleSiblings != null && j < bundleSiblings.size(); j++) {
                    text += "\n--" + trailStore.getSelectionName(bundleSiblings.get(j).getSelectionId());
                }
            } else if (!unlocked) {
                text = String.format(getResources().getString(R.string.dollarsign_price_tap_here_for_details), trailStore.getSelectionDetail(key));
            } else if (trailStore.isMarkedEmpty(key)) {
                continue;
            } else {
                text = getResources().getString(isDefault || couponOwned ? R.string.free_tap_here_to_load : R.string.purchased_tap_here_to_load);
            }

            String name = trailStore.getSelectionName(key);
            Map<String, String> row = new HashMap<>();
            row.put("name", name != null ? name : key);
            row.put("text", text);
            rows.add(row);
            rowIds.add(key);
            rowUnlocked.add(unlocked);
        }

        String count = getResources().getString(R.string.routes_displayed) + " " + rows.size();
        if (rows.size() == 0) {
            count += getResources().getString(R.string.please_broaden_your_search);
        }
        countLabel.setText(count);
        listView.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[] {"name", "text"}, new int[] {android.R.id.text1, android.R.id.text2}));
    }

    /**
     * Lists the trails again with the last selection.
     */
    public void reloadTrails(boolean force) {
        showTrails(selectionIds, "reloadTrails");
    }

    /**
     * Unlocked trails are loaded, locked ones open their purchase details when products are known.
     */
    private void onTrailTapped(int row) {
        String key = rowIds.get(row);
        if (rowUnlocked.get(row)) {
            trailTapListener.requestPurchase(key, AppConstants.Defaults.DEFAULT_SELECTION);
        } else if (new AppDataManager(getActivity()).getProductIds() != null) {
            trailLoadListener.loadTrail(key, TAG_LIST);
        }
    }

    /**
     * Opens the filter only when filter headers exist and tracks are not being updated, as the
     * map page does.
     */
    private void openFilter() {
        Realm headerRealm = new RealmInstances().openFilter(getActivity());
        boolean hasHeaders = headerRealm.where(FilterHeader.class).findAll().size() > 0;
        headerRealm.close();
        if (hasHeaders && !Globals.getInstance().getUpdatingTracks()) {
            filterListener.onPromptAccepted();
        }
    }

    /**
     * The trail ids saved as the filter's "current_trails", or null when there are none.
     */
    private List<String> loadCurrentFilterTrails() {
        Realm filterRealm = new RealmInstances().openFilter(getActivity());
        RealmResults<FilterEntry> entries = filterRealm.where(FilterEntry.class)
                .equalTo("filterName", "current_trails")
                .findAll();
        List<String> selectedTrails = entries.size() > 0 ? entries.get(0).getSelectionList() : null;
        filterRealm.close();
        return selectedTrails;
    }
}
