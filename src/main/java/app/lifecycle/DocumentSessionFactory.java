/*
 * Builds DeepRefreshCallbacks from a RefreshCoordinator provider and a ThemeColorsLiveData value.
 * get() resolves only the ThemeColorsLiveData provider. The RefreshCoordinator provider is passed
 * on unresolved, so creating the callbacks creates no coordinator; the callbacks obtain one when
 * they call get(). Each get() returns new callbacks.
 */
package app.lifecycle;

import app.refresh4.RefreshCoordinator;
import app.state.ThemeColorsLiveData;

public final class DocumentSessionFactory implements dagger.internal.Factory<DeepRefreshCallbacks> {
  private final javax.inject.Provider<RefreshCoordinator> sessionProvider;

  private final javax.inject.Provider<ThemeColorsLiveData> settingsProvider;

  public DocumentSessionFactory(javax.inject.Provider<RefreshCoordinator> sessionProvider,
      javax.inject.Provider<ThemeColorsLiveData> settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DocumentSessionFactory create(
      javax.inject.Provider<RefreshCoordinator> sessionProvider,
      javax.inject.Provider<ThemeColorsLiveData> settingsProvider) {
    return new DocumentSessionFactory(sessionProvider, settingsProvider);
  }

  public static DeepRefreshCallbacks newInstance(javax.inject.Provider<RefreshCoordinator> sessionProvider,
      ThemeColorsLiveData settings) {
    return new DeepRefreshCallbacks(sessionProvider, settings);
  }

  @Override
  public DeepRefreshCallbacks get() {
    return newInstance(sessionProvider, settingsProvider.get());
  }
}
