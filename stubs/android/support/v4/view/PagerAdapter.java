// Stand-in for the support-v4 PagerAdapter: the pages a ViewPager shows.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    /** None by default. */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Makes the page at position, adds its view to the container and returns the object that stands for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Takes the page out of the container. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /** Called when the pager has finished changing its pages. */
    public void finishUpdate(ViewGroup container) {
    }

    public abstract boolean isViewFromObject(View view, Object object);
}
