/*
 * Holds shared settings as static observables, each created with its default value. The fields are
 * final, so a setting changes only by updating the value inside its observable. Every holder of a
 * reference therefore keeps the same object.
 */
package com.zennetec.analytics.internal.layers.network.configs;

import com.zennetec.analytics.internal.utils.observables.MutableObservable;
import com.zennetec.analytics.internal.utils.observables.SimpleObservable;

/**
 * Observable network settings for the analytics system, with their default values.
 */
public final class NetworkSettings {

    /**
     * This and every other Boolean setting here start as false until a value is set.
     */
    public static final MutableObservable<Boolean> networkingEnabled = new SimpleObservable<>(false);

    public static final MutableObservable<Boolean> debugLogging = new SimpleObservable<>(false);

    public static final MutableObservable<Boolean> pendingUpload = new SimpleObservable<>(false);

    public static final MutableObservable<Boolean> offlineMode = new SimpleObservable<>(false);

    public static final MutableObservable<Boolean> encryptionEnabled = new SimpleObservable<>(false);

    public static final MutableObservable<Boolean> compressionEnabled = new SimpleObservable<>(false);

    /**
     * Starts at LogLevel.DEFAULT instead of a Boolean default.
     */
    public static final MutableObservable<LogLevel> logLevel = new SimpleObservable<>(LogLevel.DEFAULT);

    public static final MutableObservable<Boolean> autoRefresh = new SimpleObservable<>(false);

    public static final MutableObservable<Boolean> notificationsEnabled = new SimpleObservable<>(false);

    public static final MutableObservable<Boolean> trackingEnabled = new SimpleObservable<>(false);

    /**
     * The only Integer setting; it starts at 200.
     */
    public static final MutableObservable<Integer> maxBatchSize = new SimpleObservable<>(200);

    public static final MutableObservable<Boolean> dataSaver = new SimpleObservable<>(false);
}
