/*
 * Binds a search bar to one ThemeColors variable. The text input gets a cursor theme, the divider
 * a background built from the divider color, and the clear button an image theme. setStyle stores
 * the value and sets bit 0x1, and invalidateAll sets 0x2. executeBindings applies all three when
 * either bit is set, so the views are always restyled together.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchBarBinding extends EditSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id, not by binding tag, and fill slots 4 to 6 of the
        // seven that mapBindings returns. No expression writes to them.
        sViewsWithIds.put(app.res.ViewIds.search_layout, 4);
        sViewsWithIds.put(app.res.ViewIds.search_button, 5);
        sViewsWithIds.put(app.res.ViewIds.search_label, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;


    public SearchBarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            );
        // initialize views
        this.searchInput.setTag(null);
        this.divider.setTag(null);
        // rootLayout, slot 0, is held only in this class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton.setTag(null);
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
        // Only id 177 is accepted. A non-ThemeColors value throws ClassCastException, and any
        // other id returns false.
        if (177 == variableId) {
            setStyle((app.state.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first pass applies the style even if setStyle
            // was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void setStyle(@Nullable app.state.ThemeColors Style) {
        this.style = Style;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared together under the lock, so a setStyle call during
            // binding schedules a fresh pass.
            mDirtyFlags = 0;
        }
        app.state.ThemeColors Style = this.style;
        int styleDividerColor = 0;

        // A null style leaves styleDividerColor at 0, so the divider background becomes color 0.
        // The two helpers below still receive the null style itself.
        if ((dirtyFlags & 0x3L) != 0) {



            if (Style != null) {
                // read Style.getDividerColor()
                styleDividerColor = Style.getDividerColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.util.ViewUtils.applyCursorTheme(this.searchInput, Style);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(styleDividerColor));
            app.binding.BindingAdapters.bindImageTheme(this.clearButton, Style);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
