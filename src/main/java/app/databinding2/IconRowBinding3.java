/*
 * Binds an icon row to an observed LiveData of theme colors and to a checked flag. The colors
 * paint the row background and the title and subtitle text, and the flag dims the icon, title and
 * subtitle. The LiveData is registered in local field slot 0, so replacing it and changing its
 * value both set bit 0x1; setChecked sets 0x2 and invalidateAll sets 0x4. executeBindings takes
 * and clears the bits under the lock and updates only the groups whose mask they hit.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IconRowBinding3 extends IconRowBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.res.ViewIds.icon_row_content, 4);
        // The content and text container are found by id into slots 4 and 5; slots 0 to 3 are
        // located through binding tags.
        sViewsWithIds.put(app.res.ViewIds.icon_row_text_container, 5);
    }

    public IconRowBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IconRowBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 1 reserves the slot used for the LiveData registration.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zennetec.sdk.ui.views.IconView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 177 takes the LiveData and 35 the checked flag; a value that is not a LiveData fails
        // here with a ClassCastException.
        if (177 == variableId) {
            setLiveState((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (35 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveState(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> LiveState_) {
        // Registers this LiveData in slot 0 before storing it, so its later value changes mark bit
        // 0x1 through onFieldChange.
        updateLiveDataRegistration(0, LiveState_);
        this.liveState = LiveState_;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked_) {
        this.checked = Checked_;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveState((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveState(androidx.lifecycle.LiveData<app.state.ThemeColors> LiveState, int fieldId) {
        // Only field id 0 marks the colors dirty and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> LiveState = liveState;
        int liveStateGetValuePrimaryTextColorInt = 0;
        float checkedAlpha = 0f;
        int liveStateGetValueBackgroundColorInt = 0;
        int liveStateGetValueTitleTextColorInt = 0;
        app.state.ThemeColors liveStateGetValue = null;
        java.lang.Boolean Checked = checked;
        boolean checkedBoolean = false;

        // Colors depend only on the LiveData, so bit 0x1 or 0x4 reads its current value; a null
        // LiveData or a null value leaves all three colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (LiveState != null) {
                    // read liveState.value
                    liveStateGetValue = LiveState.getValue();
                }


                if (liveStateGetValue != null) {
                    // read liveState.value.titleTextColor
                    liveStateGetValueTitleTextColorInt = liveStateGetValue.getTitleTextColor();
                    // read liveState.value.backgroundColor
                    liveStateGetValueBackgroundColorInt = liveStateGetValue.getBackgroundColor();
                    // read liveState.value.primaryTextColor
                    liveStateGetValuePrimaryTextColorInt = liveStateGetValue.getPrimaryTextColor();
                }
        }
        // Alpha depends only on the checked flag, and a null flag unboxes to false. For example,
        // setChecked(true) gives bits 0x2, leaves the colors untouched and sets alpha 0.4 on all
        // three views, while false or null gives 1.0.
        if ((dirtyFlags & 0x6L) != 0) {


                // read checked
                checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(Checked);
            if((dirtyFlags & 0x6L) != 0) {
                if(checkedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read checked ? 0.4 : 1.0
            checkedAlpha = (checkedBoolean ? 0.4f : 1.0f);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With no current value, color 0 is still converted and applied as the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(liveStateGetValueBackgroundColorInt));
            this.titleView.setTextColor(liveStateGetValueTitleTextColorInt);
            this.subtitleView.setTextColor(liveStateGetValuePrimaryTextColorInt);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // View.setAlpha exists from API 11 on, so older versions keep full opacity.
            if (getBuildSdkInt() >= 11) {

                    this.iconView.setAlpha(checkedAlpha);
                    this.titleView.setAlpha(checkedAlpha);
                    this.subtitleView.setAlpha(checkedAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
