// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: answers an engine HTTP request that got a non-2xx status.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk._internal.nativesdk.Callbacks;

import okhttp3.Response;

final class RequestResponseErrorTask implements Runnable {
    private final Callbacks.RequestCallback callback;
    private final Response response;
    private final Callbacks.Resolver resolver;

    RequestResponseErrorTask(Callbacks.RequestCallback callback, Response response, Callbacks.Resolver resolver) {
        this.callback = callback;
        this.response = response;
        this.resolver = resolver;
    }

    @Override
    public void run() {
        callback.onFailure(response.code(), response.message(), resolver);
    }
}
