/*
 * Binds a screen with a toolbar, title, progress bar, list and action button. The theme arrives as
 * a LiveData observed as field 0, so both replacing it and a new value inside it set bit 0x1.
 * Three int button values set bits 0x2, 0x4 and 0x8, and a full refresh uses 0x10. Each pass
 * clears the bits under the lock, restyles the button when any button value changed, and recolours
 * the toolbar, title, progress bar and root when the theme changed.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ViewIds;

public class ScreenBinding2 extends BaseProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions land at slots 6 to 9 of the ten-slot bindings array.
        sViewsWithIds.put(ViewIds.screenAppBar, 6);
        sViewsWithIds.put(ViewIds.screenEmptyImage, 7);
        sViewsWithIds.put(ViewIds.screenList, 8);
        sViewsWithIds.put(ViewIds.screenButtonContainer, 9);
    }

    /**
     * The view at slot 2 has no public field, so it is kept here to receive the surface-colour
     * background.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ScreenBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            );
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (177 == variableId) {
            // The three Integer values are unboxed into int setters, so these ids need a non-null
            // value; an unknown id returns false.
            setItems((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (15 == variableId) {
            setBackgroundColor((Integer) variable);
        }
        else if (18 == variableId) {
            setIconRes((Integer) variable);
        }
        else if (172 == variableId) {
            setTextColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> ItemLiveData) {
        // Registering at field 0 replaces any earlier LiveData there, so later changes come back
        // from the new one through onFieldChange with id 0.
        updateLiveDataRegistration(0, ItemLiveData);
        this.mItems = ItemLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(int ButtonTextColor) {
        // Each int setter stores its argument in the field named by the setter, whatever the
        // parameter is called, and raises its own bit.
        this.mBackgroundColor = ButtonTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIconRes(int ButtonBackgroundColor) {
        this.mIconRes = ButtonBackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTextColor(int ButtonStrokeColor) {
        this.mTextColor = ButtonStrokeColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    private boolean onChangeItem(androidx.lifecycle.LiveData<app.state.ThemeColors> Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A new value in the observed LiveData sets the same bit as replacing it, so
                    // both recolour the same views.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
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
        androidx.lifecycle.LiveData<app.state.ThemeColors> item = mItems;
        // mBackgroundColor feeds buttonTextColor, mIconRes feeds buttonBackgroundColor and
        // mTextColor feeds buttonStrokeColor.
        int buttonTextColor = mBackgroundColor;
        int buttonBackgroundColor = mIconRes;
        int buttonStrokeColor = mTextColor;
        app.state.ThemeColors itemGetValue = null;
        int itemGetValueSurfaceColor = 0;
        int itemGetValueOnSurfaceColor = 0;

        // 0x11 means theme or full refresh; a null LiveData, or one holding null, leaves both
        // colours at 0.
        if ((dirtyFlags & 0x11L) != 0) {

                if (item != null) {
                    itemGetValue = item.getValue();
                }

                if (itemGetValue != null) {
                    itemGetValueSurfaceColor = itemGetValue.surfaceColor();
                    itemGetValueOnSurfaceColor = itemGetValue.onSurfaceColor();
                }
        }
        // 0x1e covers bits 0x2, 0x4, 0x8 and 0x10, so any button value or a full refresh restyles
        // the button, while a theme change alone (0x1) does not.
        if ((dirtyFlags & 0x1eL) != 0) {

            // The arguments after the button are, in order, mBackgroundColor, mTextColor and
            // mIconRes, followed by three zeros.
            app.binding.BindingAdapters.bindButtonStyle(this.actionButton, buttonTextColor, buttonStrokeColor, buttonBackgroundColor, 0, 0, 0);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // setIndeterminateTintList needs API level 21; older devices keep the default tint.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemGetValueOnSurfaceColor));
            }
            // Example: a theme with surface S and on-surface O paints the root and toolbar with S,
            // and the title and toolbar title with O.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetValueSurfaceColor));
            this.titleText.setTextColor(itemGetValueOnSurfaceColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetValueSurfaceColor));
            this.toolbar.setTitleTextColor(itemGetValueOnSurfaceColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
