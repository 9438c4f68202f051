// Stand-in for the support-v4 ListFragment under its plain name; the body is in g0.
package android.support.v4.app;

public class ListFragment extends g0 {
}
