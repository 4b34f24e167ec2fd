package app.prelogin;

import androidx.lifecycle.ViewModelProvider;

import app.barcode.sync.EnvironmentRepository;
import app.core2.InstanceManager;
import app.snackbar.SnackbarAlertGrouper;
import app.ui2.NetworkSettingsPrompt;
import app.upload2.NetworkMonitor;

import dagger.MembersInjector;

/**
 * Field setters used by injection for PreLoginFragment. The method names do not match the field
 * types: for example, injectNavigator assigns the network settings prompt to
 * connectionAlertManager. Go by the parameter type.
 */
public final class ProviderMembersInjector implements MembersInjector<PreLoginFragment> {
    public static void injectNavigator(PreLoginFragment preLoginFragment, NetworkSettingsPrompt networkSettingsPrompt) {
        preLoginFragment.connectionAlertManager = networkSettingsPrompt;
    }

    public static void injectPresenter(PreLoginFragment preLoginFragment, NetworkMonitor networkMonitor) {
        preLoginFragment.connectivityHelper = networkMonitor;
    }

    public static void injectRepository(PreLoginFragment preLoginFragment, EnvironmentRepository environmentRepository) {
        preLoginFragment.environmentRepository = environmentRepository;
    }

    public static void injectRouter(PreLoginFragment preLoginFragment, SnackbarAlertGrouper snackbarAlertGrouper) {
        preLoginFragment.messageManager = snackbarAlertGrouper;
    }

    public static void injectService(PreLoginFragment preLoginFragment, InstanceManager instanceManager) {
        preLoginFragment.instanceManager = instanceManager;
    }

    public static void injectFactory(PreLoginFragment preLoginFragment, ViewModelProvider.Factory factory) {
        preLoginFragment.viewModelFactory4 = factory;
    }
}
