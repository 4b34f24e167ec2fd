/*
 * Fills four fields of a VenueMapFragment. injectMembers resolves the BottomSheetController,
 * CustomMapAccessibility, InstructionAdapter and ThemedDialogBuilderFactory providers in that
 * order. It writes each value straight into its field through a static method. The static methods
 * take ready values, so one field can be set without any provider. The direct writes need those
 * fields to stay non-private and non-final.
 */
package app.custommap;

import app.res.ThemedDialogBuilderFactory;
import custommap2.CustomMapAccessibility;

public final class DetailMembersInjector implements dagger.MembersInjector<VenueMapFragment> {
  private final javax.inject.Provider<BottomSheetController> bottomSheetManagerProvider;
  private final javax.inject.Provider<CustomMapAccessibility> customMapAccessibilityProvider;
  private final javax.inject.Provider<InstructionAdapter> customMapTemplateAdapterProvider;
  private final javax.inject.Provider<ThemedDialogBuilderFactory> analyticsTrackerProvider;

  public DetailMembersInjector(javax.inject.Provider<BottomSheetController> bottomSheetManagerProvider, javax.inject.Provider<CustomMapAccessibility> customMapAccessibilityProvider, javax.inject.Provider<InstructionAdapter> customMapTemplateAdapterProvider, javax.inject.Provider<ThemedDialogBuilderFactory> analyticsTrackerProvider) {
    this.bottomSheetManagerProvider = bottomSheetManagerProvider;
    this.customMapAccessibilityProvider = customMapAccessibilityProvider;
    this.customMapTemplateAdapterProvider = customMapTemplateAdapterProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static dagger.MembersInjector<VenueMapFragment> create(javax.inject.Provider<BottomSheetController> bottomSheetManagerProvider, javax.inject.Provider<CustomMapAccessibility> customMapAccessibilityProvider, javax.inject.Provider<InstructionAdapter> customMapTemplateAdapterProvider, javax.inject.Provider<ThemedDialogBuilderFactory> analyticsTrackerProvider) {
    return new DetailMembersInjector(bottomSheetManagerProvider, customMapAccessibilityProvider, customMapTemplateAdapterProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(VenueMapFragment instance) {
    // If a provider throws, the sequence stops there. Fields already written keep their new
    // values, and later ones are not touched.
    injectPresenter(instance, bottomSheetManagerProvider.get());
    injectValidator(instance, customMapAccessibilityProvider.get());
    injectRouter(instance, customMapTemplateAdapterProvider.get());
    injectClient(instance, analyticsTrackerProvider.get());
  }

  public static void injectPresenter(VenueMapFragment instance,
      BottomSheetController bottomSheetManager) {
    instance.bottomSheetManager = bottomSheetManager;
  }

  public static void injectValidator(VenueMapFragment instance,
      CustomMapAccessibility customMapAccessibility) {
    // Plain assignment, so calling this again replaces the previous CustomMapAccessibility without
    // any check.
    instance.customMapAccessibility = customMapAccessibility;
  }

  public static void injectRouter(VenueMapFragment instance,
      InstructionAdapter customMapTemplateAdapter) {
    // The InstructionAdapter value is stored in the field customMapTemplateAdapter, whatever this
    // method is called.
    instance.customMapTemplateAdapter = customMapTemplateAdapter;
  }

  public static void injectClient(VenueMapFragment instance,
      ThemedDialogBuilderFactory analyticsTracker) {
    // Same direct-write pattern: the ThemedDialogBuilderFactory is stored in analyticsTracker.
    instance.analyticsTracker = analyticsTracker;
  }
}
