/*
 * Binds a section made of a header and a RecyclerView. The header is an included layout with its
 * own binding, and this class forwards a title string and a ThemeColors value into it. Setters
 * mark bits in mDirtyFlags, and executeBindings pushes only the changed values before running the
 * header's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are all
 * forwarded to the header, so the two bindings act together.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public class SectionBinding2 extends ListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots. Slot 0's included layout_title_see_all occupies slot 1 and becomes the
        // header binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_see_all"},
            new int[] {1},
            new int[] {LayoutIds.layout_title_see_all});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no bound attribute, so it is found by id and placed in slot 2.
        sViewsWithIds.put(ViewIds.recycler_view, 2);
    }
    /**
     * The root LinearLayout is kept only so its tag can be cleared; it is not exposed to callers.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private  long mDirtyFlags = -1L;

    public SectionBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SectionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot; onFieldChange treats slot 0 as the header binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (AlpItemBinding) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the header's container before the first rebind is requested.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        // Also invalidates the header, so its own views are rebound as well as the values pushed
        // into it.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, because executeBindings runs it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unlike the LiveData setters in the other bindings, setStateData takes a plain
        // ThemeColors value.
        if (156 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (177 == variableId) {
            setStateData((app.state.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitle = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setStateData(@Nullable app.state.ThemeColors StateData) {
        this.mState = StateData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header uses the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((AlpItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(AlpItemBinding Item, int fieldId) {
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
        java.lang.String labelText = this.mTitle;
        app.state.ThemeColors ticket = this.mState;

        // 0xa is title or invalidate-all, and 0xc is state or invalidate-all. Example:
        // setTitleText alone sets 0x2, so only header.setTitle runs.
        if ((dirtyFlags & 0xaL) != 0) {
            this.header.setTitle(labelText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.header.setItem(ticket);
        }
        // Runs even when no bit here is set, so changes made only inside the header are still
        // applied.
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): title
        flag 2 (0x4L): state
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
