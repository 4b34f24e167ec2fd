/*
 * Injects a fragment's two fields from Dagger providers: injectMembers resolves the
 * LiveData<Boolean> provider and then the ThemeColors provider, and hands each value to a static
 * helper that assigns it to the fragment.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class AttachmentOptionsFragment_MembersInjector implements MembersInjector<AttachmentOptionsFragment> {
  private final javax.inject.Provider<LiveData<Boolean>> loadingProvider;
  private final javax.inject.Provider<ThemeColors> settingsProvider;

  public AttachmentOptionsFragment_MembersInjector(javax.inject.Provider<LiveData<Boolean>> loadingProvider, javax.inject.Provider<ThemeColors> settingsProvider) {
    this.loadingProvider = loadingProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<AttachmentOptionsFragment> create(javax.inject.Provider<LiveData<Boolean>> loadingProvider, javax.inject.Provider<ThemeColors> settingsProvider) {
    return new AttachmentOptionsFragment_MembersInjector(loadingProvider, settingsProvider);
  }

  /**
   * Each call resolves both providers again, so what a new fragment receives depends on how each
   * provider is scoped; if the first get throws, settings is left unset.
   */
  @Override
  public void injectMembers(AttachmentOptionsFragment instance) {
    injectProgressVisible(instance, loadingProvider.get());
    injectActionHandler(instance, settingsProvider.get());
  }

  /**
   * Static so generated components can call it without an injector instance; it writes the
   * package-visible loading field directly.
   */
  public static void injectProgressVisible(AttachmentOptionsFragment instance,
      LiveData<Boolean> loading) {
    instance.loading = loading;
  }

  public static void injectActionHandler(AttachmentOptionsFragment instance,
      ThemeColors settings) {
    instance.settings = settings;
  }
}
