// Stand-in for the support-v4 Fragment (android.support.v4.app.Fragment): the framework Fragment does
// the work, under the same names.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
