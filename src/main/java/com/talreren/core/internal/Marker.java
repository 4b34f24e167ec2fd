/*
 * Empty interface declaring no methods, so implementing it requires nothing.
 */
package com.talreren.core.internal;

public interface Marker {
}
