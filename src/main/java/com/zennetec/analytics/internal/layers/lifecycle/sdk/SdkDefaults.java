/*
 * Declares an empty package-private final class with no fields or methods.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk;

@SuppressWarnings({"unused", "BooleanMethodIsAlwaysInverted", "BooleanMethodNameMustStartWithQuestion"})
final class SdkDefaults {
}
