/*
 * Binds a swipe row. Theme colors from a LiveData set the title and subtitle backgrounds and text
 * color, and a selected flag is forwarded to an included actions row binding. Setters, LiveData
 * changes and changes from the included binding set bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock, updates the views by mask and then runs the included binding's
 * own pass. invalidateAll, setLifecycleOwner and hasPendingBindings also reach into the included
 * binding, so it stays in step with this one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;

public class SwipeRowBindingImpl extends SwipeItemBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has six slots. Includes inside the view at slot 0 put the row layout
        // in slot 3, and the id-only views go to slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"row_favorite_content"},
            new int[] {3},
            new int[] {LayoutIds.row_favorite_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.swipe_actions_layout, 4);
        sViewsWithIds.put(ViewIds.swipe_divider, 5);
    }

    public SwipeRowBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SwipeRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local field slots: 0 for the theme colors LiveData and 1 for the included
        // actions binding. The two nulls fill view parameters that this layout does not map.
        super(bindingComponent, root, 2
            , (IconRowBinding2) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , null
            , null
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // Links the included actions binding to this one, so it is treated as part of this
        // binding.
        setContainedBinding(this.actions);
        this.swipeLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the rebind-all bit, which both masks in executeBindings include.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes its views.
        actions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts, because executeBindings runs
        // that binding's pass.
        if (actions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 177 routes to the theme colors LiveData and id 35 to the selected flag. Any other id
        // returns false.
        if (177 == variableId) {
            setThemeColorsLive((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (35 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColorsLive(@Nullable androidx.lifecycle.LiveData<ThemeColors> ThemeColorsLive) {
        // Registering slot 0 makes value changes of this LiveData arrive through onFieldChange.
        updateLiveDataRegistration(0, ThemeColorsLive);
        this.themeColorsLive = ThemeColorsLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData follows the same
        // lifecycle.
        actions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeActions((IconRowBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(androidx.lifecycle.LiveData<ThemeColors> Items, int fieldId) {
        // Only field id 0 marks the colors dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActions(IconRowBinding2 Actions, int fieldId) {
        // A change reported by the included binding with field id 0 sets bit 0x2. Neither view
        // mask tests that bit, so the pass only reruns the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // The flag is not observed, so a new value shows only after this setter is called again.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so changes that arrive during the
            // pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> themeColorsLive = this.themeColorsLive;
        int colorsTitleIndicator = 0;
        int innerTextColorTextColor = 0;
        int colorsSubtitleIndicator = 0;
        java.lang.Boolean selected = this.selected;
        ThemeColors colors = null;

        // Mask 0x9 is the colors bit plus rebind-all. For example, after setSelected only 0x4 is
        // set; 0x4 & 0x9 is 0, so the colors are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                if (themeColorsLive != null) {
                    // read themeColorsLive.getValue()
                    colors = themeColorsLive.getValue();
                }
                // With no LiveData or no value, every color stays 0 and both texts get text color
                // 0.
                if(colors != null) {
                    // read colors.getItemrowTitleIndicator()
                    colorsTitleIndicator = colors.getItemrowTitleIndicator();
                    // read colors.getItemrowTextColorTextColor()
                    innerTextColorTextColor = colors.getItemrowTextColorTextColor();
                    // read colors.getItemrowSubtitleIndicator()
                    colorsSubtitleIndicator = colors.getItemrowSubtitleIndicator();
                }
        }
        // Mask 0xc is the selected bit plus rebind-all. A null flag is passed on unchanged to the
        // included binding.
        if ((dirtyFlags & 0xcL) != 0) {
            this.actions.setChecked(selected);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The included binding receives the LiveData itself, not its current value, so it
            // reads the colors on its own.
            this.actions.setLiveState(themeColorsLive);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsTitleIndicator));
            this.titleView.setTextColor(innerTextColorTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitleView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsSubtitleIndicator));
            this.subtitleView.setTextColor(innerTextColorTextColor);
        }
        // Runs the included binding's pending pass after this one, whatever bits were set here.
        executeBindingsOn(actions);
    }

    // dirty flags: 0x1 = themeColorsLive, 0x2 = actions, 0x4 = selected, 0x8 = rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
