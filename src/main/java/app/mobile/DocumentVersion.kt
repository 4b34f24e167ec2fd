package app.mobile

enum class DocumentVersion {
    V1,
    V2;

    companion object {

        // a versioned script is a prerequisite for using V2
        @JvmStatic
        fun select(
            isVersionWithScript: Boolean,
            isDataMetadataSeparationModeEnabled: Boolean,
        ): DocumentVersion =
            if (isVersionWithScript && isDataMetadataSeparationModeEnabled) {
                V2
            } else {
                V1
            }
    }
}
