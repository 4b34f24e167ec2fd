/*
 * Binds a swipeable calendar list row to an item and to a set of theme colors. Each setter stores
 * its value, sets a bit in a shared dirty mask under the object's lock and schedules a rebind.
 * executeBindings later takes and clears the mask and touches only the views whose inputs changed.
 * Bit 0x1 is the item, 0x2 the colors and 0x4 a full refresh, so the masks 0x5 and 0x6 fire for
 * their own input or for a full refresh. The item's offline-modified state drives the status view
 * and a foreground overlay, while the colors drive the backgrounds and the action text colors.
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
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem;
import res.DrawableIds;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class Calendar2ItemBinding extends Calendar2ItemBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        // Views that carry no binding expression are found by id and given slots 10 to 19 in the
        // bindings array, after the ten tagged views in slots 0 to 9.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(ViewIds.leftActionFrame, 10);
        sparseIntArray.put(ViewIds.leftActionLayout, 11);
        sparseIntArray.put(ViewIds.itemDivider, 12);
        sparseIntArray.put(ViewIds.rightActionFrame, 13);
        sparseIntArray.put(ViewIds.rightActionLayout, 14);
        sparseIntArray.put(ViewIds.separator, 15);
        sparseIntArray.put(ViewIds.actionsLayout, 16);
        sparseIntArray.put(ViewIds.actionText, 17);
        sparseIntArray.put(ViewIds.labelLayout, 18);
        sparseIntArray.put(ViewIds.labelText, 19);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public Calendar2ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills a 20-slot array, which the private constructor casts
        // into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20,
                includedLayouts, sparseIntArray));
    }
    private Calendar2ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[16]
                , (ConstraintLayout) bindings[7]
                , (CornerOfflineCloudView) bindings[9]
                , (View) bindings[12]
                , (FrameLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (FrameLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[18], (FrameLayout) bindings[8]
                , (SwipeLayout) bindings[0]
                , (View) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                );
        // Removes the binding tags left on the tagged views once they have been resolved into
        // fields.
        this.accessibilityContainer.setTag(null);
        this.statusContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.swipeLayout.setTag(null);
        this.tvFirstLeadingAction.setTag(null);
        this.tvFirstTrailingAction.setTag(null);
        this.tvSecondLeadingAction.setTag(null);
        this.tvSecondTrailingAction.setTag(null);
        this.tvThirdLeadingAction.setTag(null);
        this.tvThirdTrailingAction.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row is drawn even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps setters on other threads from losing bits while executeBindings swaps the
        // mask.
        synchronized(this) {
                // Plain assignment is enough because 0x4 already matches every mask tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Returns true only for the two known ids. Any other id leaves the binding untouched and
        // reports false, and a value of the wrong type throws ClassCastException at the cast.
        if (177 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else if (97 == variableId) {
            setItem((Calendar2ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors themeColors) {
        this.mThemeColors = themeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable Calendar2ListItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means that bits set by a setter during this pass
            // stay pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SGVItem item = mItem;
        ThemeColors themeColors = mThemeColors;
        Drawable offlineForeground = null;
        int themeColorsBackgroundColor = 0;
        boolean itemModifiedOffline;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null item counts as not modified offline, so the status view is hidden and the
                // foreground cleared.
                if (item != null) {
                    // read item.isModifiedOffline()
                    itemModifiedOffline = item.isModifiedOffline();
                }
                else {
                    itemModifiedOffline = false;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemModifiedOffline) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            if (itemModifiedOffline) {
                // The drawable is resolved through the content container's context. When the item
                // is not modified offline, offlineForeground stays null and removes any earlier
                // overlay.
                offlineForeground = AppCompatResources.getDrawable(this.contentContainer.getContext(), DrawableIds.offlineCardForeground);
            }
        }
        else {
            itemModifiedOffline = false;
        }
        int themeColorsPrimaryTextColor;
        // With null colors both values stay 0, giving a transparent background and text color 0.
        // Example: setThemeColors alone gives mask 0x2, which passes 0x6 but not 0x5, so only the
        // color updates run.
        if ((dirtyFlags & 0x6L) != 0 && themeColors != null) {
            themeColorsBackgroundColor = themeColors.getBackgroundColor();
            themeColorsPrimaryTextColor = themeColors.getPrimaryTextColor();
        }
        else {
            themeColorsPrimaryTextColor = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.accessibilityContainer, Converters.convertColorToDrawable(themeColorsBackgroundColor));
            ViewBindingAdapter.setBackground(this.contentContainer, Converters.convertColorToDrawable(themeColorsBackgroundColor));
            this.tvFirstLeadingAction.setTextColor(themeColorsPrimaryTextColor);
            this.tvFirstTrailingAction.setTextColor(themeColorsPrimaryTextColor);
            this.tvSecondLeadingAction.setTextColor(themeColorsPrimaryTextColor);
            this.tvSecondTrailingAction.setTextColor(themeColorsPrimaryTextColor);
            this.tvThirdLeadingAction.setTextColor(themeColorsPrimaryTextColor);
            this.tvThirdTrailingAction.setTextColor(themeColorsPrimaryTextColor);
        }
        // Example: setItem alone gives 0x1, which matches 0x5 only, so visibility and foreground
        // update while the colors are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewUtils.setVisible(this.statusContainer, itemModifiedOffline);
            this.contentContainer.setForeground(offlineForeground);
        }
    }
}
