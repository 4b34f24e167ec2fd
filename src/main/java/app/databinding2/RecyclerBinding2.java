/*
 * Binding base for a layout holding a single RecyclerView. Its static inflate helpers build it
 * from the layout resource ResourceIds2.recyclerLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds2;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    public final RecyclerView list;

    protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    public static RecyclerBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; attachToRoot decides whether the new
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, typed as this class.
        return ViewDataBinding.<RecyclerBinding2>inflateInternal(inflater, ResourceIds2.recyclerLayout, root, attachToRoot, bindingComponent);
    }
}
