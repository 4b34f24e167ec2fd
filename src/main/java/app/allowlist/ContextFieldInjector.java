/*
 * Fills the clickListener field of a RedirectDialogFragment with an IntentFactory2 taken from a
 * Provider, either through injectMembers or by calling the static injectField directly.
 */
package app.allowlist;

import deeplink.IntentFactory2;

import dagger.MembersInjector;

public final class ContextFieldInjector implements MembersInjector<RedirectDialogFragment> {
  private final javax.inject.Provider<IntentFactory2> fieldProvider;

  public ContextFieldInjector(javax.inject.Provider<IntentFactory2> fieldProvider) {
    this.fieldProvider = fieldProvider;
  }

  public static MembersInjector<RedirectDialogFragment> create(javax.inject.Provider<IntentFactory2> fieldProvider) {
    return new ContextFieldInjector(fieldProvider);
  }

  @Override
  public void injectMembers(RedirectDialogFragment instance) {
    // A fresh get() runs on each injection, so whether instances are shared depends on the
    // supplied Provider.
    injectField(instance, fieldProvider.get());
  }

  public static void injectField(RedirectDialogFragment obj, IntentFactory2 field) {
    obj.clickListener = field;
  }
}
