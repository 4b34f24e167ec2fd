package app.upload3

import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import javax.inject.Inject
import org.json.JSONObject

/**
 * Builds the script an offline action runs in the offline script environment: the action's
 * offline script blocks, run in order in one function over the given arguments (JSON texts, the
 * document first), returning the JSON-encoded result.
 */
class AttachmentResolver @Inject constructor() {

    fun resolve(actionMetadata: ActionMetadataModel, args: Array<String>): String {
        val blocks = actionMetadata.offlineScripts.orEmpty().mapNotNull { it.script }
        if (blocks.isEmpty()) {
            throw IllegalStateException("Action ${actionMetadata.name} has no offline script")
        }
        // Each argument goes in as a string literal parsed on the script side, so no JSON text becomes
        // script source.
        val arguments = args.joinToString(",") { "JSON.parse(${JSONObject.quote(it)})" }
        return "JSON.stringify((function(args){\n${blocks.joinToString("\n")}\n})([$arguments]))"
    }
}
