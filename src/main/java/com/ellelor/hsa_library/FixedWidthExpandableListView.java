/*
 * Expandable list view whose measured width is capped at 80% of the screen width, and which
 * ignores an IllegalArgumentException thrown while it detaches from its window.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.widget.ExpandableListView;

public class FixedWidthExpandableListView extends ExpandableListView {

	Context context;

	public FixedWidthExpandableListView(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onDetachedFromWindow() {
		try {
			super.onDetachedFromWindow();
		} catch (IllegalArgumentException e) {
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// On a 1080-pixel-wide screen this gives an AT_MOST width of 864 pixels, while the height
		// may grow up to 20000 pixels.
		int fixedWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.80);
		super.onMeasure(MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.AT_MOST));
	}
}
