/*
 * Makes a fresh SkillCardNDSOutputCard on every get(); the card needs no dependencies, so create()
 * hands out one shared factory.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;

public final class SkillCardNDSOutputCard_Factory implements Factory<SkillCardNDSOutputCard> {
  @Override
  public SkillCardNDSOutputCard get() {
    return newInstance();
  }

  public static SkillCardNDSOutputCard_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SkillCardNDSOutputCard newInstance() {
    return new SkillCardNDSOutputCard();
  }

  /**
   * The nested holder builds INSTANCE when create() first touches it, and every later call returns
   * that same object.
   */
  private static final class InstanceHolder {
    private static final SkillCardNDSOutputCard_Factory INSTANCE = new SkillCardNDSOutputCard_Factory();
  }
}
