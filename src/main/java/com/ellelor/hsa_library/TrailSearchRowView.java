/*
 * A search result row view that inflates the search_row layout into itself and, through bind,
 * shows a waypoint's localized description, its mileage and its first marker icon. The child views
 * are looked up once in the constructor. bind needs the formatter set there and can be called
 * again to reuse the row for another waypoint.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.utils.AppDataManager;

import java.lang.reflect.Field;

public class TrailSearchRowView extends LinearLayout{

    TextView nameView;
    ImageView iconView;
    TextView milesView;
    AppDataManager formatter;

    public TrailSearchRowView(Context context) {
        super(context);
        initViews(context);
        formatter = new AppDataManager(context);
    }

    private void initViews(Context context) {
        LinearLayout.inflate(context, R.layout.search_row, this);
        iconView = (ImageView) findViewById(R.id.guide_icon);
        nameView = (TextView) findViewById(R.id.guide_text);
        milesView = (TextView) findViewById(R.id.mile_text);
    }

    public void bind(Waypoint wpt) {
        nameView.setText(formatter.getLocalizedDescription(wpt));
        milesView.setText(formatter.formatWaypointMileageById(wpt.getWaypointId()));
        try {
            // Only the first icon is shown; an empty icon array throws
            // ArrayIndexOutOfBoundsException, which is caught below.
            String iconId = wpt.getIconsArray()[0];
            // The icon resource is found by reflection as a drawable named "mkr_" plus the icon
            // id; any lookup failure is printed and the previous icon stays.
            Field iconRef = R.drawable.class.getField("mkr_" + iconId);
            int iconResId = iconRef.getInt(null);
            iconView.setImageResource(iconResId);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

}
