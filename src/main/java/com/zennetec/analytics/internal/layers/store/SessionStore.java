package com.zennetec.analytics.internal.layers.store;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.api.broadcasts.ContextBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureEvent;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ModeBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ScreenStateBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionDurationBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ViewBoundsBroadcast;
import com.zennetec.analytics.internal.layers.detection.display_config.DisplayConfigSnapshot;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceEvent;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.ViewUtils;

import java.io.File;

/**
 * Keeps an {@link EventStore} for each session: files the detected events into it and, when the
 * session is finished, writes the session summary into the session's disk cache.
 */
public final class SessionStore implements StoreManager<EventStore> {
    private final Handler workerHandler;
    private final Handler storeHandler;
    private SessionStoreManager manager;

    public SessionStore(Handler workerHandler, Handler storeHandler) {
        this.workerHandler = workerHandler;
        this.storeHandler = storeHandler;
    }

    @Override
    public void registerListener(SessionStoreManager manager) {
        this.manager = manager;
    }

    @Override
    public EventStore create(SessionInfo session) {
        return new EventStore(session);
    }

    @Override
    public void runAsync(EventStore store, Runnable r) {
        HandlerUtils.postRunnable(storeHandler, () -> {
            try {
                save(store);
                if (r != null) {
                    HandlerUtils.postRunnable(workerHandler, r);
                }
            } catch (Exception e) {
                ErrorReporter.logException(e, "");
            }
        });
    }

    @Override
    public void dispose(EventStore store) {
        File file = store.getFile();
        if (file != null) {
            DiskCache.deleteSilently(file);
        }
    }

    @Override
    public void onBroadcast(SessionBroadcast e, EventStore store) {
        if (e instanceof ScreenChangeBroadcast) {
            store.onScreenChange((ScreenChangeBroadcast) e);
        } else if (e instanceof ModeBroadcast) {
            store.addDetectionBroadcast((ModeBroadcast) e);
        } else if (e instanceof ActionEvent) {
            store.addActionBroadcast((ActionEvent) e);
        } else if (e instanceof PerformanceEvent) {
            store.addPerformance((PerformanceEvent) e);
        } else if (e instanceof ContextBroadcast) {
            ContextBroadcast c = (ContextBroadcast) e;
            store.addEvent(c.getTimestamp(), c.getEventName(), c.getAttributes(), c.getSource());
        } else if (e instanceof ScreenStateBroadcast) {
            store.addDisplayConfig(e.getTimestamp(), ((ScreenStateBroadcast) e).getState());
        } else if (e instanceof ViewBoundsBroadcast) {
            store.displayChanges.add(new DisplayConfigSnapshot(((ViewBoundsBroadcast) e).getBounds(), e.getAdjustedTime()));
        } else if (e instanceof SessionDurationBroadcast) {
            store.trackBroadcast((SessionDurationBroadcast) e);
        } else if (e instanceof TouchGestureEvent) {
            store.addGestureBroadcast((TouchGestureEvent) e);
        }
    }

    /** Writes the summary of the session into its disk cache, under the session's config id. */
    private void save(EventStore store) throws Exception {
        // The summary starts from the display state: record the current one if none was seen.
        if (store.displayConfigs.isEmpty()) {
            store.addDisplayConfig(Clock.now(), Clock.getInstance().getDisplayInfo(true));
        }
        if (store.displayChanges.isEmpty()) {
            store.displayChanges.add(new DisplayConfigSnapshot(ViewUtils.getDisplayRect(), 0L));
        }
        EventBuffer buffer = EventBuffer.getInstance();
        buffer.getSessionFile(store, buffer.buildJson(false, store), false);
    }
}
