/*
 * Holds analytics events in a bounded in-memory queue and uploads them once the app has stayed in
 * the background long enough. The constructor registers with a BackgroundTimerObserver, whose
 * timeout callback runs flushEvents. flushEvents checks authorization, offline state and network,
 * then drains the queue through eventStream and sends each event in order via
 * sendEventToRepository. For internal users the server tracking setting is fetched once and cached
 * in settingReceived and eventTrackingEnabled, which HTTP errors and clearCacheAfterUpgrade also
 * change; external users skip that check.
 */
package com.zennetec.sdk.analytics;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.models.general.UserModel;

import app.core2.AppComponent;
import app.core2.AuthFlow;

import background_timer.BackgroundTimerObserver;
import background_timer.TimedBackgroundListener;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import retrofit2.HttpException;

import app.upload2.NetworkMonitor;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class QueuingAnalyticsLogger extends AnalyticsLogger implements TimedBackgroundListener {

    /**
     * Capacity of the queue; when it is reached, enqueue drops the oldest event.
     */
    private final int maxQueueSize = 200;
    private final UserRepository userProperties;
    private AuthFlow analyticsService;
    private AuthenticationManager authState;
    private AppComponent connectivity;
    private NetworkMonitor stateMonitor;
    private Scheduler scheduler;
    /**
     * False until the server's tracking setting arrives; while it is false, observeTrackingEnabled
     * asks the server.
     */
    private boolean settingReceived = false;
    /**
     * Starts true and is overwritten by each fetched setting; if an HTTP error clears it before
     * any setting has arrived, the next fetch sets it again.
     */
    private boolean eventTrackingEnabled = true;
    private Queue<EventBuilder> pendingEvents = new ConcurrentLinkedQueue<>();

    public QueuingAnalyticsLogger(AuthFlow analyticsService,
                                  UserRepository userProperties,
                                  AuthenticationManager authState,
                                  AppComponent connectivity,
                                  NetworkMonitor stateMonitor,
                                  Scheduler scheduler,
                                  BackgroundTimerObserver backgroundObserver) {
        this.analyticsService = analyticsService;
        this.userProperties = userProperties;
        this.authState = authState;
        this.connectivity = connectivity;
        this.stateMonitor = stateMonitor;
        this.scheduler = scheduler;
        timber.log.Timber.d("Adding background observer for uploading analytics");

        this.registerBackgroundObserver(backgroundObserver);
    }

    private static void onExternalFlushComplete() throws Throwable {
        timber.log.Timber.d("Sent queued events, if any");
    }

    private static void onInternalFlushComplete() throws Throwable {
        timber.log.Timber.d("Sent queued events, if any");
    }

    private io.reactivex.rxjava3.core.CompletableSource flushIfEnabled(Boolean b) throws Throwable {
        return b? flushToRemote(): Completable.complete();
    }

    private void onTrackingSettingChanged(Boolean b) throws Throwable {
        settingReceived = true;
        eventTrackingEnabled = b;
        timber.log.Timber.i("Event tracking: %s", b);
    }

    /**
     * Polls until the queue is empty, then completes; events added during the drain are sent if
     * they arrive before the final empty poll. Polled events leave the queue, and nothing puts
     * them back if a send fails.
     */
    private void drainQueue(io.reactivex.rxjava3.core.FlowableEmitter<EventBuilder> e) throws Throwable {
        EventBuilder builder;
        do {
            builder = pendingEvents.poll();
            if(builder != null) {
                e.onNext(builder);
            }
        }while (builder != null);
        e.onComplete();
    }

    private void handleSendError(Throwable e) throws Throwable {
        // Only HTTP errors other than 499 turn tracking off; network exceptions and 499 leave it
        // on. The flag affects only internal-user flushes, because the external path does not read
        // it.
        if (e instanceof HttpException && ((HttpException) e).code() != 499) {
            timber.log.Timber.e(e, "Disabling analytics collection as result of error");
            eventTrackingEnabled = false;
        }
    }

    @Override
    public void enqueue(EventBuilder builder) {
        // With 200 events queued, the 201st first removes the head, so the size stays 200 and the
        // newest events are kept. Events are queued regardless of the tracking setting.
        if (pendingEvents.size() >= maxQueueSize) {
            timber.log.Timber.e("Max queue size reached. Removing oldest event.");
            pendingEvents.remove();
        }
        pendingEvents.add(builder);
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackgroundTimeout() {
        flushEvents();
    }

    @SuppressLint("CheckResult")
    public void flushEvents() {
        timber.log.Timber.d("Attempting to flush event queue");

        // isReadyToSend requires authorization, connectivity.isReady() to be false (the state the
        // tracker reports as offline_mode yes) and internet access.
        if(!isReadyToSend()) {
            timber.log.Timber.w("Not in valid state to send events; aborting");
            return;
        }

        // A missing user counts as internal, so the tracking setting is consulted.
        if(getUserLiveData().getValue() != null && getUserLiveData().getValue().isUserExt()) {
            timber.log.Timber.d("External User");
            flushToRemote()
                    .subscribeOn(scheduler)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(QueuingAnalyticsLogger::onExternalFlushComplete, logging.Logger2::e);
        } else {
            timber.log.Timber.d("Internal User");
            Single<Boolean> trackingStatus = observeTrackingEnabled();
            trackingStatus
                    .flatMapCompletable(this::flushIfEnabled)
                    .subscribeOn(scheduler)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(QueuingAnalyticsLogger::onInternalFlushComplete, logging.Logger2::e);
        }

    }

    public Single<Boolean> observeTrackingEnabled() {
        // Returns the cached value once a setting has been received; otherwise it fetches the
        // setting and caches it on success, so a failed fetch leaves the cache empty and the next
        // flush asks again.
        if(isSettingReceived()) return  Single.just(isEventTrackingEnabled());

        return analyticsService.getEventTrackingSetting().doOnSuccess(this::onTrackingSettingChanged);
    }

    public Completable flushToRemote() {
        // concatMapCompletable sends one event at a time in queue order; the first failure ends
        // the flush, and events still buffered from the drain are not sent.
        return eventStream()
                .concatMapCompletable(this::sendEventToRepository);
    }

    public io.reactivex.rxjava3.core.Flowable<EventBuilder> eventStream() {
        return io.reactivex.rxjava3.core.Flowable.create(this::drainQueue, BackpressureStrategy.BUFFER);
    }

    public LiveData<UserModel> getUserLiveData() {
        if(userProperties != null) {
            return userProperties.getUserLiveData();
        }
        // Returns a fresh empty LiveData whose value is null, which callers read as an internal
        // user.
        return new MutableLiveData<>();
    }

    public boolean isEventTrackingEnabled() {
        return eventTrackingEnabled;
    }

    public Queue<EventBuilder> getQueue() {
        return pendingEvents;
    }

    /**
     * After an instance upgrade the cached tracking setting is dropped, so the next flush asks the
     * server again.
     */
    public Completable clearCacheAfterUpgrade() {
        return Completable.fromAction(() -> settingReceived = false);
    }

    public boolean isSettingReceived() {
        return settingReceived;
    }

    public boolean isReadyToSend() {
        return authState.isAuthorized()
                && !connectivity.isReady()
                && stateMonitor.hasInternet();
    }

    public Completable sendEventToRepository(EventBuilder builder) {
        // The external flag is read again for every event, so it follows the current user rather
        // than the user at enqueue time.
        boolean externalUser = getUserLiveData().getValue() != null && getUserLiveData().getValue().isUserExt();
        return analyticsService.postEvent(builder.payload,
                builder.scope, externalUser)
                .doOnError(this::handleSendError);
    }

    public void registerBackgroundObserver(BackgroundTimerObserver observer) {
        observer.addListener(this);
    }
}
