package com.zennetec.analytics.valk.layers.lifecycle.sdk;

import android.os.Handler;

import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.internal.layers.api.broadcasts.ContextBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.DisplayBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.PauseBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ResumeBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.TrackingLevelChanged;
import com.zennetec.analytics.internal.layers.common.BaseComponent;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.concurrency.ResultFuture;
import com.zennetec.analytics.valk.AnalyticsSdk;
import com.zennetec.analytics.valk.layers.api.broadcasts.AuthBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.SdkConfigBroadcast;
import com.zennetec.analytics.valk.layers.network.broadcasts.ConfigFailedBroadcast;
import com.zennetec.analytics.valk.layers.network.broadcasts.RetryBroadcast;

import java.util.Map;
import java.util.Objects;

/**
 * Lifecycle SDK component</br>
 * --------------------</br>
 * <p>
 * This component collects the settings needed by the SDK and dispatches a full
 * LifecycleBroadcast containing all states whenever any of them changes.
 * </p>
 *
 * <p>
 * Important properties are:
 *
 * <li>SDK State (computed)</li>
 * <li>SNAnalyticsTrackingLevel</li>
 * <li>SdkSettings</li>
 *
 * <p>
 * SDK states are:
 *
 * <li>ACTIVE: tracking level is not Disabled, the component is enabled and sdk settings are set</li>
 * <li>INACTIVE: any of the above does not hold</li>
 */
public final class LifecycleController extends BaseComponent {
    private boolean enabled;
    private ContextBroadcast pendingEvent;
    private boolean dirty;
    SdkState state = null;

    private SdkSettings settings = new DefaultSdkSettings(  ResultFuture.unscramble("") ,
                                                            CollectionUtils2.decodeString(""));
    private SNAnalyticsTrackingLevel trackingLevel;

    /**
     * constructor for LifecycleController that takes in the broadcaster and handler
     * and sets up the broadcast bus for this manager
     */
    public LifecycleController(BroadcastBus broadcaster, Handler handler) {
        super(broadcaster, handler);

        // Initializes the manager before adding onto the broadcast bus
        dispatchChanges();

        // Default is enabled
        setEnabled(true);

        subscribe(AuthBroadcast.class, this::onSessionChanged);
        subscribe(ResumeBroadcast.class, this::onSessionEnd);
        subscribe(DisplayBroadcast.class, this::onReconnectRequested);
        subscribe(PauseBroadcast.class, this::onResume);
        subscribe(TrackingLevelChanged.class, this::onTrackingLevelChanged);
        subscribe(ConfigFailedBroadcast.class, this::onNetworkChanged);
    }

    private void dispatchChanges() {
        setState(computeState());

        if (dirty) {
            // a pending event goes out before the lifecycle broadcast while INACTIVE
            if (pendingEvent != null && state == SdkState.INACTIVE) {
                post(pendingEvent);
            }

            post(new LifecycleBroadcast(state, settings, trackingLevel, enabled));


            // and after it while ACTIVE
            if (pendingEvent != null && state == SdkState.ACTIVE) {
                post(pendingEvent);
            }

            pendingEvent = null;
            dirty = false;
        }
    }

    private void onNetworkChanged(ConfigFailedBroadcast broadcast) {
        dispatchChanges();
    }

    private void onReconnectRequested(DisplayBroadcast broadcast) {
        setEnabled(true);

        dispatchChanges();

        post(new RetryBroadcast(settings));
    }

    private void onTrackingLevelChanged(TrackingLevelChanged trackingLevelBroadcast) {
        // set Tracking level
        updateTrackingLevel(trackingLevelBroadcast.getLevel(), true);
        if (settings != null) {
            settings.getCache().setTrackingLevel(trackingLevel);
        }
        dispatchChanges();
    }

    private SdkState computeState() {

        if (trackingLevel == SNAnalyticsTrackingLevel.Disabled || !enabled || settings == null) {
            return SdkState.INACTIVE;
        }

        return SdkState.ACTIVE;
    }

    private void onSessionEnd(ResumeBroadcast body) {
        setEnabled(false);
        dispatchChanges();
    }

    private void updateTrackingLevel(SNAnalyticsTrackingLevel trackingLevel, boolean notify) {
        // mark dirty when the tracking level changes
        dirty |= this.trackingLevel != trackingLevel;
        if (notify && dirty) {
            // Grab the old and new tracking level names
            String trackingLevel1 = this.trackingLevel == null ? "" : this.trackingLevel.name();
            Object trackingLevel2 = trackingLevel != null
                    ? trackingLevel.name()
                    : SNAnalyticsTrackingLevel.Disabled;

            Object[] entries = {ResultFuture.unscramble(""), trackingLevel1,
                    CollectionUtils2.decodeString(""), trackingLevel2};
            Map props = CollectionUtils2.mapOf(String.class, Object.class, entries);

            pendingEvent = new ContextBroadcast(ResultFuture.unscramble(""), props);
        }

        this.trackingLevel = trackingLevel;
    }

    private void onSessionChanged(AuthBroadcast authBroadcast) {

        // Only change the SDK settings if the auth provider differs from the current one
        SdkSettings newSdkSettings = this.settings;
        AuthProviderHolder authProvider = authBroadcast.getProvider();

        if (newSdkSettings == null || !Objects.equals(newSdkSettings.getProvider(), authBroadcast.getProvider())) {

            setEnabled(true);

            newSdkSettings = authProvider != null
                    ? new DefaultSdkSettings(AnalyticsSdk.getInstanceId(), AnalyticsSdk.getAppSysId())
                    : null;

            if (newSdkSettings != null) {
                newSdkSettings.setProvider(authProvider);
            }

            setSettings(newSdkSettings);

            dispatchChanges();
        }
    }

    private void setSettings(SdkSettings sdkSettings) {
        boolean writeDirty = !Objects.equals(settings, sdkSettings);

        dirty |= writeDirty;
        settings = sdkSettings;

        if (writeDirty) {
            post(new SdkConfigBroadcast(sdkSettings));
        }

    }

    // handled as a session end followed by a reconnect
    private void onResume(PauseBroadcast body) {
        onSessionEnd(new ResumeBroadcast());
        onReconnectRequested(new DisplayBroadcast());
    }

    // updates enabled field
    public void setEnabled(boolean enabled) {
        dirty |= this.enabled != enabled;
        this.enabled = enabled;
    }

    // updates sdkState
    public void setState(SdkState state) {
        dirty |= this.state != state;
        this.state = state;
    }
}
