/*
 * Supplies AuxiliaryMessageHandler objects for Dagger by pairing a Moshi JsonAdapter for
 * string-keyed maps of objects with a StandardSearchResultRepo. Get resolves both providers in
 * turn before calling the handler's constructor through newInstance.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.squareup.moshi.JsonAdapter;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuxiliaryMessageHandler_Factory implements Factory<AuxiliaryMessageHandler> {
   /**
    * Provides an adapter already typed to Map<String, Object>, so the handler receives a ready
    * adapter rather than a Moshi instance.
    */
   private final Provider<JsonAdapter<Map<String, Object>>> adapterProvider;
   private final Provider<StandardSearchResultRepo> standardSearchResultRepoProvider;

   @Override
   public AuxiliaryMessageHandler get() {
      // Resolves the adapter first and then the repo, in the constructor's order, and builds a new
      // handler per call.
      return newInstance(adapterProvider.get(), standardSearchResultRepoProvider.get());
   }

   public AuxiliaryMessageHandler_Factory(Provider<JsonAdapter<Map<String, Object>>> adapterProvider,
                                          Provider<StandardSearchResultRepo> standardSearchResultRepoProvider) {
      this.adapterProvider = adapterProvider;
      this.standardSearchResultRepoProvider = standardSearchResultRepoProvider;
   }

   public static AuxiliaryMessageHandler_Factory create(
           Provider<JsonAdapter<Map<String, Object>>> adapterProvider,
           Provider<StandardSearchResultRepo> standardSearchResultRepoProvider) {
      return new AuxiliaryMessageHandler_Factory(adapterProvider, standardSearchResultRepoProvider);
   }

   public static AuxiliaryMessageHandler newInstance(
           JsonAdapter<Map<String, Object>> adapter,
           StandardSearchResultRepo standardSearchResultRepo) {
      return new AuxiliaryMessageHandler(adapter, standardSearchResultRepo);
   }
}
