// Stand-in for the support-v4 FragmentPagerAdapter.
package android.support.v4.app;

/** Support fragments are framework fragments here, so the paging is the support-v13 adapter's. */
public abstract class FragmentPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm.fm);
    }

    @Override
    public abstract Fragment getItem(int position);
}
