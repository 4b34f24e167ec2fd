/*
 * Binds one field-change row: the change's title goes into one text view, and colors from an
 * observed LiveData of theme colors go to both text views. The LiveData is registered in local
 * field slot 0. When it gets a new value, onFieldChange marks bit 0x1 and the binding rebinds.
 * Each setter sets its own bit (0x2 for the change, 0x1 for the LiveData), and invalidateAll sets
 * 0x4. executeBindings then applies only the parts whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;

public class FieldChangeBinding4 extends FieldChangeBinding3 {
  private static final IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEW_IDS = null;

  private long mDirtyFlags = -1L;

  public FieldChangeBinding4(@NonNull() final DataBindingComponent bindingComponent,
          @NonNull() final View root) {
    // No id table is passed, so all three slots come from views with binding tags, with the root
    // in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
  }

  private FieldChangeBinding4(@NonNull() final DataBindingComponent bindingComponent,
          @NonNull() final View root, final Object[] bindings) {
    // The 1 passed up is the number of observable local fields, which matches the single LiveData
    // slot.
    super(bindingComponent, root, 1, ((LinearLayout) bindings[0]), ((TextView) bindings[2]),
            ((TextView) bindings[1]));
    this.root.setTag(null);
    this.newValue.setTag(null);
    this.oldValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    if (111 == variableId) {
      setFieldChange(((FieldChangesActivityModel.FieldChange) variable));
    } else if (177 == variableId) {
      setLiveState(((LiveData<ThemeColors>) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFieldChange(@Nullable final FieldChangesActivityModel.FieldChange FieldChange) {
    this.mFieldChange = FieldChange;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  public void setLiveState(@Nullable final LiveData<ThemeColors> LiveState) {
    // Registering before storing moves the observer from any previous LiveData to the new one, so
    // only the current LiveData can trigger rebinds.
    updateLiveDataRegistration(0, LiveState);

    this.mLiveState = LiveState;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
    case 0:
      return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onStatusChanged(@Nullable final LiveData<ThemeColors> object, final int fieldId) {
    // A LiveData change is reported with fieldId 0, so only that marks the colors dirty. Returning
    // true tells the base class to schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int secondaryTextColor = 0;
    int primaryTextColor = 0;
    final FieldChangesActivityModel.FieldChange FieldChange = mFieldChange;
    final LiveData<ThemeColors> liveState = mLiveState;
    ThemeColors stateValue = null;
    // Example: after setFieldChange alone the bits are 0x2. The 0x6 mask matches, so the title is
    // read and set, while 0x5 does not match and the colors are left alone.
    final String fieldChangeTitle = (dirtyFlags & 0x6L) != 0 && FieldChange != null
            ? FieldChange.getTitle() : null;

    if ((dirtyFlags & 0x5L) != 0) {

      if (liveState != null) {
        stateValue = liveState.getValue();
      }
      // If the LiveData is null or holds null, both colors are 0, which is fully transparent.
      if (stateValue != null) {
        secondaryTextColor = stateValue.getSecondaryTextColor();
        primaryTextColor = stateValue.getPrimaryTextColor();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.newValue.setTextColor(secondaryTextColor);
      this.oldValue.setTextColor(primaryTextColor);
    }
    // A null field change passes a null title, which clears the text.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.oldValue, fieldChangeTitle);
    }
  }
}
