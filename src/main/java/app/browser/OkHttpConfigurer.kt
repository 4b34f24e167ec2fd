package app.browser

import okhttp3.OkHttpClient

/**
 * OkHttpClient 및 빌더를 커스터마이징하기 위한 콜백 인터페이스.
 */
public interface OkHttpConfigurer {
    /**
     * OkHttpClient 생성 후 추가 설정.
     */
    public fun configureClient(okHttpClient: OkHttpClient)

    /**
     * OkHttpClient.Builder 생성 후 추가 설정.
     */
    public fun configureBuilder(builder: OkHttpClient.Builder, cookieJar: okhttp3.CookieJar)
}
