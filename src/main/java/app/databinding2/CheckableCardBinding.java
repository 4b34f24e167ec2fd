/*
 * Typed base binding for the checkable card layout. It holds the card, container, check box and
 * frame as final view references, plus a bindable theme that subclasses apply in setTheme. The
 * static inflate methods inflate the checkable card layout and return its binding, and the
 * three-argument form uses the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;
import app.state.ThemeColors;

public abstract class CheckableCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final FrameLayout frame;
    @Bindable
    protected ThemeColors theme;
    /**
     * The local field count goes straight to ViewDataBinding; each view argument is stored as
     * given.
     */
    protected CheckableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView card, ConstraintLayout container, AppCompatCheckBox checkBox,
        FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.checkBox = checkBox;
        this.frame = frame;
    }
    public abstract void setTheme(@Nullable ThemeColors theme);
    @NonNull
    public static CheckableCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CheckableCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal casts its result to this type, so the layout id must be one whose
        // binding extends this class.
        return ViewDataBinding.<CheckableCardBinding>inflateInternal(inflater, LayoutIds.checkableCard, root, attachToRoot, component);
    }
}
