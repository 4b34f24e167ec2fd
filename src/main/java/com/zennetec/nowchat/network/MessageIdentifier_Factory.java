/*
 * Supplies MessageIdentifier instances to Dagger. Each one is built from a map, obtained from a
 * single provider, that is keyed by MessageType and whose values are string-keyed maps of objects.
 */
package com.zennetec.nowchat.network;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MessageIdentifier_Factory implements Factory<MessageIdentifier> {
   private final Provider<Map<MessageType, Map<String, Object>>> templateMapProvider;

   @Override
   public MessageIdentifier get() {
      // Fetches the map again on every call, so each identifier gets whatever map the provider
      // returns at that moment.
      return newInstance(templateMapProvider.get());
   }

   public MessageIdentifier_Factory(
           Provider<Map<MessageType, Map<String, Object>>> templateMapProvider) {
      this.templateMapProvider = templateMapProvider;
   }

   public static MessageIdentifier_Factory create(
           Provider<Map<MessageType, Map<String, Object>>> templateMapProvider) {
      return new MessageIdentifier_Factory(templateMapProvider);
   }

   public static MessageIdentifier newInstance(
           Map<MessageType, Map<String, Object>> templateMap) {
      return new MessageIdentifier(templateMap);
   }
}
