/*
 * Builds single-permission arrays for the record-audio and camera runtime permissions, and each
 * call returns a new array.
 */
package app.permission

/**
 * Permission groups for use.
 */
object PermissionGroups {
    @JvmStatic
    fun recordAudioPermissions(): Array<String> {
        return arrayOf<String>(android.Manifest.permission.RECORD_AUDIO)
    }

    @JvmStatic
    fun cameraPermissions(): Array<String> {
        return arrayOf<String>(android.Manifest.permission.CAMERA)
    }

    /**
     * Same contents as cameraPermissions under a getter-style name.
     */
    @JvmStatic
    fun getCameraPermissions(): Array<String> = cameraPermissions()
}
