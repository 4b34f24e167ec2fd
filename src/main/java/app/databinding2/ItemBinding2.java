/*
 * Binds a chart entry label, a ThemeColors value and a title string onto a row layout. The entry's
 * display text goes to nameLabel, the title to statusLabel, and the theme to text colors, an icon
 * tint and the row background. Each setter stores its value, sets its bit in dirtyFlags under the
 * lock and requests a rebind. executeBindings drains the bits and updates only the views behind a
 * matching mask. The row container is held here because it is not among the views handed to the
 * superclass.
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

public class ItemBinding2 extends DurationHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Only itemImage is found by id, at slot 6, and the seven-slot array covers indices 0 to
        // 6.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R2.ViewIds.itemImage, 6);
    }

    private long dirtyFlags;

    @NonNull
    private final LinearLayoutCompat rowContainer;

    public ItemBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemBinding2(DataBindingComponent component, final View view, final Object[] bindings) {
        // Count 0: none of the variables is observable, so onFieldChange always returns false.
        super(component, view, 0
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.ChartHeaderCard.setTag(null);
        this.accessibleShape.setTag(null);
        this.nameLabel.setTag(null);
        this.rowContainer = (LinearLayoutCompat) bindings[1];
        this.rowContainer.setTag(null);
        this.total.setTag(null);
        this.statusLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The full-rebind bit 0x10 replaces the all-ones start value. It is part of every
                // mask in executeBindings, so the first pass sets every view.
                this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (111 == variableId) {
            setItem((ChartEntryLabel) variable);
        }
        else if (177 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (66 == variableId) {
            setDarkTheme((Boolean) variable);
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
    protected boolean onFieldChange(int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ChartEntryLabel ItemModel) {
        this.item = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable ThemeColors Status) {
        this.theme = Status;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setDarkTheme(@Nullable Boolean Enabled) {
        // Only stores the value: it sets no bit, and executeBindings never reads darkTheme.
        this.darkTheme = Enabled;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChartColumnSettings itemModelEntryInfo = null;
        java.lang.String itemModelColumnDisplayText = null;
        int statusSurfaceColor = 0;
        int statusSecondaryTextColor = 0;
        int statusIconTintColor= 0;
        int statusPrimaryTextColor= 0;
        ChartEntryLabel itemModel = this.item;
        ThemeColors status = this.theme;
        java.lang.String title = this.title;

        // 0x11 is the item bit plus the full bit. The text is reached through two null checks, so
        // a null item or a null entry info both leave it null.
        if ((dirtyFlags & 0x11L) != 0) {


                if (itemModel != null) {
                    itemModelEntryInfo = itemModel.getEntryInfo();
                }
                if (itemModelEntryInfo != null) {
                    itemModelColumnDisplayText = itemModelEntryInfo.getDisplayText();
                }
        }
        // 0x12 is the theme bit plus the full bit. A null theme leaves all four colors at 0, which
        // is transparent.
        if ((dirtyFlags & 0x12L) != 0) {


                if (status != null) {
                    statusSurfaceColor = status.getSurfaceColor();
                    statusSecondaryTextColor = status.getSecondaryTextColor();
                    statusIconTintColor = status.getIconTintColor();
                    statusPrimaryTextColor = status.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // setImageTintList exists only from API 21, so older devices keep the icon's own tint.
            if(getBuildSdkInt() >= 21) {

                this.accessibleShape.setImageTintList(Converters.convertColorToColorStateList(statusIconTintColor));
            }
            // nameLabel's color follows the theme while its text follows the item, so separate
            // masks update the two independently.
            this.nameLabel.setTextColor(statusSecondaryTextColor);
            ViewBindingAdapter.setBackground(this.rowContainer, Converters.convertColorToDrawable(statusSurfaceColor));
            this.total.setTextColor(statusPrimaryTextColor);
            this.statusLabel.setTextColor(statusPrimaryTextColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.nameLabel, itemModelColumnDisplayText);
        }
        // 0x18 is the title bit plus the full bit. For example, setTitle sets 0x8, and 0x8 & 0x18
        // = 0x8, so statusLabel's text is the only text reset.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.statusLabel, title);
        }
    }

    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): status
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
