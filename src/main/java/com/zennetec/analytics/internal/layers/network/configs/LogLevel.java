package com.zennetec.analytics.internal.layers.network.configs;

/**
 * How far screen detection goes: activities only by default, none, or fragments too
 * (INFO and VERBOSE when they start, DEBUG when they resume). Stored by position in the config.
 */
public enum LogLevel {
    DEFAULT, NONE, INFO, DEBUG, VERBOSE
}
