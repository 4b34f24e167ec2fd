/*
 * Tints a radio button from the tint of a ThemeColors item. setItem stores the value, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings applies the tint
 * when either bit is present. The other three views are only looked up by id and carry no
 * bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import res.ViewIds;
import app.state.ThemeColors;

public class RadioItemBindingImpl extends RadioOptionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The layout, text and frame views get slots 2, 3 and 4 by id. The root and the radio
        // button are tagged and take slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.radio_layout, 2);
        sViewsWithIds.put(ViewIds.radio_text, 3);
        sViewsWithIds.put(ViewIds.radio_frame, 4);
    }

    private long mDirtyFlags = -1L;

    public RadioItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RadioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the item is a plain value, so changes inside it are not seen until
        // setItem or invalidateAll runs again.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
        );
        this.root.setTag(null);
        this.radioButton.setTag(null);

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = this.item;
        int tint = 0;
        // 0x3 means item or full invalidation. A null item keeps tint at 0, a fully transparent
        // colour.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.tint
                    tint = item.getTint();
                }
        }

        // setButtonTintList needs API 21, so older builds skip the tint entirely. The colour is
        // wrapped in a single-colour state list, which applies to every button state.
        if ((dirtyFlags & 0x3L) != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {

                // api target 21
                this.radioButton.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tint));
        }
    }
}
