/*
 * Turns activity starts, fragment callbacks, window focus gains, session ends and settings changes
 * into ScreenChangeBroadcast events carrying the screen's simple class name. Each entry point
 * funnels into dispatchScreenChange, which applies the NetworkSettings gates and hands the event
 * to the debouncer, whose consumer publishes it on the bus. notifyScreenChanged re-reports the
 * current screen from the host's activity and the fragment held in fragmentRef, which the
 * lifecycle listener clears on pause and detach. onStart must run before settings changes trigger
 * re-reports, and onStop removes those settings listeners by this tag.
 */
package com.zennetec.analytics.internal.layers.detection.screen_change;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.DetectionContext;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BooleanBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionChangeBroadcast;
import com.zennetec.analytics.internal.layers.network.configs.LogLevel;
import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.Awaitable;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.PreferenceStore;
import com.zennetec.analytics.internal.utils.ReflectionUtils;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.observables.Observables;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeoutException;

public final class ScreenChangeDetector2 extends BaseDetectionLayer {
    private static final long DEBOUNCE_MS = 500L;
    public static final String TAG_ACTIVITY = "";
    public static final String TAG_FRAGMENT = "";

    /**
     * Last fragment accepted by handleFragment, held weakly so it does not keep the fragment
     * alive; cleared by FragmentLifecycleListener on pause and detach, so notifyScreenChanged then
     * falls back to the activity alone.
     */
    WeakReference<Fragment> fragmentRef = null;

    private final Awaitable<ScreenChangeBroadcast> debouncer;
    final DetectionContext host;
    private DetectionWrapper listener;



    public ScreenChangeDetector2(final Handler handler,
                                 final BroadcastBus broadcastBus,
                                 final DetectionContext host,
                                 final DetectionWrapper listener) {
        super(broadcastBus);
        this.host = host;
        this.listener = listener;
        // Wraps onScreenChangeEvent with the given handler; events passed to complete reach the
        // bus only through this consumer.
        this.debouncer = HandlerUtils.wrapConsumer(this::onScreenChangeEvent,
                handler,
                true);
    }

    private void waitForDetection(final BooleanBroadcast broadcast) {
        // A false flag waits for a pending screen event; exceptions from the wait are reported,
        // not rethrown.
        if (!broadcast.getFlag()) {
            try {
                awaitDebouncer();
            } catch (InterruptedException | TimeoutException e) {
                ErrorReporter.logException(e, TapDetector.decodeString(""));
            }
        }
    }

    private void onSessionChanged(final SessionChangeBroadcast broadcast) {
        // On session end the current screen is reported again through the normal gates.
        if (broadcast.info == SessionState.ENDED) {
            notifyScreenChanged();
        }
    }

    private void onScreenChangeEvent(final ScreenChangeBroadcast event) {
        publish(event);
    }

    final void dispatchScreenChange(final Activity activity, final Fragment fragment) {
        // With both settings off nothing is reported; with compressionEnabled true and logLevel
        // NONE only activity screens pass, since the next check rejects fragments whenever
        // logLevel is NONE.
        if (!NetworkSettings.compressionEnabled.getValue().booleanValue()
                && NetworkSettings.logLevel.getValue() == LogLevel.NONE)
        {
            return;
        }
        if (fragment != null && !ScreenChangeDetector2.isConfigEnabled(NetworkSettings.logLevel.getValue()))
        {
            return;
        }

        if (fragment == null && activity == null) {
            return;
        }

        // The fragment wins over the activity: with both set, as from notifyScreenChanged, the
        // fragment's simple class name is used.
        final String name = (fragment == null ? activity.getClass() : fragment.getClass()).getSimpleName();

        AppLogger.logInfoFormatted(PreferenceStore.decodeString(""), TapDetector.decodeString(""),
                name);
        // The unused side becomes a WeakReference to null, for example the activity when
        // handleFragment dispatches.
        final ScreenChangeBroadcast detected = new ScreenChangeBroadcast(ScreenChangeDetector.SCREEN,
                name,
                new WeakReference<>(activity),
                new WeakReference<>(fragment),
                true);
        debouncer.complete(DEBOUNCE_MS, detected);
    }


    /**
     * Runs on CrashBroadcast: waits for a pending screen event between two log lines, so a failed
     * wait is reported but never stops the second log.
     */
    private void onIdleRequested(final CrashBroadcast crash) {
        AppLogger.logInfoFormatted(PreferenceStore.decodeString(""), TapDetector.decodeString(""));
        try {
            awaitDebouncer();
        } catch (InterruptedException | TimeoutException e) {
            ErrorReporter.logException(e, PreferenceStore.decodeString(""));
        }
        AppLogger.logInfoFormatted(TapDetector.decodeString(""), PreferenceStore.decodeString(""));
    }

    private static boolean isConfigEnabled(final LogLevel config) {
        return config != LogLevel.NONE;
    }

    final void notifyScreenChanged() {
        // When the weak fragment is gone or was never set, host.refresh is called before the null
        // check.
        Activity activity = host.getCurrentActivity();
        Fragment fragment = fragmentRef == null ? null : fragmentRef.get();
        if (fragment == null)
        {
            host.refresh();
        }

        if (activity == null && fragment == null)
            return;

        dispatchScreenChange(activity, fragment);
    }

    /**
     * Blocks in await only when isDone returns true; otherwise it returns at once.
     */
    private void awaitDebouncer() throws InterruptedException, TimeoutException {
        if (debouncer.isDone()) {
            debouncer.await();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Both settings subscriptions re-report the current screen on the main handler when
        // compression turns on or logLevel leaves NONE, tagged with this so onStop can remove
        // them.
        Observables.subscribe(NetworkSettings.compressionEnabled,
                Boolean.TRUE,
                this::notifyScreenChanged,
                HandlerUtils.mainHandler,
                this);
        Observables.subscribePredicate(ScreenChangeDetector2::isConfigEnabled,
                NetworkSettings.logLevel,
                this::notifyScreenChanged,
                HandlerUtils.mainHandler,
                this);
        subscribe(BooleanBroadcast.class,
                this::waitForDetection,
                1073741823);
        subscribe(CrashBroadcast.class,
                this::onIdleRequested,
                null,
                1073741823);
        subscribe(SessionChangeBroadcast.class,
                this::onSessionChanged,
                1);
    }

    @Override
    public ActivityCallbacks[] createCallbacks() {
        // Both listeners share this detector as owner and write fragmentRef or call
        // notifyScreenChanged on it.
        return new ActivityCallbacks[] { new FragmentLifecycleListener(this, this.host), new WindowFocusListener(this, this.listener) };
    }

    @Override
    protected void onStop() {
        super.onStop();
        NetworkSettings.compressionEnabled.removeListenersByTag(this);
        NetworkSettings.logLevel.removeListenersByTag(this);
    }


    protected void handleFragment(Fragment fragment) {
        // Dialogs, fragments without a view and those matched by ReflectionUtils.isOfTypeNamed
        // leave fragmentRef unchanged and report nothing.
        if (fragment instanceof DialogFragment)
            return;
        if (fragment.getView() == null)
            return;
        if (ReflectionUtils.isOfTypeNamed("", fragment)) {
            return;
        }
        fragmentRef = new WeakReference<>(fragment);
        dispatchScreenChange(null, fragment);
    }
}
