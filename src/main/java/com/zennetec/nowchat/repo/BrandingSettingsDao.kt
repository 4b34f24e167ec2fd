package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.BrandingSettings
import io.reactivex.rxjava3.core.Flowable

/**
 * Stores the branding settings and exposes them as a stream.
 */
abstract class BrandingSettingsDao : SingleObjectDao<BrandingSettings>() {
    abstract fun getFlowable(): Flowable<BrandingSettings>

    /**
     * Callers must handle null when no settings are stored.
     */
    abstract override fun get(): BrandingSettings?

    abstract fun deleteAll()
}
