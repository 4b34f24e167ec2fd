/*
 * Abstract binding whose layout exposes a single RecyclerView and no bindable variables; a
 * subclass passes that view to the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding5 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected RecyclerBinding5(Object dataBindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(dataBindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
