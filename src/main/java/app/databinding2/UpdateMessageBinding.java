/*
 * Binds a swipe-to-refresh list screen to a theme LiveData and a ListTemplateViewModel held in the
 * ListScreenBinding8 superclass. Setting either variable, or a change in any LiveData it observes,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits and reads each view-model LiveData whose bit is set, registering it again as an observed
 * local field. It then writes colors, visibility, text, refresh state and an item to the views and
 * the included TextItemBinding2. The busy flag decides whether the subtitle or the title LiveData
 * is read, using two extra bits that exist only during one pass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdapters;
import app.listtemplate.ListTemplateViewModel;
import app.livedata.BooleanLiveData;
import app.barcode.sync.DocumentUpdateResult;
import res.LayoutIds;
import app.state.ThemeColors;
import util.ViewAdapters;

@SuppressWarnings("unchecked")
public class UpdateMessageBinding extends ListScreenBinding8 {

    /**
     * Ten binding slots; the view in slot 1 hosts layout_new_update_message, whose binding lands
     * in slot 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is looked up by resource id, so every slot is filled from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * TextView from slot 7, kept here because the superclass has no field for it; it shows either
     * the title or the subtitle text and takes the theme text color.
     */
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView7;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_new_update_message"},
            new int[] {9},
            new int[] {LayoutIds.layout_new_update_message});
        sViewsWithIds = null;
    }
    /**
     * All bits are set at first; the constructor's invalidateAll then replaces them with 0x1000.
     */
    private long mDirtyFlags = -1L;

    public UpdateMessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-entry array from the root; bindings[0] is the SwipeRefreshLayout
        // root itself.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UpdateMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 observable local fields, matching localFieldIds 0 to 10 in onFieldChange.
        super(bindingComponent, root, 11
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (TextItemBinding2) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Lookup tags are cleared from each mapped view, including mboundView7, once the array has
        // been consumed.
        this.cancelButton.setTag(null);
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.footerLayout.setTag(null);
        this.mboundView7 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Links the include to this binding as its parent.
        setContainedBinding(this.toolbarInclude);
        this.itemList.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root so it can be found from that view; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1000 is part of every mask executeBindings tests against the incoming flags, e.g. 0x1002,
     * 0x1804 and 0x1c81, so the next pass recomputes every view; the 0x1c81 block then adds 0x2000
     * or 0x4000 to pick the text source.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or the include has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable 177 stores the theme LiveData and 191 the view model; other ids return false
     * without any change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setStateData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setFilter((ListTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observing the LiveData as local field 1 routes its changes to onStateChanged, which sets the
     * same bit 0x2 this setter sets, so both paths reach the 0x1002 block.
     */
    @Override
    public void setStateData(@Nullable androidx.lifecycle.LiveData<ThemeColors> StateData) {
        updateLiveDataRegistration(1, StateData);
        this.stateData = StateData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    /**
     * The view model is not observed itself; bit 0x800 is in each mask tested against the incoming
     * flags except 0x1002, so a new instance makes executeBindings re-read and re-register each of
     * its LiveData.
     */
    @Override
    public void setFilter(@Nullable ListTemplateViewModel Filter) {
        this.filter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the include so its LiveData observers share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field N sets bit 1 << N: slot 0 (subtitle) gives 0x1, slot 2 (loading) 0x4, slot 7
     * (busy) 0x80 and slot 10 (title) 0x400; each handler acts only when fieldId is 0 and
     * otherwise returns false with no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onStateChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 2 :
                return onVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onEnabledChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSubtitleChanged((BooleanLiveData) object, fieldId);
            case 5 :
                return onToolbarChanged((TextItemBinding2) object, fieldId);
            case 6 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onBadgeChanged((BooleanLiveData) object, fieldId);
            case 8 :
                return onItemsChanged((androidx.lifecycle.LiveData<DocumentUpdateResult>) object, fieldId);
            case 9 :
                return onIconChanged((BooleanLiveData) object, fieldId);
            case 10 :
                return onMessageChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.LiveData<ThemeColors> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(BooleanLiveData Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(TextItemBinding2 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBadgeChanged(BooleanLiveData Badge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(androidx.lifecycle.LiveData<DocumentUpdateResult> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(BooleanLiveData Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageChanged(androidx.lifecycle.LiveData<java.lang.String> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock before any view is touched, so changes arriving
     * mid-pass are kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateButtonColorGet = 0;
        int stateTextColorGet = 0;
        androidx.lifecycle.LiveData<ThemeColors> stateData = this.stateData;
        ListTemplateViewModel filter = this.filter;
        ThemeColors stateDataGet = null;
        boolean booleanFilterLoadingValue = false;
        boolean booleanFilterLoadingNot = false;
        boolean booleanFilterRefreshEnabledValue = false;
        boolean booleanFilterHasDataValue = false;
        boolean booleanFilterHasDataNot = false;
        boolean booleanFilterEnabledValue = false;
        boolean booleanFilterFilterActiveValue = false;
        DocumentUpdateResult filterItemValue = null;
        boolean filterRefreshingGet = false;
        java.lang.String filterHeaderGet = null;
        java.lang.String filterTitleGet = null;
        java.lang.String filterFilterActiveText = null;

        // 0x1002 is the theme LiveData bit plus the invalidate bit; a missing LiveData or value
        // leaves both colors at 0.
        if ((dirtyFlags & 0x1002L) != 0) {
                if (stateData != null) {
                    stateDataGet = stateData.getValue();
                }
                if (stateDataGet != null) {
                    stateButtonColorGet = stateDataGet.getButtonColor();
                    stateTextColorGet = stateDataGet.getTextColor();
                }
        }

        // 0x1fdd is every bit except 0x2 (theme) and 0x20, the union of the view-model masks
        // below, so the whole group is skipped when only the theme changed.
        if ((dirtyFlags & 0x1fddL) != 0) {
            // Each block below re-reads one LiveData of the view model when its own bit, the
            // view-model bit 0x800 or the invalidate bit 0x1000 is set, and registers it again
            // under its local field; a null filter registers null and unboxes to false.
            if ((dirtyFlags & 0x1804L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> filterLoading = null;
                if (filter != null) {
                    filterLoading = filter.isLoading();
                }
                updateLiveDataRegistration(2, filterLoading);
                booleanFilterLoadingValue = safeUnbox(filterLoading != null ? filterLoading.getValue() : null);
                // The negation drives headerLayout, while the raw value drives rightPanel.
                booleanFilterLoadingNot = !booleanFilterLoadingValue;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> filterRefreshEnabled = null;
                if (filter != null) {
                    filterRefreshEnabled = filter.isRefreshEnabled();
                }
                updateLiveDataRegistration(3, filterRefreshEnabled);
                booleanFilterRefreshEnabledValue = safeUnbox(filterRefreshEnabled != null ? filterRefreshEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> filterHasData = null;
                if (filter != null) {
                    filterHasData = filter.hasFooter();
                }
                updateLiveDataRegistration(4, filterHasData);
                booleanFilterHasDataValue = safeUnbox(filterHasData != null ? filterHasData.getValue() : null);
                booleanFilterHasDataNot = !booleanFilterHasDataValue;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> filterVisibleSection = null;
                if (filter != null) {
                    filterVisibleSection = filter.isVisibleSection();
                }
                updateLiveDataRegistration(6, filterVisibleSection);
                booleanFilterEnabledValue = safeUnbox(filterVisibleSection != null ? filterVisibleSection.getValue() : null);
            }
            // 0x1c81 combines busy (0x80), subtitle (0x1) and title (0x400) with 0x800 and 0x1000,
            // because the displayed text depends on the busy flag as well as on the chosen string.
            if ((dirtyFlags & 0x1c81L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> filterBusy = null;
                if (filter != null) {
                    filterBusy = filter.isBusy();
                }
                updateLiveDataRegistration(7, filterBusy);
                booleanFilterFilterActiveValue = safeUnbox(filterBusy != null ? filterBusy.getValue() : null);
                // an active filter shows the filter title, otherwise the header is shown
                if (booleanFilterFilterActiveValue) {
                        // These two bits are set only on the local copy, never on mDirtyFlags, so
                        // they pick which string LiveData is read later in this same pass; e.g.
                        // busy true adds 0x4000 and the subtitle block is skipped.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                androidx.lifecycle.LiveData<DocumentUpdateResult> filterResult = null;
                if (filter != null) {
                    filterResult = filter.getResult();
                }
                updateLiveDataRegistration(8, filterResult);
                if (filterResult != null) {
                    filterItemValue = filterResult.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> filterRefreshing = null;
                if (filter != null) {
                    // refreshingState is read as a field of the view model rather than through a
                    // getter.
                    filterRefreshing = filter.refreshingState;
                }
                updateLiveDataRegistration(9, filterRefreshing);
                filterRefreshingGet = safeUnbox(filterRefreshing != null ? filterRefreshing.getValue() : null);
            }
        }
        // Reached only when the busy flag was false in this pass.
        if ((dirtyFlags & 0x2000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> filterSubtitle = null;
            if (filter != null) {
                filterSubtitle = filter.getSubtitle();
            }
            // Observed as local field 0, so a subtitle change sets 0x1, which falls in 0x1c81 and
            // repeats the busy check.
            updateLiveDataRegistration(0, filterSubtitle);
            if (filterSubtitle != null) {
                filterHeaderGet = filterSubtitle.getValue();
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> filterTitle = null;
            if (filter != null) {
                filterTitle = filter.getTitleLiveData2();
            }
            // Observed as local field 10; a title change sets 0x400, which also passes through
            // 0x1c81.
            updateLiveDataRegistration(10, filterTitle);
            if (filterTitle != null) {
                filterTitleGet = filterTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x1c81L) != 0) {
            // With busy false this picks filterHeaderGet; with no view model both strings stay
            // null and the text becomes null.
            filterFilterActiveText = booleanFilterFilterActiveValue ? filterTitleGet : filterHeaderGet;
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // 0x1880 omits the title and subtitle bits, so a change to only those strings leaves
            // the cancel button alone even though the busy flag is re-read.
            ViewAdapters.setVisible(this.cancelButton, booleanFilterFilterActiveValue);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            this.cancelButton.setTextColor(stateButtonColorGet);
            this.mboundView7.setTextColor(stateTextColorGet);
            this.toolbarInclude.setScreenData(stateData);
            // setBackgroundTintList needs API 21, so on older builds the button only gets the text
            // color.
            if (getBuildSdkInt() >= 21) {
                this.cancelButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(stateButtonColorGet));
            }
        }
        // Loading goes to rightPanel and its inverse to headerLayout, so exactly one of the two is
        // passed true.
        if ((dirtyFlags & 0x1804L) != 0) {
            ViewAdapters.setVisible(this.headerLayout, booleanFilterLoadingNot);
            ViewAdapters.setVisible(this.rightPanel, booleanFilterLoadingValue);
        }
        // The hasFooter value goes to leftPanel and its inverse to itemList.
        if ((dirtyFlags & 0x1810L) != 0) {
            ViewAdapters.setVisible(this.leftPanel, booleanFilterHasDataValue);
            ViewAdapters.setVisible(this.itemList, booleanFilterHasDataNot);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ViewAdapters.setVisible(this.footerLayout, booleanFilterEnabledValue);
        }
        if ((dirtyFlags & 0x1c81L) != 0) {
            // Text is set only in this block, after filterFilterActiveText has been chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, filterFilterActiveText);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // The include gets the current DocumentUpdateResult value, or null when the view model
            // or its LiveData is absent.
            this.toolbarInclude.setItem(filterItemValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Refreshing state and refresh enablement come from different LiveData (slots 9 and 3)
            // and are applied independently.
            this.refreshLayout.setRefreshing(filterRefreshingGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            BindingAdapters.bindRefreshEnabled(this.refreshLayout, booleanFilterRefreshEnabledValue);
        }
        // Executes the include's pending bindings after this binding's own updates in the same
        // pass.
        executeBindingsOn(toolbarInclude);
    }
}
