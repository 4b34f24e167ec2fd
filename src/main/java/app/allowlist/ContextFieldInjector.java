package app.allowlist;

import deeplink.IntentFactory2;

import dagger.MembersInjector;

/**
 * Sets the injected field on RedirectDialogFragment directly, so the field has to stay visible
 * within this package.
 */
public final class ContextFieldInjector implements MembersInjector<RedirectDialogFragment> {
  public static void injectField(RedirectDialogFragment obj, IntentFactory2 field) {
    obj.clickListener = field;
  }
}
