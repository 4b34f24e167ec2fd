/*
 * Abstract data-binding base for a layout with one AppCompatButton. It exposes four observable int
 * inputs (count, limit, index and offset), and a concrete subclass implements their setters to
 * store the values and apply them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CounterButtonBinding extends ViewDataBinding
{
    @Bindable
    protected int count;

    @Bindable
    protected int limit;

    @Bindable
    protected int index;

    @Bindable
    protected int offset;

    @NonNull
    public final AppCompatButton button;

    /**
     * Passes the owner, the root view and the number of observed local fields to ViewDataBinding,
     * then keeps the button it was given for the life of the binding.
     */
    protected CounterButtonBinding(
        Object userActivity,
        View root,
        int localFieldCount,
        AppCompatButton button
    )
    {
        super( userActivity, root, localFieldCount );
        this.button = button;
    }

    public abstract void setCount( int count );

    public abstract void setLimit( int limit );

    public abstract void setIndex( int index );

    public abstract void setOffset( int offset );
}
