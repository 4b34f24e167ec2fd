/*
 * Declares the title, icon, subtitle and guideline views of a small text layout, together with one
 * bindable LiveData of theme colours. A subclass passes the views to the constructor and
 * implements setData, which decides how that LiveData is stored and observed.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class GuidelineTextBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final Guideline guideline;

    @Bindable
    protected LiveData<ThemeColors> data;

    /**
     * Views are stored as given, and localFieldCount passes straight to ViewDataBinding.
     */
    protected GuidelineTextBinding(Object dataBindingComponent, View root, int localFieldCount, TextView titleView, ImageView iconView, TextView subtitleView, Guideline guideline) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.guideline = guideline;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
