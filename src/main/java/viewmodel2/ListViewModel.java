/*
 * Turns a selected action into a destination screen and exposes the outcome as LiveData.
 * onActionSelected asks actionSource for a Single. subscribeToScreen runs it on the io scheduler
 * only from IDLE and only while online, moving state through LOADING to COMPLETED or ERROR and
 * posting the screen to destination. A separate mediator reports the first time document metadata
 * becomes ready. onCleared disposes the screen subscription, clears the event bus observers and
 * clears the composite disposable.
 */
package viewmodel2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.activitystream.ActivityHostFactory;
import app.actions.ButtonEventResolver;
import app.barcode.sync.PushNotificationsRepository;
import app.core2.ServiceNowManager;
import app.livedata.SingleEventLiveData2;
import app.navigation3.InstanceSwitchBannerProvider;
import app.res.OfflineModeManager;
import app.res.ResourceIds3;
import app.screen.ScreenChangeRegistry;

import com.zennetec.mobilesky.database.app.ActionModelAction;
import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.utils.ActionExecutor;
import com.zennetec.mobilesky.utils.ActionHandlingComposition;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.auth.InstanceSwitchReason;

import app.di5.PopupManager;

import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;

public class ListViewModel extends AndroidViewModel implements ActionExecutor {
    private final PushNotificationsRepository actionSource;
    private final DocumentRepository documentRepository;
    private final OfflineModeManager navigator;
    private final ApplicationRepository repository;
    private final ServiceNowManager requestManager;
    private final ScreenChangeRegistry eventBus;
    private final dagger.Lazy<InstanceSwitchBannerProvider> sessionProvider;

    /**
     * Holds the screen load started by subscribeToScreen so that onCleared can dispose it.
     */
    private io.reactivex.rxjava3.disposables.Disposable screenSubscription;

    /**
     * Registered with the event bus in the constructor, so it receives screen changes for the life
     * of this view model.
     */
    private final ScreenStack menuState = new ScreenStack(true, new ConcurrentSkipListSet<>());
    private ActionManager actionManager;

    /**
     * subscribeToScreen reads this plain field to gate loads. stateLiveData mirrors it through
     * postValue, so observers can see a change later than this field does.
     */
    private LoadState state = LoadState.IDLE;
    private final MutableLiveData<DestinationScreen> destination = new MutableLiveData<>();
    private final MediatorLiveData<LoadState> stateLiveData = new MediatorLiveData<>();
    private final SingleEventLiveData2<String> errorMessage = new SingleEventLiveData2<>();
    private final ButtonEventResolver analytics;
    private PopupManager tabController;
    /**
     * Becomes true once metadata has been reported ready; after that, updateSwitchState only emits
     * false.
     */
    private boolean switchHandled = false;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    private final MediatorLiveData<Boolean> switchLiveData = new MediatorLiveData<>();

    public ListViewModel(
            Application application,
            PushNotificationsRepository actionSource,
            DocumentRepository documentRepository,
            OfflineModeManager navigator,
            ApplicationRepository repository,
            ServiceNowManager requestManager,
            ScreenChangeRegistry eventBus,
            dagger.Lazy<InstanceSwitchBannerProvider> sessionProvider,
            ButtonEventResolver analytics,
            ActivityHostFactory activityHostFactory) {
        super(application);
        this.actionSource = actionSource;
        this.documentRepository = documentRepository;
        this.navigator = navigator;
        this.repository = repository;
        this.requestManager = requestManager;
        this.eventBus = eventBus;
        this.sessionProvider = sessionProvider;
        // Runs before analytics and tabController are assigned. This is fine because registering
        // uses only eventBus and menuState, which are already set.
        registerMenuHandler();
        this.analytics = analytics;
        this.tabController = activityHostFactory.create(SingleTabActivity.class);
        // MediatorLiveData forwards getMetadataReady only while switchLiveData itself has an
        // active observer.
        switchLiveData.addSource(this.documentRepository.getMetadataReady(), this::updateSwitchState);
    }
    private void registerMenuHandler() {
        eventBus.addScreenChangeObserver(menuState);
    }

    public enum LoadState {
        IDLE,
        LOADING,
        COMPLETED,
        ERROR
    }


    private void onLoadStarted(io.reactivex.rxjava3.disposables.Disposable d) throws Throwable {
        setState(LoadState.LOADING);
    }

    private void onScreenReady(DestinationScreen screen) throws Throwable {
        destination.postValue(screen);
    }

    private void onLoadCompleted(DestinationScreen screen) throws Throwable {
        setState(LoadState.COMPLETED);
    }

    private void onLoadFailed(Throwable error) throws Throwable {
        showError(error.getLocalizedMessage());
    }

    // Reports true only for the first time the metadata becomes ready.
    private void updateSwitchState(Boolean ready) {
        // ready must be non-null because it is unboxed. For ready values false, true, true, the
        // raw emissions are false, true, true, false. The repeated true is dropped by the
        // distinctUntilChanged view in getSwitchStateChanges, leaving false, true, false.
        boolean shouldSwitch = ready && !switchHandled;
        switchLiveData.setValue(shouldSwitch);
        if (shouldSwitch) {
            switchHandled = true;
            switchLiveData.setValue(true);
        }
    }

    // A load only starts from the idle state; offline mode reports an error instead.
    private void subscribeToScreen(io.reactivex.rxjava3.core.Single<DestinationScreen> destinationSingle) {
        if (destinationSingle == null) return;
        // Any state other than IDLE ignores the request, so a second selection during a load does
        // not start another subscription.
        if (state != LoadState.IDLE) return;
        // The offline check comes before subscribing, so no LOADING state is set and showError
        // moves straight to ERROR.
        if (navigator.isOffline()) {
            showError(getApplication().getResources().getString(ResourceIds3.offline_error));
            return;
        }

        // doOnSubscribe sets LOADING, doOnSuccess sets COMPLETED before onScreenReady posts the
        // screen, and an error goes to onLoadFailed, which sets ERROR with the localized message.
        // No observeOn is applied, so these callbacks can run off the main thread, which is why
        // state and screen are published with postValue.
        screenSubscription = destinationSingle
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe(this::onLoadStarted)
                .doOnSuccess(this::onLoadCompleted)
                .subscribe(this::onScreenReady,
                        this::onLoadFailed
                );
    }

    /**
     * If several values are posted before the main thread runs, postValue delivers only the latest
     * one, so observers can miss a short LOADING.
     */
    private void setState(LoadState newState) {
        this.state = newState;
        stateLiveData.postValue(newState);
    }

    public kotlin.Pair<InstanceSwitchReason.BannerType, String> getBannerInfo() {
        return sessionProvider.get().resolveBanner();
    }

    public void showError(String message) {
        setState(LoadState.ERROR);
        errorMessage.postValue(message);
    }

    public void setActionManager(ActionManager actionManager) {
        this.actionManager = actionManager;
    }

    public void onActionSelected(ActionModelAction action) {
        subscribeToScreen(actionSource.getDestinationScreen(action));
    }

    @Override
    public io.reactivex.rxjava3.disposables.CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    @Override
    public ActionHandlingComposition getActionController() {
        // Builds a new composition on every call from the current actionManager, with io for
        // background work and the Android main thread for results.
        return new ActionHandlingComposition(
                actionManager,
                analytics,
                tabController,
                io.reactivex.rxjava3.schedulers.Schedulers.io(),
                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(),
                navigator,
                requestManager
        );
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Null when no load was ever started, for example when offline or when the Single was
        // null.
        if (screenSubscription != null) {
            screenSubscription.dispose();
        }
        eventBus.clearObservers();
        // clear disposes the held disposables but leaves the container usable, unlike dispose.
        disposables.clear();
    }

    public LiveData<Boolean> getSwitchStateChanges() {
        // Returns a new distinct view on each call, so repeated values reach observers only once.
        return Transformations.distinctUntilChanged(switchLiveData);
    }

    public LiveData<DestinationScreen> getDestination() {
        return destination;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public ScreenStack getMenuState() {
        return menuState;
    }

    public LiveData<LoadState> getStateLiveData() {
        return stateLiveData;
    }

    public LiveData<List<PopupUiModel>> getPopups() {
        // Delegates to the PopupManager created in the constructor for SingleTabActivity.
        return tabController.getPopups();
    }

    public PopupManager getTabController() {
        return tabController;
    }
}
