// Stand-in for realm-searchview's RealmSearchViewHolder (called as c_2): holds a row's view.
package co.moonmonkeylabs.realmsearchview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class c_2 {

    /** itemView: the row's view. */
    public final View a;

    /** A footer holder. */
    public c_2(FrameLayout container, TextView footerTextView) {
        this.a = container;
    }

    /** A result row holder. */
    public c_2(View itemView) {
        this.a = itemView;
    }
}
