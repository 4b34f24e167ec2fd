package app.di.debug;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.DebugDrawerCommon;
import com.zennetec.mobilesky.utils.IntentFactory;

import app.storage.FileVault2;
import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field setters for DebugDrawerCommon; theme colours come as a provider of LiveData, resolved by
 * the instance when needed.
 */
public final class DebugDrawerCommonInjector implements MembersInjector<DebugDrawerCommon> {
    private final javax.inject.Provider<FileVault2> repoProvider;
    private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
    private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
    private final Provider<LiveData<ThemeColors>> themeColorsProvider;

    public DebugDrawerCommonInjector(javax.inject.Provider<FileVault2> repoProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, Provider<LiveData<ThemeColors>> themeColorsProvider) {
        this.repoProvider = repoProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.isDarkProvider = isDarkProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    public static MembersInjector<DebugDrawerCommon> create(javax.inject.Provider<FileVault2> repoProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, Provider<LiveData<ThemeColors>> themeColorsProvider) {
        return new DebugDrawerCommonInjector(repoProvider, intentFactoryProvider, isDarkProvider, themeColorsProvider);
    }

    @Override
    public void injectMembers(DebugDrawerCommon instance) {
        injectRepository(instance, repoProvider.get());
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectEnabled(instance, isDarkProvider.get());
        injectState(instance, themeColorsProvider);
    }

    public static void injectRepository(DebugDrawerCommon instance, FileVault2 repo) {
    instance.fileVault = repo;
  }

    public static void injectIntentFactory(DebugDrawerCommon instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

    public static void injectEnabled(DebugDrawerCommon instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

    public static void injectState(DebugDrawerCommon instance, Provider<LiveData<ThemeColors>> themeColors) {
    instance.themeColors = themeColors;
  }
}
