/*
 * The setters, or setVariable, store each input, set its dirty bit and request a rebind. The
 * LiveData is also observed as local field 0, so its later changes arrive through onFieldChange
 * and set the same bit. executeBindings takes and clears the bits under the object lock, then
 * recomputes only the groups whose bits are set: colors when the LiveData bit or the
 * full-invalidate bit is set, icon visibility when the selection bit or the full-invalidate bit is
 * set. A null LiveData or a null current value leaves every color at 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.core.graphics.ColorUtils;
import res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;

/**
 * Binds selection and LiveData of ThemeColors colors onto the icon, title, subtitle and root
 * background.
 */
public class ItemDetailBinding extends ItemHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id occupy indices 4 to 7 of the bindings array. Indices 0 to 3 hold the
        // views located by binding tag, with rootLayout at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header_content, 4);
        sViewsWithIds.put(ViewIds.header_image, 5);
        sViewsWithIds.put(ViewIds.header_guideline, 6);
        sViewsWithIds.put(ViewIds.header_frame, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, all of which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the status LiveData, which
        // setStatusData registers at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both executeBindings masks (0x5 and 0x6), so one full
                // invalidate redoes the colors and the visibility. Calling this from the
                // constructor replaces the all-ones starting value.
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
        // Ids 177 and 14 are the ids these setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (177 == variableId) {
            setStatusData((LiveData<ThemeColors>) variable);
        }
        else if (14 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setStatusData(@Nullable LiveData<ThemeColors> StatusData) {
        // Moves the LiveData observation at local field 0 from the old stream to the new one, so
        // only the current stream can mark the colors dirty. LiveData changes are observed only
        // once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, StatusData);
        this.mStatusData = StatusData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean _Selected) {
        // Null is allowed; safeUnbox later turns it into false, which hides the icon.
        this.mIsSelected = _Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with fieldId 0, which marks the color bit. Other ids return
     * false and cause no rebind.
     */
    private boolean onDataChanged(LiveData<ThemeColors> statusData, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, and the views are bound outside it. A
        // setter called during binding sets a fresh bit and schedules another pass rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> statusData = this.mStatusData;
        java.lang.Boolean isSelected = this.mIsSelected;
        boolean isSelectedBooleanUnbox = false;
        ThemeColors statusDataGetValue = null;
        int statusDataIconColor = 0;
        int statusDataSurfaceColor = 0;
        int statusDataSecondaryColor = 0;
        int statusDataPrimaryTextColor = 0;
        int statusDataSecondaryColorWithAlpha = 0;

        // Example: a secondary color of 0xFF2196F3 becomes 0x412196F3 for the icon's background
        // tint, since 65 is 0x41. With no ThemeColors value, the tint is 0x41000000.
        if ((dirtyFlags & 0x5L) != 0) {

                if (statusData != null) {
                    // read statusData.getValue()
                    statusDataGetValue = statusData.getValue();
                }
                if (statusDataGetValue != null) {
                    statusDataIconColor = statusDataGetValue.getIconColor();
                    statusDataSurfaceColor = statusDataGetValue.getSurfaceColor();
                    statusDataSecondaryColor = statusDataGetValue.getSecondaryColor();
                    statusDataPrimaryTextColor = statusDataGetValue.getPrimaryTextColor();
                }
                // secondary color with alpha 65
                statusDataSecondaryColorWithAlpha = ColorUtils.setAlphaComponent(statusDataSecondaryColor, 65);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                isSelectedBooleanUnbox = ViewDataBinding.safeUnbox(isSelected);
        }
        // Example: setSelected alone leaves the flags at 0x2, so only the icon's visibility is
        // recomputed and no color is reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapters.setVisible(this.icon, isSelectedBooleanUnbox);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setBackgroundTintList exists only from API 21, so on older devices the icon
            // background stays untinted.
            if (getBuildSdkInt() >= 21) {
                this.icon.setBackgroundTintList(Converters.convertColorToColorStateList(statusDataSecondaryColorWithAlpha));
            }
            ViewAdapters.setImageTint(this.icon, statusDataIconColor);
            this.title.setTextColor(statusDataPrimaryTextColor);
            this.subtitle.setTextColor(statusDataPrimaryTextColor);
            // A surface color of 0 yields a fully transparent ColorDrawable as the root's
            // background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(statusDataSurfaceColor));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusData
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
