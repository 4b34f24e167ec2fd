/*
 * Keeps offline cache state in one named preferences file through PreferencesStore: three cache
 * dates stored as epoch milliseconds, a warning period, stale and download-complete flags, the
 * last incremental request timestamp and a result id. Each getter supplies its own default when a
 * key was never written.
 */
package offline;

import app.storage.SharedPreferencesProvider;
import app.upload2.PreferencesStore;

import java.util.Date;

public class OfflinePreferences extends PreferencesStore {
    public OfflinePreferences(SharedPreferencesProvider sharedPreferencesProvider, String str) {
        super(sharedPreferencesProvider, "servicenow_offline_pref", str);
    }

    /**
     * Null when the key is absent, so an unset date is not confused with epoch zero.
     */
    private Date readDate(String str) {
        if (!this.prefs.contains(str)) {
            return null;
        }
        return new Date(this.prefs.getLong(str, 0L));
    }

    /**
     * date and date2 must not be null since getTime is called on them; a null date3 removes its
     * key, so getCacheRefreshNeededDate falls back to OfflineSyncManager.NO_OFFSET.
     */
    public void setCacheDates(Date date, Date date2, Date date3) {
        putLong2("offline_cache_date", date.getTime());
        putLong2("offline_cache_expiration_date", date2.getTime());
        if (date3 != null) {
            putLong2("offline_cache_refresh_needed_date", date3.getTime());
        } else {
            remove2("offline_cache_refresh_needed_date");
        }
    }

    /**
     * apply() writes to disk in the background, while a read right after already sees the new
     * value.
     */
    void setWarningPeriodMinutes(int i) {
        this.prefs.edit().putInt("OFFLINE_CACHE_WARNING_PERIOD_MINUTES", i).apply();
    }

    void setCacheStale(boolean z) {
        this.prefs.edit().putBoolean("offline_cache_stale", z).apply();
    }

    public void setIncrementalRequestTimestamp(long j) {
        putLong2("incremental_cache_last_request_timestamp", j);
    }

    public void setCacheDownloadComplete(boolean z) {
        this.prefs.edit().putBoolean("offline_is_cache_download_complete", z).apply();
    }

    public void setCacheResultId(String str) {
        putString2("offline_cache_result_id", str);
    }

    /**
     * Cache date, flags and result id are kept; only the expiration and refresh-needed dates go.
     */
    public void clearCacheExpiration() {
        this.prefs.edit().remove("offline_cache_expiration_date").apply();
        this.prefs.edit().remove("offline_cache_refresh_needed_date").apply();
    }

    /**
     * -1 when never set.
     */
    int getWarningPeriodMinutes() {
        return this.prefs.getInt("OFFLINE_CACHE_WARNING_PERIOD_MINUTES", -1);
    }

    /**
     * 0 when never set, which is what callers get before the first incremental request is
     * recorded.
     */
    public long getIncrementalRequestTimestamp() {
        return this.prefs.getLong("incremental_cache_last_request_timestamp", 0L);
    }

    public Date getCacheDate() {
        return readDate("offline_cache_date");
    }

    public Date getCacheExpirationDate() {
        return readDate("offline_cache_expiration_date");
    }

    /**
     * Returns raw milliseconds, with OfflineSyncManager.NO_OFFSET instead of null when unset,
     * unlike the Date getters above.
     */
    long getCacheRefreshNeededDate() {
        return this.prefs.getLong("offline_cache_refresh_needed_date", OfflineSyncManager.NO_OFFSET);
    }

    public String getCacheResultId() {
        // Null when unset.
        return this.prefs.getString("offline_cache_result_id", null);
    }

    public boolean isCacheDownloadComplete() {
        return this.prefs.getBoolean("offline_is_cache_download_complete", false);
    }

    boolean isCacheStale() {
        return this.prefs.getBoolean("offline_cache_stale", false);
    }
}
