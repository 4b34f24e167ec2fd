/*
 * Applies a ThemeColors object to a header layout. The icon, button and image get tints, the title
 * and subtitle get text colors, and the root ConstraintLayout gets a background tint and, where
 * supported, an ambient shadow color. With a single input, dirtyFlags uses bit 1 for setItem and
 * bit 2 for invalidateAll, and executeBindings repaints everything when either bit is set. The
 * root layout is held in a private field because the superclass constructor does not receive it.
 */
package app.databinding2;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

/**
 * Binding implementation for a header with icons, a list and two text lines.
 */
public class HeaderBinding extends RecyclerListBinding {
    // region Variables
    // views
    @NonNull
    private final ConstraintLayout container;

    @Nullable
    private final static ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private final static SparseIntArray viewIdMap = new SparseIntArray();
    
    // data
    private long dirtyFlags = -1;
    // endregion

    static {
        // The barrier and the list have no binding tag, so mapBindings fetches them by id into
        // slots 6 and 7 of the 8-slot array; that is why they get no setTag(null) below.
        viewIdMap.put(ViewIds.header_barrier, 6);
        viewIdMap.put(ViewIds.header_list, 7);
    }

    public HeaderBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, viewIdMap));
    }

    private HeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (ImageView) bindings[1]
            , (ImageButton) bindings[5]
            , (Barrier) bindings[6]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        this.icon.setTag(null);
        this.button.setTag(null);
        this.image.setTag(null);
        // Slot 0 holds the root ConstraintLayout, which is assigned here after super() because
        // only this class uses it.
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);

        // WARNING: Calling virtual method 'invalidateAll' within the constructor may lead to crash
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ThemeColors item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear share the lock, so a setItem call racing with this pass still
        // leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ThemeColors item = this.mItem;

        int background = 0, itemIconColor = 0, accent = 0, itemSecondaryColor = 0, shadow = 0;

        // Mask 3 covers setItem (1) and invalidateAll (2). With a null theme all five colors stay
        // 0, so the tints and text colors become transparent.
        if ((dirtyFlags & 3) != 0) {
            // read item != null
            final boolean isNull = item == null;
            if (!isNull) {
                // read item.iconColor
                itemIconColor = item.getIconColor();

                // read item.backgroundColor
                background = item.getBackgroundColor();

                // read item.accentColor
                accent = item.getAccentColor();

                // read item.secondaryColor
                itemSecondaryColor = item.getSecondaryColor();

                // read item.shadowColor
                shadow = item.getShadowColor();
            }
        }

        // --- Target views with ALL variables modified
        // --- This will be the lower frequency changed ---
        if ((dirtyFlags & 3) != 0) {
            ViewUtils.tintImageView(this.icon, itemIconColor);
            ViewUtils.tintImageView(this.button, accent);
            ViewUtils.tintImageView(this.image, itemSecondaryColor);
            // The title uses the same accent color as the button, and the subtitle uses the same
            // secondary color as the image.
            this.title.setTextColor(accent);
            this.subtitle.setTextColor(itemSecondaryColor);
            // setOutlineAmbientShadowColor exists from API 28 and setBackgroundTintList from API
            // 21; below those levels the root keeps its default shadow and tint.
            if (getBuildSdkInt() >= Build.VERSION_CODES.P) {
                this.container.setOutlineAmbientShadowColor(shadow);
            }
            if (getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                this.container.setBackgroundTintList(Converters.convertColorToColorStateList(background));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 alone matches mask 3, so the next pass applies every color.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int sdkInt) {
        // No observable fields are registered, so notifications are declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
