package com.ellelor.hsa_library;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellelor.hsa_library.chart.gesture.ZoomType;
import com.ellelor.hsa_library.chart.listener.ValueTouchListener;
import com.ellelor.hsa_library.chart.listener.ViewportChangeListener;
import com.ellelor.hsa_library.chart.model.AxisConfig;
import com.ellelor.hsa_library.chart.model.LineChartData;
import com.ellelor.hsa_library.chart.model.LineSeries;
import com.ellelor.hsa_library.chart.model.SeriesPoint;
import com.ellelor.hsa_library.chart.model.SeriesType;
import com.ellelor.hsa_library.chart.model.Viewport;
import com.ellelor.hsa_library.chart.util.ColorStyle;
import com.ellelor.hsa_library.floatingbutton.FloatingActionButton;
import com.ellelor.hsa_library.hellocharts.view.ChartView;
import com.ellelor.hsa_library.hellocharts.view.LineChartView;
import com.ellelor.hsa_library.hellocharts.view.PreviewLineChartView;
import com.ellelor.hsa_library.model.Trail2;
import com.ellelor.hsa_library.model.TrailPoint;
import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;
import com.ellelor.hsa_library.utils.ElevationFormatter;
import com.ellelor.hsa_library.utils.RealmInstances;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment that displays the elevation profile of the current route in a main line chart and a
 * smaller preview chart whose viewports are kept in sync.
 */
public class ElevationChartFragment extends Fragment {

  // Constants
  /** Space delimiter for string formatting. */
  private static final String SPACE = " ";
  /** Width of the distance window centered on a point. */
  private static final float CHART_WINDOW_WIDTH = 5;
  /** Shared helper for the stored location and distances. */
  private static final GeoHelper LOCATION_HELPER = new GeoHelper();

  // View references
  /** Root view inflated from chart_layout.xml. */
  private View rootView;
  /** Main chart showing the elevation profile with pan/zoom. */
  private LineChartView lineChartView;
  /** Preview chart showing the summary series. */
  private PreviewLineChartView previewChartView;
  /** Main chart data. */
  private LineChartData lineChartData;
  /** Preview chart data (summary series). */
  private LineChartData previewChartData;
  private ElevationFormatter labelFormatter = new ElevationFormatter();

  // Metadata
  /** Selection id of the charted data. */
  private String trailId;
  /** Smallest trail distance of the loaded series. */
  private double minDistance;
  /** Distance span of the loaded series, and the elevation range of the waypoints. */
  private float totalDistance, minElevation, maxElevation;
  /** Waypoint records for current chart. */
  private RealmResults<Waypoint> routeRecords;

  private AppDataManager trailRepository;
  private DistanceUnits unitFormatter;

  // Data series
  /** Series shown in the main chart. */
  List<LineSeries> seriesList = new ArrayList<>();
  /** Preview/summary series (reduced point count). */
  List<LineSeries> summarySeriesList = new ArrayList<>();

  /** Flag: true if chart has been loaded and is displaying. */
  boolean chartLoaded = false;

  /** ID of currently selected waypoint on chart. */
  private String selectedWaypointId = "";

  /** Listener notified when the user opens the detail page of a waypoint from the chart. */
  private OnWaypointSelectedListener waypointListener;

  /** Set while the main chart is being updated from the preview chart. */
  public boolean mainSyncing = false;

  /** Set while the preview chart is being updated from the main chart. */
  public boolean previewSyncing = false;

  /** Lifecycle: initializes formatters and repository. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRetainInstance(true);
    unitFormatter = new DistanceUnits(getActivity());
    trailRepository = new AppDataManager(getActivity());
  }

  /** Lifecycle: inflates the chart layout. Charts are set up when the data is loaded. */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    rootView = inflater.inflate(R.layout.chart_layout, container, false);
    return rootView;
  }

  /** Lifecycle: the host must implement {@link OnWaypointSelectedListener}. */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // Fails early with a clear message, because the dialog's detail button calls this listener.
      waypointListener = (OnWaypointSelectedListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement OnWaypointSelectedListener");
    }
  }

  /** Lifecycle: refreshes the viewport of a loaded chart, or loads the chart. */
  @Override
  public void onResume() {
    super.onResume();
    // Same condition that hides the charts in onPreExecute: with no primary and a segment route
    // active, there is nothing to chart.
    if (!trailRepository.isPrimaryExists() && trailRepository.isSelectedRouteActive()) {
      return;
    }
    // The quick path needs both a finished load and a non-empty series list; otherwise the full
    // load runs again.
    if (chartLoaded && seriesList != null && (seriesList != null && seriesList.size() != 0)) {
      // Chart already loaded, just update viewport
      updateMainViewport();
    } else if (getActivity() != null) {
      // Chart not loaded, trigger async load
      loadChart(getActivity());
    }
    // Hide the "not loaded" message
    TextView defView = (TextView) rootView.findViewById(R.id.default_message);
    defView.setVisibility(View.GONE);
  }

  /**
   * Recenters both charts on the trail point nearest to the stored location. Called when the user
   * taps the floating action button.
   */
  public void recenterOnMyLocation() {
    Viewport v = new Viewport(previewChartView.getMaximumViewport());
    boolean tracking = trailRepository.isSelectedRouteActive();
    double clat = LOCATION_HELPER.getStoredLocation(getActivity()).getLatitude();
    double clng = LOCATION_HELPER.getStoredLocation(getActivity()).getLongitude();
    TrailPoint cpoint = trailRepository.findNearestPointForMode(clat, clng);
    if (cpoint != null) {
      float m = (float) unitFormatter.convertDistance(cpoint.getDistance(), tracking);
      // Uses the same 5-unit window as updateMainViewport; the vertical range is then fitted to
      // the data inside it.
      v.left = (float) (m - CHART_WINDOW_WIDTH / 2);
      v.right = v.left + CHART_WINDOW_WIDTH;
      // Fit the vertical range to the data in the window
      Viewport validated = clampViewport(v);
      previewChartView.setCurrentViewport(validated);
      lineChartView.setCurrentViewport(validated);
      previewChartView.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
      // Moves the marker only if it is more than 0.1 from this point.
      recenterIfMoved(cpoint); // Update marker position
    }
  }

  /** Starts async loading of chart data from the Realm databases. */
  public void loadChart(Context context) {
    new ChartLoadTask(context).execute();
  }

  /** Loads the chart if it can be shown and has not been loaded yet. */
  public void loadChartIfNeeded(Context context) {
    // This may run before onCreate has created the repository, so it is created here from the given
    // context.
    if (trailRepository == null) {
      trailRepository = new AppDataManager(context);
    }
    // Without a view there is nothing to show yet; onResume loads the chart once the view exists.
    if (rootView == null) {
      return;
    }
    // Inverse of the condition that hides the charts in onPreExecute.
    if (trailRepository.isPrimaryExists() || !trailRepository.isSelectedRouteActive()) {
      if (!chartLoaded) {
        loadChart(context);
      }
      TextView defView = (TextView) rootView.findViewById(R.id.default_message);
      defView.setVisibility(View.GONE);
    }
  }

  /**
   * Async task to load chart data from Realm. Runs on background thread: queries Waypoint and
   * Trail2 records, builds LineSeries objects. Callback onPostExecute hands the data to the charts
   * and sets listeners.
   */
  private class ChartLoadTask extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    private boolean skipLoad = false;

    /**
     * @param context Android context for resources and Realm initialization
     */
    public ChartLoadTask(Context context) {
      this.context = context;
    }

    /** Sets up the views; shows the default message instead of the charts if they can't be shown. */
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      TextView chartTitle = (TextView) rootView.findViewById(R.id.chart_title);
      TextView defView = (TextView) rootView.findViewById(R.id.default_message);
      View sep = (View) rootView.findViewById(R.id.separator);
      FloatingActionButton b = (FloatingActionButton) rootView.findViewById(R.id.open_elevation_menu);

      // Same lazy creation as in loadChartIfNeeded.
      if (trailRepository == null) {
        trailRepository = new AppDataManager(context);
      }

      // The charts are hidden, the default message is shown, and the background load is skipped.
      if (!trailRepository.isPrimaryExists() && trailRepository.isSelectedRouteActive()) {
        chartTitle.setVisibility(View.GONE);
        defView.setVisibility(View.VISIBLE);
        sep.setVisibility(View.GONE);
        b.setVisibility(View.GONE);
        if (lineChartView != null) {
          lineChartView.setVisibility(View.GONE);
        }
        if (previewChartView != null) {
          previewChartView.setVisibility(View.GONE);
        }
        skipLoad = true;
        return;
      } else {
        defView.setVisibility(View.GONE);
        sep.setVisibility(View.VISIBLE);
        b.setVisibility(View.VISIBLE);
        b.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                recenterOnMyLocation();
              }
            });
      }

      lineChartView = (LineChartView) rootView.findViewById(R.id.chart);
      lineChartView.setVisibility(View.VISIBLE);
      lineChartView.setScrollEnabled(true);
      lineChartView.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
      lineChartView.setOnValueTouchListener(new ChartValueListener());

      previewChartView = (PreviewLineChartView) rootView.findViewById(R.id.chart_preview);
      previewChartView.setVisibility(View.VISIBLE);

      if (!trailRepository.isPrimaryExists() && trailRepository.isSelectedRouteActive()) {
        chartLoaded = false;
        skipLoad = true;
      }

      if (seriesList != null) {
        seriesList.clear();
      }
      if (summarySeriesList != null) {
        summarySeriesList.clear();
      }

      // The title is set before the data loads. It reads "<selection>: <route>" when no segment
      // route is active, otherwise "<selection> (<direction>)".
      trailId = AppConstants.Defaults.DEFAULT_SELECTION;
      String trailNameText = trailRepository.getSelectionName(trailId);
      if (!trailRepository.isSelectedRouteActive()) {
        trailNameText = trailNameText + ": " + trailRepository.getCurrentRouteName();
      } else {
        trailNameText = trailNameText + " (" + unitFormatter.getDirection() + ")";
      }

      TextView tv = chartTitle;
      tv.setVisibility(View.VISIBLE);
      tv.setText(trailNameText);
    }

    /**
     * Async data loading (runs on background thread). Queries Realm for waypoints and trail data.
     * Builds LineSeries objects for charting.
     *
     * @param params unused (required override)
     * @return true if load successful, false otherwise
     */
    @Override
    protected Boolean doInBackground(Void... params) {
      // skipLoad is set in onPreExecute, which runs on the main thread before this method.
      if (skipLoad) {
        return false;
      }
      RealmInstances realms = new RealmInstances();
      // routeRecords and the Trail2 points are read only while these realms are open. Both realms
      // are closed on every return path below.
      Realm realmWaypoints = realms.openWaypoints(getActivity());
      Realm realmTrailLine = realms.openTrailLineNoMigration(getActivity());

      // Query waypoint records sorted by distance
      queryRouteRecords(realmWaypoints);

      // With no waypoints the load ends and the charts stay empty.
      if (routeRecords.size() == 0) {
        chartLoaded = false;
        realmWaypoints.close();
        realmTrailLine.close();
        return false;
      }

      // Build trail series from Trail2 data
      List<LineSeries> trailSeries = buildTrailSeries(realmTrailLine);
      if (trailSeries == null) {
        realmWaypoints.close();
        realmTrailLine.close();
        return false;
      }

      // Build summary series (reduced points for preview chart)
      LineSeries summarySeries = buildSummarySeries(trailSeries);
      addSummarySeries(summarySeries);
      addTrailSeries(trailSeries);

      // Add waypoint series
      buildCustomSeries();

      // Create chart data objects
      previewChartData = new LineChartData(summarySeriesList);
      lineChartData = new LineChartData(seriesList);

      // Configure axes
      if (!configureDistanceAxes(this.context)) {
        realmWaypoints.close();
        realmTrailLine.close();
        return false;
      }

      configurePreviewAxes();

      realmWaypoints.close();
      realmTrailLine.close();
      return true;
    }

    /**
     * UI callback after doInBackground completes. Main thread: hands the loaded data to the charts,
     * sets listeners.
     *
     * @param success true if doInBackground succeeded
     */
    @Override
    protected void onPostExecute(Boolean success) {
      // Order matters here. The marker series joins seriesList first, and updateMainViewport runs
      // after setLineChartData because clampViewport reads the chart's data. chartLoaded is set
      // last, so onResume only takes its quick path once the viewports exist.
      if (success) {
        addMyLocationSeries(); // Add "my location" marker to chart
        lineChartView.setLineChartData(lineChartData);
        lineChartView.setMaxZoom(totalDistance);
        lineChartView.setViewportChangeListener(new MainViewportListener());

        previewChartView.setLineChartData(previewChartData);
        // Example: a 50-unit route gives the preview a maximum zoom of 50 / 5 = 10.
        previewChartView.setMaxZoom(totalDistance / CHART_WINDOW_WIDTH);
        previewChartView.setViewportChangeListener(new PreviewViewportListener());

        // Set up the maximum and current viewports
        updateMainViewport();
        chartLoaded = true;
      }
    }
  }

  /** Adds the summary series (every tenth point of the trail series) to the preview chart data. */
  private void addSummarySeries(LineSeries series) {
    series.setColor(ColorStyle.DEFAULT);
    series.setHasPoints(false);
    series.setHasLines(true);
    summarySeriesList.add(series);
  }

  /** Configures the axes of the preview chart. */
  private void configurePreviewAxes() {
    AxisConfig topAxis = new AxisConfig();
    AxisConfig lAxis = new AxisConfig().setHasLines(true);
    previewChartData.setAxisX(topAxis);
    previewChartData.setAxisY(lAxis);
  }

  /** Adds the trail series (lines without points) to the main chart series. */
  private void addTrailSeries(List<LineSeries> trailSeries) {
    for (int i = 0; i < trailSeries.size(); i++) {
      LineSeries lineSeries = trailSeries.get(i);
      lineSeries.setHasPoints(false);
      lineSeries.setHasLines(true);
      seriesList.add(lineSeries);
    }
  }

  /**
   * Adds one point-only series per waypoint icon name and records the waypoints' elevation range.
   */
  private boolean buildCustomSeries() {
    // The starting values act as bounds. If every waypoint is above 9000, minElevation stays 9000;
    // if every one is below -100, maxElevation stays -100. The range holds raw elevations, which
    // updateMainViewport converts later.
    maxElevation = -100;
    minElevation = 9000;
    ArrayList<String> routeNames = getRouteNames();
    boolean segmentsChart = trailRepository.isSelectedRouteActive();

    // Create one series per icon name
    for (int i = 0; i < routeNames.size(); i++) {
      String routeName = routeNames.get(i);
      ArrayList<SeriesPoint> xyiValues = new ArrayList<>();

      for (int j = 0; j < routeRecords.size(); j++) {
        Waypoint jData = routeRecords.get(j);
        // Only the first icon name is used. It decides which custom series the waypoint joins, and
        // a waypoint without icons joins none.
        String[] iconArray = jData.getIconsArray();
        if (iconArray.length > 0 && iconArray[0].equals(routeName)) {
          double elevation = jData.getElevation();
          float yeleft = unitFormatter.toWholeFeet(elevation);
          SeriesPoint ld = new SeriesPoint(
              (float) unitFormatter.convertDistance(jData.getTrailDistance(), segmentsChart),
              yeleft);
          if (elevation < minElevation) {
            minElevation = (float) elevation;
          }
          if (elevation > maxElevation) {
            maxElevation = (float) elevation;
          }

          // The tag carries the waypoint id that showWaypointDialog reads when the point is
          // tapped.
          ld.setTag(jData.getWaypointId());
          xyiValues.add(ld);
        }
      }

      LineSeries series = new LineSeries(xyiValues);
      series.setShape(SeriesType.CUSTOM, routeName);
      series.setHasLines(false);
      series.setHasPoints(true);
      seriesList.add(series);
    }
    return true;
  }

  /** Configures the distance axis (X) and elevation axis (Y) names and text of the main chart. */
  private boolean configureDistanceAxes(Context context) {
    // Create distance axis (X) configuration
    AxisConfig bAxis = new AxisConfig().setHasLines(true);
    bAxis.setName(context.getString(R.string.distance).toUpperCase(Locale.US)
        + " (" + unitFormatter.getDistanceUnitPluralName() + ")");
    bAxis.setTextColor(Color.BLACK);
    bAxis.setTextSize(12);

    // Create elevation axis (Y) configuration
    AxisConfig lAxis = new AxisConfig().setHasLines(true);
    lAxis.setName(context.getString(R.string.elevation).toUpperCase(Locale.US)
        + " (" + unitFormatter.getHeightUnit() + ")");
    lAxis.setTextColor(Color.BLACK);
    lAxis.setTextSize(12);
    lAxis.setInside(true);

    lineChartData.setAxisX(bAxis);
    lineChartData.setAxisY(lAxis);

    return true;
  }

  /**
   * Queries Realm for the waypoint records of the current route. Filters: selection_id =
   * AppConstants.Defaults.DEFAULT_SELECTION, route_name = current route, _id != -1. Sorted by
   * trail_distance.
   */
  private void queryRouteRecords(Realm realm) {
    // Ascending trail_distance order is what getRouteNames and the waypoint series inherit.
    routeRecords = realm.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.DEFAULT_SELECTION)
        .equalTo("route_name", trailRepository.getCurrentRouteName())
        .notEqualTo("_id", -1)
        .findAll().sort("trail_distance");
  }

  /**
   * Builds the trail series from Trail2 records: one per selection id on segment charts, otherwise
   * one for the current route. Points are sampled along the trail.
   */
  private List<LineSeries> buildTrailSeries(Realm realm) {
    boolean segmentsChart = trailRepository.isSelectedRouteActive();
    List<LineSeries> trailSeries = new ArrayList<>();
    minDistance = Double.MAX_VALUE;
    double smaxDistance = 0;

    if (segmentsChart) {
      // Multi-segment route
      String[] selectionIds = trailRepository.loadSelectionCoordsFromDb(AppConstants.Defaults.DEFAULT_SELECTION);
      if (selectionIds == null) {
        return null;
      }

      // Segment ids without a Trail2 record are skipped. If none match, an empty list is returned
      // and minDistance stays Double.MAX_VALUE.
      for (int j = 0; j < selectionIds.length; j++) {
        RealmResults<Trail2> trailRecords = realm.where(Trail2.class)
            .equalTo("selectionId", AppConstants.Defaults.DEFAULT_SELECTION)
            .equalTo("trailId", selectionIds[j])
            .findAll();
        if (trailRecords.size() > 0) {
          Trail2 trail = trailRecords.get(0);
          RealmList<TrailPoint> recordPoints = trail.getPoints();
          // The points list must be non-empty, since its first and last entries are read before
          // any size check.
          double recordDistance0 = recordPoints.get(0).getDistance();
          double recordDistance1 = recordPoints.get(recordPoints.size() - 1).getDistance();
          // minDistance and smaxDistance span all segments, so totalDistance covers the whole
          // multi-segment route, not one segment.
          if (recordDistance0 < minDistance) {
            minDistance = recordDistance0;
          }
          if (recordDistance1 > smaxDistance) {
            smaxDistance = recordDistance1;
          }

          // Sampling step: about one point per 161 distance units
          double totalFootage = Math.abs(recordDistance0 - recordDistance1);
          // Sets the sampling step so points land about 161 distance units apart. Example: a
          // 16100-unit segment stored as 1000 points has 16.1 units per point, giving skipNum 10.
          // A zero span divides by zero, the cast yields Integer.MAX_VALUE, and only the first
          // point plus the appended last point remain.
          int skipNum = (int) (161.0 / (totalFootage / recordPoints.size()));
          if (skipNum < 1) {
            skipNum = 1;
          }

          List<SeriesPoint> xyiValues = new ArrayList<>();
          for (int k = 0; k < recordPoints.size(); k += skipNum) {
            TrailPoint point = recordPoints.get(k);
            float xleft = (float) unitFormatter.convertDistance(point.getDistance(), segmentsChart);
            float yleft = unitFormatter.toWholeFeet(point.getElevation());
            SeriesPoint ld = new SeriesPoint(xleft, yleft);
            xyiValues.add(ld);
          }

          // Add last point (always include end of trail)
          float xleft = (float)
              unitFormatter.convertDistance(recordPoints.get(recordPoints.size() - 1).getDistance(),
                  segmentsChart);
          float yleft = unitFormatter.toWholeFeet(recordPoints.get(recordPoints.size() - 1).getElevation());
          SeriesPoint ld = new SeriesPoint(xleft, yleft);
          xyiValues.add(ld);

          LineSeries series = new LineSeries(xyiValues);
          series.setColor(Trail2.parseHexColor(trail.getColor()));
          trailSeries.add(series);
        }
      }
    } else {
      // Single-segment route (query trail)
      RealmResults<Trail2> trailRecords = realm.where(Trail2.class)
          .equalTo("selectionId", AppConstants.Defaults.DEFAULT_SELECTION)
          .equalTo("trailId", trailRepository.getCurrentRouteName())
          .findAll();
      if (trailRecords.size() <= 0) {
        return null;
      }
      Trail2 trail = trailRecords.get(0);
      RealmList<TrailPoint> recordPoints = trail.getPoints();
      double recordDistance0 = recordPoints.get(0).getDistance();
      double recordDistance1 = recordPoints.get(recordPoints.size() - 1).getDistance();
      if (recordDistance0 < minDistance) {
        minDistance = recordDistance0;
      }
      // Here smaxDistance only takes the end distance when it is positive; otherwise it stays 0.
      if (recordDistance1 > 0) {
        smaxDistance = recordDistance1;
      }

      double totalFootage = Math.abs(recordDistance0 - recordDistance1);
      int skipNum = (int) (161.0 / (totalFootage / recordPoints.size()));
      if (skipNum < 1) {
        skipNum = 1;
      }

      List<SeriesPoint> xyiValues = new ArrayList<>();
      for (int k = 0; k < recordPoints.size(); k += skipNum) {
        TrailPoint point = recordPoints.get(k);
        float xleft = (float) unitFormatter.convertDistance(point.getDistance(), segmentsChart);
        float yleft = unitFormatter.toWholeFeet(point.getElevation());
        SeriesPoint ld = new SeriesPoint(xleft, yleft);
        xyiValues.add(ld);
      }

      float xleft = (float) unitFormatter.convertDistance(recordPoints.get(recordPoints.size() - 1).getDistance(), segmentsChart);
      float yleft = unitFormatter.toWholeFeet(recordPoints.get(recordPoints.size() - 1).getElevation());
      SeriesPoint ld = new SeriesPoint(xleft, yleft);
      xyiValues.add(ld);

      LineSeries series = new LineSeries(xyiValues);
      series.setColor(Trail2.parseHexColor(trail.getColor()));
      trailSeries.add(series);
    }

    // Distance span covered by the series
    totalDistance = (float) unitFormatter.convertMeters(Math.abs(minDistance - smaxDistance));
    return trailSeries;
  }

  /** Collects the distinct first icon names of the waypoints (one custom series each). */
  private ArrayList<String> getRouteNames() {
    ArrayList<String> names = new ArrayList<>();
    int len = routeRecords.size();
    for (int i = 0; i < len; i++) {
      Waypoint iData = routeRecords.get(i);
      if (iData.getRowId() != -1) {
        // Names keep first-seen order, which follows trail_distance because routeRecords is
        // sorted.
        String routeName = iData.getIconsArray()[0];
        if (names.size() != 0) {
          boolean isDuplicateRouteName = false;
          for (int n = 0; n < names.size(); n++) {
            if (routeName.equals(names.get(n))) {
              isDuplicateRouteName = true;
              break;
            }
          }
          if (!isDuplicateRouteName) {
            names.add(routeName);
          }
        } else {
          names.add(routeName);
        }
      }
    }
    return names;
  }

  /**
   * Sets the maximum viewports of both charts to the padded data range, then centers the current
   * viewport on the selected waypoint, the current position or the route start.
   */
  private void updateMainViewport() {
    boolean segmentsChart = trailRepository.isSelectedRouteActive();
    Viewport mv = new Viewport(lineChartView.getMaximumViewport());
    mv.left = (float) unitFormatter.convertDistance(minDistance, segmentsChart);

    // Segment charts in the non-default direction run backwards from the start distance
    if (!unitFormatter.isDirectionDefault() && segmentsChart) {
      // Example: minDistance converting to 80 with totalDistance 30 gives a range of 50 to 80
      // instead of 80 to 110.
      mv.left = mv.left - totalDistance;
    }

    mv.right = mv.left + totalDistance;
    // The vertical range comes from the waypoint elevations recorded in buildCustomSeries, not
    // from the trail points.
    mv.bottom = unitFormatter.toWholeFeet(minElevation);
    mv.top = unitFormatter.toWholeFeet(maxElevation);

    // Add padding to viewport
    float maxFootage = mv.top - mv.bottom;
    // maxFootageXBuffer is the padded top (top plus 5%) and later becomes the preview chart's top
    // in the default branch. maxFootageYBuffer is the horizontal padding, 5% of the X span.
    // Example: elevations 1000..3000 and X 0..20 give top 3100, bottom 900, left -1 and right 21.
    float maxFootageXBuffer = mv.top + (0.05f * maxFootage);
    float maxFootageYBuffer = (0.05f * (mv.right - mv.left));
    mv.top = mv.top + (0.05f * maxFootage);  // Vertical padding
    mv.bottom = mv.bottom - (0.05f * maxFootage);
    mv.left = mv.left - maxFootageYBuffer;      // Horizontal padding
    mv.right = mv.right + maxFootageYBuffer;

    // Special handling for Florida and PNT05
    String appName = getActivity().getString(R.string.app_group);
    // For this app group or trail id, the main maximum viewport's top is at least 500, and its
    // bottom becomes -100 whenever it is positive. The preview's top is at least 1000.
    if (getActivity().getResources().getBoolean(R.bool.in_app_available) &&
        (appName.equals("Florida") || trailId.equals("PNT05PacificNorthwestTrailDemo"))) {
      if (mv.top < 500) {
        mv.top = 500;
      }
      if (mv.bottom > 0) {
        mv.bottom = -100;
      }
      lineChartView.setMaximumViewport(mv);

      Viewport spv = new Viewport(mv.left, mv.top, mv.right, mv.bottom);
      if (spv.top < 1000) {
        spv.top = 1000;
      }
      previewChartView.setMaximumViewport(spv);
    } else {
      // A second 5% raises only the main chart's top. In the example the main maximum viewport
      // ends at 3200 while the preview's ends at 3100.
      mv.top = mv.top + (0.05f * maxFootage);
      lineChartView.setMaximumViewport(mv);

      Viewport spv = new Viewport(mv.left, maxFootageXBuffer, mv.right, mv.bottom);
      previewChartView.setMaximumViewport(spv);
    }

    // Keeps the chart from recalculating the maximum viewport from its data, so the padded one set
    // above stays.
    lineChartView.setViewportCalculationEnabled(false);

    // Center on the selected waypoint, the current position or the route start
    double clat = LOCATION_HELPER.getStoredLocation(getActivity()).getLatitude();
    double clng = LOCATION_HELPER.getStoredLocation(getActivity()).getLongitude();
    TrailPoint cpoint = trailRepository.findNearestPointForMode(clat, clng);
    boolean tracking = trailRepository.isSelectedRouteActive();
    Viewport v = new Viewport(previewChartView.getMaximumViewport());
    Globals h = Globals.getInstance();

    // After a waypoint is opened from the dialog, Globals holds its id as the selected route name,
    // and the window centers on that waypoint. If its record is missing, v stays the whole preview
    // maximum viewport.
    if (h.getTrackingEnabled()) {
      String waycode = h.getSelectedRouteName();
      Waypoint currentDataRow = trailRepository.loadWaypoint(waycode);
      if (currentDataRow != null) {
        float m = (float) unitFormatter.convertDistance(currentDataRow.getTrailDistance(), tracking);
        // CHART_WINDOW_WIDTH / 2 is 2.5, so a point at 12 gives a window from 9.5 to 14.5.
        v.left = (float) (m - CHART_WINDOW_WIDTH / 2);
        v.right = v.left + CHART_WINDOW_WIDTH;
        v = clampViewport(v);
      }
    } else {
      if (cpoint != null) {
        float m = (float) unitFormatter.convertDistance(cpoint.getDistance(), tracking);
        v.left = (float) (m - CHART_WINDOW_WIDTH / 2);
        v.right = v.left + CHART_WINDOW_WIDTH;
        v = clampViewport(v);
      } else {
        // With no nearest trail point the window starts at the route start rather than being
        // centered on it.
        float m = (float) unitFormatter.convertDistance(minDistance, tracking);
        v.left = (float) m;
        v.right = v.left + CHART_WINDOW_WIDTH;
        v = clampViewport(v);
      }
    }

    previewChartView.setCurrentViewport(v);
    lineChartView.setCurrentViewport(v);
    previewChartView.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
  }

  /**
   * Returns a viewport with the horizontal range of the given one and a vertical range fitted to
   * the first series' points in that range, or null if the main chart has no series.
   */
  private Viewport clampViewport(Viewport v) {
    List<LineSeries> mySeries = lineChartView.getLineChartData().getLines();
    if (mySeries != null && mySeries.size() != 0) {
      List<SeriesPoint> data = mySeries.get(0).getValues();
      boolean fromLeft = unitFormatter.isDirectionDefault();

      // maxVert starts at the bottom and minVert at the top of the maximum viewport, so any
      // scanned value inside that viewport replaces them. The result is then the data's own
      // vertical extent in the window.
      float maxVert = lineChartView.getMaximumViewport().bottom;
      float minVert = lineChartView.getMaximumViewport().top;

      // Find data range in current viewport
      boolean firstFlag = false;
      boolean secondFlag = false;
      int startIndex = 0;
      int endIndex = 0;
      for (int i = 0; i < data.size(); i++) {
        if (fromLeft) {
          // In the default direction the start is the first point with X at or past v.left and the
          // end the first at or past v.right. In the other direction both comparisons are reversed
          // against v.right and v.left.
          if (firstFlag == false && data.get(i).getX() >= v.left) {
            startIndex = i;
            firstFlag = true;
          }
          // The trailing "|| i == data.size() - 1" binds outside the &&, so the last index always
          // becomes the end when the loop reaches it. If no point reaches v.left, startIndex stays
          // 0 and the whole series is scanned.
          if (secondFlag == false && data.get(i).getX() >= v.right || i == data.size() - 1) {
            endIndex = i;
            secondFlag = true;
          }
        } else {
          if (firstFlag == false && data.get(i).getX() <= v.right) {
            startIndex = i;
            firstFlag = true;
          }
          if (secondFlag == false && data.get(i).getX() <= v.left || i == data.size() - 1) {
            endIndex = i;
            secondFlag = true;
          }
        }
        if (firstFlag && secondFlag) {
          break;
        }
      }

      // Vertical range of the data in the viewport
      for (int i = startIndex; i <= endIndex; i++) {
        float yvalue = data.get(i).getY();
        if (yvalue > maxVert) {
          maxVert = yvalue;
        }
        if (yvalue < minVert) {
          minVert = yvalue;
        }
      }
      // Padding is 5% of the full maximum height, not of the window's height. A 900..3200 maximum
      // viewport pads by 115 on each side.
      float dY = (lineChartView.getMaximumViewport().top
          - lineChartView.getMaximumViewport().bottom) * 0.05f;
      float top = maxVert + dY;
      float bottom = minVert - dY;
      Viewport clamped = new Viewport(v.left, top, v.right, bottom);
      clamped.top = top;
      clamped.bottom = bottom;
      return clamped;
    }
    // With no series in the main chart the load flag is reset and null is returned.
    // refreshMyLocation keeps its unclamped viewport in that case.
    chartLoaded = false;
    return null;
  }

  /** Listener for chart touch events. Tapping a point shows a dialog with its details. */
  private class ChartValueListener implements ValueTouchListener {

    /** Called when user touches/selects a point on the chart. */
    @Override
    public void onValueSelected(int lineIndex, int pointIndex, SeriesPoint value) {
      showWaypointDialog(value);
    }

    @Override
    public void onValueDeselected() {
    }
  }

  /**
   * Shows a popup dialog for the selected chart point with its name, distance, description and
   * elevation, and a button to the waypoint's detail page.
   */
  private void showWaypointDialog(SeriesPoint value) {
    String geoObjectName;
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View layout = getActivity().getLayoutInflater()
        .inflate(R.layout.infowindow_layout, null);
    TextView tvTitle = (TextView) layout.findViewById(R.id.title);
    TextView tvAlternateId = (TextView) layout.findViewById(R.id.alternate_id);
    TextView tvSnippet1 = (TextView) layout.findViewById(R.id.snippet1);
    TextView tvSnippet1a = (TextView) layout.findViewById(R.id.snippet1a);
    TextView tvSnippet2 = (TextView) layout.findViewById(R.id.snippet2);

    String snippet2;
    tvTitle.setTextColor(Color.DKGRAY);
    tvTitle.setPadding(20, 10, 0, 0);
    tvAlternateId.setTextColor(Color.DKGRAY);
    tvAlternateId.setPadding(20, 10, 0, 0);
    selectedWaypointId = value.getTag();
    if (selectedWaypointId.equals("my_location")) {
      geoObjectName = getActivity().getString(R.string.my_location);
      snippet2 = getOffTrailText();
    } else {
      geoObjectName = trailRepository.getWaypointDescriptionText(selectedWaypointId);
      snippet2 = trailRepository.getNearbyLabel(selectedWaypointId);
      Waypoint currentDataRow = trailRepository.loadWaypoint(selectedWaypointId);
      if (currentDataRow != null) {
        String alternateId = currentDataRow.getAlternateId();
        if (alternateId != null && !alternateId.equals("")) {
          tvAlternateId.setVisibility(View.VISIBLE);
          tvAlternateId.setText(alternateId);
        } else {
          tvAlternateId.setVisibility(View.GONE);
        }
      }
    }
    tvTitle.setText(geoObjectName);

    String snippet1;
    if (selectedWaypointId.equals("my_location")) {
      Location currentLocation = LOCATION_HELPER.getStoredLocation(getActivity());
      double clat = currentLocation.getLatitude();
      double clng = currentLocation.getLongitude();
      // A zero latitude or longitude skips the nearest-point lookup and leaves the distance line
      // empty.
      TrailPoint cpoint = null;
      if (clat != 0.0 && clng != 0.0) {
        cpoint = trailRepository.findNearestPointForMode(clat, clng);
      }
      if (cpoint != null) {
        double offset = cpoint.getDistance();
        boolean tracking = trailRepository.isSelectedRouteActive();
        String unitAbbrv = unitFormatter.getLocalizedDistanceUnitSingular();
        snippet1 = unitAbbrv + SPACE + unitFormatter.convertDistance(offset, tracking);
      } else {
        snippet1 = "";
      }
    } else {
      RealmInstances realms = new RealmInstances();
      Realm tempRealmTrailLine = realms.openTrailLineNoMigration(getActivity());
      Realm tempRealmWaypoints = realms.openWaypoints(getActivity());
      snippet1 = trailRepository.formatWaypointMileageUpdating(tempRealmTrailLine, tempRealmWaypoints, selectedWaypointId);
      tempRealmTrailLine.close();
      tempRealmWaypoints.close();
    }

    tvSnippet1.setText(snippet1);
    tvSnippet1.setVisibility(View.VISIBLE);
    if (snippet2 != null && !snippet2.equals("")) {
      tvSnippet1a.setVisibility(View.VISIBLE);
      tvSnippet1a.setText(snippet2);

      // When the nearby text starts with the off-trail string, the distance line is hidden.
      if (snippet2.startsWith(getResources().getString(R.string.off_mile_x_of_the_trailname))) {
        tvSnippet1.setVisibility(View.GONE);
      }
    } else {
      tvSnippet1a.setVisibility(View.GONE);
    }

    String elev = getResources().getString(R.string.elevation);
    String hType = labelFormatter.formatLabel(elev);
    // The cast to int drops any fraction of the point's Y value.
    snippet2 = hType + ": " + String.valueOf((int) value.getY())
        + SPACE
        + unitFormatter.getHeightUnit();
    tvSnippet2.setText(snippet2);
    tvSnippet2.setVisibility(View.VISIBLE);

    tvSnippet1.setPadding(20, 0, 0, 0);
    tvSnippet1a.setPadding(20, 0, 0, 0);
    tvSnippet2.setPadding(20, 0, 0, 10);

    String ok = getActivity().getString(R.string.detail_page);
    // The marker has no detail page, so its positive button gets an empty label, and the click
    // handler checks again.
    if (selectedWaypointId.equals("my_location")) {
      ok = "";
    }

    builder
        .setView(layout)
        .setView(layout)
        .setPositiveButton(
            ok,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                if (!selectedWaypointId.equals("my_location")) {
                  Globals h = Globals.getInstance();
                  Waypoint currentDataRow = trailRepository.loadWaypoint(selectedWaypointId);
                  if (currentDataRow != null) {
                    waypointListener.onWaypointSelected(currentDataRow.getWaypointId());
                    // Storing the waypoint id and enabling tracking makes updateMainViewport
                    // center on this waypoint next time.
                    h.setSelectedRouteName(selectedWaypointId);
                    h.setTrackingEnabled(true);
                  }
                }
              }
            })
        .setNegativeButton(
            R.string.close,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
              }
            });

    final AlertDialog dialog = builder.create();
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
    // Places the dialog 100 pixels from the top-left corner instead of centering it.
    wmlp.gravity = Gravity.TOP | Gravity.LEFT;
    wmlp.x = 100;
    wmlp.y = 100;
    dialog.show();
  }

  /**
   * For the "my location" marker, describes how far off the trail the user is, or null if no trail
   * point is near.
   */
  private String getOffTrailText() {
    GeoHelper G = LOCATION_HELPER;
    Location currentLocation = G.getStoredLocation(getActivity());
    double lat1 = currentLocation.getLatitude();
    double lng1 = currentLocation.getLongitude();
    TrailPoint cpoint = trailRepository.findNearestPointForMode(lat1, lng1);
    if (cpoint != null) {
      // milesOffTrail holds the distanceMeters result. Up to 15 counts as on trail, and up to 100
      // is shown in height units. Beyond that it is converted with convertMeters, so 60 gives the
      // height-unit text and 500 gives convertMeters(500) with the plural unit name.
      double milesOffTrail = G.distanceMeters(lat1, cpoint.getLatitude(), lng1, cpoint.getLongitude());
      String du = unitFormatter.getDistanceUnitPluralName();

      if (milesOffTrail <= 15) {
        return getActivity().getString(R.string.on_trail);
      } else if (milesOffTrail <= 100) {
        String meterHeightUnits = unitFormatter.getHeightUnit().toLowerCase();
        return (double) unitFormatter.toWholeFeet(milesOffTrail) + SPACE + meterHeightUnits + SPACE + getActivity().getString(R.string.off_trail);
      } else if (unitFormatter.convertMeters(milesOffTrail) > 0) {
        return unitFormatter.convertMeters(milesOffTrail) + SPACE + du + SPACE + getActivity().getString(R.string.off_trail);
      }
    }
    return null;
  }

  /** Syncs the preview chart when the main chart's viewport changes. */
  private class MainViewportListener implements ViewportChangeListener {

    @Override
    public void onViewportChanged(Viewport viewport) {
      // Each listener sets the other chart's viewport with its flag raised. If that call notifies
      // the other listener, the flag stops it from writing back and looping.
      if (!mainSyncing) {
        previewSyncing = true;
        previewChartView.setCurrentViewport(viewport);
        previewSyncing = false;
      }
    }
  }

  /** Syncs the main chart when the preview chart's viewport changes. */
  private class PreviewViewportListener implements ViewportChangeListener {

    @Override
    public void onViewportChanged(Viewport viewport) {
      // Mirror of MainViewportListener, with the roles of the two flags swapped.
      if (!previewSyncing) {
        mainSyncing = true;
        lineChartView.setCurrentViewport(viewport);
        mainSyncing = false;
      }
    }
  }

  /**
   * Adds "my location" marker to chart (position on elevation profile).
   * Removes an existing "my_location" series first.
   */
  public boolean addMyLocationSeries() {
    // Drops any earlier marker series so that only one "my_location" series is added.
    if (seriesList != null && seriesList.size() > 0) {
      for (int i = 0; i < seriesList.size(); i++) {
        LineSeries pl = seriesList.get(i);
        if (pl.getName() != null && pl.getName().equals("my_location")) {
          seriesList.remove(i);
        }
      }
    }

    ArrayList<SeriesPoint> xyiValues = new ArrayList<>();
    TrailPoint cpoint = getNearestPoint();
    if (cpoint != null) {
      float X = toChartX(cpoint);
      float Y = toChartY(cpoint);

      SeriesPoint markerPoint = new SeriesPoint(X, Y);
      // The "my_location" tag and series name are how the dialog, refresh and recenter code
      // recognise the marker.
      markerPoint.setTag("my_location");
      xyiValues.add(markerPoint);
      LineSeries ls = new LineSeries(xyiValues);
      ls.setName("my_location");
      ls.setShape(SeriesType.CUSTOM, "my_location");
      ls.setHasLines(false);
      ls.setHasPoints(true);
      seriesList.add(ls);
      return true;
    }
    return false;
  }

  /**
   * Moves the "my location" marker to the current position and, unless a waypoint is selected,
   * centers the charts on it. Adds the marker series if it is missing.
   */
  public boolean refreshMyLocation() {
    ChartView chartView = lineChartView;
    if (chartView == null) {
      return false;
    }
    Viewport currentViewport = chartView.getCurrentViewport();
    if (seriesList != null && seriesList.size() > 0) {
      boolean hasMyLocation = false;
      for (int i = 0; i < seriesList.size(); i++) {
        LineSeries pl = seriesList.get(i);
        if (lineChartView != null
            && pl.getName() != null
            && pl.getName().equals("my_location")) {
          // Data animation is cancelled before the marker point is moved and restarted afterwards
          // to show the new position.
          lineChartView.cancelDataAnimation();
          for (int j = 0; j < pl.getValues().size(); j++) {
            SeriesPoint seriesPoint = pl.getValues().get(j);
            TrailPoint cpoint = getNearestPoint();
            if (cpoint != null) {
              pl.setHasPoints(true);
              seriesPoint.set(toChartX(cpoint), toChartY(cpoint));
              // The view recenters on the marker only while no waypoint is selected; otherwise the
              // waypoint's window is kept.
              if (!Globals.getInstance().getTrackingEnabled()) {
                boolean tracking = trailRepository.isSelectedRouteActive();
                float m = (float) unitFormatter.convertDistance(cpoint.getDistance(), tracking);
                currentViewport.left = (float) (m - CHART_WINDOW_WIDTH / 2);
                currentViewport.right = currentViewport.left + CHART_WINDOW_WIDTH;
                Viewport clampedViewport = clampViewport(currentViewport);
                if (clampedViewport != null) {
                  currentViewport = clampedViewport;
                }
                previewChartView.setCurrentViewport(currentViewport);
                lineChartView.setCurrentViewport(currentViewport);
              }
            } else {
              // With no nearest trail point, the marker series stays in the list but draws no
              // point.
              pl.setHasPoints(false);
            }
          }
          lineChartView.startDataAnimation(); // Apply changes
          hasMyLocation = true;
        } else if (!hasMyLocation) {
          addMyLocationSeries();
        }
      }
    } else {
      if (seriesList != null) {
        seriesList.size();
      }
      addMyLocationSeries();
    }
    return true;
  }

  /** Refreshes the "my location" marker if it is more than 0.1 away from the given point. */
  public void recenterIfMoved(TrailPoint cpoint) {
    if (seriesList != null && seriesList.size() > 0) {
      for (int i = 0; i < seriesList.size(); i++) {
        LineSeries pl = seriesList.get(i);
        if (lineChartView != null && pl.getName() != null && pl.getName().equals("my_location")) {
          for (int j = 0; j < pl.getValues().size(); j++) {
            SeriesPoint seriesPoint = pl.getValues().get(j);
            double cx = seriesPoint.getX();
            // The threshold is in chart X units. With the marker at 12.00, a point at 12.05 leaves
            // it alone and one at 12.2 refreshes it.
            if (Math.abs((cx - toChartX(cpoint))) > .1) {
              refreshMyLocation();
              break;
            }
          }
        }
      }
    }
  }

  private float toChartX(TrailPoint point) {
    return (float) unitFormatter
        .convertDistance(point.getDistance(), trailRepository.isSelectedRouteActive());
  }

  private float toChartY(TrailPoint point) {
    return unitFormatter.toWholeFeet(point.getElevation());
  }

  private TrailPoint getNearestPoint() {
    Location location = LOCATION_HELPER.getStoredLocation(getActivity());
    return trailRepository.findNearestPointForMode(location.getLatitude(), location.getLongitude());
  }

  private TrailPoint getNearestPointAnyMode() {
    Location location = LOCATION_HELPER.getStoredLocation(getActivity());
    return trailRepository.findNearestFallback(location.getLatitude(), location.getLongitude());
  }

  private LineSeries buildSummarySeries(List<LineSeries> trailSeries) {
    List<SeriesPoint> summaryXyiValues = new ArrayList<>();
    for (int s = 0; s < trailSeries.size(); s++) {
      List<SeriesPoint> sXYI = trailSeries.get(s).getValues();
      int skip = 10;
      // Takes every tenth point of each trail series, starting at its first. A 25-point series
      // gives points 0, 10 and 20, so the appended end point is often left out.
      for (int i = 0; i < trailSeries.get(s).getValues().size(); i = i + skip) {
        summaryXyiValues.add(sXYI.get(i));
      }
    }
    return new LineSeries(summaryXyiValues);
  }

  /** Implemented by the host to open the detail page of a waypoint selected on the chart. */
  public interface OnWaypointSelectedListener {
    void onWaypointSelected(String waypointId);
  }

}
