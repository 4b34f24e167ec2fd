/*
 * Binds a banner layout to three inputs: a LiveData of theme colors (status), a LiveData<Boolean>
 * (loading) and a message view model. It also drives an included layout binding, actionsBinding.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The flag mapping comment at the end names each bit, and masks such as 0x25 are unions of those
 * bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.evrotix.EvroTixViewModel2;
import app.binding.BindingAdapters;
import app.livedata.BooleanLiveData;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class BannerBinding3 extends BannerBinding {
  /**
   * Declares one included layout: inside the view group at binding slot 3, fragment_appsee_toolbar
   * fills slot 7. The size 10 matches the slot count given to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have an id but no binding expression; divider and title_text land in slots 8 and 9
   * of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(3, new String[] { "fragment_appsee_toolbar" }, new int[] { 7 }, new int[] { LayoutIds.fragment_appsee_toolbar });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.divider, 8);
    sViewsWithIds.put(ViewIds.title_text, 9);
  }

  @NonNull
  private final ProgressView progressView;

  /**
   * All bits start set until the constructor's invalidateAll replaces this with 0x20, the bit that
   * makes every block of executeBindings run.
   */
  private long mDirtyFlags = -1L;

  public BannerBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns 10 views by slot, which the private
    // constructor then casts to the expected view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private BannerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable slots, 0 to 3, that onFieldChange dispatches on.
    super(bindingComponent, root, 4
        , (ConstraintLayout) bindings[3]
        , (SwitchCompat) bindings[6]
        , (BannerMessageView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        , (View) bindings[8]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[0]
        , (ToolbarBinding11) bindings[7]
        );
    // Removes the binding tags that mapBindings used to locate each view; the id-only views in
    // slots 8 and 9 carry no such tag.
    this.toolbarContainer.setTag(null);
    this.toggle.setTag(null);
    this.banner.setTag(null);
    this.messageText.setTag(null);
    this.progressView = (ProgressView) bindings[2];
    this.progressView.setTag(null);
    this.actionsContainer.setTag(null);
    this.footer.setTag(null);
    // Registering actionsBinding as contained ties the included layout to this binding;
    // executeBindings ends by running its pending work.
    setContainedBinding(this.actionsBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any earlier bits are dropped; 0x20 falls inside every mask
      // tested in executeBindings.
      mDirtyFlags = 0x20L;
    }
    // The included binding keeps its own dirty flags, so it must be invalidated separately.
    actionsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts too, since executeBindings runs it at the end.
    if (actionsBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (177 == variableId) {
      setStatus((LiveData<ThemeColors>) variable);
    }
    else if (66 == variableId) {
      setLoading((LiveData<Boolean>) variable);
    }
    else if (191 == variableId) {
      setMessageModel((EvroTixViewModel2) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setStatus(@Nullable LiveData<ThemeColors> Status) {
    // Slot 0 moves the LiveData observer from the old value to the new one; passing null only
    // drops the old observer.
    updateLiveDataRegistration(0, Status);
    this.status = Status;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setLoading(@Nullable LiveData<Boolean> Lifecycle) {
    updateLiveDataRegistration(2, Lifecycle);
    this.loading = Lifecycle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  @Override
  public void setMessageModel(@Nullable EvroTixViewModel2 BannerMessage) {
    // The model itself is not observed. Only its consent-state LiveData is, and that registration
    // happens in executeBindings.
    this.messageModel = BannerMessage;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passing the owner down lets the included binding's LiveData observers follow the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    actionsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStatus((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeToolbar((ToolbarBinding11) object, fieldId);
      case 2 :
        return onChangeLifecycle((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeBannerMessageConsentState((BooleanLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStatus(LiveData<ThemeColors> Status, int fieldId) {
    // Only fieldId 0, the whole observed value, marks the input dirty; any other field id is
    // ignored and reports false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding11 toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLifecycle(LiveData<Boolean> Lifecycle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBannerMessageConsentState(BooleanLiveData bannerMessageConsentState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Example: after setLoading only 0x4 is set, so 0x25 matches but 0x21 does not. The status
    // value is still read because bindSwitchTheme needs it together with the loading value, while
    // colors and backgrounds stay untouched.
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> Status = status;
    LiveData<Boolean> Lifecycle = loading;
    EvroTixViewModel2 BannerMessage = messageModel;
    // These defaults remain when an input or its value is null: colors stay 0 and the consent flag
    // false.
    ThemeColors statusValue = null;
    Boolean lifecycleValue = null;
    int statusBackgroundColor = 0;
    int statusSecondaryTextColor = 0;
    int statusShadowColor = 0;
    boolean bannerMessageConsentState = false;
    boolean bannerMessageOnlineMode = false;
    float bannerMessageOnlineModeAlpha = 0.0F;
    if ((dirtyFlags & 0x25L) != 0) {
      if (Status != null) {
        statusValue = Status.getValue();
      }
      if (Lifecycle != null) {
        lifecycleValue = Lifecycle.getValue();
      }
      if ((dirtyFlags & 0x21L) != 0 && statusValue != null) {
        statusBackgroundColor = statusValue.getBackgroundColor();
        statusSecondaryTextColor = statusValue.getSecondaryTextColor();
        statusShadowColor = statusValue.getShadowColor();
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {
      LiveData bannerMessageConsentStateData = null;
      if (BannerMessage != null) {
        bannerMessageConsentStateData = BannerMessage.getConsentState();
      }
      // Re-registering slot 3 whenever the model or consent bits are dirty makes the observer
      // follow a newly set model's consent LiveData; a null model unregisters it.
      updateLiveDataRegistration(3, bannerMessageConsentStateData);
      // safeUnbox turns a missing value into false.
      bannerMessageConsentState = safeUnbox(bannerMessageConsentStateData != null
          ? (Boolean) bannerMessageConsentStateData.getValue() : null);
      // Online mode is a plain call, not observed. It is refreshed only when the model is replaced
      // or everything is invalidated (0x10 or 0x20), not on a consent change (0x8).
      if ((dirtyFlags & 0x30L) != 0) {
        if (BannerMessage != null) {
          bannerMessageOnlineMode = BannerMessage.isOnlineMode();
        }
        dirtyFlags |= bannerMessageOnlineMode ? 0x80L : 0x40L;
        // the message is dimmed while offline
        bannerMessageOnlineModeAlpha = bannerMessageOnlineMode ? 1.0F : 0.25F;
      }
    }
    if ((dirtyFlags & 0x30L) != 0) {
        this.toggle.setEnabled(bannerMessageOnlineMode);
        // View.setAlpha exists only from API level 11, so older devices keep the default alpha.
        if (getBuildSdkInt() >= 11) {
          this.messageText.setAlpha(bannerMessageOnlineModeAlpha);
        }
    }
    // Example: invalidateAll sets 0x20, which matches 0x21, so every theme-dependent view is
    // repainted. When status is null, the colors passed are 0.
    if ((dirtyFlags & 0x21L) != 0) {
        TextViewBindingAdapter.setShadowColor(this.toggle, statusShadowColor);
        ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(statusBackgroundColor));
        BindingAdapters.bindBannerTheme(this.banner, statusValue);
        this.messageText.setTextColor(statusSecondaryTextColor);
        ProgressView.setThemeColors(this.progressView, statusValue);
        // The included binding receives the LiveData itself, not its value, so it can observe
        // status on its own.
        this.actionsBinding.setData(Status);
    }
    if ((dirtyFlags & 0x25L) != 0) {
        BindingAdapters.bindSwitchTheme(this.toggle, statusValue, lifecycleValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // Example: a consent change sets only 0x8. 0x38 matches here but 0x30 and 0x25 do not, so
        // only the actions container's visibility is updated.
        ViewAdapters.bindVisibility(this.actionsContainer, bannerMessageConsentState);
    }
    // Runs the included binding's pending work after this binding's own, so it picks up the status
    // just passed to it.
    executeBindingsOn(this.actionsBinding);
  }
  /* flag mapping
    flag 0 (0x1L): status
    flag 1 (0x2L): toolbar
    flag 2 (0x4L): lifecycle
    flag 3 (0x8L): bannerMessage.consentState
    flag 4 (0x10L): bannerMessage
    flag 5 (0x20L): null
    flag 6 (0x40L): bannerMessage.isOnlineMode() == false
    flag 7 (0x80L): bannerMessage.isOnlineMode() == true
    flag mapping end*/
}
