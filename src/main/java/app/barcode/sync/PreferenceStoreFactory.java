/*
 * Builds a ReferenceListViewModel for Dagger. get() resolves the ServerVersion and SgvItemMapper
 * providers but hands over the document loader and ReferenceListRepository providers unresolved,
 * so the view model can obtain them when it needs them. create wraps all four providers.
 */
package app.barcode.sync;

import app.core2.ReferenceListRepository;
import app.core2.ServerVersion;
import app.misalio.MisaLioDocumentLoader;

import com.zennetec.mobilesky.utils.SgvItemMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PreferenceStoreFactory implements Factory<ReferenceListViewModel> {
  private final Provider<MisaLioDocumentLoader> contextProvider;

  private final Provider<ServerVersion> settingsProvider;

  private final Provider<ReferenceListRepository> accountProvider;

  private final Provider<SgvItemMapper> cryptoProvider;

  public PreferenceStoreFactory(Provider<MisaLioDocumentLoader> contextProvider,
      Provider<ServerVersion> settingsProvider, Provider<ReferenceListRepository> accountProvider,
      Provider<SgvItemMapper> cryptoProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.accountProvider = accountProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public ReferenceListViewModel get() {
    // A new view model is built on every call, and the two unresolved providers are the same
    // objects for all of them.
    return newInstance(contextProvider, settingsProvider.get(), accountProvider, cryptoProvider.get());
  }

  public static PreferenceStoreFactory create(Provider<MisaLioDocumentLoader> contextProvider,
      Provider<ServerVersion> settingsProvider, Provider<ReferenceListRepository> accountProvider,
      Provider<SgvItemMapper> cryptoProvider) {
    return new PreferenceStoreFactory(contextProvider, settingsProvider, accountProvider, cryptoProvider);
  }

  /**
   * Parameters one and three must be providers; the second and fourth are ready instances, in the
   * order the view model constructor takes them.
   */
  public static ReferenceListViewModel newInstance(Provider<MisaLioDocumentLoader> context,
      ServerVersion settings, Provider<ReferenceListRepository> accountProvider,
      SgvItemMapper crypto) {
    return new ReferenceListViewModel(context, settings, accountProvider, crypto);
  }
}
