/*
 * Gives an IconDialogFragment its viewModel field, a ThemeColors taken from the Provider, which
 * onCreateView later sets as the binding's theme; injection must therefore precede view creation.
 */
package app.dialogs;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class IconDialogInjector implements MembersInjector<IconDialogFragment> {
  private final javax.inject.Provider<ThemeColors> fieldProvider;

  public IconDialogInjector(javax.inject.Provider<ThemeColors> fieldProvider) {
    this.fieldProvider = fieldProvider;
  }

  public static MembersInjector<IconDialogFragment> create(javax.inject.Provider<ThemeColors> fieldProvider) {
    return new IconDialogInjector(fieldProvider);
  }

  @Override
  public void injectMembers(IconDialogFragment instance) {
    injectViewModel(instance, fieldProvider.get());
  }

  public static void injectViewModel(IconDialogFragment obj, ThemeColors field) {
    obj.viewModel = field;
  }
}
