/*
 * Binds a titled radio-group layout: a theme-colors variable colors the divider background and the
 * title text, while the radio group and its three buttons are only located. setState sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings applies both colors when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class RadioGroupBinding extends RadioOptionsBinding {
  private static final IncludedLayouts INCLUDES = null;

  /**
   * Maps the group and its three buttons to slots 3 to 6. Container, title and divider fill slots
   * 0 to 2 through their binding tags, which the constructor then clears.
   */
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(ViewIds.radio_group, 3);
    VIEW_IDS.put(ViewIds.radio_option_first, 4);
    VIEW_IDS.put(ViewIds.radio_option_second, 5);
    VIEW_IDS.put(ViewIds.radio_option_third, 6);
  }

  private long mDirtyFlags = -1L;

  public RadioGroupBinding(@NonNull() final DataBindingComponent bindingComponent,
          @NonNull() final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
  }

  private RadioGroupBinding(@NonNull() final DataBindingComponent bindingComponent,
          @NonNull() final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, ((ConstraintLayout) bindings[0]), ((View) bindings[2]),
            ((RadioButton) bindings[4]), ((RadioButton) bindings[5]), ((RadioButton) bindings[6]),
            ((RadioGroup) bindings[3]), ((TextView) bindings[1]));
    this.container.setTag(null);
    this.divider.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // Only id 177 is accepted. Any other id returns false and leaves the binding unchanged.
    if (177 == variableId) {
      setState(((ThemeColors) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable final ThemeColors State) {
    this.mState = State;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells listeners that variable 177 changed. requestRebind schedules
    // executeBindings rather than running it here.
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the bits inside the same lock keeps a concurrent setState from being lost, because
    // its bit lands after the snapshot and triggers another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dividerColor = 0;
    final ThemeColors State = mState;
    int secondaryTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null theme leaves both colors 0, so the divider becomes a transparent ColorDrawable and
      // the title text is transparent.
      if (State != null) {
        dividerColor = State.getDividerColor();
        secondaryTextColor = State.getSecondaryTextColor();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapter.setBackground(this.divider, Converters
              .convertColorToDrawable(dividerColor));
      this.title.setTextColor(secondaryTextColor);
    }
  }
}
