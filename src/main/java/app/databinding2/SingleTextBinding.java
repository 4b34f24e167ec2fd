/*
 * Abstract base binding that holds one final reference to a single TextView, assigned once in the
 * constructor; it declares no bindable properties or setters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final com.zennetec.sdk.mam.ui.views.TextView text;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
