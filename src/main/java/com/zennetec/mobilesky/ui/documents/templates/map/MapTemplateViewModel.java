/*
 * Extends the list template view model with the state a map screen needs. Whenever a template
 * loads or a document response arrives, refreshMapView resets visibility. refreshItems fixes up
 * the item list and publishes it, sorted by ordinal, as MapData for the card adapter. busyState
 * merges two LiveData sources into one Boolean, while zoom, markers, scroll and tab positions are
 * kept here so they outlive the screen's views. Performance traces go through mapHelper, which the
 * members injector sets after construction, so both uses check it for null.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.responces.SGFilterResponse;

import app.request.RequestResult;
import app.request.WriteBackBodyBuilder;
import app.listtemplate.ListTemplateViewModel;
import app.di.factories3.PerformanceTraceRouter;
import app.sgv.card.MapMarkerItem;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.livedata.BooleanLiveData;
import app.livedata.ChangeTracker;
import app.trace.metadata.ScreenTrace;
import app.trace.metadata.TraceBundleFactory;
import app.trace.metadata.TraceMetadataBundle;
import app.trace.metadata.Trace2;
import app.upload3.AttachmentFeatureGate;
import app.actions.ButtonEventResolver;
import app.screen.refresh.Preferences;
import servicenow.bridge.DocumentPaginator;
import refresh2.RefreshContract;
import app.upload2.NetworkMonitor;
import app.screenrefresh.ScreenRefresh;

import app.res.OfflineModeManager;
import base.R;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class MapTemplateViewModel extends ListTemplateViewModel {

  /**
   * Holds the latest MapData; it stays empty until refreshItems first runs, so getMapItems returns
   * null before that.
   */
  private final MutableLiveData<MapData> mapDataLiveData = new MutableLiveData<>();
  private final MutableLiveData<Boolean> mapVisibleLiveData = new MutableLiveData<>();

  private final BooleanLiveData locationEvent = new BooleanLiveData();
  private final BooleanLiveData progressEvent = new BooleanLiveData();
  /**
   * mapToggleEvent and reloadEvent are fired by toggleMapView and triggerReload for observers to
   * react to.
   */
  private final ChangeTracker mapToggleEvent = new ChangeTracker();
  private final ChangeTracker reloadEvent = new ChangeTracker();
  private final MediatorLiveData<Boolean> busyState = new MediatorLiveData<>();
  private final MutableLiveData<Collection<MapMarkerItem>> markers = new MutableLiveData<>();
  /**
   * defaultZoom starts at 5 and zoomLevel at 3; resetFilters sets defaultZoom to 5 again and
   * saveStateAndZoomOut sets it to 4.
   */
  private final MutableLiveData<Integer> defaultZoom = new MutableLiveData<>(5);
  private final MutableLiveData<Integer> zoomLevel = new MutableLiveData<>(3);
  private boolean mapViewSelected;
  private int scrollPosition;
  private int savedMapPosition;
  private int savedTabPosition;

  /**
   * Holds zoomLevel from the last saveStateAndZoomOut; restoreMapState puts it back, giving 0 if
   * no save happened.
   */
  private int savedZoom;
  private boolean mapVisibleState = true;


  /**
   * Set by MapTemplateViewModelInjector after the constructor runs, so it is null until then.
   */
  PerformanceTraceRouter mapHelper;

  public MapTemplateViewModel(
          Application application,
          DocumentRepository documentRepository,
          UserSessionRepository userSessionRepository,
          ServiceNowManager instanceManager,
          OfflineModeManager offlineModeManager,
          LinkManager linkManager,
          javax.inject.Provider<AppseeAnalytics> analytics,
          ChartReportRepository chartReportRepository,
          FavoritesManager favoritesManager,
          javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
          WriteBackBodyBuilder writeBackBodyBuilder,
          javax.inject.Provider<EmptyStateCache> emptyStateLiveDataProvider,
          RefreshContract refreshContract,
          DocumentPaginator documentPaginator,
          NetworkMonitor networkMonitor,
          Preferences preferences,
          AttachmentFeatureGate attachmentFeatureGate,
          ButtonEventResolver buttonEventResolver,
          javax.inject.Provider<ServerVersion> serverVersionProvider,
          PendingResultStore pendingResultStore
  ) {
    super(application, documentRepository, userSessionRepository, instanceManager, offlineModeManager, linkManager, analytics, chartReportRepository, favoritesManager, serverPropertiesPreferencesProvider, writeBackBodyBuilder, emptyStateLiveDataProvider, refreshContract, documentPaginator, networkMonitor, preferences, attachmentFeatureGate, buttonEventResolver, serverVersionProvider, pendingResultStore );
    filtersPending = true;
    busyState.postValue(true);
    // Each source below recomputes busyState from scratch, so whichever fires last decides its
    // value.
    busyState.addSource(getEmptyStateLiveData2(),  this::updateBusyFromFlag);
    busyState.addSource(getFilterTrigger(), this::onFilterSelectionChanged);
  }

  private void onFilterSelectionChanged(Boolean hasFilterSelection) {
    // Example: map flag true and a filter selection present gives false; if either is false the
    // result is true.
    boolean show = !isMapEnabled() || !hasFilterSelection;
    busyState.postValue(show);
  }


  private boolean isMapEnabled() {
    // A null flag counts as off.
    return getEmptyStateLiveData2().getValue() != null && getEmptyStateLiveData2().getValue();
  }

  @Override
  protected void onTemplateLoaded(TemplateModel model) {
    super.onTemplateLoaded(model);
    refreshMapView();
  }

  @Override
  protected void handleDocumentResponse(RequestResult<FullDocumentNetworkModel> documentNetworkModelRequestResult) {
    super.handleDocumentResponse(documentNetworkModelRequestResult);
    refreshMapView();
  }

  private void refreshMapView() {
    // Setting the state to true also clears mapViewSelected through setMapVisibleState.
    setMapVisibleState(true);
    setProgressEvent(false);
    if (getTemplate() != null) {
      boolean defaultViewVisible = false;
      // Offline the map view is hidden; otherwise the last user choice wins over the template
      // default once one exists.
      if (connectivity.isOnline()) {
        // Example: online, nothing stored yet and a template whose default view is the map gives
        // true; later calls reuse the stored value instead.
        defaultViewVisible = mapVisibleLiveData.getValue() != null ? isMapVisible() : getTemplate().isMapDefaultView();
      }
      setMapViewVisible(defaultViewVisible);
    }
  }

  public void setMapViewSelected(boolean mapViewSelected) {
    this.mapViewSelected = mapViewSelected;
  }

  public void setScrollPosition(int position) {
    scrollPosition = position;
  }

  @Override
  protected void handleFiltersResponse(RequestResult<SGFilterResponse> sgFilterResponseRequestResult) {
    super.handleFiltersResponse(sgFilterResponseRequestResult);
    if (serverFiltersEnabled && !hasActiveFilterTrigger()) {
      refreshFilters(true);
    }
  }

  public void setSavedMapPosition(int savedMapPosition) {
    this.savedMapPosition = savedMapPosition;
  }

  public void setSavedTabPosition(int tabPosition) {
    this.savedTabPosition = tabPosition;
  }

  @Override
  protected void applyFilters(List<? extends ParamValue<?>> newParamValues) {
    // Offline without internet, only the offline message is signalled and no refresh is
    // issued.
    if (connectivity.isOffline() && !router.hasInternet()) {
      offlineMessage.markChanged();
      return;
    }
    
    // With no groups there is nothing to refresh, so the new values are not stored either.
    if (groups.isEmpty()) {
      return;
    }

    setAutoLoad(true);
    // Only the first group is refreshed.
    String groupName = groups.get(0).getGroupId();
    // paramValues is updated before the request starts, so it holds the new values even if the
    // request fails.
    paramValues = newParamValues;
    // The refresh runs on the IO scheduler and reports back on the main thread; on completion
    // triggerReload runs, and an error is only logged.
    documentRepository.refreshGroup(groupName, documentId2, params, parameterData,
            getServerParamValues(), documentContext, newParamValues, true, contextId).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::triggerReload, timber.log.Timber::e);
  }

  public void setZoomLevel(int zoom) {
    zoomLevel.setValue(zoom);
  }

  public void setProgressEvent(boolean progress) {
    progressEvent.setValue(progress);
  }

  @Override
  public Unit consumeEvent(ScreenRefresh event) {
    refreshDocument();
    return Unit.INSTANCE;
  }

  public void setMapViewVisible(boolean visible) {
    mapVisibleLiveData.setValue(visible);
  }


  public void setLocationEvent(boolean locationEvent) {
    this.locationEvent.setValue(locationEvent);
  }

  @Override
  public void resetFilters() {
    // Zoom and visibility state are reset before the base reset runs.
    setDefaultZoom(5);
    setMapVisibleState(true);
    super.resetFilters();
  }


  public void setMapVisibleState(boolean defaultViewVisible) {
    // Only true clears mapViewSelected; false leaves it as it was.
    if (defaultViewVisible) {
      setMapViewSelected(false);
    }
    mapVisibleState = defaultViewVisible;
  }

  public boolean isBusy2() {
    // True only when busyState holds false; a missing value gives false.
    return busyState.getValue() != null && !busyState.getValue();
  }

  /**
   * Declares throws Throwable so it can serve as the RxJava completion callback in applyFilters.
   */
  private void triggerReload() throws Throwable {
    setMapVisibleState(true);
    reloadEvent.trigger();
  }

  private void updateBusyFromFlag(Boolean userInputApplied) {
    // Busy is shown when the flag is false or the map flag is off.
    boolean shouldShow = !userInputApplied || !isMapEnabled();
    busyState.postValue(shouldShow);
  }


  public boolean isMapVisibleState() {
    return mapVisibleState;
  }

  void updateMarkers() {
    // Only starts trace metadata for a map load, built from the document name and documentId2;
    // nothing happens while mapHelper is null.
    if (mapHelper != null) {
      TraceBundleFactory traceBundleFactory = TraceBundleFactory.INSTANCE;
      TraceMetadataBundle bundle = traceBundleFactory.createLoadMapBundle(getDocumentName(), documentId2);
      mapHelper.startTraceMetadata(bundle);
    }
  }

  void applyMapStyles() {
    if (mapHelper != null) {
      // Records the three traces in this order; all are skipped while mapHelper is null.
      mapHelper.recordPerformanceTrace(Trace2.LoadMapTrace.INSTANCE);
      mapHelper.recordPerformanceTrace(Trace2.ScreenLoadTelemTrace.INSTANCE);
      mapHelper.recordPerformanceTrace(ScreenTrace.MapScreenTrace.INSTANCE);

    }
  }

  public Collection<MapMarkerItem> getMarkers() {
    return markers.getValue();
  }

  public LiveData<Collection<MapMarkerItem>> getMarkersLiveData() {
    return markers;
  }

  public LiveData<Integer> getDefaultZoomLiveData() {
    return defaultZoom;
  }

  public int getScrollPosition() {
    return scrollPosition;
  }

  public String getMapTitle() {
    return getApplication().getString(R.string.map_template_title);
  }

  public int getSavedMapPosition() {
    return savedMapPosition;
  }

  public int getSavedTabPosition() {
    return savedTabPosition;
  }

  public int getZoomLevel() {
    // zoomLevel starts at 3 and is set only with int values, so unboxing here always has a value.
    return zoomLevel.getValue();
  }


  @Override
  protected List<ListTemplateItem> refreshItems() {
    List<ListTemplateItem> it = super.refreshItems();
    // When the base class gives no list, the stored items are filtered here instead.
    if (it == null) {
      it = filterItems(items);
    }

    boolean defaultPinExistst = false;
    for (ListTemplateItem item : it) {
      // Items with no location or no coordinates get an empty Location, so every returned item
      // carries a Location object.
      if (item.getLocation() == null || item.getLocation().getCoordinates() == null) {
        item.setLocation(new Location());
      }
      if (item.isDefault()) {
        defaultPinExistst = true;
      }
    }

    // If no item is marked default, the first one becomes default. Example: ordinals 3 and 1 with
    // no default marks the ordinal-3 item, which sits at index 1 after MapData sorts by ordinal,
    // so the adapter's selectDefaultItem reports row 1.
    if (!it.isEmpty() && !defaultPinExistst) {
      it.get(0).setDefault(true);
    }

    // Without a map template, both mappings and item views are null; MapItemAdapter then keeps its
    // previous views.
    MapTemplateModel.ViewMappings templateViewMappings = getTemplate() != null ? getTemplate().getViewMappings() : null;
    List<ItemView> itemViews = getTemplate() != null ? getTemplate().getItemViews() : null;


    MapData data = new MapData(it, templateViewMappings, itemViews);
    // setValue, so this must run on the main thread.
    mapDataLiveData.setValue(data);

    return it;
  }

  public LiveData<Integer> getZoomLevelLiveData() {
    return zoomLevel;
  }

  public BooleanLiveData getProgressEvent() {
    return progressEvent;
  }

  @Override
  public MapTemplateModel getTemplate() {
    // Returns null when the loaded template is not a map template, which the callers here check
    // before use.
    return template instanceof MapTemplateModel ? (MapTemplateModel) template : null;
  }

  public LiveData<Boolean> getMapVisibleLiveData() {
    return mapVisibleLiveData;
  }

  public BooleanLiveData getLocationEvent() {
    return locationEvent;
  }

  public List<ListTemplateItem> getMapItems() {
    return mapDataLiveData.getValue() != null ? mapDataLiveData.getValue().items : null;
  }

  public int getMapItemCount() {
    List<ListTemplateItem> items = getMapItems();
    return items != null ? items.size() : 0;
  }

  public LiveData<MapData> getMapDataLiveData() {
    return mapDataLiveData;
  }

  public ChangeTracker getReloadEvent() {
    return reloadEvent;
  }

  public ChangeTracker getToggleEvent() {
    return mapToggleEvent;
  }

  @Override
  protected boolean isTemplateValid(TemplateModel model) {
    return model instanceof MapTemplateModel;
  }

  public LatLng getFirstMarkerPosition() {
    Collection<MapMarkerItem> markers = getMarkers();
    // The first marker in the collection's iteration order; null when there are no markers.
    return (markers == null || markers.isEmpty()) ? null : markers.stream().findFirst().get().getPosition();
  }

  public LiveData<Boolean> getBusyLiveData() {
    return busyState;
  }

  public boolean isMapViewSelected() {
    return mapViewSelected;
  }

  public boolean isMapVisible() {
    // An unset value counts as visible.
    return mapVisibleLiveData.getValue() != null ? mapVisibleLiveData.getValue() : true;
  }

  public void restoreMapState() {
    // setMarkers posts, so observers get the cleared markers later, after the zoom change below.
    setMarkers(null);
    setZoomLevel(savedZoom);
  }

  public void toggleMapView() {
    // Flips the stored visibility, then fires the toggle event so observers read the new value.
    setMapViewVisible(!isMapVisible());
    mapToggleEvent.trigger();
  }


  public void saveStateAndZoomOut() {
    savedZoom = getZoomLevel();
    // The current zoomLevel is saved, but the change goes to defaultZoom, not zoomLevel.
    setDefaultZoom(4);
  }

  public boolean hasLoadedData() {
    return tryRefresh();
  }

  @Override
  public void refreshDocument() {
    // The saved map position and autoLoad are reset before the base refresh starts.
    setSavedMapPosition(0);
    setAutoLoad(true);
    super.refreshDocument();
  }

  public void setMarkers(Collection<MapMarkerItem> items) {
    // postValue allows calls from any thread; getMarkers may still return the old collection right
    // after this call.
    markers.postValue(items);
  }

  public void setDefaultZoom(int zoom) {
    defaultZoom.setValue(zoom);
  }


  public static class MapData {
    private final List<ListTemplateItem> items;
    private final MapTemplateModel.ViewMappings viewMappings;
    private final List<ItemView> itemViews;

    public MapData(List<ListTemplateItem> items, MapTemplateModel.ViewMappings viewMappings, List<ItemView> itemViews) {
      // The list is copied before sorting, so the caller's list keeps its order; the items
      // themselves and itemViews are shared, not copied.
      this.items = new ArrayList<>(items);
      this.viewMappings = viewMappings;
      this.itemViews = itemViews;
      // List.sort is stable, so items with equal ordinals keep their relative order.
      this.items.sort(Comparator.comparingInt(SGVItem::getOrdinal));
    }

    public List<ItemView> getItemViews2() {
      return itemViews;
    }

    public List<ListTemplateItem> getItems() {
      return items;
    }

    public MapTemplateModel.ViewMappings getViewMappings2() {
      return viewMappings;
    }
  }
}
