/*
 * Builds the key by reflecting over the generated drawable fields, so any drawable named with the
 * mkr_ prefix joins the list without a code change; the names are sorted, then paired with the
 * icon TrailSet.markerIcon gives for each.
 */
package com.ellelor.hsa_library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Information's key page: every marker icon (the R.drawable.mkr_<name> art) beside its name.
 */
public class KeyFragment extends android.support.v4.app.Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    List<String> names = new ArrayList<>();
    for (Field field : R.drawable.class.getFields()) {
      if (field.getName().startsWith("mkr_")) {
        // substring(4) drops the four-character "mkr_" prefix, so mkr_water_tap becomes water_tap.
        names.add(field.getName().substring(4));
      }
    }
    Collections.sort(names);

    List<Map<String, Object>> rows = new ArrayList<>();
    for (String name : names) {
      Map<String, Object> row = new HashMap<>();
      row.put("icon", TrailSet.markerIcon(name));
      // Underscores become spaces only for display; the icon lookup above used the raw name.
      row.put("name", name.replace('_', ' '));
      rows.add(row);
    }
    ListView keyList = new ListView(getActivity());
    keyList.setAdapter(new SimpleAdapter(getActivity(), rows, R.layout.trail_register_list_item,
        new String[] {"icon", "name"}, new int[] {R.id.guide_icon, R.id.guide_text}));
    return keyList;
  }
}
