/*
 * Binds a themed parameter-entry screen. Colors from a LiveData of ThemeColors go to the banner,
 * title, subtitle, action icon, summary text and the included toolbar and footer buttons, while a
 * view model supplies a visibility flag and a summary string. Setters and observer callbacks only
 * OR bits into dirtyFlags and request a rebind; executeBindings later copies and clears those bits
 * under the same lock and refreshes just the views whose bits are set. Bit 0x100 comes from
 * invalidateAll, bits 0x200 to 0x1000 are derived inside executeBindings, and the included
 * bindings are invalidated, given the lifecycle owner and executed along with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.binding.ThemeBindingAdapters;
import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.mobilesky.ui.params.MultiEntryParamViewModel;
import com.zennetec.mobilesky.ui.params.ParamMode;

public class BannerLayoutBinding3 extends ParamsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Eighteen binding slots: the view in slot 1 includes the toolbar layout, whose binding lands
    // in slot 9, and the view in slot 8 includes two footer button layouts, in slots 10 and 11.
    includes = new ViewDataBinding.IncludedLayouts(18);
    includes.setIncludes(1, 
        new String[] {"toolbar_simple"},
        new int[] {9},
        new int[] {LayoutIds.toolbar_simple});
    includes.setIncludes(8, 
        new String[] {"footer_button", "footer_button"},
        new int[] {10, 11},
        new int[] {LayoutIds.footer_button, LayoutIds.footer_button});
    // Assigns these view ids to binding slots 12 through 17, so mapBindings can also fill those
    // slots from views it locates by id.
    viewIds = new SparseIntArray();
    viewIds.put(ViewIds.fragment_container, 12);
    viewIds.put(ViewIds.image_view, 13);
    viewIds.put(ViewIds.text_view, 14);
    viewIds.put(ViewIds.barrier, 15);
    viewIds.put(ViewIds.constraint_layout, 16);
    viewIds.put(ViewIds.recycler_view, 17);
  }

  // views
  @NonNull
  private final ConstraintLayout topLayout;

  @NonNull
  private final ConstraintLayout bottomLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x100.
   */
  private long dirtyFlags = -1L;

  public BannerLayoutBinding3(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIds));
  }

  private BannerLayoutBinding3(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Each cast takes the view or included binding that mapBindings put in that slot; the 6 is the
    // number of observer slots that onFieldChange dispatches.
    super(bindingComponent, root, 6, (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[13], (com.zennetec.sdk.mam.ui.views.TextView) bindings[7], (android.widget.LinearLayout) bindings[8], (androidx.constraintlayout.widget.Barrier) bindings[15], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (com.zennetec.sdk.mam.ui.views.TextView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (com.zennetec.sdk.mam.ui.views.TextView) bindings[5], (androidx.fragment.app.FragmentContainerView) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[17], (app.databinding2.CounterButtonBinding) bindings[11], (app.databinding2.CounterButtonBinding) bindings[10], (com.zennetec.sdk.mam.ui.views.TextView) bindings[14], (app.databinding2.ThemedToolbarBinding3) bindings[9]);
    // Clears the layout tags that mapBindings used to locate these views.
    this.banner.setTag(null);
    this.title.setTag(null);
    this.container.setTag(null);
    this.subtitle.setTag(null);
    this.actionIcon.setTag(null);
    this.emptyText.setTag(null);
    this.topLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.topLayout.setTag(null);
    this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.bottomLayout.setTag(null);
    this.contentLayout.setTag(null);
    // Marks the three included bindings as contained in this one before invalidateAll schedules
    // the first pass.
    setContainedBinding(this.leftAction);
    setContainedBinding(this.rightAction);
    setContainedBinding(this.navBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x100 lies inside every mask that executeBindings tests, so the next pass rebinds all
      // views; the included bindings are invalidated too because executeBindings runs them at its
      // end.
      dirtyFlags = 0x100L;
    }
    navBar.invalidateAll();
    rightAction.invalidateAll();
    leftAction.invalidateAll();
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
    if (rightAction.hasPendingBindings()) {
      return true;
    }
    if (leftAction.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than 177, 152 or 191 returns false and leaves the variable unset.
    boolean variableSet = true;
    if (177 == variableId) {
      setItems((LiveData<ThemeColors>) variable);
    }
    else if (152 == variableId) {
      setParams((ParamMode) variable);
    }
    else if (191 == variableId) {
      setViewModel((MultiEntryParamViewModel) variable);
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
    rightAction.setLifecycleOwner(lifecycleOwner);
    leftAction.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setItems(@Nullable LiveData<ThemeColors> Items) {
    // Observation in slot 0 moves to the new LiveData before the field is replaced, so its later
    // value changes reach onFieldChange case 0 and set bit 0x1.
    updateLiveDataRegistration(0, Items);
    this.items = Items;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setParams(@Nullable ParamMode paramsModel) {
    this.paramsModel = paramsModel;
    synchronized(this) {
      // 0x40 is tested by the 0x1e8 and 0x1e0 masks, so a new mode recomputes the summary and the
      // action icon visibility but not the colors.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(152);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable MultiEntryParamViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x80 is in every view-model mask (0x188, 0x1e0 and 0x1a0), so swapping the view model
      // re-reads both its visibility and summary LiveData.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0, 3 and 5 are the items, visibility and summary LiveData. Slots 1, 2 and 4 set bits
    // 0x2, 0x4 and 0x10, which no mask below tests; they only keep hasPendingBindings true until
    // the next pass clears them.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onToolbarChanged((ThemedToolbarBinding3) object, fieldId);
      case 2 :
        return onFooterOneChanged((CounterButtonBinding) object, fieldId);
      case 3 :
        return onLoadingChanged((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onFooterTwoChanged((CounterButtonBinding) object, fieldId);
      case 5 :
        return onStatusChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(final LiveData<ThemeColors> StatusLiveData, final int fieldId) {
    // Only field id 0 marks the items bit; any other id returns false and schedules nothing.
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onToolbarChanged(final ThemedToolbarBinding3 StatusLiveData, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onFooterOneChanged(final CounterButtonBinding StatusLiveData, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onLoadingChanged(final LiveData<Boolean> StatusLiveData, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onFooterTwoChanged(final CounterButtonBinding StatusLiveData, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  private boolean onStatusChanged(final MutableLiveData<String> StatusLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change arriving during this pass sets
    // fresh bits for the following pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    LiveData<ThemeColors> itemsLiveData = this.items;
    ParamMode paramsModel = this.paramsModel;
    MultiEntryParamViewModel viewModel = this.viewModel;
    ThemeColors itemsLiveDataValue = null;
    int itemsLiveDataValueTitleBg = 0;
    int itemsLiveDataValueBannerThemeBg = 0;
    int itemsLiveDataValueStatusAccent = 0;
    int itemsLiveDataValueFooterBg = 0;
    int itemsLiveDataValueTitleTextColor = 0;
    boolean showContent = false;
    boolean showNavBar = false;
    boolean hasSummary = false;
    String summaryValue = null;
    boolean summaryNotEmpty = false;
    boolean showSummary = false;

    // 0x101 means items or invalidateAll. If the LiveData or its value is null, every color stays
    // 0 and the theme adapters below receive null.
    if ((dirtyFlags & 0x101L) != 0) {
      itemsLiveDataValue = (itemsLiveData != null) ? itemsLiveData.getValue() : null;
      if (itemsLiveDataValue != null) {
        itemsLiveDataValueTitleBg = itemsLiveDataValue.getTitleBg();
        itemsLiveDataValueBannerThemeBg = itemsLiveDataValue.getBannerThemeBg();
        itemsLiveDataValueStatusAccent = itemsLiveDataValue.getStatusAccent();
        itemsLiveDataValueFooterBg = itemsLiveDataValue.getFooterBg();
        itemsLiveDataValueTitleTextColor = itemsLiveDataValue.getTitleTextColor();
      }
    }
    if ((dirtyFlags & 0x1e8L) != 0) {
      // 0x188 means the visibility LiveData, the view model or invalidateAll; re-registering slot
      // 3 on each such pass keeps the observer on the current view model's LiveData. A null
      // LiveData or value unboxes to false, so the content hides and the toolbar shows.
      if ((dirtyFlags & 0x188L) != 0) {
        LiveData<Boolean> visibleDistinct = (viewModel != null) ? viewModel.getVisibleDistinct() : null;
        updateLiveDataRegistration(3, visibleDistinct);
        showContent = ViewDataBinding.safeUnbox(visibleDistinct != null ? visibleDistinct.getValue() : null);
        showNavBar = ViewDataBinding.safeUnbox(Boolean.valueOf(!showContent));
      }
      // The summary is re-read when it changes, when the mode or view model changes, or on
      // invalidateAll; 0x40 is included because the mode feeds the action icon below.
      if ((dirtyFlags & 0x1e0L) != 0) {
        LiveData<String> summary = (viewModel != null) ? viewModel.getSummary() : null;
        updateLiveDataRegistration(5, summary);
        summaryValue = (summary != null) ? summary.getValue() : null;
        hasSummary = summaryValue != null;
        // 0x400 marks a present summary, 0x200 a missing one
        if (hasSummary) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
    }
    if ((dirtyFlags & 0x400L) != 0) {
      // Runs only for a present summary: "" gives false and "abc" gives true.
      summaryNotEmpty = !(summaryValue != null ? summaryValue.isEmpty() : false);
    }
    if ((dirtyFlags & 0x1e0L) != 0) {
      // Example: summary "abc" makes hasSummary and summaryNotEmpty true, so showSummary is true
      // and bit 0x1000 is set; a null or empty summary sets 0x800 instead.
      showSummary = hasSummary ? summaryNotEmpty : false;
      // 0x1000 marks a non-empty summary, 0x800 an empty one
      if (showSummary) {
        dirtyFlags |= 0x1000L;
      }
      else {
        dirtyFlags |= 0x800L;
      }
    }
    // With 0x1000 set and a mode other than GROUPED (null counts as not GROUPED), notGrouped is
    // true; a summary of "abc" in GROUPED mode therefore hides the action icon.
    boolean notGrouped = (dirtyFlags & 0x1000L) != 0 && paramsModel != ParamMode.GROUPED;
    boolean showActionIcon = (dirtyFlags & 0x1e0L) != 0 && showSummary && notGrouped;

    if ((dirtyFlags & 0x101L) != 0) {
      // The footers get plain color values and the toolbar gets the LiveData itself; their own
      // executeBindings at the end applies these values in the same pass.
      ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(itemsLiveDataValueBannerThemeBg));
      BindingAdapters.bindBannerTheme(this.banner, itemsLiveDataValue);
      ViewBindingAdapter.setBackground(this.title, Converters.convertColorToDrawable(itemsLiveDataValueTitleBg));
      this.subtitle.setTextColor(itemsLiveDataValueTitleTextColor);
      ThemeBindingAdapters.applyIconTheme(this.actionIcon, itemsLiveDataValue);
      this.emptyText.setTextColor(itemsLiveDataValueTitleTextColor);
      this.leftAction.setCount(itemsLiveDataValueFooterBg);
      this.leftAction.setOffset(itemsLiveDataValueStatusAccent);
      this.leftAction.setIndex(itemsLiveDataValueStatusAccent);
      this.rightAction.setCount(itemsLiveDataValueFooterBg);
      this.rightAction.setOffset(itemsLiveDataValueStatusAccent);
      this.rightAction.setIndex(itemsLiveDataValueStatusAccent);
      this.navBar.setData(itemsLiveData);
      // Image tint lists need API 21, so on older builds the icon keeps no tint while the other
      // colors still apply.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.actionIcon.setImageTintList(Converters.convertColorToColorStateList(itemsLiveDataValueStatusAccent));
      }
    }
    if ((dirtyFlags & 0x1e0L) != 0) {
      ViewUtils.setVisible(this.actionIcon, showActionIcon);
    }
    // 0x1a0 leaves out the mode bit 0x40 because the text depends only on the summary value; a
    // null summary clears the text.
    if ((dirtyFlags & 0x1a0L) != 0) {
      this.emptyText.setText(summaryValue);
    }
    // The content layout and the toolbar root always get opposite visibility values here.
    if ((dirtyFlags & 0x188L) != 0) {
      ViewUtils.setVisible(this.contentLayout, showContent);
      ViewUtils.setVisible(this.navBar.getRoot(), showNavBar);
    }
    // Included bindings run last, so the values pushed into them above take effect in this same
    // pass.
    ViewDataBinding.executeBindingsOn(navBar);
    ViewDataBinding.executeBindingsOn(rightAction);
    ViewDataBinding.executeBindingsOn(leftAction);
  }

}
