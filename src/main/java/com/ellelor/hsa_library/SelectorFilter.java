/*
 * Dialog-sized activity listing the level 1 FilterItem rows from the filter Realm in an expandable
 * list, where a group's expanded state mirrors the item's checked flag. Expanding or collapsing a
 * group writes true or false in its own transaction, and on start every group already checked is
 * expanded again. OK returns RESULT_FILTER_APPLIED to the caller, while cancel and back return 0.
 * The Realm opened in onCreate stays open for the adapter and listeners until onDestroy closes it.
 */
package com.ellelor.hsa_library;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.ellelor.hsa_library.model.FilterItem;
import com.ellelor.hsa_library.utils.RealmInstances;

import io.realm.Realm;
import io.realm.RealmResults;

public class SelectorFilter extends android.support.v7.app.AppCompatActivity {

	public static final int RESULT_FILTER_APPLIED = 4000;

	private Realm realm;
	private FilterAdapter filterAdapter;
	private Button okButton;
	private Button cancelButton;

	private Realm openRealm() {
		return new RealmInstances().openFilter(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.setResult(0);
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		realm = openRealm();

		this.setContentView(R.layout.selector_filter);
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		WindowManager.LayoutParams p = this.getWindow().getAttributes();
		// The window takes 90% of the screen in each direction, e.g. 1080x1920 gives 972x1728.
		p.height = (int) (height * 0.9);
		p.width = (int) (width * 0.9);
		this.getWindow().setAttributes(p);

		final RealmResults<FilterItem> levels = realm.where(FilterItem.class)
				.equalTo("level", 1)
				.findAll();

		ExpandableListView listView = (ExpandableListView) this.findViewById(R.id.expandableListView_Parent);
		if (listView != null) {
			listView.setAdapter(new FilterAdapter(this, realm, levels));

			listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
				@Override
				public void onGroupExpand(int i) {
					FilterItem levelItem = levels.get(i);
					// Realm objects can only be changed inside a transaction, so each toggle is
					// wrapped in begin and commit.
					realm.beginTransaction();
					levelItem.setChecked(true);
					realm.commitTransaction();
				}
			});

			listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
				@Override
				public void onGroupCollapse(int i) {
					FilterItem levelItem = levels.get(i);

					realm.beginTransaction();
					levelItem.setChecked(false);
					realm.commitTransaction();
				}
			});

			// This runs after the expand listener is attached, so each expandGroup call also fires
			// onGroupExpand and writes checked=true again for that item.
			for (int i = 0; i < levels.size(); i++) {
				if (levels.get(i).isChecked()) {
					listView.expandGroup(i);
				}
			}
		}

		okButton = (Button) this.findViewById(R.id.ok_button);
		cancelButton = (Button) this.findViewById(R.id.cancel_button);
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				setResult(RESULT_FILTER_APPLIED);
				finish();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(0);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The Realm is closed before super.onDestroy, after which levels and the adapter must no
		// longer be touched.
		if (realm != null) realm.close();
		super.onDestroy();
	}
}
