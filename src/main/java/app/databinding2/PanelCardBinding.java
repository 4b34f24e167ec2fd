/*
 * Declares the panel card binding. A card, its content layout and a title view are exposed as
 * final fields. A theme-colour item and a boxed selected flag are bindable variables whose setters
 * a subclass implements. Static helpers inflate the panel_card layout into this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

import res.LayoutIds;
import app.state.ThemeColors;

public abstract class PanelCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;

    @Bindable
    protected ThemeColors itemState;

    @Bindable
    protected Boolean selected;

    /**
     * Subclasses pass the title view first and the card second, which is not the order in which
     * the fields are declared.
     */
    protected PanelCardBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, MaterialCardView cardView, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
    }

    public abstract void setSelected(@Nullable Boolean on);

    public abstract void setItem(@Nullable ThemeColors colors);

    @NonNull
    public static PanelCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to whatever default component DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PanelCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the inflated layout's binding is not a PanelCardBinding.
        return (PanelCardBinding)inflateInternal(inflater, LayoutIds.panel_card, root, attachToRoot, component);
    }

    /**
     * Only the flag has a getter here; subclasses reach itemState through the protected field.
     */
    @Nullable
    public Boolean getSelected() {
        return selected;
    }
}
