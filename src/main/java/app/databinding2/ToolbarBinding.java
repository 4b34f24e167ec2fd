/*
 * Base binding for a toolbar layout. It holds final references to its container, themed toolbar
 * and header text, and one bindable ThemeColors that a generated subclass applies through setItem.
 * The ThemeColors is held as a plain object rather than a LiveData.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final ConstraintLayout appBarLayout;
    public final ThemedToolbar appbar;
    public final TextView header;
    @Bindable
    protected ThemeColors mItem;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout appBarLayout, ThemedToolbar appbar, TextView header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.appbar = appbar;
        this.header = header;
    }

    public abstract void setItem(ThemeColors item);

}
