package app.barcode.sync;

import android.app.NotificationManager;
import android.content.res.Resources;

import app.core2.ServiceNowManager;
import app.notifications2.NotificationAnalytics;
import app.res.CoroutineDispatchers;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.AppPreferences;

import environment.InstanceSwitchManager;

import java.util.List;

import jx.a_2;

import sv.e_2;

import app.upload2.Hashes;

/**
 * Builds a PushNotificationsRepository on each get().
 */
public final class NotificationServiceFactory implements e_2<PushNotificationsRepository> {
  private final a_2<ServiceNowManager> sessionProvider;

  private final a_2<AppDatabase> databaseProvider;

  private final a_2<NotificationManager> notificationManagerProvider;

  private final a_2<NotificationAnalytics> channelProvider;

  private final a_2<Resources> resourcesProvider;

  /**
   * appName and channelId are both String providers, so swapping them would still compile.
   */
  private final a_2<String> appName;

  private final a_2<DocumentRepository> documentRepositoryProvider;

  private final a_2<AppPreferences> instanceProvider;

  private final a_2<Hashes> taskProvider;

  private final a_2<String> channelId;

  private final a_2<InstanceSwitchManager> preferenceProvider;

  private final a_2<List<String>> keywordsProvider;

  private final a_2<CoroutineDispatchers> workerProvider;

  public NotificationServiceFactory(a_2<ServiceNowManager> sessionProvider,
      a_2<AppDatabase> databaseProvider,
      a_2<NotificationManager> notificationManagerProvider,
      a_2<NotificationAnalytics> channelProvider, a_2<Resources> resourcesProvider,
      a_2<String> appName, a_2<DocumentRepository> documentRepositoryProvider,
      a_2<AppPreferences> instanceProvider, a_2<Hashes> taskProvider,
      a_2<String> channelId, a_2<InstanceSwitchManager> preferenceProvider,
      a_2<List<String>> keywordsProvider, a_2<CoroutineDispatchers> workerProvider) {
    this.sessionProvider = sessionProvider;
    this.databaseProvider = databaseProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.channelProvider = channelProvider;
    this.resourcesProvider = resourcesProvider;
    this.appName = appName;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.instanceProvider = instanceProvider;
    this.taskProvider = taskProvider;
    this.channelId = channelId;
    this.preferenceProvider = preferenceProvider;
    this.keywordsProvider = keywordsProvider;
    this.workerProvider = workerProvider;
  }

  @Override
  public PushNotificationsRepository get() {
    // channelId is passed as a provider and not resolved, so the repository reads it when it needs
    // it.
    return newInstance(sessionProvider.get(), databaseProvider.get(), notificationManagerProvider.get(), channelProvider.get(), resourcesProvider.get(), appName.get(), documentRepositoryProvider.get(), instanceProvider.get(), taskProvider.get(), channelId, preferenceProvider.get(), keywordsProvider.get(), workerProvider.get());
  }

  public static NotificationServiceFactory create(a_2<ServiceNowManager> sessionProvider,
      a_2<AppDatabase> databaseProvider,
      a_2<NotificationManager> notificationManagerProvider,
      a_2<NotificationAnalytics> channelProvider, a_2<Resources> resourcesProvider,
      a_2<String> appName, a_2<DocumentRepository> documentRepositoryProvider,
      a_2<AppPreferences> instanceProvider, a_2<Hashes> taskProvider,
      a_2<String> channelId, a_2<InstanceSwitchManager> preferenceProvider,
      a_2<List<String>> keywordsProvider, a_2<CoroutineDispatchers> workerProvider) {
    return new NotificationServiceFactory(sessionProvider, databaseProvider, notificationManagerProvider, channelProvider, resourcesProvider, appName, documentRepositoryProvider, instanceProvider, taskProvider, channelId, preferenceProvider, keywordsProvider, workerProvider);
  }

  public static PushNotificationsRepository newInstance(ServiceNowManager session,
      AppDatabase database, NotificationManager notificationManager,
      NotificationAnalytics channel, Resources resources, String appName,
      DocumentRepository documentRepository, AppPreferences instance, Hashes task,
      a_2<String> channelId, InstanceSwitchManager preference, List<String> keywords,
      CoroutineDispatchers worker) {
    return new PushNotificationsRepository(session, database, notificationManager, channel, resources, appName, documentRepository, instance, task, channelId, preference, keywords, worker);
  }
}
