/*
 * Shows or hides a progress view from an observable loading flag on a browser view model, and
 * themes that view from a LiveData of ThemeColors. Observer slot 0 watches the loading flag and is
 * re-registered by executeBindings on each relevant pass; slot 1 watches the items LiveData and is
 * registered in setItems. Bits 0x1 (flag), 0x4 (view model) and 0x8 (invalidateAll) drive
 * visibility, while 0x2 (items) and 0x8 drive theming.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.document.browser.BrowserViewModel;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.nowviews.ProgressView;

public class ProgressLayoutBinding2 extends ProgressBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(ViewIds.container, 2);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  /**
   * All bits are set until the constructor's invalidateAll narrows them to 0x8.
   */
  private long dirtyFlags = -1L;

  public ProgressLayoutBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private ProgressLayoutBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Two observer slots; binding slot 2 is the container found by id and slot 1 is the progress
    // view.
    super(bindingComponent, root, 2, (android.widget.LinearLayout) bindings[2], (com.zennetec.nowviews.ProgressView) bindings[1]);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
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
      setItems((LiveData<ThemeColors>) variable);
    }
    else if (191 == variableId) {
      setProgressModel((BrowserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProgressModel(@Nullable BrowserViewModel ProgressModel) {
    this.progressModel = ProgressModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }

  @Override
  public void setItems(@Nullable LiveData<ThemeColors> Items) {
    // Items use slot 1 because slot 0 belongs to the loading flag.
    updateLiveDataRegistration(1, Items);
    this.items = Items;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLoadingChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onLoadingChanged(final ObservableBoolean StatusLiveData, final int fieldId) {
    // Only field id 0 sets bit 0x1; other ids return false without scheduling a rebind.
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onStatusChanged(final LiveData<ThemeColors> StatusLiveData, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x2L;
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

    LiveData<ThemeColors> itemsLiveData = this.items;
    BrowserViewModel progressModel = this.progressModel;
    ObservableBoolean progressModelLoading = null;
    boolean progressModelLoadingGet = false;
    // The value is read only when the items or invalidateAll bits (0xa) are set; otherwise it
    // stays null, but the theme call below is skipped in that case too.
    ThemeColors itemsLiveDataValue = ((dirtyFlags & 0xaL) != 0 && itemsLiveData != null) ? itemsLiveData.getValue() : null;

    if ((dirtyFlags & 0xdL) != 0) {
      if (progressModel != null) {
        progressModelLoading = progressModel.getLoading();
      }
      // Re-registering slot 0 on every such pass moves the observer to the current model's flag.
      // With no model the flag is null, so visibility is set from false.
      updateRegistration(0, progressModelLoading);
      if (progressModelLoading != null) {
        progressModelLoadingGet = progressModelLoading.get();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      ViewUtils.setVisible(this.progress, progressModelLoadingGet);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ProgressView.setThemeColors(this.progress, itemsLiveDataValue);
    }
  }

}
