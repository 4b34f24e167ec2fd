/*
 * Wires the indoor map's collaborators through factory functions that each return a constructor
 * call on their parameters. The module holds no state, so sharing an object means the caller
 * passes one result to several functions. Outputs feed later inputs, so build order matters.
 * ServiceNowManager yields the KeyStore2 for SecureAlriRexStorage, which feeds the AlriRex manager
 * provider, then LocationProviderFactory, then IndoorLocationManager, which
 * provideIndoorMapPresenter consumes. The MapEventHandler from provideIndoorMapLogger reaches the
 * cache, the secure storage, the trackers and the presenter. One MapCache can back both the clear
 * and the size use cases.
 */
package app.factory2

import android.content.Context
import android.content.res.AssetManager
import accessibility.AccessibilitySettings
import accessibility.MapAccessibilityPreferences
import torvivex.domain.DeviceRegistrationManager
import app.accessibility2.AccessibilityIndoorMapSettings
import app.accessibility2.AccessibilityModeProvider
import app.config.ConfigSource
import app.core2.AuthFlow
import app.core2.ServiceNowManager
import app.icons2.IconProvider
import app.indoor.LocationProvider
import app.indoormap.handler.ApiCallHandler
import app.indoormap.handler.CallHandlerTag
import app.indoormap.repository.IndoorMapRepository
import app.indoormap.repository.IndoorMapRepositoryImpl
import app.indoormap.state.IndoorMapStateResolver
import app.indoormap.state2.DefaultMapStateProvider
import app.indoormap.state2.MapStateProvider
import app.indoormap.style.ColorSource
import app.indoormap.style.IndoorMapStyleBuilder
import app.indoormap.template.ReservationTemplateMapper
import app.indoormap.template.FentelinModelMapper
import app.indoormap.template.FentelinTemplateMapper
import app.indoormap.usecase.CustomMapReservationUseCase
import app.indoormap.usecase.GetFloorsFromReferenceListUseCase
import app.indoormap.usecase.TransformServiceNowMapReadyStateUseCase
import app.indoormap.usecase.FentelinTemplateProvider
import app.indoormap.fentelin.FentelinLocationFocusUseCase
import app.bravimex.ReservationBraviMex
import app.bravimex.ReservationMapTracker
import app.bravimex.FentelinBraviMex
import app.bravimex.FentelinMapTracker
import app.mapcache.MapCache
import app.mapcache.MapCacheImpl
import app.res.FlagHolder
import app.resids.CacheSizeProvider
import app.settings2.SettingsFlags
import app.storage.FileVault2
import app.storage.SharedPreferencesProvider
import app.sync.SnapshotProvider
import app.sync.UpdateFetcher
import javax.inject.Provider
import com.zennetec.mobilesky.indoorMap.domain.authentication.AuthManagerProviderImpl
import com.zennetec.mobilesky.indoorMap.domain.authentication.AuthTokenProviderImpl
import com.zennetec.sdk.analytics.AppseeAnalytics
import map.performance.BookingRepository
import map.performance.ReservationPerformanceTracer
import map.performance.FentelinPerformanceTracker
import map.performance.FentelinPerformanceTracer
import app.di.factories3.PerformanceTraceRouter
import indoorlocation.AlriRexLocationManagerProvider
import indoorlocation.AlriRexLocationManagerProviderImpl
import indoorlocation.IndoorLocationManager
import indoorlocation.IndoorLocationManagerImpl
import indoorlocation.LocationProviderFactory
import indoorlocation.LocationProviderFactoryImpl
import indoorlocation.SecureAlriRexStorage
import indoormap.cache.ClearMapCacheUseCase
import indoormap.cache.GetCacheSizeInBytesUseCase
import indoormap.image.ImageLoader2
import indoormap.location.NoOpComponent
import talrorel.KeyStore2
import talrorel.ServiceNowKeyStore
import map.logging.MapEventHandler
import map.logging.MapEventLogger
import map.logging.MultiLogger
import reservation.parse.InputValueConverter
import reservation.parse.ReferenceListInputConverter
import sgv.cache.SgvItemCache
import sgv.cache.SgvItemCacheImpl
import ui.map.DispatcherProvider
import usecase.conversion.ReservableItemsUseCase
import usecase.conversion.ReservationConverter
import usecase.conversion.FentelinConverter
import fentelin.OverviewController

object IndoorMapModule {
    fun provideMapCache(
        fileVault: FileVault2,
        indoorMapLogger: MapEventHandler,
        offlineStorage: CacheSizeProvider,
    ): MapCache {
        // Combines file storage and event logging with the CacheSizeProvider that
        // CoreModule.provideOfflineStorage builds as OfflineStorage; the result is the input to
        // both provideMapCacheManager and provideMapCacheReader.
        return MapCacheImpl(fileVault, indoorMapLogger, offlineStorage)
    }

    fun provideReservationDataParser(): InputValueConverter {
        return ReferenceListInputConverter()
    }

    fun provideSecureAlriRexStorage(indoorMapCacheRepository: KeyStore2, indoorMapLogger: MapEventHandler): SecureAlriRexStorage {
        // The KeyStore2 here is the ServiceNowKeyStore from provideIndoorMapCacheRepository, so
        // that must be built first; this storage then feeds provideAlriRexLocationManagerProvider.
        return SecureAlriRexStorage(indoorMapCacheRepository, indoorMapLogger)
    }

    fun provideSgvItemRepository(): SgvItemCache {
        // Returns a fresh SgvItemCacheImpl on every call, so the converters and
        // ReservableItemsUseCase share items only if the caller passes them this one result.
        return SgvItemCacheImpl()
    }

    fun provideTransformServiceNowMapReadyStateUseCase(): TransformServiceNowMapReadyStateUseCase {
        return TransformServiceNowMapReadyStateUseCase()
    }

    /**
     * The return type is written fully qualified because the imported ConfigSource name means
     * app.config.ConfigSource, a different type used by the location and presenter functions.
     */
    fun provideAccessibilityModeProvider(context: Context): app.accessibility.ConfigSource {
        return AccessibilityModeProvider(context)
    }

    fun provideAuthenticationManager(
        authenticationManagerProvider: SnapshotProvider,
        deviceRegistrationManager: DeviceRegistrationManager,
    ): UpdateFetcher {
        // Wraps the SnapshotProvider from provideAuthenticationManagerProvider and the device
        // registration manager; the third argument is a fixed string literal passed unchanged on
        // every call.
        return AuthTokenProviderImpl(
            authenticationManagerProvider,
            deviceRegistrationManager,
            "glide_tdn_tkn",
        )
    }

    fun provideAuthenticationManagerProvider(serviceNow: ServiceNowManager): SnapshotProvider {
        // Built from the same ServiceNowManager as provideIndoorMapCacheRepository, and must exist
        // before provideAuthenticationManager can be called.
        return AuthManagerProviderImpl(serviceNow)
    }

    fun provideMapCacheManager(mapCache: MapCache): ClearMapCacheUseCase {
        return ClearMapCacheUseCase(mapCache)
    }

    /**
     * The same SgvItemCache should back reservation, fentelin and reservable-item conversion so
     * they share cached items.
     */
    fun provideConvertLegacyModelToReservationModelUseCase(
        sgvItemRepository: SgvItemCache,
        reservationTemplateModelFactory: ReservationTemplateMapper,
    ): ReservationConverter {
        return ReservationConverter(sgvItemRepository, reservationTemplateModelFactory)
    }

    fun provideFentelinTemplateUseCase(
        sgvItemRepository: SgvItemCache,
        fentelinTemplateModelFactory: FentelinTemplateMapper,
    ): FentelinConverter {
        return FentelinConverter(sgvItemRepository, fentelinTemplateModelFactory)
    }

    fun provideEditStartLocationUseCase(
        editStartLocationTemplateModelFactory: FentelinModelMapper,
    ): FentelinTemplateProvider {
        // Unlike the two converters above, this takes only a FentelinModelMapper and no
        // SgvItemCache.
        return FentelinTemplateProvider(editStartLocationTemplateModelFactory)
    }

    fun provideLegacyReservationAdapter(
        convertLegacyModelToReservationModelUseCase: ReservationConverter,
    ): CustomMapReservationUseCase {
        // Needs the ReservationConverter from provideConvertLegacyModelToReservationModelUseCase,
        // so that converter is built first.
        return CustomMapReservationUseCase(convertLegacyModelToReservationModelUseCase)
    }

    fun provideMapCacheReader(mapCache: MapCache): GetCacheSizeInBytesUseCase {
        return GetCacheSizeInBytesUseCase(mapCache)
    }

    fun provideIndoorMapReadyUseCase(
        indoorMapRepository: IndoorMapRepository,
        mobileCardsPropertyProvider: SettingsFlags,
    ): GetFloorsFromReferenceListUseCase {
        // Combines the repository from provideIndoorMapRepository with SettingsFlags, so the
        // repository must be built first.
        return GetFloorsFromReferenceListUseCase(indoorMapRepository, mobileCardsPropertyProvider)
    }

    fun provideGetReservableItems(
        sgvItemRepository: SgvItemCache,
        indoorMapRepository: IndoorMapRepository,
    ): ReservableItemsUseCase {
        // Reads from both the SgvItemCache and the repository; its result becomes the first
        // argument of provideIndoorMapPresenter.
        return ReservableItemsUseCase(sgvItemRepository, indoorMapRepository)
    }

    fun provideAlriRexLocationManagerProvider(
        context: Context,
        secureAlriRexStorage: SecureAlriRexStorage,
        indoorMapDefaultConfigurationProvider: ConfigSource,
    ): AlriRexLocationManagerProvider {
        // Here ConfigSource is app.config.ConfigSource by import, the same type that
        // provideLocationProviderFactory names in full.
        return AlriRexLocationManagerProviderImpl(
            context,
            secureAlriRexStorage,
            indoorMapDefaultConfigurationProvider,
        )
    }

    fun provideIndoorLocationProvider(): LocationProvider {
        // Takes no dependencies; the LocationProvider it returns goes to provideIndoorMapPresenter
        // alongside the IndoorLocationManager.
        return NoOpComponent()
    }

    fun provideAccessibilityModePersistence(
        accessibilityModeProvider: app.accessibility.ConfigSource,
        indoorMapPersistence: MapAccessibilityPreferences,
    ): AccessibilitySettings {
        // Joins the app.accessibility ConfigSource from provideAccessibilityModeProvider with the
        // preferences from provideIndoorMapPersistence.
        return AccessibilityIndoorMapSettings(
            accessibilityModeProvider,
            indoorMapPersistence,
        )
    }

    fun provideIndoorMapAvailableStyleFactory(indoorMapPersistence: MapAccessibilityPreferences): IndoorMapStateResolver {
        return IndoorMapStateResolver(indoorMapPersistence)
    }

    fun provideIndoorMapCacheRepository(serviceNow: ServiceNowManager): KeyStore2 {
        // Wraps ServiceNowManager as the KeyStore2 consumed by provideSecureAlriRexStorage.
        return ServiceNowKeyStore(serviceNow)
    }

    fun provideIndoorMapPresenter(
        getReservableItems: ReservableItemsUseCase,
        indoorMapColorFactory: ColorSource,
        indoorMapStyleFactory: IndoorMapStyleBuilder,
        indoorMapThemedAssetProvider: IconProvider,
        indoorMapAssetProvider: ImageLoader2,
        indoorMapLogger: MapEventHandler,
        indoorMapDefaultConfigurationProvider: ConfigSource,
        reservationDataParser: InputValueConverter,
        fentelinStateProperties: OverviewController,
        indoorLocationManager: IndoorLocationManager,
        indoorLocationProvider: LocationProvider,
        transformServiceNowMapReadyStateUseCase: TransformServiceNowMapReadyStateUseCase,
        fentelinLocationFocusUseCase: FentelinLocationFocusUseCase,
        indoorMapAvailableStyleFactory: IndoorMapStateResolver,
    ): MapStateProvider {
        // All fourteen arguments are forwarded positionally in parameter order, so adding or
        // reordering a parameter means changing this DefaultMapStateProvider call to match.
        return DefaultMapStateProvider(
            getReservableItems,
            indoorMapColorFactory,
            indoorMapStyleFactory,
            indoorMapThemedAssetProvider,
            indoorMapAssetProvider,
            indoorMapLogger,
            indoorMapDefaultConfigurationProvider,
            reservationDataParser,
            fentelinStateProperties,
            indoorLocationManager,
            indoorLocationProvider,
            transformServiceNowMapReadyStateUseCase,
            fentelinLocationFocusUseCase,
            indoorMapAvailableStyleFactory,
        )
    }

    fun provideIndoorMapLogger(multiLoggerWrapper: MultiLogger): MapEventHandler {
        // Wraps MultiLogger; this MapEventHandler is the logger parameter taken by
        // provideMapCache, provideSecureAlriRexStorage, the trackers and
        // provideIndoorMapPresenter.
        return MapEventLogger(multiLoggerWrapper)
    }

    fun provideIndoorMapPersistence(preferenceProvider: SharedPreferencesProvider): MapAccessibilityPreferences {
        // Backed by SharedPreferencesProvider; its result is the input to both
        // provideAccessibilityModePersistence and provideIndoorMapAvailableStyleFactory.
        return MapAccessibilityPreferences(preferenceProvider)
    }

    fun provideIndoorMapRepository(
        indoorMapApi: CallHandlerTag,
        restClientProvider: Provider<AuthFlow>,
        apiCallHandler: ApiCallHandler,
        dispatcherProvider: DispatcherProvider,
    ): IndoorMapRepository {
        // restClientProvider.get() and dispatcherProvider.io() are each evaluated once here, so
        // the repository keeps the AuthFlow and IO dispatcher obtained at construction, not the
        // Provider.
        return IndoorMapRepositoryImpl(
            indoorMapApi,
            restClientProvider.get(),
            apiCallHandler,
            dispatcherProvider.io(),
        )
    }

    fun provideIndoorBraviMexLogger(
        appseeAnalyticsTracker: Provider<AppseeAnalytics>,
        buildConfigWrapper: FlagHolder,
        indoorMapLogger: MapEventHandler,
    ): ReservationBraviMex {
        // Hands over the Provider<AppseeAnalytics> unresolved, unlike provideIndoorMapRepository,
        // which resolves its Provider on the spot.
        return ReservationMapTracker(appseeAnalyticsTracker, buildConfigWrapper, indoorMapLogger)
    }

    fun provideStartupTrace(
        performanceTraceRepository: PerformanceTraceRouter,
        buildConfigWrapper: FlagHolder,
        indoorMapLogger: MapEventHandler,
    ): BookingRepository {
        // Builds the reservation tracer on the PerformanceTraceRouter; provideFlowTrace does the
        // same for the Fentelin tracer.
        return ReservationPerformanceTracer(performanceTraceRepository)
    }

    fun provideAppseeEventLogger(
        appseeAnalyticsTracker: Provider<AppseeAnalytics>,
        buildConfigWrapper: FlagHolder,
        indoorMapLogger: MapEventHandler,
    ): FentelinBraviMex {
        // Takes the same inputs as provideIndoorBraviMexLogger but builds the Fentelin tracker
        // instead of the reservation one.
        return FentelinMapTracker(appseeAnalyticsTracker, buildConfigWrapper, indoorMapLogger)
    }

    fun provideFlowTrace(
        performanceTraceRepository: PerformanceTraceRouter,
        buildConfigWrapper: FlagHolder,
        indoorMapLogger: MapEventHandler,
    ): FentelinPerformanceTracker {
        return FentelinPerformanceTracer(performanceTraceRepository)
    }

    /**
     * The location factory gets the AlriRex provider, assets and the app.config configuration.
     */
    fun provideLocationProviderFactory(
        alriRexLocationManagerProvider: AlriRexLocationManagerProvider,
        assetManager: AssetManager,
        indoorMapDefaultConfigurationProvider: app.config.ConfigSource,
    ): LocationProviderFactory {
        // Needs the provider from provideAlriRexLocationManagerProvider, so SecureAlriRexStorage
        // and its KeyStore2 must already exist.
        return LocationProviderFactoryImpl(
            alriRexLocationManagerProvider,
            assetManager,
            indoorMapDefaultConfigurationProvider,
        )
    }

    fun provideIndoorLocationManager(locationProviderFactory: LocationProviderFactory): IndoorLocationManager {
        // Last step of the location chain; the IndoorLocationManager built here is passed into
        // provideIndoorMapPresenter.
        return IndoorLocationManagerImpl(locationProviderFactory)
    }
}
