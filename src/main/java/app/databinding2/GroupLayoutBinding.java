/*
 * Applies header colors from a LiveData of ThemeColors to a toolbar-style row with previous and
 * next buttons and title and subtitle text. setItems registers the LiveData in observer slot 0 and
 * sets bit 0x1, later value changes set the same bit through onFieldChange, and invalidateAll sets
 * 0x2. executeBindings takes and clears the bits under the lock and, if either bit is set, reads
 * the current colors and applies them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import res.ViewIds;
import app.state.ThemeColors;

public class GroupLayoutBinding extends ToolbarActionsBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // There are no includes; only the group view is found by id, into slot 5, while slots 0 to 4
    // hold the views whose tags the constructor clears.
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(ViewIds.group, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long dirtyFlags = -1L;

  public GroupLayoutBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  private GroupLayoutBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1, (androidx.constraintlayout.widget.Group) bindings[5], (androidx.appcompat.widget.AppCompatImageButton) bindings[1], (androidx.appcompat.widget.AppCompatImageButton) bindings[3], (com.zennetec.sdk.mam.ui.views.TextView) bindings[2], (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]);
    this.previousButton.setTag(null);
    this.nextButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only id 177 is accepted and routed to setItems; any other id returns false.
    boolean variableSet = true;
    if (177 == variableId) {
      setItems((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItems(@Nullable LiveData<ThemeColors> Items) {
    // Observation moves to the new LiveData before the field changes, so its later updates arrive
    // through onStatusChanged as slot 0.
    updateLiveDataRegistration(0, Items);
    this.items = Items;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onStatusChanged(final LiveData<ThemeColors> StatusLiveData, final int fieldId) {
    // Field id 0 marks the items bit; other ids are ignored and return false.
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that arrives during this pass dirties the
    // next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    LiveData<ThemeColors> itemsLiveData = this.items;
    ThemeColors itemsLiveDataValue = null;
    int itemsLiveDataValueHeaderBg = 0;
    int itemsLiveDataValueHeaderTextColor = 0;

    // A null LiveData or value leaves both colors at 0, and the views are still updated with those
    // zeros.
    if ((dirtyFlags & 0x3L) != 0) {
      itemsLiveDataValue = (itemsLiveData != null) ? itemsLiveData.getValue() : null;
      if (itemsLiveDataValue != null) {
        itemsLiveDataValueHeaderBg = itemsLiveDataValue.getHeaderBg();
        itemsLiveDataValueHeaderTextColor = itemsLiveDataValue.getHeaderTextColor();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Background tint lists need API 21; below that, only the text colors change.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.previousButton.setBackgroundTintList(Converters.convertColorToColorStateList(itemsLiveDataValueHeaderBg));
        this.nextButton.setBackgroundTintList(Converters.convertColorToColorStateList(itemsLiveDataValueHeaderBg));
        this.titleText.setBackgroundTintList(Converters.convertColorToColorStateList(itemsLiveDataValueHeaderBg));
        this.subtitleText.setBackgroundTintList(Converters.convertColorToColorStateList(itemsLiveDataValueHeaderBg));
      }
      this.titleText.setTextColor(itemsLiveDataValueHeaderTextColor);
      this.subtitleText.setTextColor(itemsLiveDataValueHeaderTextColor);
    }
  }

}
