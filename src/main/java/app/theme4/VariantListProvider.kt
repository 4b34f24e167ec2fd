package app.theme4

import com.zennetec.sdk.rest.models.theme.Variant

/**
 * Injection provider interface whose get returns a nullable list of nullable Variant values.
 */
interface VariantListProvider : javax.inject.Provider<List<Variant?>?>
