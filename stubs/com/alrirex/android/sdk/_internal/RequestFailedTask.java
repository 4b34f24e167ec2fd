// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: answers an engine HTTP request whose body could not be read.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk._internal.nativesdk.Callbacks;

import java.io.IOException;

final class RequestFailedTask implements Runnable {
    private final Callbacks.RequestCallback callback;
    private final IOException error;
    private final Callbacks.Resolver resolver;

    RequestFailedTask(Callbacks.RequestCallback callback, IOException error, Callbacks.Resolver resolver) {
        this.callback = callback;
        this.error = error;
        this.resolver = resolver;
    }

    @Override
    public void run() {
        callback.onFailure(-1, "Could not read response: " + error.getMessage(), resolver);
    }
}
