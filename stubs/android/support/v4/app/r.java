// Stand-in for the support-v4 FragmentManager: a thin wrapper over the framework FragmentManager.
package android.support.v4.app;

public class r {
    final android.app.FragmentManager fm;

    public r(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    /** findFragmentByTag; only support fragments are returned. */
    public m g(String tag) {
        android.app.Fragment f = fm.findFragmentByTag(tag);
        return f instanceof m ? (m) f : null;
    }

    /** beginTransaction. */
    public FragmentTransaction b() {
        return beginTransaction();
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fm.beginTransaction());
    }
}
