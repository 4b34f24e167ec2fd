/*
 * Creates OptionSelectViewAdapter objects by passing every dependency to the constructor, rather
 * than setting fields after construction. Six providers are captured at construction. Each `get`
 * call asks every one of them for a value and passes the six results to the adapter's constructor
 * in a fixed order: markdown utilities, theming, dispatcher, progress-view builder factory,
 * list-picker repository, resources. Because the providers are queried afresh each time, whether
 * two adapters share a dependency object depends on how that dependency's binding is scoped.
 */
package com.zennetec.nowchat.ui.views;

import android.content.res.Resources;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.utilities.MarkdownUtils;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class OptionSelectViewAdapter_Factory implements Factory<OptionSelectViewAdapter> {
  private final Provider<MarkdownUtils> markdownUtilsProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  /**
   * The CoroutineDispatcher value is passed in as the dispatcher argument; what it is comes from
   * its binding, not from here.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Holds a ProgressViewBuilderFactory, not a ProgressViewProvider. The adapter receives the
   * factory, whose `create` method takes a Context and returns a ProgressViewProvider.
   */
  private final Provider<ProgressViewBuilderFactory> progressViewFactoryProvider;

  private final Provider<ListPickerRepo> listPickerRepoProvider;

  private final Provider<Resources> resourcesProvider;

  public OptionSelectViewAdapter_Factory(Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider,
      Provider<ListPickerRepo> listPickerRepoProvider, Provider<Resources> resourcesProvider) {
    this.markdownUtilsProvider = markdownUtilsProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.progressViewFactoryProvider = progressViewFactoryProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OptionSelectViewAdapter get() {
    // All six provider calls run before the constructor, in argument order, so if one throws no
    // adapter is built.
    return newInstance(markdownUtilsProvider.get(), themingManagerProvider.get(), dispatcherProvider.get(), progressViewFactoryProvider.get(), listPickerRepoProvider.get(), resourcesProvider.get());
  }

  public static OptionSelectViewAdapter_Factory create(
      Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider,
      Provider<ListPickerRepo> listPickerRepoProvider, Provider<Resources> resourcesProvider) {
    return new OptionSelectViewAdapter_Factory(markdownUtilsProvider, themingManagerProvider, dispatcherProvider, progressViewFactoryProvider, listPickerRepoProvider, resourcesProvider);
  }

  /**
   * Static path for callers that already hold the values; the arguments go straight to the
   * constructor in the same order.
   */
  public static OptionSelectViewAdapter newInstance(MarkdownUtils markdownUtils,
      ThemingManager themingManager, CoroutineDispatcher dispatcher,
      ProgressViewBuilderFactory progressViewFactory, ListPickerRepo listPickerRepo,
      Resources resources) {
    return new OptionSelectViewAdapter(markdownUtils, themingManager, dispatcher, progressViewFactory, listPickerRepo, resources);
  }
}
