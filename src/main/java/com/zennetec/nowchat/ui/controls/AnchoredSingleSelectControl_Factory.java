/*
 * Supplies AnchoredSingleSelectControl objects, which take no dependencies, through one factory
 * object shared by every type-argument pair; each get() still builds a new control.
 */
package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.ui.BindableViewHolder;

import dagger.internal.Factory;

public final class AnchoredSingleSelectControl_Factory<T, VH extends BindableViewHolder<? super T>> implements Factory<AnchoredSingleSelectControl<T, VH>> {
  @Override
  public AnchoredSingleSelectControl<T, VH> get() {
    return newInstance();
  }

  public static <T, VH extends BindableViewHolder<? super T>> AnchoredSingleSelectControl_Factory<T, VH> create(
      ) {
    // The unchecked cast works because the factory holds no fields tied to T or VH, and generics
    // are erased at run time, so one object serves every pairing.
    return (AnchoredSingleSelectControl_Factory<T, VH>) InstanceHolder.INSTANCE;
  }

  public static <T, VH extends BindableViewHolder<? super T>> AnchoredSingleSelectControl<T, VH> newInstance(
      ) {
    return new AnchoredSingleSelectControl<T, VH>();
  }

  /**
   * The JVM initializes this holder on the first create() call and runs class initialization once,
   * so INSTANCE is built lazily and only once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final AnchoredSingleSelectControl_Factory<?, ?> INSTANCE = new AnchoredSingleSelectControl_Factory<Object, BindableViewHolder<Object>>();
  }
}
