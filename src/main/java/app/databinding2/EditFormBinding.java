/*
 * Binding for a form with an input field, a banner, a floating action button, a container and an
 * included toolbar binding, all passed in by the subclass at construction. The theme colors arrive
 * as LiveData through the abstract setState, which the concrete class implements.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.EditText;

import app.state.ThemeColors;

public abstract class EditFormBinding extends ViewDataBinding {

    // views
    public final EditText inputField;
    public final BannerMessageView bannerMessage;
    public final ConstraintLayout container;
    public final FloatingActionButton fab;
    /**
     * Typed as a binding object rather than a view, because it holds the binding of an included
     * layout.
     */
    public final ThemedToolbarBinding emptyView;
    // view models
    @Bindable
    protected LiveData<ThemeColors> state;

    public abstract void setState(LiveData<ThemeColors> state);

    protected EditFormBinding(Object bindingComponent, View root, int localFieldCount
        , EditText inputField
        , BannerMessageView bannerMessage
        , ConstraintLayout container
        , FloatingActionButton fab
        , ThemedToolbarBinding emptyView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.bannerMessage = bannerMessage;
        this.container = container;
        this.fab = fab;
        this.emptyView = emptyView;
    }

}
