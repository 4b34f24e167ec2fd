// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the service's logger.
package com.alrirex.android.sdk._internal;

public final class IaLogger {
    public static final Logger LOGGER = Logger.instance;

    private IaLogger() {
    }
}
