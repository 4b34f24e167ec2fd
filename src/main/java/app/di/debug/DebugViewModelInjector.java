package app.di.debug;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.storage.FileVault2;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment;
import com.zennetec.mobilesky.utils.IntentFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field setters for RestCallDetailsFragment; each only assigns, so the caller decides when and
 * with what they run.
 */
public final class DebugViewModelInjector implements MembersInjector<RestCallDetailsFragment> {
    public static void injectRepository(RestCallDetailsFragment instance, FileVault2 repo) {
    instance.fileVault = repo;
  }

    public static void injectIntentFactory(RestCallDetailsFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

    public static void injectEnabled(RestCallDetailsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

    /**
     * The theme colours arrive as a provider of LiveData, so the fragment resolves them itself
     * when it needs them.
     */
    public static void injectState(RestCallDetailsFragment instance, Provider<LiveData<ThemeColors>> themeColors) {
    instance.themeColors = themeColors;
  }

    public static void injectFactory(RestCallDetailsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
