/*
 * Holds the views of a card item (the card, its content layout, an image, and title and subtitle
 * texts) along with four bound values: title, subtitle, an enabled flag and a theme colours item.
 * The abstract setters are implemented by a subclass that records each value in its protected
 * field. The getters read those same fields, so each returns null until its setter has run.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class CardItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final NowImageView imageView;
    @NonNull
    public final TextView titleTextView;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    /**
     * Boxed Boolean, so an unset state (null) stays distinct from false.
     */
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected ThemeColors item;
    @NonNull
    public final TextView subtitleTextView;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , ConstraintLayout contentLayout
            , NowImageView imageView
            , TextView titleTextView
            , TextView subtitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the boxed value; unboxing it directly throws NullPointerException while it is still
     * null.
     */
    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }

    @Nullable
    public ThemeColors getItem() {
        return item;
    }
}
