/*
 * View binding for a layout whose root is a RelativeLayout holding a label text view. bind looks
 * up the label by id under the given view and wraps both references. The root is exposed both
 * through getRoot and as the container field.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.R;

public final class RelativeBinding implements ViewBinding {

    @NonNull
    public final TextView label;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    private final RelativeLayout rootView;
    private RelativeBinding(@NonNull RelativeLayout rootView, @NonNull TextView label, @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.label = label;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeBinding bind(View variableViews) {
        View view = ViewBindings.findChildViewById(variableViews, R.id.label);
        // A missing label fails at bind time with a NullPointerException that names the id's
        // resource, not later when the field is first used.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(variableViews.getResources().getResourceName(R.id.label)));
        }
        TextView label = (TextView) view;
        // The passed view itself is cast, so it must be the RelativeLayout root; any other type
        // throws ClassCastException.
        RelativeLayout container = (RelativeLayout) variableViews;
        return new RelativeBinding((RelativeLayout) variableViews, label, container);
    }
}
