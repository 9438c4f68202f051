/*
 * Turns trail register comment strings into list rows showing a comment with the icon, title and
 * mileage of its waypoint. Each item is either "null", shown as a no-comments message, or
 * "waypointId;comment". The waypoint part is looked up through AppDataManager in findRowData and
 * split back into fields. Rows for known waypoints carry the waypoint id as their tag, which
 * TrailRegisterListFragment reads on click.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.utils.AppDataManager;

import java.util.List;

class TrailRegisterAdapter extends ArrayAdapter<String> {
  private final Context context;
  private final List<String> items;

  public TrailRegisterAdapter(Context context, List<String> items) {
    super(context, R.layout.trail_register_row, items);
    this.context = context;
    this.items = items;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View rowView;
    // A new row is inflated on every call, and convertView is never reused.
    rowView = inflater.inflate(R.layout.trail_register_row, parent, false);

    TextView messageView = (TextView) rowView.findViewById(R.id.message_text);
    TextView mileView = (TextView) rowView.findViewById(R.id.mile_text);
    TextView descView = (TextView) rowView.findViewById(R.id.description_text);
    ImageView iconView = (ImageView) rowView.findViewById(R.id.guide_icon);
    int iconId = 0;

    if (items.get(position).equals("null")) {
      messageView.setText(R.string.no_comments);
    } else {
      // The limit of 2 splits only at the first ';', so a comment may contain semicolons: "w7;Wet;
      // muddy" gives id "w7" and message "Wet; muddy".
      String[] commentData = items.get(position).split(";", 2);
      String areaId = commentData[0];
      String message = commentData[1];

      String rowData = findRowData(areaId);
      if (rowData == null) {
        // A comment whose waypoint can't be loaded gets the row_null layout instead, which has no
        // tag, so clicking it does nothing.
        rowView = inflater.inflate(R.layout.row_null, parent, false);
      } else {
        String[] areaData = rowData.split(";");
        String waypointId = areaData[0];
        String iconFile = areaData[1];
        String description = areaData[2];
        String mileage = areaData[3];

        try {
          iconId = R.drawable.class.getField("mkr_" + iconFile).getInt(null);
          iconView.setImageResource(iconId);
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        } catch (NoSuchFieldException e) {
          e.printStackTrace();
        }
        // The list fragment hands this tag to its listener on click.
        rowView.setTag(waypointId);
        iconView.setImageResource(iconId);
        messageView.setText(message);
        mileView.setText(mileage);
        descView.setText(description);
      }
    }

    return rowView;
  }

  private String findRowData(String areaId)
  {
    String location = null;
    // "waypointId;icon;title;mileage" of the waypoint in the current trail's waypoints (the
    // description is its title, as on the detail page), if there.
    AppDataManager waypoints = new AppDataManager(context);
    // A new AppDataManager is made for each lookup; a null waypoint leaves the result null.
    Waypoint waypoint = waypoints.loadWaypoint(areaId);
    if (waypoint != null) {
      location = areaId + ";" + waypoint.getIconsArray()[0] + ";" + waypoints.getLocalizedDescription(waypoint)
          + ";" + waypoints.formatWaypointMileageById(areaId);
    }

    return location;
  }
}
