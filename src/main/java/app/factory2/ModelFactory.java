/*
 * Produces MoreActionItemClickUseCase from a MapLegendMapper and a DrareVelMapper via
 * IndoorMapModule2.provideHandleMoreActionSelectableItemClickedUseCase. get resolves both
 * providers and delegates to the static method, which adds the null check.
 */
package app.factory2;

import app.mapui.DrareVelMapper;
import app.mapui.MapLegendMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.permission2.MoreActionItemClickUseCase;

public final class ModelFactory implements Factory<MoreActionItemClickUseCase> {
  private final Provider<MapLegendMapper> contextProvider;

  private final Provider<DrareVelMapper> dataProvider;

  public ModelFactory(Provider<MapLegendMapper> contextProvider,
      Provider<DrareVelMapper> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public MoreActionItemClickUseCase get() {
    // The legend mapper is resolved before the DrareVelMapper on each call.
    return provideModel(contextProvider.get(), dataProvider.get());
  }

  public static ModelFactory create(Provider<MapLegendMapper> contextProvider,
      Provider<DrareVelMapper> dataProvider) {
    return new ModelFactory(contextProvider, dataProvider);
  }

  public static MoreActionItemClickUseCase provideModel(MapLegendMapper context,
      DrareVelMapper data) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideHandleMoreActionSelectableItemClickedUseCase(context, data));
  }
}
