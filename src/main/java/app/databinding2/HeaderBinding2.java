/*
 * Base binding for a header layout. It holds final references to its six views and one bindable
 * LiveData of ThemeColors, which a generated subclass implements setState for. The view references
 * are fixed once in the constructor, and the theme value is supplied through the abstract
 * setState.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class HeaderBinding2 extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final View divider;
    public final AppCompatImageView headerCloseBtn;
    public final RelativeLayout headerContainer;
    public final TextView subtitle;
    @Bindable
    protected LiveData<ThemeColors> mState;

    protected HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView title, View divider, AppCompatImageView headerCloseBtn,
            RelativeLayout headerContainer, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.divider = divider;
        this.headerCloseBtn = headerCloseBtn;
        this.headerContainer = headerContainer;
        this.subtitle = subtitle;
    }

    public abstract void setState(LiveData<ThemeColors> state);

}
