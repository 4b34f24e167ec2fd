/*
 * Declares title, icon, subtitle and guideline views for a status layout, plus one bindable
 * LiveData of ThemeColors whose setter a subclass implements.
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

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class StatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Guideline guideline;
    /**
     * No getter is declared for mData, so only subclasses and classes in this package can read it.
     */
    @Bindable
    protected LiveData<ThemeColors> mData;

    protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ImageView iconImage, TextView subtitleText, Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.guideline = guideline;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
