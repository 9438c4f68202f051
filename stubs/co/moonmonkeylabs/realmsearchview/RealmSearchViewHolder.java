// Stand-in for realm-searchview's RealmSearchViewHolder: holds a row's view.
package co.moonmonkeylabs.realmsearchview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RealmSearchViewHolder {

    /** The row's view. */
    public final View itemView;

    /** A footer holder. */
    public RealmSearchViewHolder(FrameLayout container, TextView footerTextView) {
        this.itemView = container;
    }

    /** A result row holder. */
    public RealmSearchViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
