/*
 * Keeps byte blobs keyed by string in a key-value store, tagging each with the app version code
 * and a last-use time. Reads return only entries saved under this same version code, and each hit
 * refreshes the time that removeOlderThan compares against.
 */
package com.zennetec.mobilesky.utils;

import android.text.TextUtils;

import java.util.Date;

public class BlobCache {
    private final BaseKeyValueStore dao;
    private final int versionCode;

    public BlobCache(BaseKeyValueStore dao, int versionCode) {
        this.versionCode = versionCode;
        this.dao = dao;

    }

    public void clear() {
        dao.clearAll();
    }

    public void removeKeys(String... keys) {
        dao.removeAllExcept(keys);
    }

    public void removeKey(String key) {
        dao.deleteByPrefix(key);
    }


    public byte[] get(String key) {
        // Null or empty keys count as a miss here; put and removeEntry likewise ignore them.
        if (TextUtils.isEmpty(key)) return null;

        byte[] ans = dao.getBytes(key, versionCode);

        if (ans != null) {
            dao.putTimestamp(key, System.currentTimeMillis());
        }
        return ans;
    }

    public void put(String key, byte[] data) {
        if (TextUtils.isEmpty(key)) return;
        CacheEntry entity = new CacheEntry(key, data, new Date().getTime(), versionCode);
        dao.putEntity(entity);
    }

    public  void removeEntry(String key){
        if (TextUtils.isEmpty(key)) return;
        dao.deleteKey(key);
    }

    public void removeOlderThan(long timestamp) {
        dao.deleteOlderThan(timestamp);
    }

}
