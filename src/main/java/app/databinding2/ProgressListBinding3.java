/*
 * Concrete binding for a list screen with a message text, a progress bar, a recycler view and an
 * included simple toolbar. A LiveData of ThemeColors set as variable 177 is observed as field 0;
 * its changes set dirty bit 0x1, and invalidateAll sets 0x4. executeBindings then colors the
 * message text and hands the same LiveData to the included toolbar binding before running that
 * child's own pending bindings. The lifecycle owner, invalidation and pending-binding checks are
 * all forwarded to the child as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R2;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ProgressListBinding3 extends ProgressListBinding2 {
  @Nullable
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  static {
    // There are five slots in all. The toolbar_simple include inside the root, which is slot 0,
    // becomes a child binding stored in slot 2.
    includes = new IncludedLayouts(5);
    includes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {2},
            new int[] {R2.LayoutIds.toolbar_simple});
    viewIdMap = new SparseIntArray();
    // The list and the progress bar are found by id and placed in slots 3 and 4.
    viewIdMap.put(R2.ViewIds.items_list, 3);
    viewIdMap.put(R2.ViewIds.progress_bar, 4);
  }

  private long dirtyFlags;

  private final ConstraintLayout rootLayout;

  public ProgressListBinding3(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private ProgressListBinding3(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 2,
        (TextView) bindings[1],
        (ProgressBar) bindings[4],
        (RecyclerView) bindings[3],
            (ThemedToolbarBinding3) bindings[2]
    );
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageView.setTag(null);
    // Registers the included toolbar as a child binding of this one.
    setContainedBinding(this.stateBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full refresh also repaints the toolbar.
    this.stateBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending work for this binding.
    if (stateBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (177 == variableId) {
      setStateData((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the child observe its own LiveData; without an owner, LiveData
    // bound in the toolbar would not deliver updates.
    this.stateBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChange((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onToolbarChange((ThemedToolbarBinding3) object, fieldId);
    }
    return false;
  }

  private boolean onDataChange(LiveData<ThemeColors> stateData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onToolbarChange(ThemedToolbarBinding3 Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setStateData(@Nullable LiveData<ThemeColors> StateData) {
    updateLiveDataRegistration(0, StateData);
    this.mStateData = StateData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    int stateDataValueTextColor = 0;
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> stateData = this.mStateData;
    ThemeColors stateDataValue = null;
    // When the LiveData or its value is null, the text color stays 0, which is fully transparent.
    if ((dirtyFlags & 0x5L) != 0) {
      if (stateData != null) {
        // read stateData.value
        stateDataValue = stateData.getValue();
      }
            if (stateDataValue != null) {
                // read stateDataValue.getTextColor()
                stateDataValueTextColor = stateDataValue.getTextColor();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.messageView.setTextColor(stateDataValueTextColor);
      // The child gets the LiveData object itself, not the unwrapped value, so it does its own
      // reading.
      this.stateBinding.setData(stateData);
    }
    // Runs after the parent has pushed its data, so the child binds with the current LiveData in
    // the same pass.
    executeBindingsOn(stateBinding);
  }
}
