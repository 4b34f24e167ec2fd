/*
 * Declares the abstract data-binding base for a header card screen. A subclass passes the inflated
 * dividers, panels, text views, buttons and toolbar into the protected constructor, which keeps
 * them in public final fields, and implements setData to apply a LiveData of theme colors. Theme
 * colors are the only bindable variable declared here.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public final ThemedToolbar toolbar;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView footerText;
    public final MaterialButton primaryButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    public final TextView counterText;
    public final View dividerBottom;
    public final View dividerTop;
    public final TextView statusText;
    public final View panelStart;
    public final View panelEnd;
    public final View panelCenter;
    public final TextView detailText2;
    public final MaterialButton secondaryButton;
    /**
     * Null until setData is called; HeaderBindingImpl reads it on each rebind.
     */
    @Bindable
    protected LiveData<ThemeColors> mData;

    /**
     * Arguments arrive in this order, not field order. panelEnd comes before panelStart, and
     * primaryButton comes before secondaryButton, so a subclass that passes same-typed views in
     * the wrong slot compiles but binds the wrong view.
     */
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View dividerTop, View dividerBottom,
            View panelEnd, View panelStart, View panelCenter,
        ConstraintLayout contentLayout, TextView titleText, MaterialButton primaryButton,MaterialButton secondaryButton,
            TextView detailText2,TextView detailText , TextView statusText, TextView footerText,
            TextView counterText, ThemedToolbar toolbar ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.panelStart = panelStart;
        this.panelEnd = panelEnd;
        this.panelCenter = panelCenter;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.primaryButton=primaryButton;

        this.secondaryButton=secondaryButton;
        this.detailText2=detailText2;
        this.detailText=detailText;
        this.statusText=statusText;
        this.footerText=footerText;
        this.counterText=counterText;
        this.toolbar = toolbar;

     }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

}
