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
