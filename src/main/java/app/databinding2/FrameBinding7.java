/*
 * Abstract binding that only holds a FrameLayout container view; it declares no variables, so
 * subclasses supply all binding behaviour.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding7 extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout container;

    protected FrameBinding7(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
