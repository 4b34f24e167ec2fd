/*
 * Holds a LinearLayout root with its RecyclerView and six bindable variables. They are the
 * parameter, its input, a RankingActionHandler kept as optionList, a DragStartListener kept as
 * optionsSource, a selectable flag, and LiveData of ThemeColors. Setters are abstract so a
 * subclass applies the values, and the getters return the stored fields. inflate loads the
 * recycler_list layout through ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.inject.DragStartListener;
import app.inject.RankingActionHandler;
import app.parameter.inject.ParameterView;
import res.LayoutIds;
import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class RecyclerListBinding7 extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView listView;

    // variables
    @Bindable
    protected ParameterView item;
    @Bindable
    protected Input input;
    /**
     * optionList holds a RankingActionHandler and optionsSource a DragStartListener; their getters
     * and setters use these same names.
     */
    @Bindable
    protected RankingActionHandler optionList;
    @Bindable
    protected DragStartListener optionsSource;
    /**
     * selectable has no getter or setter in this class. Being protected, it is reachable only from
     * subclasses and this package.
     */
    @Bindable
    protected Boolean selectable;
    @Bindable
    protected LiveData<ThemeColors> liveItem;
    // getters and setters
    @Nullable
    public ParameterView getItem() {
        return item;
    }
    public abstract void setItem(@Nullable ParameterView item);
    public abstract void setInput(@Nullable Input input);
    @Nullable
    public RankingActionHandler getOptionList() {
        return optionList;
    }
    public abstract void setOptionList(@Nullable RankingActionHandler optionList);
    @Nullable
    public DragStartListener getOptionsSource() {
        return optionsSource;
    }
    public abstract void setOptionsSource(@Nullable DragStartListener optionsSource);
    public abstract void setLiveItem(@Nullable LiveData<ThemeColors> liveItem);
    protected RecyclerListBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , RecyclerView listView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listView = listView;
    }
    @NonNull
    public static RecyclerListBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerListBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
        @Nullable Object component) {
        return (RecyclerListBinding7) ViewDataBinding.inflateInternal(inflater, LayoutIds.recycler_list,
            root, attachToParent, component);
    }

    @Nullable
    public Input getInput() {
        return input;
    }
}
