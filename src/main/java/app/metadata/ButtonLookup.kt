/*
 * Maps a button id to its ButtonType through the stored button's "Type" string, giving null when
 * no button is stored or no value matches.
 */
package app.metadata

class ButtonLookup(private val metadataRepository: MetadataRepository) {

    fun findButtonType(buttonId: String): ButtonType? {
        val element = metadataRepository.getElement(MetadataType.BUTTON.value, buttonId) ?: return null
        val buttonType = element.asJsonObject.get("Type").asString

        return ButtonType.values().find { it.value == buttonType }
    }
}
