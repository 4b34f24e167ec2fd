/*
 * Packs a bundle into a new bundle that holds one string, its serialized form, under the caller's
 * key.
 */
@file:JvmName("BundleUtils")

package com.zennetec.mobilesky.utils

import android.os.Bundle
import com.zennetec.mobilesky.SkyNowApp

fun Bundle.toCacheBundle(bundleCacheKey: String): Bundle {
    return Bundle().apply {
        putString(bundleCacheKey, SkyNowApp.getAppSettings().serializeBundle(this@toCacheBundle))
    }
}
