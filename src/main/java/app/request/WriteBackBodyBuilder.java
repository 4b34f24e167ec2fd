/*
 * Turns lists of client-side ParamValue items into ServerParamValue lists, converting each item
 * through the injected FileVault2, and wraps them with ids into PostWriteBackActionBody requests.
 * The async builders call convertAllAsync once per list and zip the Singles into a raw list, whose
 * positions the private builders unpack. Errors are logged through doOnError and still reach the
 * subscriber. Input lists are changed in place: nulls are removed when a method is called, while
 * item conversion runs only on subscription.
 */
package app.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import app.storage.FileVault2;

import app.logging.Logger2;

import logging.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts {@link ParamValue} instances into their server-side representations and builds
 * {@link PostWriteBackActionBody} instances from the converted lists.
 **/

public class WriteBackBodyBuilder {

    /**
     * Passed to every convertForServer call on both the sync and the async path.
     */
    private final FileVault2 converter;
    private final Gson gson;

    /**
     * @param converter - converts a client-side ParamValue instance to its server-side representation
     */
    public WriteBackBodyBuilder(FileVault2 converter, Gson gson) {
        this.converter = converter;
        this.gson = gson;
    }

    /**
     * Synchronous conversion that keeps input order. A null list gives a new empty list, and a
     * conversion exception propagates straight to the caller. The input must be mutable, since
     * nulls are removed from it in place.
     */
    public List<ServerParamValue<?>> convertAll(List<? extends ParamValue<?>> inputList) {
        List<ServerParamValue<?>> result = new ArrayList<>();
        if (inputList != null) {
            //remove any null items
            inputList.removeAll(Collections.singleton(null));
            inputList.forEach(paramValue -> result.add(paramValue.convertForServer(converter)));
        }
        return result;
    }



    /**
     * Unlike convertAll, a conversion failure arrives as the Single's error rather than being
     * thrown here. Order is kept, so three non-null items yield a three-element list in the same
     * positions.
     */
    public Single<List<ServerParamValue<?>>> convertAllAsync(List<? extends ParamValue<?>> inputList) {
        if (inputList == null) {
            //For null lists, return an immediate empty
            return Single.just(new ArrayList<>());
        }
        //remove any null items
        inputList.removeAll(Collections.singleton(null));
        //convert each item to the appropriate server-representation
        return Observable.fromIterable(inputList)
                .<ServerParamValue<?>>map(this::convertOne)
                .toList();
    }


    /**
     * Both lists convert independently and are zipped; any failure is logged.
     * Null lists become empty lists in the body.
     */
    public Single<PostWriteBackActionBody> writeBackTwoLists(final String screenId, final List<? extends ParamValue<?>> firstListInput,
                                                                    final String formId,
                                                                    final List<? extends ParamValue<?>> secondListInput,
                                                                    final String actionId) {
        final Single<List<ServerParamValue<?>>> conversionFirstListSingle = convertAllAsync(firstListInput);
        final Single<List<ServerParamValue<?>>> conversionSecondListSingle = convertAllAsync(secondListInput);

        // Zip subscribes to both conversions and emits only after each has succeeded. If either
        // fails, the body is never built.
        return Single.zip(conversionFirstListSingle, conversionSecondListSingle, WriteBackBodyBuilder::pairLists)
                .map(p -> WriteBackBodyBuilder.buildTwoListBody(screenId, formId, actionId, p))
                .doOnError(Logger::logException);
    }

    /**
     * Position 0 holds the first list and position 1 the second. buildTwoListBody reads them back
     * by these indexes, so the two methods must change together.
     */
    private static List pairLists(final List a, final List b) throws Throwable {
        List result = new ArrayList();
        result.add(a);
        result.add(b);
        return result;
    }

    private static PostWriteBackActionBody buildTwoListBody(final String screenId, final String formId,
            final String actionId, final List p) throws Throwable {
        return new PostWriteBackActionBody(screenId, (List) p.get(0), formId, (List) p.get(1), actionId);
    }

    public Single<PostWriteBackActionBody> writeBackThreeLists(final String pageId, final List<? extends ParamValue<?>> reportListInputA, final String contextProviderId, final List<? extends ParamValue<?>> reportListInputB, final List<? extends ParamValue<?>> reportListInputC, int drillStackDepth, final String actionId) {
        final Single<List<ServerParamValue<?>>> conversionListASingle = convertAllAsync(reportListInputA);
        final Single<List<ServerParamValue<?>>> conversionListBSingle = convertAllAsync(reportListInputB);
        final Single<List<ServerParamValue<?>>> conversionListCSingle = convertAllAsync(reportListInputC);

        // The three-way zip places lists A, B and C at indexes 0, 1 and 2 for buildThreeListBody.
        // drillStackDepth and actionId pass through unchanged.
        return Single.zip(conversionListASingle, conversionListBSingle, conversionListCSingle, WriteBackBodyBuilder::tripleLists)
                .map(p -> buildThreeListBody(pageId, contextProviderId, drillStackDepth, actionId, p))
                .doOnError(Logger::logException);
    }

    private static List tripleLists(final List a, final List b, final List c) throws Throwable {
        List result = new ArrayList();
        result.add(a);
        result.add(b);
        result.add(c);
        return result;
    }

    private static PostWriteBackActionBody buildThreeListBody(final String pageId, final String contextProviderId,
            int drillStackDepth, final String actionId, final List p) throws Throwable {
        return new PostWriteBackActionBody(pageId, (List) p.get(0), contextProviderId, (List) p.get(1), (List) p.get(2), drillStackDepth, actionId);
    }

    /**
     * Only one list is converted, so no zip is needed. A null list still yields an empty converted
     * list in the body.
     */
    public Single<PostWriteBackActionBody> writeBackWithData(String documentContext, List<? extends ParamValue<?>> reportListInput, ParameterData queryParam, String targetActionId, String queryParamId) {
        //convert each item to the appropriate server-representation
        return convertAllAsync(reportListInput).<PostWriteBackActionBody>map(c -> buildDataBody(documentContext, queryParam, targetActionId, queryParamId, c)).doOnError(Logger::logException);
    }

    private static PostWriteBackActionBody buildDataBody(String documentContext, ParameterData queryParam, String targetActionId, String queryParamId, final List c) throws Throwable {
        return new PostWriteBackActionBody(documentContext, c, queryParam, targetActionId, queryParamId);
    }

    /**
     * Converts one input item to its server-representation.
     *
     * @param item - the ParamValue to convert to its server-representation
     * @return the converted ServerParamValue instance
     */
    private ServerParamValue convertOne(ParamValue item) throws Throwable {
        return item.convertForServer(converter);
    }

    /**
     * Returns null when parsing fails, after logging, or when parsing yields nothing; only
     * JsonSyntaxException is caught. If a RefreshContext key exists, its nested object is
     * returned, so {"RefreshContext":{"a":1}} gives {"a":1}. Otherwise the whole object is
     * returned, so {"a":1} stays {"a":1}.
     */
    public JsonObject parseRefreshContext(String dimensionData) {
        JsonObject dimensionJson = null;
        try {
            dimensionJson = gson.fromJson(dimensionData,
                    JsonObject.class);
        } catch (JsonSyntaxException e) {
            Logger2.logException(e, "Failure parsing documentContext");
        }
        if(dimensionJson!=null){
            if (dimensionJson.has("RefreshContext")) {
                dimensionJson = dimensionJson.get("RefreshContext").getAsJsonObject();
            }
            else {
                dimensionJson = dimensionJson.getAsJsonObject();
            }
        }
        return dimensionJson;
    }
}
