/*
 * Dagger factory handing out a new MultiEntryCountViewModel from each get or create call;
 * getInstance returns one shared factory built on first use by the holder class.
 */
package com.zennetec.mobilesky.ui.params;

import dagger.internal.Factory;

public final class ParamViewModelProvider implements Factory<MultiEntryCountViewModel> {

  public static ParamViewModelProvider getInstance() {
    return ParamViewModelProviderHolder.INSTANCE;
  }

  public static MultiEntryCountViewModel create() {
    return new MultiEntryCountViewModel();
  }

  @Override
  public MultiEntryCountViewModel get()
  {
    return create();
  }

  private static final class ParamViewModelProviderHolder {

    private static final ParamViewModelProvider INSTANCE = new ParamViewModelProvider();
  }

}
