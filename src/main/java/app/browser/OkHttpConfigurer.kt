package app.browser

import okhttp3.OkHttpClient as a0_2

/**
 * OkHttpClient 및 빌더를 커스터마이징하기 위한 콜백 인터페이스.
 */
public interface OkHttpConfigurer {
    /**
     * OkHttpClient 생성 후 추가 설정.
     */
    public fun configureClient(okHttpClient: a0_2)

    /**
     * OkHttpClient.Builder 생성 후 추가 설정.
     */
    public fun configureBuilder(builder: a0_2.Builder, cookieJar: okhttp3.CookieJar)
}
