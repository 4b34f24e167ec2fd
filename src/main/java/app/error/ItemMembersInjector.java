package app.error;

import app.res.ThemedDialogBuilderFactory;

import dagger.MembersInjector;

public final class ItemMembersInjector implements MembersInjector<ErrorDetailsDialog> {
  public static void injectMember(ErrorDetailsDialog instance,
      ThemedDialogBuilderFactory themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }
}
