/*
 * Data-binding implementation for a detail screen that colors its own views from a LiveData of
 * ThemeColors and owns three nested bindings: two footer_button includes and one
 * activity_appsee_toolbar include. The static include table lets mapBindings create the nested
 * bindings in slots 5 to 7. The constructor registers them as contained bindings, and
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each forward to all
 * three. setLiveData and LiveData updates set dirty bit 0x1 and invalidateAll sets 0x10, and
 * executeBindings tests both bits with the mask 0x11 before pushing colors.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.res.R2;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ScreenLayoutBinding2 extends DetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        int i = 0;
        includes = new ViewDataBinding.IncludedLayouts(8);
        String[] includesMisc = new String[2];
        includesMisc[i] = "footer_button";
        includesMisc[1] = "footer_button";
        int[] includesLayoutIds = new int[2];
        includesLayoutIds[i] = R2.ResourceIds2.footer_button;
        includesLayoutIds[1] = R2.ResourceIds2.footer_button;
        int[] includesIndexes = new int[2];
        includesIndexes[i] = 6;
        includesIndexes[1] = 7;
        // Both footer_button includes sit under the view in slot 4 and receive slots 6 and 7.
        includes.setIncludes(4, includesMisc, includesIndexes, includesLayoutIds);
        String[] toolbarLayouts = new String[1];
        toolbarLayouts[i] = "activity_appsee_toolbar";
        int[] toolbarIndexes = new int[1];
        toolbarIndexes[i] = 5;
        int[] toolbarLayoutIds = new int[1];
        toolbarLayoutIds[i] = R2.ResourceIds2.activity_appsee_toolbar;
        // The toolbar include sits under the view in slot 1 and receives slot 5.
        includes.setIncludes(1, toolbarLayouts, toolbarIndexes, toolbarLayoutIds);
        viewIdToIndex = null;
    }

    private final ConstraintLayout rootLayout5;
    private long dirtyFlags;

    public ScreenLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count: a ConstraintLayout in slot 0, four views in slots 1 to 4 and
        // three nested bindings in slots 5 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdToIndex));
    }

    private ScreenLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 4 matches the four field ids that onFieldChange handles: the colors
        // LiveData and the three nested bindings.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[4], (CounterButtonBinding) bindings[7], (CounterButtonBinding) bindings[6], (ToolbarBinding5) bindings[5]);
        dirtyFlags = -1;

        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        bodyLayout.setTag(null);
        rootLayout5 = (ConstraintLayout) bindings[0];
        rootLayout5.setTag(null);

        // Registering each child as contained routes a rebind requested by that child through this
        // binding.
        setContainedBinding(headerBinding);
        setContainedBinding(footerBinding);
        setContainedBinding(statusBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 marks a full rebind and is part of the 0x11 mask, so the next pass reapplies
            // colors even if the LiveData never changed.
            dirtyFlags = 0x10L;
        }
        statusBinding.invalidateAll();
        footerBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 177 is accepted; every other id returns false, which tells the caller
        // it was not handled.
        if (177 == variableId) {
            setLiveData((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLiveData(@Nullable LiveData<ThemeColors> liveData) {
        // Registers field slot 0 first, so the binding observes the new LiveData instead of the
        // previous one, and onColorsChanged handles its later updates.
        updateLiveDataRegistration(0, liveData);
        this.mLiveData = liveData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onColorsChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onToolbarChanged((ToolbarBinding5) object, fieldId);
            case 2:
                return onFirstFooterChanged((CounterButtonBinding) object, fieldId);
            case 3:
                return onSecondFooterChanged((CounterButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onColorsChanged(LiveData<ThemeColors> liveData, int fieldId) {
        // Only fieldId 0, a whole-value change, marks a bit; any other id returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x2, 0x4 and 0x8 from the nested bindings fall outside the 0x11 mask, so the pass they
     * cause re-executes the children but does not reapply colors.
     */
    private boolean onToolbarChanged(ToolbarBinding5 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstFooterChanged(CounterButtonBinding footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondFooterChanged(CounterButtonBinding footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that lands during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> liveData = this.mLiveData;
        int dataBackgroundColor = 0;
        int dataTextColor = 0;
        int colorPrimary = 0;
        // If there is no LiveData, or it holds null, all three colors stay 0 and are still applied
        // below.
        if ((dirtyFlags & 0x11L) != 0) {
            ThemeColors data = null;
            if (liveData != null) {
                data = liveData.getValue();
            }
            if (data != null) {
                dataBackgroundColor = data.getBackgroundColor();
                dataTextColor = data.getTextColor();
                colorPrimary = data.getPrimaryColor();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleView.setTextColor(colorPrimary);
            this.subtitleView.setTextColor(dataTextColor);
            this.bodyLayout.setBackgroundColor(dataBackgroundColor);
            this.rootLayout5.setBackgroundColor(dataBackgroundColor);
            // Both counter bindings receive the background color through setCount and the primary
            // color through setIndex and setOffset.
            this.headerBinding.setCount(dataBackgroundColor);
            this.headerBinding.setIndex(colorPrimary);
            this.headerBinding.setOffset(colorPrimary);
            this.footerBinding.setCount(dataBackgroundColor);
            this.footerBinding.setIndex(colorPrimary);
            this.footerBinding.setOffset(colorPrimary);
            // The toolbar binding receives the LiveData holder itself, not colors read from it.
            this.statusBinding.setLiveData(liveData);
        }
        executeBindingsOn(statusBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to each child lets their LiveData registrations follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        statusBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
