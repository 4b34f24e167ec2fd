/*
 * Builds a debug trace card from three included rows of the same layout, each a TitleBinding, and
 * pushes values into them. Fixed row titles come from string resources, a shared ThemeColors style
 * comes from an observed LiveData, and the footer, title and subtitle strings fill the row
 * subtitles. The parent drives the rows: invalidateAll, setLifecycleOwner and hasPendingBindings
 * reach all three, and executeBindings sets their values and then runs each row's bindings in the
 * same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import res.LayoutIds;
import res.StringIds;
import app.state.ThemeColors;

public class DebugDrawerTraceBinding extends TextHeaderBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table covers five binding slots. Slot 0, the root, holds one include at slot 2, and
        // slot 1, the card layout, holds two includes at slots 3 and 4; all three use the same
        // layout.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"debug_drawer_trace_title_label_value_layout"}, new int[]{2},
                new int[]{LayoutIds.debug_drawer_trace_title_label_value_layout});
        String footerLayoutLayouts = "debug_drawer_trace_title_label_value_layout";
        String valueLayoutLayouts = "debug_drawer_trace_title_label_value_layout";
        String[] layouts = {footerLayoutLayouts, valueLayoutLayouts};
        int[] viewIds = {3, 4};
        int[] defaults = new int[2];
        defaults[1] = defaults[0] = LayoutIds.debug_drawer_trace_title_label_value_layout;
        sIncludes.setIncludes(1, layouts, viewIds, defaults);
        sViewsWithIds = null;
    }

    private final TitleBinding footerLayout;
    private final LinearLayout infoLayout;
    private final TitleBinding titleLayout;
    private final TitleBinding valueLayout;
    private final LinearLayout cardLayout;
    // Bit set of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    public DebugDrawerTraceBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private DebugDrawerTraceBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 1 is the one observable local field: the subtitle LiveData registered at slot 0.
        super(component, view, 1);
        titleLayout = (TitleBinding) objects[2];
        // Registering each row as a contained binding routes a rebind that the row requests
        // through this binding.
        setContainedBinding(titleLayout);
        infoLayout = (LinearLayout) objects[0];
        infoLayout.setTag(null);
        cardLayout = (LinearLayout) objects[1];
        cardLayout.setTag(null);
        valueLayout = (TitleBinding) objects[3];
        setContainedBinding(valueLayout);
        footerLayout = (TitleBinding) objects[4];
        setContainedBinding(footerLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The rows are checked after the local bits, so a pending change in any row also counts as
        // pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (valueLayout.hasPendingBindings()) {
            return true;
        }
        return footerLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        // Bit 16 is the full-refresh bit, and each row is invalidated too, so the whole card
        // redraws on the next pass.
        titleLayout.invalidateAll();
        valueLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarded so that the rows observe their LiveData with the same owner.
        super.setLifecycleOwner(owner);
        titleLayout.setLifecycleOwner(owner);
        valueLayout.setLifecycleOwner(owner);
        footerLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Ids 177, 184, 9 and 183 map to their setters. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (177 == variableId) {
            setSubtitleLiveData((LiveData<ThemeColors>) variable);
        } else if (184 == variableId) {
            setFooter((String) variable);
        } else if (9 == variableId) {
            setTitle((String) variable);
        } else if (183 == variableId) {
            setSubtitle((String) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        if (index != 0) {
            return false;
        }
        return onChangeDataLiveData((LiveData<ThemeColors>) object, field);
    }

    private boolean onChangeDataLiveData(LiveData<ThemeColors> variable, int field) {
        // The LiveData observer reports changes with field id 0, which sets bit 1 so that the next
        // pass restyles all three rows.
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock lets setters called during the pass queue their
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        LiveData<ThemeColors> subtitleLiveData = this.mSubtitleLiveData;
        String footer = this.mFooter;
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        ThemeColors subtitleLiveDataValue = null;

        if ((dirtyFlags & 17L) != 0L) {
            subtitleLiveDataValue = subtitleLiveData != null ? subtitleLiveData.getValue() : null;
        }

        // The row titles are fixed resource strings, so they are set only on a full refresh.
        if ((dirtyFlags & 16L) != 0L) {
            titleLayout.setTitle(getRoot().getResources().getString(StringIds.trace_title_label));
            valueLayout.setTitle(getRoot().getResources().getString(StringIds.trace_value_label));
            footerLayout.setTitle(getRoot().getResources().getString(StringIds.trace_footer_label));
        }

        // The bits are 1 for the LiveData, 2 footer, 4 title, 8 subtitle and 16 full refresh, and
        // each mask below is one of these bits or 16. The footer string goes to the first row's
        // subtitle, the subtitle string to the middle row and the title string to the last row.
        // For example, setSubtitle alone leaves bit 8, so only the 24 mask matches and just the
        // middle row's subtitle changes.
        if ((dirtyFlags & 18L) != 0L) {
            titleLayout.setSubtitle(footer);
        }

        if ((dirtyFlags & 17L) != 0L) {
            // All three rows share the same ThemeColors style. It is null when the LiveData or its
            // value is null.
            titleLayout.setStyle(subtitleLiveDataValue);
            valueLayout.setStyle(subtitleLiveDataValue);
            footerLayout.setStyle(subtitleLiveDataValue);
        }

        if ((dirtyFlags & 24L) != 0L) {
            valueLayout.setSubtitle(subtitle);
        }

        if ((dirtyFlags & 20L) != 0L) {
            footerLayout.setSubtitle(title);
        }

        // Each row runs its pending bindings after receiving its new values, so the rows render
        // within this same pass.
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(valueLayout);
        ViewDataBinding.executeBindingsOn(footerLayout);
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSubtitleLiveData(LiveData<ThemeColors> liveData) {
        updateLiveDataRegistration(0, (LiveData) liveData);
        mSubtitleLiveData = liveData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setFooter(String footer) {
        this.mFooter = footer;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

}
