package com.ellelor.hsa_library;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

public class TrailRegisterList extends android.support.v7.app.e_2 implements TrailRegisterListFragment.OnWaypointSelectedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.trail_register_list_layout);

		android.support.v7.app.a_2 actionBar = this.a0();
		actionBar.n0(R.drawable.ic_title);
		actionBar.Y(true);

		if (savedInstanceState == null) {
			TrailRegisterListFragment fragment = new TrailRegisterListFragment();
			H().b()
					.d(android.R.id.content, fragment, "trail_register")
					.i();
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

		// Checked on every resume, so switching to offline mode or tracking while elsewhere closes
		// the list on return.
		if (globals.getOfflineMode() || globals.getTrackingEnabled()) {
			this.finish();
		}
	}
}
