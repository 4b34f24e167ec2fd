package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a single frame container; it has no bindable variables or setters.
 */
public abstract class FrameContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    protected FrameContainerBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                                    @NonNull FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
