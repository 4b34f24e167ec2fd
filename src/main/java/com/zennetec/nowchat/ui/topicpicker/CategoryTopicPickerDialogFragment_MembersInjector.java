package com.zennetec.nowchat.ui.topicpicker;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.viewmodel.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.e_2;

import jx.a_2;

import qv.b;

/**
 * Sets the injected fields of CategoryTopicPickerDialogFragment from five providers, Android
 * injector first.
 */
public final class CategoryTopicPickerDialogFragment_MembersInjector implements
    b<CategoryTopicPickerDialogFragment> {
  private final a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final a_2<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider;

  private final a_2<ThemingManager> themingManagerProvider;

  private final a_2<UIInteractionHandler> uiInteractionHandlerProvider;

  private final a_2<ViewModelFactory> viewModelFactoryProvider;

  @Override
  public void injectMembers(CategoryTopicPickerDialogFragment instance) {
    // Uses the dialog-fragment injector helper, not the one used for plain fragments.
    e_2.a(instance, androidInjectorProvider.get());
    // The adapter provider is resolved on each injection, so a new fragment instance may receive a
    // new adapter.
    injectTopicPickerListAdapter(instance, topicPickerListAdapterProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public CategoryTopicPickerDialogFragment_MembersInjector(
      a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a_2<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      a_2<ThemingManager> themingManagerProvider,
      a_2<UIInteractionHandler> uiInteractionHandlerProvider,
      a_2<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.topicPickerListAdapterProvider = topicPickerListAdapterProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Forwards to the constructor; parameter order must stay in step with it.
   */
  public static b<CategoryTopicPickerDialogFragment> create(
      a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a_2<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      a_2<ThemingManager> themingManagerProvider,
      a_2<UIInteractionHandler> uiInteractionHandlerProvider,
      a_2<ViewModelFactory> viewModelFactoryProvider) {
    return new CategoryTopicPickerDialogFragment_MembersInjector(androidInjectorProvider, topicPickerListAdapterProvider, themingManagerProvider, uiInteractionHandlerProvider, viewModelFactoryProvider);
  }

  public static void injectThemingManager(CategoryTopicPickerDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectTopicPickerListAdapter(CategoryTopicPickerDialogFragment instance,
      CategoryTopicPickerListAdapter topicPickerListAdapter) {
    instance.topicPickerListAdapter = topicPickerListAdapter;
  }

  public static void injectUiInteractionHandler(CategoryTopicPickerDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectViewModelFactory(CategoryTopicPickerDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
