package app.theme4

/**
 * Two singleton failure reasons that VariantRepository.loadVariant returns inside Result.failure.
 */
sealed class VariantError : Throwable() {

    object MissingUrl : VariantError()

    object MissingVariant : VariantError()
}
