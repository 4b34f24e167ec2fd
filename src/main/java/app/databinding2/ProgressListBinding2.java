/*
 * Declares the views of a list layout with a message, a progress bar, a recycler and an included
 * toolbar binding, plus a bindable LiveData of ThemeColors. The references are final and set once
 * in the constructor; concrete subclasses implement setStateData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ProgressListBinding2 extends ViewDataBinding {
    public final TextView messageView;
    public final ProgressBar progressBar;
    public final RecyclerView listView;
    /**
     * Holds the binding object of an included layout rather than a view.
     */
    public final ThemedToolbarBinding3 stateBinding;
    @Bindable
    protected LiveData<ThemeColors> mStateData;

    protected ProgressListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageView
        , ProgressBar progressBar
        , RecyclerView listView
        , ThemedToolbarBinding3 stateBinding
        ) {
        // _localFieldCount is the number of observed local slots the concrete binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.listView = listView;
        this.stateBinding = stateBinding;
    }
    public abstract void setStateData(LiveData<ThemeColors> StateData);

}
