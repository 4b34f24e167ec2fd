package app.custommap;

import app.res.ThemedDialogBuilderFactory;
import custommap2.CustomMapAccessibility;

/**
 * Static setters for VenueMapFragment. Each one assigns its argument unchanged. The method names
 * do not match the fields they set.
 */
public final class DetailMembersInjector implements dagger.MembersInjector<VenueMapFragment> {
  /**
   * injectPresenter sets bottomSheetManager.
   */
  public static void injectPresenter(VenueMapFragment instance,
      BottomSheetController bottomSheetManager) {
    instance.bottomSheetManager = bottomSheetManager;
  }

  public static void injectValidator(VenueMapFragment instance,
      CustomMapAccessibility customMapAccessibility) {
    instance.customMapAccessibility = customMapAccessibility;
  }

  /**
   * injectRouter sets customMapTemplateAdapter.
   */
  public static void injectRouter(VenueMapFragment instance,
      InstructionAdapter customMapTemplateAdapter) {
    instance.customMapTemplateAdapter = customMapTemplateAdapter;
  }

  /**
   * injectClient stores the ThemedDialogBuilderFactory in the field named analyticsTracker.
   */
  public static void injectClient(VenueMapFragment instance,
      ThemedDialogBuilderFactory analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
