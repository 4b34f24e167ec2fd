/*
 * Colors the text views of a single-score row from a plain ThemeColors variable. The title,
 * subtitle and value views take the secondary text color, and the footer takes the title text
 * color. setItem stores the colors, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2 for
 * a full refresh, and executeBindings snapshots and clears the bits under the lock before writing.
 * The ThemeColors object is not observed, so later changes inside it appear only after setItem or
 * invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import res.Ids;
import app.state.ThemeColors;

public class RowVisualizationSingleScoreBinding extends ItemTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views known only by id go to slots 5 to 8, and the five tagged views fill slots 0
        // to 4.
        sViewsWithIds.put(Ids.score_label, 5);
        sViewsWithIds.put(Ids.score_details, 6);
        sViewsWithIds.put(Ids.trend_icon, 7);
        sViewsWithIds.put(Ids.target_label, 8);
    }

    private long mDirtyFlags = -1;
    /**
     * The base constructor receives no view from slot 0, so the root layout is cast and held here.
     */
    private final ConstraintLayout rootLayout;
    public RowVisualizationSingleScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowVisualizationSingleScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass after construction writes all
                // four colors even before setItem is called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share one lock, so a concurrent setItem is not lost and instead
        // triggers the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = mItem;
        int itemTitleTextColor = 0;
        int itemSecondaryTextColor = 0;

        // A null ThemeColors leaves both colors at 0, which makes all four text views transparent.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemTitleTextColor = item.getTitleTextColor();
                    itemSecondaryTextColor = item.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    this.titleText.setTextColor(itemSecondaryTextColor);
                    this.subtitleText.setTextColor(itemSecondaryTextColor);
                    this.valueText.setTextColor(itemSecondaryTextColor);
                    this.footerText.setTextColor(itemTitleTextColor);
        }
    }
}
