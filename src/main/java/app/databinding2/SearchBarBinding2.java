/*
 * Binds a search bar layout to a theme-color LiveData and a filter view model. The theme colors
 * the action button and root background and is also handed on to the included search toolbar
 * binding. The view model's no-results LiveData shows or hides the label. Changes only set bits in
 * dirtyFlags and request a rebind; executeBindings takes and clears the bits under the lock,
 * updates the affected views, then runs the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.binding.BindingAdapters;
import app.itemstream.CellFilterFragmentViewModel;
import app.livedata.BooleanLiveData;
import app.state.ThemeColors;
import util.ViewAdapters;

import com.zennetec.sdk.mam.ui.views.TextView;

public class SearchBarBinding2 extends ButtonListBinding {
  /**
   * Five slots in all: the toolbar_search layout is included inside the root view at slot 0, and
   * its binding is stored in slot 3.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"toolbar_search"},
      new int[] {3},
      new int[] {R.layout.toolbar_search});
  }

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The buttons list has an id but no bound expression, and mapBindings places it in slot 4.
    sViewsWithIds.put(R.id.buttons, 4);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 marks the theme LiveData, 0x2 the included toolbar, 0x4 the no-results LiveData, 0x8
   * the item model and 0x10 a full invalidation.
   */
  private long dirtyFlags = -1L;
  public SearchBarBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SearchBarBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
        , (AppCompatButton) bindings[2]
        , (TextView) bindings[1]
        , (RecyclerView) bindings[4]
        , (ParamsSearchBinding2) bindings[3]
        );
    this.actionButton.setTag(null);
    this.labelView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.innerBinding);
    setRootTag(root);
  invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies in every mask executeBindings tests, so a full invalidation reapplies
        // everything, including the one-off enabled state of the action button.
        dirtyFlags = 0x10L;
    }
    innerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (innerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 177 and 191 select the two setters; any other id returns false, and a wrongly typed
    // value fails its cast.
    if (177 == variableId) {
      setStateData((LiveData<ThemeColors>) variable);
    }
    else if (191 == variableId) {
      setItemModel((CellFilterFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemModel(CellFilterFragmentViewModel ItemModel) {
    // Only the model reference is stored; its noResultsLive field is read and observed in
    // executeBindings, so replacing the model switches the observed LiveData there.
    this.mItemModel = ItemModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }
  @Override
  public void setStateData(LiveData<ThemeColors> StateData) {
    // Registration as local field 0 routes later value changes of the new LiveData back through
    // onFieldChange case 0.
    updateLiveDataRegistration(0, StateData);
    this.mStateData = StateData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    innerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 2 is the no-results LiveData registered in executeBindings; a fieldId other than
    // 0 returns false and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onHeaderDataChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onToolbarChanged((ParamsSearchBinding2) object, fieldId);
      case 2 :
        return onSearchChanged((BooleanLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onHeaderDataChanged(LiveData<ThemeColors> SearchBarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onToolbarChanged(ParamsSearchBinding2 SearchBarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onSearchChanged(BooleanLiveData SearchBarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> stateData = mStateData;
    CellFilterFragmentViewModel itemModel = mItemModel;
    ThemeColors stateDataGetValue = null;
    int stateDataButtonTextColor = 0;
    int stateDataBackgroundColor = 0;
    int stateDataActionButtonBackgroundColor = 0;
    boolean itemModelNoResultsLiveValue = false;

    // With no LiveData or no value, the three colors stay 0, which is transparent.
    if (((dirtyFlags & 0x11L)) != 0) {
        if (stateData != null) {
            stateDataGetValue = stateData.getValue();
        }

        if (stateDataGetValue != null) {
            stateDataButtonTextColor = stateDataGetValue.getButtonTextColor();
            stateDataBackgroundColor = stateDataGetValue.getBackgroundColor();
            stateDataActionButtonBackgroundColor = stateDataGetValue.getActionButtonBackgroundColor();
        }
    }

    // 0x1c means no-results changed, the model was replaced, or a full invalidation happened;
    // re-registering field 2 each time keeps the observer on the current model's LiveData, and a
    // null model drops it so the value reads as false.
    if ((dirtyFlags & 0x1cL) != 0) {
        LiveData itemModelNoResultsLive = null;
        if (itemModel != null) {
            itemModelNoResultsLive = itemModel.noResultsLive;
        }
        updateLiveDataRegistration(2, itemModelNoResultsLive);

        itemModelNoResultsLiveValue = ViewDataBinding.safeUnbox(itemModelNoResultsLive != null ? (Boolean) itemModelNoResultsLive.getValue() : null);
    }

    // Only a full invalidation, including the first pass after construction, forces the action
    // button enabled; other passes leave its state alone.
    if ((dirtyFlags & 0x10L) != 0) {
        BindingAdapters.bindEnabledState(this.actionButton, true);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        ViewBindingAdapter.setBackground(this.actionButton, Converters.convertColorToDrawable(stateDataActionButtonBackgroundColor));
        this.actionButton.setTextColor(stateDataButtonTextColor);
        ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(stateDataBackgroundColor));
        // The included toolbar receives the same LiveData on every color pass; executeBindingsOn
        // below then runs that binding within this same pass.
        this.innerBinding.setSearchLiveData(stateData);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // A no-results value of true makes the label visible; a value of null or false passes
        // false.
        ViewAdapters.setVisible(this.labelView, itemModelNoResultsLiveValue);
    }
    executeBindingsOn(innerBinding);
  }
}
