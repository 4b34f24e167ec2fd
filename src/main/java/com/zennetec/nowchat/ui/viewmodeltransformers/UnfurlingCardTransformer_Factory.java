/*
 * Supplies UnfurlingCardTransformer objects through one shared factory. `create` always returns
 * the single factory held by the lazily loaded holder class, and every `get` builds a new
 * transformer that needs no dependencies.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class UnfurlingCardTransformer_Factory implements Factory<UnfurlingCardTransformer> {
  @Override
  public UnfurlingCardTransformer get() {
    return newInstance();
  }

  public static UnfurlingCardTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnfurlingCardTransformer newInstance() {
    return new UnfurlingCardTransformer();
  }

  private static final class InstanceHolder {
    private static final UnfurlingCardTransformer_Factory INSTANCE = new UnfurlingCardTransformer_Factory();
  }
}
