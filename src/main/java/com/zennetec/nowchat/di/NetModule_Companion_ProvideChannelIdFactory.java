/*
 * Supplies a String for injection by handing the StartSessionInformation provider, not a resolved
 * value, to NetModule.Companion.provideChannelId.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetModule_Companion_ProvideChannelIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionInformationProvider;

  public NetModule_Companion_ProvideChannelIdFactory(
      Provider<StartSessionInformation> startSessionInformationProvider) {
    this.startSessionInformationProvider = startSessionInformationProvider;
  }

  @Override
  public String get() {
    // StartSessionInformation is not fetched by this factory; the delegate receives the provider
    // and decides whether to call it.
    return provideChannelId(startSessionInformationProvider);
  }

  public static NetModule_Companion_ProvideChannelIdFactory create(
      Provider<StartSessionInformation> startSessionInformationProvider) {
    return new NetModule_Companion_ProvideChannelIdFactory(startSessionInformationProvider);
  }

  public static String provideChannelId(
      Provider<StartSessionInformation> startSessionInformationProvider) {
    // The result is returned as the delegate gives it, with no non-null check.
    return NetModule.Companion.provideChannelId(startSessionInformationProvider);
  }
}
