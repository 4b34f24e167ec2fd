/*
 * Holds the SDK's network and related settings in a lazily created singleton, filled from a remote
 * JSON configuration. applyConfig stores the raw JSON and a working copy, groups class lists by
 * bucket and reads the entry array, and then applySettings reads every setting with a fallback
 * default. Several of these settings are also written into NetworkSettings. applyOverride later
 * switches the active bucket, restores keys that a previous bucket replaced, copies in this
 * bucket's suffixed values and re-reads the settings only when something changed. Both update
 * paths do their main work under one lock, while getBucket reads the volatile active map without
 * it.
 */
package com.zennetec.analytics.internal.layers.network.configs;

import com.zennetec.analytics.internal.ComponentFactory;
import com.zennetec.analytics.internal.layers.network.KeyValues;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.LogFlags;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.StringUtils2;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.LogMode;
import com.zennetec.analytics.internal.utils.CounterRegistry;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.Stopwatch2;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK settings parsed from the remote configuration, with per-bucket overrides.
 */
public final class NetworkConfig {

    //region Defaults
    static final String DEFAULT_TAG = "";
    private static final int DEFAULT_LIMIT = 1000;
    static final String DEFAULT_KEY = "";
    private static final long DEFAULT_TTL = 10L;
    public static final String DEFAULT_NAME = "";
    private static final long DEFAULT_MAX_PAYLOAD_BYTES = 1_048_576L;
    public static final String DEFAULT_LABEL = "";
    private static final long DEFAULT_POLL_INTERVAL_MS = 1000L;
    private static final String EMPTY_STRING = "";
    private static final int DEFAULT_MAX_BATCH_SIZE = 10_000;
    //endregion

    private static NetworkConfig instance;

    /**
     * Maps asset ids to class lists for the bucket chosen last by loadBuckets or selectBucket, and
     * is null when no default bucket exists. It is volatile so that getBucket can read it without
     * taking the lock.
     */
    private volatile HashMap<String, List<Object>> activeBuckets;
    /**
     * Maps each bucket name to its own asset-id-to-list map, for every bucket found in the last
     * loaded configuration. Each loadBuckets call rebuilds it from scratch.
     */
    private final HashMap<String, HashMap<String, List<Object>>> bucketsByPrefix;
    /**
     * Holds the plain keys that the current bucket override wrote into mergedConfig, so that the
     * next applyOverride can undo them. It is cleared on each full load because its keys refer to
     * the replaced rawConfig.
     */
    private final ArrayList<String> changedKeys;
    /**
     * Guards rawConfig, mergedConfig, changedKeys and the bucket maps while applyConfig and
     * applyOverride change them.
     */
    private final Object lock;

    // Config buffers
    private volatile JSONObject rawConfig;
    /**
     * Working copy built from rawConfig by JsonUtils.withoutKeys. Bucket overrides are written
     * here and applyOverride re-reads it, while this class only ever reads rawConfig and never
     * writes to it.
     */
    private volatile JSONObject mergedConfig;

    // Core toggles
    private boolean enabled;
    private boolean networkingEnabled;
    private boolean compressionEnabled;
    private boolean trackingEnabled;
    private boolean verbose;
    private boolean sendEnabled;
    private boolean autoRefresh;
    private boolean offlineMode;
    private boolean keepAlive;
    private boolean zeroCopy;
    private boolean validateInput;
    private boolean pathEnabled;
    private boolean dirty;
    private boolean yieldBlocks;
    private boolean updateCache;
    private boolean manualAck;
    private boolean touchEnabled;
    private boolean warningsEnabled;
    private boolean lazyLoad;
    private boolean sendImmediately;
    private boolean scanEnabled;
    private boolean lowData;
    private boolean cacheResults;
    private boolean writeCache;
    private boolean keyBased;
    private boolean gcEnabled;
    private boolean inline;
    private boolean recordBuckets;
    private boolean verifyChecksum;
    private boolean fallback;
    private boolean grouped;
    private boolean hidden;
    private boolean enabledFlag;
    private boolean multiBucket;
    private boolean useCache;
    private boolean flushEnabled;
    private boolean overrideEnabled;
    private boolean secure;
    private boolean qaEnabled;
    private boolean extended;
    private boolean retryEnabled;
    private boolean metricsEnabled;
    private boolean readOnly;
    private boolean showUi;
    private boolean gzipEnabled;
    private boolean evictionEnabled;
    private boolean stickySource;
    private boolean appendEnabled;
    private boolean suppressAlerts;
    private boolean streamEnabled;

    // Metrics & timing
    private final Stopwatch2 eventBus;
    private long pollIntervalMs;
    private long ttl;
    private long maxPayloadBytes;
    private long cacheSizeBytes;
    private int maxFileSize;
    private int maxRecords;
    /**
     * Fixed at construction; applySettings does not read it, so no configuration can change it.
     */
    private final int maxBufferBytes;
    /**
     * Assigned only in the constructor, and no setting key updates it.
     */
    private int queueLimit;
    private int retryDelay;
    private int pollBatch;
    private int maxRetries;
    private int retryCount;
    private int timeoutMs;
    private int readTimeoutMs;
    private int batchWindowMs;
    private int mode;
    private int priority;
    /**
     * Stored as the raw configured integer; getArgbColor adds the alpha byte.
     */
    private int color;
    private int threshold;
    private int queueSize;
    private int maxBatchSize;
    private int flushIntervalMs;
    private int maxEntries;

    private double samplingRate;
    private double sampleRatio;

    private String endpoint;
    /**
     * Set by applyConfig from the validated configuration value before anything else is stored.
     */
    private String userId;
    private LogMode codec;

    /**
     * Rebuilt from a bit mask on every applySettings call, with a mask of 0 when the key is
     * missing.
     */
    private EnumSet<LogFlags> enabledFeatures;

    // Parsed config entries
    private List<KeyValues> configEntries;

    /**
     * The constructor fixes maxBufferBytes and queueLimit at values that configuration never
     * touches. configEntries and rawConfig stay null until the first applyConfig.
     */
    public NetworkConfig() {
        this.maxBufferBytes = 102400;
        this.queueLimit = 200;
        this.lock = new Object();
        this.changedKeys = new ArrayList<>();
        this.bucketsByPrefix = new HashMap<>();
        // Fetched from the CounterRegistry singleton through getOrCreate rather than built here.
        // applyOverride starts and stops it around each override, and applyConfig logs and resets
        // its stats.
        this.eventBus = CounterRegistry.getInstance().getOrCreate(
                ComponentFactory.decodeString(""));
        // Running applySettings on an empty object gives every setting its fallback default and
        // writes the NetworkSettings mirrors once at construction.
        applySettings(new JSONObject());
    }

    /**
     * Synchronized on the class, so two first callers cannot create two instances. The constructor
     * stays public, so other code can still build separate instances that this method never
     * returns.
     */
    public static synchronized NetworkConfig getInstance() {
        if (instance == null) {
            instance = new NetworkConfig();
        }
        return instance;
    }

    /**
     * Drops the shared instance so that the next getInstance builds a new one with default
     * settings. References already handed out keep pointing at the old object.
     */
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Builds a random UUID string, removes every occurrence of a separator string, logs the result
     * at level 2 and returns it. Each call yields a new value.
     */
    public static String newUuid() {
        String uuid = UUID.randomUUID().toString().replace(CollectionUtils2.decodeString(""), EMPTY_STRING);
        AppLogger.logFormatted(2, ComponentFactory.decodeString(""), uuid);
        return uuid;
    }

    //region Private Setters

    private void setReadTimeoutMs(int val) {
        this.readTimeoutMs = val;
    }

    private void setPollBatch(int val) {
        this.pollBatch = val;
    }

    /**
     * Setters that also write a NetworkSettings value keep that shared setting in step with the
     * field each time applySettings runs. The plain setters change only this object.
     */
    private void setCompressionEnabled(boolean val) {
        this.compressionEnabled = val;
        NetworkSettings.compressionEnabled.setValue(val);
    }

    /**
     * This setter keeps no field of its own, because the level lives only in
     * NetworkSettings.logLevel.
     */
    private void setConfigLevel(LogLevel val) {
        NetworkSettings.logLevel.setValue(val);
    }

    private void setMaxPayloadBytes(long val) {
        this.maxPayloadBytes = val;
    }

    private void setCodec(LogMode val) {
        this.codec = val;
    }

    /**
     * Replaces the whole feature set from the mask, so bits absent from the new mask clear flags
     * that were set earlier.
     */
    private void setFeatureMask(long val) {
        this.enabledFeatures = LogFlags.fromMask(val);
    }

    private void setTrackingEnabled(boolean val) {
        this.trackingEnabled = val;
        NetworkSettings.trackingEnabled.setValue(val);
    }

    private void setVerbose(boolean val) {
        this.verbose = val;
        NetworkSettings.debugLogging.setValue(val);
    }

    private void setSendEnabled(boolean val) {
        this.sendEnabled = val;
        NetworkSettings.pendingUpload.setValue(val);
    }

    private void setAutoRefresh(boolean val) {
        this.autoRefresh = val;
        NetworkSettings.autoRefresh.setValue(val);
    }

    private void setOfflineMode(boolean val) {
        this.offlineMode = val;
        NetworkSettings.offlineMode.setValue(val);
    }

    /**
     * Like setConfigLevel, this keeps no field here; the value is stored only in
     * NetworkSettings.encryptionEnabled.
     */
    private void setEncryptionEnabled(boolean val) {
        NetworkSettings.encryptionEnabled.setValue(val);
    }

    private void setRetryEnabled(boolean val) {
        this.retryEnabled = val;
    }

    private void setFallback(boolean val) {
        this.fallback = val;
    }

    private void setLazyLoad(boolean val) {
        this.lazyLoad = val;
    }

    private void setManualAck(boolean val) {
        this.manualAck = val;
    }

    private void setRecordBuckets(boolean val) {
        this.recordBuckets = val;
    }

    private void setValidateInput(boolean val) {
        this.validateInput = val;
    }

    private void setLowData(boolean val) {
        this.lowData = val;
    }

    private void setScanEnabled(boolean val) {
        this.scanEnabled = val;
    }

    private void setMetricsEnabled(boolean val) {
        this.metricsEnabled = val;
    }

    private void setUseCache(boolean val) {
        this.useCache = val;
    }

    /**
     * Writes the enabled field and also the dataSaver entry in NetworkSettings.
     */
    private void setEnabled(boolean val) {
        this.enabled = val;
        NetworkSettings.dataSaver.setValue(val);
    }

    private void setNetworkingEnabled(boolean val) {
        this.networkingEnabled = val;
        NetworkSettings.networkingEnabled.setValue(val);
    }

    private void setMaxFileSize(int val) {
        this.maxFileSize = val;
    }

    private void setRetryCount(int val) {
        this.retryCount = val;
    }

    private void setRetryDelay(int val) {
        this.retryDelay = val;
    }

    private void setMode(int val) {
        this.mode = val;
    }

    private void setFlushIntervalMs(int val) {
        this.flushIntervalMs = val;
    }

    private void setMaxRecords(int val) {
        this.maxRecords = val;
    }

    private void setSamplingRate(double val) {
        this.samplingRate = val;
    }

    private void setZeroCopy(boolean val) {
        this.zeroCopy = val;
    }

    private void setBatchWindowMs(int val) {
        this.batchWindowMs = val;
    }

    private void setTimeoutMs(int val) {
        this.timeoutMs = val;
    }

    private void setExtended(boolean val) {
        this.extended = val;
    }

    private void setDirty(boolean val) {
        this.dirty = val;
    }

    private void setPathEnabled(boolean val) {
        this.pathEnabled = val;
    }

    private void setWriteCache(boolean val) {
        this.writeCache = val;
    }

    private void setShowUi(boolean val) {
        this.showUi = val;
    }

    private void setYieldBlocks(boolean val) {
        this.yieldBlocks = val;
    }

    private void setUpdateCache(boolean val) {
        this.updateCache = val;
    }

    private void setEnabledFlag(boolean val) {
        this.enabledFlag = val;
    }

    private void setGcEnabled(boolean val) {
        this.gcEnabled = val;
    }

    private void setOverrideEnabled(boolean val) {
        this.overrideEnabled = val;
    }

    private void setSendImmediately(boolean val) {
        this.sendImmediately = val;
    }

    private void setCacheResults(boolean val) {
        this.cacheResults = val;
    }

    private void setWarningsEnabled(boolean val) {
        this.warningsEnabled = val;
    }

    private void setMaxRetries(int val) {
        this.maxRetries = val;
    }

    private void setPriority(int val) {
        this.priority = val;
    }

    private void setHidden(boolean val) {
        this.hidden = val;
    }

    private void setInline(boolean val) {
        this.inline = val;
    }

    private void setFlushEnabled(boolean val) {
        this.flushEnabled = val;
    }

    private void setKeyBased(boolean val) {
        this.keyBased = val;
    }

    private void setGrouped(boolean val) {
        this.grouped = val;
    }

    private void setSecure(boolean val) {
        this.secure = val;
    }

    private void setQaEnabled(boolean val) {
        this.qaEnabled = val;
    }

    private void setSampleRatio(double val) {
        this.sampleRatio = val;
    }

    private void setMultiBucket(boolean val) {
        this.multiBucket = val;
    }

    private void setThreshold(int val) {
        this.threshold = val;
    }

    private void setQueueSize(int val) {
        this.queueSize = val;
    }

    private void setColor(int val) {
        this.color = val;
    }

    private void setTouchEnabled(boolean val) {
        this.touchEnabled = val;
    }

    private void setReadOnly(boolean val) {
        this.readOnly = val;
    }

    private void setVerifyChecksum(boolean val) {
        this.verifyChecksum = val;
    }

    private void setGzipEnabled(boolean val) {
        this.gzipEnabled = val;
    }

    private void setEvictionEnabled(boolean val) {
        this.evictionEnabled = val;
    }

    private void setStickySource(boolean val) {
        this.stickySource = val;
    }

    private void setAppendEnabled(boolean val) {
        this.appendEnabled = val;
    }

    private void setMaxEntries(int val) {
        this.maxEntries = val;
    }

    private void setMaxBatchSize(int val) {
        this.maxBatchSize = val;
    }

    private void setCacheSizeBytes(long val) {
        this.cacheSizeBytes = val;
    }

    private void setTtl(long val) {
        this.ttl = val;
    }

    private void setPollIntervalMs(long val) {
        this.pollIntervalMs = val;
    }

    private void setSuppressAlerts(boolean val) {
        this.suppressAlerts = val;
    }

    private void setStreamEnabled(boolean val) {
        this.streamEnabled = val;
    }
    //endregion

    private void applySettings(JSONObject source) {
        // Each line reads one key and falls back to the literal shown when the key is missing or
        // cannot be converted, following the org.json opt methods. A key absent from source
        // therefore resets its setting to that fallback instead of keeping the previous value. For
        // example, after applyOverride re-reads mergedConfig, any setting missing there returns to
        // its default.
        setReadTimeoutMs(source.optInt(CollectionUtils2.decodeString(""), 5000));
        setPollBatch(source.optInt(ComponentFactory.decodeString(""), 2000));
        setCompressionEnabled(source.optBoolean(CollectionUtils2.decodeString(""), false));
        int logLevel = source.optInt(ComponentFactory.decodeString(""), 0);
        // Out-of-range indexes fall back to the first LogLevel. For example, -1, or any value at
        // or beyond the number of constants, selects index 0 instead of throwing
        // ArrayIndexOutOfBoundsException.
        setConfigLevel(LogLevel.values()[logLevel >= 0 && logLevel < LogLevel.values().length ? logLevel : 0]);
        setMaxPayloadBytes(source.optLong(CollectionUtils2.decodeString(""), 102400L));
        int logMode = source.optInt(ComponentFactory.decodeString(""), 1);
        // Uses the same clamp as the log level, but both the fallback and the missing-key default
        // are index 1, so LogMode must have at least two constants.
        setCodec(LogMode.values()[logMode >= 0 && logMode < LogMode.values().length ? logMode : 1]);
        setFeatureMask(source.optLong(CollectionUtils2.decodeString(""), 0L));
        setTrackingEnabled(source.optBoolean(ComponentFactory.decodeString(""), false));
        setVerbose(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setSendEnabled(source.optBoolean(ComponentFactory.decodeString(""), false));
        setAutoRefresh(source.optBoolean(CollectionUtils2.decodeString(""), true));
        setOfflineMode(source.optBoolean(ComponentFactory.decodeString(""), true));
        setEncryptionEnabled(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setRetryEnabled(source.optBoolean(ComponentFactory.decodeString(""), false));
        setFallback(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setLazyLoad(source.optBoolean(ComponentFactory.decodeString(""), false));
        setManualAck(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setRecordBuckets(source.optBoolean(ComponentFactory.decodeString(""), false));
        setValidateInput(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setLowData(source.optBoolean(ComponentFactory.decodeString(""), false));
        setScanEnabled(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setMetricsEnabled(source.optBoolean(ComponentFactory.decodeString(""), false));
        setUseCache(source.optBoolean(CollectionUtils2.decodeString(""), true));
        setEnabled(source.optBoolean(ComponentFactory.decodeString(""), true));
        setNetworkingEnabled(source.optBoolean(CollectionUtils2.decodeString(""), true));
        setMaxFileSize(source.optInt("", 52428800));
        setRetryCount(source.optInt(ComponentFactory.decodeString(""), 0));
        setRetryDelay(source.optInt(CollectionUtils2.decodeString(""), 0));
        setMode(source.optInt(ComponentFactory.decodeString(""), 0));
        setFlushIntervalMs(source.optInt(CollectionUtils2.decodeString(""), 1000));
        setMaxRecords(source.optInt(ComponentFactory.decodeString(""), 1000));
        setSamplingRate(source.optDouble(CollectionUtils2.decodeString(""), 0.25));
        setZeroCopy(source.optBoolean(ComponentFactory.decodeString(""), false));
        setBatchWindowMs(source.optInt(CollectionUtils2.decodeString(""), 2000));
        setTimeoutMs(source.optInt(ComponentFactory.decodeString(""), 60000));
        // setKeepAlive and setEndpoint are also public, but each apply overwrites any value a
        // caller set through them with the configured one or its fallback.
        setKeepAlive(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setExtended(source.optBoolean(ComponentFactory.decodeString(""), false));
        setEndpoint(source.optString(CollectionUtils2.decodeString(""), ""));
        setDirty(source.optBoolean(ComponentFactory.decodeString(""), false));
        setPathEnabled(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setWriteCache(source.optBoolean(ComponentFactory.decodeString(""), true));
        setShowUi(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setYieldBlocks(source.optBoolean(ComponentFactory.decodeString(""), false));
        setUpdateCache(source.optBoolean(CollectionUtils2.decodeString(""), true));
        setEnabledFlag(source.optBoolean(ComponentFactory.decodeString(""), true));
        setGcEnabled(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setOverrideEnabled(source.optBoolean(ComponentFactory.decodeString(""), false));
        setSendImmediately(source.optBoolean(CollectionUtils2.decodeString(""), true));
        setCacheResults(source.optBoolean(ComponentFactory.decodeString(""), false));
        setWarningsEnabled(source.optBoolean(CollectionUtils2.decodeString(""), true));
        setMaxRetries(source.optInt("", 3));
        setPriority(source.optInt(ComponentFactory.decodeString(""), 0));
        setHidden(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setInline(source.optBoolean(ComponentFactory.decodeString(""), false));
        setFlushEnabled(source.optBoolean(CollectionUtils2.decodeString(""), true));
        setKeyBased(source.optBoolean(ComponentFactory.decodeString(""), false));
        setGrouped(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setSecure(source.optBoolean(ComponentFactory.decodeString(""), true));
        setQaEnabled(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setSampleRatio(source.optDouble(ComponentFactory.decodeString(""), 0.7));
        setMultiBucket(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setThreshold(source.optInt(ComponentFactory.decodeString(""), 5));
        setQueueSize(source.optInt(CollectionUtils2.decodeString(""), 0));
        setColor(source.optInt(ComponentFactory.decodeString(""), 1644825));
        setTouchEnabled(source.optBoolean(CollectionUtils2.decodeString(""), true));
        setReadOnly(source.optBoolean(ComponentFactory.decodeString(""), false));
        setVerifyChecksum(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setGzipEnabled(source.optBoolean(ComponentFactory.decodeString(""), true));
        setEvictionEnabled(source.optBoolean(CollectionUtils2.decodeString(""), true));
        setStickySource(source.optBoolean(ComponentFactory.decodeString(""), true));
        setAppendEnabled(source.optBoolean(CollectionUtils2.decodeString(""), true));
        setMaxEntries(source.optInt(ComponentFactory.decodeString(""), 1000));
        setMaxBatchSize(source.optInt(CollectionUtils2.decodeString(""), 10000));
        setCacheSizeBytes(source.optLong(ComponentFactory.decodeString(""), 1048576L));
        setTtl(source.optLong(CollectionUtils2.decodeString(""), 10L));
        setPollIntervalMs(source.optLong(ComponentFactory.decodeString(""), 1000L));
        setSuppressAlerts(source.optBoolean(CollectionUtils2.decodeString(""), false));
        setStreamEnabled(source.optBoolean("", false));
        // These settings are read from literal key names and written straight to fields, with no
        // setter and no NetworkSettings mirror. They are re-read on every apply, so bucket
        // overrides of these keys take effect too.
        performanceDisabled = source.optBoolean("performanceDisabled", false);
        logOnly = source.optBoolean("logOnly", false);
        touchTracking = source.optBoolean("touchTracking", true);
        counterEnabled = source.optBoolean("counterEnabled", true);
        compressUpload = source.optBoolean("compressUpload", false);
        compressStorage = source.optBoolean("compressStorage", false);
        occlusionCheckDisabled = source.optBoolean("occlusionCheckDisabled", false);
        passwordMaskingEnabled = source.optBoolean("passwordMasking", true);
        allTextInputMasked = source.optBoolean("maskAllTextInput", false);
        includeNonTappableEnabled = source.optBoolean("includeNonTappable", false);
        boundsCaptureEnabled = source.optBoolean("boundsCapture", true);
    }

    /**
     * Rebuilds bucketsByPrefix from rawConfig, so it must run after rawConfig is assigned. Each
     * matching key must hold a JSON array of strings, and each string is split into an asset id
     * and a class value for registerClass. If one item fails, for example a non-string item or one
     * with no separator, the error is logged and the rest of that key's items are skipped, while
     * other keys still load.
     */
    private void loadBuckets(){
        AppLogger.logAtLevel(0, CollectionUtils2.decodeString(""));
        // Clearing first means that buckets from an earlier configuration never survive a reload.
        bucketsByPrefix.clear();
        Iterator<String> keys = this.rawConfig.keys();
        while (keys.hasNext()) {
            String tmpKey = keys.next();
            // Only keys that begin with the bucket prefix are treated as bucket lists.
            if(tmpKey.startsWith(ComponentFactory.decodeString(""))){
                try {
                    for (Iterator items = JsonUtils.toList(rawConfig.getJSONArray(tmpKey)).iterator(); items.hasNext(); ) {
                        String item = (String) items.next();
                        // classAndPair[1] needs at least one separator in the item, and any text
                        // after a second separator is ignored.
                        String[] classAndPair = item.split(CollectionUtils2.decodeString(""));
                        registerClass(tmpKey, classAndPair[0], classAndPair[1]);
                    }
                }catch(Exception e){
                    ErrorReporter.logFormattedException(e, ComponentFactory.decodeString(""), tmpKey);
                }
            }
        }
        // This is taken before the inheritance pass below, which writes only into non-default
        // buckets, so this map is unaffected. It is null when no default bucket was loaded, and
        // getBucket then returns null for every asset id.
        activeBuckets = bucketsByPrefix.get("");
        // Every other bucket inherits the default bucket's entries it does not define itself
        if(bucketsByPrefix.containsKey("")) {
            for (String prefix : bucketsByPrefix.keySet()) {
                if (!prefix.equalsIgnoreCase("")) {
                    for(Map.Entry<String, List<Object>> pair : bucketsByPrefix.get("").entrySet()){
                        if(!bucketsByPrefix.get(prefix).containsKey(pair.getKey())){
                            // The default bucket's list object is stored itself, not a copy, so
                            // both buckets share one list for each inherited asset id. For
                            // example, if the default bucket defines ids a and b and bucket X
                            // defines only b, X ends with its own b list and the default's a list.
                            bucketsByPrefix.get(prefix).put(pair.getKey(), pair.getValue());
                        }
                    }
                }
            }
        }
        AppLogger.logAtLevel(0, CollectionUtils2.decodeString(""));
    }

    /**
     * Replaces configEntries with a new list on each call, so the result is empty rather than null
     * when the array key is missing. Elements that are not JSON objects are skipped. For the
     * others, optString and optJSONArray return fallback values instead of throwing when a field
     * is missing.
     */
    private void loadEntries(){
        JSONArray arr = rawConfig.optJSONArray(ComponentFactory.decodeString(""));
        configEntries = new ArrayList<>();
        AppLogger.logInfoFormatted(CollectionUtils2.decodeString(""), ComponentFactory.decodeString(""), arr);
        if (arr == null) return;
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.optJSONObject(i);
            if (obj != null) {
                configEntries.add(new KeyValues(
                        obj.optString(CollectionUtils2.decodeString("")),
                        obj.optString(ComponentFactory.decodeString("")),
                        obj.optJSONArray(CollectionUtils2.decodeString(""))
                ));
            }
        }
    }

    /**
     * Switches to the named bucket and lays its suffixed keys over mergedConfig, and does nothing
     * before applyConfig has stored a configuration. For example, if bucket A replaced keys k1 and
     * k2, selecting B first restores k1 and k2 from rawConfig and then writes each rawConfig key
     * ending in B's suffix under its plain name. It then re-runs applySettings, because the
     * restore alone changed mergedConfig. Selecting a bucket with no overrides twice in a row
     * leaves both lists empty and skips the re-read.
     */
    public void applyOverride(String bucket) throws JSONException {
        synchronized (lock) {
            if (rawConfig == null) return;
            AppLogger.logFormatted(1, CollectionUtils2.decodeString(""), bucket);
            eventBus.start();
            // An empty or unknown name selects the default bucket for class lookups, but the
            // suffix search below still uses the name exactly as given.
            selectBucket(bucket);

            // Restore keys overridden by the previously selected bucket
            boolean needChange = !changedKeys.isEmpty();
            for (String key : changedKeys) {
                // A key that existed only as an override has no raw value, so it is removed
                // instead of restored.
                if (rawConfig.has(key)) {
                    mergedConfig.put(key, rawConfig.get(key));
                } else {
                    mergedConfig.remove(key);
                }
            }
            changedKeys.clear();

            // The suffix pattern is filled in with the bucket name; raw keys ending with it are
            // this bucket's overrides.
            String suffix = String.format(ComponentFactory.decodeString(""), bucket);
            for (Iterator<String> it = rawConfig.keys(); it.hasNext(); ) {
                String full = it.next();
                if (full.endsWith(suffix)) {
                    // The plain key is the part before the first separator, and it is recorded so
                    // that the next switch can undo it.
                    String orig = full.split(CollectionUtils2.decodeString(""))[0];
                    AppLogger.logFormatted(1, ComponentFactory.decodeString(""), orig, bucket);
                    changedKeys.add(orig);
                    mergedConfig.put(orig, rawConfig.get(full));
                }
            }

            // Skips the full re-read when no key was restored or overridden.
            if (needChange || !changedKeys.isEmpty()) {
                applySettings(mergedConfig);
            }

            eventBus.stop();
        }
    }

    /**
     * Loads a complete configuration. The key that supplies the user id must be present, non-null
     * and different from a reference string; otherwise ErrorReporter.failWith is called. Then,
     * under the lock, the raw and working copies are replaced, stale override keys are dropped,
     * buckets and entries are rebuilt and settings are re-read. This order is needed because
     * loadBuckets and loadEntries read rawConfig.
     */
    public void applyConfig(JSONObject config) throws Exception {
        if (config.has(ComponentFactory.decodeString("")) && !config.isNull(CollectionUtils2.decodeString(""))
                && !ComponentFactory.decodeString("").equals(config.getString(CollectionUtils2.decodeString("")))) {
            setUserId(config.getString(CollectionUtils2.decodeString("")));
        } else {
            ErrorReporter.failWith(ComponentFactory.decodeString(""));
        }

        synchronized (lock) {
            rawConfig = config;
            mergedConfig = JsonUtils.withoutKeys(config);
            // Old override keys name entries of the replaced configuration, so they must never be
            // restored into the new one.
            changedKeys.clear();

            loadBuckets();
            loadEntries();
            // Reads rawConfig, not mergedConfig, so any earlier bucket override is discarded until
            // applyOverride runs again.
            applySettings(rawConfig);
        }

        // Stats are logged and cleared outside the lock, after the whole load has finished.
        eventBus.logStats();
        eventBus.reset();
    }

    // Keys containing the bucket separator are grouped under the bucket named after it; others under the default bucket
    private List<Object> bucketFor(String fullKey, String className) {
        // Creates the bucket map and the asset id's list on first use, then returns the live list
        // that the caller appends to. The bucket name is the segment after the first separator, up
        // to any second separator.
        String buck;
        if (fullKey.contains(ComponentFactory.decodeString(""))) {
            buck = fullKey.split(CollectionUtils2.decodeString(""))[1];
        } else {
            buck = "";
        }

        if (!bucketsByPrefix.containsKey(buck)) {
            bucketsByPrefix.put(buck, new HashMap<>());
        }
        if (!bucketsByPrefix.get(buck).containsKey(className)) {
            bucketsByPrefix.get(buck).put(className, new ArrayList<>());
        }

        return bucketsByPrefix.get(buck).get(className);
    }

    /**
     * For the asset ids matched by the check below, the class value is loaded and initialized with
     * Class.forName and stored as a Class. If the class is not found, a message is logged and the
     * raw string is kept. Every other asset id stores the raw string, so one bucket list may mix
     * Class objects and strings.
     */
    private void registerClass(String prefix, String assetId, String rawClass) {
        Object resolved = rawClass;
        if (assetId.equals("") || assetId.equals("") || assetId.equals("")) {
            try {
                resolved = Class.forName(rawClass);
            } catch (ClassNotFoundException cnf) {
                AppLogger.logFormatted(1, ComponentFactory.decodeString(""), rawClass, assetId, prefix);
            }
        }
        bucketFor(prefix, assetId).add(resolved);
    }

    /**
     * Falls back to the default bucket for an empty or unknown name. The reassignment is local, so
     * the caller's variable keeps the original name, and activeBuckets becomes null if no default
     * bucket exists either.
     */
    private void selectBucket(String bucket) {
        if (StringUtils2.isEmpty(bucket) || !bucketsByPrefix.containsKey(bucket)) {
            bucket = "";
        }
        this.activeBuckets = bucketsByPrefix.get(bucket);
        AppLogger.logFormatted(1, CollectionUtils2.decodeString(""), bucket);
    }

    /**
     * Reads the volatile map without the lock. It returns null when no bucket map is active or the
     * asset id has no list. Otherwise it returns the stored list itself, so changes made by the
     * caller affect later lookups.
     */
    public List<Object> getBucket(String assetId) {
        if (activeBuckets != null) {
            return activeBuckets.get(assetId);
        }
        return null;
    }

    /**
     * Returns null until the first applyConfig, and after that the stored list, which each
     * applyConfig replaces.
     */
    public List<KeyValues> getConfigEntries() {
        return configEntries;
    }

    /**
     * Package-private; applyConfig calls it with the value it has already checked.
     */
    void setUserId(String val) {
        this.userId = val;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    //region Getters

    // The configured value is RGB; force full opacity
    int getArgbColor() {
        // For example, 0x336699 becomes 0xFF336699. OR only adds bits, so the lower 24 bits stay
        // as configured.
        return color | 0xFF000000;
    }

    /**
     * Returns the set built by the last applySettings call, not a copy of it.
     */
    public EnumSet<LogFlags> getEnabledFeatures() {
        return this.enabledFeatures;
    }

    boolean isSecure() {
        return this.secure;
    }

    public boolean isWarningsEnabled() {
        return this.warningsEnabled;
    }

    boolean isNetworkingEnabled() {
        return this.networkingEnabled;
    }

    public boolean isValidateInput() {
        return this.validateInput;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    boolean isAutoRefresh() {
        return this.autoRefresh;
    }

    public boolean isScanEnabled() {
        return this.scanEnabled;
    }

    public int getMaxFileSize() {
        return this.maxFileSize;
    }

    public boolean isOfflineMode() {
        return this.offlineMode;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public boolean isMetricsEnabled() {
        return this.metricsEnabled;
    }

    boolean isVerbose() {
        return this.verbose;
    }

    public int getMaxEntries() {
        return this.maxEntries;
    }

    public int getFlushIntervalMs() {
        return this.flushIntervalMs;
    }

    public boolean isAppendEnabled() {
        return this.appendEnabled;
    }

    public long getMaxPayloadBytes() {
        return this.maxPayloadBytes;
    }

    public boolean isQaEnabled() {
        return this.qaEnabled;
    }

    public double getSampleRatio() {
        return this.sampleRatio;
    }

    public long getTtl() {
        return this.ttl;
    }

    public boolean isGcEnabled() {
        return this.gcEnabled;
    }

    public boolean isStreamEnabled() {
        return this.streamEnabled;
    }

    public boolean isExtended() {
        return this.extended;
    }

    public boolean isGzipEnabled() {
        return this.gzipEnabled;
    }

    public boolean isSendEnabled() {
        return this.sendEnabled;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }

    public boolean isSuppressAlerts() {
        return this.suppressAlerts;
    }

    boolean isKeyBased() {
        return this.keyBased;
    }

    public boolean isCompressionEnabled() {
        return this.compressionEnabled;
    }

    boolean isYieldBlocks() {
        return this.yieldBlocks;
    }

    boolean isUseCache() {
        return this.useCache;
    }

    /**
     * Always 200, the value the constructor assigns.
     */
    public int getQueueLimit() {
        return this.queueLimit;
    }

    int getQueueSize() {
        return this.queueSize;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    boolean isVerifyChecksum() {
        return this.verifyChecksum;
    }

    public boolean isKeepAlive() {
        return this.keepAlive;
    }

    public double getSamplingRate() {
        return this.samplingRate;
    }

    public boolean isZeroCopy() {
        return this.zeroCopy;
    }

    public boolean isEvictionEnabled() {
        return this.evictionEnabled;
    }

    public boolean isLowData() {
        return this.lowData;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    int getThreshold() {
        return this.threshold;
    }

    boolean isEnabledFlag() {
        return this.enabledFlag;
    }

    // Zero means unset; fall back to 60 seconds
    public int getTimeoutMs() {
        // Negative values are returned unchanged; only exactly zero is replaced.
        int timeout = this.timeoutMs;
        return timeout == 0 ? 60000 : timeout;
    }

    public boolean isOverrideEnabled() {
        return this.overrideEnabled;
    }

    public long getPollIntervalMs() {
        return this.pollIntervalMs;
    }

    public int getReadTimeoutMs() {
        return this.readTimeoutMs;
    }

    public boolean isTouchEnabled() {
        return this.touchEnabled;
    }

    public String getUserId() {
        return this.userId;
    }

    boolean isUpdateCache() {
        return this.updateCache;
    }

    boolean isStickySource() {
        return this.stickySource;
    }

    int getBatchWindowMs() {
        return this.batchWindowMs;
    }

    public long getCacheSizeBytes() {
        return this.cacheSizeBytes;
    }

    public int getRetryDelay() {
        return this.retryDelay;
    }

    public boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }

    boolean isManualAck() {
        return this.manualAck;
    }

    boolean isPathEnabled() {
        return this.pathEnabled;
    }

    public int getMode() {
        return this.mode;
    }

    boolean isRecordBuckets() {
        return this.recordBuckets;
    }

    boolean isShowUi() {
        return this.showUi;
    }

    boolean isGrouped() {
        return this.grouped;
    }

    boolean isMultiBucket() {
        return this.multiBucket;
    }

    public boolean isRetryEnabled() {
        return this.retryEnabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isCacheResults() {
        return this.cacheResults;
    }

    public boolean isInline() {
        return this.inline;
    }

    boolean isReadOnly() {
        return this.readOnly;
    }

    boolean isLazyLoad() {
        return this.lazyLoad;
    }

    boolean isFallback() {
        return this.fallback;
    }

    public LogMode getCodec() {
        return this.codec;
    }

    public int getMaxBatchSize() {
        return this.maxBatchSize;
    }

    public boolean isSendImmediately() {
        return this.sendImmediately;
    }

    public int getMaxRecords() {
        return this.maxRecords;
    }

    boolean isWriteCache() {
        return this.writeCache;
    }

    int getPollBatch() {
        return this.pollBatch;
    }

    public int getPriority() {
        return this.priority;
    }

    /**
     * Autoboxed from the primitive field, so the result is never null.
     */
    public Boolean getFlushEnabled() {
        return this.flushEnabled;
    }
    //endregion

    // Settings read under their own names (see applySettings)
    private boolean performanceDisabled;
    private boolean logOnly;
    /**
     * Separate from touchEnabled, which applySettings reads from a different key with its own
     * default.
     */
    private boolean touchTracking;
    private boolean counterEnabled;
    private boolean compressUpload;
    private boolean compressStorage;
    private boolean occlusionCheckDisabled;
    /**
     * Read from the passwordMasking key, with a default of true when the key is missing.
     */
    private boolean passwordMaskingEnabled;
    /**
     * Read from the maskAllTextInput key, with a default of false.
     */
    private boolean allTextInputMasked;
    /**
     * Read from the includeNonTappable key, with a default of false.
     */
    private boolean includeNonTappableEnabled;
    /**
     * Read from the boundsCapture key, with a default of true.
     */
    private boolean boundsCaptureEnabled;

    /**
     * These getters, like the others, read fields that applySettings writes under the lock, but
     * they do not take the lock themselves.
     */
    public boolean isPerformanceDisabled() {
        return this.performanceDisabled;
    }

    public boolean isLogOnly() {
        return this.logOnly;
    }

    public boolean isTouchTracking() {
        return this.touchTracking;
    }

    public boolean isCounterEnabled() {
        return this.counterEnabled;
    }

    public boolean isCompressUpload() {
        return this.compressUpload;
    }

    public boolean isCompressStorage() {
        return this.compressStorage;
    }

    public boolean isOcclusionCheckDisabled() {
        return this.occlusionCheckDisabled;
    }

    public boolean isPasswordMaskingEnabled() {
        return this.passwordMaskingEnabled;
    }

    public boolean isAllTextInputMasked() {
        return this.allTextInputMasked;
    }

    public boolean isIncludeNonTappableEnabled() {
        return this.includeNonTappableEnabled;
    }

    public boolean isBoundsCaptureEnabled() {
        return this.boundsCaptureEnabled;
    }
}
