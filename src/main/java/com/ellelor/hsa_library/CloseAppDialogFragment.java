package com.ellelor.hsa_library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Asks whether to close the app and passes the answer to the host activity through
 * CloseAppListener.
 */
public class CloseAppDialogFragment extends android.support.v4.app.DialogFragment
{
  // Use this instance of the interface to deliver action events
  private CloseAppListener listener;

  /**
   * The activity that creates an instance of this dialog fragment must
   * implement this interface in order to receive event callbacks.
   * Each method passes the DialogFragment in case the host needs to query it.
   */
  public interface CloseAppListener {
    void onCloseApp(android.support.v4.app.DialogFragment dialog);

    void onKeepOpen(android.support.v4.app.DialogFragment dialog);
  }

  /**
   * Neither button acts by itself; both only forward to listener, which is set when the fragment
   * attaches.
   */
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Use the Builder class for convenient dialog construction
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(R.string.close_app_question)
      .setPositiveButton(R.string.close,
        new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          // Send the positive button event back to the host activity
          listener.onCloseApp(CloseAppDialogFragment.this);
        }
      }
    ).setNegativeButton(R.string.keep_open,
        new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          // Send the negative button event back to the host activity
          listener.onKeepOpen(CloseAppDialogFragment.this);
        }
      }
    );
    return builder.create();
  }

  // Attach to the host activity to instantiate the CloseAppListener
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Verify that the host activity implements the callback interface
    try {
      // Instantiate the CloseAppListener so we can send events to
      // the host
      listener = (CloseAppListener) activity;
    } catch (ClassCastException e) {
      // The activity doesn't implement the interface, throw exception
      throw new ClassCastException(activity.toString()
          + " must implement NoticeDialogListener");
    }
  }
}
