/*
 * Offers only a static method: it combines a BottomSheetFactory and a BottomSheetViewBinder into a
 * BottomSheetViewManager via IndoorMapModule2.provideBottomSheetController, and throws when the
 * result is null.
 */
package app.factory2;

import ui.bottomsheet.BottomSheetFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import indoormap.fentelin.bottomsheet.BottomSheetViewBinder;
import bottomsheet.BottomSheetViewManager;

public final class ReferenceFactory {
  public static BottomSheetViewManager provideReference(BottomSheetFactory bottomSheetFactory,
      BottomSheetViewBinder viewBinder) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideBottomSheetController(bottomSheetFactory, viewBinder));
  }
}
