/*
 * Abstract data-binding base whose layout exposes one EllipsizedTextView, held in the public final
 * titleView field; the other constructor arguments go straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.EllipsizedTextView;

/**
 * Base binding that holds an EllipsizedTextView.
 */
public abstract class EllipsizedTextBinding extends ViewDataBinding {
    public final EllipsizedTextView titleView;

    protected EllipsizedTextBinding(Object component, View view, int intForDecendantNumber, EllipsizedTextView titleView) {
        super(component, view, intForDecendantNumber);
        this.titleView = titleView;
    }
}
