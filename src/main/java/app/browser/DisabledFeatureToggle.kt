package app.browser

/**
 * 기능을 비활성화 시키는 [FeatureToggle].
 */
public class DisabledFeatureToggle : FeatureToggle {
    /**
     * Always off; there is no way to enable it.
     */
    override val isEnabled: Boolean = false
}
