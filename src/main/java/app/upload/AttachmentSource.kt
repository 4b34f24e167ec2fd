/*
 * A fixed set of attachment sources, each with the lowercase string that types() lists in
 * declaration order.
 */
package app.upload

enum class AttachmentSource(
    val type: String,
) {
    CAMERA(type = "camera"),
    GALLERY(type = "gallery"),
    FILES(type = "files");

    companion object {
        fun types(): List<String> = entries.map { it.type }
    }
}
