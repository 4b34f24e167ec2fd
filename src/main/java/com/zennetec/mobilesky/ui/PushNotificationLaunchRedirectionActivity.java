/*
 * Handles a tapped push notification without showing content of its own. It cancels the tray entry
 * and asks the access-token handler whether it takes over the push; if not, it routes the tap by
 * login state and target instance. Routing finishes this activity after one of three outcomes:
 * starting a back stack from buildIntentList, passing that stack to LaunchActivity as an
 * instance-switch reason, or wrapping it as cross-instance data for TabsActivity. getBannerIntents
 * answers the same routing question for the handler, returning intents instead of starting them.
 * The pending RxJava subscription is cleared in onDestroy.
 */
package com.zennetec.mobilesky.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;

import accessstate2.AccessTokenStateHandler;

import app.core2.ServiceNowManager;
import app.di5.PopupVisibilityTracker;
import app.lockscreen.LockScreenManager;
import app.notifications2.NotificationAnalytics;
import app.res.OfflineModeManager;
import res.LayoutIds;
import app.res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.deeplink.DeepLinkFragment;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;
import com.zennetec.mobilesky.ui.dynamic_menu.core.CrossInstanceData;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.auth.InstanceSwitchReason;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.notifications.PushNotification;

import environment.EnvironmentStatusRepository;
import environment.InstanceSwitchManager;

import javax.inject.Inject;

import org.parceler.Parcels;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class PushNotificationLaunchRedirectionActivity extends DaggerAppCompatActivity implements AccessTokenStateHandler.BannerListener {

    private static final String PUSH_NOTIFICATION_EXTRA_KEY = "key_push_notification_extra";
    private static final String REDIRECTION_EXTRA_KEY = "key_redirection_extra";
    /**
     * This boolean extra is set only by createChatIntent; isChatNotification reads it and defaults
     * to false.
     */
    private static final String IS_VA_CHAT_NOTIFICATION_EXTRA_KEY = "key_is_VA__chat_notification";

    /**
     * Holds the subscription made in checkZtaHandling, so that onDestroy can dispose it and a late
     * result is not delivered.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();


    @Inject NotificationManagerCompat notificationManager;
    @Inject ServiceNowManager preferences;

    @Inject
    javax.inject.Provider<NotificationAnalytics> chatHandlerProvider;
    /**
     * May be absent; in that case launchZtaFlow starts the push intents at once instead of loading
     * preferences first.
     */
    @Nullable
    @Inject
    AppseePreferencesPresenter ztaHandler;

    @Inject LockScreenManager sessionManager;
    @Inject
    LiveData<ThemeColors> statusData;
    @Inject EnvironmentStatusRepository environmentRepository;
    @Inject InstanceSwitchManager authManager;
    @Inject
    PopupVisibilityTracker instanceRegistry;

    @Inject
    AccessTokenStateHandler ztaManager;
    @Inject
    protected OfflineModeManager tabsModel;


    public PushNotificationLaunchRedirectionActivity() {
    }

    /**
     * Builds a two-entry back stack for startActivities, with TabsActivity first and the
     * destination on top. Chat pushes open the chat screen. Other pushes open a single-tab
     * deep-link screen with NEW_TASK, plus CLEAR_TASK unless the preferences ask to keep the task.
     * hasZtaContext is passed through to the destination intent unchanged.
     */
    public static List<Intent> buildIntentList(Context context, PushNotification pushNotification,
            boolean hasZtaContext, boolean isChatNotification, ServiceNowManager preferenses) {
        List<Intent> intentList = new ArrayList<>();

        Intent tabsActivityIntent = TabsActivity.createIntent(context);
        intentList.add(tabsActivityIntent);

        Intent deepLinkFragmentIntent;
        if(isChatNotification) {
            deepLinkFragmentIntent = ChatActivity.buildIntent(context, null);
        } else {
            deepLinkFragmentIntent = SingleTabActivity.createDestinationIntentWithStatus(context,
                    DeepLinkFragment.createPushNotificationScreen(pushNotification), hasZtaContext);
            deepLinkFragmentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!preferenses.shouldKeepTask()) {
                deepLinkFragmentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }
        intentList.add(deepLinkFragmentIntent);

        return intentList;
    }

    /**
     * redirection may be null, and it is wrapped either way. NEW_TASK lets the intent be started
     * from a non-activity context.
     */
    public static Intent createIntent(
            Context context,
            PushNotification pushNotification,
            @Nullable Redirection redirection) {
        Intent intent = new Intent(context, PushNotificationLaunchRedirectionActivity.class);
        intent.putExtra(PUSH_NOTIFICATION_EXTRA_KEY, pushNotification);
        intent.putExtra(REDIRECTION_EXTRA_KEY, Parcels.wrap(redirection));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createChatIntent(Context context, PushNotification pushNotification) {
        Intent intent = createIntent(context, pushNotification, null);
        intent.putExtra(IS_VA_CHAT_NOTIFICATION_EXTRA_KEY, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity registers as the banner listener before any routing, so the handler can
        // call getBannerIntents; onDestroy resets the handler.
        ztaManager.setListener(this);
        setContentView(LayoutIds.pushRedirectionActivity);

        ProgressView progress = findViewById(ViewIds.progressView);

        progress.applyThemeColors(statusData.getValue());

        sessionManager.setSkipPin(false);

        // This runs before the push is read. When a popup is showing or pending, it brings the
        // popup host forward and empties the extras, so getPushNotification below returns null and
        // the activity finishes without routing.
        launchTabsIfNeeded();

        PushNotification pushNotification = getPushNotification();
        if (pushNotification == null) {
            finish();
            return;
        }
        // Cancels the tray entry posted with the request id as tag and 0 as id.
        notificationManager.cancel(pushNotification.getMobileRequestId(), 0);

        checkZtaHandling(pushNotification, progress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ztaManager.reset();
        disposables.clear();
    }

    /**
     * Checks whether ZTA handles the push; if it does the activity finishes,
     * otherwise the notification is routed by the current state.
     */
    void checkZtaHandling(PushNotification pushNotification, ProgressView progress) {

        // The check runs on the io scheduler and its result arrives on the main thread, because
        // routing starts activities. A handled push just finishes. An unhandled push or any error
        // falls through to routeByState, so a failing check still routes the tap.
        io.reactivex.rxjava3.disposables.Disposable ztaHandlerDisposable = ztaManager.observeOfflineReady(preferences.getEnvironment())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(isZtaHandled -> {

                    if (!isZtaHandled) {
                        timber.log.Timber.i("#ZTA - checkIfZTAHandlingPushOrNot isHandled %s", false);
                        routeByState(pushNotification, progress);
                    } else {
                        timber.log.Timber.i("#ZTA - checkIfZTAHandlingPushOrNot isHandled");
                        finish();
                    }
                }, throwable -> {
                    routeByState(pushNotification, progress);
                });
        disposables.add(ztaHandlerDisposable);
    }

    /**
     * Logged in: the active logged-in instance uses the ZTA flow; other instances are routed by
     * preference. Logged out: the active instance uses ZTA only when enabled, otherwise an
     * instance switch. When ztaHandler is null in a ZTA branch the push intents start directly.
     */
    void routeByState(PushNotification pushNotification, ProgressView progress) {
        if (authManager.isEnabled()) {
            // Example: authManager disabled, push for the current instance, isMockEnvironment
            // false: the flow reaches launchInstanceSwitch even though the instance is already
            // current.
            if (environmentRepository.isInstanceAccessible(pushNotification.getInstanceId())) {
                if (environmentRepository.isCurrentInstance(pushNotification.getInstanceId())) {
                    launchZtaFlow(pushNotification, progress);
                } else {
                    routeNotification(pushNotification, progress);
                }

            } else {
                routeNotification(pushNotification, progress);
            }
        } else {
            if (environmentRepository.isCurrentInstance(pushNotification.getInstanceId())) {
                if (preferences.isMockEnvironment()) {
                    //if Zta preference is turned on
                    launchZtaFlow(pushNotification, progress);
                } else {
                    launchInstanceSwitch(pushNotification, progress);
                }
            } else {
                launchInstanceSwitch(pushNotification, progress);
            }
        }
    }

    @Override
    public List<Intent> getBannerIntents() {
        timber.log.Timber.i("#ZTA - getIntentListForZTAAppRefresh");
        PushNotification pushNotification = getPushNotification();
        if (pushNotification == null) {
            timber.log.Timber.i("#ZTA - getIntentListForZTAAppRefresh pushNotification is null");
            finish();
            return null;
        }
        List<Intent> resultIntentList = null;
        if (authManager.isEnabled()) {
            if (environmentRepository.isInstanceAccessible(pushNotification.getInstanceId())) {
                timber.log.Timber.i("#ZTA - getIntentListForZTAAppRefresh loggedIn");
                if (environmentRepository.isCurrentInstance(pushNotification.getInstanceId())) {
                    resultIntentList = buildIntentListForPush(pushNotification);
                } else {
                    timber.log.Timber.i("#ZTA - getIntentListForZTAAppRefresh nonActive loggedIn");
                    resultIntentList = buildIntentListForZTAPushing(pushNotification);
                }
            }
        } else {
            // non-loggedin user with active instance
            if (environmentRepository.isCurrentInstance(pushNotification.getInstanceId())) {
                if (preferences.isMockEnvironment()) {
                    resultIntentList = buildIntentListForPush(pushNotification);
                }
            }

        }
        if (resultIntentList == null) {
            timber.log.Timber.i("#ZTA - getIntentListForZTAAppRefresh returning null");
        }
        return resultIntentList;
    }

    private List<Intent> buildIntentListForPush(PushNotification pushNotification) {
        // Both builders used for banner intents pass hasZtaContext true, whereas launchZtaFlow
        // passes false.
        return buildIntentList(this, pushNotification, true, isChatNotification(), preferences);
    }

    private List<Intent> buildIntentListForZTAPushing(PushNotification pushNotification) {
        List<Intent> intents = buildIntentList(this, pushNotification, true, isChatNotification(), preferences);
        // The whole stack travels inside CrossInstanceData with the target environment's name. The
        // trailing true differs from launchTabsWithData, which passes false.
        Intent intent = TabsActivity.createInstanceIntent(this, new CrossInstanceData.PushNotificationData(getEnvironmentName(pushNotification.getInstanceId()), pushNotification, intents), true);

        List<Intent> resultIntentsList = new ArrayList<>();
        resultIntentsList.add(intent);

        return resultIntentsList;
    }

    private String getEnvironmentName(String instanceId) {
        // Falls back to an empty name when the hashed id matches no environment.
        String environmentName = "";
        EnvironmentModel environmentModel = environmentRepository.getEnvironmentByHashedId(instanceId);
        if (environmentModel != null) {
            environmentName = environmentModel.getName();
        }
        return environmentName;
    }

    /**
     * Serves as the reduce accumulator in launchTabsActivity, so the reduction yields the stream's
     * final state.
     */
    private static PopupVisibilityTracker.PopupVisibilityState selectLast(PopupVisibilityTracker.PopupVisibilityState first, PopupVisibilityTracker.PopupVisibilityState last) {
        return last;
    }

    private void launchZtaFlow(PushNotification pushNotification, ProgressView progressView) {
        // Progress is shown only while preferences load. The success and error callbacks start the
        // same stack, so a load failure still opens the push.
        if (ztaHandler != null) {

            progressView.setVisibility(View.VISIBLE);
            progressView.setProgress(0);

            ztaHandler.loadPreferencesWithCallbacks(this, (isZtaHandled) -> {
                startIntentsAndFinish(progressView, pushNotification, buildIntentList(this, pushNotification, false, isChatNotification(), preferences));
            }, throwable -> {
                startIntentsAndFinish(progressView, pushNotification, buildIntentList(this, pushNotification, false, isChatNotification(), preferences));
            });
        } else {
            startIntentsAndFinish(progressView, pushNotification, buildIntentList(this, pushNotification, false, isChatNotification(), preferences));
        }

    }

    private void launchInstanceSwitch(PushNotification pushNotification, ProgressView progressView) {
        progressView.setVisibility(View.GONE);

        // When no environment matches the id, nothing is launched, but the activity still
        // finishes.
        EnvironmentModel environmentModel = environmentRepository.getEnvironmentByHashedId(pushNotification.getInstanceId());

        if (environmentModel != null) {
            LaunchActivity.start(this,
                    new InstanceSwitchReason.Notification(
                            environmentModel,
                            true,
                            buildIntentList(
                                    this,
                                    pushNotification,
                                    true,
                                    isChatNotification(),
                                    preferences
                            )
                    )
            );
        }
        finish();
    }

    private void startIntentsAndFinish(ProgressView progressView, PushNotification pushNotification, List<Intent> intentList) {
        progressView.setVisibility(View.GONE);

        // The tap is tracked before launching. startActivities then opens the list as a stack with
        // its last intent on top.
        notifyChatSystemTray(pushNotification);
        startActivities(intentList.toArray(new Intent[0]));
        finish();
    }

    private void notifyChatSystemTray(PushNotification pushNotification) {
        NotificationAnalytics chatHandler = chatHandlerProvider.get();
        if(chatHandler != null){
            chatHandler.trackPushNotificationTap(pushNotification, NotificationAnalytics.NotificationSource.SYSTEM_TRAY);
        }
    }

    private boolean isChatNotification() {
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle counts as a non-chat push.
        if(extras == null) {
            return false;
        }
        return extras.getBoolean(IS_VA_CHAT_NOTIFICATION_EXTRA_KEY, false);
    }

    private PushNotification getPushNotification() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return null;
        }
        // Returns null both when the key is missing and after launchTabsIfNeeded has replaced the
        // extras with an empty bundle.
        return extras.getParcelable(PUSH_NOTIFICATION_EXTRA_KEY);
    }

    private void launchTabsIfNeeded() {
        // Runs only when a popup is visible or queued; otherwise onCreate goes on to route the
        // push normally.
        if (instanceRegistry.isShowingPopup() || instanceRegistry.hasPendingPopups()) {
            launchTabsActivity();
            Optional.ofNullable(getIntent())
                    .ifPresent(PushNotificationLaunchRedirectionActivity::clearExtras);
        }
    }

    private void launchTabsActivity() {
        // Picks the host of the last state the tracker reports, or TabsActivity when there are
        // none. Example: states whose hosts are A then B give B.
        Class destClass = instanceRegistry.getStates()
                .stream()
                .reduce(PushNotificationLaunchRedirectionActivity::selectLast)
                .map(PopupVisibilityTracker.PopupVisibilityState::getHost)
                .orElse(TabsActivity.class);

        Intent tabsActivityIntent = new Intent(this, destClass);

        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the host through onNewIntent
        // and removes the activities above it, instead of stacking a new copy.
        tabsActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(tabsActivityIntent);
    }

    private static void clearExtras(Intent i) {
        // Replacing the extras with an empty Bundle drops every extra at once, including the push
        // and the chat flag.
        i.replaceExtras(new Bundle());
    }

    private void launchTabsWithData(PushNotification pushNotification) {
        List<Intent> intents = buildIntentListForPush(pushNotification);
        Intent intent = TabsActivity.createInstanceIntent(this,
                new CrossInstanceData.PushNotificationData(
                        getEnvironmentName(pushNotification.getInstanceId()), pushNotification, intents), false);
        // Unlike buildIntentListForZTAPushing, the wrapped intent is started immediately with
        // CLEAR_TASK added, and this activity then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
        finish();

    }

    private void routeNotification(PushNotification pushNotification, ProgressView progress) {
        // The mock-environment preference chooses between a jump through TabsActivity with
        // cross-instance data and a full instance switch through LaunchActivity.
        if (preferences.isMockEnvironment()) {
            launchTabsWithData(pushNotification);

        } else {
            launchInstanceSwitch(pushNotification, progress);
        }
    }

}
