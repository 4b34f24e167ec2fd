/*
 * Renders a media cell's HTML in a video-capable webview, themed and loaded against a base URL
 * with a fixed user agent. Each bind attaches a new chrome client, reinitialises the holder's
 * shared link web client and installs a long-click handler. When long clicks are not consumed, a
 * long press on a link asks the webview for its href. The href arrives as a message on
 * messageHandler and is copied to the clipboard with a toast.
 */
package app.cell;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.databinding2.OfflineWebBinding;
import app.res.ResourceIds3;
import app.state.ThemeColors;
import app.upload2.ClipboardHelper;
import javax.inject.Provider;
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebChromeClient;
import web.WebViewClientDelegates;

import com.zennetec.mobilesky.utils.TextLinkifier;
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;

import java.nio.charset.StandardCharsets;

/** Holds a cell that shows HTML media, rendered in a webview. */
public class MediaHtmlViewHolder extends BaseCellViewHolder<OfflineWebBinding, MediaCell> {

  /**
   * Runs on the main looper. The webview's requestFocusNodeHref fills the message bundle under the
   * url key, and that value is copied as plain text. Messages without the key, or with a null
   * value, are ignored.
   */
  @SuppressLint("HandlerLeak")
  private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      if (msg.getData() != null && msg.getData().containsKey("url")) {
        String url = (String) msg.getData().get("url");
        if (url != null) {
          ClipData clipData = ClipData.newPlainText("url", url);
          ClipboardHelper.setClipboard(context, clipData);
          Toast.makeText(context, context.getResources().getText(ResourceIds3.lbl_copied_to_clipboard),
              Toast.LENGTH_SHORT).show();
        }
      }
    }
  };
  private final View view;
  private final ViewGroup parent;
  private final LinkWebViewClient webClient;
  private final WebViewClientDelegates mediaConfig;
  private final Context context;
  /**
   * When true, long presses are swallowed and links are never copied.
   */
  private final boolean consumeLongClick;
  private final String baseUrl;
  private final String userAgent;

  MediaHtmlViewHolder(
      Context context,
      OfflineWebBinding binding,
      View view,
      ViewGroup parent,
      Provider<ThemeColors> themeProvider,
      boolean consumeLongClick,
      String baseUrl,
      String userAgent,
      LinkWebViewClient webClient,
      WebViewClientDelegates mediaConfig) {
    super(binding, null, themeProvider);
    this.context = context;
    this.consumeLongClick = consumeLongClick;
    this.baseUrl = baseUrl;
    this.view = view;
    this.parent = parent;
    this.userAgent = userAgent;
    this.webClient = webClient;
    this.mediaConfig = mediaConfig;
  }

  /**
   * Only anchor hits request the href. The method returns false after that request so the
   * webview's own long-press handling still runs. Returning true consumes the event.
   */
  private boolean handleLongClick(OfflineWebBinding binding, View v) {
    if (!consumeLongClick) {
      // default behavior for finding the URL when someone long clicks
      final WebView.HitTestResult r = binding.webView.getHitTestResult();
      if (r.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
        final Message m = messageHandler.obtainMessage();
        binding.webView.requestFocusNodeHref(m);
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  protected void bindContent(MediaCell cell, OfflineWebBinding binding) {
    final VideoEnabledWebView webView = binding.webView;

    binding.setItem(themeProvider.get());

    // override the device's user agent
    webView.getSettings().setUserAgentString(userAgent);

    // A fresh chrome client is made on every bind. When the context is not an Activity, null is
    // passed in its place. view and parent are the adapter's root view and parent view.
    VideoEnabledWebChromeClient chromeClient =
        new VideoEnabledWebChromeClient(context instanceof Activity ? (Activity) context : null, view, parent, null, webView);

    // A non-empty title becomes the frame's content description. Otherwise the frame is marked not
    // important for accessibility.
    if (cell.getTitle() != null && !cell.getTitle().isEmpty()) {
      binding.frame.setContentDescription(cell.getTitle());
      binding.frame.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    } else {
      binding.frame.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Nullable MediaModel media = cell.getMedia();
    final @Nullable String html = media != null ? media.getHtml() : null;
    // With no media or no HTML, the title is hidden and the webview is cleared.
    if (html != null) {
      if (TextUtils.isEmpty(cell.getTitle())) {
        binding.title.setVisibility(View.GONE);
      } else {
        binding.title.setText(cell.getTitle());
        binding.title.setVisibility(View.VISIBLE);
      }
      binding.webView.setWebChromeClient(chromeClient);
      // The holder reuses one web client across cells, so it is initialised with the delegates on
      // each bind before being set on the webview.
      webClient.initialize(binding.webView, mediaConfig);
      binding.webView.setWebViewClient(webClient);

      binding.webView.setOnLongClickListener(v -> handleLongClick(binding, v));

      // Theme colours are applied to the markup before it is loaded.
      String themedHtml =
          TextLinkifier.renderThemedHtml(html, themeProvider.get(), false);

      // html is non-null here, so media is too. Relative URLs resolve against baseUrl, and the
      // page uses the media's content type, UTF-8 encoding and no history URL.
      binding.webView.loadDataWithBaseURL(baseUrl, themedHtml, media.getContentType(),
          StandardCharsets.UTF_8.name(), null);
    } else {
      binding.title.setVisibility(View.GONE);
      // Loading about:blank clears any page left by a previously bound cell.
      binding.webView.loadUrl("about:blank");
    }
  }
}
