// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): the kinds of event posted to the engine.
package com.alrirex.android.sdk._internal.nativesdk;

public enum Type { Location, GroundTruth }
