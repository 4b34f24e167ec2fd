/*
 * Binds one AppCompatButton from four integer variables. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock and, if any bit is set, derives a brightness-adjusted color from the count value. It passes
 * that color and the four values to BindingAdapters.bindButtonStyle. No observable fields are
 * registered, so only the setters and invalidateAll mark the binding dirty.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ColorButtonBinding extends app.databinding2.CounterButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public ColorButtonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ColorButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[0]
            );
        // initialize views
        this.button.setTag(null);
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
        // Each variable id is routed to its setter. The (int) cast unboxes, so a null or
        // non-Integer value throws instead of being ignored, and an unknown id returns false
        // without touching state.
        if (15 == variableId) {
            setCount((int) variable);
        }
        else if (18 == variableId) {
            setIndex((int) variable);
        }
        else if (151 == variableId) {
            setLimit((int) variable);
        }
        else if (172 == variableId) {
            setOffset((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them: 0x10 alone falls inside the 0x1f mask
            // in executeBindings, so the next pass applies every value.
            mDirtyFlags = 0x10L;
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
    public void setCount(int Count) {
        // The count value is kept in the inherited field index and read back as Count in
        // executeBindings. The other setters pair the same way: Index is kept in limit, Limit in
        // offset and Offset in count.
        this.index = Count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        this.limit = Index;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setLimit(int Limit) {
        this.offset = Limit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setOffset(int Offset) {
        this.count = Offset;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the bind sets a fresh bit for another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Count = this.index;
        int Index = this.limit;
        int Limit = this.offset;
        int Offset = this.count;
        int buttonThemeButtonColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Both blocks use the full 0x1f mask. For example, a lone setIndex call leaves
            // dirtyFlags at 0x2, which still recomputes adjustBrightness(Count, 0.25f) and
            // restyles the button.
            buttonThemeButtonColor = app.util.ColorUtils2.adjustBrightness(Count, 0.25f);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            app.binding.BindingAdapters.bindButtonStyle(this.button, Count, Offset, Index, buttonThemeButtonColor, Offset, Limit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
