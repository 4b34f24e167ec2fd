/*
 * Supplies BrandingSettings to the object graph: each get() pulls a BrandingSettingsDao from its
 * provider and passes it to ChatServiceModule.INSTANCE.provideBrandingSettings, whose result is
 * returned as is.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.repo.BrandingSettingsDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatServiceModule_ProvideBrandingSettingsFactory implements Factory<BrandingSettings> {
  /**
   * Resolved again on every get(), so whether one DAO is reused depends on how this provider is
   * scoped, not on this factory.
   */
  private final Provider<BrandingSettingsDao> brandingSettingsDaoProvider;

  @Override
  public BrandingSettings get() {
    return provideBrandingSettings(brandingSettingsDaoProvider.get());
  }

  public ChatServiceModule_ProvideBrandingSettingsFactory(
      Provider<BrandingSettingsDao> brandingSettingsDaoProvider) {
    this.brandingSettingsDaoProvider = brandingSettingsDaoProvider;
  }

  public static ChatServiceModule_ProvideBrandingSettingsFactory create(
      Provider<BrandingSettingsDao> brandingSettingsDaoProvider) {
    return new ChatServiceModule_ProvideBrandingSettingsFactory(brandingSettingsDaoProvider);
  }

  /**
   * No null check runs here, so a null BrandingSettings from the module reaches the caller
   * unchanged.
   */
  public static BrandingSettings provideBrandingSettings(BrandingSettingsDao brandingSettingsDao) {
    return ChatServiceModule.INSTANCE.provideBrandingSettings(brandingSettingsDao);
  }
}
