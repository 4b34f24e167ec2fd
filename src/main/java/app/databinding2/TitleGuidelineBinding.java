/*
 * Declares the bindings for a title block with title and subtitle text views, an icon and a
 * constraint Guideline, bound to theme colours held in a LiveData. A concrete subclass passes the
 * four views to the constructor and implements setLiveData to store the LiveData in the protected
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public abstract class TitleGuidelineBinding extends ViewDataBinding {

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    @NonNull
    public final Guideline guideline;
    @Bindable
    protected LiveData<ThemeColors> liveData;

    protected TitleGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.zennetec.sdk.mam.ui.views.TextView titleView
            , ImageView iconView
            , com.zennetec.sdk.mam.ui.views.TextView subtitleView
            , Guideline guideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.guideline = guideline;
    }

    /**
     * Accepts null, for example to detach the theme.
     */
    public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);
}
