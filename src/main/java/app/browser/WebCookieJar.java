/*
 * OkHttp CookieJar that reads cookies only from the wrapped jar. On save, it writes each response
 * cookie both to that jar and to the WebView CookieManager.
 */
package app.browser;

import android.webkit.CookieManager;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class WebCookieJar implements CookieJar {
  private CookieJar delegate;
  public WebCookieJar(CookieJar cookieJar) {
    delegate = cookieJar;
  }

  @Override
  public List<Cookie> loadForRequest(HttpUrl url) {
    return delegate.loadForRequest(url);
  }

  @Override
  public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    // Each cookie is also mirrored into the WebView cookie store.
    for (Cookie cookie : cookies) {
      // Saves one cookie per call, keyed by the full request URL, so each delegate write is
      // followed by its WebView copy.
      delegate.saveFromResponse(url, Collections.singletonList(cookie));
      CookieManager.getInstance().setCookie(url.toString(), cookie.toString());
    }
  }
}
