package com.zennetec.mobilesky.utils;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.LruCache;

import app.di.debug.DebugPreferences;

import app.logging.Logger2;

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Keeps bundles in an in-memory LRU cache backed by a blob store, keyed by a random hex id. Memory
 * is written first, so a bundle can be read back before its disk write finishes.
 */
public class BundleCache {
    private final LruCache<String, Bundle> memoryCache;
    private final BlobCache store;
    private final Executor executor;
    private final DebugPreferences dataSource;


    public BundleCache(BlobCache store,
                  LruCache<String, Bundle> memoryCache,
                  Executor executor,
                  DebugPreferences dataSource) {
        this.store = store;
        this.memoryCache = memoryCache;
        this.executor = executor;
        this.dataSource = dataSource;
    }

    /**
     * Writes a copy of the bundle that holds only the given key, so a marshalling failure can be
     * traced to that key. The original bundle is left unchanged.
     */
    private void dumpBundleKey(Bundle bundle, String key) {
        Bundle clonedBundle = (Bundle) bundle.clone();
        //removes all other values from the bundle being examined so we can determine specifically which key is failing to be marshalled
        for (String cloneKey : bundle.keySet()) {
            if (!cloneKey.equals(key)) clonedBundle.remove(cloneKey);
        }
        Parcel parcel = Parcel.obtain();
        String bundleKey = key;
        try{
            parcel.writeBundle(clonedBundle);
            Logger2.log("no exception thrown during writeBundle for key "+bundleKey);
        }catch (Exception e){
            Logger2.log("exception thrown during writeBundle for "+bundleKey+ "and value of class " +clonedBundle.get(key).getClass().getSimpleName()+e.getMessage());
        }
        parcel.recycle();
    }

    /**
     * Wraps one ParamValue the same way the bundle stores PARENT_PARAM_VALUES, then marshals it
     * alone to find which value fails.
     */
    private static void dumpParamValue(ParamValue<?> value){
        String  key = value.getId() + " - " + value.getClass().getSimpleName();
        Bundle clonedBundle = new Bundle();
        List<ParamValue<?>> tempList = new ArrayList<>(1);
        tempList.add(value);
        clonedBundle.putParcelable("PARENT_PARAM_VALUES",ParamValue.wrapParcelList(tempList));
        Parcel parcel = Parcel.obtain();
        try{
            parcel.writeBundle(clonedBundle);
            Logger2.log("no exception thrown during writeBundle for PARENT_PARAM_VALUES containing "+key);
        }catch (Exception e){
            Logger2.log("exception thrown during writeBundle for "+key+ ", " +e.getMessage());
        }
        parcel.recycle();
    }

    /**
     * Returns null for a null blob. The class loader is passed so that custom Parcelable values
     * can be rebuilt.
     */
    private Bundle unmarshallBundle(byte[] blob) {
        if (blob == null) return null;

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        // unmarshall leaves the position at the end of the data, so it must be rewound before
        // reading.
        parcel.setDataPosition(0);
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        return bundle;
    }

    /**
     * Returns the marshalled size in bytes, which includes Parcel headers as well as the payload.
     */
    public static int measureBundleSize(Bundle bundle)
    {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        int size = parcel.dataSize();
        parcel.recycle();
        return size;
    }

    private void storeToDisk(String documentId, Bundle bundle, String stackTraceString) {
        byte[] blob = marshallBundle(bundle, stackTraceString);
        if (blob != null) store.put(documentId, blob);
    }

    private void deleteFromStore(String documentId) {
        store.removeEntry(documentId);
    }

    private void deleteFromStoreById(long id) {
        store.removeOlderThan(id);
    }

    /**
     * Caches a clone, so later changes to the caller's bundle reach neither memory nor disk. The
     * async write uses the same clone.
     */
    private void cacheBundle(String id, Bundle bundle, boolean storeSynchronously) {
        final Bundle cloned = (Bundle) bundle.clone();
        memoryCache.put(id, cloned);

        // Capture a stack trace up front so that, if marshalling the bundle fails later,
        // the logs show where the cached bundle came from.
        final String stackTraceString = Log.getStackTraceString(new Throwable("DEF0400045: fake exception to get a stack trace"));
        // In synchronous mode a marshalling failure throws to the caller. In async mode it is
        // thrown on the executor thread.
        if (storeSynchronously) {
            byte[] blob = marshallBundle(cloned, stackTraceString);
            if (blob != null) store.put(id, blob);
        } else {
            executor.execute(() -> storeToDisk(id, cloned, stackTraceString));
        }
    }

    /**
     * On ClassCastException it logs every key and the nested PARENT_PARAM_VALUES entries, then
     * rethrows. On IndexOutOfBoundsException it logs and returns null, so nothing is stored.
     */
    private byte[] marshallBundle(final Bundle bundle, String stackTraceString)
    {
        Parcel parcel = Parcel.obtain();
        try{
            parcel.writeBundle(bundle);
        }catch (java.lang.ClassCastException incompatibleTypeException){

            // log every key to locate the one that cannot be marshalled
            String exceptionString = incompatibleTypeException.getMessage();
            int bundleSize = bundle.size();
            Set<String> keys = bundle.keySet();
            if(exceptionString!=null) Logger2.logException(incompatibleTypeException,exceptionString);
            Logger2.log(stackTraceString);
            Logger2.log("Bundle size: " + bundleSize);
            Logger2.log("***DUMPING BUNDLE KEYSET***");

            for(String key : keys){
                Logger2.log(key);
                dumpBundleKey(bundle, key);

                if(key.equals("PARENT_PARAM_VALUES")){
                    try {
                        List<ParamValue<?>> tempList = ParamValue.unwrapParcelList(bundle.getParcelable(key));
                        // A missing or empty list has nothing further to dump, so the loop moves
                        // on to the next key.
                        if(tempList == null || tempList.isEmpty()) continue;
                        Logger2.log("***DUMPING PARENT PARAM VALUE LIST***");
                        for(ParamValue<?> value : tempList){
                            dumpParamValue(value);
                        }
                        Logger2.log("***END DUMPING PARENT PARAM VALUE LIST***");
                    }catch (java.lang.ClassCastException incompatibleTypeException1) {
                        String exceptionString1 = incompatibleTypeException1.getMessage();
                        if(exceptionString1!=null) Logger2.logException(incompatibleTypeException1, exceptionString1);
                        continue;
                    }
                }
            }

            Logger2.log("***DONE DUMPING BUNDLE KEYSET***");
            // Rethrowing skips marshall and recycle, so no blob is stored for this bundle.
            throw incompatibleTypeException;
        }catch (IndexOutOfBoundsException e){
            Logger2.log("IndexOutOfBoundsException: " + e);
            parcel.recycle();
            return null;
        }
        byte[] blob = parcel.marshall();
        parcel.recycle();
        return blob;
    }

    /**
     * Returns null when neither memory nor store has the id. A store hit is put back into memory
     * for later reads.
     */
    public Bundle getBundle(String id) {
        // Try the memory-cache first.
        Bundle bundle = memoryCache.get(id);
        if (bundle == null) {
            // Fall back to the store if our memory cache has no entry.
            byte[] blob = store.get(id);
            if (blob == null) {
                return null;
            }
            bundle = unmarshallBundle(blob);
            if (bundle == null) {
                return null;
            }

            // Cache the returned bundle.
            memoryCache.put(id, bundle);
        }
        return bundle;
    }

    public String putBundle(Bundle bundle) {
        // Convert UUID to String and strip out hyphens to create a random id.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        // Store bundles asynchronously
        cacheBundle(uuid, bundle, false);
        return uuid;
    }

    /**
     * Caches the bundle and returns the key that getBundle reads it back with.
     */
    public String serializeBundle(Bundle bundle) {
        return putBundle(bundle);
    }

    public String cacheBundle(Bundle bundle) {
        return putBundle(bundle);
    }

    public Bundle getCachedBundle(String id) {
        return getBundle(id);
    }

    public String putBundleSync(Bundle bundle) {
        // Convert UUID to String and strip out hyphens to create a random id.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        // Store bundles synchronously
        cacheBundle(uuid, bundle, true);
        return uuid;
    }

    /**
     * Memory removal is immediate. An async store write that is still queued may land after the
     * queued delete only if the executor reorders tasks.
     */
    public void removeBundle(String documentId) {
        // Delete the key in memory.
        memoryCache.remove(documentId);
        // Delete the key from storage in the background.
        executor.execute(() -> deleteFromStore(documentId));
    }

    /**
     * Passes the id to removeOlderThan, so the store drops entries by age rather than this single
     * entry.
     */
    public void removeBundleById(long id) {
        // Delete it from storage in the background.
        executor.execute(() -> deleteFromStoreById(id));
    }
}
