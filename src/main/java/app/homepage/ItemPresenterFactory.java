/*
 * Dagger-style factory that builds a new ScannerBase on every get(), resolving an AsyncBlobCache
 * from its provider each time; newPresenter builds one directly from an instance.
 */
package app.homepage;

import javax.inject.Provider;
import com.zennetec.mobilesky.utils.AsyncBlobCache;
import dagger.internal.Factory;

public final class ItemPresenterFactory implements Factory<ScannerBase> {
  private final Provider<AsyncBlobCache> utilsProvider;

  public ItemPresenterFactory(Provider<AsyncBlobCache> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static ItemPresenterFactory create(Provider<AsyncBlobCache> utilsProvider) {
    return new ItemPresenterFactory(utilsProvider);
  }

  public static ScannerBase newPresenter(AsyncBlobCache utils) {
    return new ScannerBase(utils);
  }

  @Override
  public ScannerBase get() {
    return newPresenter(utilsProvider.get());
  }
}
