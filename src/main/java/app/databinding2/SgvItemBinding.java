/*
 * Binds a swipeable list row to four inputs: an SGVItem, a ThemeColors object, a divider flag and
 * a position number. Each setter stores its value, sets its own dirty bit under the lock and
 * requests a rebind. executeBindings takes and clears the bits, derives extra branch bits, and
 * then touches only the views the bits reach. The item's offline state drives the offline-cloud
 * view and the container foreground. The flag and position together decide the indicator's
 * visibility, and the theme colours the indicator, the container and six action labels. Nothing
 * observable is tracked, so only a setter call or invalidateAll refreshes the row.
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

import app.state.ThemeColors;
import util.ViewAdapters;
import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

public class SgvItemBinding extends MasterDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten views found by id fill slots 10 to 19, while slots 0 to 9 come from tagged views, so
        // the bindings array holds 20 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.swipe_start_frame, 10);
        sViewsWithIds.put(app.R.id.swipe_start_actions, 11);
        sViewsWithIds.put(app.R.id.swipe_divider, 12);
        sViewsWithIds.put(app.R.id.swipe_end_frame, 13);
        sViewsWithIds.put(app.R.id.swipe_end_actions, 14);
        sViewsWithIds.put(app.R.id.bottom_divider, 15);
        sViewsWithIds.put(app.R.id.content_layout, 16);
        sViewsWithIds.put(app.R.id.status_layout, 17);
        sViewsWithIds.put(app.R.id.status_text, 18);
        sViewsWithIds.put(app.R.id.header_divider, 19);
    }

    /**
     * 0x1 marks the item, 0x2 the theme, 0x4 the position, 0x8 the flag and 0x10 a full
     * invalidation. 0x20/0x40 and 0x80/0x100 only record branch choices inside executeBindings.
     * The initial -1 keeps every bit set until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;

    public SgvItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * The super constructor receives views in its own parameter order, not slot order, so a slot
     * index says nothing about the parameter it feeds.
     */
    private SgvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the layout tags on the ten tagged views once they have been mapped.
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
        synchronized (this) {
            // 0x10 is contained in every mask executeBindings tests (0x11, 0x12 and 0x1c), so this
            // alone rebinds every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and change nothing.
        if (177 == variableId) {
            setThemeColors((ThemeColors) variable);
        } else if (97 == variableId) {
            setSgvItem((SGVItem) variable);
        } else if (163 == variableId) {
            setShowItemDivider((Boolean) variable);
        } else if (139 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors Item) {
        this.mThemeColors = Item;
        synchronized (this) {
            // 0x2 is only inside mask 0x12, so a new theme recolours the indicator, container and
            // labels but leaves visibility and the foreground alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setSgvItem(@Nullable SGVItem SgvItem) {
        this.mSgvItem = SgvItem;
        synchronized (this) {
            // 0x1 reaches only mask 0x11: the offline-cloud view and the container foreground.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setShowItemDivider(@Nullable Boolean Flagged) {
        this.mShowItemDivider = Flagged;
        synchronized (this) {
            // 0x8 is inside 0x1c, the indicator visibility mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer ColorValue) {
        this.mPosition = ColorValue;
        synchronized (this) {
            // 0x4 is also inside 0x1c, because the position matters only for the indicator's
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock lets a setter that runs mid-pass set a
            // new bit and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null unless the item is modified offline, so setForeground below removes any
        // earlier foreground when the item is not.
        Drawable viewDataBindingSafeUnboxViewModelIsModifiedOfflineViewViewBindingAdapterSetBackgroundOfflineCloudForegroundGetDrawableViewModelForegroundContextContextGetDrawableViewModelIsModifiedOfflineOfflineCloudForegroundContextGetDrawableViewModelForegroundContext = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsModifiedOffline = false;
        SGVItem sgvItem = mSgvItem;
        Boolean flagged = mShowItemDivider;
        ThemeColors item = mThemeColors;
        Integer colorValue = mPosition;
        int itemIndicatorColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxColorValueViewModelInt1 = false;
        int itemTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFlagged = false;
        int itemBackgroundColor = 0;
        boolean viewModelBooleanTrue = false;

        if ((dirtyFlags & 0x11L) != 0) {



                // read sgvItem?.isModifiedOffline()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsModifiedOffline = sgvItem != null ? sgvItem.isModifiedOffline() : false;
            if ((dirtyFlags & 0x11L) != 0) {
                // These bits only record the branch; no later check in this method reads 0x80 or
                // 0x100.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsModifiedOffline) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsModifiedOffline) {
                // Resolves the drawable with the container's context, so theme attributes follow
                // that view's context.
                viewDataBindingSafeUnboxViewModelIsModifiedOfflineViewViewBindingAdapterSetBackgroundOfflineCloudForegroundGetDrawableViewModelForegroundContextContextGetDrawableViewModelIsModifiedOfflineOfflineCloudForegroundContextGetDrawableViewModelForegroundContext = AppCompatResources.getDrawable(this.sgvContainer.getContext(), app.R.drawable.modified_offline_foreground);
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

                // A null flag unboxes to false and hides the indicator.
                androidxDatabindingViewDataBindingSafeUnboxFlagged = ViewDataBinding.safeUnbox(flagged);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxFlagged) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }

        // 0x40 is set only when the flag is true, so the position is unboxed only when its result
        // can be used.
        if ((dirtyFlags & 0x40L) != 0) {

                    androidxDatabindingViewDataBindingSafeUnboxColorValueViewModelInt1 = ViewDataBinding.safeUnbox(colorValue) > 0;
        }

        if ((dirtyFlags & 0x1cL) != 0) {

                // the indicator shows only for flagged items with a positive count
                viewModelBooleanTrue = androidxDatabindingViewDataBindingSafeUnboxFlagged ? androidxDatabindingViewDataBindingSafeUnboxColorValueViewModelInt1 : false;
        }

        if ((dirtyFlags & 0x12L) != 0) {



                // With no theme the three colours stay 0, so the indicator and container get
                // colour-0 drawables and the labels colour-0 text.
                if (item != null) {
                    itemIndicatorColor = item.getIndicatorColor();
                    itemBackgroundColor = item.getBackgroundColor();
                    itemTextColor = item.getTextColor();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Passes the offline state to ViewAdapters.setVisible for the cloud view, then applies
            // the matching foreground or null.
            ViewAdapters.setVisible(this.offlineCloudView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsModifiedOffline);
            this.sgvContainer.setForeground(viewDataBindingSafeUnboxViewModelIsModifiedOfflineViewViewBindingAdapterSetBackgroundOfflineCloudForegroundGetDrawableViewModelForegroundContextContextGetDrawableViewModelIsModifiedOfflineOfflineCloudForegroundContextGetDrawableViewModelForegroundContext);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Refreshed whenever the flag, the position or everything is invalidated.
            ViewAdapters.setVisible(this.indicatorView, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Colours are wrapped as drawables through Converters and set through
            // ViewBindingAdapter.setBackground.
            ViewBindingAdapter.setBackground(this.indicatorView, Converters.convertColorToDrawable(itemIndicatorColor));
            ViewBindingAdapter.setBackground(this.sgvContainer, Converters.convertColorToDrawable(itemBackgroundColor));
            // All six action labels share the theme's text colour.
            this.tvFirstLeadingAction.setTextColor(itemTextColor);
            this.tvFirstTrailingAction.setTextColor(itemTextColor);
            this.tvSecondLeadingAction.setTextColor(itemTextColor);
            this.tvSecondTrailingAction.setTextColor(itemTextColor);
            this.tvThirdLeadingAction.setTextColor(itemTextColor);
            this.tvThirdTrailingAction.setTextColor(itemTextColor);
        }
    }
}
