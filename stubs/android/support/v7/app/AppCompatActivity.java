// Stand-in for the appcompat-v7 AppCompatActivity, over the framework Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private ActionBar supportBar;

    /** The framework action bar, wrapped; null when the theme has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (supportBar == null || supportBar.bar != bar) {
            supportBar = new ActionBar(bar);
        }
        return supportBar;
    }

    /** The framework fragment manager, wrapped. */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
