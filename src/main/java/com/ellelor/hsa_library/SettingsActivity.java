package com.ellelor.hsa_library;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts SettingsFragment, opened from MainActivity's options menu. The fragment finishes this
 * host after a map-type change; MainActivity's preference listener applies every change.
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
