/*
 * Wraps a byte-level BlobCache so callers can store and read Parcelable objects, converting them
 * with Android Parcel marshalling. Every write, removal and clear is queued on the executor, but
 * get reads the cache on the caller's thread. A get issued just after put or a removal may
 * therefore run before the queued work and not see its effect.
 */
package com.zennetec.mobilesky.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.Executor;

public class AsyncBlobCache {
    private final BlobCache cache;
    private final Executor executor;

    public AsyncBlobCache(BlobCache cache, Executor executor) {
        this.cache = cache;
        this.executor = executor;
    }


    /**
     * Rebuilds a Parcelable from cached bytes, using this class's class loader to resolve the
     * stored class name; null bytes, as on a cache miss, give null.
     */
    private Parcelable unmarshal(byte[] data) {
        if (data == null) return null;

        Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // readParcelable or nothing is read.
        p.setDataPosition(0);

        Parcelable ans = p.readParcelable(getClass().getClassLoader());
        p.recycle();

        return ans;
    }

    private void removeKeysNow(String[] keys) {
        cache.removeKeys(keys);
    }

    private void removeKeyNow(String key) {
        cache.removeKey(key);
    }

    private void putNow(String key, Parcelable value) {
        cache.put(key, marshal(value));
    }

    private void removeEntryNow(String key) {
        cache.removeEntry(key);
    }

    /**
     * Writes the object together with its class name, then copies the Parcel bytes out before
     * recycling the Parcel back to the pool.
     */
    private byte[] marshal(Parcelable parcelable) {
        Parcel p = Parcel.obtain();
        p.writeParcelable(parcelable, 0);

        byte[] ans = p.marshall();
        p.recycle();

        return ans;
    }

    public void clear() {
        executor.execute(cache::clear);
    }

    public void removeKeys(String... keys) {
        executor.execute(() -> removeKeysNow(keys));
    }

    public void removeKey(String key) {

        executor.execute(() -> removeKeyNow(key));
    }

    /**
     * Removes every entry whose key starts with one of the given group prefixes.
     */
    public void clearGroups(String... groups) {
        for (String group : groups) {
            removeKey(group);
        }
    }

    public Parcelable get(String key) {
        return unmarshal(cache.get(key));
    }

    public String put(String key, Parcelable value) {
        executor.execute(() -> putNow(key, value));
        // Returns the key unchanged; the queued write may not have run yet.
        return key;
    }


    public void removeEntry(String key) {
        executor.execute(() -> removeEntryNow(key));
    }
}
