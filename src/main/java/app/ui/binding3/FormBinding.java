/*
 * Declares the abstract data-binding base for a form screen. A subclass passes the inflated views
 * into the protected constructor, which keeps each one in a public final field, and the subclass
 * implements the setters for the bindable screen state and the LiveData of theme colors. Callers
 * reach views through the fields and push values through setState and setData. How those values
 * reach the views is left to the subclass.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.ids.ScanQrViewModel;
import app.state.ThemeColors;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    public final ThemedToolbar toolbar;
    public final ImageView iconEnd;
    public final MaterialButton actionButton;
    public final LinearLayout leftContainer;
    public final View separatorTop;
    @NonNull
    public final Barrier inputBarrier;
    @NonNull
    public final EditText secondaryInput;
    public final LinearLayout rightContainer;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ImageView iconStart;
    public final View separatorBottom;
    @NonNull
    public final TextView subtitleText;
    /**
     * Bindable state for the subclass's binding logic; it stays null until setState is called.
     */
    @Bindable
    protected ScanQrViewModel mState;
    @Bindable
    protected LiveData<ThemeColors> mData;

    /**
     * A subclass must pass views in this parameter order, which differs from the field order. Two
     * same-typed arguments swapped here, such as the two EditText inputs or the two ImageView
     * icons, would still compile but bind the wrong view.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageView iconStart, EditText inputField, Barrier inputBarrier,
            View separatorTop, View separatorBottom,
            LinearLayout leftContainer, LinearLayout rightContainer, MaterialButton actionButton,
            ThemedToolbar toolbar, TextView subtitleText, ImageView iconEnd, EditText secondaryInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.iconEnd = iconEnd;
        this.actionButton = actionButton;
        this.leftContainer = leftContainer;
        this.separatorTop = separatorTop;
        this.inputBarrier = inputBarrier;
        this.secondaryInput = secondaryInput;
        this.rightContainer = rightContainer;
        this.inputField = inputField;
        this.iconStart = iconStart;
        this.separatorBottom = separatorBottom;
        this.subtitleText = subtitleText;
     }

    public abstract void setState(@Nullable ScanQrViewModel state);

    public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
