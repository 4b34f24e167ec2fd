package com.zennetec.nowchat.ui.topicpicker;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.viewmodel.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.e_2;

import jx.a_2;

import qv.b;

/**
 * Sets the injected fields of TopicPickerDialogFragment; the adapter field is named
 * topicCategoryListAdapter but holds a TopicPickerListAdapter.
 */
public final class TopicPickerDialogFragment_MembersInjector implements
    b<TopicPickerDialogFragment> {
  private final a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final a_2<ThemingManager> themingManagerProvider;

  private final a_2<UIInteractionHandler> uiInteractionHandlerProvider;

  private final a_2<TopicPickerListAdapter> topicCategoryListAdapterProvider;

  private final a_2<ViewModelFactory> viewModelFactoryProvider;

  @Override
  public void injectMembers(TopicPickerDialogFragment instance) {
    // Android injector set first, through the dialog-fragment helper.
    e_2.a(instance, androidInjectorProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectTopicCategoryListAdapter(instance, topicCategoryListAdapterProvider.get());
    // The view model factory is set last; every provider is resolved once per injectMembers call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public TopicPickerDialogFragment_MembersInjector(
      a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a_2<ThemingManager> themingManagerProvider,
      a_2<UIInteractionHandler> uiInteractionHandlerProvider,
      a_2<TopicPickerListAdapter> topicCategoryListAdapterProvider,
      a_2<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.topicCategoryListAdapterProvider = topicCategoryListAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Forwards to the constructor; keep the parameter order identical.
   */
  public static b<TopicPickerDialogFragment> create(
      a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a_2<ThemingManager> themingManagerProvider,
      a_2<UIInteractionHandler> uiInteractionHandlerProvider,
      a_2<TopicPickerListAdapter> topicCategoryListAdapterProvider,
      a_2<ViewModelFactory> viewModelFactoryProvider) {
    return new TopicPickerDialogFragment_MembersInjector(androidInjectorProvider, themingManagerProvider, uiInteractionHandlerProvider, topicCategoryListAdapterProvider, viewModelFactoryProvider);
  }

  public static void injectThemingManager(TopicPickerDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectTopicCategoryListAdapter(TopicPickerDialogFragment instance,
      TopicPickerListAdapter topicCategoryListAdapter) {
    instance.topicCategoryListAdapter = topicCategoryListAdapter;
  }

  public static void injectUiInteractionHandler(TopicPickerDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectViewModelFactory(TopicPickerDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
