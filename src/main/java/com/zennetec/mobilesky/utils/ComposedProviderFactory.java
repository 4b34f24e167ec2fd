/*
 * Builds a LinkManager from ten dependencies, in the manner of a Dagger factory. get resolves
 * seven providers at call time. customTabsOptions, serverProperties and browserMatcher are passed
 * on as Provider objects, so LinkManager resolves them itself, later. create only stores the
 * providers, while newInstance builds directly from values the caller has already resolved.
 */
package com.zennetec.mobilesky.utils;

import app.account.BrowserMatcher;

import app.browser.BrowserLauncher;
import app.browser.CustomTabsOptions;
import app.browser.EmailSender;

import app.deeplink.DeepLinkParser;

import app.upload2.UrlHostParser;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new LinkManager; nothing is cached in this factory.
 */
public final class ComposedProviderFactory implements Factory<LinkManager> {
  private final Provider<BrowserLauncher> launcher;

  private final Provider<EmailSender> emailSender;

  private final Provider<DeepLinkRouter> deepLinkRouter;

  private final Provider<CustomTabsOptions> customTabsOptions;

  private final Provider<DialogPresenter> alertHandler;

  private final Provider<DeepLinkParser> deepLinkParser;

  private final Provider<UrlHostParser> hostParser;

  private final Provider<IntentFactory> intentFactory;

  private final Provider<ServerPropertiesPreferences> serverProperties;

  private final Provider<BrowserMatcher> browserMatcher;

  public ComposedProviderFactory(Provider<BrowserLauncher> launcher,
      Provider<EmailSender> emailSender, Provider<DeepLinkRouter> deepLinkRouter,
      Provider<CustomTabsOptions> customTabsOptions,
      Provider<DialogPresenter> alertHandler, Provider<DeepLinkParser> deepLinkParser,
      Provider<UrlHostParser> hostParser, Provider<IntentFactory> intentFactory,
      Provider<ServerPropertiesPreferences> serverProperties,
      Provider<BrowserMatcher> browserMatcher) {
    this.launcher = launcher;
    this.emailSender = emailSender;
    this.deepLinkRouter = deepLinkRouter;
    this.customTabsOptions = customTabsOptions;
    this.alertHandler = alertHandler;
    this.deepLinkParser = deepLinkParser;
    this.hostParser = hostParser;
    this.intentFactory = intentFactory;
    this.serverProperties = serverProperties;
    this.browserMatcher = browserMatcher;
  }

  @Override
  public LinkManager get() {
    // launcher, emailSender, deepLinkRouter, alertHandler, deepLinkParser, hostParser and
    // intentFactory are resolved now. The remaining three go through unresolved, matching
    // newInstance's parameter types.
    return newInstance(launcher.get(), emailSender.get(), deepLinkRouter.get(), customTabsOptions,
        alertHandler.get(), deepLinkParser.get(), hostParser.get(), intentFactory.get(),
        serverProperties, browserMatcher);
  }

  /**
   * No provider is invoked here; resolution waits until get() is called.
   */
  public static ComposedProviderFactory create(Provider<BrowserLauncher> launcher,
      Provider<EmailSender> emailSender, Provider<DeepLinkRouter> deepLinkRouter,
      Provider<CustomTabsOptions> customTabsOptions,
      Provider<DialogPresenter> alertHandler, Provider<DeepLinkParser> deepLinkParser,
      Provider<UrlHostParser> hostParser, Provider<IntentFactory> intentFactory,
      Provider<ServerPropertiesPreferences> serverProperties,
      Provider<BrowserMatcher> browserMatcher) {
    return new ComposedProviderFactory(launcher, emailSender, deepLinkRouter, customTabsOptions, alertHandler, deepLinkParser, hostParser, intentFactory, serverProperties, browserMatcher);
  }

  /**
   * It takes the same mix that get passes in: seven resolved instances and three providers.
   */
  public static LinkManager newInstance(BrowserLauncher launcher, EmailSender emailSender,
      DeepLinkRouter deepLinkRouter, Provider<CustomTabsOptions> customTabsOptions,
      DialogPresenter alertHandler, DeepLinkParser deepLinkParser,
      UrlHostParser hostParser, IntentFactory intentFactory,
      Provider<ServerPropertiesPreferences> serverProperties,
      Provider<BrowserMatcher> browserMatcher) {
    return new LinkManager(launcher, emailSender, deepLinkRouter, customTabsOptions, alertHandler, deepLinkParser, hostParser, intentFactory, serverProperties, browserMatcher);
  }
}
