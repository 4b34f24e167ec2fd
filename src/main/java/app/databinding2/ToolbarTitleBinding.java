/*
 * Themes a toolbar and three text views from a LiveData of ThemeColors. The toolbar background
 * takes the screen header background color, and the toolbar title and each text view take the
 * screen header text color. setMetrics or a change in the LiveData's value sets bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock and reapplies
 * every color if either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ToolbarTitleBinding extends ToolbarBinding12 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * The constructor's call to invalidateAll replaces this with bit 2.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 4 is found by the toolbar_content id and cast to ConstraintLayout; the other slots
        // come from tags.
        viewIdMap.put(ViewIds.toolbar_content, 4);
    }

    public ToolbarTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to ThemedToolbar; the slot-4 layout is not among the views
        // whose tags are cleared below.
        super(bindingComponent, root, 1, (ThemedToolbar) bindings[0], (ConstraintLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        toolbar.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the bits under the lock keeps a bit set by a concurrent setMetrics
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> data = this.metrics;
        ThemeColors value = null;
        int screenHeaderTextColor = 0;
        int statusBarColor = 0;

        if ((dirtyFlags & 3L) != 0) {
            // A null LiveData or null value leaves both colors at 0, so the background and the
            // text become fully transparent.
            if (data != null) {
                value = data.getValue();
            }
            if (value != null) {
                screenHeaderTextColor = value.getScreenHeaderTextColor();
                statusBarColor = value.getScreenHeaderBackgroundColor();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The color is wrapped in a drawable, so the toolbar keeps a background drawable even
            // when the color is 0.
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(statusBarColor));
            // One header text color serves the toolbar's own title and each of the three text
            // views.
            this.toolbar.setTitleTextColor(screenHeaderTextColor);
            this.titleView.setTextColor(screenHeaderTextColor);
            this.subtitleView.setTextColor(screenHeaderTextColor);
            this.actionView.setTextColor(screenHeaderTextColor);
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
            // Assigns bit 2, which mask 3 covers, so a full refresh reapplies both colors.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDataChanged(LiveData<ThemeColors> object, int fieldId) {
        // Only field id 0 marks the theme bit and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 177 is routed to setMetrics, and any other id returns false.
        if (177 == variableId) {
            setMetrics((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMetrics(@Nullable LiveData<ThemeColors> metrics) {
        // Registers the LiveData as local field 0 in place of the previous one, so its value
        // changes arrive through onFieldChange case 0.
        updateLiveDataRegistration(0, metrics);
        this.metrics = metrics;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
}
