/*
 * Colors a screen header from a theme LiveData: the header background, the label text color, and
 * an icon tinted with that same text color. setItemData and value changes of the LiveData set bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings applies the colors when either bit is set.
 * The label is marked as an accessibility header only on a full refresh. The constructor triggers
 * one, so that happens on the first pass and afterwards only on later invalidateAll calls.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public class ScreenHeaderBinding6 extends ImageTextBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 theme LiveData, 0x2 full refresh; mask 0x3 means either one.
     */
    private long mDirtyFlags;

    public ScreenHeaderBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScreenHeaderBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );

        mDirtyFlags = -1L;

        rootLayout
            .setTag(null);

        iconView
            .setTag(null);

        labelView
            .setTag(null);

        this.setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        if (177 == variableId) {

            this.setItemData((LiveData) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override
    public void setItemData(LiveData<ThemeColors> itemData) {

        // Observer slot 0, the only one given the local field count of 1, follows the LiveData.
        // Its value changes come back through onChangeScreenState as bit 0x1.
        updateLiveDataRegistration(0, itemData);

        this.mItemData = itemData;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(177);

        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With only one slot, any other local id falls through to return false.
        switch (localFieldId) {
            case 0: {

                return onChangeScreenState((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);

            }
        }

        return false;

    }

    private boolean onChangeScreenState(LiveData<ThemeColors> screenState, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    mDirtyFlags |= 0x1L;

                }

                return true;

            }

            default: {

                return false;

            }

        }

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x2L;

        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0x0L;

        }

        androidx.lifecycle.LiveData<app.state.ThemeColors> screenStateData = mItemData;

        app.state.ThemeColors screenState = null;

        int screenStateScreenHeaderTextColor = 0;

        int screenStateScreenHeaderBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if (screenStateData != null) {
                // read screenStateData.getValue()
                screenState = screenStateData.getValue();

            }

            // When the LiveData is null or holds null, both colors stay 0 and are still applied
            // below.
            if (screenState != null) {
                // read screenState.getScreenHeaderTextColor()
                screenStateScreenHeaderTextColor = screenState.getScreenHeaderTextColor();
                // read screenState.getScreenHeaderBackgroundColor()
                screenStateScreenHeaderBackgroundColor = screenState.getScreenHeaderBackgroundColor();

            }

        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(screenStateScreenHeaderBackgroundColor));
            this.labelView.setTextColor(screenStateScreenHeaderTextColor);
            // setImageTintList exists only from API 21, so on older builds the icon keeps its own
            // colors while the background and label still change.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(screenStateScreenHeaderTextColor));
            }

        }

        // Not tied to theme changes; later setItemData calls never repeat it.
        if ((dirtyFlags & 0x2L) != 0) {

            app.util.ViewUtils.setAccessibilityHeader(this.labelView, true);

        }

    }

}
