/*
 * Builds a ThemeColorSupplier from branding settings, a StringProviderImpl and a Context. The
 * branding settings are handed over as an unresolved provider. The string provider and Context are
 * resolved when get runs, and each get call constructs a new supplier.
 */
package com.zennetec.nowchat.helpers;

import android.content.Context;

import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.providers.StringProviderImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ThemeColorSupplier_Factory implements Factory<ThemeColorSupplier> {
  /**
   * Kept as a Provider and passed along, so this factory never calls it. BrandingSettings is
   * obtained only if ThemeColorSupplier asks for it.
   */
  private final Provider<BrandingSettings> brandingSettingsProvider;

  private final Provider<StringProviderImpl> stringProvider;

  private final Provider<Context> contextProvider;

  public ThemeColorSupplier_Factory(Provider<BrandingSettings> brandingSettingsProvider,
      Provider<StringProviderImpl> stringProvider, Provider<Context> contextProvider) {
    this.brandingSettingsProvider = brandingSettingsProvider;
    this.stringProvider = stringProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeColorSupplier get() {
    // Only stringProvider and contextProvider are resolved here, string provider first.
    return newInstance(brandingSettingsProvider, stringProvider.get(), contextProvider.get());
  }

  public static ThemeColorSupplier_Factory create(
      Provider<BrandingSettings> brandingSettingsProvider,
      Provider<StringProviderImpl> stringProvider, Provider<Context> contextProvider) {
    return new ThemeColorSupplier_Factory(brandingSettingsProvider, stringProvider, contextProvider);
  }

  public static ThemeColorSupplier newInstance(Provider<BrandingSettings> brandingSettingsProvider,
      StringProviderImpl stringProvider, Context context) {
    return new ThemeColorSupplier(brandingSettingsProvider, stringProvider, context);
  }
}
