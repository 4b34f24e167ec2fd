/*
 * Fills four fields on an existing OptionSelectView that is built elsewhere and then passed to
 * `injectMembers`. Each call asks the stored providers for markdown utilities, an
 * OptionSelectViewAdapter, a theming manager and a coroutine dispatcher, in that order. Each value
 * is written through a static setter. Because the adapter comes from a provider, a view injected
 * twice may end up with a different adapter object each time, unless its binding returns the same
 * one.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.utilities.MarkdownUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OptionSelectView_MembersInjector implements MembersInjector<OptionSelectView> {
  private final Provider<MarkdownUtils> markdownUtilsProvider;

  /**
   * The adapter itself also receives markdown utilities, theming and a dispatcher through its
   * constructor, so the view and its adapter may hold the same or separate instances of these,
   * depending on their bindings.
   */
  private final Provider<OptionSelectViewAdapter> optionSelectViewAdapterProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OptionSelectView_MembersInjector(Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<OptionSelectViewAdapter> optionSelectViewAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.markdownUtilsProvider = markdownUtilsProvider;
    this.optionSelectViewAdapterProvider = optionSelectViewAdapterProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void injectMembers(OptionSelectView instance) {
    injectMarkdownUtils(instance, markdownUtilsProvider.get());
    injectOptionSelectViewAdapter(instance, optionSelectViewAdapterProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    // The dispatcher is written last, so a failure in any earlier provider leaves it unset.
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static MembersInjector<OptionSelectView> create(
      Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<OptionSelectViewAdapter> optionSelectViewAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OptionSelectView_MembersInjector(markdownUtilsProvider, optionSelectViewAdapterProvider, themingManagerProvider, dispatcherProvider);
  }

  /**
   * Static setter open to any caller in this package; it writes the field with no null check.
   */
  public static void injectDispatcher(OptionSelectView instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectMarkdownUtils(OptionSelectView instance, MarkdownUtils markdownUtils) {
    instance.markdownUtils = markdownUtils;
  }

  public static void injectOptionSelectViewAdapter(OptionSelectView instance,
      OptionSelectViewAdapter optionSelectViewAdapter) {
    instance.optionSelectViewAdapter = optionSelectViewAdapter;
  }

  public static void injectThemingManager(OptionSelectView instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }
}
