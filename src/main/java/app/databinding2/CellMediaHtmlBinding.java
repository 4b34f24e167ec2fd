/*
 * Binds a ThemeColors item to a web-content cell. The constructor maps the layout's views into a
 * five-slot array and hands them to OfflineWebBinding. setItem or setVariable stores the item and
 * marks it dirty, and executeBindings later copies the item's title text color onto the title
 * view. The dirty bits are shared state guarded by synchronizing on the binding: bit 1 means the
 * item changed and bit 2 means a full refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView;
import com.zennetec.sdk.mam.ui.views.TextView;

import res.ViewIds;
import app.state.ThemeColors;

public class CellMediaHtmlBinding extends OfflineWebBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Views found by id go into slots 2 to 4; slots 0 and 1, the frame and the title, are
        // filled by mapBindings itself.
        sparseIntArray.put(ViewIds.offlineCloudView, 2);
        viewIdMap.put(ViewIds.webContainer, 3);
        viewIdMap.put(ViewIds.videoWebView, 4);
    }

    private long dirtyFlags;


    public CellMediaHtmlBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private CellMediaHtmlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CornerOfflineCloudView) bindings[2], (ConstraintLayout) bindings[3], (FrameLayout) bindings[0], (TextView) bindings[1], (VideoEnabledWebView) bindings[4]);
        dirtyFlags = -1L;
        this.frame.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 above with bit 2, so the first executeBindings runs as a
        // full refresh.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ThemeColors item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        int titleTextColor = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeColors item = this.mItem;
        // Mask 3 covers both the item bit and the full-refresh bit; with a null item the color
        // stays 0, which is fully transparent.
        if ((flags & 3) != 0 && item != null) {
            titleTextColor = item.getTitleTextColor();
        }
        if ((flags & 3) != 0) {
            this.title.setTextColor(titleTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (177 != variableId) {
            return false;
        }
        setItem((ThemeColors) value);
        return true;
    }
}
