package app.barcode.sync;

import app.core2.ReferenceListRepository;
import app.core2.ServerVersion;
import app.misalio.MisaLioDocumentLoader;

import com.zennetec.mobilesky.utils.SgvItemMapper;

import jx.a_2;

import sv.e_2;

/**
 * Builds a ReferenceListViewModel on each get().
 */
public final class PreferenceStoreFactory implements e_2<ReferenceListViewModel> {
  private final a_2<MisaLioDocumentLoader> contextProvider;

  private final a_2<ServerVersion> settingsProvider;

  private final a_2<ReferenceListRepository> accountProvider;

  private final a_2<SgvItemMapper> cryptoProvider;

  public PreferenceStoreFactory(a_2<MisaLioDocumentLoader> contextProvider,
      a_2<ServerVersion> settingsProvider, a_2<ReferenceListRepository> accountProvider,
      a_2<SgvItemMapper> cryptoProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.accountProvider = accountProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public ReferenceListViewModel get() {
    // The loader and the reference list repository stay as providers; the server version and the
    // mapper are resolved now.
    return newInstance(contextProvider, settingsProvider.get(), accountProvider, cryptoProvider.get());
  }

  public static PreferenceStoreFactory create(a_2<MisaLioDocumentLoader> contextProvider,
      a_2<ServerVersion> settingsProvider, a_2<ReferenceListRepository> accountProvider,
      a_2<SgvItemMapper> cryptoProvider) {
    return new PreferenceStoreFactory(contextProvider, settingsProvider, accountProvider, cryptoProvider);
  }

  public static ReferenceListViewModel newInstance(a_2<MisaLioDocumentLoader> context,
      ServerVersion settings, a_2<ReferenceListRepository> accountProvider,
      SgvItemMapper crypto) {
    return new ReferenceListViewModel(context, settings, accountProvider, crypto);
  }
}
