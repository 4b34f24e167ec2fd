package app.dialogs;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Sets the ThemeColors that IconDialogFragment binds in onCreateView.
 */
public final class IconDialogInjector implements MembersInjector<IconDialogFragment> {
  public static void injectViewModel(IconDialogFragment obj, ThemeColors field) {
    obj.viewModel = field;
  }
}
