/*
 * Parses a comma-separated list into the set of known source types and reports whether that set
 * covers every type.
 */
package app.upload

class SourceFilter(hiddenSource: String) {
    val sources = hiddenSource.parseSources()

    fun isAllSources() = sources == AttachmentSource.types().toSet()

    /**
     * Trims and lowercases each piece, then drops unknown names and duplicates: "
     * Camera,files,foo,files" yields {camera, files}.
     */
    fun String.parseSources(): Set<String> {
        val allSources = AttachmentSource.types().toSet()
        val values = split(",")
            .map { it.trim().lowercase() }

        return values
            .filter { it in allSources }
            .toSet()
    }
}
