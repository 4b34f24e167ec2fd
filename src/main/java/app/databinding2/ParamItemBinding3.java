/*
 * Holds the views of a parameter row: a label, an icon, an image, a value, a status text, a
 * progress bar and two constraint layouts, all fixed at construction. Two bindable inputs are kept
 * in protected fields: a Param and a LiveData of theme colours. Their abstract setters are left to
 * a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParamItemBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final TextView labelView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView statusView;
    // variables
    @Bindable
    protected Param mParam;
    @Bindable
    protected LiveData<ThemeColors> mParamLiveData;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding, then stores the
     * eight view references as given.
     */
    protected ParamItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , TextView labelView
            , AppCompatImageView iconView
            , ImageView imageView
            , ConstraintLayout rootLayout
            , TextView valueView
            , ProgressBar progressBar
            , ConstraintLayout contentLayout
            , TextView statusView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.valueView = valueView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.statusView = statusView;
    }


    /**
     * Implemented by the subclass; a null Param is allowed.
     */
    public abstract void setParam(@Nullable Param param);

    /**
     * Receives the LiveData holder, not its current ThemeColors value; null is allowed.
     */
    public abstract void setParamLiveData(@Nullable LiveData<ThemeColors> paramLiveData);

}
