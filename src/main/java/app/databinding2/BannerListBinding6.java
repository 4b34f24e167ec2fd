/*
 * Binds a banner list layout to a LiveData of ThemeColors, painting the banner view's background
 * and theme from it and passing the same LiveData down to the included toolbar binding. Setters
 * and LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and does only the work they select. The
 * included binding is invalidated, given the lifecycle owner and executed together with this one,
 * so its pending work also counts as this binding's pending work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.res.ResourceIds2;
import res.ViewIds;
import app.state.ThemeColors;

public class BannerListBinding6 extends BannerListBinding5 {

    /**
     * Describes one included layout placed in the root at slot 0, whose binding object lands at
     * index 2 of the four-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[] {"toolbar_parameter_modal"},
                new int[] {2},
                new int[] {ResourceIds2.toolbar_parameter_modal});
        VIEW_IDS = new SparseIntArray();
        // The recycler has no binding expressions, so it is found by its view id and stored at
        // index 3.
        VIEW_IDS.put(ViewIds.modal_recycler, 3);
    }

    public BannerListBinding6(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an array of four: 0 the root
        // LinearLayout, 1 the banner view, 2 the included toolbar binding, 3 the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private BannerListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local slots: slot 0 for the theme LiveData and slot 1
        // for the included binding.
        super(bindingComponent, root, 2
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (ToggleRowBinding2) bindings[2]
            );
        this.bannerMessage.setTag(null);
        this.rootLayout.setTag(null);
        // Ties the included binding to this one so it takes part in the same rebind cycle.
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        // Forces a first full bind, so the views are themed even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone selects the one-time footer defaults and,
                // since 0x4 & 0x5 is non-zero, the theme work as well.
                mDirtyFlags = 0x4L;
        }
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 177 is the id of the screen theme variable; any other id is reported as not handled
            // by returning false.
            if (177 == variableId) {
                setScreenTheme((LiveData<ThemeColors>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setScreenTheme(LiveData<ThemeColors> ScreenTheme) {
        // Moves the observer to this LiveData in slot 0, so later value changes arrive through
        // onFieldChange as a slot 0 change.
        updateLiveDataRegistration(0, ScreenTheme);
        this.screenTheme = ScreenTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        footerBinding.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme LiveData and slot 1 the included binding; returning true means a
        // dirty bit was set and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeStateData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeModalBinding((ToggleRowBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateData(LiveData<ThemeColors> ScreenTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModalBinding(ToggleRowBinding2 ModalBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together inside the lock, so a change arriving during the
            // bind sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> ScreenTheme = screenTheme;
        int colorRootBackground = 0;
        ThemeColors ScreenTheme1 = null;

        // 0x5 covers a theme change (0x1) and a full invalidate (0x4); for example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so the colors are read again.
        if ((dirtyFlags & 0x5L) != 0) {

                if (ScreenTheme != null) {
                    ScreenTheme1 = ScreenTheme.getValue();
                }

                if (ScreenTheme1 != null) {
                    // With no LiveData or no value yet, the color stays 0, which converts to a
                    // transparent drawable.
                    colorRootBackground = ScreenTheme1.getRootBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.bannerMessage, androidx.databinding.adapters.Converters.convertColorToDrawable(colorRootBackground));
            BindingAdapters.bindBannerTheme(this.bannerMessage, ScreenTheme1);
            this.footerBinding.setLiveData(ScreenTheme);
        }
        // The footer's selected and enabled states never change, so they are written only on a
        // full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.footerBinding.setSelected(true);
            this.footerBinding.setEnabled(true);
        }
        // Runs the included binding's pending work in this same pass, after its inputs above have
        // been set.
        executeBindingsOn(footerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): StateData
        flag 1 (0x2L): modalBinding
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
