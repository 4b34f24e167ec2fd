/*
 * Builds the list of AppItem rows for the applications screen from three sources held in a
 * MediatorLiveData: the repository's application list, the locally stored applications, and the
 * hide-unavailable filter flag. A change in any of them rebuilds the whole list. An app counts as
 * selected when its id appears in the stored list, and with the filter on, unselected apps are
 * dropped. Load and launch requests post a boolean to refreshRequests for the fragment.
 * Offline-state changes trigger a reload through a forever observer that onCleared removes, and
 * onCleared also disposes the server-properties subscription.
 */
package app.applications;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.database.app.FavoriteApplication;
import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.ApplicationModel;

import app.folders.FolderListFragment;

import app.status.RequestStatus;

import java.util.ArrayList;
import java.util.List;

import app.upload2.CleartextPolicy;

import app.res.OfflineModeManager;

import app.livedata.BooleanLiveData;
import app.livedata.SingleEventLiveData2;

/**
 * ViewModel for applications.
 */
public class ApplicationsViewModel extends ViewModel {

    /**
     * Observable for whether loading is in progress.
     */
    public final ObservableBoolean loading = new ObservableBoolean();
    /**
     * Observable for whether the empty state is visible.
     */
    public final ObservableBoolean emptyStateVisible = new ObservableBoolean();
    
    /**
     * This is a source of items, so each change rebuilds the rows. The fragment also observes it
     * to switch the filter icon.
     */
    public final BooleanLiveData hideUnavailable = new BooleanLiveData();
    private final MutableLiveData<Boolean> hideAppsScreenImage = new MutableLiveData<>();
    /**
     * True is posted when a load or launch could not be started, and the fragment shows its
     * network warning for true.
     */
    private final SingleEventLiveData2<Boolean> refreshRequests = new SingleEventLiveData2<>();
    private final MediatorLiveData<List<AppItem>> items = new MediatorLiveData<>();
    private final ApplicationRepository repository;
    private final LiveData<List<ApplicationModel>> applications;
    private final LiveData<List<FavoriteApplication>> installedApps;
    private final OfflineModeManager featureFlags;

    private final Application application;

    /**
     * The provider itself is kept and get() is called on each read, so a null result is checked
     * each time.
     */
    private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;
    private io.reactivex.rxjava3.disposables.Disposable propertiesDisposable;

    private final Observer<Boolean> screenObserver = enables -> onFeatureChanged(enables);

    ApplicationsViewModel(ApplicationRepository repository,
                          javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
                          OfflineModeManager featureFlags, Application application) {
        this.repository = repository;
        this.propertiesProvider = propertiesProvider;
        applications = repository.getApplications();
        installedApps = repository.getDatabaseApplications();

        // When the provider yields null, there is no properties subscription and
        // hideAppsScreenImage keeps no value.
        if (propertiesProvider.get() != null) {
            propertiesDisposable = propertiesProvider.get().getChanges()
                    .subscribe(list  -> onPropertiesUpdated(list),
                            timber.log.Timber::e
                    );


            hideAppsScreenImage.setValue(propertiesProvider.get().isUiHideApplicationsScreenImage());
        }

        this.featureFlags = featureFlags;
        this.application = application;
        // featureFlags and application are assigned just above because onFeatureChanged calls
        // loadApplications, which reads both. The forever observer must be removed in onCleared.
        featureFlags.offlineStateLiveData().observeForever(screenObserver);

        // MediatorLiveData only listens to these sources while items has an active observer, so
        // rows are rebuilt only while the fragment's view observes getItems.
        items.addSource(
                applications,
                list -> onApplicationsChanged(list)
        );
        items.addSource(
                installedApps,
                list -> onInstalledChanged(list)
        );
        items.addSource(
                hideUnavailable,
                value -> onFilterChanged(value)
        );
    }

    /**
     * This is a linear scan by id. It returns false when the stored list has no value yet, and
     * TextUtils.equals also compares null ids as equal.
     */
    private boolean isInstalled(String id) {
        if (installedApps.getValue() != null) {
            for (FavoriteApplication app : installedApps.getValue()) {
                if (TextUtils.equals(app.getApplicationId(), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onFeatureChanged(Boolean unused) {
        loadApplications();
    }

    private void onApplicationsChanged(List<ApplicationModel> ignored) {
        // The three handlers ignore their argument and rebuild from the current values of all
        // sources. postValue delivers the result later on the main thread.
        items.postValue(buildItems());
    }

    private void onInstalledChanged(List<FavoriteApplication> ignored) {
        items.postValue(buildItems());
    }

    private void onFilterChanged(Boolean ignored) {
        items.postValue(buildItems());
    }

    private void onAppsLoaded(List<ApplicationModel> ignored) {
        loading.set(false);
    }

    /**
     * Example: applications A and B with only A stored gives [A selected, B unselected], or just
     * [A selected] when the filter is on. With no application value yet, the result is an empty
     * list.
     */
    private List<AppItem> buildItems() {
        List<AppItem> result = new ArrayList<>();
        if (applications.getValue() != null) {
            for (ApplicationModel app : applications.getValue()) {
                boolean installed = isInstalled(app.getId());
                if (hideUnavailable.isTrue() && !installed) {
                    continue;
                }
                result.add(new AppItem(app, installed));
            }
        }
        return result;
    }

    /**
     * Called when server properties change; updates the applications screen image setting.
     */
    private void onPropertiesUpdated(ServerPropertiesPreferences.PropertyChange list) {
        timber.log.Timber.d("handlePropertiesUpdated, changed properties: %s",list.keys);

        if (list.keys.contains(ServerPropertiesPreferences.ServerPropertyKey.UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE)) {
            boolean isImageVisible = propertiesProvider.get() != null
                    && propertiesProvider.get().isUiHideApplicationsScreenImage();

            timber.log.Timber.d("isHideApplicationsScreenImageLiveData properties changed to %s",isImageVisible);
            hideAppsScreenImage.postValue(isImageVisible);
        }
    }

    BooleanLiveData getHideUnavailable() {
        return hideUnavailable;
    }

    /**
     * Launches the application.
     */
    public void launchApplication(String appId, ScreenStack dynamicMenu) {
        // available is true when offline or when the cleartext policy check reports true.
        // refreshRequests receives the negation, so true there means the warning is shown.
        boolean available = featureFlags.isOffline() || CleartextPolicy.isCleartextBlocked(application) ;

        refreshRequests.postValue(!available);

        // Navigation happens only when available and when the fragment found a menu stack.
        if (available && dynamicMenu != null) {
            dynamicMenu.push(FolderListFragment.createDestination(appId));
        }
    }

    void loadApplications() {

        // Same availability rule as launchApplication. When unavailable, loading and the empty
        // state are left as they were.
        boolean available = featureFlags.isOffline() || CleartextPolicy.isCleartextBlocked(application) ;

        refreshRequests.postValue(!available);
         if (available) {
             emptyStateVisible.set(false);
             loading.set(true);
             // loading is cleared only in the onAppsLoaded callback. Errors reach the fragment
             // through getErrors, which is the repository's loading state.
             repository.loadApplicationsAndProperties(list  -> onAppsLoaded(list));
         }
    }

    void toggleHideUnavailable() {
        // This flips the flag. The items source then rebuilds the rows, and the fragment updates
        // the menu icon.
        hideUnavailable.setValue(!hideUnavailable.isTrue());
    }

    /**
     * Handles selection toggle changes.
     */
    void setApplicationChecked(String appId, boolean checked) {
        repository.updateAppEnabledAsync(appId, checked);
    }

    @Override
    protected void onCleared() {
        // Without this removal the forever observer would keep the view model reachable and keep
        // calling loadApplications after it is cleared.
        featureFlags.offlineStateLiveData().removeObserver(screenObserver);
        if (propertiesDisposable != null) {
            propertiesDisposable.dispose();
            propertiesDisposable = null;
        }
    }

    LiveData<List<AppItem>> getItems() {
        return items;
    }

    public LiveData<Boolean> getHideApplicationsScreenImage() {
        return hideAppsScreenImage;
    }

    LiveData<RequestStatus> getErrors() {
        return repository.getLoadingState();
    }

    public SingleEventLiveData2<Boolean> getRefreshRequests() {
        return refreshRequests;
    }
}
