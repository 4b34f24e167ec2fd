/*
 * Base binding for a layout holding one Button, exposed as a final field, and a bindable
 * ThemeColors item kept in a protected field. Subclasses implement setItem, and getItem returns
 * whatever that field currently holds, null included.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public abstract class ActionButtonBinding extends ViewDataBinding  {

    @NonNull
    public final Button button;

    @Bindable
    protected ThemeColors item;

    protected ActionButtonBinding(Object bindingComponent, View root, int localFieldCount, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    /**
     * @param item the item to set to its variable
     */
    public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        return item;
    }
}
