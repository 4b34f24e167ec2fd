package app.browser

import android.app.Application
import app.auth.AuthorizationController
import app.auth.AuthorizationHook
import app.auth.AuthorizationMarker
import app.auth.AuthorizationTag
import app.auth.IntentReceiver

/**
 * 앱 인젝션 컴포넌트의 인터페이스.
 */
public interface AppComponent {
    /**
     * Custom Tab 등으로 외부 브라우저를 열기 위한 핸들러.
     */
    public val browserLauncher: BrowserLauncher?

    /**
     * 쿠키 핸들러.
     */
    public val cookieStore: CookieStore2?

    /**
     * 이메일 전송 핸들러.
     */
    public val emailSender: EmailSender?

    /**
     * 파이어베이스 정보를 전달하기 위한 핸들러.
     */
    public val firebaseHandler: IntentReceiver

    /**
     * mamDataWipe를 처리하기 위한 핸들러.
     */
    public val dataWipeHandler: AuthorizationController

    /**
     * OkHttp 클라이언트/빌더 구성자.
     */
    public val configurer: OkHttpConfigurer?

    /**
     * 데이터 수집 정책.
     */
    public val collectionPolicy: CollectionPolicy?

    /**
     * 기능 토글.
     */
    public val featureToggle: FeatureToggle

    /**
     * 설정 소스(ConfigSource) 브릿지.
     */
    public val configSource: ConfigSource?

    /**
     * 컴포넌트 빌더.
     */
    public interface Builder {
        /**
         * mamDataWipe 처리를 위한 핸들러.
         */
        public fun mamDataWipeHandler(mamDataWipeHandler: AuthorizationHook): Builder

        /**
         * 파이어베이스 데이터 핸들러.
         */
        public fun firebasePropertyHandler(firebasePropertyHandler: AuthorizationTag): Builder

        /**
         * MamPolicyUpdate 핸들러.
         */
        public fun mamPolicyUpdateHandler(mamPolicyUpdateHandler: AuthorizationMarker): Builder

        /**
         * Application 참조.
         */
        public fun application(application: Application): Builder

        /**
         * AppComponent 생성.
         */
        public fun build(): AppComponent
    }

    /**
     * 글로벌 컴포넌트 홀더.
     */
    public companion object GlobalComponentHolder {
        /**
         * 전역으로 접근할 수 있는 컴포넌트.
         */
        public lateinit var globalComponent: AppComponent
    }
}
