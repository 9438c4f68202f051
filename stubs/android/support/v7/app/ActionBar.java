// Stand-in for the appcompat-v7 ActionBar under its plain name; the body is in a_2.
package android.support.v7.app;

public class ActionBar extends a_2 {
    public ActionBar(android.app.ActionBar bar) {
        super(bar);
    }
}
