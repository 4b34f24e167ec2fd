/*
 * Binds a row that has leading and trailing icons plus title and subtitle text; its only variable
 * is a ThemeColors value that sets both texts' color. setViewModel stores the value, marks bit 0
 * and requests a rebind, and executeBindings then reads and clears the flags under a lock before
 * applying the color. Nothing is observed, so the local field count is 0 and onFieldChange always
 * returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import res.ViewIds;

public class IconTextBinding extends ImageTextRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icons are located by view id into slots 3 and 4, and the constructor clears tags
        // only on the other three views.
        sViewsWithIds.put(ViewIds.trailingIcon, 3);
        sViewsWithIds.put(ViewIds.leadingIcon, 4);
    }

    // bit 0: viewModel; bit 1: full rebind
    private long mDirtyFlags = -1L;

    public IconTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]                 );
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone forces the color pass, since executeBindings tests mask 0x3, which
            // covers both the variable and full rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false.
        if (177 == variableId) {
            setViewModel((app.state.ThemeColors) variable);

        } else {
            variableSet = false;

        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.state.ThemeColors ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors viewModel = this.viewModel;
        int viewModelPrimaryTextColor = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null ThemeColors leaves the color at 0, and that 0 is still applied to both
                // texts.
                if (viewModel != null) {
                    viewModelPrimaryTextColor = viewModel.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.subtitleView.setTextColor(viewModelPrimaryTextColor);
            this.titleView.setTextColor(viewModelPrimaryTextColor);
        }
    }
}
