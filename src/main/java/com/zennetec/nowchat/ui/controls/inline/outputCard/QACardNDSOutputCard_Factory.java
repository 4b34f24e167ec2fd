/*
 * Produces a new QACardNDSOutputCard on each get(); the card takes no dependencies, so one shared
 * factory serves all callers.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;

public final class QACardNDSOutputCard_Factory implements Factory<QACardNDSOutputCard> {
  @Override
  public QACardNDSOutputCard get() {
    return newInstance();
  }

  public static QACardNDSOutputCard_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QACardNDSOutputCard newInstance() {
    return new QACardNDSOutputCard();
  }

  /**
   * The holder class initializes INSTANCE on the first call to create(), so every caller receives
   * the same factory.
   */
  private static final class InstanceHolder {
    private static final QACardNDSOutputCard_Factory INSTANCE = new QACardNDSOutputCard_Factory();
  }
}
