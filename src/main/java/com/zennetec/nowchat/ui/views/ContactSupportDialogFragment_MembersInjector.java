/*
 * Fills five fields on an existing ContactSupportDialogFragment: a view-model factory, a
 * FragmentActivity, the UI interaction handler, theming and a ContactSupportManager. The providers
 * are kept from construction, and each is asked once per `injectMembers` call. Its result is
 * passed to a static setter that writes the field directly. The static setters can also be called
 * one at a time by other code in this package that already holds the values.
 */
package com.zennetec.nowchat.ui.views;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Nothing here calls DaggerAppCompatDialogFragment_MembersInjector, so this fragment receives no
 * dispatching injector from this class, unlike the other dialog fragments in this package.
 */
public final class ContactSupportDialogFragment_MembersInjector implements MembersInjector<ContactSupportDialogFragment> {
  /**
   * Supplies the ViewModelProvider.Factory stored in viewModelFactory; which factory comes back
   * depends on the binding behind this provider, not on this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The FragmentActivity stored on the fragment is whatever this provider returns at injection
   * time; it is not read from the fragment itself.
   */
  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<ContactSupportManager> contactSupportManagerProvider;

  public ContactSupportDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ContactSupportManager> contactSupportManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.contactSupportManagerProvider = contactSupportManagerProvider;
  }

  /**
   * Each provider `get` runs just before its own setter, so a provider that throws leaves every
   * later field unset while the earlier writes stay in place.
   */
  @Override
  public void injectMembers(ContactSupportDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentActivity(instance, fragmentActivityProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectContactSupportManager(instance, contactSupportManagerProvider.get());
  }

  /**
   * Wraps the five providers without calling any of them.
   */
  public static MembersInjector<ContactSupportDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ContactSupportManager> contactSupportManagerProvider) {
    return new ContactSupportDialogFragment_MembersInjector(viewModelFactoryProvider, fragmentActivityProvider, uiInteractionHandlerProvider, themingManagerProvider, contactSupportManagerProvider);
  }

  /**
   * Direct field assignments: these fields must be reachable from this package, and each setter
   * accepts null without complaint.
   */
  public static void injectContactSupportManager(
      ContactSupportDialogFragment instance, ContactSupportManager contactSupportManager) {
    instance.contactSupportManager = contactSupportManager;
  }

  public static void injectFragmentActivity(ContactSupportDialogFragment instance,
      FragmentActivity fragmentActivity) {
    instance.fragmentActivity = fragmentActivity;
  }

  public static void injectThemingManager(ContactSupportDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectUiInteractionHandler(ContactSupportDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectViewModelFactory(ContactSupportDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
