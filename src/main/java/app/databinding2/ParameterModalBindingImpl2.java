/*
 * Binds the views of a parameter search modal to a LiveData of theme colors, several boolean
 * flags, a max length and four included layout bindings. Most setters store a value, OR a bit into
 * mDirtyFlags under the object lock, notify observers and request a rebind; onFieldChange does the
 * same for changes to the LiveData and the included bindings. executeBindings then snapshots and
 * clears the flags and derives colors, visibilities and an accessibility mode for each dirty
 * group. It adds branch bits to its local copy so later steps know which values to compute,
 * applies only the dirty groups and finally runs the included bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import res.LayoutIds;
import app.state.ThemeColors;
import util.ViewAdapters;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterModalBindingImpl2 extends ParamsSearchBinding {

  @Nullable
  private static final IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    // There are nineteen binding slots: the root (view index 0) hosts two included layouts in
    // slots 15 and 16, and view index 4 hosts two copies of the same footer layout in slots 17 and
    // 18; mapBindings reads this table to create their bindings.
    INCLUDES = new IncludedLayouts(19);
    INCLUDES.setIncludes(0, 
        new String[] {"toolbar_parameter_modal", "reference_list_single_select_selected_item_view"},
        new int[] {15, 16},
        new int[] {LayoutIds.toolbar_parameter_modal, LayoutIds.reference_list_single_select_selected_item_view});
    INCLUDES.setIncludes(4, 
        new String[] {"footer_button_parameter", "footer_button_parameter"},
        new int[] {17, 18},
        new int[] {LayoutIds.footer_button_parameter, LayoutIds.footer_button_parameter});
    VIEWS_WITH_IDS = null;
  }
  /**
   * Slot 6 is the only mapped view this class keeps itself rather than passing to the superclass;
   * executeBindings sets its accessibility importance.
   */
  @NonNull
  private final RelativeLayout rootRelativeLayout;

  /**
   * mapBindings walks the inflated root and returns a 19-element array whose indices match
   * INCLUDES and the casts in the private constructor.
   */
  public ParameterModalBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
  }
  private ParameterModalBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observable local fields, matching ids 0 to 4 in onFieldChange. The
    // casts follow the superclass constructor's parameter order, so moving a view to another slot
    // means changing both the index and its position here.
    super(bindingComponent, root, 5
      , (ButtonStyleBinding) bindings[17]
      , (RecyclerView) bindings[11]
      , (View) bindings[3]
      , (TextView) bindings[8]
      , (View) bindings[7]
      , (BannerMessageView) bindings[1]
      , (ProgressView) bindings[13]
      , (ToggleRowBinding2) bindings[15]
      , (View) bindings[12]
      , (ParamsSearchView) bindings[2]
      , (ConstraintLayout) bindings[4]
      , (ButtonStyleBinding) bindings[18]
      , (TitleGroupBinding) bindings[16]
      , (RecyclerView) bindings[10]
      , (View) bindings[5]
      , (ConstraintLayout) bindings[0]
      , (LinearLayout) bindings[14]
      , (TextView) bindings[9]
      );
    // Registering the four included bindings as contained makes any rebind they request run
    // through this binding.
    this.setContainedBinding(this.inputRow);
    this.setContainedBinding(this.searchHeader);
    this.setContainedBinding(this.trailingHeader);
    this.setContainedBinding(this.footer);
    // Clearing the tags that mapBindings used frees these views for other tag use once binding is
    // set up.
    this.selectedReferenceListRecycler.setTag(null);
    this.divider.setTag(null);
    this.hint.setTag(null);
    this.dividerBottom.setTag(null);
    this.rootRelativeLayout = (RelativeLayout) bindings[6];
    this.rootRelativeLayout.setTag(null);
    this.bannerMessage.setTag(null);
    this.progressView.setTag(null);
    this.gradient.setTag(null);
    this.searchView.setTag(null);
    this.container.setTag(null);
    this.allReferenceListRecycler.setTag(null);
    this.separator.setTag(null);
    this.rootPanel.setTag(null);
    this.chipRow.setTag(null);
    this.title.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Runs last, after every field is set, so the first scheduled pass binds every group.
    invalidateAll();
  }

  /**
   * Every group mask in executeBindings includes bit 0x4000, so replacing the flags with that bit
   * alone forces a full pass; the four included bindings are invalidated as well, and
   * requestRebind schedules the pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4000L;
    }
    inputRow.invalidateAll();
    footer.invalidateAll();
    searchHeader.invalidateAll();
    trailingHeader.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has any dirty bit or any of the four included bindings
   * has pending bindings; only the read of mDirtyFlags needs the lock.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (inputRow.hasPendingBindings()) {
        return true;
    }
    if (footer.hasPendingBindings()) {
        return true;
    }
    if (searchHeader.hasPendingBindings()) {
        return true;
    }
    if (trailingHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Dispatches a variable id to its typed setter; where a setter calls notifyPropertyChanged, it
   * passes the same id. An unknown id returns false and changes nothing, while a value of the
   * wrong type fails its cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (177 == variableId) {
      setData((LiveData<ThemeColors>) variable);
    }
    else if (56 == variableId) {
      setInput((Input) variable);
    }
    else if (160 == variableId) {
      setIsFocused((Boolean) variable);
    }
    else if (161 == variableId) {
      setIsEnabled((Boolean) variable);
    }
    else if (38 == variableId) {
      setIsSearchEnabled((Boolean) variable);
    }
    else if (123 == variableId) {
      setMaxLength((Integer) variable);
    }
    else if (90 == variableId) {
      setShowSpinner((Boolean) variable);
    }
    else if (60 == variableId) {
      setIsExpanded((Boolean) variable);
    }
    else if (162 == variableId) {
      setIsActive((Boolean) variable);
    }
    else if (54 == variableId) {
      setClearVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Swaps the LiveData observed as local field 0, so later value changes arrive through
   * onFieldChange case 0 and set the same 0x1 bit that drives the color group.
   */
  @Override
  public void setData(@Nullable LiveData<ThemeColors> Data) {
    updateLiveDataRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setInput(@Nullable Input Input) {
    this.mInput = Input;
  }
  /**
   * Follows the usual setter order: store the value, set the dirty bit under the lock, notify
   * observers, then request a rebind. Bit 0x40 feeds the hint, progress and recycler visibility
   * groups (masks 0x4840, 0x6040 and 0x6840).
   */
  @Override
  public void setIsFocused(@Nullable Boolean Focused) {
    this.mFocused = Focused;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }
  @Override
  public void setIsEnabled(@Nullable Boolean Enabled) {
    this.mClearVisible = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }
  @Override
  public void setIsSearchEnabled(@Nullable Boolean SearchEnabled) {
    this.mVisible = SearchEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  /**
   * Bit 0x200 feeds the title visibility group (mask 0x4a00) and also triggers the read of mActive
   * that this group needs.
   */
  @Override
  public void setMaxLength(@Nullable Integer MaxLength) {
    this.mMaxLength = MaxLength;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(123);
    super.requestRebind();
  }
  public void setShowSpinner(@Nullable Boolean ShowSpinner) {
    this.mEnabled = ShowSpinner;
  }
  @Override
  public void setIsExpanded(@Nullable Boolean Expanded) {
    this.mActive = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setIsActive(@Nullable Boolean Active) {
    this.mExpanded = Active;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }
  @Override
  public void setClearVisible(@Nullable Boolean ClearVisible) {
    this.mSearchEnabled = ClearVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  /**
   * Forwards the owner to the four included bindings so their LiveData observers follow the same
   * lifecycle as this binding.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    inputRow.setLifecycleOwner(lifecycleOwner);
    footer.setLifecycleOwner(lifecycleOwner);
    searchHeader.setLifecycleOwner(lifecycleOwner);
    trailingHeader.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Local field 0 is the LiveData registered in setData, and ids 1 to 4 are the included bindings.
   * Returning true reports a change that needs a rebind, and any other id returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeParameter((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeListModel((ToggleRowBinding2) object, fieldId);
      case 2 :
        return onChangeFooterModel((ButtonStyleBinding) object, fieldId);
      case 3 :
        return onChangeButtonModel((ButtonStyleBinding) object, fieldId);
      case 4 :
        return onChangeInputModel((TitleGroupBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0, a change of the whole observed object, marks the color group dirty; other
   * field ids return false.
   */
  private boolean onChangeParameter(LiveData<ThemeColors> Parameter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bits 0x2 to 0x10, set by this handler and the next three, appear in no mask in
   * executeBindings. They only make mDirtyFlags non-zero, so a pass runs and reaches
   * executeBindingsOn for the included bindings.
   */
  private boolean onChangeListModel(ToggleRowBinding2 ListModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooterModel(ButtonStyleBinding FooterModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeButtonModel(ButtonStyleBinding ButtonModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInputModel(TitleGroupBinding InputModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Taking and clearing the flags under the lock means a setter that runs during this pass sets a
   * fresh bit for the next pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are copied once, so the whole pass works from one set of values even if a setter runs
    // meanwhile.
    LiveData<ThemeColors> Data = mData;
    Boolean Focused = mFocused;
    Boolean ClearVisible = mClearVisible;
    Boolean Visible = mVisible;
    Integer MaxLength = mMaxLength;
    Boolean Active = mActive;
    Boolean Expanded = mExpanded;
    Boolean SearchEnabled = mSearchEnabled;
    ThemeColors dataValue = null;
    int bannerColor = 0;
    int secondaryColor = 0;
    int dividerColor = 0;
    int primaryColor = 0;
    int hintColor = 0;
    int accentColor = 0;

    // This is the color group, dirty on a LiveData change or a full pass; a null LiveData or a
    // null value leaves every color at 0.
    if ((dirtyFlags & 0x4001L) != 0) {
        if (Data != null) {
            dataValue = Data.getValue();
        }
        if (dataValue != null) {
            bannerColor = dataValue.getBannerColor();
            secondaryColor = dataValue.getSecondaryColor();
            hintColor = dataValue.getHintColor();
            dividerColor = dataValue.getDividerColor();
            primaryColor = dataValue.getPrimaryColor();
            accentColor = dataValue.getAccentColor();
        }
    }

    boolean clearVisibleValue = false;
    // safeUnbox turns a null Boolean into false, so an unset mClearVisible hides chipRow.
    if ((dirtyFlags & 0x4080L) != 0) {
        clearVisibleValue = ViewDataBinding.safeUnbox(ClearVisible);
    }

    // This is the visibility group for mVisible: when it is true, inputRow's root is hidden,
    // gradient is shown and the root layout hides its descendants from accessibility.
    long visibleFlags = dirtyFlags & 0x4100L;
    boolean notVisible = false;
    boolean visibleValue = false;
    int rootAccessibility = 0;
    boolean notVisibleValue = false;
    if (visibleFlags != 0) {
        visibleValue = ViewDataBinding.safeUnbox(Visible);
        if (visibleFlags != 0) {
            if (visibleValue) {
                // Bits above 0x4000 are never set by setters; they are added to the local copy
                // only, to record which branch a later step must compute.
                dirtyFlags |= 0x4000000000L;
            }
            else {
                dirtyFlags |= 0x2000000000L;
            }
        }
        notVisible = !visibleValue;
        // 4 hides the descendants from accessibility, 1 makes the layout important
        rootAccessibility = visibleValue ? 4 : 1;
        notVisibleValue = ViewDataBinding.safeUnbox(Boolean.valueOf(notVisible));
    }

    boolean activeValue = false;
    boolean notActive = false;
    // mActive is read whenever any group that uses it is dirty: focus (0x40) for the hint, colors
    // (0x1), or max length (0x200) and mActive itself (0x800) for the title.
    if ((dirtyFlags & 0x4a41L) != 0) {
        activeValue = ViewDataBinding.safeUnbox(Active);
        if ((dirtyFlags & 0x4840L) != 0) {
            if (activeValue) {
                dirtyFlags |= 0x1000000L;
            }
            else {
                dirtyFlags |= 0x800000L;
            }
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            if (activeValue) {
                // The active case marks the highlight (0x40000000000) and accent (0x400000000)
                // reads, and the inactive case marks the accent (0x20000000000) and secondary
                // (0x200000000) reads; the later color step reads only the marked ones.
                dirtyFlags |= 0x40400000000L;
            }
            else {
                dirtyFlags |= 0x20200000000L;
            }
        }
        // Bit 0x100000000000 marks the inactive case, which the title test further down requires
        // before it looks at MaxLength.
        long titleFlags = dirtyFlags & 0x4a00L;
        if (titleFlags != 0) {
            notActive = !activeValue;
            if (titleFlags != 0) {
                if (notActive) {
                    dirtyFlags |= 0x100000000000L;
                }
                else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        }
    }

    // The expanded group is dirty when mExpanded or mVisible changes, since the container and
    // footer visibilities depend on both.
    long expandedFlags = dirtyFlags & 0x5100L;
    boolean expandedValue = false;
    boolean notExpanded = false;
    if (expandedFlags != 0) {
        expandedValue = ViewDataBinding.safeUnbox(Expanded);
        if (expandedFlags != 0) {
            dirtyFlags |= expandedValue ? 0x10000L : 0x8000L;
        }
        notExpanded = !expandedValue;
        if ((dirtyFlags & 0x5100L) != 0) {
            dirtyFlags |= notExpanded ? 0x10000000000L : 0x8000000000L;
        }
    }

    // The search group is dirty on a change to mSearchEnabled, mActive or focus, and it feeds both
    // recycler visibilities.
    long searchEnabledFlags = dirtyFlags & 0x6840L;
    boolean searchEnabledValue = false;
    boolean notSearchEnabled = false;
    if (searchEnabledFlags != 0) {
        searchEnabledValue = ViewDataBinding.safeUnbox(SearchEnabled);
        if (searchEnabledFlags != 0) {
            if (searchEnabledValue) {
                dirtyFlags |= 0x110000000L;
            }
            else {
                dirtyFlags |= 0x88000000L;
            }
        }
        // Bit 0x1000000000 marks search turned off, so focus is read just below only when the
        // progress view could show.
        long progressFlags = dirtyFlags & 0x6040L;
        if (progressFlags != 0) {
            notSearchEnabled = !searchEnabledValue;
            if (progressFlags != 0) {
                dirtyFlags |= notSearchEnabled ? 0x1000000000L : 0x800000000L;
            }
        }
    }

    boolean focusedValue = false;
    boolean notFocused = false;
    if ((dirtyFlags & 0x1000000000L) != 0) {
        focusedValue = ViewDataBinding.safeUnbox(Focused);
        notFocused = !focusedValue;
    }

    // The expanded block always sets either 0x10000 or 0x10000000000, so mVisible is re-read here
    // whenever that group runs, even if the visibility block above was skipped.
    if ((dirtyFlags & 0x10000010000L) != 0) {
        visibleValue = ViewDataBinding.safeUnbox(Visible);
        if ((dirtyFlags & 0x4100L) != 0) {
            if (visibleValue) {
                dirtyFlags |= 0x4000000000L;
            }
            else {
                dirtyFlags |= 0x2000000000L;
            }
        }
        notVisible = !visibleValue;
    }

    // Bit 0x110000000 is set only when search is on; mActive and notActive are then re-read so
    // activeSearch and inactiveSearch are right even when only the search bit was dirty.
    if ((dirtyFlags & 0x110000000L) != 0) {
        activeValue = ViewDataBinding.safeUnbox(Active);
        if ((dirtyFlags & 0x4840L) != 0) {
            if (activeValue) {
                dirtyFlags |= 0x1000000L;
            }
            else {
                dirtyFlags |= 0x800000L;
            }
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            if (activeValue) {
                dirtyFlags |= 0x40400000000L;
            }
            else {
                dirtyFlags |= 0x20200000000L;
            }
        }
        if ((dirtyFlags & 0x100000000L) != 0) {
            notActive = !activeValue;
            if ((dirtyFlags & 0x4a00L) != 0) {
                if (notActive) {
                    dirtyFlags |= 0x100000000000L;
                }
                else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        }
    }

    boolean containerVisible = false;
    boolean footerVisible = false;
    if ((dirtyFlags & 0x5100L) != 0) {
        // For example, expanded true and visible false shows the container and hides the footer,
        // while visible true hides both.
        containerVisible = expandedValue && notVisible;
        footerVisible = notExpanded && notVisible;
    }

    long listFlags = dirtyFlags & 0x6840L;
    boolean activeSearch = false;
    boolean inactiveSearch = false;
    if (listFlags != 0) {
        // Search on splits into an active case and an inactive case; search off makes both false,
        // which hides both recyclers below.
        activeSearch = searchEnabledValue && activeValue;
        inactiveSearch = searchEnabledValue && notActive;
        if (listFlags != 0) {
            dirtyFlags |= activeSearch ? 0x400000L : 0x200000L;
        }
        if ((dirtyFlags & 0x6840L) != 0) {
            dirtyFlags |= inactiveSearch ? 0x100000L : 0x80000L;
        }
    }

    // For example, search off and a null focus (unboxed to false) make the progress view visible,
    // while turning search on or gaining focus hides it.
    boolean progressVisible = (dirtyFlags & 0x6040L) != 0 && notSearchEnabled && notFocused;

    int highlightColor = 0;
    // Re-reads the LiveData because this step can run when only mActive changed and the color
    // block above was skipped; the accent read fires in both the active and inactive cases.
    if ((dirtyFlags & 0x60600000000L) != 0) {
        if (Data != null) {
            dataValue = Data.getValue();
        }
        if ((dirtyFlags & 0x200000000L) != 0 && dataValue != null) {
            secondaryColor = dataValue.getSecondaryColor();
        }
        highlightColor = (dirtyFlags & 0x40000000000L) != 0 && dataValue != null ? dataValue.getHighlightColor() : 0;
        accentColor = (dirtyFlags & 0x20400000000L) != 0 && dataValue != null ? dataValue.getAccentColor() : accentColor;
    }

    boolean unfocused = false;
    // Focus is read when mActive is true (0x1000000) for the hint, or when either search case
    // holds (0x400000 or 0x100000); unfocused is computed only for the search cases.
    if ((dirtyFlags & 0x1500000L) != 0) {
        focusedValue = ViewDataBinding.safeUnbox(Focused);
        if ((dirtyFlags & 0x500000L) != 0) {
            unfocused = !focusedValue;
        }
    }

    // the title shows only while inactive and with a max length of zero
    int showTitle = 1;
    // A null MaxLength unboxes to 0, so an inactive state with no max length shows the title,
    // while a max length of 5 hides it.
    if ((dirtyFlags & 0x100000000000L) == 0 || ViewDataBinding.safeUnbox(MaxLength) != 0) {
        showTitle = 0;
    }

    long visibilityFlags = dirtyFlags & 0x6840L;
    int hiddenVisibility = 8;
    int listVisibility = 0;
    int suggestionVisibility = 0;
    // listShown needs search on, an inactive state and no focus. unfocused is then narrowed to the
    // active search case, and because activeSearch and inactiveSearch exclude each other, the two
    // recyclers are never both visible.
    if (visibilityFlags != 0) {
        boolean listShown = inactiveSearch && unfocused;
        if (!activeSearch) {
            unfocused = false;
        }
        if (visibilityFlags != 0) {
            dirtyFlags |= listShown ? 0x40000L : 0x20000L;
        }
        if ((dirtyFlags & 0x6840L) != 0) {
            dirtyFlags |= unfocused ? 0x40000000L : 0x20000000L;
        }
        // The values 0 and 8 are View.VISIBLE and View.GONE. Search on, inactive and unfocused
        // shows the selected list; search on, active and unfocused shows the full list.
        listVisibility = listShown ? 0 : 8;
        suggestionVisibility = unfocused ? 0 : 8;
    }

    // The hint shows only while active and focused; focusedValue has already been read here
    // because the active case set 0x1000000.
    boolean hintVisible = (dirtyFlags & 0x4840L) != 0 && activeValue && focusedValue;

    int labelColor = 0;
    int buttonColor = 0;
    // For example, the active case gives the search header an accent stroke and a highlight title,
    // and the inactive case gives a secondary stroke and an accent title.
    if ((dirtyFlags & 0x4801L) != 0) {
        labelColor = !activeValue ? accentColor : highlightColor;
        buttonColor = activeValue ? accentColor : secondaryColor;
    }

    long titleVisibilityFlags = dirtyFlags & 0x4a00L;
    int titleVisibility = 0;
    if (titleVisibilityFlags != 0) {
        // An active state forces showTitle to 0, and the hidden title takes hiddenVisibility, 8
        // (View.GONE).
        if (!notActive) {
            showTitle = 0;
        }
        if (titleVisibilityFlags != 0) {
            dirtyFlags |= showTitle != 0 ? 0x4000000L : 0x2000000L;
        }
        titleVisibility = showTitle != 0 ? 0 : hiddenVisibility;
    }

    // Each apply step tests the same mask as the step that computed its values, so a view is
    // touched only when its inputs changed or a full pass runs.
    if ((dirtyFlags & 0x4801L) != 0) {
        searchHeader.setStrokeColor(buttonColor);
        searchHeader.setTitleColor(labelColor);
    }
    // One LiveData value themes every background, the hint text, the banner, the progress view and
    // the search header fill, while inputRow receives the LiveData itself to observe on its own.
    if ((dirtyFlags & 0x4001L) != 0) {
        searchHeader.setFillColor(accentColor);
        ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        this.hint.setTextColor(hintColor);
        ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dividerColor));
        ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(bannerColor));
        BindingAdapters.bindBannerTheme(this.bannerMessage, dataValue);
        ProgressView.setThemeColors(this.progressView, dataValue);
        inputRow.setLiveData(Data);
        ViewBindingAdapter.setBackground(this.searchView, Converters.convertColorToDrawable(secondaryColor));
        ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(dividerColor));
        ViewBindingAdapter.setBackground(this.rootPanel, Converters.convertColorToDrawable(primaryColor));
    }
    // 0x4000 is only set by invalidateAll, so these constant values are bound once
    if ((dirtyFlags & 0x4000L) != 0) {
        this.searchHeader.setEnabledState(Boolean.TRUE);
        this.inputRow.setEnabled(false);
    }
    // These values are View.VISIBLE or View.GONE, computed in the search group.
    if ((dirtyFlags & 0x6840L) != 0) {
        this.allReferenceListRecycler.setVisibility(suggestionVisibility);
        this.selectedReferenceListRecycler.setVisibility(listVisibility);
    }
    if ((dirtyFlags & 0x4840L) != 0) {
        ViewAdapters.setVisible(this.hint, hintVisible);
    }
    if ((dirtyFlags & 0x4100L) != 0) {
        // setImportantForAccessibility needs API 16, so older platforms skip only this call.
        if (ViewDataBinding.getBuildSdkInt() >= 16) {
            this.rootRelativeLayout.setImportantForAccessibility(rootAccessibility);
        }
        // inputRow's root and gradient take opposite visibilities from mVisible.
        ViewAdapters.setVisible(this.inputRow.getRoot(), notVisibleValue);
        ViewAdapters.setVisible(this.gradient, visibleValue);
    }
    if ((dirtyFlags & 0x6040L) != 0) {
        ViewAdapters.setVisible(this.progressView, progressVisible);
    }
    if ((dirtyFlags & 0x5100L) != 0) {
        ViewAdapters.setVisible(this.container, containerVisible);
        ViewAdapters.setVisible(this.footer.getRoot(), footerVisible);
    }
    if ((dirtyFlags & 0x4080L) != 0) {
        ViewAdapters.setVisible(this.chipRow, clearVisibleValue);
    }
    if ((dirtyFlags & 0x4a00L) != 0) {
        this.title.setVisibility(titleVisibility);
    }
        // Included bindings run after this binding's own views, so values just passed to them,
        // such as the LiveData and the header colors, take effect in the same pass.
        executeBindingsOn(inputRow);
        executeBindingsOn(footer);
        executeBindingsOn(searchHeader);
        executeBindingsOn(trailingHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
