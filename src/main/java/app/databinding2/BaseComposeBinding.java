/*
 * Abstract data-binding base that holds a Compose view and a themed footer binding, both passed in
 * by subclasses, plus a bindable theme-colors LiveData slot that subclasses assign.
 */
package app.databinding2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColorsLiveData;

public abstract class BaseComposeBinding extends ViewDataBinding {

    @Bindable
    protected ThemeColorsLiveData viewState;
    public final ComposeView composeView;
    public final ThemedToolbarBinding3 footerView;
    
    // construction
    protected BaseComposeBinding(final Object object, final View view, final int resId, final ComposeView composeView, final ThemedToolbarBinding3 footerView) {
        super(object, view, resId);
        this.composeView = composeView;
        this.footerView = footerView;
    }
}
