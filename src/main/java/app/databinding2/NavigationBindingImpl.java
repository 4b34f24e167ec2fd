/*
 * Paints a navigation view from a theme object and a loading flag. The item text color always
 * comes from the theme, while the background switches between the theme's offline and normal
 * background depending on whether the loading LiveData holds true. Setters and the LiveData
 * observer only raise bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and recomputes only the values whose inputs changed.
 * The constructor ends with invalidateAll, so the first pass applies both colors.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class NavigationBindingImpl extends NavigationBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: loading, bit 1: document, bit 2: invalidate all, bits 3/4: background color branch
    private long mDirtyFlags = -1L;

    public NavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is enough because the layout maps only the navigation view, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the view, then tags the root with this
        // binding so it can be looked up from the view.
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 lies inside both the 0x6 and 0x7 masks, so the next
                // pass recomputes every value.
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
        // These ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false, so the caller knows this layout has no such variable.
        if (176 == variableId) {
            setDocument((app.state.ThemeColors) variable);
        }
        else if (66 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocument(@Nullable app.state.ThemeColors Document) {
        // The theme is not registered for change tracking here, so a new theme reaches the view
        // only when this setter or invalidateAll runs again.
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // Moves observation in slot 0 to the new LiveData, so its value changes reach
        // onFieldChange. Passing null leaves the slot unobserved.
        updateLiveDataRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        // A LiveData value change arrives as fieldId 0. Returning true tells the library to
        // schedule a rebind, and false means nothing changed.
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
            // Copying and clearing in one locked step means a change that lands during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors document = this.mDocument;
        int documentItemTextColor = 0;
        int safeUnboxLoadingGetValueDocumentOfflineBackgroundColorDocumentBackgroundColor = 0;
        int documentOfflineBackgroundColor = 0;
        int documentBackgroundColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = this.mLoading;
        java.lang.Boolean loadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue = false;

        if ((dirtyFlags & 0x6L) != 0) {
            if (document != null) {
                // read document.getItemTextColor()
                documentItemTextColor = document.getItemTextColor();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {



                if (loading != null) {
                    // read Loading.getValue()
                    loadingGetValue = loading.getValue();
                }


                // read safeUnbox(Loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loadingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                // The 0x10 and 0x8 bits live only in this local copy and choose which theme color
                // is read: true sets 0x10 for the offline color, and false sets 0x8 for the normal
                // one.
                if(androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read safeUnbox(Loading.getValue()) ? document.getOfflineBackgroundColor()
            if ((dirtyFlags & 0x10L) != 0) {
                if (document != null) {
                    // read document.getOfflineBackgroundColor()
                    documentOfflineBackgroundColor = document.getOfflineBackgroundColor();
                }
            }
            // read safeUnbox(Loading.getValue()) ? document.getBackgroundColor()
            if ((dirtyFlags & 0x8L) != 0) {
                if (document != null) {
                    // read document.getBackgroundColor()
                    documentBackgroundColor = document.getBackgroundColor();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read safeUnbox(Loading.getValue()) ? document.getOfflineBackgroundColor() : document.getBackgroundColor()
            safeUnboxLoadingGetValueDocumentOfflineBackgroundColorDocumentBackgroundColor = ((androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue) ? (documentOfflineBackgroundColor) : (documentBackgroundColor));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.navigationView, Converters.convertColorToDrawable(safeUnboxLoadingGetValueDocumentOfflineBackgroundColorDocumentBackgroundColor));
        }
        // Guarded by 0x6, so a loading change alone (0x1) repaints the background but leaves the
        // item text color as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.navigationView.setItemTextColor(Converters.convertColorToColorStateList(documentItemTextColor));
        }
    }

}
