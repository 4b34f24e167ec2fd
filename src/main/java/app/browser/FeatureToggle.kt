package app.browser

/**
 * 기능 활성화 여부를 나타내는 토글.
 */
public interface FeatureToggle {
    val isEnabled: Boolean
}
