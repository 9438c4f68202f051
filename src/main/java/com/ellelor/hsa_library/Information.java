/*
 * Shows the app version, the latest waypoint and track update times, and a fragment area switched
 * between key, user guide and legal pages. Update times come from SharedPreferences: one timestamp
 * is read per selection id and the largest is kept. A fresh start adds the key page without a back
 * stack entry. Each button replaces the page and adds a back stack entry, so back returns to the
 * previous page. An "OPEN_TO" extra of "user_guide" opens the guide over the key page.
 */
package com.ellelor.hsa_library;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ellelor.hsa_library.utils.AppDataManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Information extends AppCompatActivity {

    private Button keyButton;
    private Button guideButton;
    private Button legalButton;

    // Returns the latest update time over all selections, or null if none is stored
    private String formatLastUpdated(String source) {

        String format;
        String prefsKey = null;

        String prefsName = Information.this.getString(R.string.prefs);
        SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);

        AppDataManager appMgr = new AppDataManager(getApplicationContext());

        String[] selectionIds = appMgr.getSelectionIds();

        if (source.equals("waypoints")) {
            format = Information.this.getString(R.string.waypoints_last_updated);
            prefsKey = "waypoints_updated_";
        } else if (source.equals("tracks")) {
            format = Information.this.getString(R.string.tracks_last_updated);
            prefsKey = "tracks_updated_";
        } else {
            format = null;
        }

        // An unknown source leaves prefsKey null and returns null, as does a null selection id
        // array.
        if (selectionIds == null || prefsKey == null) {
            return null;
        }

        // A missing key reads as 0, so 0 means no update. For example, stored values 1000 and 5000
        // for two selections leave 5000.
        long lastDate = 0;

        for (int i = 0; i < selectionIds.length; i++) {
            long updated = prefs.getLong(prefsKey + selectionIds[i], 0);
            if (updated > lastDate) {
                lastDate = updated;
            }
        }

        if (lastDate == 0) {
            return null;
        } else {
            // The stored long is used as milliseconds since the epoch. The formatter uses the
            // default locale and time zone, and its text is appended directly after the resource
            // string.
            Date date = new Date(lastDate);
            DateFormat f = new SimpleDateFormat("dd MMM yyyy, HH:mm:ss z");
            return format + f.format(date);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.info_layout);

        ActionBar actionBar = Information.this.getSupportActionBar();

        actionBar.setIcon(R.drawable.ic_title);
        actionBar.setDisplayHomeAsUpEnabled(true);

        TextView nametext = (TextView) findViewById(R.id.name_and_version);

        try {
            android.content.pm.PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionNum = pinfo.versionName;

            String nameAndVersion = Information.this.getString(R.string.version_colon_versionnumber);
            // The version name fills the format slot in the string resource.
            nametext.setText(String.format(nameAndVersion, versionNum));

        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version text keeps whatever the layout set.
            e.printStackTrace();
        }

        TextView updateText = (TextView) findViewById(R.id.waypoints_updated);

        String updatedAt = formatLastUpdated("waypoints");
        if (updatedAt == null) updateText.setVisibility(View.GONE);
        else updateText.setText(updatedAt);

        updateText = (TextView) findViewById(R.id.tracks_updated);
        // The tracks text is set here, then the method is called again; that second result decides
        // whether the view is hidden or given the text.
        updateText.setText(formatLastUpdated("tracks"));
        updatedAt = formatLastUpdated("tracks");
        if (updatedAt == null) {
            updateText.setVisibility(View.GONE);
        } else {
            updateText.setText(updatedAt);
        }

        //Grab a reference to the key button and set listener
        keyButton = (Button) findViewById(R.id.button_key);
        keyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KeyFragment keyFragment = new KeyFragment();
                FragmentTransaction transaction = Information.this.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.info_fragment_container, keyFragment);
                // addToBackStack lets back return to the page shown before the replace; the guide
                // and legal buttons follow the same steps.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        //Grab a reference to the Guide button and set listener
        guideButton = (Button) findViewById(R.id.button_guide);
        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserGuideFragment userGuideFragment = new UserGuideFragment();
                FragmentTransaction transaction = Information.this.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.info_fragment_container, userGuideFragment);
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });

        //Grab a reference to the legal button and set listener
        legalButton = (Button) findViewById(R.id.button_legal);
        legalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LegalFragment legalFragment = new LegalFragment();
                FragmentTransaction transaction = Information.this.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.info_fragment_container, legalFragment);
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });

        // On a restored instance the fragment manager brings back the previous pages, so nothing
        // is added. The early return also skips the OPEN_TO handling below.
        if (findViewById(R.id.info_fragment_container) != null) {
            if (savedInstanceState != null) {
                return;
            }
            KeyFragment keyFragment = new KeyFragment();

            // Added without a back stack entry, so this key page is the base that back returns to.
            getSupportFragmentManager().beginTransaction().add(R.id.info_fragment_container, keyFragment).commit();
        }

        // Only "user_guide" is handled; other values and a missing extra keep the key page.
        String showFragment = getIntent().getStringExtra("OPEN_TO");
        if (showFragment != null) {
            switch (showFragment) {
                case "user_guide":
                    UserGuideFragment userGuideFragment = new UserGuideFragment();
                    FragmentTransaction transaction = Information.this.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.info_fragment_container, userGuideFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
            }
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Information.this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
