package com.ellelor.hsa_library;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.view.ViewPager;

/**
 * The pager of the main screen and the trail selector, inflated from their layouts as R.id.pager.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
