/*
 * Binds a parameter search list screen to a LiveData of ThemeColors. It colors the root layout,
 * the select checkbox and the action button, and it hands the same LiveData to the included search
 * toolbar binding. The theme LiveData is observed in local slot 1. Setter calls and value changes
 * set bit 0x2, a full invalidate sets 0x8, and executeBindings consumes these bits under the lock.
 * The included toolbar binding is invalidated, given the lifecycle owner and run with this one,
 * and its pending work counts toward hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.counter.ParamListViewModel2;
import app.res.ResourceIds2;
import res.ViewIds;
import app.state.ThemeColors;

public class ParamsSearchBinding4 extends ListScreenBinding7 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Seven binding slots: 0 the root, 1 the checkbox, 2 the button, 3 the included toolbar
        // binding, and 4 to 6 the views found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // The included toolbar is placed in the root at slot 0, and its binding object is stored
        // at index 3.
        INCLUDES.setIncludes(0,
                new String[] {"toolbar_search"},
                new int[] {3},
                new int[] {ResourceIds2.toolbar_search});
        VIEW_IDS = new SparseIntArray();
        // These three views carry no binding expressions, so they are mapped by view id into
        // indexes 4 to 6.
        VIEW_IDS.put(ViewIds.list_container, 4);
        VIEW_IDS.put(ViewIds.list_recycler, 5);
        VIEW_IDS.put(ViewIds.list_message, 6);
    }
    /**
     * Root ConstraintLayout taken from index 0; executeBindings paints the theme background on it.
     */
    private final ConstraintLayout rootLayout13;

    public ParamsSearchBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private ParamsSearchBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local slots: 0 the toolbar binding, 1 the theme LiveData, 2 the list
        // state.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.Button) bindings[2]
            , (ParamsSearchBinding2) bindings[3]
            );
        this.rootLayout13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout13.setTag(null);
        this.selectCheckBox.setTag(null);
        this.actionButton.setTag(null);
        setContainedBinding(this.itemHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 also passes the 0xa mask, so a full invalidate both reloads the theme colors
                // and sets the action button's enabled state.
                mDirtyFlags = 0x8L;
        }
        itemHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 177 is the screen theme variable and 191 the list state; any other id returns false.
            if (177 == variableId) {
                setScreenTheme((LiveData<ThemeColors>) variable);
            }
            else if (191 == variableId) {
                setListState((ParamListViewModel2) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setScreenTheme(LiveData<ThemeColors> ScreenTheme) {
        // Slot 1 rather than 0, because slot 0 belongs to the included toolbar binding.
        updateLiveDataRegistration(1, ScreenTheme);
        this.screenTheme = ScreenTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setListState(ParamListViewModel2 ListState) {
        this.listState = ListState;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        itemHeader.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, and only when fieldId
        // is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ParamsSearchBinding2) object, fieldId);
            case 1 :
                return onChangeSearchData((LiveData<ThemeColors>) object, fieldId);
            case 2 :
                return onChangeViewModel((ParamListViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ParamsSearchBinding2 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchData(LiveData<ThemeColors> ScreenTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ParamListViewModel2 ListState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change during this pass sets a new bit for
            // the next one.
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> ScreenTheme = screenTheme;
        int colorBackground = 0;
        int colorActionTextDisabled = 0;
        ThemeColors ScreenTheme1 = null;
        int androidColorsTabIconDefaultDark = 0;

        // 0xa is the theme bit 0x2 plus the full invalidate bit 0x8; for example, flags of 0x8
        // give 0x8 & 0xa = 0x8, so the colors are reloaded.
        if ((dirtyFlags & 0xaL) != 0) {

                if (ScreenTheme != null) {
                    ScreenTheme1 = ScreenTheme.getValue();
                }

                // Without a LiveData value, every color stays 0, and the button adapter still
                // receives the null theme value.
                if (ScreenTheme1 != null) {
                    colorBackground = ScreenTheme1.getBackgroundColor();
                    colorActionTextDisabled = ScreenTheme1.getActionTextDisabledColor();
                    androidColorsTabIconDefaultDark = ScreenTheme1.getTabIconColor();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout13, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            this.selectCheckBox.setTextColor(colorActionTextDisabled);
            BindingAdapters.bindButtonBackgroundTheme(this.actionButton, ScreenTheme1);
            // Passes the LiveData object itself, not its current value, to the included binding.
            this.itemHeader.setSearchLiveData(ScreenTheme);
            // setButtonTintList exists only from API 21, so on older builds the checkbox keeps its
            // default tint.
            if(getBuildSdkInt() >= 21) {
                this.selectCheckBox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidColorsTabIconDefaultDark));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The enabled state is constant, so it is written only on a full invalidate.
            BindingAdapters.bindEnabledState(this.actionButton, true);
        }
        // Runs the included toolbar's pending work in this same pass, after its LiveData has been
        // set above.
        executeBindingsOn(itemHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): ScreenTheme
        flag 2 (0x4L): ListState
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
