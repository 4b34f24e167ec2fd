package app.toggle

class FeatureFlag{
    /**
     * Always reports the flag as off, whatever was passed to setEnabled.
     */
    fun isEnabled(): Boolean {
        return false
    }

    fun setEnabled(isEnabled: Boolean) {
        // Has no effect; the flag always stays off.
    }
}
