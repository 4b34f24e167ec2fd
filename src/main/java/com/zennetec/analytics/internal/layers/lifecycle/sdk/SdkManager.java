/*
 * Keeps the SDK's current session, enabled flag, tracking level and derived lifecycle state, and
 * updates them from bus broadcasts. Each handler changes state through the public setters, which
 * share one sticky dirty flag, then calls dispatchPendingState. That method recomputes the
 * lifecycle state and, only when something changed, posts a LifecycleBroadcast2 snapshot, placing
 * any queued ContextBroadcast before or after it. Session changes also post a LifecycleBroadcast
 * at once. The manager starts on the shared default session.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import android.os.Handler;

import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.constants.ConstantStrings;
import com.zennetec.analytics.internal.layers.api.broadcasts.AttributesChanged;
import com.zennetec.analytics.internal.layers.api.broadcasts.ContextBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.DisplayBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.LifecycleChanged;
import com.zennetec.analytics.internal.layers.api.broadcasts.PauseBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ResumeBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.TrackingLevelChanged;
import com.zennetec.analytics.internal.layers.common.BaseComponent;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast2;
import com.zennetec.analytics.internal.layers.network.broadcasts.SessionConfigBroadcast;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.layers.store.EventBuffer;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.FileUtils;
import com.zennetec.analytics.internal.utils.PreferenceStore;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

import java.util.Map;
import java.util.Objects;

/**
 * Manages the SDK session.
 * <p>
 * Handles state binding, session updates, tracking level changes,
 * and broadcast dispatch.
 *
 * @see BaseComponent
 * @see SdkSession
 * @see SdkIdentity
 */
@SuppressWarnings({"ControlFlowStatement", "Field may be reduced to local variable"})
public final class SdkManager extends BaseComponent {
    /**
     * The default session, used while no identity is set.
     */
    static SdkSession defaultSession = new SdkSession(new SdkIdentity(FileUtils.decodeString(""), ConstantStrings.unscramble("")));

    // Set by any setter whose value changes and cleared only in dispatchPendingState; only a dirty
    // dispatch posts anything.
    private boolean dirty;
    private boolean enabled;
    private SdkSession session;
    // Starts null, so the first dispatchPendingState always counts as a change; afterwards it
    // holds only what computeTrackingState returns, ACTIVE or INACTIVE.
    private LifecycleState trackingState = null;
    private SNAnalyticsTrackingLevel trackingLevel;
    // ContextBroadcast queued by setTrackingLevel with notify true; it waits here until the next
    // dirty dispatch posts it once and clears it.
    private ContextBroadcast pendingEvent;

    /**
     * Initializes the manager and subscribes to required broadcasts.
     *
     * @param bus broadcast bus reference
     * @param handler handler passed to the base component
     */
    public SdkManager(BroadcastBus bus, Handler handler) {
        super(bus, handler);

        // The session field starts null, so this counts as a change: it marks dirty and posts a
        // LifecycleBroadcast. The dispatch below runs while enabled is still false and
        // trackingLevel is null, so it posts LifecycleBroadcast2 with INACTIVE. setEnabled(true)
        // then leaves dirty set for the next handler's dispatch.
        setSession(SdkManager.defaultSession);
        dispatchPendingState();

        setEnabled(true);

        // broadcasts
        subscribe(LifecycleChanged.class, SdkManager.this::onIdentityChanged);
        // A ResumeBroadcast turns enabled off, while PauseBroadcast and DisplayBroadcast below
        // both turn it back on.
        subscribe(ResumeBroadcast.class, SdkManager.this::onBackground);
        subscribe(DisplayBroadcast.class, SdkManager.this::onReset);
        subscribe(PauseBroadcast.class, SdkManager.this::onDisable);
        subscribe(TrackingLevelChanged.class, SdkManager.this::onTrackingLevelChanged);
        subscribe(SessionConfigBroadcast.class, SdkManager.this::onNetworkSessionChanged);
        subscribe(AttributesChanged.class, SdkManager.this::onMetadataChanged);
    }

    /** Private methods */
    private void onNetworkSessionChanged(SessionConfigBroadcast v) {
        // Broadcasts without a config are ignored.
        if(v.getConfig() == null) return;

        String networkClientId = v.getConfig().getUserId();
        String sessionClientId = session.getSessionId();
        // Objects.equals treats two null ids as equal, so that case makes no new session.
        boolean sessionChanged = !Objects.equals(networkClientId, sessionClientId);

        if(sessionChanged) {
            // The copy keeps the identity, disk store and store accessor, writes the new id as the
            // client id and shares the metadata map. The field is assigned directly rather than
            // through setSession, so dirty and ErrorReporter.externalSink are left unchanged and
            // only a LifecycleBroadcast is posted.
            session = new SdkSession(session, networkClientId);
            SdkManager.this.post(new LifecycleBroadcast(session));
        }
    }

    // Each of the two values is copied only when the default store holds its key. The default
    // store is then cleared, so a later switch finds nothing left to copy.
    private void copySessionState(SdkSession newSession) {
        PreferenceStore newStore = newSession.getStoreAccessor();
        PreferenceStore prevStore = SdkManager.defaultSession.getStoreAccessor();

        // copy user id
        if(prevStore.containsKey("")) {
            newStore.setUserId(prevStore.getUserId());
        }

        // copy tracking level
        if(prevStore.containsKey("")) {
            newStore.setTrackingLevel(prevStore.getTrackingLevel());
        }

        // delete the old store values
        prevStore.clearAll();
    }

    private void dispatchPendingState() {
        // Recomputing first lets a change in state alone, with no other setter call, still mark
        // the manager dirty.
        LifecycleState newTrackingState = computeTrackingState();
        setTrackingState(newTrackingState);

        if (this.dirty)
        {
            // The pending event goes before the snapshot when tracking ends INACTIVE and after it
            // when ACTIVE. For example, lowering the level to Disabled posts the ContextBroadcast
            // first, then LifecycleBroadcast2 with INACTIVE.
            if (pendingEvent != null && trackingState == LifecycleState.INACTIVE)
                post(pendingEvent);

            LifecycleBroadcast2 event = new LifecycleBroadcast2(trackingState, session, trackingLevel, enabled);
            post(event);

            if (pendingEvent != null && trackingState == LifecycleState.ACTIVE)
                post(pendingEvent);

            // Resetting both here means the pending event goes out at most once, and a later
            // dispatch with no change posts nothing.
            pendingEvent = null;
            dirty = false;
        }
    }

    // A non-null identity gets a fresh SdkSession whose stored tracking level is loaded without
    // notify. A null identity leaves session null, which computeTrackingState maps to INACTIVE.
    private void onIdentityChanged(LifecycleChanged v) {
        SdkSession oldSession = this.session;
        SdkIdentity newIdentity = v.getLifecycle();

        // Ignore LifecycleChanged broadcast with the same identity
        if (null != oldSession && Objects.equals(oldSession.getIdentity(), newIdentity))
            return;

        // Any real identity change re-enables tracking, so a disabled flag left by a
        // ResumeBroadcast does not carry over.
        setEnabled(true);

        // create a session for the new identity, if any
        SdkSession newSession = null;
        if (null != newIdentity) {
            newSession = new SdkSession(newIdentity);

            // copy session data from the default session
            if (null != oldSession && oldSession.isDefault())
                copySessionState(newSession);

            // Dont dispatch a tracking level changed event
            setTrackingLevel(newSession.getStoreAccessor().getTrackingLevel(), false);
        }

        // Going from a non-null session to null still posts a LifecycleBroadcast, carrying a null
        // session.
        setSession(newSession);
        dispatchPendingState();
    }

    // Only re-enables and dispatches; the session and level stay as they are.
    private void onReset(DisplayBroadcast v) {
        setEnabled(true);
        dispatchPendingState();
    }

    private void onTrackingLevelChanged(TrackingLevelChanged v) {
        // Passing notify true queues a ContextBroadcast with the old and new level whenever the
        // manager is dirty.
        setTrackingLevel(v.getLevel(), true);
        // Writing the level into the session's store is what onIdentityChanged later reads back
        // when it builds a session.
        if (null != this.session)
            this.session.getStoreAccessor().setTrackingLevel(this.trackingLevel);
        dispatchPendingState();
    }

    private void onMetadataChanged(AttributesChanged v) {
        // Kept on the session object itself, so it neither marks dirty nor posts anything; the
        // network copy constructor carries it over.
        this.session.metadata = v.getAttributes();
    }

    // A Disabled level or a false enabled flag overrides everything; otherwise any non-null
    // session gives ACTIVE. Example: level null, enabled true and the default session give ACTIVE,
    // while enabled false gives INACTIVE whatever the session.
    private LifecycleState computeTrackingState() {
        if (trackingLevel == SNAnalyticsTrackingLevel.Disabled || !enabled)
            return LifecycleState.INACTIVE;

        if (null != session)
            return LifecycleState.ACTIVE;

        return LifecycleState.INACTIVE;
    }

    private void onBackground(ResumeBroadcast v) {
        setEnabled(false);
        dispatchPendingState();
    }

    private void onDisable(PauseBroadcast v) {
        setEnabled(true);

        // Set without notify, so no ContextBroadcast is queued. Returning to the default session
        // marks dirty unless it is already current.
        setTrackingLevel(SNAnalyticsTrackingLevel.Disabled, false);
        setSession(SdkManager.defaultSession);
        dispatchPendingState();

        // reset the network config and the event store
        NetworkConfig.reset();
        // Both resets run after the dispatch, so the state broadcasts are posted first.
        EventBuffer.clearInstance();
    }

    /** Public methods */
    public void setEnabled(boolean value) {
        // The OR keeps dirty set once any setter has seen a change, until the next dispatch clears
        // it; setting the same value again changes nothing.
        this.dirty = this.dirty || (this.enabled != value);
        this.enabled = value;
    }

    public void setSession(SdkSession value) {
        boolean sessionIsChanged = !Objects.equals(this.session, value);
        this.dirty = this.dirty || sessionIsChanged;
        this.session = value;

        // The error sink is updated on every call, changed or not, and may be set to null.
        ErrorReporter.externalSink = value;

        if(sessionIsChanged) {
            SdkManager.this.post(new LifecycleBroadcast(session));
        }
    }

    public void setTrackingLevel(SNAnalyticsTrackingLevel value, boolean notify) {
        this.dirty = this.dirty || (this.trackingLevel != value);

        // dirty may come from an earlier setter call rather than this level, so a same-level call
        // can still queue an event.
        if (notify && this.dirty) {
            // Two entries: the previous level's name, or an empty string when none was set yet,
            // and the new level's name.
            Map<String, Object> pairs = CollectionUtils2.mapOf(String.class, Object.class,
                    FileUtils.decodeString(""), this.trackingLevel == null ? "" : this.trackingLevel.name(),
                    ConstantStrings.unscramble(""), value.name()
            );

            this.pendingEvent = new ContextBroadcast(
                    FileUtils.decodeString(""),
                    pairs
            );
        }

        // Assigned after building the event so the map above can still read the previous level.
        this.trackingLevel = value;
    }

    public void setTrackingState(LifecycleState value) {
        // Fed by dispatchPendingState with the freshly computed state.
        this.dirty = this.dirty || (this.trackingState != value);
        this.trackingState = value;
    }
}
