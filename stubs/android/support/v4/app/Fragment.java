// Stand-in for the support-v4 Fragment under its plain name; the body is in m.
package android.support.v4.app;

public class Fragment extends m {
}
