/*
 * Binds one swipeable row for an SGVItem. The item's offline-modified flag drives a cloud badge
 * and a foreground drawable on the card. A ThemeColors object colors the indicator, the card
 * background and six action labels, and a position decides whether the indicator shows. The item,
 * theme and position setters each store their value, set one dirty bit (0x1 item, 0x2 theme, 0x4
 * position) and request a rebind. executeBindings snapshots and clears the bits and updates only
 * the views tied to set bits, with 0x10 standing for a full refresh. No input is observed, so a
 * change inside an item or theme object needs its setter or invalidateAll again.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

import res.Drawables;
import res.Ids;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class RowSgvItemLandBinding extends MasterDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ten views found by id alone fill slots 10 to 19 of the 20-slot bindings array; slots 0
        // to 9 hold the tagged views.
        sViewsWithIds.put(Ids.start_frame, 10);
        sViewsWithIds.put(Ids.start_container, 11);
        sViewsWithIds.put(Ids.start_divider, 12);
        sViewsWithIds.put(Ids.end_frame, 13);
        sViewsWithIds.put(Ids.end_container, 14);
        sViewsWithIds.put(Ids.swipe_divider, 15);
        sViewsWithIds.put(Ids.card_content, 16);
        sViewsWithIds.put(Ids.actions_container, 17);
        sViewsWithIds.put(Ids.action_label, 18);
        sViewsWithIds.put(Ids.bottom_divider, 19);
    }

    private long mDirtyFlags = -1;
    public RowSgvItemLandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RowSgvItemLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields, since nothing is registered for observation, so
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[16]
            , (CornerOfflineCloudView) bindings[9]
            , (View) bindings[7]
            , (View) bindings[19]
            , (View) bindings[12]
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[17]
            , (FrameLayout) bindings[8]
            , (SwipeLayout) bindings[0]
            , (View) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these ten
        // views.
        this.offlineCloudView.setTag(null);
        this.indicatorView.setTag(null);
        this.sgvContainer.setTag(null);
        this.swipeLayout.setTag(null);
        this.tvFirstLeadingAction.setTag(null);
        this.tvFirstTrailingAction.setTag(null);
        this.tvSecondLeadingAction.setTag(null);
        this.tvSecondTrailingAction.setTag(null);
        this.tvThirdLeadingAction.setTag(null);
        this.tvThirdTrailingAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every block mask (0x11, 0x12, 0x14), so a full refresh updates
                // all views in one pass.
                mDirtyFlags = 0x10L;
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
        // A value of the wrong type for its id fails the cast below with a ClassCastException.
        if (97 == variableId) {
            setSgvItem((SGVItem) variable);
        }
        else if (177 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else if (139 == variableId) {
            setPosition((Integer) variable);
        }
        else if (163 == variableId) {
            setShowItemDivider((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSgvItem(@Nullable SGVItem Item) {
        this.mSgvItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Count) {
        // Null is accepted. executeBindings unboxes it as 0, which hides the indicator.
        this.mPosition = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setShowItemDivider(@Nullable Boolean Flag) {
        this.mShowItemDivider = Flag;
    }
    @Override
    public void setThemeColors(@Nullable ThemeColors Status) {
        this.mThemeColors = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // The snapshot and reset share one lock, so bits set by a setter during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SGVItem item = mSgvItem;
        ThemeColors status = mThemeColors;
        Integer count = mPosition;
        boolean itemIsModifiedOffline = false;
        int statusPrimaryColor = 0;
        boolean safeUnboxCount0 = false;
        Drawable cardViewForeground = null;
        int statusBackgroundColor = 0;
        int statusHeaderTextColor = 0;

        // Runs for an item change or a full refresh. A null item counts as not modified offline.
        if ((dirtyFlags & 0x11L) != 0) {
                if (item != null) {
                    itemIsModifiedOffline = item.isModifiedOffline();
                }


                    if (itemIsModifiedOffline) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }

                // The drawable stays null when the item is not modified offline, so setForeground
                // below clears any foreground left from an earlier bind.
                if (itemIsModifiedOffline) {
                    cardViewForeground = AppCompatResources.getDrawable(this.sgvContainer.getContext(), app.R.drawable.modified_offline_foreground);
                }
        }
        // A null theme leaves all three colors at 0, which gives a transparent indicator, a
        // transparent card background and transparent action text.
        if ((dirtyFlags & 0x12L) != 0) {
                if (status != null) {
                    statusPrimaryColor = status.getPrimaryColor();
                    statusBackgroundColor = status.getBackgroundColor();
                    statusHeaderTextColor = status.getHeaderTextColor();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // safeUnbox maps null to 0. For example, position 0 or null hides the indicator,
                // and position 2 shows it.
                safeUnboxCount0 = ViewDataBinding.safeUnbox(count) > 0;
        }
        if ((dirtyFlags & 0x11L) != 0) {
                    ViewUtils.setVisible(this.offlineCloudView, itemIsModifiedOffline);
                    this.sgvContainer.setForeground(cardViewForeground);
        }
        // The indicator's color and its visibility depend on separate bits, so a theme change
        // alone never changes whether it shows.
        if ((dirtyFlags & 0x12L) != 0) {
                    ViewBindingAdapter.setBackground(this.indicatorView, Converters.convertColorToDrawable(statusPrimaryColor));
                    ViewBindingAdapter.setBackground(this.sgvContainer, Converters.convertColorToDrawable(statusBackgroundColor));
                    this.tvFirstLeadingAction.setTextColor(statusHeaderTextColor);
                    this.tvFirstTrailingAction.setTextColor(statusHeaderTextColor);
                    this.tvSecondLeadingAction.setTextColor(statusHeaderTextColor);
                    this.tvSecondTrailingAction.setTextColor(statusHeaderTextColor);
                    this.tvThirdLeadingAction.setTextColor(statusHeaderTextColor);
                    this.tvThirdTrailingAction.setTextColor(statusHeaderTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    ViewUtils.setVisible(this.indicatorView, safeUnboxCount0);
        }
    }
}
