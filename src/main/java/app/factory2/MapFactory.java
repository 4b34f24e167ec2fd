/*
 * Offers only a static method, which builds a BottomSheetViewBinder from six collaborators through
 * IndoorMapModule2.provideBottomSheetViewBinder. Callers must supply every argument themselves.
 * The result has the type that ReferenceFactory takes as viewBinder.
 */
package app.factory2;

import app.core2.ServerVersion;
import theming.BottomSheetThemingManager;
import bottomsheet.FloorAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import editlocation.LocationNameLabels;
import indoormap.fentelin.bottomsheet.BottomSheetViewBinder;
import map.logging.MapEventHandler;
import valrolix.SgvViewFactory;

public final class MapFactory {
  public static BottomSheetViewBinder provideMap(SgvViewFactory viewFactory,
      MapEventHandler eventHandler, BottomSheetThemingManager textFormatter, LocationNameLabels nameLabels,
      FloorAdapter floorAdapter, ServerVersion serverVersion) {
    // The arguments go to the module in parameter order, and a null result throws.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideBottomSheetViewBinder(viewFactory, eventHandler, textFormatter, nameLabels, floorAdapter, serverVersion));
  }
}
