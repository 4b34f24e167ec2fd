/*
 * Abstract binding for a progress row: it exposes a root ConstraintLayout, a title, a ProgressView
 * and an icon as public final fields, plus a bindable ThemeColors. Subclasses implement
 * setThemeColors, while getThemeColors returns whatever the field holds, which is null before
 * anything is assigned.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ProgressItemBinding extends ViewDataBinding {

    @Bindable
    protected ThemeColors themeColors;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final ProgressView progressView;
    public final AppCompatImageView iconView;

    /**
     * The views are stored once here, after ViewDataBinding receives the component, root and count
     * of observed local fields.
     */
    protected ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout rootLayout, TextView titleView, ProgressView progressView,
                                  AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.progressView = progressView;
        this.iconView = iconView;
    }

    public abstract void setThemeColors(ThemeColors themeColors);

    public ThemeColors getThemeColors() {
        return themeColors;
    }
}
