// Stand-in for the support-v13 FragmentPagerAdapter.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each page is a framework Fragment added to the pager under the tag
 * "android:switcher:" + pager id + ":" + position.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fm;
    private FragmentTransaction tx;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fm = fm;
    }

    /** A new fragment for the page at position. */
    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (tx == null) {
            tx = fm.beginTransaction();
        }
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment f = fm.findFragmentByTag(tag);
        if (f != null) {
            tx.attach(f);
        } else {
            f = getItem(position);
            tx.add(container.getId(), f, tag);
        }
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (tx == null) {
            tx = fm.beginTransaction();
        }
        tx.detach((Fragment) object);
    }

    /** Commits the page changes at once, so the pages can be found by tag straight after. */
    @Override
    public void finishUpdate(ViewGroup container) {
        if (tx != null) {
            tx.commitAllowingStateLoss();
            tx = null;
            fm.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
