/*
 * Binds a post composer screen with mentions to three inputs: a LiveData of theme colors, a
 * LiveData Boolean and a MentionSearchViewModel. It also drives an included toolbar binding.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the inputs whose bits are set,
 * and pushes colors and visibility onto the views. The view model's four LiveData members are
 * registered inside executeBindings, so they are watched only after a pass that re-read them. The
 * toolbar binding receives the state LiveData and a flag, and its own bindings run last.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import mention.MentionSearchViewModel;
import app.state.ThemeColors;
import res.Layouts;
import app.util.ColorUtils2;
import util.ViewAdapters;

import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class PostScreenBindingImpl extends MentionsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots; the view in slot 1 contains the included toolbar_post layout,
        // whose binding is placed in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_post"},
            new int[] {12},
            new int[] {Layouts.toolbar_post});
        // No id table, so mapBindings fills the slots only from views tagged for binding.
        sViewsWithIds = null;
    }

    public PostScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated root into the 13-slot array first, then hands it to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PostScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local slots, 0 to 6, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[1]
            , (BannerMessageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (MentionsEditText) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[11]
            , (RecyclerView) bindings[10]
            , (CoordinatorLayout) bindings[0]
            , (SwitchCompat) bindings[4]
            , (ToolbarPostBinding) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (View) bindings[7]
            );
        // Clears the tags mapBindings used to locate each view once they are stored in fields.
        this.rootLayout.setTag(null);
        this.bannerView.setTag(null);
        this.composerLayout.setTag(null);
        this.mentionsEditor.setTag(null);
        this.contentLayout.setTag(null);
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.switchView.setTag(null);
        // The included toolbar has no tag to clear; it is registered as a child binding instead.
        setContainedBinding(this.toolbarLayout);
        this.headerView.setTag(null);
        this.footerView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x100 instead of OR-ing is enough because every mask in executeBindings
        // includes 0x100, so the next pass re-reads and re-applies everything; the toolbar child
        // is invalidated as well.
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the toolbar child reports pending work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its typed setter: 177 to setState, 66 to setVisible and 191 to
        // setViewModel. Unknown ids change nothing and return false. A value of the wrong class
        // fails at the cast.
        boolean variableSet = true;
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        }
        else if (66 == variableId) {
            setVisible((LiveData<Boolean>) variable);
        }
        else if (191 == variableId) {
            setViewModel((MentionSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(LiveData<Boolean> loadingState) {
        // Registering in slot 3 drops the observer on any previous LiveData and routes later value
        // changes to onFieldChange case 3, which sets the same 0x8 bit as this setter.
        updateLiveDataRegistration(3, loadingState);
        this.mVisible = loadingState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setState(LiveData<ThemeColors> state) {
        // Slot 0 ties this LiveData to onHeaderChanged; both paths set bit 0x1, which joins 0x100
        // in the 0x101 color mask and the 0x109 read mask.
        updateLiveDataRegistration(0, state);
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MentionSearchViewModel viewModel) {
        // The view model is not observed itself. Bit 0x80 makes executeBindings re-read its four
        // LiveData members and re-register slots 1, 2, 5 and 6, so replacing it swaps those
        // registrations on the next pass.
        this.mData = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included toolbar so its LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot used in updateLiveDataRegistration: 0 state, 1 emptyState, 2
        // hasText, 3 the Boolean from setVisible, 5 progressVisible, 6 suggestionsVisible.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onSelectedChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onBusyChanged((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onBindingChanged((ToolbarPostBinding) object, fieldId);
            case 5 :
                return onStatusChanged((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(LiveData<ThemeColors> State, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> visibleFlag, int fieldId) {
        // Bit 0x2 falls in mask 0x182, which re-reads emptyState and sets recyclerView visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(LiveData<Boolean> visibleFlag, int fieldId) {
        // Bit 0x4 falls in mask 0x184, which recomputes the hasText flag given to the toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBusyChanged(LiveData<Boolean> visibleFlag, int fieldId) {
        // Bit 0x8 is the same bit setVisible sets, so a new value re-runs bindSwitchTheme through
        // mask 0x109 without touching the colors.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBindingChanged(ToolbarPostBinding PostBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(LiveData<Boolean> visibleFlag, int fieldId) {
        // Bit 0x20 falls in mask 0x1a0, which sets composerLayout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> visibleFlag, int fieldId) {
        // Bit 0x40 falls in mask 0x1c0, which sets emptyView visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies, then zeroes, the bits under the lock, so a change arriving while views are being
        // updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so one pass works on a single set of inputs even if a
        // setter runs meanwhile.
        LiveData<ThemeColors> state = mState;
        LiveData<Boolean> loading = mVisible;
        MentionSearchViewModel data = mData;
        ThemeColors stateValue = null;
        Boolean loadingValue = null;
        int stateSurfaceColor = 0;
        int stateBackgroundColor = 0;
        int stateAccentColor = 0;
        int stateTextColor = 0;
        int stateShadowColor = 0;
        int stateDividerColor = 0;
        int stateHeaderTextColor = 0;
        int statePrimaryTextColor = 0;
        int stateDividerColorWithAlpha = 0;

        // Mask 0x109 is state (0x1), the setVisible Boolean (0x8) or a full invalidate (0x100);
        // both values are read because bindSwitchTheme needs both. Example: after only setVisible,
        // dirty is 0x8, so both are read but the 0x101 color block is skipped.
        if ((dirtyFlags & 0x109L) != 0) {
                if (state != null) {
                    // read state.getValue()
                    stateValue = state.getValue();
                }
                if (loading != null) {
                    // read loading.getValue()
                    loadingValue = loading.getValue();
                }
            if((dirtyFlags & 0x101L) != 0) {
                // With a null state value every color stays 0, and the alpha conversion still runs
                // on that 0.
                if (stateValue != null) {
                    stateSurfaceColor = stateValue.getSurfaceColor();
                    stateBackgroundColor = stateValue.getBackgroundColor();
                    stateAccentColor = stateValue.getAccentColor();
                    stateTextColor = stateValue.getTextColor();
                    stateShadowColor = stateValue.getShadowColor();
                    stateDividerColor = stateValue.getDividerColor();
                    stateHeaderTextColor = stateValue.getHeaderTextColor();
                    statePrimaryTextColor = stateValue.getPrimaryTextColor();
                }
                // divider color at half opacity for the editor background
                stateDividerColorWithAlpha = ColorUtils2.withAlpha(stateDividerColor, 0.5F);
            }
        }

        LiveData<Boolean> dataEmptyState = null;
        LiveData<Boolean> dataHasText = null;
        LiveData<Boolean> dataProgressVisible = null;
        LiveData<Boolean> dataSuggestionsVisible = null;
        Boolean dataEmptyStateGetValue = null;
        Boolean dataHasTextGetValue = null;
        Boolean dataProgressVisibleGetValue = null;
        Boolean dataSuggestionsVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataEmptyStateGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataHasTextGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataProgressVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataSuggestionsVisibleGetValue = false;

        // 0x1e6 covers every view-model bit: 0x80 for a new view model, 0x2, 0x4, 0x20 and 0x40
        // for its four LiveData, plus 0x100.
        if ((dirtyFlags & 0x1e6L) != 0) {
            if((dirtyFlags & 0x182L) != 0) {
                if (data != null) {
                    // read data.emptyState
                    dataEmptyState = data.getEmptyState();
                }
                // Each block re-registers its slot whenever it runs. With a null view model the
                // registration receives null, which drops the old observer, and safeUnbox turns
                // the missing value into false.
                updateLiveDataRegistration(1, dataEmptyState);
                if (dataEmptyState != null) {
                    dataEmptyStateGetValue = dataEmptyState.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxDataEmptyStateGetValue = ViewDataBinding.safeUnbox(dataEmptyStateGetValue);
            }
            if((dirtyFlags & 0x184L) != 0) {
                if (data != null) {
                    // read data.hasText
                    dataHasText = data.getHasText();
                }
                updateLiveDataRegistration(2, dataHasText);
                if (dataHasText != null) {
                    dataHasTextGetValue = dataHasText.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxDataHasTextGetValue = ViewDataBinding.safeUnbox(dataHasTextGetValue);
            }
            // Example: after setViewModel the dirty bits are 0x80, and each of the four masks
            // contains 0x80, so all four blocks run against the new view model.
            if((dirtyFlags & 0x1a0L) != 0) {
                if (data != null) {
                    // read data.progressVisible
                    dataProgressVisible = data.getProgressVisible();
                }
                updateLiveDataRegistration(5, dataProgressVisible);
                if (dataProgressVisible != null) {
                    dataProgressVisibleGetValue = dataProgressVisible.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxDataProgressVisibleGetValue = ViewDataBinding.safeUnbox(dataProgressVisibleGetValue);
            }
            if((dirtyFlags & 0x1c0L) != 0) {
                if (data != null) {
                    // read data.suggestionsVisible
                    dataSuggestionsVisible = data.getSuggestionsVisible();
                }
                updateLiveDataRegistration(6, dataSuggestionsVisible);
                if (dataSuggestionsVisible != null) {
                    dataSuggestionsVisibleGetValue = dataSuggestionsVisible.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxDataSuggestionsVisibleGetValue = ViewDataBinding.safeUnbox(dataSuggestionsVisibleGetValue);
            }
        }

        // Runs only when state or a full invalidate is pending; the same stateValue, possibly
        // null, also goes to the banner and editor adapters.
        if ((dirtyFlags & 0x101L) != 0) {
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(stateBackgroundColor));
            BindingAdapters.bindBannerTheme(this.bannerView, stateValue);
            ViewBindingAdapter.setBackground(this.composerLayout, Converters.convertColorToDrawable(stateSurfaceColor));
            ViewBindingAdapter.setBackground(this.mentionsEditor, Converters.convertColorToDrawable(stateDividerColorWithAlpha));
            this.mentionsEditor.setHintTextColor(statePrimaryTextColor);
            this.mentionsEditor.setTextColor(stateTextColor);
            ViewAdapters.setItemState(this.mentionsEditor, stateValue);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(stateAccentColor));
            this.emptyView.setTextColor(stateHeaderTextColor);
            TextViewBindingAdapter.setShadowColor(this.switchView, stateShadowColor);
            // The toolbar gets the LiveData itself, not its value, so it can observe the colors on
            // its own.
            this.toolbarLayout.setDataLiveData(state);
            this.headerView.setTextColor(stateHeaderTextColor);
            this.footerView.setTextColor(stateTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(stateDividerColor));
        }
        // composerLayout follows progressVisible, emptyView follows suggestionsVisible and
        // recyclerView follows emptyState, each set only when its own bit, 0x80 or 0x100 is
        // present.
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewAdapters.setVisible(this.composerLayout, androidxDatabindingViewDataBindingSafeUnboxDataProgressVisibleGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewAdapters.setVisible(this.emptyView, androidxDatabindingViewDataBindingSafeUnboxDataSuggestionsVisibleGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewAdapters.setVisible(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxDataEmptyStateGetValue);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // Receives the raw Boolean, which can be null, unlike the unboxed view-model flags.
            BindingAdapters.bindSwitchTheme(this.switchView, stateValue, loadingValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.toolbarLayout.setVisibleFlag(androidxDatabindingViewDataBindingSafeUnboxDataHasTextGetValue);
        }
        // Runs the toolbar's pending bindings after this pass has pushed the state and flag, so
        // the child binds with both new values together.
        executeBindingsOn(toolbarLayout);
    }

    /**
     * Starts with all bits set; invalidateAll at the end of construction replaces this with 0x100
     * before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
