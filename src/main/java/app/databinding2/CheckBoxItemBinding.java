/*
 * Tints a checkbox with the accent color of a ThemeColors item through the data binding framework.
 * setItem stores the item and sets dirty bit 0x1, and invalidateAll resets the flags to 0x2; both
 * request a rebind. executeBindings takes and clears the flags under the object's lock and applies
 * the tint when either bit is set. The constructor maps the five layout views and ends with
 * invalidateAll, so the first pass runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public class CheckBoxItemBinding extends CheckBoxBinding4 {
  @Nullable private static final IncludedLayouts INCLUDED_LAYOUTS = null;
  /**
   * Places the three ids at indexes 2, 3 and 4 of the five-slot bindings array that the private
   * constructor casts into views.
   */
  @Nullable private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(com.zennetec.mobilesky.R.id.ll_on_picker, 2);
    VIEW_IDS.put(com.zennetec.mobilesky.R.id.label, 3);
    VIEW_IDS.put(com.zennetec.mobilesky.R.id.ll_right_container, 4);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  private long dirtyFlags = -1L;

  public CheckBoxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private CheckBoxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[1], (ConstraintLayout) bindings[0],
          (TextView) bindings[3], (LinearLayout) bindings[2], (FrameLayout) bindings[4]);
    this.checkBox.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which drops a pending 0x1. 0x2 still falls inside the 0x3 mask,
      // so the next pass tints even when no item was set.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 177 routes to setItem; any other id returns false so the caller knows the variable is not
    // handled here.
    if (177 == variableId) {
      setItem((ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable ThemeColors item) {
    this.mItem = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ThemeColors item = mItem;
    int checkboxColor = 0;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves checkboxColor at 0, so the tint becomes color 0.
      if(item != null) { checkboxColor = item.getAccentColor(); } }
    if ((dirtyFlags & 0x3L) != 0) {
      // setButtonTintList exists from API 21; on older builds the checkbox keeps its default tint.
      if(getBuildSdkInt() >= 21) { checkBox.setButtonTintList(Converters.convertColorToColorStateList(checkboxColor)); }
    }
  }
}
