// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): positioning modes.
package com.alrirex.android.sdk._internal.nativesdk;

public enum PositioningMode { LOW_POWER, HIGH_ACCURACY, CART_MODE }
