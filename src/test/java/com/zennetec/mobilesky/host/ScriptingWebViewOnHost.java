package com.zennetec.mobilesky.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Host stand-in for the device WebView's JavaScript engine, which Robolectric's WebView lacks: scripts run in Rhino,
 * the objects handed to addJavascriptInterface are globals under their names, evaluateJavascript hands its callback
 * the result as JSON on the main thread ("null" for undefined or a failed script), as a WebView does, and loading a
 * page starts empty globals and reports the page finished. Named in a test's @Config(shadows = ...).
 */
@Implements(WebView.class)
public class ScriptingWebViewOnHost extends ShadowWebView {

    @RealObject
    private WebView view;
    private final Map<String, Object> interfaces = new LinkedHashMap<>();
    private ScriptableObject page;

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.put(name, object);
        if (page != null) {
            // A page already running takes the object as a global too; wrapping it needs the engine's context.
            Context context = Context.enter();
            try {
                ScriptableObject.putProperty(page, name, Context.javaToJS(object, page, context));
            } finally {
                Context.exit();
            }
        }
    }

    @Implementation
    @Override
    protected void removeJavascriptInterface(String name) {
        super.removeJavascriptInterface(name);
        interfaces.remove(name);
        if (page != null) page.delete(name);
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        page = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            if (client != null) client.onPageFinished(view, url);
        });
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String result = run(script);
            if (callback != null) callback.onReceiveValue(result);
        });
    }

    private String run(String script) {
        Context context = Context.enter();
        try {
            context.setLanguageVersion(Context.VERSION_ES6);
            context.setInterpretedMode(true);
            context.getWrapFactory().setJavaPrimitiveWrap(false);
            if (page == null) {
                page = context.initStandardObjects();
                interfaces.forEach((name, object) -> ScriptableObject.putProperty(page, name, Context.javaToJS(object, page)));
            }
            Object value = context.evaluateString(page, script, "script", 1, null);
            Object json = value instanceof Undefined ? null : NativeJSON.stringify(context, page, value, null, null);
            return json instanceof String ? (String) json : "null";
        } catch (RhinoException e) {
            return "null";
        } finally {
            Context.exit();
        }
    }
}
