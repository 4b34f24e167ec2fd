/*
 * Fills the themedAlertDialog field of an ErrorDetailsDialog: injectMembers takes a factory from
 * the provider on every call and passes it to the static injectMember, which can also be called
 * directly with a factory already at hand.
 */
package app.error;

import app.res.ThemedDialogBuilderFactory;

import dagger.MembersInjector;

public final class ItemMembersInjector implements MembersInjector<ErrorDetailsDialog> {
  private final javax.inject.Provider<ThemedDialogBuilderFactory> themedAlertDialogProvider;

  public ItemMembersInjector(javax.inject.Provider<ThemedDialogBuilderFactory> themedAlertDialogProvider) {
    this.themedAlertDialogProvider = themedAlertDialogProvider;
  }

  public static MembersInjector<ErrorDetailsDialog> create(javax.inject.Provider<ThemedDialogBuilderFactory> themedAlertDialogProvider) {
    return new ItemMembersInjector(themedAlertDialogProvider);
  }

  @Override
  public void injectMembers(ErrorDetailsDialog instance) {
    injectMember(instance, themedAlertDialogProvider.get());
  }

  public static void injectMember(ErrorDetailsDialog instance,
      ThemedDialogBuilderFactory themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }
}
