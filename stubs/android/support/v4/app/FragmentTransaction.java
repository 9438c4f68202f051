// Stand-in for the support-v4 FragmentTransaction under its plain name; the body is in z.
package android.support.v4.app;

public class FragmentTransaction extends z {
    public FragmentTransaction(android.app.FragmentTransaction ft) {
        super(ft);
    }
}
