/*
 * Runs offline scripts over cached JSON documents and reports whether they changed them. Both
 * public entry points go through evaluateScript. AttachmentResolver builds the script from the
 * action metadata and string arguments, and ScriptRepository evaluates it in the
 * OFFLINE_V1_SCRIPTS environment. The result is decoded once from a JSON string and checked for
 * content. Any failure in that chain becomes the "unchanged" marker, which the public methods
 * filter out, so callers get an empty Maybe both for unchanged documents and for failed
 * evaluations.
 */
package offline;

import app.documents.RulesErrorType;
import app.documents.ScriptEnvironmentType;
import app.documents.ScriptRepository;
import app.documents.MisaLioScriptResultError;
import app.upload3.AttachmentResolver;

import com.google.gson.Gson;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.scripts.MisaLioScriptExecutionException;

import java.util.List;

public class OfflineScriptExecutor implements OfflineDocumentPreparer {

    private ScriptRepository scriptService;
    private Gson jsonParser;
    private final AttachmentResolver attachmentResolver;

    /**
     * Held as a Function so evaluateScript can pass it straight to flatMap.
     */
    private final io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<String>> scriptEvaluator = (js) -> evaluateOfflineScript(js);

    OfflineScriptExecutor(ScriptRepository scriptService, Gson jsonParser, AttachmentResolver attachmentResolver) {
        this.scriptService = scriptService;
        this.jsonParser = jsonParser;
        this.attachmentResolver = attachmentResolver;
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe<String> prepareDocument(ActionMetadataModel actionMetadata, String doc, List<OfflineAttachment> attachments, String key) {
        if (attachments.isEmpty()) {
            return io.reactivex.rxjava3.core.Maybe.empty();
        }
        // The script gets the document, the attachments' metadata and the document context.
        return evaluateScript(
                actionMetadata,
                doc,
                jsonParser.toJson(attachments),
                key
        ).filter(OfflineScriptExecutor::isDocumentChanged);
    }

    /**
     * A null action metadata gives an error Maybe; otherwise the arguments are the document, the
     * body as JSON and the metadata as JSON, in that order.
     */
    public io.reactivex.rxjava3.core.Maybe<String> syncAction(String doc, ActionMetadataModel actionMetadata, PostWriteBackActionBody writeBackBody) {
        if (actionMetadata == null) {
            return io.reactivex.rxjava3.core.Maybe.error(new Throwable("ActionMetadataModel is null. Unable to process offline action"));
        }

        return evaluateScript(
                actionMetadata,
                doc,
                jsonParser.toJson(writeBackBody),
                jsonParser.toJson(actionMetadata)
        ).filter(OfflineScriptExecutor::isDocumentChangedCheck);
    }

    /**
     * The action name is read before the chain starts, only for logging.
     */
    private io.reactivex.rxjava3.core.Single<String> evaluateScript(ActionMetadataModel actionMetadata, String... args) {
        final String name = actionMetadata.getName();
        // Build and evaluation run inside the chain; a failed evaluation, such as an empty result,
        // is read as the unchanged marker. Results come back on the io scheduler.
        return io.reactivex.rxjava3.core.Single.fromCallable(() -> runAttachmentScript(actionMetadata, args)).doOnSuccess(
                (script) -> logEvaluationStart(name, script)
        ).flatMap(scriptEvaluator)
                .onErrorReturnItem("\"unchanged\"")
                .doOnSuccess(result -> logEvaluationEnd(name, result))
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * MisaLio scripts return a double jsonified string
     */
    private String parseScriptResult(String jsScriptResult) throws Throwable {
        // For example, a raw result whose text is "x" wrapped in quotes decodes to x, and a raw
        // result of null decodes to a Java null, which the next check rejects.
        return jsonParser.fromJson(jsScriptResult, String.class);
    }

    /**
     * Null, empty and the literal text null are all rejected; evaluateScript turns the thrown
     * exception into the unchanged marker.
     */
    private String requireNonEmptyResult(String result) throws MisaLioScriptExecutionException {
        if (result == null || result.isEmpty() || result.equals("null")) {
            throw new MisaLioScriptExecutionException(
                    new MisaLioScriptResultError("Invalid offline execution result", "Result was " + result, RulesErrorType.General, null)
            );
        }
        return result;
    }

    /**
     * Drops only an exact match with the quoted unchanged text, the same text evaluateScript
     * substitutes on failure.
     */
    private static boolean isDocumentChanged(String result) throws Throwable {
        boolean inequality = !result.equals("\"unchanged\"");
        if (!inequality) {
            timber.log.Timber.d("Unchanged document - proceeding");
        }
        return inequality;
    }

    /**
     * Same test as isDocumentChanged, used by syncAction.
     */
    private static boolean isDocumentChangedCheck(String doc) throws Throwable {
        final boolean inequality = !doc.equals("\"unchanged\"");
        if (!inequality) {
            timber.log.Timber.d("Unchanged document - proceeding");
        }
        return inequality;
    }

    /**
     * The resolver turns the metadata and arguments into the script text that is then evaluated.
     */
    private String runAttachmentScript(ActionMetadataModel actionMetadata, String[] args) throws Exception {
        return attachmentResolver.resolve(actionMetadata, args);
    }

    private io.reactivex.rxjava3.core.Single<String> evaluateOfflineScript(String js) throws Throwable {
        return scriptService.evaluate(ScriptEnvironmentType.OFFLINE_V1_SCRIPTS, js)
                .map((res) -> parseScriptResult(res))
                .map((res) -> requireNonEmptyResult(res));
    }

    /**
     * Only the action name is logged; the document argument is not written out.
     */
    private static void logEvaluationStart(String name, String document) throws Throwable {
        timber.log.Timber.d("------> %s javascript evaluation started", name);
    }

    /**
     * Only the action name is logged; the result text is not written out.
     */
    private static void logEvaluationEnd(String name, String result) throws Throwable {
        timber.log.Timber.d("<------ %s javascript evaluation completed", name);
    }
}
