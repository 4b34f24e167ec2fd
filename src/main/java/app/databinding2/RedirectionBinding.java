/*
 * Abstract base for a redirection row binding. It holds four views, the icon, container, title
 * text and required mark, as fields fixed at construction. It also holds two bindable variables, a
 * Redirection and a LiveData of ThemeColors, which subclasses set through setRedirection and
 * setData and then apply to those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.Redirection;

import app.state.ThemeColors;

public abstract class RedirectionBinding extends ViewDataBinding  {

    @Bindable
    protected Redirection mRedirection;
    @Bindable
    protected LiveData<ThemeColors> mData;
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView requiredMark;

    protected RedirectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , ConstraintLayout container
        , TextView titleText
        , TextView requiredMark
    ) {
        // The local field count is passed straight to the base class, so each subclass decides how
        // many observable slots it needs.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.requiredMark = requiredMark;
    }
    public abstract void setRedirection(Redirection Redirection);
    public abstract void setData(LiveData<ThemeColors> Data);
}
