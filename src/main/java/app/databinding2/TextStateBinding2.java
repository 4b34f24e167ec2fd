/*
 * Declares an abstract binding base of the same shape as TextStateBinding: one TextView, with a
 * ThemeColors LiveData as its bindable input. Instances come from a subclass constructor, which
 * supplies the TextView.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TextStateBinding2 extends ViewDataBinding {

    public final TextView textView;

    @Bindable
    protected LiveData<app.state.ThemeColors> mViewModel;

    protected TextStateBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(LiveData<app.state.ThemeColors> ViewModel);

    public LiveData<app.state.ThemeColors> getViewModel() {
        // Returns mViewModel as stored; it is null until a subclass assigns it.
        return mViewModel;
    }
}
