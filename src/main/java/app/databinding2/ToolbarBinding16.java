/*
 * Binds a toolbar to an observed LiveData of theme colors, painting its background and title text.
 * setTitleData registers the LiveData in local slot 0 and raises bit 0x1, and later value changes
 * raise the same bit through onChangeData, while invalidateAll sets 0x2. executeBindings clears
 * the bits under the lock and, for either bit, reads the current value and applies both colors.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarBinding16 extends ToolbarBinding15  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table, so mapBindings finds both views only through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root layout is kept only so its tag can be cleared; nothing is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolbarBinding16(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two slots: 0 is the root layout and 1 is the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding16(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 177 is accepted; other ids return false.
        if (177 == variableId) {
            setTitleData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> TitleData_) {
        // Registers the new LiveData in slot 0 before storing it, so its later value changes reach
        // onChangeData.
        updateLiveDataRegistration(0, TitleData_);
        this.titleData = TitleData_;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; others report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.LiveData<app.state.ThemeColors> Data, int fieldId) {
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
        androidx.lifecycle.LiveData<app.state.ThemeColors> TitleData = titleData;
        int dataGetValueToolbarBackgroundColorInt = 0;
        app.state.ThemeColors dataGetValue = null;
        int dataGetValueScreenHeaderTextColorInt = 0;

        // Bits 0x1 and 0x2 share one mask. A null LiveData or a null current value leaves both
        // colors at 0, and those zeros are still applied below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (TitleData != null) {
                    // read titleData.value
                    dataGetValue = TitleData.getValue();
                }


                if (dataGetValue != null) {
                    // read titleData.value.screenHeaderTextColor
                    dataGetValueScreenHeaderTextColorInt = dataGetValue.getScreenHeaderTextColor();
                    // read titleData.value.toolbarBackgroundColor
                    dataGetValueToolbarBackgroundColorInt = dataGetValue.getToolbarBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(dataGetValueToolbarBackgroundColorInt));
            this.toolbar.setTitleTextColor(dataGetValueScreenHeaderTextColorInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
