/*
 * Abstract binding with no views of its own that declares four bindable inputs: ThemeColors, an
 * int count, a hint and a label. Each is set through an abstract setter that a subclass
 * implements.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class ValueBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected app.state.ThemeColors param;
    @Bindable
    protected int count;
    @Bindable
    protected java.lang.String hint;
    @Bindable
    protected java.lang.String label;

    protected ValueBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setParam(app.state.ThemeColors Param);

    public abstract void setCount(int Count);

    public abstract void setHint(java.lang.String Hint);

    public abstract void setLabel(java.lang.String Label);

}
