/*
 * Base binding for a parameter row layout. It holds final references to its eight views plus two
 * bindable values: the Param shown in the row, and a LiveData of ThemeColors for its colors. A
 * generated subclass implements setParam and setState and maps these values onto the views. The
 * view references are set once in the constructor and never change.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ParamBinding extends ViewDataBinding {

    public final View container;
    public final AppCompatImageView leadingIcon;
    public final ImageView trailingIcon;
    public final ConstraintLayout paramHeader;
    public final TextView title;
    public final ProgressBar progress;
    public final ConstraintLayout paramContainer;
    public final TextView subtitle;
    @Bindable
    protected Param mParam;
    @Bindable
    protected LiveData<ThemeColors> mState;

    protected ParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View container, AppCompatImageView leadingIcon, ImageView trailingIcon,
            ConstraintLayout paramHeader, TextView title, ProgressBar progress,
            ConstraintLayout paramContainer, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.paramHeader = paramHeader;
        this.title = title;
        this.progress = progress;
        this.paramContainer = paramContainer;
        this.subtitle = subtitle;
    }

    public abstract void setParam(Param param);

    public abstract void setState(LiveData<ThemeColors> state);

}
