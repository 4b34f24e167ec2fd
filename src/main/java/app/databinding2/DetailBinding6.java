/*
 * Binds a detail card with many text and image views to a ThemeColors theme, a subtitle string and
 * a description string. Each of these three setters ORs its own dirty bit (0x1, 0x2 or 0x20) and
 * requests a rebind, while invalidateAll sets 0x40, which is part of every mask tested in
 * executeBindings. The theme recolors the text views, tints two images on API 21 and later, and
 * paints the inner LinearLayoutCompat's background. The subtitle fills label1 and the description
 * fills valueText. setVariable also routes the expanded, accent color and title values to their
 * setters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.res.R2;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public class DetailBinding6 extends DetailBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
        sparseIntArray = new SparseIntArray();
        // These IDs fill slots 13 to 21; slots 0 to 12 come from binding tags.
        sparseIntArray.put(R2.badge_layout, 13);
        sparseIntArray.put(R2.item_checkbox, 14);
        sparseIntArray.put(R2.slider_buttons, 15);
        sparseIntArray.put(R2.button_thumbs_up, 16);
        sparseIntArray.put(R2.button_success, 17);
        sparseIntArray.put(R2.photo_header_layout, 18);
        sparseIntArray.put(R2.progress_container, 19);
        sparseIntArray.put(R2.progress_bar, 20);
        sparseIntArray.put(R2.content_divider, 21);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView1;
    // 0x1: screenTheme, 0x2: subtitle, 0x20: description, 0x40: invalidate all
    private long mDirtyFlags = -1L;

    public DetailBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots in all, 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, sparseIntArray));
    }

    private DetailBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The arguments are matched to the parent constructor by position, so their order must
        // follow its parameter list; the slot numbers do not run in order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[13]
                , (AppCompatImageView) bindings[12]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (NowImageView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (LinearLayoutCompat) bindings[21]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[18]
                , (TextView) bindings[6]
                , (LinearLayoutCompat) bindings[19]
                , (LinearLayoutCompat) bindings[20]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
        );
        this.ChartHeaderCard.setTag(null);
        this.arrow.setTag(null);
        this.primaryText.setTag(null);
        this.changeEmptyStateTextView.setTag(null);
        this.photoView.setTag(null);
        this.dateTextView.setTag(null);
        this.fromDateTextView.setTag(null);
        this.statusText.setTag(null);
        this.label1.setTag(null);
        // Slot 1 is kept in this class because only its background is bound here, in
        // executeBindings.
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.countText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches six variable IDs and returns false for any other. A value of the wrong type
        // throws ClassCastException, and a null for ID 28 fails when the Integer is unboxed into
        // setAccentColor's int.
        if (177 == variableId) {
            setScreenTheme((ThemeColors) variable);
        } else if (110 == variableId) {
            setSubtitle((String) variable);
        } else if (66 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else if (28 == variableId) {
            setAccentColor((Integer) variable);
        } else if (100 == variableId) {
            setTitle((String) variable);
        } else if (190 == variableId) {
            setDescription((String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenTheme(@Nullable ThemeColors ScreenTheme) {
        this.mScreenTheme = ScreenTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 177 are notified before the rebind is scheduled.
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
    }
    public void setAccentColor(int AccentColor) {
        this.mAccentColor = AccentColor;
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40, which every mask in executeBindings
                // includes, so the next pass rewrites colors and both texts.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter racing with this pass
            // marks a bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors screenTheme = mScreenTheme;
        String subtitle = mSubtitle;
        String description = mDescription;
        int screenThemeSecondaryTextColor = 0;
        int screenThemePrimaryTextColor = 0;
        int screenThemeSurfaceColor = 0;
        int screenThemeIconTintColor = 0;

        // 0x41 is the theme bit or the invalidate bit. Example: after setSubtitle alone,
        // dirtyFlags is 0x2, so this block is skipped and the colors stay as they were; a null
        // theme leaves all four colors at 0.
        if ((dirtyFlags & 0x41L) != 0) {

                    if (screenTheme != null) {
                        screenThemeSurfaceColor = screenTheme.getSurfaceColor();
                        screenThemeIconTintColor = screenTheme.getIconTintColor();
                        screenThemePrimaryTextColor = screenTheme.getPrimaryTextColor();
                        screenThemeSecondaryTextColor = screenTheme.getSecondaryTextColor();
                    }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // ImageView.setImageTintList exists from API 21, so on older builds the two tints are
            // not applied.
            if (getBuildSdkInt() >= 21) {
                this.arrow.setImageTintList(Converters.convertColorToColorStateList(screenThemeIconTintColor));
                this.photoView.setImageTintList(Converters.convertColorToColorStateList(screenThemePrimaryTextColor));
            }
            this.primaryText.setTextColor(screenThemePrimaryTextColor);
            this.valueText.setTextColor(screenThemePrimaryTextColor);
            this.changeEmptyStateTextView.setTextColor(screenThemeSecondaryTextColor);
            this.dateTextView.setTextColor(screenThemeSecondaryTextColor);
            this.fromDateTextView.setTextColor(screenThemeSecondaryTextColor);
            this.statusText.setTextColor(screenThemePrimaryTextColor);
            this.label1.setTextColor(screenThemePrimaryTextColor);
            // The surface color becomes a ColorDrawable background on the slot 1 layout.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(screenThemeSurfaceColor));
            this.countText.setTextColor(screenThemeSecondaryTextColor);
            this.labelText.setTextColor(screenThemePrimaryTextColor);
        }
        // 0x42 runs after setSubtitle or invalidateAll; a null subtitle is passed on as is.
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.label1, subtitle);
        }
        // Example: setDescription gives 0x20, and 0x20 & 0x60 is 0x20, so only valueText's text is
        // rewritten; its color depends on the theme block above.
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, description);
        }
    }
}
