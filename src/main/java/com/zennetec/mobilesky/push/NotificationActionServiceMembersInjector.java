/*
 * Fills the fields of an already constructed NotificationActionService from ten providers captured
 * when the injector is built. injectMembers resolves nine of them once per call and passes each
 * value to a static inject method that writes it straight into one service field. The
 * InlineReplyTimer provider is handed over unresolved, so the service can obtain timers later. The
 * static inject methods can also be called on their own to set a single field.
 */
package com.zennetec.mobilesky.push;

import androidx.core.app.NotificationManagerCompat;

import app.barcode.sync.EnvironmentRepository;
import app.barcode.sync.PushNotificationsRepository;

import app.core2.ServiceNowManager;

import environment.InstanceSwitchManager;

import app.notifications2.NotificationAnalytics;
import app.notifications2.NotificationBuilder;

import app.state.ThemeColors;

import com.zennetec.mobilesky.utils.NetworkHelper;

/**
 * Holds no per-service state, so one injector can fill any number of services, and each
 * injectMembers call asks every provider again.
 */
public final class NotificationActionServiceMembersInjector implements dagger.MembersInjector<NotificationActionService> {
    /**
     * Each provider feeds the service field written by its matching inject method, for example
     * settingsProvider fills environmentRepository and loggerProvider fills scheduler.
     */
    private final javax.inject.Provider<EnvironmentRepository> settingsProvider;
    /**
     * Unlike the other nine providers, this one is never called here; injectMembers stores the
     * provider itself in the service.
     */
    private final javax.inject.Provider<NotificationActionService.InlineReplyTimer> builderProviderProvider;
    private final javax.inject.Provider<InstanceSwitchManager> preferencesProvider;
    private final javax.inject.Provider<NetworkHelper> utilsProvider;
    private final javax.inject.Provider<NotificationAnalytics> configProvider;
    private final javax.inject.Provider<NotificationManagerCompat> notificationManagerProvider;
    private final javax.inject.Provider<NotificationBuilder> helperProvider;
    private final javax.inject.Provider<PushNotificationsRepository> repositoryProvider;
    private final javax.inject.Provider<ServiceNowManager> clientProvider;
    private final javax.inject.Provider<ThemeColors> loggerProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created until
     * injectMembers runs.
     */
    public NotificationActionServiceMembersInjector(javax.inject.Provider<EnvironmentRepository> settingsProvider, javax.inject.Provider<NotificationActionService.InlineReplyTimer> builderProviderProvider, javax.inject.Provider<InstanceSwitchManager> preferencesProvider, javax.inject.Provider<NetworkHelper> utilsProvider, javax.inject.Provider<NotificationAnalytics> configProvider, javax.inject.Provider<NotificationManagerCompat> notificationManagerProvider, javax.inject.Provider<NotificationBuilder> helperProvider, javax.inject.Provider<PushNotificationsRepository> repositoryProvider, javax.inject.Provider<ServiceNowManager> clientProvider, javax.inject.Provider<ThemeColors> loggerProvider) {
        this.settingsProvider = settingsProvider;
        this.builderProviderProvider = builderProviderProvider;
        this.preferencesProvider = preferencesProvider;
        this.utilsProvider = utilsProvider;
        this.configProvider = configProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.helperProvider = helperProvider;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static entry point that returns a new injector, taking the providers in the same order as
     * the constructor.
     */
    public static dagger.MembersInjector<NotificationActionService> create(javax.inject.Provider<EnvironmentRepository> settingsProvider, javax.inject.Provider<NotificationActionService.InlineReplyTimer> builderProviderProvider, javax.inject.Provider<InstanceSwitchManager> preferencesProvider, javax.inject.Provider<NetworkHelper> utilsProvider, javax.inject.Provider<NotificationAnalytics> configProvider, javax.inject.Provider<NotificationManagerCompat> notificationManagerProvider, javax.inject.Provider<NotificationBuilder> helperProvider, javax.inject.Provider<PushNotificationsRepository> repositoryProvider, javax.inject.Provider<ServiceNowManager> clientProvider, javax.inject.Provider<ThemeColors> loggerProvider) {
        return new NotificationActionServiceMembersInjector(settingsProvider, builderProviderProvider, preferencesProvider, utilsProvider, configProvider, notificationManagerProvider, helperProvider, repositoryProvider, clientProvider, loggerProvider);
    }

    @Override
    public void injectMembers(NotificationActionService instance) {
        // All get calls happen here in this fixed order at injection time; if one provider throws,
        // the fields after it are not set by this call.
        injectSettings(instance, settingsProvider.get());
        // The provider is passed instead of a resolved timer, so each later get on
        // inlineReplyTimerProvider in the service decides what InlineReplyTimer it receives.
        injectBuilderProvider(instance, builderProviderProvider);
        injectPreferences(instance, preferencesProvider.get());
        injectUtils(instance, utilsProvider.get());
        injectConfig(instance, configProvider.get());
        injectNotificationManager(instance, notificationManagerProvider.get());
        injectHelper(instance, helperProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectClient(instance, clientProvider.get());
        injectLogger(instance, loggerProvider.get());
    }

    /**
     * Writes the package-visible field directly with no null check, so a null argument is stored
     * as is.
     */
    public static void injectSettings(NotificationActionService instance, EnvironmentRepository settings) {
        instance.environmentRepository = settings;
    }

    /**
     * Stores the provider rather than a timer, so the service keeps access to it for as long as
     * the field is set.
     */
    public static void injectBuilderProvider(NotificationActionService instance,
                                             javax.inject.Provider<NotificationActionService.InlineReplyTimer> builderProvider) {
        instance.inlineReplyTimerProvider = builderProvider;
    }

    public static void injectPreferences(NotificationActionService instance,
                                         InstanceSwitchManager preferences) {
        instance.multiInstanceSwitchManager = preferences;
    }

    public static void injectUtils(NotificationActionService instance, NetworkHelper utils) {
        instance.networkHelper = utils;
    }

    public static void injectConfig(NotificationActionService instance,
                                    NotificationAnalytics config) {
        // The NotificationAnalytics value is stored in the field named notificationAppseeTracker.
        instance.notificationAppseeTracker = config;
    }

    public static void injectNotificationManager(NotificationActionService instance,
                                                 NotificationManagerCompat notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectHelper(NotificationActionService instance,
                                    NotificationBuilder helper) {
        // The NotificationBuilder value goes into the field spelled notificationbuilder.
        instance.notificationbuilder = helper;
    }

    public static void injectRepository(NotificationActionService instance,
                                        PushNotificationsRepository repository) {
        instance.dataStore = repository;
    }

    public static void injectClient(NotificationActionService instance, ServiceNowManager client) {
        instance.serviceNow = client;
    }

    public static void injectLogger(NotificationActionService instance, ThemeColors logger) {
        // The ThemeColors value is stored in the field named scheduler.
        instance.scheduler = logger;
    }
}
