/*
 * Colors a toolbar header from a LiveData of ThemeColors. The toolbar background comes from its
 * toolbar color, while the toolbar title, the nav button tint, the action button text and the
 * title text all use its header text color. setItems registers the LiveData in observed slot 0,
 * sets dirty bit 0x1 and requests a rebind. Value changes reach onDataChanged through
 * onFieldChange and set the same bit. invalidateAll sets 0x2, and executeBindings reapplies every
 * color when either bit is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class ScreenHeaderBinding5 extends ToolbarBinding9  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container is found by view id, at index 4; the other views come from tags.
        sViewsWithIds.put(res.ViewIds.screen_header_container, 4);
    }

    public ScreenHeaderBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScreenHeaderBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: slot 0, which holds the LiveData passed to setItems.
        super(bindingComponent, root, 1
            , (com.zennetec.nowviews.ThemedToolbar) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // The container is absent from this list because it was located by id.
        this.toolbar.setTag(null);
        this.navButton.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for every other id.
            if (177 == variableId) {
                setItems((LiveData<app.state.ThemeColors>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItems(@Nullable LiveData<app.state.ThemeColors> items) {
        // Registers before storing, so observation in slot 0 follows the new LiveData.
        updateLiveDataRegistration(0, items);
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is nonzero, so the first pass binds every color even before setItems
                // is called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> Data, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true; any other field id is ignored.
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
        // Copying and clearing under the lock keeps bits set during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> items = this.items;
        app.state.ThemeColors dataValue = null;
        int dataScreenHeaderTextColor = 0;
        int dataToolbarColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null LiveData or a null value leaves both colors at 0. The toolbar background
                // then becomes a ColorDrawable of color 0, and the text colors and the tint all
                // receive 0.
                if (items != null) {
                    // read items.value
                    dataValue = items.getValue();
                }


                if (dataValue != null) {
                    // read items.value.toolbarColor
                    dataToolbarColor = dataValue.getToolbarColor();
                    // read items.value.screenHeaderTextColor
                    dataScreenHeaderTextColor = dataValue.getScreenHeaderTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(dataToolbarColor));
            // A single header text color feeds all four views, so changing it in ThemeColors
            // changes the title, tint, action button and title text together.
            this.toolbar.setTitleTextColor(dataScreenHeaderTextColor);
            util.ViewAdapters.setTint(this.navButton, dataScreenHeaderTextColor);
            this.actionButton.setTextColor(dataScreenHeaderTextColor);
            this.titleText.setTextColor(dataScreenHeaderTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
