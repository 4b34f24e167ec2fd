/*
 * Declares the six views of a detail row and four bindable values: title, subtitle, selected and
 * item. Their setters are abstract, and each getter only returns its stored field, so a getter
 * shows whatever value a subclass setter last stored. The constructor only keeps the views it is
 * given and passes the field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

/**
 * Unlike the other bindings, item is a plain ThemeColors and not LiveData, so its changes show only
 * when setItem is called again.
 */
public abstract class DetailItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final IconView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected ThemeColors mItem;

    /**
     * _localFieldCount is passed to ViewDataBinding, where it sizes the observer slots that a
     * subclass may register.
     */
    protected DetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconImage, View divider, LinearLayout container, IconView icon,
        TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.divider = divider;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setItem(@Nullable ThemeColors item);

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * The Boolean is returned boxed, so callers must handle null when selected has never been set
     * or was set to null.
     */
    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    /**
     * Returns the same ThemeColors reference that was stored, so changes a caller makes to it
     * affect the row only after setItem is called again.
     */
    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }
}
