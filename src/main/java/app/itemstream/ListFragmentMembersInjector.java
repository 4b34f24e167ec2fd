/*
 * Dagger members injector for ItemStreamFragment, generic over the list item type I, that fills
 * eight of its fields. injectMembers calls get on six providers at injection time, so those fields
 * hold values. The analytics and filter-enabled providers are stored as providers and resolved
 * later through them. Each static inject method sets one field and can be called on its own.
 * Several field names differ from their providers: darkThemeProvider fills darkTheme through
 * injectLoading, and deviceStateProvider fills deviceState through injectErrorHandler.
 */
package app.itemstream;

import androidx.lifecycle.LiveData;

import app.core3.DocumentActionResolver;
import app.res.OfflineModeManager;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the fields of an ItemStreamFragment.
 */
public final class ListFragmentMembersInjector<I extends ListTemplateItem> implements MembersInjector<ItemStreamFragment<I>> {
  /**
   * Stored as the provider itself in the analytics field.
   */
  private final Provider<AppseeAnalytics> analyticsProviderProvider;
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  /**
   * Kept as a Provider<Boolean>, so the flag is not read at injection. Whoever holds the field
   * reads it by calling get.
   */
  private final Provider<Boolean> filterEnabledProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<LiveData<Boolean>> darkThemeProvider;
  private final javax.inject.Provider<UserSessionRepository> userSessionRepositoryProvider;
  private final javax.inject.Provider<DocumentActionResolver> destinationResolverProvider;
  /**
   * Supplies an OfflineModeManager, which goes into the deviceState field.
   */
  private final javax.inject.Provider<OfflineModeManager> deviceStateProvider;

  public ListFragmentMembersInjector(Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, Provider<Boolean> filterEnabledProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> darkThemeProvider, javax.inject.Provider<UserSessionRepository> userSessionRepositoryProvider, javax.inject.Provider<DocumentActionResolver> destinationResolverProvider, javax.inject.Provider<OfflineModeManager> deviceStateProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.filterEnabledProvider = filterEnabledProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.darkThemeProvider = darkThemeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.destinationResolverProvider = destinationResolverProvider;
    this.deviceStateProvider = deviceStateProvider;
  }

  public static <I extends ListTemplateItem> MembersInjector<ItemStreamFragment<I>> create(Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, Provider<Boolean> filterEnabledProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> darkThemeProvider, javax.inject.Provider<UserSessionRepository> userSessionRepositoryProvider, javax.inject.Provider<DocumentActionResolver> destinationResolverProvider, javax.inject.Provider<OfflineModeManager> deviceStateProvider) {
    return new ListFragmentMembersInjector<I>(analyticsProviderProvider, documentRepositoryProvider, filterEnabledProvider, intentFactoryProvider, darkThemeProvider, userSessionRepositoryProvider, destinationResolverProvider, deviceStateProvider);
  }

  @Override
  public void injectMembers(ItemStreamFragment<I> instance) {
    // The calls run in order, and each get runs here. If a provider throws, the exception leaves
    // injectMembers and the fields after it stay unset.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectRepository(instance, documentRepositoryProvider.get());
    injectFlagProvider(instance, filterEnabledProvider);
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectLoading(instance, darkThemeProvider.get());
    injectDataSource(instance, userSessionRepositoryProvider.get());
    injectNavigator(instance, destinationResolverProvider.get());
    injectErrorHandler(instance, deviceStateProvider.get());
  }

  /**
   * Injection with field directly.
   * @param instance A ItemStreamFragment instance
   * @param analyticsProvider An AppseeAnalytics holder
   */
  public static <I extends ListTemplateItem> void injectAnalyticsProvider(
      ItemStreamFragment<I> instance,
      Provider<AppseeAnalytics> analyticsProvider) {
    // No get is called: the analytics field receives the provider.
    instance.analytics = analyticsProvider;
  }

  /**
   * Injects the DocumentRepository
   * @param instance A ItemStreamFragment instance
   * @param documentRepository A DocumentRepository instance
   */
  public static <I extends ListTemplateItem> void injectRepository(ItemStreamFragment<I> instance,
                                                                   DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  /**
   * Injects the flag holder
   * @param instance A ItemStreamFragment instance
   * @param filterEnabled A Boolean holder
   */
  public static <I extends ListTemplateItem> void injectFlagProvider(ItemStreamFragment<I> instance,
                                                                     Provider<Boolean> filterEnabled) {
    // Stored unresolved, like analytics.
    instance.filterEnabled = filterEnabled;
  }

  /**
   * Injects an intent factory
   * @param instance A ItemStreamFragment instance
   * @param intentFactory An IntentFactory instance
   */
  public static <I extends ListTemplateItem> void injectIntentFactory(ItemStreamFragment<I> instance,
                                                                      IntentFactory intentFactory) {
    // Stored in the field named intentFactory4.
    instance.intentFactory4 = intentFactory;
  }

  /**
   * Injects the boolean live data
   * @param instance A ItemStreamFragment instance
   * @param darkTheme A LiveData<Boolean> instance
   */
  public static <I extends ListTemplateItem> void injectLoading(ItemStreamFragment<I> instance,
                                                                LiveData<Boolean> darkTheme) {
    // The LiveData<Boolean> from darkThemeProvider ends up in darkTheme, whatever the method name
    // says.
    instance.darkTheme = darkTheme;
  }

  /**
   * Injects the UserSessionRepository
   * @param instance A ItemStreamFragment instance
   * @param userSessionRepository a UserSessionRepository instance
   */
  public static <I extends ListTemplateItem> void injectDataSource(ItemStreamFragment<I> instance,
                                                                   UserSessionRepository userSessionRepository) {
    // The UserSessionRepository goes into the field named repository, which is separate from
    // documentRepository.
    instance.repository = userSessionRepository;
  }

  /**
   * Injects the DocumentActionResolver
   * @param instance A ItemStreamFragment instance
   * @param destinationResolver A DocumentActionResolver instance
   */
  public static <I extends ListTemplateItem> void injectNavigator(ItemStreamFragment<I> instance,
                                                                  DocumentActionResolver destinationResolver) {
    // The resolver is stored in destinationResolver.
    instance.destinationResolver = destinationResolver;
  }

  /**
   * Injects the offline mode manager
   * @param instance A ItemStreamFragment instance
   * @param deviceState An OfflineModeManager instance
   */
  public static <I extends ListTemplateItem> void injectErrorHandler(ItemStreamFragment<I> instance,
                                                                     OfflineModeManager deviceState) {
    // The OfflineModeManager is stored in the field named deviceState.
    instance.deviceState = deviceState;
  }
}
