// Stand-in for the support-v4 DialogFragment under its plain name; the body is in l.
package android.support.v4.app;

public class DialogFragment extends l {
}
