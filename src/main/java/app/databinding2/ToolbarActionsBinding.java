/*
 * Gives typed access to the close button, title, subtitle, left and right labels, divider and root
 * of a toolbar actions layout. It declares no bindable variables. bind attaches it to a view
 * already inflated from the toolbarActions layout, using the default binding component unless one
 * is passed.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.ResourceIds2;

public abstract class ToolbarActionsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final TextView rightLabel;
    @NonNull
    public final View divider;

    protected ToolbarActionsBinding(Object bindingComponent, View root, int bindingId
            , AppCompatImageButton closeButton
            , TextView titleView
            , TextView subtitleView
            , ConstraintLayout rootLayout
            , TextView leftLabel
            , TextView rightLabel
            , View divider
    ) {
        // All seven views are stored as passed and never reassigned, since the fields are final.
        super(bindingComponent, root, bindingId);
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.divider = divider;
    }

    public static ToolbarActionsBinding bind(@NonNull View view) {
        // The default component from DataBindingUtil is null unless the app set one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarActionsBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Maps the view using the toolbarActions layout id, then casts the result to this type.
        return (ToolbarActionsBinding)bind(bindingComponent, view, ResourceIds2.toolbarActions);
    }
}
