/*
 * Base binding for a layout with an included themed toolbar binding and a web view, holding both
 * references for subclasses. The integer argument goes straight to ViewDataBinding as its local
 * field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.WebView;

public abstract class WebContentBinding extends ViewDataBinding {

    public final ThemedToolbarBinding3 contentLayout;
    public final WebView webView;

    protected WebContentBinding(Object dataBindingComponent, View view, int i, ThemedToolbarBinding3 themedToolbarBinding, WebView webView) {
        super(dataBindingComponent, view, i);
        this.contentLayout = themedToolbarBinding;
        this.webView = webView;
    }
}
