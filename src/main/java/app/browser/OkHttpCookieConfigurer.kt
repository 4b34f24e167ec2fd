package app.browser

import okhttp3.OkHttpClient

/**
 * 쿠키를 지원하기 위한 OkHttp 빌더 구성자.
 * OkHttpClient 구성 자체는 따로 할 필요 없다.
 */
public open class OkHttpCookieConfigurer : OkHttpConfigurer {
    override fun configureClient(okHttpClient: OkHttpClient) {
    }

    /**
     * Installs the shared cookie jar on each builder; the client itself needs no changes.
     */
    override fun configureBuilder(builder: OkHttpClient.Builder, cookieJar: okhttp3.CookieJar) {
        builder.cookieJar(cookieJar)
    }
}
