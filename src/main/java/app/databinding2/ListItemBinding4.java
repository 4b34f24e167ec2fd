/*
 * Binds a header row to three inputs. A ChartEntryLabel supplies the subtitle text through its
 * entry info, a title string supplies the detail text, and ThemeColors supplies the arrow tint,
 * two text colors and the content background. Setters store their value, set a dirty bit and
 * request a rebind; executeBindings takes the bits and updates only the views whose inputs
 * changed. The bits are 0x1 header, 0x2 theme, 0x8 title and 0x10 full refresh. setLoading stores
 * its value without setting a bit, and no observable is watched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.res.R2;
import app.state.ThemeColors;
import app.visualization.ChartColumnSettings;
import app.visualization.ChartEntryLabel;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ListItemBinding4 extends ItemHeaderBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The header image is found by its view id and placed in slot 5 of the mapped array. No
        // binding expression here writes to it, and its tag is never cleared.
        viewIds.put(R2.ViewIds.headerImage, 5);
    }
    // views
    @NonNull
    private final LinearLayoutCompat contentLayout;
    // state
    private long dirtyFlags = -1L;

    public ListItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six slots. Slots 0 to 4 are the views whose tags the constructor handles, and slot
        // 5 comes from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private ListItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing is observed, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.ChartHeaderCard.setTag(null);
        this.arrow.setTag(null);
        this.subtitleView.setTag(null);
        // The content layout is kept in this subclass because the parent constructor takes no slot
        // for it; it later receives the surface-color background.
        this.contentLayout = (LinearLayoutCompat) bindings[1];
        this.contentLayout.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x11, 0x12 and 0x18 masks, so a full refresh rewrites every
                // bound view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one its setter notifies. Id 66 goes to setLoading, which keeps the
        // value but schedules nothing. Unknown ids return false, and a wrong type for a known id
        // fails the cast.
        boolean variableSet = true;
            if (111 == variableId) {
                setHeader((ChartEntryLabel) variable);
            }
            else if (177 == variableId) {
                setTheme((ThemeColors) variable);
            }
            else if (66 == variableId) {
                setLoading((Boolean) variable);
            }
            else if (190 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // not used by any binding expression, so no rebind is requested
        this.loading = Loading;
    }
    @Override
    public void setHeader(@Nullable ChartEntryLabel Header) {
        this.header = Header;
        synchronized(this) {
            // The header bit 0x1 drives only the subtitle text (mask 0x11).
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            // The theme bit 0x2 drives the arrow tint, both text colors and the content background
            // (mask 0x12).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // The title bit 0x8 drives only the detail text (mask 0x18).
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No local fields are registered, so every change returns false and never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes made during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChartEntryLabel beanHeader = this.header;
        ThemeColors beanTheme = this.theme;
        String beanTitle = this.title;
        ChartColumnSettings beanHeaderEntryInfo = null;
        String beanHeaderEntryInfoDisplayText = null;
        int beanThemeSurfaceColor = 0;
        int beanThemeSecondaryTextColor = 0;
        int beanThemeHeaderIconColor = 0;
        int beanThemePrimaryTextColor = 0;

        // A null header or a null entry info leaves the display text null, and that null is what
        // the subtitle receives.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read beanHeader.EntryInfo
                    if (beanHeader != null) {
                        beanHeaderEntryInfo = beanHeader.getEntryInfo();
                    }


                    // read beanHeader.EntryInfo.DisplayText
                    if (beanHeaderEntryInfo != null) {
                        beanHeaderEntryInfoDisplayText = beanHeaderEntryInfo.getDisplayText();
                    }
        }
        // With a null theme all four colors stay 0, the fully transparent ARGB value.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read beanTheme.surfaceColor
                    if (beanTheme != null) {
                        beanThemeSurfaceColor = beanTheme.surfaceColor();
                    }
                    // read beanTheme.secondaryTextColor
                    if (beanTheme != null) {
                        beanThemeSecondaryTextColor = beanTheme.secondaryTextColor();
                    }
                    // read beanTheme.headerIconColor
                    if (beanTheme != null) {
                        beanThemeHeaderIconColor = beanTheme.headerIconColor();
                    }
                    // read beanTheme.primaryTextColor
                    if (beanTheme != null) {
                        beanThemePrimaryTextColor = beanTheme.primaryTextColor();
                    }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // setImageTintList exists from API 21, so on older releases the arrow keeps whatever
            // tint it already has, while the other three colors are still applied.
            if (getBuildSdkInt() >= 21) {
                this.arrow.setImageTintList(Converters.convertColorToColorStateList(beanThemeHeaderIconColor));
            }
            this.subtitleView.setTextColor(beanThemeSecondaryTextColor);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(beanThemeSurfaceColor));
            this.detailView.setTextColor(beanThemePrimaryTextColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, beanHeaderEntryInfoDisplayText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.detailView, beanTitle);
        }
    }
}
