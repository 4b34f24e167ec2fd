/*
 * Supplies a String for injection by forwarding the StartSessionInformation provider itself,
 * unresolved, to NetModule.Companion.provideAuxiluaryChannelId.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetModule_Companion_ProvideAuxiluaryChannelIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionInformationProvider;

  public NetModule_Companion_ProvideAuxiluaryChannelIdFactory(
      Provider<StartSessionInformation> startSessionInformationProvider) {
    this.startSessionInformationProvider = startSessionInformationProvider;
  }

  @Override
  public String get() {
    // The provider is passed as is, so whether and when StartSessionInformation is obtained is
    // left to the delegate.
    return provideAuxiluaryChannelId(startSessionInformationProvider);
  }

  public static NetModule_Companion_ProvideAuxiluaryChannelIdFactory create(
      Provider<StartSessionInformation> startSessionInformationProvider) {
    return new NetModule_Companion_ProvideAuxiluaryChannelIdFactory(startSessionInformationProvider);
  }

  public static String provideAuxiluaryChannelId(
      Provider<StartSessionInformation> startSessionInformationProvider) {
    // The delegate's result is returned with no non-null check, unlike the factories here that
    // wrap their result in Preconditions.checkNotNull.
    return NetModule.Companion.provideAuxiluaryChannelId(startSessionInformationProvider);
  }
}
