/*
 * Shows a help dialog whose text and title depend on a mode string passed to newInstance. It has
 * one button that closes it and one that opens the Information activity at the full user guide.
 * The mode travels through the fragment arguments under "key", so it survives the fragment being
 * recreated. onCreateDialog reads it back to pick the text resource and build the title.
 */
package com.ellelor.hsa_library;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ellelor.hsa_library.utils.ElevationFormatter;

public class HelpDialogFragment extends android.support.v4.app.DialogFragment {
  static HelpDialogFragment newInstance(String mode) {
    HelpDialogFragment f = new HelpDialogFragment();
    Bundle args = new Bundle();
    args.putString("key", mode);
    f.setArguments(args);
    return f;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The key must be non-null, since equals is called on it; any value not matched below keeps
    // the general user guide text.
    String key = getArguments().getString("key");

    ElevationFormatter fmt = new ElevationFormatter();
    String helpText = getResources().getString(R.string.user_guide);
    if (key.equals("map")) {
      helpText = getResources().getString(R.string.map_help);
    } else if (key.equals("guide")) {
      helpText = getResources().getString(R.string.guide_help);
    } else if (key.equals("elevation")) {
      helpText = getResources().getString(R.string.elevation_help);
    } else if (key.equals("map_selector")) {
      helpText = getResources().getString(R.string.map_selector_help);
    } else if (key.equals("list_selector")) {
      helpText = getResources().getString(R.string.list_selector_help);
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View dlgView = inflater.inflate(R.layout.help_fragment_dialog, null);
    TextView helpTextView = (TextView) dlgView
        .findViewById(R.id.test_id);
    helpTextView.setText(helpText);

    builder.setView(dlgView);
    String strTitle = null;
    // The title is the key split on underscores, with each part passed through toTitleCase and
    // joined with spaces: "list_selector" gives toTitleCase("list") + " " +
    // toTitleCase("selector"), while "map" is a single part.
    if (!key.contains("_")) {
      strTitle = fmt.toTitleCase(key);
    } else {
      String[] title = key.split("_");
      strTitle = fmt.toTitleCase(title[0]);
      if (title.length > 1) {
        for (int i = 1; i < title.length; i++)
          strTitle = strTitle + " " + fmt.toTitleCase(title[i]);
      }
    }
    builder.setTitle(getActivity().getString(R.string.help) + ": " + strTitle);
    // Needs no action here, because the AlertDialog dismisses itself when one of its buttons is
    // clicked.
    builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        // Close Dialog
      }
    });
    builder.setNegativeButton(R.string.full_user_guide, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        // Show user guide help
        Intent information = new Intent(getActivity(), Information.class);
        information.putExtra("OPEN_TO", "user_guide");
        startActivity(information);
      }
    });

    return builder.create();
  }
}
