/*
 * Binds a search toolbar. A theme held in LiveData colors the toolbar, icon, clear button and
 * search input, and the input's own text decides whether the clear button is shown. setDocuments
 * registers the LiveData, and both its value changes and edits reported through editTextListener
 * only raise bits in mDirtyFlags and request a rebind. executeBindings then takes those bits and
 * recomputes just the affected group. The text watcher itself is attached only on a full
 * invalidation, which the constructor triggers.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import resources.ViewIds;
import app.util.ViewUtils;

public class ToolbarEditorBindingImpl extends SearchToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the compose view is found by its id, at slot 5. The other five views are found
        // through their binding tags at slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.searchToolbarComposeView, 5);
    }
    // marks the search text as changed so the clear button visibility is recomputed
    private androidx.databinding.InverseBindingListener editTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Locks the outer binding, the same monitor executeBindings uses, so this bit cannot
            // be lost while a pass is copying and clearing the flags.
            synchronized(ToolbarEditorBindingImpl.this) {
                mDirtyFlags |= 0x4L;
            }
            ToolbarEditorBindingImpl.this.requestRebind();
        }
    };

    // bit 0: documents, bit 1: loading, bit 2: search text, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public ToolbarEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array that the private constructor casts view by view.
        // That order must match the slots the layout assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the documents LiveData and 1 for loading, as
        // onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[2]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            );
        // Removes the tags mapBindings used to find these views. The compose view is absent here
        // because it was located by id and carries no such tag.
        this.icon.setTag(null);
        this.clearButton.setTag(null);
        this.container.setTag(null);
        this.searchInput.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0x9 and 0xc masks and also gates the text-watcher step, so
                // one pass redoes the colors, the clear-button visibility and the watcher.
                mDirtyFlags = 0x8L;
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
        // This id matches the one setDocuments passes to notifyPropertyChanged. Unknown ids return
        // false.
        if (177 == variableId) {
            setDocuments((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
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
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        this.mLoading = Loading;
    }
    @Override
    public void setDocuments(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> Documents) {
        // Switches slot 0 to the new LiveData so later values reach onFieldChange. With null,
        // every color falls back to 0 on the next pass.
        updateLiveDataRegistration(0, Documents);
        this.mDocuments = Documents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDocuments((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDocuments(androidx.lifecycle.LiveData<app.state.ThemeColors> Documents, int fieldId) {
        // Only fieldId 0, a LiveData value change, marks the theme dirty. Returning true lets the
        // library schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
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
            // Copying and clearing under the lock means flags raised during this pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> documentsInt1 = this.mDocuments;
        int documentsGetValueInputTintColor = 0;
        java.lang.String sSearchInt1 = null;
        app.state.ThemeColors documentsGetValue = null;
        android.text.Editable sSearch = null;
        int documentsGetValueScreenHeaderTextColor = 0;
        int documentsGetValueToolbarBackgroundColor = 0;
        int sSearchInt1IsEmptyViewGONEViewVISIBLE = 0;
        boolean sSearchInt1IsEmpty = false;

        if ((dirtyFlags & 0x9L) != 0) {



                if (documentsInt1 != null) {
                    // read documents.getValue()
                    documentsGetValue = documentsInt1.getValue();
                }


                // With no LiveData or a null value, the three colors stay 0, which Android treats
                // as transparent, and applyToolbarCursorTheme receives null.
                if (documentsGetValue != null) {
                    // read documents.getValue().getInputTintColor()
                    documentsGetValueInputTintColor = documentsGetValue.getInputTintColor();
                    // read documents.getValue().getScreenHeaderTextColor()
                    documentsGetValueScreenHeaderTextColor = documentsGetValue.getScreenHeaderTextColor();
                    // read documents.getValue().getToolbarBackgroundColor()
                    documentsGetValueToolbarBackgroundColor = documentsGetValue.getToolbarBackgroundColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read searchInput.getText()
                sSearch = this.searchInput.getText();
                if (sSearch != null) {
                    // read searchInput.getText().toString()
                    sSearchInt1 = sSearch.toString();
                }
                // Example: text "" gives isEmpty true, so the clear button is GONE, and text "ab"
                // gives VISIBLE. A null Editable leaves isEmpty false, so the button also shows.
                if (sSearchInt1 != null) {
                    // read searchInput.getText().toString().isEmpty()
                    sSearchInt1IsEmpty = sSearchInt1.isEmpty();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(sSearchInt1IsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read searchInput.getText().toString().isEmpty() ? View.GONE : View.VISIBLE
            sSearchInt1IsEmptyViewGONEViewVISIBLE = ((sSearchInt1IsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Image and background tint lists need API 21. On older builds only the text colors,
            // cursor theme and toolbar background are applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(documentsGetValueScreenHeaderTextColor));
                this.clearButton.setImageTintList(Converters.convertColorToColorStateList(documentsGetValueScreenHeaderTextColor));
                this.searchInput.setBackgroundTintList(Converters.convertColorToColorStateList(documentsGetValueInputTintColor));
            }
            this.searchInput.setTextColor(documentsGetValueScreenHeaderTextColor);
            this.searchInput.setHintTextColor(documentsGetValueScreenHeaderTextColor);
            ViewUtils.applyToolbarCursorTheme(this.searchInput, documentsGetValue);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(documentsGetValueToolbarBackgroundColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.clearButton.setVisibility(sSearchInt1IsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when 0x8 is set, which the constructor ensures, so the search input
            // reports edits to editTextListener from the first bind on. The before, on and after
            // callbacks are left null.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, editTextListener);
        }
    }

}
