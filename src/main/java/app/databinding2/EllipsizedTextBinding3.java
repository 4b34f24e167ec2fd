/*
 * Abstract binding base for a layout with one ellipsized text view, exposed as a final field that
 * a concrete subclass fills from its mapped views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.EllipsizedTextView;

public abstract class EllipsizedTextBinding3 extends ViewDataBinding {
    @NonNull
    public final EllipsizedTextView text;

    protected EllipsizedTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        EllipsizedTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
