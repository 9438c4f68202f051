// Stand-in for the support-v4 ContextCompat; the framework does the work on API 23 and up.
package android.support.v4.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

public class c_2 {

    /** checkSelfPermission. */
    public static int b(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** getDrawable. */
    public static Drawable i(Context context, int id) {
        return context.getDrawable(id);
    }

    /** getExternalFilesDirs. */
    public static File[] k(Context context, String type) {
        return context.getExternalFilesDirs(type);
    }
}
