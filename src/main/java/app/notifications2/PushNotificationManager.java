/*
 * Keeps push registration and shown notifications in step with instance switches. When a new
 * component is created it registers the device token with that component's push manager unless the
 * app is offline; prepareSwitch returns the work to run before a switch, a deregistration for any
 * reason outside a listed set and nothing otherwise; onSwitchComplete clears stored push session
 * data or cancels notifications depending on the reason. onSwitchStart, onEvent and onFlagChanged
 * do nothing.
 */
package app.notifications2;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import app.barcode.sync.EnvironmentRepository;
import app.barcode.sync.PushNotificationsRepository;
import app.core2.AppComponent;
import app.core2.InstanceSwitchListener;
import app.push2.PushRegistrationManager;
import app.res.OfflineModeManager;

import com.zennetec.sdk.auth.InstanceSwitchReason;

import io.reactivex.rxjava3.schedulers.Schedulers;

import environment.InstanceSwitchManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public class PushNotificationManager implements InstanceSwitchListener {

    private final PushNotificationsRepository sessionProvider;
    /**
     * Supplies the device token for both registration and deregistration.
     */
    private final Single<String> tokenSingle;
    private final OfflineModeManager settings;
    private final EnvironmentRepository tagResolver;
    private final NotificationManager notificationManager;
    private final InstanceSwitchManager environment;

    PushNotificationManager(PushNotificationsRepository sessionProvider, Single<String> tokenSingle,
                            OfflineModeManager settings,
                            EnvironmentRepository tagResolver,
                            NotificationManager notificationManager, InstanceSwitchManager environment) {
        this.sessionProvider = sessionProvider;
        this.tokenSingle = tokenSingle;
        this.settings = settings;
        this.tagResolver = tagResolver;
        this.notificationManager = notificationManager;
        this.environment = environment;
    }

    /**
     * With environments enabled, only notifications tagged for the old account's environment are
     * removed; otherwise all of this app's notifications are cancelled. Example: with tag "abc",
     * notifications tagged "abc-1" are cancelled while "xyz" and untagged ones stay.
     */
    private void cancelNotifications(final AppComponent oldState) {
        if (environment.isEnabled()) {
            final StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
            if (notifications.length == 0) {
                return;
            }
            final String tag = tagResolver.getEnvironmentId(oldState.getAccountId());
            // No environment id for the old account means nothing can be matched, so nothing is
            // cancelled.
            if (tag == null) {
                return;
            }
            for (StatusBarNotification statusBarNotification : notifications) {
                String itemTag = statusBarNotification.getTag();
                if (itemTag != null && itemTag.contains(tag)) {
                    notificationManager.cancel(itemTag, statusBarNotification.getId());
                }
            }
        } else {
            notificationManager.cancelAll();
        }
    }

    @SuppressLint("CheckResult")
    private Completable updatePushRegistration(final PushRegistrationManager pushComponent, final boolean keepSession) {
        final Completable completable;

        if (pushComponent != null) {

            // Runs on the io scheduler only once the returned Completable is subscribed; errors
            // are logged and still reach the subscriber.
            completable = pushComponent.deregisterDevice(this.tokenSingle, keepSession)
                    .doOnComplete(PushNotificationManager::logDeregistered)
                    .doOnError(timber.log.Timber::e)
                    .subscribeOn(Schedulers.io());

        } else {
            timber.log.Timber.e("No PushRegistrationmanager which probably means no environment available!");

            // Without a push manager the switch continues as if deregistration had succeeded.
            completable = Completable.complete();
        }
        return completable;
    }

    private static void logDeregistered() throws Throwable {
        timber.log.Timber.d("Push notifications de-registered");
    }

    private static void logRegistered() throws Throwable {
        timber.log.Timber.d("Push notifications registered");
    }

    private static void logRegistrationError(final Throwable t) throws Throwable {
        timber.log.Timber.e(t, "Error registering push notifications");
    }

    @SuppressLint("CheckResult")
    private void registerPushNotifications(final PushRegistrationManager pushComponent) {
        if (settings.isOffline()) return;

        if (pushComponent != null) {
            // Subscribed here and not returned, so the caller does not wait for registration and
            // its outcome only shows in the log; no scheduler is set, so the work runs wherever
            // tokenSingle and registerDevice put it.
            this.tokenSingle
                    .flatMapCompletable(pushComponent::registerDevice)
                    .subscribe(PushNotificationManager::logRegistered, PushNotificationManager::logRegistrationError);
        }
    }

    @Override
    public void onSwitchStart(AppComponent component) {

    }

    @Override
    public void onComponentCreated(AppComponent newState) {
        registerPushNotifications(newState.getPushRegistrationManager());
    }

    @Override
    public void onEvent() {

    }

    @Override
    public void onSwitchComplete(AppComponent oldState, InstanceSwitchReason reason) {
        // Stored push session data is cleared only for these two reasons.
        if (reason instanceof InstanceSwitchReason.ActiveInstanceLogout || reason instanceof InstanceSwitchReason.Notification) {
            sessionProvider.clear();
        }
        // Notifications of the old instance are cancelled only on Logout; other reasons leave them
        // shown.
        if (reason instanceof InstanceSwitchReason.Logout) {
            cancelNotifications(oldState);
        }
    }

    @Override
    public Completable prepareSwitch(AppComponent oldState, InstanceSwitchReason reason) {

        // These five reasons keep the device registered; every other reason, Logout among them,
        // deregisters first.
        if (!(reason instanceof InstanceSwitchReason.Impersonation
                || reason instanceof InstanceSwitchReason.InstanceSelected
                || reason instanceof InstanceSwitchReason.Notification
                || reason instanceof InstanceSwitchReason.DeepLink
                || reason instanceof InstanceSwitchReason.AppRefresh)) {

            // A session that is still valid is kept: the deregistration then uses the shared session.
            final boolean softLogout = oldState.isSessionValid();

            return updatePushRegistration(oldState.getPushRegistrationManager(), softLogout);

        } else {
            // Already complete, so the switch goes ahead with no push work.
            return Completable.complete();
        }

    }

    @Override
    @SuppressLint("CheckResult")
    public void onFlagChanged(boolean isPushEnabled) {

    }

}
