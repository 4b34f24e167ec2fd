/*
 * Binds a swipeable row whose surface shows a title and subtitle colored from observed theme
 * colors, and it includes an action row binding. Two local fields are watched: field 0 is the
 * ThemeColors LiveData and field 1 is the included actions binding. Setters and observed changes
 * set dirty bits. executeBindings reads the LiveData's current value, passes the LiveData and the
 * selected flag into the actions binding, colors both text views, and then runs the actions
 * binding's pending work. setLifecycleOwner must be called for LiveData updates to be observed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.res.R;

public class SwipeRowBinding extends SwipeItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots; the root SwipeLayout (slot 0) includes row_favorite_content, whose binding is
    // stored in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"row_favorite_content"},
        new int[] {3},
        new int[] {R.layout.row_favorite_content}
    );
    // The bottom frame, surface and divider are found by id in slots 4 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_bottom_frame, 4);
    sViewsWithIds.put(R.id.swipe_surface, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }

  public SwipeRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SwipeRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 reserves id 0 for the LiveData and id 1 for the actions binding.
    // The second view argument is passed as null rather than taken from a slot.
    super(bindingComponent, root, 2
        , (app.databinding2.IconRowBinding2) bindings[3], null
        , (android.view.View) bindings[6], (com.daimajia.swipe.SwipeLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2], (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
        );
    // Makes the included actions binding a child whose changes arrive as local field 1.
    this.setContainedBinding(this.actions);
    this.swipeLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 appears in both the 0x9 and 0xc masks, so every value is recomputed. The actions
        // binding keeps separate flags and is invalidated on its own.
        mDirtyFlags = 0x8L;
    }
    actions.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (actions.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the observed ThemeColors LiveData; a new value sets bit 0x1.
        return onDataChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
      case 1 :
        // Field 1 is the actions binding; any change in it sets bit 0x2, which keeps a pass
        // pending.
        return onRowChanged((app.databinding2.IconRowBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onDataChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> Data, int dataId) {
    switch (dataId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onRowChanged(app.databinding2.IconRowBinding2 Row, int RowId) {
    switch (RowId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The actions binding receives the same owner so that its LiveData, passed in during
    // executeBindings, is observed as well.
    this.actions.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 177 (colors LiveData) and 35 (selected) are handled; any other id returns false.
    if (177 == variableId) {
      setThemeColorsLive((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
    }
    else if (35 == variableId) {
      setSelected((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setThemeColorsLive(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> ThemeColorsLive) {
    // Registering under field id 0 replaces any previous observer, so only the latest LiveData
    // drives rebinds. A null argument leaves nothing observed.
    updateLiveDataRegistration(0, ThemeColorsLive);
    this.themeColorsLive = ThemeColorsLive;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  public void setSelected(@Nullable java.lang.Boolean Selected) {
    // Bit 0x4 together with invalidateAll forms the 0xc mask that pushes the value into
    // actions.setChecked.
    this.selected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change that arrives during the pass triggers another
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // themeColorsLive
        androidx.lifecycle.LiveData<app.state.ThemeColors> themeColorsLive = this.themeColorsLive;
        // themeColorsLive.value
        app.state.ThemeColors themeColorsLiveValue = null;
        // selected
        java.lang.Boolean selected = this.selected;
        // themeColorsLive.value.primaryActionColor
        int themeColorsLiveValuePrimaryActionColor = 0;
        // themeColorsLive.value.onActionTextColor
        int themeColorsLiveValueOnActionTextColor = 0;
        // themeColorsLive.value.secondaryActionColor
        int themeColorsLiveValueSecondaryActionColor = 0;
        // themeColorsLive.value != null
        boolean themeColorsLiveValueJavaLangObjectNull = false;

    // 0x9 is LiveData or invalidateAll. A null LiveData, or one with a null value, leaves all
    // three colors at 0.
    if ((dirtyFlags & 0x9L) != 0) {
                if (themeColorsLive != null) {
                    // read themeColorsLive.value
                    themeColorsLiveValue = themeColorsLive.getValue();
                }

                // read (themeColorsLive.value != null)
                themeColorsLiveValueJavaLangObjectNull = (themeColorsLiveValue) != (null);
            // The colors are read only when a value exists; otherwise they stay 0.
            if (themeColorsLiveValueJavaLangObjectNull) {
                    // read themeColorsLive.value.secondaryActionColor
                    themeColorsLiveValueSecondaryActionColor = themeColorsLiveValue.getSecondaryActionColor();
                    // read themeColorsLive.value.onActionTextColor
                    themeColorsLiveValueOnActionTextColor = themeColorsLiveValue.getOnActionTextColor();
                    // read themeColorsLive.value.primaryActionColor
                    themeColorsLiveValuePrimaryActionColor = themeColorsLiveValue.getPrimaryActionColor();
            }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.actions.setChecked(selected);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.actions.setLiveState(themeColorsLive);
        // Each color is wrapped in a ColorDrawable for the background. When no value exists, the
        // title and subtitle get color 0 for both background and text.
        ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(themeColorsLiveValuePrimaryActionColor));
        this.titleView.setTextColor(themeColorsLiveValueOnActionTextColor);
        ViewBindingAdapter.setBackground(this.subtitleView, Converters.convertColorToDrawable(themeColorsLiveValueSecondaryActionColor));
        this.subtitleView.setTextColor(themeColorsLiveValueOnActionTextColor);
    }
    // Runs the actions binding's pending work after setChecked and setLiveState have updated it,
    // so the child shows the new values in this same pass.
    androidx.databinding.ViewDataBinding.executeBindingsOn(actions);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): themeColorsLive
      flag 1 (0x2L): actions
      flag 2 (0x4L): selected
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
