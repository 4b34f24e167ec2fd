/*
 * Fills the injectable fields of a RestCallDetailsFragment. injectMembers resolves the file vault,
 * the intent factory and the dark-mode LiveData from their providers once per call and hands each
 * to a static setter, while the theme colour provider is stored itself. The static setters can
 * also be called directly with values the caller already holds.
 */
package app.di.debug;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment;
import com.zennetec.mobilesky.utils.IntentFactory;

import app.storage.FileVault;
import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field setters for RestCallDetailsFragment; theme colours come as a provider of LiveData, resolved by
 * the instance when needed.
 */
public final class DebugDrawerCommonInjector implements MembersInjector<RestCallDetailsFragment> {
    private final javax.inject.Provider<FileVault> repoProvider;
    private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
    /**
     * Typed LiveData<Boolean>, so the fragment receives the LiveData object rather than a Boolean
     * snapshot, and observers of it see later value changes.
     */
    private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
    private final Provider<LiveData<ThemeColors>> themeColorsProvider;

    public DebugDrawerCommonInjector(javax.inject.Provider<FileVault> repoProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, Provider<LiveData<ThemeColors>> themeColorsProvider) {
        this.repoProvider = repoProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.isDarkProvider = isDarkProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    public static MembersInjector<RestCallDetailsFragment> create(javax.inject.Provider<FileVault> repoProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, Provider<LiveData<ThemeColors>> themeColorsProvider) {
        return new DebugDrawerCommonInjector(repoProvider, intentFactoryProvider, isDarkProvider, themeColorsProvider);
    }

    @Override
    public void injectMembers(RestCallDetailsFragment instance) {
        // If a provider throws, the fields set before it keep their new values and the later
        // fields keep whatever they held before.
        injectRepository(instance, repoProvider.get());
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectEnabled(instance, isDarkProvider.get());
        // themeColorsProvider.get() is not called here, so injecting the same fragment again
        // assigns the same provider object each time.
        injectState(instance, themeColorsProvider);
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
}
