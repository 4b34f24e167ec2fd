/*
 * Binds a themed activity-stream card layout to a LiveData of ThemeColors, so that its text and
 * background colors are repainted whenever the theme is set or its value changes. The constructor
 * looks up the inflated views, passes them to the superclass, clears their tags and queues a first
 * full bind. Setters and LiveData callbacks only OR bits into mDirtyFlags under the instance lock
 * and request a rebind. executeBindings later takes and clears those bits in one step, and it
 * applies colors only when the theme bit or the full-rebind bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

import app.state.ThemeColors;
import app.res.ViewIds;

public class ActivityStreamBinding2 extends ActivityStreamBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array: slots 5, 6 and 7 of the 8 entries are
     * found by these ids.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.activityContainer, 5);
        sViewsWithIds.put(ViewIds.activityHeader, 6);
        sViewsWithIds.put(ViewIds.activityList, 7);
    }

    // bit 0x1: theme changed, bit 0x4: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityStreamBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an 8-entry array. The private
        // constructor casts that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStreamBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and slot 0 holds the theme LiveData.
        // Each bindings index must match the superclass parameter it is cast to, or the cast fails
        // at runtime.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[5]
                , (RecyclerView) bindings[7]
                , (View) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (View) bindings[4]
                );
        // The tags were only needed while the views were being located, so clearing them frees
        // each view's tag for other use.
        this.subtitleText.setTag(null);
        this.separator.setTag(null);
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // Forces the first pass to paint every color, even when no theme has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This plain assignment, rather than an OR, drops any pending theme bit. That is
            // harmless because the 0x5 mask in executeBindings covers both bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means executeBindings has not yet consumed the changes, including
            // the initial -1L before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 177 or 2 returns false, which tells the caller the variable was not
        // accepted.
        if (177 == variableId) {
            setTheme((LiveData<ThemeColors>) variable);
        }
        else if (2 == variableId) {
            setActivity((ActivityModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(LiveData<ThemeColors> Theme) {
        // Observes the LiveData in local field 0 in place of any earlier registration there, so
        // its later value changes arrive through onFieldChange.
        updateLiveDataRegistration(0, Theme);
        this.themeData = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setActivity(ActivityModel Item) {
        this.activity = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(LiveData<ThemeColors> Theme, int fieldId) {
        // Only fieldId 0 marks the theme bit. Returning true tells the base class that a rebind is
        // needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change that arrives while
            // binding is in progress sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataThemeDividerColor = 0;
        int dataThemePrimaryText = 0;
        int dataThemeBackgroundColor = 0;
        LiveData<ThemeColors> Theme = themeData;
        ThemeColors dataTheme = null;

        // 0x5 is the theme bit 0x1 combined with the full-rebind bit 0x4. After only setTheme the
        // flags are 0x1, so 0x1 & 0x5 is nonzero and this block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Theme != null) {
                // read Theme.getValue()
                dataTheme = Theme.getValue();
            }

            // A null LiveData or a null value leaves all three colors at 0, which is fully
            // transparent.
            if (dataTheme != null) {
                // read Theme.getValue().getDividerColor()
                dataThemeDividerColor = dataTheme.getDividerColor();
                // read Theme.getValue().getBackgroundColor()
                dataThemeBackgroundColor = dataTheme.getBackgroundColor();
                // read Theme.getValue().getPrimaryTextColor()
                dataThemePrimaryText = dataTheme.getPrimaryTextColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.subtitleText.setTextColor(dataThemePrimaryText);
            // The divider color paints both the separator and the footer, so changing it affects
            // both views.
            ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(dataThemeDividerColor));
            ViewBindingAdapter.setBackground(this.card, Converters.convertColorToDrawable(dataThemeBackgroundColor));
            this.titleText.setTextColor(dataThemePrimaryText);
            ViewBindingAdapter.setBackground(this.footer, Converters.convertColorToDrawable(dataThemeDividerColor));
        }
    }
}
