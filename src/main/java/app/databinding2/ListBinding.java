/*
 * Abstract base for a list screen. It holds the RecyclerView, an included header binding, and two
 * bindable properties that a generated subclass fills through its setStateData and setTitleText
 * implementations.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public abstract class ListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView list;
    public final AlpItemBinding header;
    @Bindable
    protected ThemeColors mState;
    @Bindable
    protected String mTitle;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        , AlpItemBinding header
    ) {
        // The view references are assigned once here and are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.header = header;
    }
    public abstract void setStateData(ThemeColors stateData);

    public abstract void setTitleText(String titleText);
}
