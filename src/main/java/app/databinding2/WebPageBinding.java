/*
 * Typed base binding for a web page layout that exposes a text view and a web view and declares a
 * bindable theme, which subclasses apply in setTheme. getTheme returns the stored field. The
 * static inflate methods inflate the web page layout and return its binding, and the
 * three-argument form uses the default binding component.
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

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.mam.ui.views.WebView;

import res.LayoutIds;
import app.state.ThemeColors;

public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final WebView webView;
    @Bindable
    protected ThemeColors theme;
    protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.webView = webView;
    }
    public abstract void setTheme(@Nullable ThemeColors theme);
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout id must be one whose binding extends this
        // class.
        return ViewDataBinding.<WebPageBinding>inflateInternal(inflater, LayoutIds.webPage, root, attachToRoot, component);
    }

    /**
     * Returns the field as stored, so it is null until a subclass's setTheme has stored a value.
     */
    @Nullable
    public ThemeColors getTheme() {
        return theme;
    }
}
