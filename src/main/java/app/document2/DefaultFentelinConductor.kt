/*
 * Places an indoor-map fragment for a custom-map template into a container view. conduct asks the
 * MapProviderResolver which provider the template names. conductForProvider then asks the
 * MapDocumentProvider for a fragment built for that provider and commits one FragmentManager
 * transaction that puts it in the container under a provider-specific tag. A template with no
 * provider is handled as DalroRix. Other resolution errors, build failures and exceptions thrown
 * by the transaction come back as a failed Result instead of being thrown.
 */
package app.document2

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import app.custommap.CustomMapFragment
import app.di7.IndoorMapFentelinFragment
import app.indoormap.report.MapDocumentProvider
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import map.provider.MapProviderResolver
import map.provider.ProviderResolutionError

/**
 * Holds only its two collaborators, so calls to conduct share no state: the resolver picks the
 * provider and the document provider builds the fragment.
 */
class DefaultFentelinConductor(
    private val indoorMapPropertyParser: MapProviderResolver,
    private val indoorMapFragmentFactory: MapDocumentProvider,
) : FentelinConductor {

    /**
     * Success means the transaction was committed; commit only schedules it, so the fragment may
     * not be attached yet when this returns.
     */
    override fun conduct(
        fragmentManager: FragmentManager,
        customMapTemplateModel: CustomMapTemplateModel,
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String,
        @IdRes containerId: Int,
        tag: String?,
    ): Result<Unit> {
        // mapCatching is inline, so the return inside its lambda leaves conduct with
        // conductForProvider's Result as-is. getOrElse runs only when resolve failed or
        // conductForProvider threw, and in the second case the error it sees is that exception.
        return indoorMapPropertyParser.resolve(customMapTemplateModel)
            .mapCatching { provider ->
                return conductForProvider(
                    provider,
                    fragmentManager,
                    customMapTemplateModel,
                    documentId,
                    paramValues,
                    parameterData,
                    documentContext,
                    containerId,
                    tag
                )
            }
            .getOrElse { error ->
                when (error) {
                    // No provider configured: fall back to DalroRix
                    ProviderResolutionError.NoProvider -> {
                        // The same arguments are reused; the template is passed along, but the
                        // DalroRix branch does not read it.
                        conductForProvider(
                            MapProviderType.DalroRix,
                            fragmentManager,
                            customMapTemplateModel,
                            documentId,
                            paramValues,
                            parameterData,
                            documentContext,
                            containerId,
                            tag
                        )
                    }
                    else -> {
                        // Any other error, including an exception thrown while conducting for a
                        // resolved provider, becomes a failure with this fixed message.
                        Result.failure(IllegalStateException("Failed to conduct to map provider"))
                    }
                }
            }
    }

    private fun conductForProvider(
        mapProviderType: MapProviderType,
        fragmentManager: FragmentManager,
        customMapTemplateModel: CustomMapTemplateModel,
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String,
        @IdRes containerId: Int,
        tag: String?
    ): Result<Unit> {
        // DalroRix always uses the CustomMapFragment class name and ignores the caller's tag.
        // ServiceNow uses the caller's tag and falls back to the class name when it is null.
        val (buildFragmentResult, buildFragmentResultTag) = when (mapProviderType) {
            // DalroRix builds from the document id, parameters and context alone, without the
            // template model.
            MapProviderType.DalroRix -> {
                indoorMapFragmentFactory.buildDefaultDocument(
                    documentId,
                    paramValues,
                    parameterData,
                    documentContext
                ) to CustomMapFragment::class.java.simpleName
            }
            // ServiceNow builds the document from the template model plus the same document
            // inputs.
            MapProviderType.ServiceNow -> {
                indoorMapFragmentFactory.buildDocument(
                    customMapTemplateModel,
                    documentId,
                    paramValues,
                    parameterData,
                    documentContext
                ) to (tag ?: IndoorMapFentelinFragment::class.java.simpleName)
            }
        }

        // A failed build Result passes through untouched and exceptions from the transaction
        // become a failure. commit's returned id is dropped because the result type is Unit.
        return buildFragmentResult
            .mapCatching { fragment ->
                fragmentManager
                    .beginTransaction()
                    .apply {
                        // Drop any previous fentelin fragment registered under the same tag
                        if (fragment is IndoorMapFentelinFragment) {
                            // Removal and replace are in one transaction, so the old fragment
                            // under this tag goes away together with the new one being added. Only
                            // IndoorMapFentelinFragment results get this removal.
                            fragmentManager.findFragmentByTag(buildFragmentResultTag)?.let { remove(it) }
                        }
                    }
                    .replace(containerId, fragment, buildFragmentResultTag)
                    .commit()
            }
    }
}
