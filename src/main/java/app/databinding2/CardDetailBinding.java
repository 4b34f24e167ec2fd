/*
 * Declares the view references and the four bindable variables (item, checked, name, description)
 * for a card layout that shows an icon with a name and a description. A subclass supplies the
 * views through the constructor and implements the setters. The getters return whatever those
 * setters last stored, or null before that.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

import app.state.ThemeColors;

public abstract class CardDetailBinding extends ViewDataBinding {

    public final CardView card;
    public final ConstraintLayout contentLayout;

    public final FrameLayout frame;

    public final IconView icon;

    public final TextView nameView;

    public final TextView descriptionView;

    @Bindable
    protected ThemeColors item;
    @Bindable
    protected Boolean checked;
    @Bindable
    protected String name;
    @Bindable
    protected String description;

    /**
     * Keeps the views as handed in by the subclass and passes localFieldCount through to
     * ViewDataBinding unchanged.
     */
    protected CardDetailBinding(Object dataBindingComponent, View root, int localFieldCount, CardView card, ConstraintLayout contentLayout, FrameLayout frame, IconView icon, TextView nameView, TextView descriptionView) {
        super(dataBindingComponent, root, localFieldCount);
        this.card = card;
        this.contentLayout = contentLayout;
        this.frame = frame;
        this.icon = icon;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
    }

    /**
     * The implementations live in the subclass, which decides how and when each value reaches the
     * views.
     */
    public abstract void setName(@Nullable String name);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setItem(@Nullable ThemeColors item);

    public abstract void setDescription(@Nullable String description);

    @Nullable
    public ThemeColors getItem() {
        return item;
    }

    @Nullable
    public Boolean getChecked() {
        return checked;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getDescription() {
        return description;
    }
}
