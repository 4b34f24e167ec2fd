/*
 * Declares a binding whose only tracked view is a ConstraintLayout root. The constructor stores
 * that view and passes the rest to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    protected RootLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
