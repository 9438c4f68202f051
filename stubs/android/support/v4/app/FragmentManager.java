// Stand-in for the support-v4 FragmentManager: a thin wrapper over the framework FragmentManager.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager fm;

    public FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    /** Only support fragments are returned. */
    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment f = fm.findFragmentByTag(tag);
        return f instanceof Fragment ? (Fragment) f : null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fm.beginTransaction());
    }
}
