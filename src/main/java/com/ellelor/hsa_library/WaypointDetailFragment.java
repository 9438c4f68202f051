/*
 * Shows the full detail screen for one waypoint, picked by its position in a route's waypoint
 * list. onCreate reads the position from the arguments. onStart opens the waypoint and trail-line
 * realms, loads the list (from the Globals cache or a realm query), copies the chosen waypoint's
 * values into fields, and then runs the setup methods that fill the title, photo pager, icons,
 * details, description, links, comments and buttons. Every setup method reads those fields, so
 * loadWaypoint must run first. Comments are posted to Parse with saveEventually and also written
 * to a local comments realm, which is what the list on screen is read from. onStop closes both
 * realms and onDestroy recycles the decoded photo bitmaps.
 */
package com.ellelor.hsa_library;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.model.WaypointComment;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;
import com.ellelor.hsa_library.utils.ElevationFormatter;
import com.ellelor.hsa_library.utils.RealmInstances;
import com.parse.ParseACL;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The fragment is created through newInstance, which puts the list position into the arguments,
 * and the instance is kept across configuration changes by setRetainInstance in onCreateView.
 */
public class WaypointDetailFragment extends Fragment
{
    /**
     * Filled from the current Parse user each time the add-comment button is pressed; a null value
     * routes the user to the account dialog instead of the comment editor.
     */
    private String userId;
    private String userName;
    /**
     * Horizontal row of ImageViews tagged "image0", "image1" and so on; releaseImages finds the
     * bitmaps to recycle through those tags.
     */
    private LinearLayout photoContainer;
    private LinearLayout photoScroller;
    private View rootView;
    /**
     * Zero-based index into waypoints, taken from the "position" argument, or 0 when the fragment
     * has no arguments.
     */
    private int position;
    /**
     * Bitmaps decoded from the photo archive by extractPhotos, in archive entry order; set to null
     * by releasePhotos.
     */
    private List<Bitmap> photos;
    /**
     * Counts the matching .jpg entries, not the decoded bitmaps; it sets the page count of the
     * pager and the last page the next button can reach.
     */
    private int photoCount;
    /**
     * Stays null when the waypoint has no photos, and it is rebuilt each time extractPhotos runs.
     */
    private SnapScrollView photoPager;
    private Button previousButton;
    private Button nextButton;
    private Button profileButton;
    private Button mapButton;
    /**
     * Opened in onStart and closed in onStop, so every query against it must happen between those
     * two calls.
     */
    private Realm realm;
    private Realm sharedRealm;
    /**
     * Route waypoints (_id 0 or 1) come first, in trail or name order, followed by the waypoints
     * with _id -1; the entries are detached copies, so they stay readable after the realms close.
     */
    private List<Waypoint> waypoints;
    /**
     * Zero-based photo page currently scrolled into view; the paging buttons change it by one step
     * at a time.
     */
    private int pagerPosition = 0;
    private TextView commentsView;
    private EditText commentInput;
    private Button addCommentButton;
    private Button confirmCommentButton;
    private Button cancelCommentButton;
    /**
     * Only used to format each comment's date in refreshComments.
     */
    private GeoHelper dateFormatter = new GeoHelper();
    /**
     * Only used to get the number of photo archives that findPhotoArchive scans.
     */
    private AppConstants numberFormatter = new AppConstants();
    private AppDataManager waypointHelper;
    ElevationFormatter listenerHelper = new ElevationFormatter();
    /**
     * Set to the current array index on each pass of setupNextPrevious's loop.
     */
    private int index;
    /**
     * Holds the waypoint's elevation value as loadWaypoint reads it.
     */
    private double trailLength;
    /**
     * Marker keys of the waypoint; setupIcons turns each one into an mkr_ drawable.
     */
    private String[] markerTypes;
    private double latitude;
    private double longitude;
    /**
     * The localized name of the waypoint, shown in the description section by setupDescription.
     */
    private String description;
    private DistanceUnits unitHelper;
    private String notes;
    private List<String> links;
    private String waypointId;
    /**
     * Key that onCreateView reads from the saved state bundle.
     */
    private static String USER_SELECTION_KEY = "USER_SELECTION";
    /**
     * Static, so it is shared by every instance and holds whichever waypoint was loaded last.
     */
    private static Waypoint selectedWaypoint;
    private String title;
    private String altId;
    private String selectionId;
    /**
     * Row id of the chosen waypoint; a negative value gives the reduced button set, and the
     * profile button and next/previous section are then left out.
     */
    private int routeIndex;
    /**
     * Trail distance of the chosen waypoint, the starting point for every distance in the
     * next/previous section.
     */
    private double milePosition;

    /**
     * Stands in for a URLSpan so that a tap opens the URL through this fragment's startActivity
     * with an ACTION_VIEW intent.
     */
    private class LinkSpan extends ClickableSpan
    {
        private String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    /**
     * Finds the archive that holds this waypoint's photos, builds the pager from it, and wires the
     * paging buttons only when there are at least two pages. The next button starts visible; the
     * previous button keeps its layout visibility until the first forward step. Example with
     * photoCount 3 and a pager 1080 pixels wide: next moves to page 1 and scrolls to 1080, next
     * again reaches page 2, which is the last, so next hides and it scrolls to 2160; previous then
     * returns to page 1 and next shows again.
     */
    private void setupPhotoNavigation()
    {
        // Returns null when no archive could be opened, and in that case no pager is built.
        ZipFile zipfile = findPhotoArchive(waypointId);
        if (zipfile != null)
        {
            extractPhotos(zipfile, waypointId);
        }
        // Display the paging buttons IF there is more than one page
        if (photoCount > 1)
        {
            previousButton = (Button) rootView.findViewById(R.id.previous_button);
            previousButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Stepping back always leaves at least one page ahead, so next can be shown
                    // before pagerPosition changes.
                    nextButton.setVisibility(View.VISIBLE);
                    pagerPosition--;
                    if (pagerPosition > 0)
                    {
                        nextButton.setVisibility(View.VISIBLE);
                    }
                    if (pagerPosition == 0)
                    {
                        previousButton.setVisibility(View.GONE);
                    }
                    // Each photo is one pager width wide, so the target offset is the page number
                    // times that width.
                    int width = photoPager.getWidth();
                    int scrollX = pagerPosition * width;
                    photoPager.smoothScrollTo(scrollX, 0);
                }
            });
            nextButton = (Button) rootView.findViewById(R.id.next_button);
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    pagerPosition++;
                    previousButton.setVisibility(View.VISIBLE);
                    // Hides next on the last page (photoCount - 1) and keeps it shown on any page
                    // before that.
                    if (pagerPosition == (photoCount - 1))
                    {
                        nextButton.setVisibility(View.GONE);
                    }
                    if (pagerPosition < photoCount - 1)
                    {
                        nextButton.setVisibility(View.VISIBLE);
                    }
                    int width = photoPager.getWidth();
                    int scrollX = pagerPosition * width;
                    photoPager.smoothScrollTo(scrollX, 0);
                }
            });
        }
    }

    /**
     * The button's click stores this waypoint's id as the selected route name in Globals, turns
     * tracking on, and then leaves the screen.
     */
    private void setupProfileButton()
    {
        profileButton = (Button) rootView.findViewById(R.id.buttonProfile);
        profileButton.setTag(routeIndex);
        profileButton.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                Globals g = Globals.getInstance();
                g.setSelectedRouteName(waypointId);
                g.setTrackingEnabled(true);
                // Calls onBackPressed first and then finish, so the hosting activity closes either
                // way.
                getActivity().onBackPressed();
                getActivity().finish();
            }
        });
    }

    /**
     * The alternate id row is shown only for a non-null, non-empty value and hidden otherwise, so
     * a previous value never stays visible.
     */
    private void setupTitle()
    {
        TextView textView1 = (TextView) rootView.findViewById(R.id.detail_title);
        textView1.setText(title);
        TextView altIdView = (TextView) rootView.findViewById(R.id.alt_id_detail);
        if ((altId != null) && (!altId.equals("")))
        {
            altIdView.setVisibility(View.VISIBLE);
            altIdView.setText(altId);
        }
        else
        {
            altIdView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs the comment widgets found in onCreateView. It fills the comment list first and then
     * wires the three buttons that move between two states: add shown alone, or the input with
     * confirm and cancel.
     */
    private void setupCommentControls()
    {
        if (rootView != null)
        {
            // Add the current comments
            refreshComments();
            // Cancel leaves the typed text in the input; only the visibility goes back to the
            // add-only state.
            cancelCommentButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    addCommentButton.setVisibility(View.VISIBLE);
                    confirmCommentButton.setVisibility(View.GONE);
                    cancelCommentButton.setVisibility(View.GONE);
                    commentInput.setVisibility(View.GONE);
                }
            });
            addCommentButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    // Reads the current user again on each press, so a login made in the account
                    // screen counts as soon as the user comes back here.
                    ParseUser parseUser = ParseUser.getCurrentUser();
                    if (parseUser != null)
                    {
                        userId = parseUser.getObjectId();
                        userName = parseUser.getUsername();
                    }
                    else
                    {
                        userId = null;
                        userName = null;
                    }
                    if (userId != null)
                    {
                        // The scroll is posted, so it runs after this handler has made the input
                        // visible; scrolling to the bottom then brings the new field into view.
                        final ScrollView scrollview = (ScrollView) getActivity().findViewById(R.id.detail_vertical_scroll);
                        scrollview.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                        commentInput.setVisibility(View.VISIBLE);
                        commentInput.requestFocus();
                        String placeholder = getResources().getString(R.string.add_comment);
                        commentInput.setHint(placeholder);
                        // Stretches the input to the display width in pixels.
                        Display mdisp = getActivity().getWindowManager().getDefaultDisplay();
                        int width = mdisp.getWidth();
                        commentInput.getLayoutParams().width = width;
                        addCommentButton.setVisibility(View.GONE);
                        confirmCommentButton.setVisibility(View.VISIBLE);
                        cancelCommentButton.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // Prompt the user to log in or create an account
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.create_account_or_log_in).setMessage(R.string.you_must_have_an_account).setCancelable(false).setPositiveButton(R.string.create_account_slash_log_in, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), ParseAccount.class);
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                            }
                        }).show();
                    }
                }
            });
            confirmCommentButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    // The editor is closed before the text is checked, so a blank entry also
                    // returns to the add-only state.
                    commentInput.setVisibility(View.GONE);
                    confirmCommentButton.setVisibility(View.GONE);
                    cancelCommentButton.setVisibility(View.GONE);
                    addCommentButton.setVisibility(View.VISIBLE);
                    // Trimming first means that input made only of whitespace takes the
                    // blank-entry path below.
                    String commentText = commentInput.getText().toString().trim();
                    if (commentText != null && !commentText.equals(""))
                    {
                        Date now = new Date();
                        // The stored location is the waypoint's coordinates, not the device
                        // position.
                        ParseGeoPoint location = new ParseGeoPoint(latitude, longitude);
                        // Save the comment as an eventual object
                        ParseObject waypointObject = new ParseObject("WaypointComment");
                        waypointObject.put("commentText", commentText);
                        waypointObject.put("dateWritten", now);
                        waypointObject.put("location", location);
                        waypointObject.put("waypointID", waypointId);
                        waypointObject.put("writerID", userId);
                        waypointObject.put("writerName", userName);
                        // Anyone can read the comment but the public cannot change it; members of
                        // the admin role can read and write it.
                        ParseACL acl = new ParseACL();
                        acl.setPublicReadAccess(true);
                        acl.setPublicWriteAccess(false);
                        acl.setRoleWriteAccess("admin", true);
                        acl.setRoleReadAccess("admin", true);
                        // The author gets read and write access only when a current user with a
                        // username exists at the time of saving.
                        ParseUser user = ParseUser.getCurrentUser();
                        if (user != null && user.getUsername() != null)
                        {
                            acl.setWriteAccess(ParseUser.getCurrentUser(), true);
                            acl.setReadAccess(ParseUser.getCurrentUser(), true);
                        }
                        waypointObject.setACL(acl);
                        // Parse keeps the object and sends it once it can reach the server, so
                        // posting works offline too.
                        waypointObject.saveEventually();
                        // Add a RealmWaypointComment to the list
                        WaypointComment comment = new WaypointComment(now, commentText, now, false, false, false, location, now, waypointId, userId, userId, userName);
                        // A separate realm is opened for this insert and closed right after the
                        // commit, independent of the realms opened in onStart.
                        RealmInstances realm = new RealmInstances();
                        Realm trailDB = realm.openCommentsNoMigration(getActivity());
                        trailDB.beginTransaction();
                        trailDB.insert(comment);
                        trailDB.commitTransaction();
                        trailDB.close();
                        String PREFS_NAME = getActivity().getString(R.string.prefs);
                        SharedPreferences prefs = getActivity().getSharedPreferences(PREFS_NAME, 0);
                        // Get the offline alert setting
                        boolean shouldShowOfflineDialog = prefs.getBoolean("show_offlinealert", true);
                        // The offline dialog appears only when that setting is on and isOnline
                        // reports no connection; every other case gets the posted dialog.
                        if (shouldShowOfflineDialog && !waypointHelper.isOnline())
                        {
                            View checkBoxView = View.inflate(getActivity(), R.layout.checkbox, null);
                            CheckBox checkBox = (CheckBox) checkBoxView.findViewById(R.id.checkbox);
                            // A change to the box stores false, and the offline dialog is then
                            // skipped on later posts.
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                            {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                                {
                                    // Suppress the offline alert from now on
                                    SharedPreferences settings = getActivity().getSharedPreferences(PREFS_NAME, 0);
                                    SharedPreferences.Editor editor = settings.edit();
                                    editor.putBoolean("show_offlinealert", false);
                                    editor.commit();
                                }
                            });
                            checkBox.setBackgroundColor(Color.WHITE);
                            checkBox.setText(R.string.do_not_show_this_again);
                            new AlertDialog.Builder(getActivity()).setTitle(R.string.currently_offline).setMessage(R.string.your_entry_will_be_posted).setView(checkBoxView).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i)
                                {
                                    // Show the updated comments
                                    refreshComments();
                                }
                            }).show();
                        }
                        else
                        {
                            new AlertDialog.Builder(getActivity()).setTitle(R.string.entry_received).setMessage(R.string.your_entry_has_been_posted).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i)
                                {
                                    refreshComments();
                                }
                            }).show();
                        }
                    }
                    else
                    {
                        // Shown only for empty or whitespace-only input, after the editor has
                        // already been closed.
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.entry_is_blank).setMessage(R.string.please_enter_some_text).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                            }
                        }).show();
                    }
                }
            });
        }
    }

    //Release the heap allocated photos
    private void releasePhotos()
    {
        // Recycles each non-null bitmap and removes it; the index is moved back one step after
        // each removal so the element that slides into that slot is checked next. Null entries are
        // skipped and then dropped by clear.
        if (photos != null)
        {
            for (int i = 0; i < photos.size(); i++)
            {
                if (photos.get(i) != null)
                {
                    photos.get(i).recycle();
                    photos.remove(i);
                    i--;
                }
            }
            photos.clear();
            photos = null;
        }
    }

    /**
     * Reads every local comment whose waypointID matches this waypoint, newest first, and writes
     * them into one TextView using the username_posted_on_date_colon_comment pattern with writer
     * name, formatted date and text. The first entry replaces the old text and later ones are
     * appended. With no matching comments, or when nothing was written, the no_comments text is
     * shown.
     */
    private void refreshComments()
    {
        RealmInstances realmWrapper = new RealmInstances();
        Realm trailDB = realmWrapper.openCommentsNoMigration(getActivity());
        RealmResults<WaypointComment> results = trailDB.where(WaypointComment.class).equalTo("waypointID", waypointId).findAll();
        // The realm is opened before this check and closed at the end on both branches, so every
        // path releases it.
        if (results.size() > 0)
        {
            RealmResults<WaypointComment> sortedList = results.sort("dateWritten", Sort.DESCENDING);
            commentsView.setText("");
            for (int i = 0; i < sortedList.size(); i++)
            {
                WaypointComment waypointComment = (WaypointComment) sortedList.get(i);
                // Builds the Date from the stored value treated as epoch milliseconds.
                Date date = new Date(waypointComment.getDateWritten());
                String dateText = dateFormatter.formatDate(date);
                // getResources throws IllegalStateException when the fragment is not attached to
                // an activity; such an entry is then left out instead of the refresh failing.
                try
                {
                    String fullComment = String.format(getResources().getString(R.string.username_posted_on_date_colon_comment), waypointComment.getWriterName(), dateText, waypointComment.getCommentText());
                    if (i == 0)
                    {
                        commentsView.setText(fullComment);
                    }
                    else
                    {
                        commentsView.append(fullComment);
                    }
                }
                catch (java.lang.IllegalStateException err)
                {
                }
            }
            CharSequence text = commentsView.getText();
            if (text.equals(""))
            {
                commentsView.setText(R.string.no_comments);
            }
        }
        else
        {
            commentsView.setText(R.string.no_comments);
        }
        trailDB.close();
    }

    //Calculates the next place from this waypoint that matches the string array provided, returns a description from
    //the default locale
    private String buildNextPlaceText(String[] checks, boolean direction)
    {
        int size = waypoints.size();
        if (position == -1)
        {
            return "";
        }
        //Build the results
        double rescueMile = 0;
        String rescueDescription = null;
        boolean found = false;
        //Go ahead one row
        for (int i = position + 1; i < size; i++)
        {
            Waypoint o = waypoints.get(i);
            int key = o.getRowId();
            // Rows whose row id is -1 are never matched.
            if (key == -1)
            {
                continue;
            }
            String[] elements = o.getIconsArray();
            for (int j = 0; j < checks.length; j++)
            {
                String toFind = checks[j];
                // Reset for each key so that a miss on one key does not carry over; the breaks
                // below stop at the first hit on both loop levels.
                found = false;
                for (int k = 0; k < elements.length; k++)
                {
                    if (elements[k].equals(toFind))
                    {
                        rescueMile = o.getTrailDistance();
                        rescueDescription = waypointHelper.getLocalizedDescription(o);
                        found = true;
                        break;
                    }
                }
                if (found)
                {
                    break;
                }
            }
            if (found)
            {
                break;
            }
        }
        if (found)
        {
            // The absolute difference keeps the distance positive whichever way the list is
            // sorted.
            double makeLearnedMile = unitHelper.convertMeters(Math.abs(milePosition - rescueMile));
            String plural = unitHelper.getDistanceUnitPluralName();
            String singular = unitHelper.getLocalizedDistanceUnitSingular();
            // The conversion of the target's own trail position depends on whether the selected
            // route is active.
            boolean metersFlag = waypointHelper.isSelectedRouteActive();
            double rescueLearnedMile = unitHelper.convertDistance(rescueMile, metersFlag);
            // The arguments fill the pattern in this order: distance, plural unit, place name,
            // singular unit, and the place's trail position.
            String description = String.format(getResources().getString(R.string.x_miles_to_thisplace_at_mile_y), makeLearnedMile, plural, rescueDescription, singular, rescueLearnedMile);
            return description;
        }
        else
        {
            return null;
        }
    }

    //Loads the waypoint at the selected position
    private void loadWaypoint()
    {
        loadWaypoints();
        if (position < waypoints.size())
        {
            selectedWaypoint = waypoints.get(position);
            // Load the data as members for screen population and housekeeping
            selectionId = AppConstants.Defaults.defaultSelection;
            routeIndex = selectedWaypoint.getRowId();
            waypointId = selectedWaypoint.getWaypointId();
            title = waypointHelper.getLocalizedDescription(selectedWaypoint);
            altId = selectedWaypoint.getAlternateId();
            milePosition = selectedWaypoint.getTrailDistance();
            latitude = selectedWaypoint.getLatitude();
            longitude = selectedWaypoint.getLongitude();
            trailLength = selectedWaypoint.getElevation();
            markerTypes = selectedWaypoint.getIconsArray();
            description = waypointHelper.getLocalizedName(selectedWaypoint);
            notes = selectedWaypoint.getExtraSpace();
            //Is a list of links i.e. one per line
            links = selectedWaypoint.getLinkList();
        }
    }

    //Scans the folder structure for the waypoint zip
    private ZipFile findPhotoArchive(String name)
    {
        int max = numberFormatter.getPhotoZipCount(AppConstants.Defaults.defaultSelection);
        String PREFS_NAME = getActivity().getString(R.string.prefs);
        SharedPreferences prefs = getActivity().getSharedPreferences(PREFS_NAME, 0);
        String defaultRootPath = getActivity().getFilesDir().toString() + "/";
        String path = prefs.getString("PATH_TO_PHOTOS", defaultRootPath);
        // Adds the trailing slash so that a stored path with or without one gives the same file
        // names.
        if (!path.endsWith("/"))
        {
            path = path + "/";
        }
        ZipFile result = null;
        //Find the correct folder  and scan it for the photo
        for (int i = 1; i <= max; i++)
        {
            try
            {
                //Adds the app suffix to the folder name
                AppDataManager appHelper = new AppDataManager(getActivity());
                String suffix = appHelper.getAppSuffix();
                String folderName = suffix + "_photos";
                String filename = path + folderName + "/" + AppConstants.Defaults.defaultSelection + "/" + "photos_" + i + ".zip";
                // Only one archive is kept open: the one from the previous pass is closed before
                // the next is opened, and result is cleared first so a failed open leaves it null.
                ZipFile previous = result;
                result = null;
                if (previous != null)
                {
                    previous.close();
                }
                result = new ZipFile(filename);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            //Check whether the archive holds this waypoint's photos
            if ((result != null) && (max > 1))
            {
                for (Enumeration<? extends ZipEntry> e = result.entries(); e.hasMoreElements(); )
                {
                    ZipEntry entry = e.nextElement();
                    String entryName = entry.getName();
                    String photoFolder = name.toLowerCase() + "/";
                    if (entryName.toLowerCase().startsWith(photoFolder))
                    {
                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Decodes every .jpg or .JPG entry under "<key>/" (prefix compared without case) into a
     * down-sampled bitmap, then replaces any old pager with a new SnapScrollView holding one
     * ImageView per bitmap. Bitmaps from an earlier run are recycled first. The archive is always
     * closed here, so the caller must not use it afterwards.
     */
    private void extractPhotos(ZipFile zipFile, String key)
    {
        //Enumerate the photos in the selected Zip archive and assemble a scrollbox
        releaseImages();
        photos = new LinkedList<Bitmap>();
        photoCount = 0;
        //Enumerate the zip file's entries
        try
        {
            for (Enumeration<? extends ZipEntry> e = zipFile.entries(); e.hasMoreElements(); )
            {
                ZipEntry entry = e.nextElement();
                //Filter any ZipEntries to the album specified
                String entryName = entry.getName();
                String folder = key.toLowerCase() + "/";
                if (entryName.toLowerCase().startsWith(folder) && (entryName.endsWith(".jpg") || entryName.endsWith(".JPG")))
                {
                    // Counted before decoding, so an entry that later fails to decode still counts
                    // as a page.
                    photoCount++;
                    InputStream inputStream = null;
                    int sampleSize = 1;
                    try
                    {
                        inputStream = zipFile.getInputStream(entry);
                        //Read the bitmap bounds only
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // First pass reads only the image size, without allocating pixels, to pick
                        // the sample size.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(inputStream, null, options);
                        int fullWidth = options.outWidth;
                        Display mdisp = getActivity().getWindowManager().getDefaultDisplay();
                        int width = mdisp.getWidth();
                        //Determine the ratio of the input stream to downsample to nearest the display width value
                        double multiple = fullWidth / width;
                        if ((multiple >= 1) && (multiple < 2))
                        {
                            sampleSize = 2;
                        }
                        else
                        {
                            sampleSize = (int) multiple;
                        }
                    }
                    //If the bounds cannot be read, the photo is decoded at full size
                    catch (IOException e2)
                    {
                        e2.printStackTrace();
                    }
                    finally
                    {
                        if (inputStream != null)
                        {
                            try
                            {
                                inputStream.close();
                            }
                            catch (IOException e3)
                            {
                            }
                        }
                    }
                    //Regenerate an inputStream this is required as the options are processed from the stream
                    try
                    {
                        //Discard the photo if the storage goes unavailable
                        inputStream = zipFile.getInputStream(entry);
                        //Create the bitmap
                        BitmapFactory.Options previewOptions = new BitmapFactory.Options();
                        previewOptions.inSampleSize = sampleSize;
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, previewOptions);
                        // decodeStream can return null, and that null is kept in the list in the
                        // same place as the entry.
                        photos.add(bitmap);
                        inputStream.close();
                    }
                    catch (IOException e1)
                    {
                        e1.printStackTrace();
                    }
                    finally
                    {
                        if (inputStream != null)
                        {
                            try
                            {
                                inputStream.close();
                            }
                            catch (IOException ioe)
                            {
                            }
                        }
                    }
                }
            }
        }
        finally
        {
            try
            {
                // Closed even when decoding throws, so no handle on the archive stays open.
                zipFile.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        //Launch the photo view pager
        photoScroller = (LinearLayout) rootView.findViewById(R.id.photo_scroller);
        // Any pager left by an earlier run is removed so that pagers do not stack inside the
        // scroller.
        View oldPager = photoScroller.findViewWithTag("pager");
        if (oldPager != null)
        {
            photoScroller.removeView(oldPager);
        }
        int height;
        if (photos.size() > 0)
        {
            Display mdisp = getActivity().getWindowManager().getDefaultDisplay();
            int orientation = getResources().getConfiguration().orientation;
            // In landscape the photo height is the display height minus 150; in portrait it is a
            // 4:3 box from the width, for example 1080 wide gives 810 - 3 = 807.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                int displayHeight = mdisp.getHeight();
                height = displayHeight - 150;
                int pageHeight0 = (height * 320) / 420;
            }
            else
            {
                int displayWidth = mdisp.getWidth();
                height = ((displayWidth * 3) / 4) - 3;
            }
            int pageWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            // The pager gets the entry count and the page width, and the paging buttons scroll it
            // by that width.
            photoPager = new SnapScrollView(getActivity(), photoCount, pageWidth);
            photoPager.setTag("pager");
            photoScroller.setVisibility(View.VISIBLE);
            photoScroller.addView(photoPager);
            //Build the photo container
            photoContainer = new LinearLayout(getActivity());
            photoContainer.setTag("container");
            photoContainer.setLayoutParams(new ViewGroup.LayoutParams(pageWidth, height));
            //Populate the photo container
            for (int i = 0; i < photos.size(); i++)
            {
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(pageWidth, height));
                imageView.setPadding(0, 5, 0, 5);
                imageView.setClickable(false);
                imageView.setImageBitmap(photos.get(i));
                // These tags are what releaseImages uses to find the bitmaps again.
                imageView.setTag("image" + i);
                photoContainer.addView(imageView);
            }
            photoPager.addView(photoContainer);
        }
        else
        {
            // With no decoded photos, the scroller is hidden and photoPager is cleared.
            photoScroller.setVisibility(View.GONE);
            photoPager = null;
        }
    }

    /**
     * Stores the list position in the arguments so onCreate can read it back, and turns tracking
     * off in Globals each time a detail page is created.
     */
    static WaypointDetailFragment newInstance(int position)
    {
        WaypointDetailFragment fragment = new WaypointDetailFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        Globals g = Globals.getInstance();
        g.setTrackingEnabled(false);
        return fragment;
    }

    //Recycles the bitmaps shown in the photo container, then releases the photo list
    private void releaseImages()
    {
        if ((photos != null) && (photoContainer != null))
        {
            for (int i = 0; i < photos.size(); i++)
            {
                //Dispose of image
                String key = "image" + i;
                ImageView imageView = (ImageView) photoContainer.findViewWithTag(key);
                Drawable drawable = imageView.getDrawable();
                if (drawable instanceof BitmapDrawable)
                {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    if (bitmapDrawable != null)
                    {
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        if (bitmap != null)
                        {
                            bitmap.recycle();
                        }
                    }
                }
            }
        }
        releasePhotos();
    }

    /**
     * Uses the list cached in Globals when there is one; otherwise it queries the open waypoint
     * realm, so realm must already be open. Route waypoints (_id 0 or 1) of the current route name
     * and the default selection are sorted by trail distance when a primary exists or the selected
     * route is not active, and by trail name then distance otherwise. The _id -1 waypoints always
     * come after them, sorted by name.
     */
    private void loadWaypoints()
    {
        Globals g = Globals.getInstance();
        waypoints = g.getRouteWaypoints();
        //Use the cached list if there is one
        if (waypoints != null)
        {
            return;
        }
        DistanceUnits m = new DistanceUnits(getActivity());
        boolean direction = m.isDirectionDefault();
        String primaryTrailName = waypointHelper.getCurrentRouteName();
        RealmResults<Waypoint> routeResults;
        if (waypointHelper.isPrimaryExists() || !waypointHelper.isSelectedRouteActive())
        {
            //Query if north or south
            if (direction || !primaryTrailName.equals(AppConstants.Defaults.defaultSelection))
            {
                routeResults = realm.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.defaultSelection).equalTo("route_name", primaryTrailName).beginGroup().equalTo("_id", 1).or().equalTo("_id", 0).endGroup().findAll().sort("trail_distance", Sort.ASCENDING);
            }
            else
            {
                routeResults = realm.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.defaultSelection).equalTo("route_name", primaryTrailName).beginGroup().equalTo("_id", 1).or().equalTo("_id", 0).endGroup().findAll().sort("trail_distance", Sort.DESCENDING);
            }
        }
        else
        {
            //Sort by name if there isn't a primary defined
            routeResults = realm.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.defaultSelection).equalTo("route_name", primaryTrailName).beginGroup().equalTo("_id", 1).or().equalTo("_id", 0).endGroup().findAll().sort("trail_name", Sort.ASCENDING, "trail_distance", Sort.ASCENDING);
        }
        //Second group, matched on an _id of -1 and sorted by name
        RealmResults<Waypoint> userResults = realm.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.defaultSelection).equalTo("route_name", primaryTrailName).equalTo("_id", -1).findAll().sort("trail_name", Sort.ASCENDING, "trail_distance", Sort.ASCENDING);
        //Merge both groups
        waypoints = realm.copyFromRealm(routeResults);
        List<Waypoint> userWaypoints = realm.copyFromRealm(userResults);
        waypoints.addAll(userWaypoints);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        unitHelper = new DistanceUnits(getActivity());
        waypointHelper = new AppDataManager(getActivity());
        waypointHelper = new AppDataManager(getActivity());
        int pos = 0;
        if (getArguments() != null)
        {
            // Without arguments the position stays 0, the first waypoint.
            pos = getArguments().getInt("position");
        }
        position = pos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The comment widgets are looked up here because setupCommentControls, which runs later
        // from onStart, uses them without looking them up again.
        rootView = inflater.inflate(R.layout.detail_fragment_layout, container, false);
        commentsView = (TextView) rootView.findViewById(R.id.register_text);
        commentInput = (EditText) rootView.findViewById(R.id.register_edit);
        addCommentButton = (Button) rootView.findViewById(R.id.register_button_add);
        confirmCommentButton = (Button) rootView.findViewById(R.id.register_button_confirm);
        cancelCommentButton = (Button) rootView.findViewById(R.id.register_button_cancel);
        // Keeps this instance across configuration changes, so fields such as position and the
        // bitmap list survive a rotation.
        setRetainInstance(true);
        if (savedInstanceState != null)
        {
            savedInstanceState.getInt(USER_SELECTION_KEY);
        }
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        //Ensures no images are left in the heap after the fragment leaves
        releaseImages();
        super.onDestroy();
    }

    /**
     * Opens the realms before loadWaypoint because loadWaypoints queries realm and setupDetails
     * reads both realms. Nothing is shown when the list is empty.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        //populate the data from the realm
        RealmInstances realmWrapper = new RealmInstances();
        realm = realmWrapper.openWaypoints(getActivity());
        sharedRealm = realmWrapper.openTrailLineNoMigration(getActivity());
        //Load the waypoint
        loadWaypoint();
        //Load the trail data populate the fields
        if (waypoints.size() > 0)
        {
            setupTitle();
            setupPhotoNavigation();
            setupIcons();
            setupDetails();
            setupDescription();
            setupLinks();
            setupCommentControls();
            setupMapButton();
            //Profile button for just route waypoints
            if (routeIndex >= 0)
            {
                setupProfileButton();
            }
            // Next/previous needs both a row id other than -1 and the next_previous array.
            String[] checks = getActivity().getResources().getStringArray(R.array.next_previous);
            if (!(routeIndex == -1) && checks != null)
            {
                setupNextPrevious();
            }
        }
    }

    @Override
    public void onStop()
    {
        // Each realm is closed and cleared so a later onStop does not close it twice; onStart
        // opens fresh ones.
        super.onStop();
        //Release the data contexts
        if (realm != null)
        {
            realm.close();
            realm = null;
        }
        if (sharedRealm != null)
        {
            sharedRealm.close();
            sharedRealm = null;
        }
    }

    /**
     * Both branches give the map button the same action: select this waypoint id, turn
     * notifications off, turn offline mode on, and leave the screen. For negative row ids the
     * profile button is hidden and a placeholder view is shown in its place.
     */
    private void setupMapButton()
    {
        //Different set of buttons for the custom waypoints
        if (routeIndex >= 0)
        {
            mapButton = (Button) rootView.findViewById(R.id.buttonMap);
            mapButton.setTag(routeIndex);
            mapButton.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    Globals g = Globals.getInstance();
                    g.setSelectedRouteName(waypointId);
                    g.setNotificationsEnabled(false);
                    g.setOfflineMode(true);
                    getActivity().onBackPressed();
                    getActivity().finish();
                }
            });
        }
        else
        {
            profileButton = (Button) rootView.findViewById(R.id.buttonProfile);
            mapButton = (Button) rootView.findViewById(R.id.buttonMap);
            View viewPlaceholder = rootView.findViewById(R.id.view_placeholder);
            profileButton.setVisibility(View.GONE);
            viewPlaceholder.setVisibility(View.VISIBLE);
            mapButton.setTag(routeIndex);
            mapButton.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    Globals g = Globals.getInstance();
                    g.setSelectedRouteName(waypointId);
                    g.setNotificationsEnabled(false);
                    g.setOfflineMode(true);
                    getActivity().onBackPressed();
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Builds the details text as the mileage line, then the nearby label if there is one, then the
     * elevation, each mileage and label line ending with a newline. When the label equals the
     * off_mile_x_of_the_trailname text exactly, only that label followed by the elevation is shown
     * and the mileage line is left out. Example: with no label the text is
     * "<mileage>\n<elevation>".
     */
    private void setupDetails()
    {
        TextView textView2 = (TextView) rootView.findViewById(R.id.detail_description);
        //Build a description string
        StringBuilder build = new StringBuilder();
        String r = waypointHelper.formatWaypointMileageUpdating(sharedRealm, realm, waypointId);
        build.append(r + "\n");
        String nextIsOnLabel = waypointHelper.getNearbyLabel(waypointId);
        //Elevation alone
        String elevation = waypointHelper.getElevationText(waypointId);
        if (nextIsOnLabel != null)
        {
            build.append(nextIsOnLabel + "\n");
            build.append(elevation);
        }
        else
        {
            build.append(elevation);
        }
        if (nextIsOnLabel != null)
        {
            if (nextIsOnLabel.equals(getString(R.string.off_mile_x_of_the_trailname)))
            {
                nextIsOnLabel = nextIsOnLabel + elevation;
                textView2.setText(nextIsOnLabel);
            }
            else
            {
                textView2.setText(build.toString());
            }
        }
        else
        {
            textView2.setText(build.toString());
        }
    }

    /**
     * Adds one heading and one distance row for each entry of the next_previous array that
     * buildNextPlaceText resolves; entries with no match add nothing. The container is cleared
     * first so repeated onStart calls do not stack rows. It is hidden only while no row has been
     * added yet.
     */
    private void setupNextPrevious()
    {
        //Next/Previous
        LinearLayout scrollContent = (LinearLayout) rootView.findViewById(R.id.next_previous_container);
        scrollContent.removeAllViews();
        String[] values = getActivity().getResources().getStringArray(R.array.next_previous);
        for (int i = 0; i < values.length; i++)
        {
            index = i;
            TextView v = new TextView(getActivity());
            v.setTypeface(null, Typeface.BOLD);
            v.setTextSize(16);
            //Build the heading from the marker keys
            String word = values[i];
            //A comma separates alternate keys
            String[] strings = word.split(",");
            for (int j = 0; j < strings.length; j++)
            {
                String key = strings[j];
                try
                {
                    //Finds the R. key for a given waypoint string
                    int keyValue = (R.string.class.getField(key + "_title")).getInt(null);
                    String localized = getActivity().getString(keyValue);
                    // The water and shelter keys set the heading and stop the loop at once. For
                    // other keys each resolved key overwrites the heading, so with "camp,tent" the
                    // tent title wins when both resources exist.
                    if (key.equals("water"))
                    {
                        keyValue = (R.string.class.getField("water_title")).getInt(null);
                        localized = getActivity().getString(keyValue);
                        v.setText(getResources().getString(R.string.next) + " " + localized + ":");
                        break;
                    }
                    if (key.equals("shelter"))
                    {
                        keyValue = (R.string.class.getField("shelter_title")).getInt(null);
                        localized = getActivity().getString(keyValue);
                        v.setText(getResources().getString(R.string.next) + " " + localized + ":");
                        break;
                    }
                    v.setText(getResources().getString(R.string.next) + " " + localized + ":");
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                catch (NoSuchFieldException e)
                {
                    e.printStackTrace();
                }
            }
            //Build the nested layout
            LinearLayout temp = new LinearLayout(getActivity());
            temp.setOrientation(LinearLayout.HORIZONTAL);
            temp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //Add the text
            TextView tv = new TextView(getActivity());
            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setTextSize(16);
            boolean direction = unitHelper.isDirectionDefault();
            // The direction flag is passed along but the search uses the list order set by
            // loadWaypoints.
            String describe = buildNextPlaceText(strings, direction);
            // The container is hidden only while no entry has found a place.
            if (describe == null)
            {
                // A null result does not hide a container that already has rows from earlier
                // entries.
                if (scrollContent.getChildCount() == 0)
                {
                    scrollContent.setVisibility(View.GONE);
                }
            }
            else
            {
                scrollContent.setVisibility(View.VISIBLE);
                tv.setText(describe);
                temp.addView(tv);
                scrollContent.addView(v);
                scrollContent.addView(temp);
            }
        }
    }

    /**
     * Shows one 55dp icon per marker key, split into up to three rows of maxCount icons each.
     * Example: 1080 pixels wide at density 3 gives an icon width of 165 and maxCount 6, so icons 0
     * to 5 go in row one, 6 to 11 in row two, and 12 onward in row three. Rows two and three are
     * only made visible here, never hidden.
     */
    private void setupIcons()
    {
        LinearLayout scrollContent1 = (LinearLayout) rootView.findViewById(R.id.icon_set);
        LinearLayout scrollContent2 = (LinearLayout) rootView.findViewById(R.id.icon_set_2);
        LinearLayout scrollContent3 = (LinearLayout) rootView.findViewById(R.id.icon_set_3);
        scrollContent1.removeAllViews();
        scrollContent2.removeAllViews();
        scrollContent3.removeAllViews();
        //This displays the list of items sought by the hiker, or something that is much more convenient / familiar than just
        //a long descriptive text list
        float iconWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
        float iconHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // Truncated to a whole number of icons that fit across the screen width.
        int maxCount = (int) (getResources().getDisplayMetrics().widthPixels / iconWidth);
        //Load the camp icons array
        for (int i = 0; i < markerTypes.length; i++)
        {
            int keyValue = 0;
            if (i >= maxCount)
            {
                scrollContent2.setVisibility(View.VISIBLE);
            }
            if (i >= maxCount * 2)
            {
                scrollContent3.setVisibility(View.VISIBLE);
            }
            //Look up the drawable for the marker type, falling back to the town marker
            try
            {
                String item = markerTypes[i];
                // Resolves the drawable named mkr_<key> by reflection; any of the three caught
                // exceptions falls back to mkr_town.
                keyValue = (R.drawable.class.getField("mkr_" + item)).getInt(null);
            }
            //If the given key cannot be found, there may be a library key value missing...
            catch (java.lang.IllegalArgumentException err)
            {
                try
                {
                    // If the fallback lookup also fails, keyValue stays 0.
                    keyValue = (R.drawable.class.getField("mkr_town")).getInt(null);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                catch (NoSuchFieldException e)
                {
                    e.printStackTrace();
                }
                err.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                try
                {
                    keyValue = (R.drawable.class.getField("mkr_town")).getInt(null);
                }
                catch (IllegalAccessException e1)
                {
                    e1.printStackTrace();
                }
                catch (NoSuchFieldException e1)
                {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
            catch (NoSuchFieldException e)
            {
                try
                {
                    keyValue = (R.drawable.class.getField("mkr_town")).getInt(null);
                }
                catch (IllegalAccessException e1)
                {
                    e1.printStackTrace();
                }
                catch (NoSuchFieldException e1)
                {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
            final int resId = keyValue;
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams((int) iconWidth, (int) iconHeight));
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setClickable(false);
            imageView.setImageResource(resId);
            imageView.setTag("icon" + i);
            if (i < maxCount)
            {
                scrollContent1.addView(imageView);
            }
            else if (i < (maxCount * 2))
            {
                scrollContent2.addView(imageView);
            }
            else
            {
                scrollContent3.addView(imageView);
            }
        }
    }

    /**
     * Joins all links with a blank line between them and shows the links title and text only when
     * the list has at least one entry.
     */
    private void setupLinks()
    {
        if ((links != null) && (links.size() > 0))
        {
            TextView linksTitle = (TextView) rootView.findViewById(R.id.links_title);
            linksTitle.setVisibility(View.VISIBLE);
            TextView linksDescription = (TextView) rootView.findViewById(R.id.links);
            linksDescription.setVisibility(View.VISIBLE);
            //If multiple links are present, they should each be on their own line
            String s = links.get(0);
            if (links.size() > 1)
            {
                for (int i = 1; i < links.size(); i++)
                {
                    String temp = links.get(i);
                    s = s + "\n\n" + temp;
                }
            }
            // LinkMovementMethod is what lets a tap on a span reach its onClick.
            linksDescription.setMovementMethod(LinkMovementMethod.getInstance());
            //Segments for the link
            linksDescription.setText(s);
            // The text is read back from the TextView so any URLSpans it stores are found; each
            // gets a LinkSpan over the same range. With no URLSpans the text stays the same.
            CharSequence text = linksDescription.getText();
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            int index = text.length();
            URLSpan[] spans = ssb.getSpans(0, index, URLSpan.class);
            for (URLSpan span : spans)
            {
                LinkSpan ls = new LinkSpan(span.getURL());
                ssb.setSpan(ls, ssb.getSpanStart(span), ssb.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            linksDescription.setText(ssb);
        }
    }

    /**
     * Shows the localized name under the description heading and gives any URLSpans in the stored
     * text a LinkSpan over the same range, the same way setupLinks does.
     */
    private void setupDescription()
    {
        TextView descriptionTitle1 = (TextView) rootView.findViewById(R.id.detail_title2);
        unitHelper.getDirection();
        descriptionTitle1.setText(R.string.description);
        TextView descriptionTextView = (TextView) rootView.findViewById(R.id.detail_description2);
        descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        descriptionTextView.setText(description);
        CharSequence text = descriptionTextView.getText();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int index = text.length();
        URLSpan[] spans = ssb.getSpans(0, index, URLSpan.class);
        for (URLSpan span : spans)
        {
            LinkSpan ls = new LinkSpan(span.getURL());
            ssb.setSpan(ls, ssb.getSpanStart(span), ssb.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        descriptionTextView.setText(ssb);
    }
}
