/*
 * Activity that shows TrailRegisterListFragment across the whole content area and opens Details
 * with the chosen waypoint id when the fragment reports a selection. It closes itself whenever it
 * resumes while Globals reports offline mode or tracking enabled.
 */
package com.ellelor.hsa_library;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

public class TrailRegisterList extends android.support.v7.app.AppCompatActivity implements TrailRegisterListFragment.OnWaypointSelectedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.trail_register_list_layout);

		android.support.v7.app.ActionBar actionBar = this.getSupportActionBar();
		actionBar.setIcon(R.drawable.ic_title);
		actionBar.setDisplayHomeAsUpEnabled(true);

		// The fragment is added only on first creation; after recreation the manager restores the
		// fragment tagged trail_register.
		if (savedInstanceState == null) {
			TrailRegisterListFragment fragment = new TrailRegisterListFragment();
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, fragment, "trail_register")
					.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onWaypointSelected(String i) {
		Intent intent = new Intent();
		intent.setClass(this, Details.class);
		intent.putExtra("waypoint_id", i);
		Globals.getInstance();
		this.startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();

		Globals globals = Globals.getInstance();

		// This is checked on every resume, including the return from Details, so turning on either
		// mode elsewhere closes this list.
		if (globals.getOfflineMode() || globals.getTrackingEnabled()) {
			this.finish();
		}
	}
}
