/*
 * Dagger factory for PlatformRepo. The constructor and create() only store nine providers. get()
 * resolves five of them immediately (service, device id, NowChat, error JSON adapter, location
 * utilities) and hands the other four (base URL and the three nass settings) over as unresolved
 * Provider objects, so the repository itself decides when and how often to read those values. Each
 * get() builds a new PlatformRepo.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.utilities.LocationUtils;
import com.squareup.moshi.JsonAdapter;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlatformRepo_Factory implements Factory<PlatformRepo> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<JsonAdapter<Map<String, Object>>> errorJsonAdapterProvider;

  private final Provider<LocationUtils> locationUtilsProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Boolean> nassEnabledProvider;

  private final Provider<String> nassChannelTypeProvider;

  private final Provider<String> nassChannelIdProvider;

  /**
   * Stores the providers without calling them, so building the factory triggers no dependency
   * construction.
   */
  public PlatformRepo_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<String> deviceIdProvider, Provider<NowChat> nowChatProvider,
      Provider<JsonAdapter<Map<String, Object>>> errorJsonAdapterProvider,
      Provider<LocationUtils> locationUtilsProvider, Provider<String> baseUrlProvider,
      Provider<Boolean> nassEnabledProvider, Provider<String> nassChannelTypeProvider,
      Provider<String> nassChannelIdProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.nowChatProvider = nowChatProvider;
    this.errorJsonAdapterProvider = errorJsonAdapterProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.nassEnabledProvider = nassEnabledProvider;
    this.nassChannelTypeProvider = nassChannelTypeProvider;
    this.nassChannelIdProvider = nassChannelIdProvider;
  }

  @Override
  public PlatformRepo get() {
    // deviceIdProvider and baseUrlProvider share the type Provider of String but sit in different
    // argument slots: deviceId is resolved to a String here, while baseUrl is passed as the
    // provider itself. Swapping them would compile, because newInstance takes both String and
    // Provider of String, but the values would go to the wrong places.
    return newInstance(platformServiceProvider.get(), deviceIdProvider.get(), nowChatProvider.get(), errorJsonAdapterProvider.get(), locationUtilsProvider.get(), baseUrlProvider, nassEnabledProvider, nassChannelTypeProvider, nassChannelIdProvider
        );
  }

  public static PlatformRepo_Factory create(Provider<PlatformService> platformServiceProvider,
      Provider<String> deviceIdProvider, Provider<NowChat> nowChatProvider,
      Provider<JsonAdapter<Map<String, Object>>> errorJsonAdapterProvider,
      Provider<LocationUtils> locationUtilsProvider, Provider<String> baseUrlProvider,
      Provider<Boolean> nassEnabledProvider, Provider<String> nassChannelTypeProvider,
      Provider<String> nassChannelIdProvider) {
    return new PlatformRepo_Factory(platformServiceProvider, deviceIdProvider, nowChatProvider, errorJsonAdapterProvider, locationUtilsProvider, baseUrlProvider, nassEnabledProvider, nassChannelTypeProvider, nassChannelIdProvider);
  }

  /**
   * The parameter order mirrors the PlatformRepo constructor, with the first five arguments
   * already resolved and the last four still providers.
   */
  public static PlatformRepo newInstance(PlatformService platformService, String deviceId,
      NowChat nowChat, JsonAdapter<Map<String, Object>> errorJsonAdapter, LocationUtils locationUtils,
      Provider<String> baseUrlProvider, Provider<Boolean> nassEnabledProvider,
      Provider<String> nassChannelTypeProvider, Provider<String> nassChannelIdProvider) {
    return new PlatformRepo(platformService, deviceId, nowChat, errorJsonAdapter, locationUtils, baseUrlProvider, nassEnabledProvider, nassChannelTypeProvider, nassChannelIdProvider
        );
  }
}
