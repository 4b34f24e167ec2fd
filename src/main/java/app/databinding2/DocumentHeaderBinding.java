/*
 * Declares a document header layout made of two icons and three text views, together with a
 * ThemeColorsLiveData model. Subclasses implement setModel and apply it to the views, while
 * getModel returns whatever was last stored in mModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.state.ThemeColorsLiveData;

public abstract class DocumentHeaderBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final NowImageView iconStart;
    public final NowImageView iconEnd;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    /**
     * Stays null until a subclass stores a model, so getModel can return null before the first
     * setModel.
     */
    @Bindable
    protected ThemeColorsLiveData mModel;

    /**
     * The view arguments come from a subclass that has already located them. Each is kept as a
     * public final field for direct access.
     */
    protected DocumentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, NowImageView iconStart, NowImageView iconEnd, TextView titleView, TextView subtitleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public abstract void setModel(ThemeColorsLiveData Model);

    public ThemeColorsLiveData getModel() {
        return mModel;
    }
}
