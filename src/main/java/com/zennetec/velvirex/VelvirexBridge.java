/*
 * initialize must run before any script is sent: it builds the list of allowed action names from
 * the registry and exposes this object to the page as VelvirexClient. postMethod parses a payload,
 * finds the plugin for the action, records the action for analytics on an IO thread and then runs
 * the plugin's handling on the main thread. Its subscriptions are held in one CompositeDisposable
 * that dispose ends. Plugins reply through executeCallbackScript, which turns results into JSON
 * and calls the page's named callback function.
 */
package com.zennetec.velvirex;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import logging.Logger;

/**
 * Connects the WebView page to native plugins: the page calls in through the VelvirexClient
 * interface and results go back as JavaScript callbacks.
 */
public class VelvirexBridge {

    private Gson gson;
    private VelvirexPluginRegistry pluginRegistry;
    private VelvirexAnalytics velvirexAnalytics;
    private WebViewVelvirexConfig webViewVelvirexConfig;

    private WebView webView;
    private boolean isPrelogin = false;
    /**
     * Filled by initialize; hasMethod answers from it, so calling setPrelogin afterwards does not
     * change which actions are offered.
     */
    private List<String> pluginActions = new ArrayList<>();

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void executeCallbackScript(VelvirexMessage velvirexMessage, Object results) {
        executeCallbackScript(new VelvirexCallback(velvirexMessage.getCallbackName(), velvirexMessage.getCallbackContext(), results));
    }

    void executeCallbackScript(VelvirexMessage velvirexMessage, Object results, boolean useResultsField) {
        executeCallbackScript(new VelvirexCallback(
                velvirexMessage.getCallbackName(),
                velvirexMessage.getCallbackContext(),
                results,
                useResultsField
        ));
    }

    void executeCallbackScript(VelvirexCallback velvirexCallback) {
        // A message without a callback name gets no reply at all.
        if (velvirexCallback.getCallbackName() == null) {
            return;
        }

        JsonObject fullResults = new JsonObject();
        if (velvirexCallback.getResults() != null) {
            Object results = velvirexCallback.getResults();
            // Wrapped results go under a "results" key; unwrapped results must serialize to a JSON
            // object, whose fields become the top level. Anything else is logged, and an object
            // holding only the callback context, if any, is sent.
            if (velvirexCallback.wrapResults()) {
                fullResults.add("results", gson.toJsonTree(results));
            } else {
                JsonElement resultJson = gson.toJsonTree(results);
                if (resultJson.isJsonObject()) {
                    fullResults = resultJson.getAsJsonObject();
                } else {
                    Logger.error("Unable to transform velvirex result object");
                }
            }
        }

        if (velvirexCallback.getCallbackContext() != null) {
            fullResults.add("callbackContext", velvirexCallback.getCallbackContext());
        }

        String payload = gson.toJson(fullResults);
        // Serialized twice: the JSON text is itself turned into a JSON string literal, so the page
        // function gets one string argument, for example cb("{\"results\":1}"); and must parse it.
        String jsonObjectString = gson.toJson(payload);
        String script = velvirexCallback.getCallbackName() + "(" + jsonObjectString + ");";
        jsLog("Running script: " + script);
        evaluateJavascript(script);
    }

    public VelvirexBridge(Gson gson, VelvirexPluginRegistry pluginRegistry, WebViewVelvirexConfig webViewVelvirexConfig) {
        this.gson = gson;
        this.pluginRegistry = pluginRegistry;
        this.webViewVelvirexConfig = webViewVelvirexConfig;
    }

    private void buildPluginActionList() {
        for (VelvirexPlugin plugin : pluginRegistry.getPlugins()) {
            // The flag is read at this moment, so setPrelogin must be called before initialize to
            // get the pre-login actions.
            if (isPrelogin()) {
                pluginActions.addAll(plugin.getAllPreLoginActions());
            } else {
                pluginActions.addAll(plugin.getActionsFull());
            }
        }
    }

    public void dismissModal() {
        Set<? extends VelvirexPlugin> plugins = pluginRegistry.getPlugins();
        for (VelvirexPlugin plugin : plugins) {
            // Only modal plugins are told to dismiss, each with a null argument.
            if (plugin instanceof ModalVelvirexPlugin) {
                ((ModalVelvirexPlugin) plugin).dismissModal(null);
            }
        }
    }

    public void dispose() {
        compositeDisposable.dispose();
    }

    public void executeButton(VelvirexButton velvirexButton) {
        if (velvirexButton == null || velvirexButton.getJavascriptCallback() == null) {
            Logger.warn("Invalid VelvirexButton - nothing to execute");
            return;
        }
        evaluateJavascript(velvirexButton.getJavascriptCallback());
    }

    @JavascriptInterface
    public String getConfig() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("acceptObjects", false);
        return gson.toJson(jsonObject);
    }

    public WebViewVelvirexConfig.EnvironmentType getEnvironmentType() {
        return webViewVelvirexConfig.getEnvironmentType();
    }

    public boolean handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        // The first plugin that claims the result ends the search, so at most one plugin handles
        // it.
        for (VelvirexPlugin plugin : pluginRegistry.getPlugins()) {
            if (plugin.handleOnActivityResult(requestCode, resultCode, data, this)) {
                return true;
            }
        }
        return false;
    }

    @JavascriptInterface
    public boolean hasMethod(String action) {
        // Exact string match against the list built in initialize; before that the list is empty
        // and every action reports false.
        return pluginActions.contains(action);
    }

    public void initialize(WebView webView, VelvirexAnalytics velvirexAnalytics) {
        buildPluginActionList();

        webView.addJavascriptInterface(this, "VelvirexClient");
        this.webView = webView;
        this.velvirexAnalytics = velvirexAnalytics;
    }

    public void initializePage() {
        // Only checks that initialize ran; it does no page setup itself.
        if (webView == null) {
            throw new RuntimeException("Must be initialized with initialize(WebView) first");
        }
    }

    public boolean isPrelogin() {
        return isPrelogin;
    }

    @JavascriptInterface
    public void onVelvirexConfigurationUpdated(String velvirexConfigString) {
        // Replaces the whole config, so getEnvironmentType reads the latest one sent by the page.
        this.webViewVelvirexConfig = gson.fromJson(velvirexConfigString, WebViewVelvirexConfig.class);
    }

    /**
     * Execute a velvirex function with the given payload.
     * Velvirex functions are hooks that JavaScript can call on the native side.
     *
     * @param action     - a velvirex action
     * @param jsonString - json payload for the provided action
     */
    @JavascriptInterface
    public void postMethod(String action, String jsonString) {

        VelvirexMessage velvirexMessage = gson.fromJson(jsonString, VelvirexMessage.class);
        // The action argument is stored on the parsed message, where plugins read it back through
        // getAction.
        velvirexMessage.setAction(action);
        jsLog("Velvirex Action: " + action + "; Payload: " + velvirexMessage);

        VelvirexPlugin plugin = pluginRegistry.getPlugin(action);

        // An action with no plugin is still tracked, with nothing to run after it.
        Completable handleMessageCompletable = (plugin != null)
                ? plugin.handleMessage(velvirexMessage, this)
                : Completable.complete();

        // JavascriptInterface calls arrive on a WebView background thread, so the URL is read on
        // the main thread, tracking runs on IO, and the plugin's completable runs back on main. An
        // error at any step is logged and skips the steps after it.
        compositeDisposable.add(
                Single.defer(() -> Single.just(webView.getUrl()))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
                        .flatMapCompletable(url -> trackAction(action, velvirexMessage, url))
                        .observeOn(AndroidSchedulers.mainThread())
                        .andThen(handleMessageCompletable)
                        .subscribe(() -> { /* No-op */ }, Logger::error)
        );
    }

    public void setPrelogin(boolean prelogin) {
        isPrelogin = prelogin;
    }

    private void evaluateJavascript(final String script) {

        if (webView == null) {
            throw new RuntimeException("Must be initialized with initialize(WebView) first");
        }

        if (script == null) {
            Logger.warn("Null script, nothing to evaluate");
            return;
        }

        // Posting runs the evaluation on the WebView's thread whatever thread the caller is on,
        // which matters since replies may come from a Handler or an IO thread.
        webView.post(() -> webView.evaluateJavascript(script, response -> {
            String returnResponse = response == null ? "" : response;
            jsLog("Return response: " + returnResponse);
        }));
    }

    private void jsLog(String message) {
        try {
            webView.post(() -> {
                // The message is embedded as a JSON string literal so it cannot break out of the call
                String script = "console.log(" + gson.toJson(message) + ")";
                webView.evaluateJavascript(script, null);
            });
        } catch (Exception e) {
            Logger.error(e);
            Logger.error(message);
        }
    }

    private Completable trackAction(String action, VelvirexMessage velvirexMessage, String url) {
        // fromAction defers the call, so tracking runs when subscribed, on the IO scheduler, not
        // when trackAction is called.
        return Completable.fromAction(() -> velvirexAnalytics.trackMethod(
                action,
                velvirexMessage,
                url));
    }
}
