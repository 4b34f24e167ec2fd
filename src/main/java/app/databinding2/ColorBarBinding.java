/*
 * Binds one background color onto a single plain view in an item layout. setViewModel stores the
 * ThemeColors holder, sets a dirty bit and asks for a rebind, and executeBindings later reads
 * getBackgroundColor and applies it to colorView. The setters and the binding pass share
 * mDirtyFlags, and both sides guard it with the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;
import app.state.ThemeColors;

public class ColorBarBinding extends ItemDetailBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the bindings array slots for the three views that carry ids, so mapBindings files
        // them at 2, 3 and 4. Slots 0 and 1 are found by their binding tags instead, which is why
        // those two tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.itemLayout, 2);
        sViewsWithIds.put(ViewIds.itemIcon, 3);
        sViewsWithIds.put(ViewIds.itemText, 4);
    }
    private final android.view.View colorView;

    // bit 0: viewModel, bit 1: rebind everything
    private long mDirtyFlags = -1L;
    public ColorBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ColorBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
        );
        // colorView is the only view this subclass binds itself.
        this.colorView = (android.view.View) bindings[1];
        this.colorView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 initial flags with only the rebind-everything bit, so the first pass
        // runs every block even if no setter is called before it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 177 is accepted. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (177 == variableId) {
            setViewModel((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ThemeColors ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0 under the same lock that executeBindings uses to take and clear the
            // flags. A change made during a running pass is therefore left for the rebind
            // requested just after.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a new color arrives only through setViewModel or
        // invalidateAll.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors viewModel = this.mViewModel;

        int viewModelBackground = 0;

        // Mask 0x3 is bit 0 (view model set) plus bit 1 (rebind everything). For example, after
        // setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero. A null view model leaves the
        // color at 0, which Android draws as fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    viewModelBackground = viewModel.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.colorView.setBackgroundColor(viewModelBackground);
        }
    }
}
