/*
 * Drives a screen made of a banner, a divider, a fragment container and two included layouts from
 * three inputs: a LiveData of theme colors, a LiveData of Boolean and a scan view model. Each
 * setter or LiveData change sets a bit in dirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, recolors the banner and divider, pushes values into the included
 * bindings and then runs them. invalidateAll and hasPendingBindings also reach into both includes,
 * and setLifecycleOwner passes the owner down to them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import app.res.R2;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;

/**
 * Binds a screen with a banner, a divider and two included layouts, coloring them from ItemState
 * and forwarding state to the includes.
 */
public class BannerScreenBinding extends BannerLayoutBinding {
  /**
   * Seven binding slots: slot 0 is the root, and it hosts the toolbar include bound at slot 4.
   * Slot 2 hosts the bottom-sheet include bound at slot 5.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps views that have an id but no binding expression to slot 6, so mapBindings can hand them
   * to the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_simple"},
        new int[] {4},
        new int[] {R2.LayoutIds.toolbar_simple});
    sIncludes.setIncludes(2, 
        new String[] {"parameter_barcode_multi_bottom_sheet"},
        new int[] {5},
        new int[] {R2.LayoutIds.parameter_barcode_multi_bottom_sheet});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R2.ViewIds.fragment_container, 6);
  }

  /**
   * One bit per input: 0x1 is the colors LiveData, 0x2 and 0x4 the two included bindings, 0x8 the
   * Boolean LiveData, 0x10 the view model and 0x20 a full refresh. Starting at -1 marks everything
   * dirty until the constructor's invalidateAll replaces it.
   */
  private long dirtyFlags = -1L;

  public BannerScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns the seven-element array whose indices the
    // private constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BannerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 4 as the count of observable local slots, matching ids 0 to 3 in onFieldChange.
    // Clearing the tags removes the markers mapBindings used. setContainedBinding links each
    // include to this binding before invalidateAll schedules the first pass.
    super(bindingComponent, root, 4, (BannerMessageView) bindings[1], (CoordinatorLayout) bindings[2], (ConstraintLayout) bindings[0], (SectionBinding3) bindings[5], (View) bindings[3], (FragmentContainerView) bindings[6], (ThemedToolbarBinding3) bindings[4]);
    this.bannerView.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.contentLayout.setTag(null);
    setContainedBinding(this.toolbarInclude);
    this.divider.setTag(null);
    setContainedBinding(this.poiHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing into them, so only 0x20 is left. Every mask tested in
      // executeBindings contains 0x20, so the next pass refreshes all views.
      dirtyFlags = 0x20L;
    }
    poiHeader.invalidateAll();
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in either included binding also counts, since executeBindings runs both
    // includes as its last step.
    if (poiHeader.hasPendingBindings()) {
      return true;
    }
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match those each setter sends to notifyPropertyChanged. An unknown id returns
    // false, telling the caller this layout has no such variable.
    if (177 == variableId) {
      setReservation((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
    }
    else if (66 == variableId) {
      setIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
    }
    else if (191 == variableId) {
      setMapState((app.barcode.multigroupscan.BarcodeMultiScanViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReservation(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> Reservation) {
    // Registers slot 0 on the new LiveData and drops the observer on the previous one, so later
    // value changes arrive through onFieldChange.
    updateLiveDataRegistration(0, Reservation);
    this.mReservation = Reservation;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  public void setIsLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading) {
    // Stored in mScanning under slot 3. Its 0x8 bit feeds only toolbarInclude.setExpanded.
    updateLiveDataRegistration(3, IsLoading);
    this.mScanning = IsLoading;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setMapState(@Nullable app.barcode.multigroupscan.BarcodeMultiScanViewModel MapState) {
    // No LiveData registration happens here, so changes inside the view model do not trigger a
    // rebind; only calling this setter again does.
    this.mMapState = MapState;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included bindings keep their own LiveData observers, so they need the same owner to
    // follow the lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    poiHeader.setLifecycleOwner(lifecycleOwner);
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids come from the updateLiveDataRegistration calls and the two included bindings.
    // Returning true makes ViewDataBinding schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeStatusModel((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
      case 1 :
        return onChangeToolbarBinding((app.databinding2.SectionBinding3) object, fieldId);
      case 2 :
        return onChangeBarcodeSheetBinding((app.databinding2.ThemedToolbarBinding3) object, fieldId);
      case 3 :
        return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeStatusModel(androidx.lifecycle.LiveData<app.state.ThemeColors> object, int fieldId) {
    // fieldId 0 is how a whole-object change, such as a new LiveData value, is reported. Any other
    // property id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeToolbarBinding(app.databinding2.SectionBinding3 object, int fieldId) {
    // No mask in executeBindings tests 0x2 or 0x4. These bits only keep hasPendingBindings true
    // until the next pass clears them.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBarcodeSheetBinding(app.databinding2.ThemedToolbarBinding3 object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
      // for a later pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<app.state.ThemeColors> reservation = this.mReservation;
    java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue = null;
    int backgroundColorInt = 0;
    app.state.ThemeColors reservationGetValueGetDynamicDivider = null;
    int dynamicDividerColor = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> loading = this.mScanning;
    app.barcode.multigroupscan.BarcodeMultiScanViewModel mapState = this.mMapState;

    // Runs on a new colors LiveData, a new value in it, or a full refresh. If the LiveData or its
    // value is null, both colors stay 0, which convertColorToDrawable turns into a fully
    // transparent background.
    if ((dirtyFlags & 0x21L) != 0) {
      // read reservation.getValue()
      reservationGetValueGetDynamicDivider = (reservation != null) ? reservation.getValue() : null;


      if (reservationGetValueGetDynamicDivider != null) {
        // read reservation.getValue().getBackgroundColor()
        backgroundColorInt = reservationGetValueGetDynamicDivider.getBackgroundColor();
        // read reservation.getValue().getDynamicDividerColor()
        dynamicDividerColor = reservationGetValueGetDynamicDivider.getDynamicDividerColor();
      }
    }
    // The Boolean is read but not unboxed, so a null value reaches setExpanded as null.
    if ((dirtyFlags & 0x28L) != 0) {

      // read loading.getValue()
      androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue = (loading != null) ? loading.getValue() : null;
    }

    if ((dirtyFlags & 0x21L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerView, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColorInt));
      app.binding.BindingAdapters.bindBannerTheme(this.bannerView, reservationGetValueGetDynamicDivider);
      this.toolbarInclude.setScreenState(reservationGetValueGetDynamicDivider);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dynamicDividerColor));
      // The included binding receives the LiveData itself, not its current value.
      this.poiHeader.setData(reservation);
    }
    // Example: after setMapState alone the flags are 0x10, so of the three blocks only this one
    // runs, and the banner and divider colors are left as they were.
    if ((dirtyFlags & 0x30L) != 0) {

      this.toolbarInclude.setSection(mapState);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      this.toolbarInclude.setExpanded(androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue);
    }
    // Runs the included bindings after their variables were set above, so their views reflect this
    // pass. This happens on every pass, whatever bits were set.
    executeBindingsOn(poiHeader);
    executeBindingsOn(toolbarInclude);
  }
}
