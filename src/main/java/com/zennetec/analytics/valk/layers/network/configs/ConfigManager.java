/*
 * Loads remote SDK configuration and retries failed loads with growing delays. A RetryBroadcast on
 * the bus starts handleRetry, which runs the HTTP fetch on a private single-thread executor and
 * blocks until it finishes. The response is merged into AnalyticsSdk.getConfigs(). On failure, a
 * retry is posted on the component's handler with the same broadcast object, whose counter limits
 * the sequence. When the sequence ends, a ConfigFailedBroadcast is posted.
 */
package com.zennetec.analytics.valk.layers.network.configs;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.analytics.valk.AnalyticsSdk;
import com.zennetec.analytics.valk.AuthSupport;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSettings;
import com.zennetec.analytics.valk.layers.network.HttpClient;
import com.zennetec.analytics.valk.layers.network.broadcasts.ConfigFailedBroadcast;
import com.zennetec.analytics.valk.layers.network.broadcasts.RetryBroadcast;
import com.zennetec.analytics.internal.layers.common.BaseComponent;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.concurrency.ResultFuture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ConfigManager extends BaseComponent {
  private static final int TIMEOUT_MS = 60_000;
  private static final String TAG = "ConfigManager";
  /**
   * Single worker thread, so fetches run one at a time even if several retries overlap.
   */
  private ExecutorService executor = Executors.newSingleThreadExecutor();

  public ConfigManager(BroadcastBus broadcaster, Handler mainHandler) {
    super(broadcaster, mainHandler);

    subscribe(RetryBroadcast.class, payload -> {
      handleRetry(payload);
    });
  }

  /**
   * Clears the given map first, so any entries the caller had are dropped, then writes the nine
   * default keys.
   */
  public static void loadDefaults(Map<String, String> configs) {
    configs.clear();
    configs.put("IgnorePerformanceData", ResultFuture.unscramble(""));
    configs.put("IdleTimeout", CollectionUtils2.decodeString(""));
    configs.put("UploadDebounceDuration", ResultFuture.unscramble(""));
    configs.put("FileSaveDebounceDuration", CollectionUtils2.decodeString(""));
    configs.put("MaxDirectorySize", ResultFuture.unscramble(""));
    configs.put("UploadRetryAttempts", CollectionUtils2.decodeString(""));
    configs.put("SessionTimeout", ResultFuture.unscramble(""));
    configs.put("AnalyticsChannelType", CollectionUtils2.decodeString(""));
    configs.put("AnalyticsChannelNumber", ResultFuture.unscramble(""));
  }

  private void runRetryTask(RetryBroadcast payload) {
    try {
      handleRetry(payload);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns false only when an exception reaches the outer catch. Network errors inside the inner
   * try are logged and swallowed, so the method can still return true if applyConfig then
   * succeeds.
   */
  private Boolean fetchConfig() throws Exception {
    try {
      HttpClient httpClient = new HttpClient(TIMEOUT_MS);
      Map<String, String> headers = new HashMap<>();
      headers.put("AppsysId", AnalyticsSdk.getAppSysId());
      // The token is appended to a fixed prefix.
      headers.put("Authorization", CollectionUtils2.decodeString("") + AuthSupport.getAuthToken());
      headers.put("Platform", "android");
      String configResponse = null;
      try {
        AppLogger.logInfoFormatted(TAG, ResultFuture.unscramble(""));
        // The request URL is built by formatting AnalyticsSdk.instanceUrl into a pattern.
        configResponse = httpClient.fetchBody(String.format(CollectionUtils2.decodeString(""), AnalyticsSdk.instanceUrl), headers);
        AppLogger.logFormatted(3, ResultFuture.unscramble(""), configResponse);

      } catch (IOException e) {
        ErrorReporter.logThrowable(e, CollectionUtils2.decodeString(""), false);
      } catch (IllegalArgumentException e) {
        ErrorReporter.logException(e, ResultFuture.unscramble(""));
      }

      // Runs even when both inner catches fired and configResponse is still null; any exception
      // raised while applying is caught below and turned into false.
      applyConfig(configResponse);
    } catch (Exception ex) {
      ErrorReporter.logException(ex, CollectionUtils2.decodeString(""));
      return false;
    }
    return true;
  }

  private void applyConfig(String configResponse) {
    JsonObject jsonObject = JsonParser.parseString(configResponse).getAsJsonObject();
    // The config sits under one field as a JSON-encoded string, so it is parsed a second time.
    // Each key overwrites the stored value, and keys absent from the response keep their previous
    // values.
    if (jsonObject.has(ResultFuture.unscramble(""))) {
      JsonObject configJson = JsonParser.parseString(jsonObject.get(CollectionUtils2.decodeString("")).getAsString()).getAsJsonObject();
      for (String key : configJson.keySet()) {
        AnalyticsSdk.getConfigs().put(key, configJson.get(key).getAsString());
      }
    }
  }

  private void scheduleRetry(RetryBroadcast payload) {
    // With retryCount already raised, the first retry has count 1, giving (2 << 1) * 1000 = 4000
    // ms; the second has count 2, giving 8000 ms.
    int delay = (2 << payload.getRetryCount()) * 1000;
    AppLogger.logErrorFormatted(ResultFuture.unscramble(""), CollectionUtils2.decodeString(""), (delay / 1000));
    // The retry runs on the handler's thread, where handleRetry blocks on the executor until the
    // fetch returns.
    getHandler().postDelayed((Runnable) () -> runRetryTask(payload), delay);
  }

  private Boolean fetchConfigAsync(SdkSettings sdk) {
    Future<Boolean> result = executor.submit(() -> fetchConfig());
    try {
        // get() waits with no timeout, so the caller is held for as long as the HTTP client takes.
        return result.get();
    } catch (Exception e) {
        ErrorReporter.logException(e, ResultFuture.unscramble(""));
        return false;
    }
  }

  /**
   * A trace of three failures: count 1 fails and is retried in 4 s; count 2 fails and is retried
   * in 8 s; count 3 fails, 3 < 3 is false, and ConfigFailedBroadcast is posted. A success at any
   * count also reaches the else branch.
   */
  public void handleRetry(RetryBroadcast payload) {
    payload.incrementRetryCount();
    Boolean configFetchStatus = fetchConfigAsync(payload.getSdk());
    if (!configFetchStatus && payload.getRetryCount() < 3) {
      scheduleRetry(payload);
    } else {
      post(new ConfigFailedBroadcast());
    }
  }
}
