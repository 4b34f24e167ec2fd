package com.zennetec.analytics;

/**
 * An empty class
 *
 */
final class EmptyHolder {
}
