// Stand-in for the appcompat-v7 ActionBar: a thin wrapper over the framework ActionBar.
package android.support.v7.app;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.z;
import android.view.View;

public class a_2 {
    final android.app.ActionBar bar;

    public a_2(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** ActionBar.Tab. */
    public static class f_2 {
        final android.app.ActionBar.Tab tab;

        f_2(android.app.ActionBar.Tab tab) {
            this.tab = tab;
        }

        /** setText. */
        public f_2 q(CharSequence text) {
            tab.setText(text);
            return this;
        }

        /** setTabListener; the listener hears of this tab with the framework's transaction wrapped. */
        public f_2 n(final g_2 listener) {
            tab.setTabListener(new android.app.ActionBar.TabListener() {
                @Override
                public void onTabSelected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
                    listener.w(f_2.this, wrap(ft));
                }

                @Override
                public void onTabUnselected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
                    listener.z(f_2.this, wrap(ft));
                }

                @Override
                public void onTabReselected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
                    listener.p(f_2.this, wrap(ft));
                }
            });
            return this;
        }

        private static z wrap(android.app.FragmentTransaction ft) {
            return ft == null ? null : new FragmentTransaction(ft);
        }

        /** getPosition. */
        public int d() {
            return tab.getPosition();
        }
    }

    /** ActionBar.TabListener. */
    public interface g_2 {
        /** onTabReselected. */
        void p(f_2 tab, z ft);

        /** onTabSelected. */
        void w(f_2 tab, z ft);

        /** onTabUnselected. */
        void z(f_2 tab, z ft);
    }

    /** setCustomView. */
    public void V(View view) {
        bar.setCustomView(view);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void Y(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowCustomEnabled. */
    public void b0(boolean enabled) {
        bar.setDisplayShowCustomEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled. */
    public void c0(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    /** setDisplayShowTitleEnabled. */
    public void d0(boolean enabled) {
        bar.setDisplayShowTitleEnabled(enabled);
    }

    /** setIcon. */
    public void n0(int resId) {
        bar.setIcon(resId);
    }

    /** setNavigationMode (2 = tabs). */
    public void s0(int mode) {
        bar.setNavigationMode(mode);
    }

    /** setSelectedNavigationItem. */
    public void t0(int position) {
        bar.setSelectedNavigationItem(position);
    }

    /** getNavigationMode. */
    public int u() {
        return bar.getNavigationMode();
    }

    /** newTab. */
    public f_2 H() {
        return new f_2(bar.newTab());
    }

    /** addTab. */
    public void h(f_2 tab) {
        bar.addTab(tab.tab);
    }
}
