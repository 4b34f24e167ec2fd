/*
 * Keeps a singleton map of per-name settings, keyed by strings that buildKey composes from the
 * prefix, the normalized name and two flags. put stores a token the caller supplies, and
 * getOrCreateId stores a random one. When the temporary flag is set, both also write the key and
 * token to the current instance's store. reloadFromContext refills the map from the entries in
 * that store whose keys carry the prefix. put, getOrCreateId, clear and reloadFromContext lock on
 * the map object before changing it, and takeEntries can hand the whole map to the caller while
 * installing a fresh one.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public final class IdentityStore {
    private HashMap<String, AnalyticsSettings> entries = new HashMap<>();
    private static IdentityStore instance;
    private static final String storeName = "SNAnalytics_3p";

    private IdentityStore() {}

    /**
     * Each boolean is written into the key as 1 or 0, so the same name with different flags gets
     * separate entries. Locale.US keeps the number formatting the same on every device.
     */
    private static String buildKey(String id, boolean isTemporary, boolean hasSettings) {
        return String.format(
                Locale.US,
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""),
                storeName,
                id,
                isTemporary ? 1 : 0,
                hasSettings ? 1 : 0);
    }

    /**
     * Rebuilds settings from a stored key. It drops the first 15 characters and takes the text
     * before the last match of the decoded delimiter as the user id. In the remainder, the
     * characters at offsets 1 and 3 are flags, true only when they equal '1'. The first flag sets
     * enabled and the second sets verbose.
     */
    public static AnalyticsSettings parseEntry(String key) {
        String params;
        AnalyticsSettings handle = new AnalyticsSettings();
        params = key.substring(15);
        int splitAt = params.lastIndexOf(CollectionUtils.decodeString(""));
        String userId = params.substring(0, splitAt);
        params = params.substring(splitAt + 1);
        boolean enabled = params.charAt(1) == 0x31;
        boolean hasOptions = params.charAt(3) == 0x31;
        handle.setUserId(userId);
        handle.setEnabled(enabled);
        handle.setVerbose(hasOptions);
        return handle;
    }

    public static synchronized IdentityStore getInstance() {
        if (instance == null) {
            instance = new IdentityStore();
        }
        return instance;
    }

    /**
     * Empties the map and then refills it from the instance store, so only entries saved there
     * come back.
     */
    public void clear(){
        synchronized (entries){
            entries.clear();
            reloadFromContext();
        }
    }

    /**
     * With no current instance context, the map stays empty after the clear.
     */
    void reloadFromContext() {
        synchronized (entries) {
            entries.clear();
            SdkSessionView context = SNAnalytics.getCurrInstanceContext();
            
            if (context != null) {
                entries.putAll(context.getStoreAccessor().getEntriesWithPrefix("SNAnalytics_3p"));
            }
        }
    }

    public void put(String text, String token, boolean hasTemporary) {
        // Names that StringUtils2.isEmpty rejects are logged and ignored, so nothing is stored or
        // removed.
        if (StringUtils2.isEmpty(text)) {
            AppLogger.logAtLevel(
                    3,
                    com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return;
        }
        // Names are trimmed and lower-cased with the default locale, so ' Foo ' and 'foo' share
        // one key.
        String fname = text.trim().toLowerCase();
        synchronized (entries) {
            String id = buildKey(fname, true, hasTemporary);
            // An empty token removes the entry instead of storing it.
            if (StringUtils2.isEmpty(token)) {
                entries.remove(id);
            } else {
                entries.put(id, new AnalyticsSettings(fname, token, true, hasTemporary));
            }
            // Only temporary entries are written through to the instance store. If there is no
            // instance context, the change to the map stays but the store write is skipped.
            if (hasTemporary) {
                SdkSessionView context = SNAnalytics.getCurrInstanceContext();
                if (context == null) {
                    AppLogger.logAtLevel(
                            3,
                            CollectionUtils.decodeString(
                                    ""));
                    return;
                }
                context.getStoreAccessor().setOrRemoveValue(id, token);
            }
        }
    }

    /**
     * Returns the current map. With activate true, the caller takes that map over while a new one
     * is installed and reloaded from the store, so later puts do not reach the returned map.
     */
    public HashMap<String, AnalyticsSettings> takeEntries(boolean activate) {
        HashMap<String, AnalyticsSettings> opts = entries;
        if (activate) {
            synchronized (opts) {
                entries = new HashMap<>();
                reloadFromContext();
            }
        }
        return opts;
    }

    /**
     * Returns the token already stored for this name and flag pair. Otherwise it creates one from
     * a random UUID with every match of the decoded pattern removed, stores it and, for temporary
     * entries, saves it too. Once a token exists for a key, later calls reuse it.
     */
    public String getOrCreateId(String text, boolean hasTemporary) {
        if (StringUtils2.isEmpty(text)) {
            AppLogger.logAtLevel(
                    3,
                    com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return null;
        }
        String fname = text.trim().toLowerCase();
        synchronized (entries) {
            String id = buildKey(fname, false, hasTemporary);
            if (!entries.containsKey(id)) {
                String uid =
                        UUID.randomUUID()
                                .toString()
                                .replace(CollectionUtils.decodeString(""), "");
                entries.put(id, new AnalyticsSettings(fname, uid, false, hasTemporary));
                if (hasTemporary) {
                    SdkSessionView context = SNAnalytics.getCurrInstanceContext();
                    if (context == null) {
                        AppLogger.logAtLevel(
                                3,
                                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(
                                        ""));
                        return null;
                    }
                    context.getStoreAccessor().setOrRemoveValue(id, uid);
                }
            }
            return entries.get(id).getToken();
        }
    }
}
