/*
 * Binds a layout whose root is a CoordinatorLayout. A LiveData<ThemeColors> sets the rootLayout
 * background and the action button's text colour and ripple, and a Boolean LiveData from the
 * environment view model shows or hides the button. Each setter stores its variable, ORs a bit
 * into mDirtyFlags and requests a rebind. LiveData value changes come back through onFieldChange
 * and set their own bits. executeBindings takes a copy of the flags and clears them under the
 * lock, then reapplies only the groups whose mask overlaps that copy.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel;

import app.binding.BindingAdapters;
import app.res.R2;
import app.state.ThemeColors;

public class ButtonCoordinatorBinding extends BaseButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ids of the two untagged views to slots in the bindings array: containerFrame to index
   * 3 and innerCoordinator to index 4. Indexes 0 to 2 are the coordinator, rootLayout and
   * actionButton, which the private constructor casts.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R2.ViewIds.containerFrame, 3);
    sViewsWithIds.put(R2.ViewIds.innerCoordinator, 4);
  }

  @NonNull
  private final CoordinatorLayout coordinator;

  /**
   * Pending-work bits: 0x1 means the theme LiveData was replaced or changed, 0x2 means the
   * demo-visibility LiveData changed, 0x4 means the environment was replaced, and 0x8 means full
   * invalidation. The starting value of -1 sets every bit, and invalidateAll in the constructor
   * overwrites it.
   */
  private long mDirtyFlags = -1L;

  public ButtonCoordinatorBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // mapBindings fills a 5-element array, one slot for each tagged or id-mapped view, and the
    // private constructor then casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ButtonCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 2 reserves observer slot 0 for the theme LiveData and slot 1 for the
    // demo-visibility LiveData.
    super(bindingComponent, root, 2, (ConstraintLayout) bindings[1], (AppCompatButton) bindings[2],
        (FrameLayout) bindings[3], (CoordinatorLayout) bindings[4]);
    // Clears the tags that mapBindings used to find these views; setRootTag then links the root
    // view back to this binding.
    this.rootLayout.setTag(null);
    this.actionButton.setTag(null);
    this.coordinator = (CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    setRootTag(root);
    // Marks every group dirty, so the first executeBindings applies colours and visibility before
    // any variable is set.
    invalidateAll();
  }

  @Override
  public void setLiveData(@Nullable LiveData<ThemeColors> value) {
    // Registering in slot 0 moves the observer onto the new LiveData, so its later value changes
    // reach onChangeData.
    updateLiveDataRegistration(0, value);
    this.mLiveData = value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setEnvironment(@Nullable EnvironmentManagementViewModel value) {
    // Nothing is registered here. The view model's Boolean LiveData is fetched and registered in
    // slot 1 during executeBindings, because bit 0x4 is part of mask 0xe.
    this.mEnvironment = value;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed in one locked step. A setter that runs after this copy sets
      // its bit again and requests its own rebind, so its change is not wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> data = mLiveData;
    EnvironmentManagementViewModel viewModel = mEnvironment;
    boolean viewModelGetDemoAccountVisibleGetValue = false;
    int textColor = 0;
    int backgroundColor = 0;
    LiveData<Boolean> viewModelGetDemoAccountVisible = null;
    int viewModelGetDemoAccountVisibleGetValueViewVISIBLEViewGONE = 0;
    ThemeColors dataGetValue = null;

    // Mask 0x9 is a theme change (0x1) or full invalidation (0x8). If the LiveData or its value is
    // null, both colours stay 0, which is a fully transparent ARGB value. For example, a dirty
    // value of 0x2 gives 0x2 & 0x9 = 0, so colours are skipped when only visibility changed.
    if ((dirtyFlags & 0x9L) != 0) {

                if (data != null) {
                    dataGetValue = data.getValue();
                }

                if ((dataGetValue) != null) {
                    backgroundColor = dataGetValue.getBackgroundColor();
                    textColor = dataGetValue.getTextColor();
                }
    }
    // Mask 0xe covers a visibility change (0x2), a new environment (0x4) and full invalidation
    // (0x8). Slot 1 is re-registered each time, so it follows whatever LiveData the current view
    // model returns. With no view model the slot is given null, and safeUnbox turns the null value
    // into false, which hides the button.
    if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelGetDemoAccountVisible = viewModel.getDemoAccountVisible();
                }

                updateLiveDataRegistration(1, viewModelGetDemoAccountVisible);

                viewModelGetDemoAccountVisibleGetValue = ViewDataBinding.safeUnbox(viewModelGetDemoAccountVisible != null ? viewModelGetDemoAccountVisible.getValue() : null);

                if((dirtyFlags & 0xeL) != 0) {

                    if(viewModelGetDemoAccountVisibleGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                        // the button is only shown while the demo account is visible
                        viewModelGetDemoAccountVisibleGetValueViewVISIBLEViewGONE = ((viewModelGetDemoAccountVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // convertColorToDrawable wraps the int colour as the background drawable. bindRipple gets
      // the same colour as the button text.
      ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
      this.actionButton.setTextColor(textColor);
              BindingAdapters.bindRipple(this.actionButton,
            textColor
        );
    }
    if ((dirtyFlags & 0xeL) != 0) {
                // Runs on every 0xe change, so setting the environment again reapplies visibility
                // even if the Boolean is unchanged.
                this.actionButton.setVisibility(viewModelGetDemoAccountVisibleGetValueViewVISIBLEViewGONE);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the flags rather than ORing into them. 0x8 is in both executeBindings
        // masks, so no group is skipped.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the observer slot chosen in updateLiveDataRegistration. Any other slot
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeData((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeViewModel((MediatorLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(LiveData<ThemeColors> Data, int fieldId) {
    // A LiveData observer reports fieldId 0 for a value change. Returning true tells the base
    // class to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Follows the same rule as onChangeData, but sets 0x2, so only the visibility group runs again.
   */
  private boolean onChangeViewModel(MediatorLiveData<Boolean> ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 177 and 191 match the ids the setters pass to notifyPropertyChanged. Any other id
    // returns false, telling the caller the variable was not taken.
    boolean variableSet = true;
      if (177 == variableId) {
        setLiveData((LiveData<ThemeColors>) variable);
      }
      else if (191 == variableId) {
        setEnvironment((EnvironmentManagementViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }
}
