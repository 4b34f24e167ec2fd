/*
 * Describes which indoor location source to use as a Parcelable value and converts it to a
 * LocationSourceConfig wrapped in a Result, so callers handle missing credentials as a failure
 * value rather than an exception.
 */
package com.zennetec.mobilesky.indoorMap.presentation

import android.os.Parcelable
import app.navigation.errors.NavigationFailure
import indoorlocation2.LocationSourceConfig
import kotlinx.parcelize.Parcelize

sealed class LocationProviderInfo : Parcelable {
    @Parcelize
    data class AlriRex(val apiKey: String? = null, val apiSecret: String? = null) :
        LocationProviderInfo()

    @Parcelize
    object None : LocationProviderInfo()

    companion object {
        fun LocationProviderInfo.toLocationProviderType(): Result<LocationSourceConfig> {
            return when (this) {
                is AlriRex -> {
                    // The key is checked first, so a case with neither credential fails with
                    // Unavailable, while a key without a secret fails with Unknown.
                    val key = apiKey ?: return Result.failure(NavigationFailure.Unavailable)
                    val secret = apiSecret ?: return Result.failure(NavigationFailure.Unknown)
                    Result.success(
                        LocationSourceConfig.ApiCredentials(
                            apiKey = key,
                            apiSecret = secret
                        )
                    )
                }
                is None -> Result.success(LocationSourceConfig.Unspecified)
            }
        }
    }
}
