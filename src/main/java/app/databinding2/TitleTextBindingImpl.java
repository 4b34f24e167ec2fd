/*
 * Binds one title string to a text view and shows or hides the surrounding container depending on
 * whether that string is empty. setTitle marks bit 0x1 and invalidateAll marks 0x2, and
 * executeBindings acts when either is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.R2;

public class TitleTextBindingImpl extends StringTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is found by id at index 2 and is never changed by this binding.
        sViewsWithIds.put(R2.ViewIds.titleIcon, 2);
    }

    public TitleTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleTextBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Count 0: there are no observable fields, so onFieldChange has no slot to report.
        super(bindingComponent, root, 0,
            (TextView) bindings[1],
            (LinearLayout) bindings[0],
            (AppCompatImageView) bindings[2]
        );
        // The icon's tag is not cleared here because it was found by id, not by a binding tag.
        this.titleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and resets the flags under the lock, so a setTitle during the pass leaves
            // 0x1 set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean age = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // TextUtils.isEmpty is true for both null and an empty string, so either one makes age
            // false.
            age = !android.text.TextUtils.isEmpty(title);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            // the container is only shown when there is a title
            util.ViewAdapters.setVisible(this.container, age);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 49 is the only variable; any other id returns false.
        if (49 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
}
