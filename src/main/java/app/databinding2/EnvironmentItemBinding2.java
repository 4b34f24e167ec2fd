/*
 * Binds an environment list row from five variables: theme colors, loading, visible, environment
 * type and enabled. Each setter ORs its own dirty bit (item 0x1, loading 0x2, visible 0x4,
 * environment 0x8, enabled 0x10) and requests a rebind, while invalidateAll sets 0x20 for a full
 * refresh. executeBindings takes and clears these bits under the object lock. It then adds derived
 * bits for the branch each value picks, so later steps read only the theme colors and drawable
 * that branch needs. The final section writes colors, visibility, tints and the close icon
 * drawable only for views whose inputs changed.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.res.Drawables;
import app.res.Ids;
import app.state.ThemeColors;
import util.ViewAdapters;
import app.binding.BindingAdapters;
import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.mam.ui.views.TextView;

public class EnvironmentItemBinding2 extends AccountBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views with no expressions, mapped to slots 12 to 15 of the 16 that mapBindings
     * fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(Ids.layout_header, 12);
        sViewsWithIds.put(Ids.layout_subtitle, 13);
        sViewsWithIds.put(Ids.layout_input, 14);
        sViewsWithIds.put(Ids.user_account_divider, 15);
    }

    // Bit flags marking which variables changed since the last bind
    private long mDirtyFlags = -1L;

    @Override
    public void setEnvironment(@Nullable EnvironmentType environment) {
        // Every setter here stores its value, ORs one dirty bit under the lock, notifies observers
        // with the id setVariable uses for it, and requests a rebind; this one uses bit 0x8 and id
        // 44.
        this.environment = environment;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ThemeColors item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }


    public EnvironmentItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 16-slot array covering every bound view plus the four id-only
        // views registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private EnvironmentItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Each cast index must match the slot mapBindings assigned; for example slot 15 is the
        // view registered under Ids.user_account_divider and slot 12 the one under
        // Ids.layout_header.
        super(bindingComponent, root, 0
                , (View) bindings[15]
                , (View) bindings[11]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[5]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[1]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        // Removes the tags mapBindings used to locate these views.
        this.bottomDivider.setTag(null);
        this.accessibilitySectionView.setTag(null);
        this.footerLayout.setTag(null);
        this.shadowView.setTag(null);
        this.backIcon.setTag(null);
        this.editIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.progressNotificationCount.setTag(null);
        this.tvAdvancedSettingsStatus.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.tvNotificationCount.setTag(null);
        setRootTag(root);
        // Runs a full first pass so every view reflects the initial null variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is part of every input mask tested in executeBindings (0x21, 0x26, 0x24,
            // 0x38, 0x31, 0x30), so a full refresh recomputes all outputs.
            mDirtyFlags = 32L;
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
        // Each recognised id forwards to its typed setter, casting the value to that setter's
        // type; an unknown id returns false.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (58 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (113 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (44 == variableId) {
            setEnvironment((EnvironmentType) variable);
        }
        else if (80 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock lets a setter that runs mid-pass schedule its
        // own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        @Nullable ThemeColors item = this.item;
        @Nullable Boolean loading = this.loading;
        @Nullable Boolean visible = this.visible;
        @Nullable EnvironmentType environment = this.environment;
        @Nullable Boolean enabled = this.enabled;
        int lineSeparatorColor;
        int iconTintColor;
        int highlightColor;
        int highlightBackgroundColor;
        int editIconTintColor;
        int textColorPrimary;
        // Theme colors are read only when the item or a full refresh is pending and the item is
        // non-null; otherwise they start at 0, and the enabled branch below may re-read the ones
        // it needs.
        if ((dirtyFlags & 0x21L) != 0L && item != null) {
            lineSeparatorColor = item.getLineSeparatorColor();
            iconTintColor = item.getIconTintColor();
            highlightColor = item.getHighlightColor();
            highlightBackgroundColor = item.getHighlightBackgroundColor();
            textColorPrimary = item.getTextColorPrimary();
            editIconTintColor = item.getEditIconTintColor();
        } else {
            lineSeparatorColor = 0;
            editIconTintColor = 0;
            iconTintColor = 0;
            highlightColor = 0;
            highlightBackgroundColor = 0;
            textColorPrimary = 0;
        }
        // Loading, visible and full-refresh bits decide whether loading is re-read; safeUnbox maps
        // null to false, and the result is recorded as bit 0x800 for true or 0x400 for false.
        long loadingFlags = dirtyFlags & 0x26L;
        boolean loadingValue;
        if (loadingFlags != 0L) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0L) {
                if (loadingValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            loadingValue = false;
        }
        boolean visibleValue = (dirtyFlags & 0x24L) != 0L ? ViewDataBinding.safeUnbox(visible) : false;
        // A null environment compares unequal to PREDEFINED and takes the custom branch, bit 0x40,
        // while PREDEFINED sets bit 0x80.
        long environmentFlags = dirtyFlags & 0x38L;
        boolean isPredefinedEnvironment;
        if (environmentFlags != 0L) {
            isPredefinedEnvironment = environment == EnvironmentType.PREDEFINED;
            if (environmentFlags != 0L) {
                if (isPredefinedEnvironment) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            isPredefinedEnvironment = false;
        }
        // Item, enabled or full-refresh changes record enabled as 0x2200 when true or 0x1100 when
        // false, and those bits later select which theme colors are re-read.
        long enabledFlags = dirtyFlags & 0x31L;
        boolean enabledValue;
        if (enabledFlags != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledFlags != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x2200L;
                } else {
                    dirtyFlags |= 0x1100L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            enabledValue = false;
        }
        // With loading true (0x800) the footer follows visible directly; otherwise it keeps the
        // value computed above, which is false unless visible or a full refresh is pending.
        boolean footerVisible = (dirtyFlags & 0x800L) != 0L ? ViewDataBinding.safeUnbox(visible) : visibleValue;
        @Nullable
        Drawable closeIconDrawable = null;
        Drawable predefinedDrawable;
        Drawable customDrawable;
        // Runs whenever an environment branch was chosen, and unboxes enabled again because
        // enabledValue is still false when only the environment changed, so the drawable matches
        // the real enabled state.
        if ((dirtyFlags & 0xc0L) != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x31L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x2200L;
                } else {
                    dirtyFlags |= 0x1100L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // For example PREDEFINED with enabled true loads environment_predefined_enabled, and a
            // custom environment with enabled false loads environment_custom.
            predefinedDrawable = (dirtyFlags & 0x80L) != 0L
                    ? AppCompatResources.getDrawable(this.closeIcon.getContext(), enabledValue ? Drawables.environment_predefined_enabled : Drawables.environment_predefined) : null;
            customDrawable = (dirtyFlags & 0x40L) != 0L
                    ? AppCompatResources.getDrawable(this.closeIcon.getContext(), enabledValue ? Drawables.environment_custom_enabled : Drawables.environment_custom) : null;
        } else {
            predefinedDrawable = null;
            customDrawable = null;
        }
        long drawableFlags = dirtyFlags & 0x38L;
        // Only the chosen branch's drawable is used; with no environment, enabled or refresh bit
        // set it stays null and is not applied below.
        Drawable backIconDrawable = drawableFlags != 0L ? isPredefinedEnvironment ? predefinedDrawable : customDrawable : closeIconDrawable;
        long backIconFlags = dirtyFlags & 0x26L;
        // The back icon shows only when loading is true and the footer is visible: loading true
        // with visible false hides it, and loading false hides it whatever visible is.
        boolean backIconVisible = backIconFlags != 0L && loadingValue ? footerVisible : false;
        int textColorSecondary;
        // Re-reads only the colors the enabled branch needs: 0x2000 (enabled) fetches
        // textColorSecondary, 0x200 (enabled) fetches highlightColor, and 0x1100 (disabled)
        // fetches textColorPrimary; a null item leaves 0 or the earlier value.
        if ((dirtyFlags & 0x3300L) != 0L) {
            textColorSecondary = (dirtyFlags & 0x2000L) != 0L && item != null ? item.getTextColorSecondary() : 0;
            if ((dirtyFlags & 0x200L) != 0L && item != null) {
                highlightColor = item.getHighlightColor();
            }
            textColorPrimary = (dirtyFlags & 0x1100L) != 0L && item != null ? item.getTextColorPrimary() : textColorPrimary;
        } else {
            textColorSecondary = 0;
        }
        long colorFlags = dirtyFlags & 0x31L;
        int valueTextColor;
        int closeIconTintColor;
        if (colorFlags != 0L) {
            // Enabled rows color the value text with textColorSecondary and tint the close icon
            // with highlightColor, while disabled rows use textColorPrimary for both.
            valueTextColor = !enabledValue ? textColorPrimary : textColorSecondary;
            closeIconTintColor = enabledValue ? highlightColor : textColorPrimary;
        } else {
            closeIconTintColor = 0;
            valueTextColor = 0;
        }

        // Theme colors reach the views only on an item change or a full refresh.
        if ((dirtyFlags & 0x21L) != 0L) {
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(lineSeparatorColor));

            BindingAdapters.bindImageTheme(this.backIcon, item);
            ViewAdapters.setTint(this.editIcon, editIconTintColor);
            tvAdvancedSettingsStatus.setTextColor(textColorPrimary);
            subtitleText.setTextColor(textColorPrimary);
            tvNotificationCount.setTextColor(highlightColor);
            // Tint lists need API 21, so older devices skip them.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backIcon.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
                this.progressNotificationCount.setIndeterminateTintList(Converters.convertColorToColorStateList(iconTintColor));
                tvNotificationCount.setBackgroundTintList(Converters.convertColorToColorStateList(highlightBackgroundColor));
            }
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            ViewAdapters.setVisible(this.footerLayout, footerVisible);
        }
        // shadowView visibility follows enabled and is updated on an enabled change or a full
        // refresh.
        if ((dirtyFlags & 0x30L) != 0L) {
            ViewAdapters.setVisible(this.shadowView, enabledValue);
        }
        // Shares the 0x26 mask used to compute backIconVisible, so the icon is updated whenever
        // loading or visible changes.
        if (backIconFlags != 0L) {
            ViewAdapters.setVisible(this.backIcon, backIconVisible);
        }
        if (drawableFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.closeIcon, backIconDrawable);
        }
        if (colorFlags != 0L) {
            ViewAdapters.setTint(this.closeIcon, closeIconTintColor);
            valueText.setTextColor(valueTextColor);
        }
    }
}
