/*
 * Uploads cached session files to the metric endpoint when a session broadcast asks for it. Each
 * pass lists the store's zip files, sends each file's text through a single-thread executor and
 * waits for the status code. A 200 deletes the file, and -1 leaves it untouched. Any other code
 * renames the file with an attempt count, or deletes it once the configured limit is reached. A
 * static flag stops a second pass from starting while one runs, and requests that arrive during a
 * disk trim are dropped.
 */
package com.zennetec.analytics.valk.layers.network;

import android.os.Handler;
import android.util.Log;

import com.zennetec.analytics.internal.layers.common.BaseComponent;
import com.zennetec.analytics.internal.layers.store.DiskCache;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.PreferenceStore;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.legacy.AnalyticsFacade;
import com.zennetec.analytics.valk.AnalyticsSdk;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSettings;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;
import com.zennetec.analytics.valk.layers.network.broadcasts.SessionBroadcast;
import com.zennetec.analytics.valk.layers.store.strategy.SessionStoreStrategy;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UploadManager extends BaseComponent {
    public static final String metricPath = "/uxa/now/web/metric";
    private static final int uploadTimeoutMs = 60_000;
    private static final String logTag = "UploadManager";
    /**
     * Static, so the one-pass-at-a-time rule holds across all UploadManager instances, not just
     * within one object.
     */
    public static final AtomicBoolean uploading = new AtomicBoolean(false);

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public UploadManager(BroadcastBus broadcaster, Handler handler) {
        super(broadcaster, handler);
        subscribe(SessionBroadcast.class, this::onUploadRequested);
    }

    /**
     * Blocks the calling thread until doUpload finishes on the executor. An interrupt, or an
     * exception thrown from the task, is logged and reported as -1, the same code doUpload returns
     * for its own failures.
     */
    private int sendPayload(String payload, String deviceId, Session session) {
        Future<Integer> future = executor.submit(() -> doUpload(session, deviceId, payload));
        try {
            return future.get();
        } catch (Exception e) {
            ErrorReporter.logException(e, CollectionUtils.decodeString(""));
        }
        return -1;
    }

    /**
     * Reads the device id cached for this instance. When it equals a decoded constant, a new id is
     * taken from the legacy store's client id or from a random UUID with a decoded substring
     * removed, then written back through the cache with the instance id. Synchronized so two
     * callers on one object cannot both create an id.
     */
    private synchronized String getOrCreateDeviceId(SdkSettings sdkSettings) {
        String deviceId = sdkSettings.getCache().getKeyedValue(AnalyticsSdk.getInstanceId());
        if (deviceId.equals(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""))) {
            PreferenceStore preferenceStore = AnalyticsFacade.getSessionInfo();

            // prefer the client id kept by the legacy store, else generate a new one
            if (preferenceStore != null && !preferenceStore.getClientId().equals(CollectionUtils.decodeString(""))) {
                deviceId = preferenceStore.getClientId();
            } else {
                deviceId = UUID.randomUUID().toString().replace(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), "");
            }

            sdkSettings.getCache().putKeyedValue(deviceId, AnalyticsSdk.getInstanceId());
        }
        return deviceId;
    }

    /**
     * The modification time is captured before the rename so the log can show whether the rename
     * kept it. renameTo signals failure by returning false, and in that case only the old name is
     * logged.
     */
    private void renameFile(File file, String newName) {
        long lastModified = file.lastModified();
        File renamedFile = new File(file.getParent(), newName);

        if (file.renameTo(renamedFile)) {
            if (renamedFile.lastModified() == lastModified) {
                AppLogger.logInfoFormatted(logTag, CollectionUtils.decodeString("") + newName + com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            } else {
                AppLogger.logInfoFormatted(logTag, CollectionUtils.decodeString("") + newName + com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            }
        } else {
            AppLogger.logInfoFormatted(logTag, CollectionUtils.decodeString("") + file.getName());
        }
    }

    private synchronized void onUploadRequested(SessionBroadcast broadcast) {
        if (DiskCache.trimInProgress.get()) {
            AppLogger.logInfoFormatted("sn-analytics", com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return;
        }
        // compareAndSet claims the flag atomically. The finally block clears it on every exit,
        // including the early return on an empty list and any exception.
        if (!uploading.compareAndSet(false, true)) {
            AppLogger.logInfoFormatted("sn-analytics", CollectionUtils.decodeString(""));
            return;
        }
        try {
            Session session = broadcast.getSession();
            SdkSettings sdkSettings = session.getSdkConfig();
            String cacheName = SessionStoreStrategy.buildFileName(sdkSettings);
            DiskCache store = session.getSdkConfig().getStore(cacheName);
            List<File> files = store.listZipFiles();
            // Resolved before the empty check, so a new id can be created and cached even when
            // there are no files to send.
            String deviceId = getOrCreateDeviceId(sdkSettings);

            if (files.isEmpty()) return;

            for (File file : files) {

                String payload = DiskCache.readFileAsString(store.getFile(file.getName()));
                int responseCode = sendPayload(payload, deviceId, session);
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    DiskCache.deleteSilently(file);
                    AppLogger.logInfoFormatted(logTag, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
                } else {
                    // -1 marks a failed or interrupted send rather than a server answer. The file
                    // keeps its name and attempt count and is listed again on the next pass.
                    if ((responseCode == -1
                    )){
                        continue;
                    }
                    retryOrDiscard(file);
                }
            }
        } catch (Exception e) {
            // An exception ends the pass, for example from a file name without a dot in
            // retryOrDiscard. Files not yet reached stay on disk for a later pass.
            AppLogger.logInfoFormatted(logTag, e.getMessage());
        } finally {
            uploading.set(false);
        }
    }

    /**
     * Static and runs on the executor thread. It builds a new HttpClient for each call and asks
     * the shared map only for the UX-Token cookie. Every failure is caught here and becomes -1,
     * including the RuntimeException that postMetrics throws on a transport error.
     */
    private static Integer doUpload(Session session, String deviceId, String payload) throws Exception {
        try {
            Integer compressed;
            Map<String, String> header = new HashMap<>();
            List<String> cookiesKeys = new ArrayList<>();
            HttpClient httpClient = new HttpClient(uploadTimeoutMs);
            AppLogger.logInfoFormatted(logTag, CollectionUtils.decodeString(""));

            header.put("Host", AnalyticsSdk.getHost());

            header.put("Content-Type", "application/json");

            header.put("InstanceName", AnalyticsSdk.getInstanceName());
            header.put("Userid", session.getSdkId());
            header.put("Origin", AnalyticsSdk.instanceUrl);


            header.put("DeviceId", deviceId);
            header.put("Version", "5.0.6");
            cookiesKeys.add("UX-Token");
            compressed = httpClient.postMetrics(payload, String.format(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), AnalyticsSdk.instanceUrl, metricPath), header, cookiesKeys);
            AppLogger.logFormatted(Log.DEBUG, CollectionUtils.decodeString(""), compressed);
            return compressed;
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return -1;
        }
    }

    /**
     * Counts failed uploads in the file name, which must contain a dot because the text before the
     * last dot is taken as the stem. When the stem matches the decoded pattern, the number after
     * its last '-' is the attempt count. For example, with a count of 2 and a limit of 3, the file
     * is renamed to the stem up to that '-', a decoded piece, 3 and the decoded extension; with a
     * count of 3, it is deleted. Other stems get a decoded suffix appended, which starts the
     * count.
     */
    private void retryOrDiscard(File file) {
        String fileName = file.getName();
        String noExtension = fileName.substring(0, fileName.lastIndexOf('.'));
        String ext = com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("");

        if (noExtension.matches(CollectionUtils.decodeString(""))) {
            int attempts = Integer.parseInt(noExtension.substring(noExtension.lastIndexOf('-') + 1));
            if (attempts == Integer.valueOf(AnalyticsSdk.getConfigs().get("UploadRetryAttempts"))) {
                if (file.delete()) {
                    AppLogger.logInfoFormatted(logTag, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
                } else {
                    AppLogger.logInfoFormatted(logTag, CollectionUtils.decodeString("") + fileName);
                }
            } else {
                String prefix = noExtension.substring(0, noExtension.lastIndexOf('-')) + com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("");
                renameFile(file, prefix + (attempts + 1) + ext);
            }
        } else {
            renameFile(file, noExtension + CollectionUtils.decodeString("") + ext);
        }
    }
}
