/*
 * Dagger factory that builds a SnackbarPresenter from a SnackbarAlertGrouper and an
 * OfflineModeManager, taken from its first and second providers in that order.
 */
package app.navigation3;

import app.res.OfflineModeManager;
import app.snackbar.SnackbarAlertGrouper;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PairedDependencyFactory implements Factory<SnackbarPresenter> {
  private final Provider<SnackbarAlertGrouper> firstProvider;

  private final Provider<OfflineModeManager> secondProvider;

  public PairedDependencyFactory(Provider<SnackbarAlertGrouper> firstProvider,
      Provider<OfflineModeManager> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SnackbarPresenter get() {
    // Both providers are read again and a new SnackbarPresenter is built on every call.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static PairedDependencyFactory create(Provider<SnackbarAlertGrouper> firstProvider,
      Provider<OfflineModeManager> secondProvider) {
    return new PairedDependencyFactory(firstProvider, secondProvider);
  }

  // Argument order matches the presenter's constructor: the grouper first, the offline manager
  // second.
  public static SnackbarPresenter newInstance(SnackbarAlertGrouper first,
      OfflineModeManager second) {
    return new SnackbarPresenter(first, second);
  }
}
