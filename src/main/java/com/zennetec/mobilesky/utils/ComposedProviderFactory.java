package com.zennetec.mobilesky.utils;

import app.account.BrowserMatcher;

import app.browser.BrowserLauncher;
import app.browser.CustomTabsOptions;
import app.browser.EmailSender;

import app.deeplink.DeepLinkParser;

import app.upload2.UrlHostParser;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import jx.a_2;

import sv.e_2;

/**
 * Most dependencies are resolved when get() runs. customTabsOptions, serverProperties and
 * browserMatcher are passed as providers for LinkManager to resolve later.
 */
public final class ComposedProviderFactory implements e_2<LinkManager> {
  private final a_2<BrowserLauncher> launcher;

  private final a_2<EmailSender> emailSender;

  private final a_2<DeepLinkRouter> deepLinkRouter;

  private final a_2<CustomTabsOptions> customTabsOptions;

  private final a_2<LinkManagerAlertHandler> alertHandler;

  private final a_2<DeepLinkParser> deepLinkParser;

  private final a_2<UrlHostParser> hostParser;

  private final a_2<IntentFactory> intentFactory;

  private final a_2<ServerPropertiesPreferences> serverProperties;

  private final a_2<BrowserMatcher> browserMatcher;

  public ComposedProviderFactory(a_2<BrowserLauncher> launcher,
      a_2<EmailSender> emailSender, a_2<DeepLinkRouter> deepLinkRouter,
      a_2<CustomTabsOptions> customTabsOptions,
      a_2<LinkManagerAlertHandler> alertHandler, a_2<DeepLinkParser> deepLinkParser,
      a_2<UrlHostParser> hostParser, a_2<IntentFactory> intentFactory,
      a_2<ServerPropertiesPreferences> serverProperties,
      a_2<BrowserMatcher> browserMatcher) {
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
    return newInstance(launcher.get(), emailSender.get(), deepLinkRouter.get(), customTabsOptions,
        alertHandler.get(), deepLinkParser.get(), hostParser.get(), intentFactory.get(),
        serverProperties, browserMatcher);
  }

  public static ComposedProviderFactory create(a_2<BrowserLauncher> launcher,
      a_2<EmailSender> emailSender, a_2<DeepLinkRouter> deepLinkRouter,
      a_2<CustomTabsOptions> customTabsOptions,
      a_2<LinkManagerAlertHandler> alertHandler, a_2<DeepLinkParser> deepLinkParser,
      a_2<UrlHostParser> hostParser, a_2<IntentFactory> intentFactory,
      a_2<ServerPropertiesPreferences> serverProperties,
      a_2<BrowserMatcher> browserMatcher) {
    return new ComposedProviderFactory(launcher, emailSender, deepLinkRouter, customTabsOptions, alertHandler, deepLinkParser, hostParser, intentFactory, serverProperties, browserMatcher);
  }

  public static LinkManager newInstance(BrowserLauncher launcher, EmailSender emailSender,
      DeepLinkRouter deepLinkRouter, a_2<CustomTabsOptions> customTabsOptions,
      LinkManagerAlertHandler alertHandler, DeepLinkParser deepLinkParser,
      UrlHostParser hostParser, IntentFactory intentFactory,
      a_2<ServerPropertiesPreferences> serverProperties,
      a_2<BrowserMatcher> browserMatcher) {
    return new LinkManager(launcher, emailSender, deepLinkRouter, customTabsOptions, alertHandler, deepLinkParser, hostParser, intentFactory, serverProperties, browserMatcher);
  }
}
