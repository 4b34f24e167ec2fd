/*
 * Supplies dependency-free MultiLinkTransformer objects through a single shared factory.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class MultiLinkTransformer_Factory implements Factory<MultiLinkTransformer> {
  @Override
  public MultiLinkTransformer get() {
    return newInstance();
  }

  public static MultiLinkTransformer_Factory create() {
    // Returns the same factory every time; it is created once, when InstanceHolder is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static MultiLinkTransformer newInstance() {
    // Still a new transformer per call; only the factory is shared.
    return new MultiLinkTransformer();
  }

  private static final class InstanceHolder {
    private static final MultiLinkTransformer_Factory INSTANCE = new MultiLinkTransformer_Factory();
  }
}
