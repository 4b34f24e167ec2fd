/*
 * Buffers log payloads as TraceRecord objects in a singleton queue and writes them in batches to
 * the current instance's store. enqueue runs several rejection checks before adding a record.
 * flush passes the queue to the store, keeps the returned running size of the current batch, and
 * moves to the next batch id once that size reaches the maximum payload size. The enabled flag,
 * batch id, batch size and failure count are volatile, and queue access is guarded by the queue's
 * own lock, which disableAndFlush and reset also hold while changing state.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.SNAnalyticsLogLevel;
import com.zennetec.analytics.TraceRecord;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PinchRotateRecognizer;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.layers.store.EventBuffer;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

public final class LogQueue {
    /**
     * Starts false, but the constructor calls resetState, which turns it on, so a new instance
     * accepts payloads.
     */
    private volatile boolean enabled = false;
    private volatile long batchId = 1;
    private volatile long lastBatchSize = 0;
    private volatile long failureCount = 0;
    private final Queue<TraceRecord> entries = new LinkedList<TraceRecord>();
    private static LogQueue instance;

    private LogQueue() {
        resetState();
    }

    public static synchronized LogQueue getInstance() {
        if (instance == null) {
            instance = new LogQueue();
        }
        return instance;
    }

    public void flush() throws IOException {
        synchronized (entries) {
            if (!entries.isEmpty()) {
                SdkSessionView context = SNAnalytics.getCurrInstanceContext();
                if (context == null) {
                    return;
                }
                // The store's return value replaces the previous size of the current batch.
                lastBatchSize =
                        context.getStore()
                                .writeQueued(
                                        entries,
                                        NetworkConfig.getInstance().getEndpoint(),
                                        batchId);

                // For example, with a limit of 1000, a returned size of 1000 moves from batch 1 to
                // batch 2 and sets the size back to 0, so the next write starts a new batch.
                if (lastBatchSize >= NetworkConfig.getInstance().getMaxPayloadBytes()) {
                    batchId += 1;
                    lastBatchSize = 0;
                }
            }
        }
    }

    public void enqueue(String payload, SNAnalyticsLogLevel evt) {
        synchronized (entries) {
            // Checks run in a fixed order: disabled queue, batch id above the configured limit,
            // too many pending records while the buffer is not ready, then an empty payload. Each
            // rejection logs and drops the payload.
            if (!isEnabled()) {
                AppLogger.logAtLevel(1, PinchRotateRecognizer.decodeString(""));
                return;
            }
            if (getCurrentBatchId() > NetworkConfig.getInstance().getTtl()) {
                AppLogger.logFormatted(
                        1,
                        BroadcastBus.decodeString(""),
                        payload);
                return;
            }
            if (!EventBuffer.getInstance().isReady()
                    && entries.size() > NetworkConfig.getInstance().getPollIntervalMs()) {
                AppLogger.logFormatted(
                        1,
                        PinchRotateRecognizer.decodeString(
                                ""),
                        payload);
                return;
            }
            if (payload.length() == 0) {
                AppLogger.logAtLevel(
                        2,
                        BroadcastBus.decodeString(
                                ""));
                return;
            }
            long timeElapsedMs = EventBuffer.getInstance().getForegroundElapsed();
            // A negative foreground elapsed time stores Clock.now() as the second time value;
            // otherwise that field is 0.
            long ms = timeElapsedMs < 0 ? Clock.now() : 0;
            // Payloads over the maximum size are cut to that many characters and kept rather than
            // rejected. For example, a 300-character payload with a limit of 256 keeps its first
            // 256 characters.
            if (payload.length() > NetworkConfig.getInstance().getMaxBatchSize()) {
                payload = payload.substring(0, NetworkConfig.getInstance().getMaxBatchSize());
                AppLogger.logFormatted(
                        2,
                        PinchRotateRecognizer.decodeString(
                                ""),
                        payload);
            }
            entries.add(new TraceRecord(payload, evt, timeElapsedMs, ms));
        }
    }

    /**
     * Disabling under the queue lock before flushing means no enqueue can slip in between, because
     * enqueue takes the same lock.
     */
    public void disableAndFlush() throws IOException {
        synchronized (entries) {
            enabled = false;
            flush();
        }
    }

    public void resetState() {
        enabled = true;
        failureCount = 0;
        batchId = 1;
        lastBatchSize = 0;
    }

    public void incrementFailures() {
        failureCount += 1;
    }

    /**
     * Unlike resetState, this leaves the queue disabled and also drops pending records, so
     * resetState must run before new payloads are accepted.
     */
    public void reset() {
        synchronized (entries) {
            enabled = false;
            batchId = 1;
            failureCount = 0;
            lastBatchSize = 0;
            clearEntries();
        }
    }

    private void clearEntries() {
        synchronized (entries) {
            entries.clear();
        }
    }

    public long getFailureCount() {
        return failureCount;
    }

    /**
     * A size of 0 means the current batch is still empty, so the previous batch id is reported.
     * For example, batchId 1 gives 0 when the size is 0 and 1 when the size is 50.
     */
    public long getCurrentBatchId() {
        return lastBatchSize == 0 ? batchId - 1 : batchId;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
