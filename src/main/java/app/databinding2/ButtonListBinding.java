/*
 * Holds the views of a layout with an action button, a label, a result list and a nested included
 * binding, plus two bindable variables: a view model and a LiveData of theme colors. Concrete
 * subclasses implement the two setters, which store the variables in the protected fields and
 * schedule a rebind. The view references are fixed once in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.itemstream.CellFilterFragmentViewModel;
import app.state.ThemeColors;

public abstract class ButtonListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final RecyclerView resultList;
    @Bindable
    protected CellFilterFragmentViewModel mItemModel;
    @Bindable
    protected LiveData<ThemeColors> mStateData;
    @NonNull
    public final ParamsSearchBinding2 innerBinding;

    /**
     * The four view references are final and set only here, so they stay the same for the life of
     * the binding; _localFieldCount tells the base class how many observer slots to reserve.
     */
    protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton
        , TextView labelView
        , RecyclerView resultList
        , ParamsSearchBinding2 innerBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.labelView = labelView;
        this.resultList = resultList;
        this.innerBinding = innerBinding;
    }
    public abstract void setItemModel(@Nullable CellFilterFragmentViewModel itemModel);

    public abstract void setStateData(@Nullable LiveData<ThemeColors> stateData);

}
