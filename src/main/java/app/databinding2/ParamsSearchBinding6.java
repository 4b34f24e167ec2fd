/*
 * Concrete binding for a parameter search screen that themes its search view from a LiveData of
 * ThemeColors. Variable 177 routes to setSearchData, which observes the LiveData as field 0 and
 * sets dirty bit 0x1; variable 191 routes to setPresenter. invalidateAll sets bit 0x4.
 * executeBindings runs the search-view theming adapter with the current theme value whenever bit
 * 0x1 or 0x4 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.counter.ParamListViewModel;
import app.res.R2;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;

public class ParamsSearchBinding6 extends ParamsSearchListBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  private long dirtyFlags;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Only the list is found by view id and lands in slot 2; slots 0 and 1 hold the root and the
    // search view.
    viewIdMap.put(R2.ViewIds.params_list, 2);
  }

  public ParamsSearchBinding6(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private ParamsSearchBinding6(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 2,
        (RecyclerView) bindings[2],
        (ConstraintLayout) bindings[0],
            (ParamsSearchView) bindings[1]
    );
    this.dirtyFlags = -1L;
    // Clears the tags that mapBindings used to find the root and the search view.
    this.rootLayout.setTag(null);
    this.searchView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment: any bits already pending are replaced, because 0x4 alone makes the next
      // pass refresh everything.
      dirtyFlags = 0x4L;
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
    boolean variableSet = true;
    if (177 == variableId) {
      setSearchData((LiveData<ThemeColors>) variable);
    }
    else if (191 == variableId) {
      setPresenter((ParamListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChange((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onPresenterChange((ParamListViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onDataChange(LiveData<ThemeColors> searchData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 is outside the 0x5 mask in executeBindings, so a change reported here schedules a pass
   * but updates no view.
   */
  private boolean onPresenterChange(ParamListViewModel presenter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setSearchData(@Nullable LiveData<ThemeColors> searchData) {
    updateLiveDataRegistration(0, searchData);
    this.mSearchData = searchData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> searchData = this.mSearchData;
    ThemeColors searchDataGetValue = null;
    // Mask 0x5 is the data bit plus the invalidate bit. A null LiveData or a null current value
    // leaves searchDataGetValue null, and that null is still handed to the adapter.
    if ((dirtyFlags & 0x5L) != 0) {
      if (searchData != null) {
        // read searchData.value
        searchDataGetValue = searchData.getValue();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.bindSearchViewTheme(this.searchView, searchDataGetValue);
    }
  }

  /**
   * Only stores the view model; it sets no dirty bit and registers no observer, so this call
   * rebinds nothing.
   */
  public void setPresenter(@Nullable ParamListViewModel Presenter) {
    this.mListViewModel = Presenter;
  }
}
