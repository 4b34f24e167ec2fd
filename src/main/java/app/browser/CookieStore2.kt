package app.browser

import java.net.HttpCookie
import java.net.URI

/**
 * 쿠키 저장소 인터페이스.
 */
public interface CookieStore2 {
    /**
     * 저장된 쿠키 목록.
     */
    val cookies: List<HttpCookie?>

    /**
     * 쿠키 제거.
     */
    public fun remove(uri: URI, cookie: HttpCookie)

    /**
     * 쿠키 전체 삭제.
     */
    fun clearCookies()

    /**
     * OkHttp CookieJar.
     */
    val cookieJar: okhttp3.CookieJar
}
