/*
 * Colors a title row's label with the accent color of a ThemeColors object. setItem sets dirty bit
 * 1 and invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock and
 * updates the label when either bit is set. The two image views are passed to the superclass, but
 * the bindings never change them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import res.ViewIds;
import app.state.ThemeColors;

/**
 * Binding implementation for a title row with two images.
 */
public class TitleBinding2 extends ImageRowBinding {
    // region Variables
    // views
    @Nullable
    private final static ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private final static SparseIntArray viewIdMap = new SparseIntArray();
    
    // data
    private long dirtyFlags = -1;
    // endregion

    static {
        // These images have no binding tag, so mapBindings finds them by id and stores them in
        // slots 2 and 3 of the 4-slot array; only the tagged container and label are cleared
        // below.
        viewIdMap.put(ViewIds.title_image, 2);
        viewIdMap.put(ViewIds.title_icon, 3);
    }

    public TitleBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIdMap));
    }

    private TitleBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.container.setTag(null);
        this.label.setTag(null);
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and reset as one step under the lock, so a concurrent setItem is
            // not lost between the read and the clear.
            this.dirtyFlags = 0;
        }

        ThemeColors item = this.mItem;

        int itemAccentColor = 0;

        // Mask 3 covers setItem (1) and invalidateAll (2). For example, after setItem(null) the
        // flags are 1 and 1 & 3 = 1, so the label is recolored with 0, which is transparent.
        if ((dirtyFlags & 3) != 0) {
            // read item != null
            final boolean isNull = item == null;
            if (!isNull) {
                // read item.accentColor
                itemAccentColor = item.getAccentColor();
            }
        }

        // --- Target views with ALL variables modified
        // --- This will be the lower frequency changed ---
        if ((dirtyFlags & 3) != 0) {
            this.label.setTextColor(itemAccentColor);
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
            // The value 2 matches mask 3, so the label is recolored on the next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int sdkInt) {
        // Nothing is observed, so notifications are declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 177 is handled; any other id returns false.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
