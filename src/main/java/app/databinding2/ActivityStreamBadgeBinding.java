/*
 * Binds an activity stream entry to a badge made of two views: the root layout gets the entry's
 * colour value as its drawable colour, and the text view gets its getTitle3 text. setBadgeState
 * stores the entry and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings later tests
 * both bits together under mask 0x3, so either path repaints both views. No observable fields are
 * tracked, so changes inside an entry appear only after setBadgeState or invalidateAll is called
 * again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import activitystream.ActivityStreamGroupList;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views.ActivityStreamLayout;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ActivityStreamBadgeBinding extends ActivityStreamBinding7  {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
    }

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = null;
    }

    /**
     * Pending-change bits guarded by this object's lock: 1 means a new entry, 2 means a full
     * rebind. The field starts with every bit set, then the constructor's invalidateAll narrows it
     * to 2.
     */
    private long dirtyFlags = -1L;

    /**
     * @param bindingComponent 绑定使用的组件
     * @param root              视图的布局视图
     */
    public ActivityStreamBadgeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    /**
     * @param bindingComponent 绑定使用的组件
     * @param root              视图的布局视图
     */
    private ActivityStreamBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ActivityStreamLayout) bindings[0], (TextView) bindings[1]);

        // Clears the tags that mapBindings used to locate these views.
        layout.setTag(null);
        textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param item the item to set to its variable
     */
    public void setBadgeState(ActivityStreamGroupList.ActivityStreamEntry item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies property-change callbacks under id 180, the same id that setVariable accepts.
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear the bits under the lock, so a setter that runs during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final ActivityStreamGroupList.ActivityStreamEntry item = this.item;
        int colorValue = 0;
        String title3 = null;
        if ((dirtyFlags & 0x3) != 0) {
            // A null entry leaves colour 0 and null text, and both are still applied below.
            if (item != null) {
                colorValue = item.getColorValue();
                title3 = item.getTitle3();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.layout.setDrawableColor(colorValue);
            TextViewBindingAdapter.setText(this.textView, title3);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (180 == variableId) {
            setBadgeState((ActivityStreamGroupList.ActivityStreamEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
