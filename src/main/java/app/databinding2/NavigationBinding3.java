/*
 * Themes a NavigationView from a plain ThemeColors value and a LiveData holding the drawer's open
 * state. The background color depends on both inputs; the item text color depends only on the
 * theme. The open state is observed in local slot 0, so its value changes set bit 0x1, while the
 * theme is a plain field and only its setter sets 0x2. executeBindings first reads the open state
 * and adds a derived bit, 0x10 for open or 0x8 for closed, which decides which of two theme colors
 * is read.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public class NavigationBinding3 extends SideNavDrawerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    public NavigationBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private NavigationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local slot: slot 0 holds the drawer open LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            );
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own still passes both the 0x7 and 0x6 masks, so a full invalidate
                // redoes both the background and the text color.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 66 is the drawer open variable and 177 the theme; any other id returns false.
            if (66 == variableId) {
                setDrawerOpen((LiveData<Boolean>) variable);
            }
            else if (177 == variableId) {
                setScreenTheme((ThemeColors) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDrawerOpen(LiveData<Boolean> DrawerOpen) {
        updateLiveDataRegistration(0, DrawerOpen);
        this.drawerOpen = DrawerOpen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setScreenTheme(ThemeColors ScreenTheme) {
        // No LiveData registration here: changes inside the same ThemeColors object are not
        // observed, only a new object passed to this setter.
        this.screenTheme = ScreenTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledData(LiveData<Boolean> DrawerOpen, int fieldId) {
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
        LiveData<Boolean> DrawerOpen = drawerOpen;
        ThemeColors ScreenTheme = screenTheme;
        boolean drawerOpenGetValue = false;
        int backgroundColor = 0;
        int checkedColor = 0;
        int ItemTextColor = 0;
        int normalColor = 0;

        // 0x7 means the open state, the theme or a full invalidate changed; any one of these can
        // change the background.
        if ((dirtyFlags & 0x7L) != 0) {

                if (DrawerOpen != null) {
                    // safeUnbox turns a null value into false, so an unset or empty LiveData
                    // counts as a closed drawer.
                    drawerOpenGetValue = safeUnbox(DrawerOpen.getValue());
                }
            // the open state selects which background color is read below
            if((dirtyFlags & 0x7L) != 0) {
                // The derived bits live only in the local copy and are never written back to
                // mDirtyFlags.
                if(drawerOpenGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // 0x6 is the theme or a full invalidate; a change to the open state alone leaves the text
        // color untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (ScreenTheme != null) {
                    ItemTextColor = ScreenTheme.getTabIconColor();
                }
        }
        // Only the color for the current state is read; for example, an open drawer sets 0x10 and
        // reads the offline background (the phone options pass the offline state), on which the
        // item text reads as on the normal background.
        if ((dirtyFlags & 0x18L) != 0) {

                if ((dirtyFlags & 0x10L) != 0 && ScreenTheme != null) {
                    checkedColor = ScreenTheme.getOfflineBackgroundColor();
                }

                if ((dirtyFlags & 0x8L) != 0 && ScreenTheme != null) {
                    normalColor = ScreenTheme.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Example: a closed drawer with a theme set adds 0x8, so normalColor holds the
                // theme background, checkedColor stays 0 and the closed branch is taken.
                backgroundColor = drawerOpenGetValue ? checkedColor : normalColor;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.navigationView, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // One color becomes a single-color state list, so every item state shows the same text
            // color.
            this.navigationView.setItemTextColor(Converters.convertColorToColorStateList(ItemTextColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DrawerOpen
        flag 1 (0x2L): ScreenTheme
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): drawer closed
        flag 4 (0x10L): drawer open
    flag mapping end*/
}
