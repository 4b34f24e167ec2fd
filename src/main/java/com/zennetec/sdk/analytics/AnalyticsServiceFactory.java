/*
 * Supplies QueuingAnalyticsLogger instances to dagger from seven injected providers. get resolves
 * every provider once and hands the values, in constructor order, to newInstance, which builds a
 * new logger on each call; nothing is cached.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepository;

import app.core2.AppComponent;
import app.core2.AuthFlow;

import background_timer.BackgroundTimerObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.rxjava3.core.Scheduler;

import app.upload2.NetworkMonitor;

/**
 * Dagger Factory for QueuingAnalyticsLogger. Its only state is the seven providers fixed at
 * construction.
 */
public final class AnalyticsServiceFactory implements Factory<QueuingAnalyticsLogger> {
 /**
  * Providers are held in the order the logger constructor takes its arguments. propertiesProvider
  * yields a UserRepository and authProvider an AuthenticationManager.
  */
 private final Provider<AuthFlow> authFlowProvider; private final Provider<UserRepository> propertiesProvider; private final Provider<AuthenticationManager> authProvider; private final Provider<AppComponent> appComponentProvider; private final Provider<NetworkMonitor> networkMonitorProvider; private final Provider<Scheduler> schedulerProvider; private final Provider<BackgroundTimerObserver> backgroundTimerObserverProvider;
 /**
  * create is a static shortcut to the constructor, and newInstance builds a logger from values
  * that are already resolved. get unwraps all seven providers, so every dependency exists before
  * the logger is constructed.
  */
 public AnalyticsServiceFactory(Provider<AuthFlow> authFlowProvider, Provider<UserRepository> propertiesProvider, Provider<AuthenticationManager> authProvider, Provider<AppComponent> appComponentProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<Scheduler> schedulerProvider, Provider<BackgroundTimerObserver> backgroundTimerObserverProvider) { this.authFlowProvider = authFlowProvider; this.propertiesProvider = propertiesProvider; this.authProvider = authProvider; this.appComponentProvider = appComponentProvider; this.networkMonitorProvider = networkMonitorProvider; this.schedulerProvider = schedulerProvider; this.backgroundTimerObserverProvider = backgroundTimerObserverProvider; } public static AnalyticsServiceFactory create(Provider<AuthFlow> authFlowProvider, Provider<UserRepository> propertiesProvider, Provider<AuthenticationManager> authProvider, Provider<AppComponent> appComponentProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<Scheduler> schedulerProvider, Provider<BackgroundTimerObserver> backgroundTimerObserverProvider) { return new AnalyticsServiceFactory(authFlowProvider, propertiesProvider, authProvider, appComponentProvider, networkMonitorProvider, schedulerProvider, backgroundTimerObserverProvider); } public static QueuingAnalyticsLogger newInstance(AuthFlow authFlow, UserRepository userRepository, AuthenticationManager authenticationManager, AppComponent appComponent, NetworkMonitor networkMonitor, Scheduler scheduler, BackgroundTimerObserver backgroundTimerObserver) { return new QueuingAnalyticsLogger(authFlow, userRepository, authenticationManager, appComponent, networkMonitor, scheduler, backgroundTimerObserver); } @Override public QueuingAnalyticsLogger get() { return newInstance(this.authFlowProvider.get(), this.propertiesProvider.get(), this.authProvider.get(), this.appComponentProvider.get(), this.networkMonitorProvider.get(), this.schedulerProvider.get(), this.backgroundTimerObserverProvider.get()); }
}
