/*
 * Holds no members; the private constructor blocks instances.
 */
package com.zennetec.analytics.internal.utils;

final class Helpers {
    private Helpers() {
    }
}
