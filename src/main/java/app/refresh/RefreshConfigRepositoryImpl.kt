/*
 * Holds the current refresh configuration and publishes changes as previous-and-new pairs.
 * Defaults come from the API version's client-refresh support, the all-tabs scope and a prefetch
 * count of 1. updateConfig rebuilds a Properties config, falling back field by field to those
 * defaults, and emits only when the result differs.
 */
package app.refresh

import app.apiversion.ApiVersionProvider
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

class RefreshConfigRepositoryImpl(
    private val apiVersionProvider: ApiVersionProvider
) : RefreshConfigRepository {

    private val defaultConfig =
        RefreshConfig.Default(
            isFeatureEnabledByDefault(),
            RefreshScopeDefaults.getDefaultScope(),
            DEFAULT_PREFETCH_COUNT
        )

    /**
     * The default paired with itself, which subscribers receive until the first real change.
     */
    private val initialState: ConfigurationUpdated =
        ConfigurationUpdated(defaultConfig, defaultConfig)

    private val stateSubject: Subject<ConfigurationUpdated> = BehaviorSubject.createDefault(initialState)

    override var config: RefreshConfig = defaultConfig

    private fun isFeatureEnabledByDefault(): Boolean {
        return apiVersionProvider.apiVersion.isClientRefreshSupported
    }

    private fun buildConfig(mobileProperties: MobilePropertiesEntity?): RefreshConfig.Properties {
        val refreshConfig = mobileProperties?.clientRefresh

        // A null scope uses the default, but an unrecognized scope string makes fromString throw
        // out of updateConfig.
        return RefreshConfig.Properties(
            refreshConfig?.featureEnabled ?: isFeatureEnabledByDefault(),
            refreshConfig?.clientRefreshScope?.let { RefreshScope.fromString(it) }
                ?: RefreshScopeDefaults.getDefaultScope(),
            refreshConfig?.prefetchCount ?: DEFAULT_PREFETCH_COUNT
        )
    }

    override val stateStream: Subject<ConfigurationUpdated>
        get() = stateSubject

    override fun updateConfig(newConfiguration: MobilePropertiesEntity?) {
        val previousConfig = config
        config = buildConfig(newConfiguration)

        // Because Properties never equals Default, the first update emits even when every field
        // matches the defaults.
        if (config != previousConfig) {
            stateSubject.onNext(ConfigurationUpdated(previousConfig, config))
        }
    }

    companion object {
        private const val DEFAULT_PREFETCH_COUNT = 1
    }
}
