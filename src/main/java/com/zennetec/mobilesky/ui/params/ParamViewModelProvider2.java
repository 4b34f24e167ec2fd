/*
 * Dagger factory for MultiEntryParamViewModel with no dependencies. create returns one shared
 * factory held in a holder class that is initialized on first use, and each get builds a new view
 * model.
 */
package com.zennetec.mobilesky.ui.params;

import dagger.internal.Factory;

public final class ParamViewModelProvider2 implements Factory<MultiEntryParamViewModel> {
  @Override
  public MultiEntryParamViewModel get() {
    return newInstance();
  }

  public static ParamViewModelProvider2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiEntryParamViewModel newInstance() {
    return new MultiEntryParamViewModel();
  }

  private static final class InstanceHolder {
    private static final ParamViewModelProvider2 INSTANCE = new ParamViewModelProvider2();
  }
}
