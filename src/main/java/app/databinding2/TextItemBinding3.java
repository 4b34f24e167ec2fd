/*
 * Binds a single title TextView, which is also the layout root, to a title string and a plain
 * ThemeColors. setItem sets bit 0x1, setTitle bit 0x2 and invalidateAll bit 0x4. executeBindings
 * writes the text under mask 6 and the title color under mask 5, so each setter redoes only its
 * own write.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public class TextItemBinding3 extends TitleBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No includes and no views found by id: the single binding slot holds the root TextView,
        // found by its tag.
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1;

    public TextItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private TextItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[0]);

        this.titleView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which both masks include, so the next pass writes both the text and the
            // color.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a later change inside the same ThemeColors shows only
        // after setItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors state = this.mItem;
        int stateTitleColor = 0;

        String title = this.mTitle;

        // Mask 5 is item or invalidate-all. A null item leaves the color at 0, and that 0 is still
        // written.
        if ((dirtyFlags & 5L) != 0) {

            if (state != null) {
                // read data.getTitleColor()
                stateTitleColor = state.getTitleColor();
            }
        }

        // Example: setTitle alone leaves the flags at 0x2. 0x2 & 6 is nonzero and 0x2 & 5 is zero,
        // so only the text is rewritten.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 5L) != 0) {

            this.titleView.setTextColor(stateTitleColor);
        }
    }

    @Override
    public void setItem(@Nullable ThemeColors item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 177 and 180 are accepted, and any other id returns false.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else if (180 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
