package com.zennetec.analytics.internal.utils;

/** Something that can be released once it is no longer in use. */
public interface Disposable {
    void dispose();
}
