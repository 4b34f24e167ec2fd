/*
 * Supplies HtmlTransformer objects, which need no dependencies, through one shared factory held in
 * a nested class.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class HtmlTransformer_Factory implements Factory<HtmlTransformer> {
  @Override
  public HtmlTransformer get() {
    return newInstance();
  }

  public static HtmlTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HtmlTransformer newInstance() {
    return new HtmlTransformer();
  }

  /**
   * Loaded on the first create() call. Class initialization runs once, so every caller of create()
   * gets the same factory.
   */
  private static final class InstanceHolder {
    private static final HtmlTransformer_Factory INSTANCE = new HtmlTransformer_Factory();
  }
}
