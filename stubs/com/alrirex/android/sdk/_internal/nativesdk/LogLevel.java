// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): log levels.
package com.alrirex.android.sdk._internal.nativesdk;

public enum LogLevel { DEBUG, INFO, WARN, ERROR }
