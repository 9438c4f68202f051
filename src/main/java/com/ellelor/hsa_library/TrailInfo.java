/*
 * Activity hosting trail and permit information in a single fragment container. The first button
 * shows TrailInfoFragment and the second shows PermitInfoFragment, each replacing the container's
 * content and going onto the back stack so Back returns to the previous page. On first creation
 * TrailInfoFragment is added without a back-stack entry, and the action bar's home button finishes
 * the activity.
 */
package com.ellelor.hsa_library;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class TrailInfo extends android.support.v7.app.AppCompatActivity {

	private Button infoButton1;
	private Button infoButton2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.trail_info_layout);

		android.support.v7.app.ActionBar actionBar = this.getSupportActionBar();
		actionBar.setIcon(R.drawable.ic_title);
		actionBar.setDisplayHomeAsUpEnabled(true);

		infoButton1 = (Button)this.findViewById(R.id.button_info1);
		infoButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TrailInfoFragment infoFrag = new TrailInfoFragment();
				android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
				fragmentTransaction.replace(R.id.t_info_fragment_container, infoFrag);
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();
			}
		});

		infoButton2 = (Button)this.findViewById(R.id.button_info2);
		infoButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PermitInfoFragment permitInfoFrag = new PermitInfoFragment();
				android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
				fragmentTransaction.replace(R.id.t_info_fragment_container, permitInfoFrag);
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();
			}
		});

		// Only a layout that contains the container gets the initial fragment.
		if (findViewById(R.id.t_info_fragment_container) != null) {
			// After recreation the fragment manager restores the shown fragment itself, so adding
			// one here would put a second copy in the container.
			if (savedInstanceState != null) return;
			TrailInfoFragment infoFrag = new TrailInfoFragment();

			getSupportFragmentManager().beginTransaction()
					.add(R.id.t_info_fragment_container, infoFrag)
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
}
