/*
 * Builds a new PushNotificationsRepository for Dagger from thirteen dependencies on each get().
 * Twelve providers are resolved at once, while the channel id provider is handed over unresolved,
 * so the repository reads that string whenever it calls get(). create only stores the providers,
 * and newInstance takes the arguments in the order the repository constructor uses.
 */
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

import javax.inject.Provider;

import dagger.internal.Factory;

import app.upload2.Hashes;

public final class NotificationServiceFactory implements Factory<PushNotificationsRepository> {
  private final Provider<ServiceNowManager> sessionProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationAnalytics> channelProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Two fields share the type Provider<String>. appName is resolved in get() while channelId is
   * not, so swapping them in create gives no type error but changes which string the repository
   * sees.
   */
  private final Provider<String> appName;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<AppPreferences> instanceProvider;

  private final Provider<Hashes> taskProvider;

  /**
   * Kept and passed on as a provider, matching the Provider<String> parameter of newInstance.
   */
  private final Provider<String> channelId;

  private final Provider<InstanceSwitchManager> preferenceProvider;

  /**
   * The keyword list is resolved once per get(); the repository receives that list, not the
   * provider.
   */
  private final Provider<List<String>> keywordsProvider;

  private final Provider<CoroutineDispatchers> workerProvider;

  public NotificationServiceFactory(Provider<ServiceNowManager> sessionProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationAnalytics> channelProvider, Provider<Resources> resourcesProvider,
      Provider<String> appName, Provider<DocumentRepository> documentRepositoryProvider,
      Provider<AppPreferences> instanceProvider, Provider<Hashes> taskProvider,
      Provider<String> channelId, Provider<InstanceSwitchManager> preferenceProvider,
      Provider<List<String>> keywordsProvider, Provider<CoroutineDispatchers> workerProvider) {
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
    // Providers are resolved left to right in constructor order, so one that throws stops those
    // after it and no repository is built.
    return newInstance(sessionProvider.get(), databaseProvider.get(), notificationManagerProvider.get(), channelProvider.get(), resourcesProvider.get(), appName.get(), documentRepositoryProvider.get(), instanceProvider.get(), taskProvider.get(), channelId, preferenceProvider.get(), keywordsProvider.get(), workerProvider.get());
  }

  /**
   * create and the constructor take the providers in the same order as newInstance's parameters,
   * with appName sixth and channelId tenth.
   */
  public static NotificationServiceFactory create(Provider<ServiceNowManager> sessionProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationAnalytics> channelProvider, Provider<Resources> resourcesProvider,
      Provider<String> appName, Provider<DocumentRepository> documentRepositoryProvider,
      Provider<AppPreferences> instanceProvider, Provider<Hashes> taskProvider,
      Provider<String> channelId, Provider<InstanceSwitchManager> preferenceProvider,
      Provider<List<String>> keywordsProvider, Provider<CoroutineDispatchers> workerProvider) {
    return new NotificationServiceFactory(sessionProvider, databaseProvider, notificationManagerProvider, channelProvider, resourcesProvider, appName, documentRepositoryProvider, instanceProvider, taskProvider, channelId, preferenceProvider, keywordsProvider, workerProvider);
  }

  /**
   * When building directly, channelId must still be a Provider<String>, while appName is the
   * resolved string.
   */
  public static PushNotificationsRepository newInstance(ServiceNowManager session,
      AppDatabase database, NotificationManager notificationManager,
      NotificationAnalytics channel, Resources resources, String appName,
      DocumentRepository documentRepository, AppPreferences instance, Hashes task,
      Provider<String> channelId, InstanceSwitchManager preference, List<String> keywords,
      CoroutineDispatchers worker) {
    return new PushNotificationsRepository(session, database, notificationManager, channel, resources, appName, documentRepository, instance, task, channelId, preference, keywords, worker);
  }
}
