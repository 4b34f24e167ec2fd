/*
 * Builds CarouselViewModel objects for Dagger; the view model takes no arguments, so each get()
 * returns a new one from its no-argument constructor.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;

public final class CarouselViewModel_Factory implements Factory<CarouselViewModel> {
  @Override
  public CarouselViewModel get() {
    return newInstance();
  }

  public static CarouselViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarouselViewModel newInstance() {
    return new CarouselViewModel();
  }

  /**
   * This lazy holder creates the single factory instance when create() first touches the class.
   */
  private static final class InstanceHolder {
    private static final CarouselViewModel_Factory INSTANCE = new CarouselViewModel_Factory();
  }
}
