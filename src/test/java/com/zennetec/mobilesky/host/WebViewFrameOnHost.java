package com.zennetec.mobilesky.host;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewProvider;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Host stand-in for the device WebView's frame and touches, which Robolectric's WebView hands to a provider that keeps
 * none (a web view stays 0x0 wherever it is laid out, and takes no touch): the web view takes the frame its parent
 * lays it out in, as a view does, and the touches a finger gives it there, as the page does; it keeps every script the
 * app gives the page (Robolectric's keeps the last), as the page takes each. Named in a test's @Config(shadows = ...).
 */
@Implements(WebView.class)
public class WebViewFrameOnHost extends ShadowWebView {

    @RealObject
    private WebView view;

    /** The scripts the app has given the page, in order. */
    public final List<String> scripts = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        super.evaluateJavascript(script, callback);
    }

    @Implementation
    @Override
    public void ensureProviderCreated() {
        super.ensureProviderCreated();
        WebViewProvider provider = ReflectionHelpers.getField(view, "mProvider");
        WebViewProvider.ViewDelegate delegate = provider.getViewDelegate();
        Object touched = Proxy.newProxyInstance(WebViewProvider.class.getClassLoader(), new Class<?>[] {WebViewProvider.ViewDelegate.class},
                (proxy, method, args) -> method.getName().equals("onTouchEvent") ? Boolean.TRUE : method.invoke(delegate, args));
        ReflectionHelpers.setField(view, "mProvider", Proxy.newProxyInstance(WebViewProvider.class.getClassLoader(),
                new Class<?>[] {WebViewProvider.class},
                (proxy, method, args) -> method.getName().equals("getViewDelegate") ? touched : method.invoke(provider, args)));
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(Frame.class, view).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface Frame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
