/*
 * Holds the positive and negative buttons and their bar from an inflated layout, plus a theme
 * colors value that subclasses set through setInfo and that getInfo reads back.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public abstract class ButtonBarBinding extends ViewDataBinding {

    // views
    public final Button positiveButton;
    public final Button negativeButton;
    public final LinearLayout buttonBar;
    // view models
    @Bindable
    protected ThemeColors info;

    public abstract void setInfo(ThemeColors info);

    protected ButtonBarBinding(Object bindingComponent, View root, int localFieldCount
        , Button positiveButton
        , Button negativeButton
        , LinearLayout buttonBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.buttonBar = buttonBar;
    }

    /**
     * Returns the last value stored in the field, which is null before setInfo has assigned one.
     */
    public ThemeColors getInfo() {
        return info;
    }
}
