/*
 * Warns about the network state before a download, reading the connection state from
 * AppDataManager when the dialog is built. With no connection, it shows a notice whose only button
 * reports dismissal. On a connection that is not Wi-Fi, it asks the user to accept possible data
 * charges. Button clicks go to the host activity, which is captured in onAttach; that runs before
 * onCreateDialog in the fragment lifecycle.
 */
package com.ellelor.hsa_library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.ellelor.hsa_library.utils.AppDataManager;

public class NetworkNoticeDialog extends DialogFragment {

    /**
     * Callbacks to the host. onNoticeConfirmed comes only from the Continue button of the
     * not-on-Wi-Fi dialog. onNoticeDismissed comes from the OK button when offline and from
     * Cancel.
     */
    public interface NoticeDialogListener {
        void onNoticeDismissed(android.support.v4.app.DialogFragment dialog);
        void onNoticeConfirmed(android.support.v4.app.DialogFragment dialog);
    }

    /**
     * Set in onAttach and used by every button handler, so the dialog must be attached to an
     * activity that implements the interface.
     */
    NoticeDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppDataManager appDataManager = new AppDataManager(getActivity());
        boolean isOnline = appDataManager.isOnline();
        if (!isOnline) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.no_network_data_service_or_wifi_detected)
                    .setTitle(R.string.download_not_available)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            listener.onNoticeDismissed(NetworkNoticeDialog.this);
                        }
                    });
            return builder.create();
        } else if ((!appDataManager.isOnWifi()) && isOnline) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.depending_upon_your_data_plan_this_download_may_result_in_charges)
                    .setTitle(R.string.not_connected_to_wifi)
                    .setPositiveButton(R.string.continuar, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            listener.onNoticeConfirmed(NetworkNoticeDialog.this);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            listener.onNoticeDismissed(NetworkNoticeDialog.this);
                        }
                    });
            return builder.create();
        } else {
            return null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Keep the host activity as listener so we can send events to it
            listener = (NoticeDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement NoticeDialogListener");
        }
    }


}
