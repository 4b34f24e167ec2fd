/*
 * Static helper that asks IndoorMapModule2 for a FentelinConductor built from a provider resolver
 * and a document provider, rejecting a null result.
 */
package app.factory2;

import app.document2.FentelinConductor;

import app.indoormap.report.MapDocumentProvider;

import map.provider.MapProviderResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CombinedFactory {
   public static FentelinConductor provide(MapProviderResolver providerResolver, MapDocumentProvider documentProvider) {
      return Preconditions.checkNotNull(IndoorMapModule2.INSTANCE.provideIndoorMapLauncher(providerResolver, documentProvider));
   }
}
