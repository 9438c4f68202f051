// Stand-in for the support-v4 FragmentPagerAdapter.
package android.support.v4.app;

/** Support fragments are framework fragments here, so the paging is the support-v13 adapter's. */
public abstract class v extends android.support.v13.a.d_2 {

    public v(r fm) {
        super(fm.fm);
    }

    /** getItem. */
    @Override
    public abstract m v(int position);
}
