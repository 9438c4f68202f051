// Stand-in for the support-v4 DialogFragment.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows the dialog it builds while the fragment is added, and leaves the fragment manager when the
 * dialog goes.
 */
public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    private int backStackId = -1;
    private boolean dismissed;

    /** A plain dialog by default; a null dialog shows nothing. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    /** Adds this fragment under the tag and commits. */
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        backStackId = -1;
        manager.fm.beginTransaction().add(this, tag).commit();
    }

    /** Adds this fragment under the tag to the transaction and commits it. */
    public int show(FragmentTransaction transaction, String tag) {
        dismissed = false;
        transaction.ft.add(this, tag);
        backStackId = transaction.commit();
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
