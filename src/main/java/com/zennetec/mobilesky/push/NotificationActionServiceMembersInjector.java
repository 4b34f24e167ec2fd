package com.zennetec.mobilesky.push;

import androidx.core.app.NotificationManagerCompat;

import app.barcode.sync.EnvironmentRepository;
import app.barcode.sync.PushNotificationsRepository;

import app.core2.ServiceNowManager;

import environment.InstanceSwitchManager;

import app.notifications2.NotificationAnalytics;
import app.notifications2.NotificationBuilder;

import state.ThemeColors;

import com.zennetec.mobilesky.utils.NetworkHelper;

/**
 * Field setters for NotificationActionService. Each method only assigns one field, and the
 * parameter names do not always match the field they set.
 */
public final class NotificationActionServiceMembersInjector implements dagger.MembersInjector<NotificationActionService> {
    public static void injectSettings(NotificationActionService instance, EnvironmentRepository settings) {
        instance.environmentRepository = settings;
    }

    /**
     * Stores a provider rather than a single timer, so the service can get a new InlineReplyTimer
     * each time it needs one.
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
        // The NotificationAnalytics value is stored in notificationAppseeTracker, not in a field
        // named config.
        instance.notificationAppseeTracker = config;
    }

    public static void injectNotificationManager(NotificationActionService instance,
                                                 NotificationManagerCompat notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectHelper(NotificationActionService instance,
                                    NotificationBuilder helper) {
        instance.notificationBuilder = helper;
    }

    public static void injectRepository(NotificationActionService instance,
                                        PushNotificationsRepository repository) {
        instance.dataStore = repository;
    }

    public static void injectClient(NotificationActionService instance, ServiceNowManager client) {
        instance.serviceNow = client;
    }

    /**
     * The ThemeColors value is stored in the scheduler field, despite the parameter being called
     * logger.
     */
    public static void injectLogger(NotificationActionService instance, ThemeColors logger) {
        instance.scheduler = logger;
    }
}
