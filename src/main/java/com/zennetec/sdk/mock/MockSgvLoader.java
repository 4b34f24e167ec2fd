/*
 * Loads SGV mock definitions from the asset folder mocks/sgv/ and exposes them both as a plain
 * list and as LiveData. The constructor starts the load on the RxJava io scheduler. Each asset
 * file is parsed into a MockSgvModel through JsonAssetLoader, named after its file, and kept only
 * if it has a root view. loadMock parses one named file on the calling thread, outside that list.
 */
package com.zennetec.sdk.mock;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.upload2.JsonAssetLoader;

import logging.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MockSgvLoader {

    /**
     * A copy-on-write list lets callers iterate getMocks() on another thread while the background
     * load clears and refills it.
     */
    private List<MockSgvModel> mocks = new CopyOnWriteArrayList<>();
    /**
     * The LiveData holds the same list instance as mocks; postValue dispatches even for an
     * unchanged reference, which is how observers are told to recompute.
     */
    private MutableLiveData<List<MockSgvModel>> mocksLiveData = new MutableLiveData<>(mocks);
    private JsonAssetLoader api;

    public MockSgvLoader(Context context, JsonAssetLoader api){
        this.api = api;
        // Errors from the background load go to Logger2.e; the completion handler does nothing.
        io.reactivex.rxjava3.core.Completable.
                fromAction(() -> this.loadMocksInBackground(context)).
                subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).
                subscribe(MockSgvLoader::onLoaded, Logger2::e);
    }

    private void loadMocks(Context context) {
        // Clearing first makes a repeated load replace the list instead of appending to it.
        mocks.clear();
        String[] files = null;
        try {
            // If listing throws, files stays null, and the method posts the now-empty list and
            // returns.
            files = context.getAssets().list("mocks/sgv/");
        } catch (IOException e) {
            timber.log.Timber.e(e);
        }
        if (null == files) {
            // Force recompute
            mocksLiveData.postValue(mocks);
            return;
        }

        // Models are gathered apart and added in a single addAll, so readers see either the empty
        // list or the full set, never a partial one.
        List<MockSgvModel> loaded = new ArrayList<>();
        for (String viewFile : files) {
            MockSgvModel mock = this.api.fromAssetClass("mocks/sgv/", viewFile, MockSgvModel.class);
            mock.setName(viewFile);
            // Files whose JSON has no RootView are left out.
            if (mock.getRootView() != null) loaded.add(mock);
        }
        mocks.addAll(loaded);
        // Force recompute
        mocksLiveData.postValue(mocks);
    }

    private void loadMocksInBackground(Context context) {
        loadMocks(context);
    }

    private static void onLoaded() {

    }

    /**
     * Unlike the background load, this neither filters on root view nor adds the result to mocks.
     */
    public MockSgvModel loadMock(String mockName) {
        MockSgvModel mock = this.api.fromAssetClass("mocks/sgv/", mockName, MockSgvModel.class);
        mock.setName(mockName);
        return mock;
    }

    /**
     * Returns the live internal list. It stays empty until the background load has filled it.
     */
    public List<MockSgvModel> getMocks() {
        return mocks;
    }

    public LiveData<List<MockSgvModel>> getMocksLiveData() {
        return mocksLiveData;
    }
}
