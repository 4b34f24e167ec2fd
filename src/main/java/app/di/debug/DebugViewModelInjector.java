/*
 * Fills the injectable fields of a RestCallDetailsFragment, including its
 * ViewModelProvider.Factory. injectMembers resolves the file vault, the intent factory, the
 * dark-mode LiveData and the view model factory, but stores the theme colour provider unresolved.
 * It sets the same four fields as DebugDrawerCommonInjector, in the same way, and adds
 * viewModelFactory.
 */
package app.di.debug;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.storage.FileVault;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment;
import com.zennetec.mobilesky.utils.IntentFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DebugViewModelInjector implements MembersInjector<RestCallDetailsFragment> {
    private final javax.inject.Provider<FileVault> repoProvider;
    private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
    private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
    /**
     * Provider here is the imported javax.inject.Provider, the same type as the fully qualified
     * fields. It stays a provider because the fragment's themeColors field takes a
     * Provider<LiveData<ThemeColors>>.
     */
    private final Provider<LiveData<ThemeColors>> themeColorsProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DebugViewModelInjector(javax.inject.Provider<FileVault> repoProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.repoProvider = repoProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.isDarkProvider = isDarkProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<RestCallDetailsFragment> create(javax.inject.Provider<FileVault> repoProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DebugViewModelInjector(repoProvider, intentFactoryProvider, isDarkProvider, themeColorsProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(RestCallDetailsFragment instance) {
        injectRepository(instance, repoProvider.get());
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectEnabled(instance, isDarkProvider.get());
        // Passes the provider itself, so its get() is not called during injection; any cost or
        // failure of building the LiveData falls to whoever later calls it on the fragment.
        injectState(instance, themeColorsProvider);
        // The view model factory is set last, after the other four fields.
        injectFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectRepository(RestCallDetailsFragment instance, FileVault repo) {
    instance.fileVault = repo;
  }

    public static void injectIntentFactory(RestCallDetailsFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

    public static void injectEnabled(RestCallDetailsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

    public static void injectState(RestCallDetailsFragment instance, Provider<LiveData<ThemeColors>> themeColors) {
    instance.themeColors = themeColors;
  }

    /**
     * The factory is only stored; no view model is created during injection.
     */
    public static void injectFactory(RestCallDetailsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
