/*
 * Binds a NavigationView to theme colours and to an observed LiveData Boolean. Setters and the
 * LiveData observer set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * those bits and recomputes only what they touch. The Boolean chooses between the theme's checked
 * and unchecked background colours. The theme's item text colour is reapplied only when the theme
 * changes or everything is invalidated, not when only the Boolean changes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.google.android.material.navigation.NavigationView;

public class NavigationDrawerBinding extends SideNavBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 means the LiveData or its value changed, 0x2 the theme changed and 0x4 full
   * invalidation; 0x8 and 0x10 are set only inside executeBindings to record which background
   * colour was chosen. The initial -1 is overwritten by invalidateAll at the end of the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  public NavigationDrawerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (NavigationView) bindings[0]
        );

        this.navigationView.setTag(null);

        setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // Any other variable id returns false, telling the caller this layout does not declare it.
    if (176 == variableId) {
      setDocument((ThemeColors) value);
    } else if (66 == variableId) {
      setLoading((LiveData<Boolean>) value);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onEnabledChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Local field 0 is the LiveData registered in setLoading; field id 0 means its value changed,
   * which sets the same 0x1 bit as a new LiveData, so executeBindings reads the Boolean again.
   */
  private boolean onEnabledChanged(LiveData<Boolean> Enabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLoading(@Nullable LiveData<Boolean> drawerOpen) {
    // Swaps the observer from the previous LiveData to this one, and null only removes it; values
    // are delivered once a LifecycleOwner is set on the binding.
    updateLiveDataRegistration(0, drawerOpen);
    this.drawerOpen = drawerOpen;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setDocument(@Nullable ThemeColors screenTheme) {
    this.screenTheme = screenTheme;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so any bits set while binding runs schedule another
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors screenTheme = this.screenTheme;
    LiveData<Boolean> drawerOpen = this.drawerOpen;
    int checkedBackgroundColor = 0;
    int itemTextColor = 0;
    boolean enabled = false;
    int uncheckedBackgroundColor = 0;

    if ((dirtyFlags & 0x6L) != 0) {



        if (screenTheme != null) {
          // read screenTheme.itemTextColor
          itemTextColor = screenTheme.getItemTextColor();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {



            // A null LiveData or a null value unboxes to false, which selects the unchecked
            // background.
            if (drawerOpen != null) {
              // read getValue()
              enabled = safeUnbox(drawerOpen.getValue());
            }
            // Example: calling only setDocument gives 0x2, so the 0x7 test passes; if the Boolean
            // is true, 0x10 is added, so only checkedBackgroundColor is read below and applied.
            if((dirtyFlags & 0x7L) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
    }
    if ((dirtyFlags & 0x18L) != 0) {



        if ((dirtyFlags & 0x10L) != 0) {

                if (screenTheme != null) {
                  // read screenTheme.checkedBackgroundColor
                  checkedBackgroundColor = screenTheme.getCheckedBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (screenTheme != null) {
                  // read screenTheme.uncheckedBackgroundColor
                  uncheckedBackgroundColor = screenTheme.getUncheckedBackgroundColor();
                }
        }
    }
    int backgroundColor = 0;
    if ((dirtyFlags & 0x7L) != 0) {

            // read enabled ? checked : unchecked
            backgroundColor = enabled ? checkedBackgroundColor : uncheckedBackgroundColor;
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With a null theme the chosen colour stays 0, giving a fully transparent ColorDrawable.
      ViewBindingAdapter.setBackground(this.navigationView, Converters.convertColorToDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.navigationView.setItemTextColor(Converters.convertColorToColorStateList(itemTextColor));
    }
  }
}
