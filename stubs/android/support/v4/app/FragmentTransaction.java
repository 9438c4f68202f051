// Stand-in for the support-v4 FragmentTransaction: a thin wrapper over the framework FragmentTransaction.
package android.support.v4.app;

/**
 * Unlike the support library, where FragmentTransaction is abstract and run by its own fragment
 * manager, this stub hands each call to the framework transaction it wraps.
 */
public class FragmentTransaction {
    final android.app.FragmentTransaction ft;

    public FragmentTransaction(android.app.FragmentTransaction ft) {
        this.ft = ft;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        ft.add(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ft.add(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        ft.addToBackStack(name);
        return this;
    }

    public int commit() {
        return ft.commit();
    }

    public FragmentTransaction remove(Fragment fragment) {
        ft.remove(fragment);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ft.replace(containerViewId, fragment);
        return this;
    }
}
