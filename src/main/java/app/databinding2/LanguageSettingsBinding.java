/*
 * setLiveData registers one ThemeColors LiveData in observer slot 0, and each emission sets dirty
 * bit 0x1. executeBindings then reads the value once and writes backgrounds, divider colors, text
 * colors and progress colors. The LiveData object itself, not its value, is passed to both
 * included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner forward to both
 * includes, and each pass ends by flushing their pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;

/**
 * Binds the language settings screen; one ThemeColors LiveData themes the layout and feeds both
 * included bindings.
 */
public class LanguageSettingsBinding extends AbstractHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has ten binding slots. Both includes sit directly under the root view at slot
        // 0: the toolbar_simple binding lands in slot 7 and the language item binding in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"toolbar_simple", "item_settings_language_item"},
                new int[] {7, 8},
                new int[] { LayoutIds.toolbar_simple, LayoutIds.item_settings_language_item});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding tag and is located by id into slot 9.
        sViewsWithIds.put(ViewIds.language_recycler_view, 9);
    }

    public LanguageSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all ten slots in one walk of the tree before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LanguageSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observer slots are 0 for the LiveData, 1 for includedHeader and 2 for includedBinding,
        // matching onFieldChange. Slot 5 is passed first as rootLayout, and slot 0, the actual
        // root view, comes last as contentLayout.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ChoiceItemBinding) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.zennetec.nowviews.ProgressView) bindings[6]
            , (ThemedToolbarBinding3) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        // includedHeader is the ChoiceItemBinding from slot 8 and includedBinding is the toolbar
        // binding from slot 7; both are registered here as contained bindings.
        setContainedBinding(this.includedHeader);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.progressView.setTag(null);
        setContainedBinding(this.includedBinding);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run before this constructor body, so
        // invalidateAll overwrites it with just the invalidate-all bit 0x8.
        invalidateAll();
    }

    /**
     * Both includes are invalidated along with the parent, so a full rebind also refreshes their
     * own variables.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        includedBinding.invalidateAll();
        includedHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Own bits are checked first, then includedBinding, then includedHeader; the first one with
     * work decides the result.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 177 is recognised, and its value is cast unchecked to a ThemeColors LiveData. Every
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setLiveData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveData(@Nullable androidx.lifecycle.LiveData<ThemeColors> LiveData) {
        // Registration has to come before the store so the slot 0 observer follows the new
        // LiveData. Then bit 0x1 is set, property 177 is notified and a rebind is requested.
        updateLiveDataRegistration(0, LiveData);
        this.mLiveData = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Data binding observes LiveData only while it has a lifecycle owner, so the base call enables
     * slot 0. Both includes get the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Set LifecycleOwner on all variable containing binding instances
        includedBinding.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 1 callback. A whole-object change of includedHeader sets 0x2, which lies outside the
     * 0x9 mask, so only that include's own pass reruns.
     */
    private boolean onItemChanged(
        ChoiceItemBinding Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 callback, for includedBinding. It sets 0x4, which is likewise outside the 0x9 mask.
     */
    private boolean onToolbarChanged(
        ThemedToolbarBinding3 Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 callback from the observed LiveData. Field id 0 sets 0x1 and returns true so that a
     * rebind is scheduled.
     */
    private boolean onLiveDataChanged(
        androidx.lifecycle.LiveData<ThemeColors> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each slot to its handler. A slot outside 0 to 2 reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onItemChanged((ChoiceItemBinding) object, fieldId);
            case 2 :
                return onToolbarChanged((ThemedToolbarBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps any change made during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> liveData = mLiveData;
        int liveDataValueBorderColor = 0;
        int dataBackgroundColor = 0;
        int liveDataValueTextColor = 0;
        ThemeColors liveDataValue = null;

        // 0x9 is the LiveData bit 0x1 plus the invalidate-all bit 0x8. A pass caused only by an
        // include, for example 0x4 & 0x9 = 0, skips reading the value.
        if ((dirtyFlags & 0x9L) != 0) {



                    if (liveData != null) {
                        // read liveData.getValue()
                        liveDataValue = liveData.getValue();
                    }


                // A null LiveData or null value leaves liveDataValue null and all three colors at
                // 0.
                if (liveDataValue != null) {
                    liveDataValueBorderColor = liveDataValue.getBorderColor();
                    liveDataValueTextColor = liveDataValue.getTextColor();
                    dataBackgroundColor = liveDataValue.getBackgroundColor();
                }
        }
        // The root and content layouts share the background color, and both dividers share the
        // border color.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBackgroundColor));
            // Both includes receive the LiveData itself rather than its current value.
            this.includedHeader.setItem(liveData);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(liveDataValueBorderColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(liveDataValueBorderColor));
            this.primaryText.setTextColor(liveDataValueTextColor);
            this.secondaryText.setTextColor(liveDataValueTextColor);
            com.zennetec.nowviews.ProgressView.setThemeColors(this.progressView, liveDataValue);
            this.includedBinding.setData(liveData);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBackgroundColor));
        }
        // Both includes are flushed on every pass, includedBinding first, regardless of the
        // parent's flags.
        executeBindingsOn(includedBinding);
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): includedHeader
        flag 2 (0x4L): includedBinding
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
