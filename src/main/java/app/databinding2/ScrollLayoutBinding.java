/*
 * Themes a navigation drawer layout from a LiveData of ThemeColors: the banner's background and
 * theme, the title and header text colors, the navigation background, and the included toolbar,
 * which receives the LiveData itself. setItems registers observer slot 0 and sets bit 0x1, value
 * changes set the same bit through onFieldChange, and invalidateAll sets 0x4. executeBindings
 * copies and clears the bits and reapplies every color when either bit is set. The included
 * toolbar is invalidated, given the lifecycle owner and executed together with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;

public class ScrollLayoutBinding extends NavigationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Eight slots: the container in slot 1 includes the toolbar layout, whose binding lands in
    // slot 6, and the scroll view in slot 7 is found by id.
    includes = new ViewDataBinding.IncludedLayouts(8);
    includes.setIncludes(1, 
        new String[] {"toolbar_simple"},
        new int[] {6},
        new int[] {LayoutIds.toolbar_simple});
    viewIds = new SparseIntArray();
    viewIds.put(ViewIds.scroll_view, 7);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long dirtyFlags = -1L;

  public ScrollLayoutBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private ScrollLayoutBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The navigation view in slot 0 is passed to the superclass rather than held here; the 2 is
    // the number of observer slots.
    super(bindingComponent, root, 2, (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2], (com.zennetec.sdk.mam.ui.views.TextView) bindings[5], (android.widget.LinearLayout) bindings[1], (android.widget.ScrollView) bindings[7], (com.google.android.material.navigation.NavigationView) bindings[0], (com.zennetec.sdk.mam.ui.views.TextView) bindings[4], (com.zennetec.sdk.mam.ui.views.TextView) bindings[3], (app.databinding2.ThemedToolbarBinding) bindings[6]);
    this.banner.setTag(null);
    this.title.setTag(null);
    this.container.setTag(null);
    this.navigation.setTag(null);
    this.headerTitle.setTag(null);
    this.headerSubtitle.setTag(null);
    // Marks the toolbar binding as contained in this one before invalidateAll schedules the first
    // pass.
    setContainedBinding(this.navBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // The toolbar is invalidated too, since its own bindings run at the end of executeBindings.
    navBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (navBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    navBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setItems(@Nullable LiveData<ThemeColors> Items) {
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
    // Slot 1 is the toolbar binding; its bit 0x2 is tested by no mask below and only keeps
    // hasPendingBindings true until the next pass.
    switch (localFieldId) {
      case 0 :
        return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onToolbarChanged((ThemedToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onStatusChanged(final LiveData<ThemeColors> StatusLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onToolbarChanged(final ThemedToolbarBinding StatusLiveData,
      final int fieldId) {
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
    // Copying and clearing under the lock means a change that arrives during this pass dirties the
    // next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    LiveData<ThemeColors> itemsLiveData = this.items;
    int itemsLiveDataValueHeaderBg = 0;
    ThemeColors itemsLiveDataValue = null;
    int itemsLiveDataValueHeaderTextColor = 0;
    int itemsLiveDataValueBannerThemeBg = 0;

    // A null LiveData or value leaves all three colors at 0 and passes null to the banner theme
    // adapter.
    if ((dirtyFlags & 0x5L) != 0) {
      if (itemsLiveData != null) {
        itemsLiveDataValue = itemsLiveData.getValue();
      }
      if (itemsLiveDataValue != null) {
        itemsLiveDataValueBannerThemeBg = itemsLiveDataValue.getBannerThemeBg();
        itemsLiveDataValueHeaderBg = itemsLiveDataValue.getHeaderBg();
        itemsLiveDataValueHeaderTextColor = itemsLiveDataValue.getHeaderTextColor();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(itemsLiveDataValueBannerThemeBg));
      BindingAdapters.bindBannerTheme(this.banner, itemsLiveDataValue);
      this.title.setTextColor(itemsLiveDataValueHeaderTextColor);
      ViewBindingAdapter.setBackground(this.navigation, Converters.convertColorToDrawable(itemsLiveDataValueHeaderBg));
      this.headerTitle.setTextColor(itemsLiveDataValueHeaderTextColor);
      this.headerSubtitle.setTextColor(itemsLiveDataValueHeaderTextColor);
      this.navBar.setDataLiveData(itemsLiveData);
    }
    // Runs on every pass, not only when colors change, so any pending toolbar work is flushed
    // along with this binding.
    ViewDataBinding.executeBindingsOn(navBar);
  }

}
