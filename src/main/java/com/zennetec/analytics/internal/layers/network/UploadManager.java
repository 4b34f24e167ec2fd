/*
 * Queues session uploads and decides when to run them. Each store broadcast adds an UploadTask for
 * its session and tries a flush. A flush posts every queued task to the handler when the latest
 * boolean broadcast allows uploads, or when a reported session set the one-shot force flag. A
 * SessionListener keeps the current session, whose config id the tasks read when they run.
 */
package com.zennetec.analytics.internal.layers.network;

import android.os.Handler;

import com.zennetec.analytics.SNAnalyticsJavascriptInterface;
import com.zennetec.analytics.internal.layers.common.BaseComponent;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BooleanBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.layers.store.broadcasts.StoreBroadcast;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class UploadManager extends BaseComponent {
    private static final String TAG = "UploadManager";
    Networker networker;
    /**
     * Tasks stay here until they run, because each UploadTask removes itself in run.
     */
    ArrayList<Runnable> pendingTasks = new ArrayList<>();
    SessionInfo session;
    /**
     * One-shot override, set by each store broadcast and cleared by the next flush that posts
     * tasks.
     */
    private boolean forceUpload;
    private boolean uploadAllowed;

    public UploadManager(BroadcastBus bus, Handler handler, Networker networker) {
        super(bus, handler);
        this.networker = networker;
        this.subscribe(StoreBroadcast.class, broadcast -> this.onStoreBroadcast(broadcast));
        this.subscribe(SessionBroadcast.class, new SessionListener(this));
        this.subscribeWithPriority(BooleanBroadcast.class, broadcast -> this.onBooleanBroadcast(broadcast), -2147483647);
    }

    private void onBooleanBroadcast(BooleanBroadcast broadcast) {
        // The flag is inverted: false allows uploads and flushes at once, while true blocks them
        // until a later change.
        if (this.uploadAllowed = !broadcast.getFlag()) {
            this.flushPendingTasks();
        }
    }

    // Runs the queued uploads when uploading is allowed or a flush was requested.
    private void flushPendingTasks() {
        if(this.pendingTasks.isEmpty()) {
            AppLogger.logInfoFormatted(TAG, JsonUtils.decodeString(""));
        } else if(!this.uploadAllowed && !this.forceUpload) {
            AppLogger.logInfoFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        } else {
            // Cleared before posting, so one reported session forces only this flush.
            this.forceUpload = false;
            AppLogger.logInfoFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), this.pendingTasks.size());
            // Iterates a copy because the tasks remove themselves from pendingTasks when they run.
            for (Runnable task : CollectionUtils.copyList(this.pendingTasks)) {
                HandlerUtils.postWithCleanup(this.getHandler(), task);
            }
        }

    }

    private void onStoreBroadcast(StoreBroadcast broadcast) {
        // A crash in the session forces that one task's upload, separately from the manager-wide
        // forceUpload.
        boolean forceTask = broadcast.getSession().hasCrash();
        SdkSessionView sessionView = broadcast.getSession().getLifecycle();
        // A session whose id matches this decoded value is skipped with a warning and never
        // queued.
        if (Objects.equals(sessionView.getSessionId(), JsonUtils.decodeString(""))) {
            ErrorReporter.logWarning(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return;
        }
        // Overwrites any earlier value. For example, a reported session sets it true, so the flush
        // below runs every queued task even while uploads are blocked.
        this.forceUpload = broadcast.getSession().isReported();
        this.pendingTasks.add(new UploadTask(this, sessionView, forceTask));
        this.flushPendingTasks();
    }
}
