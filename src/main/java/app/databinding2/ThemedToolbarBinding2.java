/*
 * Binds a toolbar-and-list layout to two LiveData: ThemeColors, which sets the backgrounds and
 * text colors, and an EnvironmentList, which decides whether titleView is shown. Each setter
 * registers its LiveData as a local field and sets a dirty bit: 0x1 for the colors and 0x2 for the
 * list. invalidateAll sets 0x4. executeBindings reads and clears the bits under the lock, then
 * updates only the views whose input bits are set.
 */
package app.databinding2;

import android.view.View;

import app.environments.EnvironmentList;
import app.res.R;
import app.state.ThemeColors;

public class ThemedToolbarBinding2 extends ThemedListBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no binding expression, so they get slots 5 and 6 and still
        // appear in the bindings array.
        sViewsWithIds.put(R.id.option_picker, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4, which
     * both masks in executeBindings include.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ThemedToolbarBinding2(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ThemedToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the colors LiveData at id 0 and the list LiveData at id
        // 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.root.setTag(null);
        this.toolbar.setTag(null);
        // rootLayout is taken from slot 2, while slot 0, the layout's top view, goes to the base
        // class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both the 0x5 and the 0x6 mask, so a full invalidation refreshes
                // colors and visibility together.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Accepted variable ids: 45 routes to setNavigation and 177 to setData; any other id
        // returns false.
        if (45 == variableId) {
            setNavigation((androidx.lifecycle.LiveData<EnvironmentList>) variable);
        }
        else if (177 == variableId) {
            setData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigation(@androidx.annotation.Nullable androidx.lifecycle.LiveData<EnvironmentList> navigation) {
        // Registering as local field 1 routes changes in the list's value to
        // onChangeOfflineStatus, which sets 0x2.
        updateLiveDataRegistration(1, navigation);
        this.navigation = navigation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setData(@androidx.annotation.Nullable androidx.lifecycle.LiveData<ThemeColors> data) {
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ThemeColors LiveData and local field 1 the EnvironmentList; each
        // sets the same bit as its setter.
        switch (localFieldId) {
            case 0 :
                return onChangeScreenState((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeOfflineStatus((androidx.lifecycle.LiveData<EnvironmentList>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScreenState(androidx.lifecycle.LiveData<ThemeColors> ScreenState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineStatus(androidx.lifecycle.LiveData<EnvironmentList> OfflineStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> data = this.data;
        androidx.lifecycle.LiveData<EnvironmentList> navigation = this.navigation;
        EnvironmentList navigationGetValue = null;
        ThemeColors dataGetValue = null;
        boolean navigationGetValueIsEmpty = false;
        int dataGetValueBackgroundColor = 0;
        int navigationGetValueIsEmptyViewVISIBLEViewGONE = 0;
        int dataGetValueTitleTextColor = 0;
        int dataGetValueSecondaryTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // With no LiveData or a null value, all three colors stay 0, so the backgrounds
                // and texts become transparent.
                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }


                if (dataGetValue != null) {
                    // read data.getValue().getBackgroundColor()
                    dataGetValueBackgroundColor = dataGetValue.getBackgroundColor();
                    // read data.getValue().getTitleTextColor()
                    dataGetValueTitleTextColor = dataGetValue.getTitleTextColor();
                    // read data.getValue().getSecondaryTextColor()
                    dataGetValueSecondaryTextColor = dataGetValue.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (navigation != null) {
                    // read navigation.getValue()
                    navigationGetValue = navigation.getValue();
                }


                // A missing LiveData or null list leaves navigationGetValueIsEmpty false, which
                // hides titleView the same way a non-empty list does.
                if (navigationGetValue != null) {
                    // read navigation.getValue().isEmpty()
                    navigationGetValueIsEmpty = navigationGetValue.isEmpty();
                }
                // 0x10 or 0x8 records the isEmpty result on the local copy only; neither bit is
                // tested later in this method.
                if((dirtyFlags & 0x6L) != 0) {
                    if(navigationGetValueIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read navigation.getValue().isEmpty() ? View.VISIBLE : View.GONE
                navigationGetValueIsEmptyViewVISIBLEViewGONE = navigationGetValueIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The same background color goes to three views: root, toolbar and rootLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, androidx.databinding.adapters.Converters.convertColorToDrawable(dataGetValueBackgroundColor));
            this.toolbar.setTitleTextColor(dataGetValueTitleTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(dataGetValueBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dataGetValueBackgroundColor));
            // titleView uses the secondary text color, while subtitleView and the toolbar title
            // use the title text color.
            this.titleView.setTextColor(dataGetValueSecondaryTextColor);
            this.subtitleView.setTextColor(dataGetValueTitleTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: an empty list gives VISIBLE; a list with one entry, or no list at all,
            // gives GONE.
            this.titleView.setVisibility(navigationGetValueIsEmptyViewVISIBLEViewGONE);
        }
    }

}
