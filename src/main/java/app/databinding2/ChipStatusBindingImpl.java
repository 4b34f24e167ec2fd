/*
 * Colours a chip row from one ThemeColors value; the row has a title, a divider, a container, and
 * description and error texts. setStyle stores the value, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings checks the combined mask 0x3, reads
 * the divider, surface and primary text colours, and applies them. One text colour is used for all
 * three texts. The chip group is only located, never bound.
 */
package app.databinding2;

import android.view.View;

import res.ViewIds;

public class ChipStatusBindingImpl extends ChipGroupBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The chip group has no binding expression; it is found by id and stored in slot 5, the
        // last of the six slots.
        sViewsWithIds.put(ViewIds.chip_group, 5);
    }

    public ChipStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChipStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.descriptionText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is covered by the 0x3 mask, so it alone makes executeBindings reapply every
            // colour.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 177 is accepted; every other id returns false and leaves the style unchanged.
        if (177 == variableId) {
            setStyle((app.state.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(app.state.ThemeColors Model) {
        this.mStyle = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setStyle call during binding leaves
        // its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors model = this.mStyle;
        int modelDividerColor = 0;
        int modelSurfaceColor = 0;
        int modelTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null style leaves all three colours at 0, and that value is still written to
                // the views below.
                if (model != null) {
                    // read model.getDividerColor()
                    modelDividerColor = model.getDividerColor();
                    // read model.getSurfaceColor()
                    modelSurfaceColor = model.getSurfaceColor();
                    // read model.getPrimaryTextColor()
                    modelTextColor = model.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title, description and error texts all receive the same primary text colour.
            this.titleText.setTextColor(modelTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(modelDividerColor));
            // The container background comes from the surface colour and the divider background
            // from the divider colour; each is wrapped in a drawable first.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(modelSurfaceColor));
            this.descriptionText.setTextColor(modelTextColor);
            this.errorText.setTextColor(modelTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
