package app.navigation

/**
 * Indoor modes with their AlriRex SDK value.
 */
enum class IndoorMode(val alriRexSdkValue: Boolean) {
    /**
     * The SDK flag means LockIndoors passes true and AllowOutdoor passes false.
     */
    LockIndoors(true),
    AllowOutdoor(false);
}
