// Stand-in for the support-v4 FragmentTransaction: a thin wrapper over the framework FragmentTransaction.
package android.support.v4.app;

public class z {
    final android.app.FragmentTransaction ft;

    public z(android.app.FragmentTransaction ft) {
        this.ft = ft;
    }

    /** add(containerViewId, fragment). */
    public z c(int containerViewId, m fragment) {
        ft.add(containerViewId, fragment);
        return this;
    }

    /** add(containerViewId, fragment, tag). */
    public z d(int containerViewId, m fragment, String tag) {
        ft.add(containerViewId, fragment, tag);
        return this;
    }

    /** addToBackStack. */
    public z g(String name) {
        ft.addToBackStack(name);
        return this;
    }

    /** commit. */
    public int i() {
        return ft.commit();
    }

    /** remove. */
    public z r(m fragment) {
        ft.remove(fragment);
        return this;
    }

    /** replace(containerViewId, fragment). */
    public z s(int containerViewId, m fragment) {
        ft.replace(containerViewId, fragment);
        return this;
    }
}
