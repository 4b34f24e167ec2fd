/*
 * Supplies VirtualAgentManager objects for dependency injection: twelve providers are stored when
 * the factory is made, and each get() resolves them and passes the results to newInstance, which
 * calls the VirtualAgentManager constructor. Eleven providers are called on every get(), while the
 * tracking events provider is handed over inside a DoubleCheck.lazy wrapper, so TrackingEvents is
 * created only once the manager asks for it. Nothing here caches the result, so each get() builds
 * a new manager.
 */
package app.core2;

import android.content.Context;

import app.mobile.TransactionSourceHelper;

import com.zennetec.nowchat.di.NowChatComponentProvider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import torvivex.domain.DeviceRegistrationManager;
import torvivex.domain.WebViewClientNetworkTokenHandler;

import javax.inject.Provider;

import app.browser.CollectionPolicy;

import app.state.ActiveThemeColorsRepository;

/**
 * Implements dagger.internal.Factory, which is a Provider, so code expecting a Provider of
 * VirtualAgentManager can call get() on it directly.
 */
public final class NowChatFactory implements Factory<VirtualAgentManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ServiceNowManager> platformManagerProvider;

  private final Provider<TransactionSourceHelper> transactionSourceHelperProvider;

  /**
   * Kept as a Provider and wrapped into a Lazy only inside get(), unlike the other eleven.
   */
  private final Provider<TrackingEvents> trackingEventsProvider;

  private final Provider<EventTrigger> eventTriggerProvider;

  private final Provider<CollectionPolicy> collectionPolicyProvider;

  private final Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;

  private final Provider<WebViewClientNetworkTokenHandler> webViewClientNetworkTokenHandlerProvider;

  private final Provider<NowChatComponentProvider> nowChatComponentProvider;

  private final Provider<ActiveThemeColorsRepository> themeColorsRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Its SearchNavigator value is passed as the last constructor argument, headerTimeSeriesBinding.
   */
  private final Provider<SearchNavigator> headerTimeSeriesBindingProvider;

  /**
   * Stores the providers without calling any of them, so creating the factory builds none of the
   * manager's dependencies.
   */
  public NowChatFactory(Provider<Context> contextProvider,
      Provider<ServiceNowManager> platformManagerProvider,
      Provider<TransactionSourceHelper> transactionSourceHelperProvider,
      Provider<TrackingEvents> trackingEventsProvider, Provider<EventTrigger> eventTriggerProvider,
      Provider<CollectionPolicy> collectionPolicyProvider,
      Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider,
      Provider<WebViewClientNetworkTokenHandler> webViewClientNetworkTokenHandlerProvider,
      Provider<NowChatComponentProvider> nowChatComponentProvider,
      Provider<ActiveThemeColorsRepository> themeColorsRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SearchNavigator> headerTimeSeriesBindingProvider) {
    this.contextProvider = contextProvider;
    this.platformManagerProvider = platformManagerProvider;
    this.transactionSourceHelperProvider = transactionSourceHelperProvider;
    this.trackingEventsProvider = trackingEventsProvider;
    this.eventTriggerProvider = eventTriggerProvider;
    this.collectionPolicyProvider = collectionPolicyProvider;
    this.deviceRegistrationManagerProvider = deviceRegistrationManagerProvider;
    this.webViewClientNetworkTokenHandlerProvider = webViewClientNetworkTokenHandlerProvider;
    this.nowChatComponentProvider = nowChatComponentProvider;
    this.themeColorsRepositoryProvider = themeColorsRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.headerTimeSeriesBindingProvider = headerTimeSeriesBindingProvider;
  }

  /**
   * Static factory with the same parameters in the same order, forwarded positionally to the
   * constructor.
   */
  public static NowChatFactory create(Provider<Context> contextProvider,
      Provider<ServiceNowManager> platformManagerProvider,
      Provider<TransactionSourceHelper> transactionSourceHelperProvider,
      Provider<TrackingEvents> trackingEventsProvider, Provider<EventTrigger> eventTriggerProvider,
      Provider<CollectionPolicy> collectionPolicyProvider,
      Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider,
      Provider<WebViewClientNetworkTokenHandler> webViewClientNetworkTokenHandlerProvider,
      Provider<NowChatComponentProvider> nowChatComponentProvider,
      Provider<ActiveThemeColorsRepository> themeColorsRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SearchNavigator> headerTimeSeriesBindingProvider) {
    return new NowChatFactory(contextProvider, platformManagerProvider, transactionSourceHelperProvider, trackingEventsProvider, eventTriggerProvider, collectionPolicyProvider, deviceRegistrationManagerProvider, webViewClientNetworkTokenHandlerProvider, nowChatComponentProvider, themeColorsRepositoryProvider, coroutineDispatcherProvider, headerTimeSeriesBindingProvider);
  }

  /**
   * Builds the manager from already resolved values, with trackingEvents as a Lazy, so callers
   * holding plain objects can skip the providers; the argument named coroutineDispatcherProvider
   * here is a CoroutineDispatcher value, not a provider.
   */
  public static VirtualAgentManager newInstance(Context context,
      ServiceNowManager platformManager, TransactionSourceHelper transactionSourceHelper,
      Lazy<TrackingEvents> trackingEvents, EventTrigger eventTrigger,
      CollectionPolicy collectionPolicy, DeviceRegistrationManager deviceRegistrationManager,
      WebViewClientNetworkTokenHandler webViewClientNetworkTokenHandler,
      NowChatComponentProvider nowChatComponentProvider, ActiveThemeColorsRepository themeColorsRepository,
      CoroutineDispatcher coroutineDispatcherProvider,
      SearchNavigator headerTimeSeriesBinding) {
    return new VirtualAgentManager(context, platformManager, transactionSourceHelper, trackingEvents, eventTrigger, collectionPolicy, deviceRegistrationManager, webViewClientNetworkTokenHandler, nowChatComponentProvider, themeColorsRepository, coroutineDispatcherProvider, headerTimeSeriesBinding);
  }

  @Override
  public VirtualAgentManager get() {
    // Arguments are evaluated left to right, so the providers are called in parameter order and a
    // throw from one stops the later ones; the Lazy made for trackingEvents is new on each call,
    // so managers never share its cached TrackingEvents through this class.
    return newInstance(contextProvider.get(), platformManagerProvider.get(), transactionSourceHelperProvider.get(), DoubleCheck.lazy(trackingEventsProvider), eventTriggerProvider.get(), collectionPolicyProvider.get(), deviceRegistrationManagerProvider.get(), webViewClientNetworkTokenHandlerProvider.get(), nowChatComponentProvider.get(), themeColorsRepositoryProvider.get(), coroutineDispatcherProvider.get(), headerTimeSeriesBindingProvider.get());
  }
}
