// Stand-in for the support-v4 ContextCompat; the framework does the work on API 23 and up.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static File[] getExternalFilesDirs(Context context, String type) {
        return context.getExternalFilesDirs(type);
    }
}
