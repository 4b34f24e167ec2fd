/*
 * Binds the home screen layout to a theme-color LiveData and a calendar view model. The theme
 * colors paint backgrounds, text and tints, while the view model's filter trigger and load-more
 * state decide whether the footer shows. Setters and LiveData callbacks only OR bits into
 * dirtyFlags and request a rebind; executeBindings later snapshots and clears those bits under the
 * lock and refreshes only the views whose inputs changed. An included date-title layout has its
 * own binding, which is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.binding.BindingAdapters;
import app.livedata.BooleanLiveData;
import app.state.ThemeColors;
import app.state.ThemeColorsLiveData;
import calendar.Calendar2ViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public class HomeScreenBinding2 extends MainScreenBinding3 {
  /**
   * Sized for all 18 binding slots; the row_calendar_date_title layout is included inside the view
   * at slot 7, and its binding is stored in slot 12.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(7, 
      new String[] {"row_calendar_date_title"},
      new int[] {12},
      new int[] {R.layout.row_calendar_date_title});
  }

  /**
   * These views have ids but no bound expressions, and mapBindings places them in slots 13 to 17
   * of the array it fills.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading, 13);
    sViewsWithIds.put(R.id.message, 14);
    sViewsWithIds.put(R.id.banner_frame, 15);
    sViewsWithIds.put(R.id.banner_compose, 16);
    sViewsWithIds.put(R.id.layers, 17);
  }

  /**
   * The views at slots 0 and 7 are held here rather than passed to the superclass; bottomLayout
   * receives the accent-color background.
   */
  private final ConstraintLayout bottomLayout;
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks the screen-state LiveData, 0x2 the filter-trigger LiveData, 0x4 the included
   * binding, 0x8 the view model and 0x10 a full invalidation; the field starts with all bits set
   * until the constructor's invalidateAll narrows it to 0x10.
   */
  private long dirtyFlags = -1L;
  public HomeScreenBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private HomeScreenBinding2(DataBindingComponent bindingComponent, View root, 
      Object[] bindings) {
    // 3 is the number of observed local fields, ids 0 to 2 as dispatched in onFieldChange; three
    // superclass parameters receive null.
    super(bindingComponent, root, 3
        , (BannerMessageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , null
        , (FrameLayout) bindings[15]
        , (CoordinatorLayout) bindings[6]
        , (ComposeView) bindings[16]
        , null
        , (ProgressBar) bindings[11]
        , (FloatingActionButton) bindings[10]
        , null
        , (FrameLayout) bindings[9]
        , (ComposeView) bindings[17]
        , (RecyclerView) bindings[13]
        , (LinearLayout) bindings[3]
        , (DocumentHeaderBinding) bindings[12]
        , (ThemedToolbar) bindings[1]
        , (ComposeView) bindings[14]
        , (FrameLayout) bindings[8]
        );
    // Clears the tags that mapBindings used to locate these bound views, now that the references
    // are held in fields.
    this.bannerView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.coordinator.setTag(null);
    this.progressBar.setTag(null);
    this.fab.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.bottomLayout = (ConstraintLayout) bindings[7];
    this.bottomLayout.setTag(null);
    this.overlay.setTag(null);
    this.footerLayout.setTag(null);
    // Links the included binding to this one, so its rebind requests are forwarded here instead of
    // being scheduled on their own.
    setContainedBinding(this.innerBinding);
    this.toolbar.setTag(null);
    this.rootFrame.setTag(null);
    setRootTag(root);
  // Schedules the first full binding pass now that every view reference is in place.
  invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 falls in both masks executeBindings tests (0x11 for colors, 0x1a for the footer),
        // so a full invalidation refreshes every bound view; plain assignment is enough because
        // 0x10 covers every narrower bit.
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
    // Pending work in the included binding also counts, because executeBindings runs that binding
    // at its end.
    if (innerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids return false so the caller can tell the variable was not accepted; a value of
    // the wrong type for a known id fails the cast with ClassCastException.
    if (177 == variableId) {
      setScreenState((ThemeColorsLiveData) variable);
    }
    else if (191 == variableId) {
      setViewModel((Calendar2ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setScreenState(ThemeColorsLiveData State) {
    // Registers the new LiveData as local field 0, replacing any earlier one, so later value
    // changes arrive through onFieldChange case 0 and set bit 0x1 again.
    updateLiveDataRegistration(0, State);
    this.mScreenState = State;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setViewModel(Calendar2ViewModel ViewModel) {
    // The view model itself is not observed; only its filter-trigger LiveData is registered, and
    // that happens during executeBindings.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down makes any LiveData the included binding registers follow the same
    // lifecycle.
    innerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id maps to one dirty bit; a fieldId other than 0 makes the handler return
    // false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onHeaderStateChanged((ThemeColorsLiveData) object, fieldId);
      case 1 :
        return onSearchChanged((BooleanLiveData) object, fieldId);
      case 2 :
        return onDateTitleChanged((DocumentHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onHeaderStateChanged(ThemeColorsLiveData HomeScreenBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSearchChanged(BooleanLiveData HomeScreenBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onDateTitleChanged(DocumentHeaderBinding HomeScreenBinding, int fieldId) {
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
    // Copying and clearing under the lock means bits set by another thread during this pass
    // survive for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    LiveData state = mScreenState;
    Calendar2ViewModel viewModel = mViewModel;
    ThemeColors stateValue = null;
    int stateBackgroundColor = 0;
    int stateBannerColor = 0;
    int stateScreenHeaderTextColor = 0;
    int statePrimaryColor = 0;
    int stateAccentColor = 0;
    int stateTitleColor = 0;
    int stateToolbarColor = 0;
    int stateSecondaryColor = 0;
    int statePleaseSelectColor = 0;
    boolean viewModelFilterTriggerValue = false;
    boolean footerShown = false;
    int footerVisibility = 0;

    // 0x11 means the theme LiveData changed or was replaced, or a full invalidation happened; with
    // no LiveData or no value every color stays 0, so backgrounds become transparent color
    // drawables and text colors become transparent.
    if ((dirtyFlags & 0x11L) != 0) {
      if (state != null) {
        // read state.getValue()
        stateValue = (ThemeColors) state.getValue();
      }

      if (stateValue != null) {
        stateBackgroundColor = stateValue.getBackgroundColor();
        stateBannerColor = stateValue.getBannerColor();
        stateScreenHeaderTextColor = stateValue.getScreenHeaderTextColor();
        statePrimaryColor = stateValue.getPrimaryColor();
        stateAccentColor = stateValue.getAccentColor();
        stateTitleColor = stateValue.getTitleColor();
        stateToolbarColor = stateValue.getToolbarColor();
        stateSecondaryColor = stateValue.getSecondaryColor();
        statePleaseSelectColor = stateValue.getPleaseSelectColor();
      }
    }


    // 0x1a means the filter trigger changed, the view model was replaced, or a full invalidation
    // happened; re-registering local field 1 on each such pass moves the observer to the current
    // model's trigger, or drops it when there is none.
    if ((dirtyFlags & 0x1aL) != 0) {
      LiveData viewModelGetFilterTrigger = null;
      if (viewModel != null) {
        // read viewModel.getFilterTrigger()
        viewModelGetFilterTrigger = viewModel.getFilterTrigger();
      }
      updateLiveDataRegistration(1, viewModelGetFilterTrigger);

      // read ViewDataBinding.safeUnbox(viewModel.getFilterTrigger().getValue())
      viewModelFilterTriggerValue = ViewDataBinding.safeUnbox(viewModelGetFilterTrigger != null ? (Boolean) viewModelGetFilterTrigger.getValue() : null);

      // 0x100 and 0x80 record which branch was taken, but only in this local copy; only 0x100 is
      // read again below.
      if (viewModelFilterTriggerValue) {
            dirtyFlags |= 0x100L;
      }
      else {
            dirtyFlags |= 0x80L;
      }
    }
    // canLoadMore is consulted only when the trigger was true in this pass.
    if ((dirtyFlags & 0x100L) != 0) {
      // read !viewModel.canLoadMore()
      footerShown = !(viewModel != null ? viewModel.canLoadMore() : false);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // the footer is shown only while the filter trigger is set and nothing more can be loaded
      if (!viewModelFilterTriggerValue) {
        footerShown = false;
      }
      if (footerShown) {
            // 0x40 and 0x20 mark the chosen visibility in the local copy only and are not read
            // again in this pass.
            dirtyFlags |= 0x40L;
      }
      else {
            dirtyFlags |= 0x20L;
      }
      // For example, trigger true with canLoadMore false gives VISIBLE; trigger true with
      // canLoadMore true, or a false trigger, gives GONE.
      footerVisibility = footerShown ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x11L) != 0) {
      ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(stateBannerColor));
      BindingAdapters.bindBannerTheme(this.bannerView, stateValue);
      this.titleView.setTextColor(stateTitleColor);
      this.subtitleView.setTextColor(stateSecondaryColor);
      ViewBindingAdapter.setBackground(this.coordinator, Converters.convertColorToDrawable(stateBackgroundColor));
      ViewBindingAdapter.setBackground(this.bottomLayout, Converters.convertColorToDrawable(stateAccentColor));
      ViewBindingAdapter.setBackground(this.overlay, Converters.convertColorToDrawable(stateAccentColor));
      ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(statePrimaryColor));
      ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(stateToolbarColor));
      this.toolbar.setTitleTextColor(stateScreenHeaderTextColor);
      ViewBindingAdapter.setBackground(this.rootFrame, Converters.convertColorToDrawable(stateAccentColor));
      // Tint lists are applied only on SDK 21 or later; on older releases the progress bar and FAB
      // keep their existing tints.
      if (getBuildSdkInt() >= 21) {
        this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(stateAccentColor));
        this.fab.setBackgroundTintList(Converters.convertColorToColorStateList(statePleaseSelectColor));
        this.fab.setImageTintList(Converters.convertColorToColorStateList(stateAccentColor));
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.footerLayout.setVisibility(footerVisibility);
    }
    // The included binding runs last, after this binding's own views have been updated.
    executeBindingsOn(innerBinding);
  }
}
