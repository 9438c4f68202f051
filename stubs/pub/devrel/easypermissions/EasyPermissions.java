// Stand-in for EasyPermissions: checks, requests and dispatches runtime permissions
// through the framework.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /** True when every permission is granted. */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the framework; when it says a rationale is due, the rationale is
     * shown first and the request follows its OK button.
     */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode,
                         final String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= activity.shouldShowRequestPermissionRationale(perm);
        }
        if (!showRationale) {
            activity.requestPermissions(perms, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.requestPermissions(perms, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Splits the result into granted and denied permissions and calls each receiver that implements
     * PermissionCallbacks (each callback only with a non-empty list).
     */
    public static void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int k = 0; k < perms.length && k < grantResults.length; k++) {
            (grantResults[k] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(perms[k]);
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            if (!granted.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
