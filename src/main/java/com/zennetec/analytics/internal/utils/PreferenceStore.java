/*
 * Persists SDK settings in a JsonSharedPreferences built over a DiskCache, each under a fixed key
 * that starts with PREFIX. Structured values are kept as JSON text: upload policies as one object
 * mapping keys to UploadPolicy ordinals, and metadata errors and offline sessions as arrays that
 * are read, extended and rewritten whole. Enums are stored as ordinals and read back by indexing
 * values(). Every write ends in commit, so it has finished when the method returns. The offline
 * session, offline config, config policy, fallback hash, setOrRemoveValue and prefix-scan methods
 * synchronize on one private lock; the other methods do not take it.
 */
package com.zennetec.analytics.internal.utils;

import android.content.SharedPreferences;

import com.zennetec.analytics.JsonSharedPreferences;
import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.internal.layers.network.Networker;
import com.zennetec.analytics.internal.layers.network.UploadPolicy;
import com.zennetec.analytics.internal.layers.network.configs.OfflineConfigPolicy;
import com.zennetec.analytics.internal.layers.store.DiskCache;
import com.zennetec.analytics.internal.utils.concurrency.ResultFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PreferenceStore {
    public static final String PREFIX = "SNAnalytics";
    public static final String USER_ID_KEY = PREFIX + "_UserId";
    private static final String CLIENT_ID_KEY = PREFIX + "_ClientId";
    public static final String TRACKING_CONSENT_KEY = PREFIX + "_TrackingConsentEnum";
    private static final String LOGS_UPLOAD_POLICIES_KEY = PREFIX + "_LogsUploadPolicies";
    private static final String OFFLINE_CONFIG_KEY = PREFIX + "_OfflineConfig";
    private static final String OFFLINE_SESSIONS_KEY = PREFIX + "_OfflineSessions";
    private static final String OFFLINE_CONFIG_POLICY_KEY = PREFIX + "_OfflineConfigPolicy";
    private static final String METADATA_ERRORS_KEY = PREFIX + "_MetadataErrors";
    private static final String VALID_FALLBACK_HASH_KEY = PREFIX + "_ValidFallbackHash";
    /**
     * Held only by the methods listed with it in use; the upload policy, metadata error, id,
     * tracking and keyed value methods run without it.
     */
    private final Object lock = new Object();
    private JsonSharedPreferences preferences;

    public PreferenceStore(DiskCache store) {
        this.preferences = new JsonSharedPreferences(store);
    }

    /**
     * Every method reaches storage through this view, so the JSON-backed wrapper must keep
     * SharedPreferences behavior.
     */
    private SharedPreferences prefs() {
        return this.preferences;
    }

    /**
     * Walks the characters from the last one backward two at a time, XORing the last of each pair
     * with 125 and the one before it with 88; for a three-character input index 2 gets 125, index
     * 1 gets 88 and index 0 gets 125. Because XOR undoes itself, applying it twice returns the
     * input; a non-String key throws ClassCastException.
     */
    public static String decodeString(Object key) {
        char[] c = ((String)key).toCharArray();
        for (int i = c.length - 1; i >= 0; i -= 2){
            c[i] ^= (char)125;
            // With an odd length the loop ends on index 0, which has no partner, so this check
            // keeps the index from going to -1.
            if (i - 1 >= 0) {
                c[i - 1] ^= (char)88;
            }
        }
        return new String(c);
    }

    /**
     * The token is not used, so every token resolves to the same stored object and policies for
     * different tokens share one key space.
     */
    private String logsUploadPolicyKey(String token) {
        return LOGS_UPLOAD_POLICIES_KEY;
    }

    public boolean containsKey(String key) {
        return prefs().contains(key);
    }

    /**
     * Loads the stored policy object or starts an empty one, sets key to the policy's ordinal,
     * replacing any earlier entry, and commits the whole object; unparsable stored text throws
     * JSONException before anything is written.
     */
    public void putLogsUploadPolicy(String key, UploadPolicy value, String token) throws JSONException {
        SharedPreferences prefs = prefs();
        String prefKey = logsUploadPolicyKey(token);

        String storedJson = prefs.getString(prefKey, null);
        JSONObject currPolicies = storedJson == null ? new JSONObject() : new JSONObject(storedJson);
        currPolicies.put(key, value.ordinal());

        prefs.edit().putString(prefKey, currPolicies.toString()).commit();
        AppLogger.logFormatted(AppLogger.LEVEL_INFO, decodeString(""), currPolicies.toString());
    }

    /** Reads the stored metadata errors back as a list of maps, or returns null when none are stored. */
    private ArrayList<Map<String, Object>> readMetadataErrors() throws JSONException {
        final JSONArray oldMetadataErrors = getMetadataErrors();
        if (oldMetadataErrors == null) {
            return null;
        }

        final ArrayList<Map<String, Object>> errorList = new ArrayList<>();
        for (int i = 0; i < oldMetadataErrors.length(); i++) {
            // Each element must be a JSON object; any other element makes the cast throw
            // ClassCastException.
            errorList.add(JsonUtils.toMap((JSONObject) oldMetadataErrors.get(i)));
        }
        return errorList;
    }

    public void clearMetadataErrors() {
        SharedPreferences prefs = prefs();
        AppLogger.logAtLevel(AppLogger.LEVEL_INFO, ResultFuture.unscramble(""));
        prefs.edit().remove(METADATA_ERRORS_KEY).commit();
    }

    /** Returns the stored metadata errors as a JSONArray, or null when none are stored. */
    public JSONArray getMetadataErrors() throws JSONException {
        SharedPreferences prefs = prefs();
        // The contains check separates nothing stored, giving null, from stored text; stored text
        // that is not a JSON array throws JSONException.
        if (!prefs.contains(METADATA_ERRORS_KEY)) {
            return null;
        }
        final String jsonStr = prefs.getString(METADATA_ERRORS_KEY, ResultFuture.unscramble(""));
        return new JSONArray(jsonStr);
    }

    public void removeLogsUploadPolicy(String key, String token) throws JSONException {
        SharedPreferences prefs = prefs();
        String prefKey = logsUploadPolicyKey(token);

        String storedJson = prefs.getString(prefKey, null);
        // With nothing stored nothing is written; otherwise the object is rewritten even when key
        // was not in it.
        if (storedJson != null) {
            JSONObject currPolicies = new JSONObject(storedJson);
            currPolicies.remove(key);
            prefs.edit().putString(prefKey, currPolicies.toString()).commit();
            AppLogger.logFormatted(AppLogger.LEVEL_INFO, ResultFuture.unscramble(""), key);
        }
    }

    public void clearOfflineSessions() {
        synchronized(this.lock) {
            SharedPreferences prefs = prefs();
            // Removes and logs only when an entry exists, so repeated calls stay silent.
            if (prefs.contains(OFFLINE_SESSIONS_KEY)) {
                prefs.edit().remove(OFFLINE_SESSIONS_KEY).commit();
                AppLogger.logAtLevel(AppLogger.LEVEL_INFO, ResultFuture.unscramble(""));
            }
        }
    }

    public String getKeyedValue(String key) {
        // Looks the key up wrapped between two decoded affixes and falls back to a decoded default
        // when absent.
        return prefs().getString(ResultFuture.unscramble("") + key + decodeString(""), ResultFuture.unscramble(""));
    }

    public Object getOfflineSessions() throws JSONException {
        synchronized (this.lock) {
            String sessions = prefs().getString(OFFLINE_SESSIONS_KEY, null);
            if (sessions == null) {
                return null;
            } else {
                // Returned as Object, so callers must cast it to JSONArray; null means no sessions
                // are stored.
                return new JSONArray(sessions);
            }
        }
    }

    public void putKeyedValue(String value, String key) {
        // Arguments come value first, then key; the key is wrapped between decoded affixes before
        // storing.
        prefs().edit().putString(decodeString("") + key + ResultFuture.unscramble(""), value).commit();
    }

    public void clearAll() {
        // Removes every entry in these preferences, not only the keys this class defines.
        prefs().edit().clear().commit();
    }

    public SNAnalyticsTrackingLevel getTrackingLevel() {
        SharedPreferences prefs = prefs();
        // An unset consent reads as 0, the first SNAnalyticsTrackingLevel constant; a stored
        // ordinal outside the enum throws ArrayIndexOutOfBoundsException.
        int offlineTrackingLevelValue = prefs.getInt(TRACKING_CONSENT_KEY, 0);
        return SNAnalyticsTrackingLevel.values()[offlineTrackingLevelValue];
    }

    /**
     * True only when the effective policy for key is NEVER. The effective value is the stored
     * ordinal, or Networker's default for the token when nothing is stored, key is missing or the
     * stored text fails to parse; the parse failure is also logged. Example: nothing stored and a
     * default of NEVER gives true.
     */
    public boolean hasUploadPolicy(String key, String token) {
        SharedPreferences prefs = prefs();
        String prefKey = logsUploadPolicyKey(token);

        String existingPolicies = prefs.getString(prefKey, null);
        int defaultValue = Networker.getDefaultUploadPolicy(token).ordinal();
        int value = defaultValue;
        if (existingPolicies != null) {
            try {
                JSONObject loadedPolicies = new JSONObject(existingPolicies);
                value = loadedPolicies.optInt(key, defaultValue);
            }
            catch (JSONException e) {
                ErrorReporter.logFormattedException(e, ResultFuture.unscramble(""), token, key);
            }
        }
        return value == UploadPolicy.NEVER.ordinal();
    }

    public JSONObject getOfflineConfig() {
        synchronized (this.lock) {
            String config = prefs().getString(OFFLINE_CONFIG_KEY, null);
            try {
                if (config != null) {
                    // Null covers both nothing stored and stored text that is not valid JSON; only
                    // the latter is logged.
                    return new JSONObject(config);
                }
            } catch (JSONException e) {
                ErrorReporter.logException(e, decodeString(""));
            }
            return null;
        }
    }

    public void setOrRemoveValue(String key, String value) {
        synchronized (this.lock) {
            SharedPreferences.Editor editor = prefs().edit();
            // A value that StringUtils2.isEmpty reports empty deletes the key instead of storing
            // it.
            if (StringUtils2.isEmpty(value)) {
                editor.remove(key);
            } else {
                editor.putString(key, value);
            }
            editor.commit();
        }
    }

    public void clearOfflineConfig() {
        synchronized (this.lock) {
            prefs().edit().remove(OFFLINE_CONFIG_KEY).commit();
        }
    }

    /** Appends a metadata error to the stored list of metadata errors. */
    public void addMetadataError(HashMap<String, Object> metadataError) throws JSONException {
        // Rewrites the whole list: stored errors become maps, the new one is appended and the
        // array is stored again. Stored text that is not a JSON array throws JSONException and
        // nothing is written.
        ArrayList<Map<String, Object>> allErrors = readMetadataErrors();
        if (allErrors == null) {
            allErrors = new ArrayList<>();
        }
        allErrors.add(metadataError);
        final SharedPreferences prefs = prefs();

        AppLogger.logAtLevel(AppLogger.LEVEL_INFO, decodeString(""));
        prefs.edit()
             .remove(METADATA_ERRORS_KEY)
             .putString(METADATA_ERRORS_KEY,
                         new JSONArray(allErrors).toString()
             ).commit();
    }

    /** Returns the stored valid fallback hash, or null when none is stored. */
    public String getValidFallbackHash() {
        synchronized (this.lock) {
            return prefs().getString(VALID_FALLBACK_HASH_KEY, null);
        }
    }

    /**
     * Scans every stored entry; for each key starting with prefix it builds settings from the key
     * through IdentityStore.parseEntry and sets the token to the entry's value as text. Results
     * are keyed by the full stored key, and an empty prefix matches every entry.
     */
    public HashMap<String, AnalyticsSettings> getEntriesWithPrefix(String prefix) {
        synchronized (this.lock) {
            Map<String, ?> keys = prefs().getAll();
            HashMap<String, AnalyticsSettings> result = new HashMap<>();
            for (String entry : keys.keySet()) {
                if (entry.startsWith(prefix)) {
                    AnalyticsSettings config = IdentityStore.parseEntry(entry);
                    config.setToken(keys.get(entry).toString());
                    result.put(entry, config);
                }
            }
            return result;
        }
    }

    public String getClientId() {
        return prefs().getString(CLIENT_ID_KEY, decodeString(""));
    }

    public String getUserId() {
        return prefs().getString(USER_ID_KEY, null);
    }

    public OfflineConfigPolicy getOfflineConfigPolicy() {
        synchronized (this.lock) {
            SharedPreferences prefs = prefs();
            // The contains check means the -1 default is not read for a present key; null means no
            // policy is stored, and an ordinal outside OfflineConfigPolicy throws.
            if (prefs.contains(OFFLINE_CONFIG_POLICY_KEY)) {
                int ordinal = prefs.getInt(OFFLINE_CONFIG_POLICY_KEY, -1);
                return OfflineConfigPolicy.values()[ordinal];
            }
            return null;
        }
    }

    public void setOfflineConfig(JSONObject config) {
        // A null config is ignored, so it never clears the stored one; clearOfflineConfig does
        // that.
        if (config == null) {
            return;
        }
        synchronized (this.lock) {
            prefs().edit().putString(OFFLINE_CONFIG_KEY, config.toString()).commit();
        }
    }

    /** Stores the valid fallback hash. */
    public void setValidFallbackHash(String validFallbackHash) {
        synchronized (this.lock) {
            prefs().edit().putString(VALID_FALLBACK_HASH_KEY, validFallbackHash).commit();
        }
    }

    public void setUserId(String userId) {
        prefs().edit().putString(USER_ID_KEY, userId).commit();
    }

    public void setClientId(String clientId) {
        prefs().edit().putString(CLIENT_ID_KEY, clientId).commit();
    }

    public boolean setTrackingLevel(SNAnalyticsTrackingLevel trackingLevel) {
        // Returns commit's result, true when the new level was written.
        return prefs().edit().putInt(TRACKING_CONSENT_KEY, trackingLevel.ordinal()).commit();
    }

    public void setOfflineConfigPolicy(OfflineConfigPolicy value) {
        synchronized (this.lock) {
            // A null value throws NullPointerException at ordinal before anything is written.
            prefs().edit().putInt(OFFLINE_CONFIG_POLICY_KEY, value.ordinal()).commit();
        }
    }

    /** Appends a session summary to the stored offline sessions. */
    public void addOfflineSession(JSONObject sessionSummary) throws JSONException {
        // Holding the lock keeps concurrent appends from overwriting each other. The array is read
        // or started empty, the summary is appended and the whole array is committed, so it grows
        // with each call until clearOfflineSessions or clearAll.
        synchronized (this.lock) {
            SharedPreferences prefs = prefs();
            String rawOfflineSessions = prefs.getString(OFFLINE_SESSIONS_KEY, null);
            JSONArray offlineSessions = (rawOfflineSessions == null) ? new JSONArray() : new JSONArray(rawOfflineSessions);
            offlineSessions.put(sessionSummary);
            prefs.edit().putString(OFFLINE_SESSIONS_KEY, offlineSessions.toString()).commit();
            AppLogger.logFormatted(AppLogger.LEVEL_INFO, decodeString(""), offlineSessions.toString());
        }
    }
}
