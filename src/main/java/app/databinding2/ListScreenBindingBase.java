/*
 * Keeps the list screen's seven view references for the lifetime of a concrete binding, which
 * supplies them once through the constructor; it declares no variables or setters of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the static list screen: it holds the view references that the subclass
 * passes in, in the order of the parameters.
 */
public abstract class ListScreenBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView listCaption;
    @NonNull
    public final TextView listSubtitle;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView listDescription;
    @NonNull
    public final RecyclerView listRecycler;
    @NonNull
    public final TextView listTitle;
    @NonNull
    public final ConstraintLayout listHeader;

    /**
     * Four parameters are TextView and two are ConstraintLayout, so views passed in the wrong
     * position still compile and bind silently to the wrong field.
     */
    protected ListScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView listCaption, TextView listSubtitle, ConstraintLayout rootLayout,
        TextView listDescription, RecyclerView listRecycler, TextView listTitle,
        ConstraintLayout listHeader) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observed-field table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.listCaption = listCaption;
        this.listSubtitle = listSubtitle;
        this.rootLayout = rootLayout;
        this.listDescription = listDescription;
        this.listRecycler = listRecycler;
        this.listTitle = listTitle;
        this.listHeader = listHeader;
    }
}
