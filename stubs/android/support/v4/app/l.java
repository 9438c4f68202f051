// Stand-in for the support-v4 DialogFragment (body; the plain name DialogFragment extends it).
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows the dialog it builds while the fragment is added, and leaves the fragment manager when the
 * dialog goes.
 */
public class l extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    private int backStackId = -1;
    private boolean dismissed;

    /** onCreateDialog; a plain dialog by default. */
    public Dialog t2(Bundle savedInstanceState) {
        return new Dialog(n());
    }

    /** Framework name of t2; a null dialog shows nothing. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return t2(savedInstanceState);
    }

    /** show(FragmentManager, tag): adds this fragment under the tag and commits. */
    public void z2(r manager, String tag) {
        dismissed = false;
        backStackId = -1;
        manager.fm.beginTransaction().add(this, tag).commit();
    }

    /** show(FragmentTransaction, tag): adds this fragment under the tag to the transaction and commits it. */
    public int y2(z transaction, String tag) {
        dismissed = false;
        transaction.ft.add(this, tag);
        backStackId = transaction.i();
        return backStackId;
    }

    /** Closes the dialog and takes the fragment out (popping its back stack entry if it made one). */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (backStackId >= 0) {
            getFragmentManager().popBackStack(backStackId, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            backStackId = -1;
        } else {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (d == dialog) {
            dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialog = onCreateDialog(savedInstanceState);
        if (dialog != null) {
            if (getView() != null) {
                dialog.setContentView(getView());
            }
            dialog.setOwnerActivity(getActivity());
            dialog.setOnDismissListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
        }
    }
}
