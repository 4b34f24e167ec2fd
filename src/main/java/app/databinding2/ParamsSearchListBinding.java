/*
 * Declares the view fields and bindable variables of a search list layout: a recycler, a root
 * ConstraintLayout and a search view, plus a theme LiveData and a list view model. The view
 * references are final and set once in the constructor, and subclasses implement setSearchData.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;

import app.counter.ParamListViewModel;
import app.state.ThemeColors;

public abstract class ParamsSearchListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final ParamsSearchView searchView;
    @Bindable
    protected LiveData<ThemeColors> mSearchData;
    @Bindable
    protected ParamListViewModel mListViewModel;

    protected ParamsSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ConstraintLayout rootLayout
        , ParamsSearchView searchView
        ) {
        // _localFieldCount is the number of observed local slots the concrete binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.searchView = searchView;
    }
    public abstract void setSearchData(LiveData<ThemeColors> SearchData);

}
