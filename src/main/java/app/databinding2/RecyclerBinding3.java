/*
 * Abstract binding base for a layout that holds a RecyclerView and an included footer binding. It
 * stores both views and a bindable LiveData of ThemeColors, and each subclass supplies the setter
 * for that LiveData.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

public abstract class RecyclerBinding3 extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected LiveData<ThemeColors> mItem;
    public final RecyclerView recyclerView;
    public final HeaderTextBinding footer;

    protected RecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , HeaderTextBinding footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.footer = footer;
    }
    public abstract void setItem(LiveData<ThemeColors> Item);
}
