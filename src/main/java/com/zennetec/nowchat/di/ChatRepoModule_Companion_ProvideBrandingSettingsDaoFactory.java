/*
 * Obtains a BrandingSettingsDao from the ChatDatabase: get() resolves the database through
 * chatDatabaseProvider, then passes it to ChatRepoModule.Companion.provideBrandingSettingsDao.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory implements Factory<BrandingSettingsDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  /**
   * The database is resolved on every call, so whether callers share one database instance depends
   * on the provider passed to the constructor.
   */
  @Override
  public BrandingSettingsDao get() {
    return provideBrandingSettingsDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory(chatDatabaseProvider);
  }

  /**
   * Rejects a null DAO with NullPointerException.
   */
  public static BrandingSettingsDao provideBrandingSettingsDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideBrandingSettingsDao(chatDatabase));
  }
}
