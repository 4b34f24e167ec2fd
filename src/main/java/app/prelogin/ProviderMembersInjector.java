/*
 * Assigns six injected fields of PreLoginFragment from Dagger providers. injectMembers resolves
 * each provider once per call, in declaration order, and passes each instance to a static setter.
 * Generated code can also call the setters one at a time. The setter names differ from the fields
 * they assign, so the comments on the setters spell out each mapping.
 */
package app.prelogin;

import androidx.lifecycle.ViewModelProvider;

import app.barcode.sync.EnvironmentRepository;
import app.core2.ServiceNowManager;
import app.snackbar.SnackbarAlertGrouper;
import app.ui2.NetworkSettingsPrompt;
import app.upload2.NetworkMonitor;

import dagger.MembersInjector;

public final class ProviderMembersInjector implements MembersInjector<PreLoginFragment> {
    private final javax.inject.Provider<NetworkSettingsPrompt> networkSettingsPromptProvider;
    private final javax.inject.Provider<NetworkMonitor> networkMonitorProvider;
    private final javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider;
    private final javax.inject.Provider<SnackbarAlertGrouper> snackbarAlertGrouperProvider;
    private final javax.inject.Provider<ServiceNowManager> instanceManagerProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ProviderMembersInjector(javax.inject.Provider<NetworkSettingsPrompt> networkSettingsPromptProvider, javax.inject.Provider<NetworkMonitor> networkMonitorProvider, javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider, javax.inject.Provider<SnackbarAlertGrouper> snackbarAlertGrouperProvider, javax.inject.Provider<ServiceNowManager> instanceManagerProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.networkSettingsPromptProvider = networkSettingsPromptProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.environmentRepositoryProvider = environmentRepositoryProvider;
        this.snackbarAlertGrouperProvider = snackbarAlertGrouperProvider;
        this.instanceManagerProvider = instanceManagerProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<PreLoginFragment> create(javax.inject.Provider<NetworkSettingsPrompt> networkSettingsPromptProvider, javax.inject.Provider<NetworkMonitor> networkMonitorProvider, javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider, javax.inject.Provider<SnackbarAlertGrouper> snackbarAlertGrouperProvider, javax.inject.Provider<ServiceNowManager> instanceManagerProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        return new ProviderMembersInjector(networkSettingsPromptProvider, networkMonitorProvider, environmentRepositoryProvider, snackbarAlertGrouperProvider, instanceManagerProvider, factoryProvider);
    }

    @Override
    public void injectMembers(PreLoginFragment instance) {
        injectNavigator(instance, networkSettingsPromptProvider.get());
        injectPresenter(instance, networkMonitorProvider.get());
        injectRepository(instance, environmentRepositoryProvider.get());
        injectRouter(instance, snackbarAlertGrouperProvider.get());
        injectService(instance, instanceManagerProvider.get());
        injectFactory(instance, factoryProvider.get());
    }

    /**
     * Assigns connectionAlertManager from the network settings prompt.
     */
    public static void injectNavigator(PreLoginFragment preLoginFragment, NetworkSettingsPrompt networkSettingsPrompt) {
        preLoginFragment.connectionAlertManager = networkSettingsPrompt;
    }

    /**
     * Assigns connectivityHelper from the network monitor.
     */
    public static void injectPresenter(PreLoginFragment preLoginFragment, NetworkMonitor networkMonitor) {
        preLoginFragment.connectivityHelper = networkMonitor;
    }

    public static void injectRepository(PreLoginFragment preLoginFragment, EnvironmentRepository environmentRepository) {
        preLoginFragment.environmentRepository = environmentRepository;
    }

    /**
     * Assigns messageManager from the snackbar grouper.
     */
    public static void injectRouter(PreLoginFragment preLoginFragment, SnackbarAlertGrouper snackbarAlertGrouper) {
        preLoginFragment.messageManager = snackbarAlertGrouper;
    }

    /**
     * Assigns platformManager from the ServiceNowManager.
     */
    public static void injectService(PreLoginFragment preLoginFragment, ServiceNowManager instanceManager) {
        preLoginFragment.platformManager = instanceManager;
    }

    public static void injectFactory(PreLoginFragment preLoginFragment, ViewModelProvider.Factory factory) {
        preLoginFragment.viewModelFactory = factory;
    }
}
