// Stand-in for the appcompat-v7 ActionBar: a thin wrapper over the framework ActionBar.
package android.support.v7.app;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * Unlike appcompat, whose ActionBar is abstract and drawn by the library itself, this stub passes
 * each call to the framework action bar it wraps, so it works only where the activity has one.
 */
public class ActionBar {
    final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public static class Tab {
        final android.app.ActionBar.Tab tab;

        Tab(android.app.ActionBar.Tab tab) {
            this.tab = tab;
        }

        public Tab setText(CharSequence text) {
            tab.setText(text);
            return this;
        }

        /** The listener hears of this tab with the framework's transaction wrapped. */
        public Tab setTabListener(final TabListener listener) {
            tab.setTabListener(new android.app.ActionBar.TabListener() {
                @Override
                public void onTabSelected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
                    listener.onTabSelected(Tab.this, wrap(ft));
                }

                @Override
                public void onTabUnselected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
                    listener.onTabUnselected(Tab.this, wrap(ft));
                }

                @Override
                public void onTabReselected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
                    listener.onTabReselected(Tab.this, wrap(ft));
                }
            });
            return this;
        }

        /**
         * The listener gets the framework's transaction wrapped, so it acts on framework
         * fragments, where appcompat hands it a transaction of the support fragment manager.
         */
        private static FragmentTransaction wrap(android.app.FragmentTransaction ft) {
            return ft == null ? null : new FragmentTransaction(ft);
        }

        public int getPosition() {
            return tab.getPosition();
        }
    }

    public interface TabListener {
        void onTabReselected(Tab tab, FragmentTransaction ft);

        void onTabSelected(Tab tab, FragmentTransaction ft);

        void onTabUnselected(Tab tab, FragmentTransaction ft);
    }

    public void setCustomView(View view) {
        bar.setCustomView(view);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayShowCustomEnabled(boolean enabled) {
        bar.setDisplayShowCustomEnabled(enabled);
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    public void setDisplayShowTitleEnabled(boolean enabled) {
        bar.setDisplayShowTitleEnabled(enabled);
    }

    public void setIcon(int resId) {
        bar.setIcon(resId);
    }

    /** 2 = tabs. */
    public void setNavigationMode(int mode) {
        bar.setNavigationMode(mode);
    }

    public void setSelectedNavigationItem(int position) {
        bar.setSelectedNavigationItem(position);
    }

    public int getNavigationMode() {
        return bar.getNavigationMode();
    }

    public Tab newTab() {
        return new Tab(bar.newTab());
    }

    public void addTab(Tab tab) {
        bar.addTab(tab.tab);
    }
}
