/*
 * Keeps the signature screen's divider, container background, icon tint, floating button and
 * included toolbar in step with a LiveData of ThemeColors. setPendingData registers that LiveData
 * as local field 0, sets bit 0x1 and requests a rebind; later emissions set the same bit through
 * onFieldChange. executeBindings takes and clears the bits, reads the current value, applies its
 * colours and hands the LiveData to the toolbar, whose own bindings run last.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.res.ResourceIds2;
import app.res.ViewIds;
import app.photo.picker.SignaturePadState;
import app.state.ThemeColors;
import app.util.ViewUtils;

/**
 * Binds the signature screen colours and toolbar from a LiveData of ThemeColors.
 */
public class SignatureBinding2 extends SignatureBinding {
  private static final IncludedLayouts INCLUDED_LAYOUTS;

  private static final SparseIntArray VIEW_IDS;

  static {
    // Seven slots in all; the view in slot 0 holds the toolbar include, bound into slot 4.
    INCLUDED_LAYOUTS = new IncludedLayouts(7);
    INCLUDED_LAYOUTS.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {4},
            new int[] {ResourceIds2.toolbar_simple});
    // Views found by id rather than by tag, placed in slots 5 and 6.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(ViewIds.signature_container, 5);
    VIEW_IDS.put(ViewIds.signature_view, 6);
  }

  // views
  private final View divider;

  /**
   * Bit 0x1 is the theme LiveData, 0x2 the toolbar child and 0x8 full invalidate. The -1 start is
   * replaced by invalidateAll in the constructor. Guarded by this.
   */
  private long dirtyFlags = -1;

  public SignatureBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private SignatureBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The 2 is the local field count: id 0 for the theme LiveData and id 1 for the toolbar child,
    // as dispatched in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.zennetec.mobilesky.ui.params.input.image.SignatureView) bindings[6]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
        , (ThemedToolbarBinding3) bindings[4]
    );
    this.divider = (android.view.View) bindings[2];
    this.divider.setTag(null);
    this.container.setTag(null);
    this.iconView.setTag(null);
    this.fab.setTag(null);
    // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
    // here.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onMetricsChanged(final LiveData<ThemeColors> Metrics, final int fieldId) {
    switch (fieldId) {
      case 0 :
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
        return true;
    }
    return false;
  }
  /**
   * No mask in executeBindings tests 0x2, so this bit only keeps hasPendingBindings true until the
   * next pass runs the toolbar.
   */
  private boolean onToolbarChanged(final ThemedToolbarBinding3 Toolbar, final int fieldId) {
    switch (fieldId) {
      case 0 :
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
        return true;
    }
    return false;
  }

  @Override
  public void setPendingData(@Nullable final LiveData<ThemeColors> pendingData) {

    // Replaces the observation of any previous LiveData, so emissions reach onMetricsChanged.
    updateLiveDataRegistration(0, pendingData);
    this.mPendingData = pendingData;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the bits under the lock, so a bit set by a concurrent setter is kept for
    // the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> pendingData = this.mPendingData;
    int pendingDataGetValueDividerColor = 0;
    int imageBackgroundColor = 0;
    ThemeColors pendingDataGetValue = null;
    int pendingDataGetValuePrimaryTextColor = 0;
    // Mask 0x9 matches when the theme changed or on a full invalidate.
    if ((dirtyFlags & 0x9L) != 0) {



        if (pendingData != null) {
            // read pendingData.getValue()
            pendingDataGetValue = pendingData.getValue();
        }


        if((dirtyFlags & 0x9L) != 0) {
            // With a null LiveData or value, the three colours stay 0, and colour 0 becomes a
            // transparent ColorDrawable below.
            if(pendingDataGetValue != null) {
                // read pendingData.getValue().dividerColor
                pendingDataGetValueDividerColor = pendingDataGetValue.getDividerColor();
                // read pendingData.getValue().panelBackgroundColor
                imageBackgroundColor = pendingDataGetValue.getPanelBackgroundColor();
                // read pendingData.getValue().primaryTextColor
                pendingDataGetValuePrimaryTextColor = pendingDataGetValue.getPrimaryTextColor();
            }
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(pendingDataGetValueDividerColor));
      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(imageBackgroundColor));
      ViewUtils.tintImageView(this.iconView, pendingDataGetValuePrimaryTextColor);
      // The fab adapter gets the whole ThemeColors value, which is null when none is available.
      BindingAdapters.bindFabTheme(this.fab, pendingDataGetValue);
      // The toolbar receives the LiveData itself, so it can observe it directly.
      this.toolbar.setData(pendingData);
    }
    // Runs the toolbar's bindings after its data was set, in the same pass.
    executeBindingsOn(this.toolbar);
  }

  @Override
  public void setSignature(@Nullable final SignaturePadState Signature) {
    // Only stores the value: no dirty bit, notification or rebind request follows, and
    // executeBindings does not read it.
    this.mSignature = Signature;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites with 0x8 alone, which the 0x9 mask covers, so the next pass rebinds
        // everything; the toolbar is invalidated too.
        dirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onMetricsChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onToolbarChanged((ThemedToolbarBinding3) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    // Id 177 routes to setPendingData and 191 to setSignature; any other id returns false.
    boolean variableSet = true;
    if (177 == variableId) {
      setPendingData((LiveData<ThemeColors>) variable);
    }
    else if (191 == variableId) {
      setSignature((SignaturePadState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
