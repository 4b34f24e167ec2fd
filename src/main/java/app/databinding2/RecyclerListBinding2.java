/*
 * View binding for a layout whose root is itself the RecyclerView, so getRoot and list return the
 * same object. inflate creates the view detached, adds it to the parent when asked, and then
 * passes it to bind to be wrapped.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

public final class RecyclerListBinding2 implements ViewBinding
{
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    private RecyclerListBinding2(
        @NonNull  RecyclerView rootView,
        @NonNull  RecyclerView list
    )
    {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView getRoot()
    {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding2 inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent )
    {
        // Inflates with attachToParent false and adds the view by hand. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View v = inflater.inflate( LayoutIds.recycler_list, parent, false );
        if ( attachToParent )
        {
            parent.addView( v );
        }
        return bind( v );
    }

    @NonNull
    public static RecyclerListBinding2 bind( @NonNull View root )
    {
        if ( root == null )
        {
            throw( new NullPointerException( "rootView" ) );
        }
        // No child lookup is done. The cast throws ClassCastException if root is not a
        // RecyclerView.
        RecyclerView list = (RecyclerView) root;

        return new RecyclerListBinding2( (RecyclerView) root
            , list
            );
    }
}
