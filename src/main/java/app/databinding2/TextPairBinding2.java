/*
 * Binds the item_text_pair layout: two text views plus an included title layout reached through
 * its own TitleBinding. Four bindable inputs are held in protected fields: two texts, a label and
 * a LiveData of theme colours. Static inflate methods create the layout, and the getters return
 * the stored values unchanged. The setters are abstract and left to a subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TextPairBinding2 extends ViewDataBinding {

    /**
     * Uses the default component from DataBindingUtil so three arguments are enough.
     */
    @NonNull
    public static TextPairBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates app.R.layout.item_text_pair through inflateInternal and returns it as
     * TextPairBinding2.
     */
    @NonNull
    @Deprecated
    public static TextPairBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TextPairBinding2>inflateInternal(inflater, app.R.layout.item_text_pair, root, attachToRoot, component);
    }

    // views
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    // Included Layouts
    public final TitleBinding titleBinding;
    // variables
    @Bindable
    protected String mFirstText;
    @Bindable
    protected String mSecondText;
    @Bindable
    protected String mLabel;
    @Bindable
    protected LiveData<ThemeColors> mStatusLiveData;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores both
     * text views and the included binding as given.
     */
    protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstTextView
            , TextView secondTextView
            , TitleBinding titleBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.titleBinding = titleBinding;
    }


    @Nullable
    public String getFirstText() {
        return mFirstText;
    }

    @Nullable
    public String getSecondText() {
        return mSecondText;
    }

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    @Nullable
    public LiveData<ThemeColors> getStatusLiveData() {
        return mStatusLiveData;
    }

    public abstract void setFirstText(@Nullable String firstText);

    public abstract void setSecondText(@Nullable String secondText);

    /**
     * Receives a LiveData holder, not a ThemeColors value; null is allowed.
     */
    public abstract void setStatusLiveData(@Nullable LiveData<ThemeColors> statusLiveData);

    public abstract void setLabel(@Nullable String label);

}
