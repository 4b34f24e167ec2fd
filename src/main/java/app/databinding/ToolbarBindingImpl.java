/*
 * Concrete toolbar binding that turns the tint and background color variables into view
 * properties. Setters store a value and set a bit in mDirtyFlags under this object's lock.
 * executeBindings takes and clears those bits, then tints the back icon and paints the toolbar
 * background only for the bits that apply. Views come from a three-slot array: the root
 * ThemedToolbar in slot 0, the back icon in slot 1 and the IdValues.toolbarContent layout in slot
 * 2. The state LiveData is the single observed local field, id 0, routed through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.core2.BindingIds;
import app.core2.IdValues;
import app.state.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;

public class ToolbarBindingImpl extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only slot 2 is found through this table; slots 0 and 1, the root and the back icon, are
    // filled without it and have their tags cleared in the constructor.
    sViewsWithIds.put(IdValues.toolbarContent, 2);
  }

  /**
   * Starts at -1, every bit set; the constructor's invalidateAll replaces it with 16.
   */
  private long mDirtyFlags = -1;

  public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the state LiveData, numbered 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[1]
        , (ThemedToolbar) bindings[0]
        , (ConstraintLayout) bindings[2]
        );
    this.backButton.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 alone means a full rebind, so executeBindings applies both colors.
        mDirtyFlags = 16;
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
  public boolean setVariable(int variableId, Object variable)  {
      // Dispatches on the variable id; an unknown id leaves the value unused and returns false.
      // Integer and Boolean values are unboxed, so a null for tintColor, visible or
      // backgroundColor throws a NullPointerException.
      boolean variableSet = true;
      if (BindingIds.state == variableId) {
          setState((LiveData<ThemeColors>) variable);
      }
      else if (BindingIds.tintColor == variableId) {
          setTintColor((Integer) variable);
      }
      else if (BindingIds.visible == variableId) {
          setVisible((Boolean) variable);
      }
      else if (BindingIds.backgroundColor == variableId) {
          setBackgroundColor((Integer) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setState(LiveData<ThemeColors> state) {
    // Only stores the reference: no dirty bit is set and no rebind is requested, and the same
    // holds for setVisible.
    this.state = state;
  }
  @Override
  public void setTintColor(int tintColor) {
    this.tintColor = tintColor;
    synchronized(this) {
      // Example: after the constructor's pass, setTintColor leaves the flags at 0x2, so
      // executeBindings retints the back icon (0x2 & 0x12 is non-zero) and leaves the background
      // alone (0x2 & 0x18 is 0).
      mDirtyFlags |= 0x2L;
    }
    // Tells property listeners the tint changed before the rebind is scheduled.
    notifyPropertyChanged(BindingIds.tintColor);
    super.requestRebind();
  }
  public void setVisible(boolean visible) {
    this.visible = visible;
  }
  @Override
  public void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
    synchronized(this) {
      // Bit 0x8 makes the next pass repaint only the background, unless 0x2 or 0x10 is also set.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.backgroundColor);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStateChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onStateChanged(LiveData<ThemeColors> State, int fieldId) {
    // Only a whole-object change sets bit 0x1 and reports true; any other field id is ignored and
    // returns false.
    if (fieldId == BindingIds._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and clears the flags in one locked step, so a setter running during this pass
        // sets fresh bits for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Reads the fields once so both checks use the same values.
    int tintColor = this.tintColor;
    int backgroundColor = this.backgroundColor;

    // 0x2 marks a tint color change, 0x8 a background color change, 0x10 a full rebind
    if ((dirtyFlags & 0x12L) != 0) {
      // setImageTintList exists only from API 21, so older devices keep the icon's own tint.
      if (getBuildSdkInt() >= 21) {
        this.backButton.setImageTintList(Converters.convertColorToColorStateList(tintColor));
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // The color int becomes a drawable set as the toolbar background.
      ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(backgroundColor));
    }
  }
}
